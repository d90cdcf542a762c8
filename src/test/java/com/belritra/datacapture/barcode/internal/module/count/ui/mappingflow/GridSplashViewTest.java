/*
 * Builds the grid splash view through its factory and checks that the phone image is anchored to
 * the grid's top-left corner with negative margins. It then checks that invoking the splash lambda
 * calls the owner's callback exactly once.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.belritra.datacapture.barcode.R;

import mappingmodel.GridFlowOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridSplashViewTest {

    /**
     * Converts dp to pixels with the system density and rounds the result; at density 1.5, -8 dp
     * gives -12 and -20 dp gives -30.
     */
    private static int px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Test
    public void theSplashPutsThePhoneOnTheGridsTopLeftCornerForTheFirstStep() {
        // A one-element array lets the lambda increment a counter that it captures.
        final int[] dismissed = {0};
        GridFlowOwner owner = () -> dismissed[0]++;
        GridSplashView view = new GridSplashViewFactory(owner).invoke(RuntimeEnvironment.getApplication());

        View phone = view.findViewById(R.id.sc_phone);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) phone.getLayoutParams();
        int[] rules = params.getRules();
        assertEquals(R.id.sc_grid, rules[RelativeLayout.ALIGN_TOP]);
        assertEquals(R.id.sc_grid, rules[RelativeLayout.ALIGN_LEFT]);
        // A rule value of 0 means the rule is unset, so the phone must not be centered in its
        // parent.
        assertEquals(0, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(px(-8), params.leftMargin);
        assertEquals(px(-20), params.topMargin);

        new GridSplashLambda(owner).invoke();
        assertEquals(1, dismissed[0]);
    }
}
