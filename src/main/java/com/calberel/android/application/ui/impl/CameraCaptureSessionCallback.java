/*
 * Finishes camera preview setup once a capture session is configured, for one of two camera
 * screens chosen by mode. The held callback is cast to CameraDeviceStateCallback to reach its
 * activity. That activity's cameraDevice, captureRequestBuilder and backgroundHandler must already
 * be set when the session reports configured. On success the session is stored on the activity and
 * a repeating auto-mode, auto-focus preview request starts. A CameraAccessException is logged
 * under the matching screen's tag.
 */
package com.calberel.android.application.ui.impl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import app.common2.AppHelper;

import com.veltatia.mobile.walgreen.StoreUtils;

public final class CameraCaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraDevice.StateCallback callback;
    /**
     * 0 selects QuasaTraCameraActivity and any other value selects ReminderCamera2Activity, so the
     * callback's activity must be of the matching type or the cast throws ClassCastException.
     */
    public final int mode;

    public CameraCaptureSessionCallback(CameraDevice.StateCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        switch (mode) {
            case 0:

                final QuasaTraCameraActivity c = (QuasaTraCameraActivity) (((CameraDeviceStateCallback) this.callback)).activity;
                // With no camera device on the activity, the session is neither stored nor used
                // and no request starts.
                if (c.cameraDevice == null) {
                    return;
                }
                // The session is stored first because the repeating request below is issued
                // through this activity field.
                c.captureSession = session;
        c.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        c.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
        try {
            // No capture listener is passed, so the preview repeats without per-frame result
            // callbacks; the activity's background handler is given as the handler.
            c.captureSession.setRepeatingRequest(c.captureRequestBuilder.build(), null,c.backgroundHandler);
        } catch (CameraAccessException e) {
            String str = QuasaTraCameraActivity.TAG;
            String TAG = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, str);
                }
                return;

            default:


                // Same steps as mode 0, applied to ReminderCamera2Activity and its fields.
                final ReminderCamera2Activity c1 = (ReminderCamera2Activity) ((CameraDeviceStateCallback) this.callback).activity;
                if (c1.cameraDevice == null) {
                    return;
                }
                c1.captureSession = session;
                c1.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                c1.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
                try {
                    c1.captureSession.setRepeatingRequest(c1.captureRequestBuilder.build(), null,c1.backgroundHandler);
                } catch (CameraAccessException e) {
                    String str = ReminderCamera2Activity.TAG;
                    String TAG = AppHelper.TAG;
                    StoreUtils.logErrorMessage(e, str);
                }
                return;
        }
        }
    private void configureFailedForPillCamera(CameraCaptureSession session) {};

    private void configureFailedForCamera2(CameraCaptureSession session) {}
    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        int mode = this.mode;
    }

}
