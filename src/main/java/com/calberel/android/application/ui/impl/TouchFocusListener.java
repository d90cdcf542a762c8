/*
 * Touch listener whose type chooses among six behaviours: tap-to-focus for four camera screens,
 * two on the old Camera API (types 0 and 3) and two on camera2 (types 1 and 2), and for type 4 and
 * the default a delayed refresh of a scroll container through DeviceUtils.postDelayedRefresh. The
 * target is cast per type, so the type must match the object passed in. Focus runs only on
 * ACTION_DOWN and only when the touch falls inside a square reaching focusHalfSize from the focus
 * view's centre. Every branch returns false, so the touch is never consumed here.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.util.DeviceUtils;

import java.util.ArrayList;

public final class TouchFocusListener implements View.OnTouchListener {
    /**
     * Cast per type: LegacyCameraActivity for 0, QuasaTraCameraActivity for 1,
     * ReminderCamera2Activity for 2, ReminderCameraActivity for 3, a NestedScrollView for 4, and
     * ReminderSpecificSelectionActivity for any other type.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public TouchFocusListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // Only ACTION_DOWN moves the focus.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    LegacyCameraActivity legacyCameraActivity = (LegacyCameraActivity) this.target;
                    // Half the view's size, which is also its centre; the division is on ints
                    // before widening, so an odd width of 1081 gives 540.
                    float width = legacyCameraActivity.cameraFocusView.getWidth() / 2;
                    float height = legacyCameraActivity.cameraFocusView.getHeight() / 2;
                    // A 200x200 px square centered on the touch, in the camera's -1000..1000 area
                    // space over the focus view. A touch at the center of a 1080x1920 view gives
                    // (-185,-104,185,104). It is also kept on the activity as focusRect.
                    Rect rect = legacyCameraActivity.focusRect = new Rect((int) ((x - 100.0f - width) * 1000 / width), (int) ((y - 100.0f - height) * 1000 / height), (int) ((x + 100.0f - width) * 1000 / width), (int) ((100.0f + y - height) * 1000 / height));
                    float focusOffset = legacyCameraActivity.focusHalfSize;
                    // The area is applied only when the touch lies strictly within focusOffset of
                    // the centre on both axes; with 300 on a 1080x1920 view, x must be between 240
                    // and 840 and y between 660 and 1260.
                    if (width + focusOffset > x && width - focusOffset < x && height - focusOffset < y && height + focusOffset > y) {
                        String str = "auto";
                        try {
                            ArrayList<Camera.Area> arrayList = new ArrayList<>(1);
                            // Weight 750 in the old Camera API's range of 1 to 1000 for focus
                            // areas.
                            arrayList.add(new Camera.Area(rect, 750));
                            Camera.Parameters parameters = legacyCameraActivity.camera.getParameters();
                            parameters.setFocusAreas(arrayList);
                            // Flash is set to auto on every focus tap, along with the new focus
                            // area.
                            parameters.setFlashMode("auto");
                            // Excluded devices get "auto" focus mode, and all others get "fixed" where supported.
                            parameters.setFocusMode(!LegacyCameraActivity.isExcludedDevice() && parameters.getSupportedFocusModes().contains("fixed") ? "fixed" : str);
                            legacyCameraActivity.camera.setParameters(parameters);
                            // The activity itself is passed as the autofocus callback and gets the
                            // result.
                            legacyCameraActivity.camera.autoFocus(legacyCameraActivity);
                        } catch (Exception e) {
                            AppHelper appHelper = AppHelper.INSTANCE;
                            StoreUtils.logErrorMessage(e, "LegacyCameraActivity");
                        }
                    }
                }
                return false;
            // On camera2 the rect stays in raw touch pixels, so a touch at (500,800) gives
            // (400,700,600,900), and it serves as both the AF and AE region at maximum weight.
            // Nothing happens until captureRequestBuilder exists.
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    QuasaTraCameraActivity quasaTraCameraActivity = (QuasaTraCameraActivity) this.target;
                    float width = quasaTraCameraActivity.focusView.getWidth() / 2;
                    float height = quasaTraCameraActivity.focusView.getHeight() / 2;
                    Rect rect = new Rect((int) (x - 100.0f), (int) (y - 100.0f), (int) (x + 100.0f), (int) (100.0f + y));
                    int focusOffset = quasaTraCameraActivity.focusHalfSize;
                    if (focusOffset + width > x && width - focusOffset < x && height - focusOffset < y && height + focusOffset > y && quasaTraCameraActivity.captureRequestBuilder != null) {
                        MeteringRectangle[] meteringRectangleArr = {new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX)};
                        // The capture built below carries the last value set for each key: AF mode
                        // AUTO, both regions, and START for the AF and AE precapture triggers.
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangleArr);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangleArr);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                        quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                        try {
                            // Sends the triggers in a single capture, then replaces the session's
                            // repeating request with the triggers set to idle. No capture callback
                            // is attached, and work runs on backgroundHandler.
                            quasaTraCameraActivity.captureSession.capture(quasaTraCameraActivity.captureRequestBuilder.build(), null, quasaTraCameraActivity.backgroundHandler);
                            quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                            quasaTraCameraActivity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                            quasaTraCameraActivity.captureSession.setRepeatingRequest(quasaTraCameraActivity.captureRequestBuilder.build(), null, quasaTraCameraActivity.backgroundHandler);
                        } catch (CameraAccessException e) {
                            AppHelper appHelper = AppHelper.INSTANCE;
                            StoreUtils.logErrorMessage(e, QuasaTraCameraActivity.TAG);
                        }
                    }
                }
                return false;
            // The same camera2 focus steps as type 1, applied to ReminderCamera2Activity, with
            // focusHalfSize read directly in the bounds check.
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    ReminderCamera2Activity reminderCamera2Activity = (ReminderCamera2Activity) this.target;
                    float width = reminderCamera2Activity.focusView.getWidth() / 2;
                    float height = reminderCamera2Activity.focusView.getHeight() / 2;
                    Rect rect = new Rect((int) (x - 100.0f), (int) (y - 100.0f), (int) (x + 100.0f), (int) (100.0f + y));
                    if (reminderCamera2Activity.focusHalfSize + width > x && width - reminderCamera2Activity.focusHalfSize < x && height - reminderCamera2Activity.focusHalfSize < y && height + reminderCamera2Activity.focusHalfSize > y && reminderCamera2Activity.captureRequestBuilder != null) {
                        MeteringRectangle[] meteringRectangleArr = {new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX)};
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangleArr);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangleArr);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                        reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                        try {
                            reminderCamera2Activity.captureSession.capture(reminderCamera2Activity.captureRequestBuilder.build(), null, reminderCamera2Activity.backgroundHandler);
                            reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                            reminderCamera2Activity.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                            reminderCamera2Activity.captureSession.setRepeatingRequest(reminderCamera2Activity.captureRequestBuilder.build(), null, reminderCamera2Activity.backgroundHandler);
                        } catch (CameraAccessException e) {
                            AppHelper appHelper = AppHelper.INSTANCE;
                            StoreUtils.logErrorMessage(e, ReminderCamera2Activity.TAG);
                        }
                    }
                    return false;
                }
                return false;
            // Old Camera API focus for ReminderCameraActivity, using its focusSizeHalf field for
            // the bounds check.
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    ReminderCameraActivity reminderCameraActivity = (ReminderCameraActivity) this.target;
                    float width = reminderCameraActivity.focusView.getWidth() / 2;
                    float height = reminderCameraActivity.focusView.getHeight() / 2;
                    // The 200x200 px square around the touch, in the camera's -1000..1000 area space.
                    Rect rect = new Rect((int) ((x - 100.0f - width) * 1000 / width), (int) ((y - 100.0f - height) * 1000 / height), (int) ((x + 100.0f - width) * 1000 / width), (int) ((100.0f + y - height) * 1000 / height));
                    float focusOffset = reminderCameraActivity.focusSizeHalf;
                    if (width + focusOffset > x && width - focusOffset < x && height - focusOffset < y && height + focusOffset > y) {
                        try {
                            ArrayList<Camera.Area> arrayList = new ArrayList<>();
                            // Full weight 1000, and the same list is used as both focus and
                            // metering area; the autofocus result goes to the activity's
                            // captureCallback, not the activity itself.
                            arrayList.add(new Camera.Area(rect, 1000));
                            Camera.Parameters parameters = reminderCameraActivity.cameraDevice.getParameters();
                            parameters.setFocusAreas(arrayList);
                            parameters.setMeteringAreas(arrayList);
                            reminderCameraActivity.cameraDevice.setParameters(parameters);
                            reminderCameraActivity.cameraDevice.autoFocus(reminderCameraActivity.captureCallback);
                        } catch (Exception e) {
                            AppHelper appHelper = AppHelper.INSTANCE;
                            StoreUtils.logErrorMessage(e, "ReminderCameraActivity");
                        }
                    }
                }
                return false;
            // Every touch action, not just ACTION_DOWN, posts a delayed refresh of the scroll
            // view.
            case 4:
                DeviceUtils.postDelayedRefresh((NestedScrollView) this.target);
                return false;
            // Same refresh for the scrollContainer of ReminderSpecificSelectionActivity.
            default:
                DeviceUtils.postDelayedRefresh(((ReminderSpecificSelectionActivity) this.target).scrollContainer);
                return false;
        }
    }
}
