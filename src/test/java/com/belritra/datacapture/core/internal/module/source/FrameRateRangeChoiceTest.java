/*
 * Checks which frame rate range is expected for a target rate from a list of supported ranges, and
 * that an empty list is rejected.
 */
package com.belritra.datacapture.core.internal.module.source;

import static org.junit.Assert.assertEquals;

import android.util.Range;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class)
public class FrameRateRangeChoiceTest {

    @Test
    public void steadiestRangeHoldingTheTargetIsChosen() {
        Range<Integer>[] ranges = ranges(new Range<>(15, 30), new Range<>(30, 30), new Range<>(24, 60));

        // All three ranges hold 30, and the expected one has the highest lower bound; at 25, only
        // 15-30 and 24-60 hold it, and 24-60 is expected.
        assertEquals(new Range<>(30, 30), b0_2.d(ranges, 30f));
        assertEquals(new Range<>(24, 60), b0_2.d(ranges, 25f));
    }

    @Test
    public void withoutAHoldingRangeTheNearestUpperBoundWins() {
        Range<Integer>[] ranges = ranges(new Range<>(7, 15), new Range<>(10, 24));

        // No range holds 30, and upper bound 24 is nearer to it than 15; for a target of 5, upper
        // bound 15 is nearer than 24.
        assertEquals(new Range<>(10, 24), b0_2.d(ranges, 30f));
        assertEquals(new Range<>(7, 15), b0_2.d(ranges, 5f));
    }

    @Test(expected = IllegalArgumentException.class)
    public void noRangesIsAnError() {
        b0_2.d(ranges(), 30f);
    }

    @SafeVarargs
    private static Range<Integer>[] ranges(Range<Integer>... ranges) {
        return ranges;
    }
}
