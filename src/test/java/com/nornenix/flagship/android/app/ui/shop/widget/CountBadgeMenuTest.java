/*
 * Checks that CountBadgeMenu shows its count view for a positive count and hides it at zero, and
 * that hiding the view leaves the last count text in place.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountBadgeMenuTest {

    @Test
    public void showsPositiveCountAndHidesAtZeroKeepingLastValue() {
        CountBadgeMenu badge = new CountBadgeMenu(RuntimeEnvironment.getApplication());
        // A new badge starts hidden, before any count is set.
        assertEquals(View.GONE, badge.countView.getVisibility());

        badge.setCount(3);
        assertEquals(View.VISIBLE, badge.countView.getVisibility());
        assertEquals("3", badge.getCount().toString());

        badge.setCount(0);
        assertEquals(View.GONE, badge.countView.getVisibility());
        // setCount(0) hides the view without clearing its text, so getCount still reads "3".
        assertEquals("3", badge.getCount().toString());
    }
}
