/*
 * Builds the scan arrows view in a Robolectric application and checks that it holds three image
 * children, each with a drawable set.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import modules.framework.base.core.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanArrowsViewTest {

    @Test
    public void eachOfTheThreeArrowsShowsAnArrowImage() {
        // The shared static application is assigned before the view is constructed.
        AppState.application = RuntimeEnvironment.getApplication();
        ScanArrowsView view = new ScanArrowsView(RuntimeEnvironment.getApplication());

        assertEquals(3, view.getChildCount());
        for (int i = 0; i < 3; i++) {
            // The cast throws ClassCastException if a child is not an ImageView, which fails the
            // test.
            assertNotNull(((ImageView) view.getChildAt(i)).getDrawable());
        }
    }
}
