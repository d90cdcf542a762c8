/*
 * Checks that a TAP gesture handed to the scan button's gesture handler reaches only the
 * listener's onTap.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui;

import static org.junit.Assert.assertEquals;

import com.belritra.datacapture.barcode.ScanButtonGesture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SparkScanViewScanButtonViewTest {

    @Test
    public void aTapOnTheButtonReachesTheListenersOnTap() {
        SparkScanViewScanButtonView view = new SparkScanViewScanButtonView(RuntimeEnvironment.getApplication());
        // Each callback appends its own word, so any extra or wrong call would change the final
        // text away from exactly tap.
        StringBuilder heard = new StringBuilder();
        view.setGestureListener(new SparkScanViewScanButtonView.ScanButtonListener() {
            @Override public void onTap() { heard.append("tap"); }
            @Override public void onGesture(ScanButtonGesture gesture) { heard.append("gesture"); }
            @Override public void onOtherGesture(ScanButtonGesture gesture) { heard.append("other"); }
        });

        // Invokes the handler directly with TAP instead of simulating a touch on the view.
        new SparkScanViewScanButtonView.ScanButtonGestureHandler(view).invoke(ScanButtonGesture.TAP);

        assertEquals("tap", heard.toString());
    }
}
