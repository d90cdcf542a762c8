/*
 * Checks DolbyVisionCodec.parse on four-byte records whose last two bytes carry a profile and a
 * level. A known profile gives a prefix plus a two-digit profile and level, and an unknown profile
 * gives null.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;

public class DolbyVisionCodecTest {

    private static DolbyVisionCodec parse(int profileAndLevelHigh, int levelLow) {
        return DolbyVisionCodec.parse(new ParsableByteArray(new byte[] {1, 0, (byte) profileAndLevelHigh, (byte) levelLow}));
    }

    @Test
    public void eachKnownProfileGetsItsPrefixAndTwoDigitLevel() {
        assertEquals("dvhe.05.13", parse(5 << 1, 13 << 3).codec);
        assertEquals("hev1.08.06", parse(0x10, 0x30).codec);
    }

    @Test
    public void levelTakesItsTopBitFromTheFirstByte() {
        // The level 33 is 32, taken from the third byte's low bit, plus 1, taken from the fourth
        // byte shifted right by three.
        assertEquals("avc3.09.33", parse((9 << 1) | 1, 1 << 3).codec);
    }

    @Test
    public void unknownProfileGivesNoCodec() {
        assertNull(parse(3 << 1, 0));
    }
}
