/*
 * Keeps a capture view in step with device rotation; the raw angle argument is ignored. Each
 * callback reads the rotation through ViewUtils.getRotation2. Only when that rotation differs from
 * the view's o field does it pass setCurrentSize an n built from the measured width, height and
 * rotation, then store the rotation in o, so repeated callbacks at one rotation do nothing.
 */
package app.scanner2;

import android.view.OrientationEventListener;

import app.checkout.util.ViewUtils;
import com.nornenix.flagship.android.app.ui.shop.activity.BelritraScannerActivity;
import com.belritra.datacapture.core.internal.module.ui.n;
import com.belritra.datacapture.core.ui.DataCaptureView;

public final class BelritraOrientationListener extends OrientationEventListener {

    public final BelritraScannerActivity activity;
    public final DataCaptureView captureView;

    public BelritraOrientationListener(BelritraScannerActivity activity,
            DataCaptureView captureView) {
        super(activity);
        this.activity = activity;
        this.captureView = captureView;
    }

    @Override
    public void onOrientationChanged(int i) {
        int rotation = ViewUtils.getRotation2(this.activity);

        if (rotation != captureView.o) {
            captureView.setCurrentSize$belritra_capture_core(
                    new n(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(), rotation));
            captureView.o = rotation;
        }
    }
}
