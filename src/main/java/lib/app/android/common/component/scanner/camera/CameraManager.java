package lib.app.android.common.component.scanner.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.calberel.android.framework.component.zxing.BaseScannerActivity;

import java.io.IOException;

import lib.app.android.common.component.scanner.ScannerConfig;

/**
 * The scanner's one camera (instance, created by BaseScannerActivity with the application
 * context): opens it onto the preview surface, hands single preview frames and auto-focus results
 * to the handler that asks for them, and gives the viewfinder's framing rectangle.
 */
public final class CameraManager {

    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    public boolean previewing;
    /** Frames are asked for one at a time, so the decoder gets a new frame only when it is free. */
    public final boolean oneShotPreview = true;
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    public CameraManager(Context context) {
        this.context = context;
    }

    /** Opens the camera, if it is not open yet, and shows its preview on the given surface. */
    public void openDriver(Activity activity, SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        setDisplayOrientation(activity.getWindowManager().getDefaultDisplay().getRotation());
    }

    /** Turns the preview so that it stands upright for the given display rotation (0 to 3). */
    public void setDisplayOrientation(int rotation) {
        if (camera != null) {
            camera.setDisplayOrientation((360 + 90 - rotation * 90) % 360);
        }
    }

    /**
     * The part of the screen that the viewfinder frames: the size that ScannerConfig sets, or three
     * quarters of the screen's width and half its height (-1), centred.
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ScannerConfig config = BaseScannerActivity.scannerConfig;
        int width = config != null && config.frameWidth > 0 ? config.frameWidth : metrics.widthPixels * 3 / 4;
        int height = config != null && config.frameHeight > 0 ? config.frameHeight : metrics.heightPixels / 2;
        int left = (metrics.widthPixels - width) / 2;
        int top = (metrics.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Asks for the next preview frame, which goes to handler as message what (arg1, arg2: its size). */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.handler = handler;
            previewCallback.message = what;
            if (oneShotPreview) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    /** Asks for one focus pass, whose success goes to handler as message what. */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.handler = handler;
            autoFocusCallback.message = what;
            camera.autoFocus(autoFocusCallback);
        }
    }

    /** Hands one frame to the handler that asked for it, then forgets the handler. */
    public static final class PreviewCallback implements Camera.PreviewCallback {
        public Handler handler;
        public int message;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler target = handler;
            if (target != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                target.obtainMessage(message, size.width, size.height, data).sendToTarget();
                handler = null;
            }
        }
    }

    /** Hands the focus result to the handler that asked for it, after a pause, then forgets the handler. */
    public static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private static final long FOCUS_INTERVAL_MS = 1500L;

        public Handler handler;
        public int message;

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler target = handler;
            if (target != null) {
                target.sendMessageDelayed(target.obtainMessage(message, success), FOCUS_INTERVAL_MS);
                handler = null;
            }
        }
    }
}
