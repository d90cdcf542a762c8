/*
 * Checks that MaxHeightScrollView takes its content's height up to its maxHeight field and no
 * further, even when the parent offers far more room.
 */
package com.calberel.android.application.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class MaxHeightScrollViewTest {

    /**
     * Each call builds a fresh view with maxHeight 100 and one child whose height comes only from
     * its minimum height, then measures it against an exact 300 by 1000 spec. The returned height
     * shows whether the cap or the content decided the result.
     */
    private static int measuredHeight(int contentHeight) {
        Application context = RuntimeEnvironment.getApplication();
        MaxHeightScrollView scrollView = new MaxHeightScrollView(context);
        scrollView.maxHeight = 100;
        View content = new View(context);
        content.setMinimumHeight(contentHeight);
        scrollView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scrollView.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        return scrollView.getMeasuredHeight();
    }

    @Test
    public void tallContentIsCappedAndShortContentKeepsItsHeight() {
        // 500 is over the cap of 100, so 100 is expected; 40 is under it and must stay 40, not
        // grow to the parent's 1000.
        assertEquals(100, measuredHeight(500));
        assertEquals(40, measuredHeight(40));
    }
}
