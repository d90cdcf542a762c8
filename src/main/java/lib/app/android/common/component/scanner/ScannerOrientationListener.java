package lib.app.android.common.component.scanner;

import android.content.Context;
import android.view.OrientationEventListener;

import com.calberel.android.framework.component.zxing.BaseScannerActivity;

import lib.app.android.common.component.scanner.camera.CameraManager;

/**
 * Turns the camera preview again when the display rotation changes without a configuration change
 * (a turn by 180 degrees), not on every sensor angle update.
 */
public final class ScannerOrientationListener extends OrientationEventListener {

    private final BaseScannerActivity activity;

    public ScannerOrientationListener(Context context, BaseScannerActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (activity.rotation != rotation) {
            CameraManager manager = CameraManager.instance;
            if (manager != null) {
                manager.setDisplayOrientation(rotation);
            }
            activity.rotation = rotation;
        }
    }
}
