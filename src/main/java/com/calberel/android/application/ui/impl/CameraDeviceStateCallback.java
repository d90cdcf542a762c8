/*
 * Handles camera open, error and disconnect events for a camera screen. On open it stores the
 * device on the activity, sizes the texture view's SurfaceTexture to previewSize, wraps it in a
 * Surface, builds a TEMPLATE_PREVIEW request targeting that surface and opens a capture session on
 * it with a CameraCaptureSessionCallback. On error or disconnect it closes the device and clears
 * the activity's reference, so the activity's cameraDevice field is non-null only between a
 * successful open and the next failure.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import app.common2.AppHelper;

import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.Arrays;

/**
 * Camera open-state callback shared by two camera screens. kind 0 drives
 * QuasaTraCameraActivity and any other value drives ReminderCamera2Activity; the activity must
 * be of the matching type or the casts throw ClassCastException.
 */
public final class CameraDeviceStateCallback extends CameraDevice.StateCallback
{
    public final int kind;
    public final ActivityContext activity;

    public CameraDeviceStateCallback(ActivityContext activity, int  kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {

        switch (kind) {
            case 0:
                QuasaTraCameraActivity quasaTraCamera = (QuasaTraCameraActivity) activity;
                // The device is stored before the try block, so the activity holds it even if the
                // preview setup below fails.
                quasaTraCamera.cameraDevice = cameraDevice;
                try {
                    // The texture view's SurfaceTexture must already exist and previewSize must be
                    // set before the camera opens; the buffer size is matched to the preview size
                    // so frames arrive at that resolution.
                    SurfaceTexture surfaceTexture = quasaTraCamera.textureView.getSurfaceTexture();
                    surfaceTexture.setDefaultBufferSize(quasaTraCamera.previewSize.getWidth(), quasaTraCamera.previewSize.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    // The request builder is stored on the activity, and the surface is added both
                    // as a request target and as the session's only output, since a request may
                    // only target surfaces the session was created with.
                    quasaTraCamera.captureRequestBuilder = quasaTraCamera.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    quasaTraCamera.captureRequestBuilder.addTarget(surface);
                    // A null handler delivers the session callbacks on the current thread's
                    // looper; the 0 tells the session callback which screen it serves.
                    quasaTraCamera.cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSessionCallback(this, 0), null);
                } catch (CameraAccessException cameraAccessException) {
                    String logTag = QuasaTraCameraActivity.TAG;
                    String helperTag = AppHelper.tag;
                    // Only CameraAccessException is caught and logged under the screen's tag; any
                    // other exception thrown during setup propagates to the caller.
                    StoreUtils.logErrorMessage(cameraAccessException, logTag);
                }
                return;
            default:
                ReminderCamera2Activity reminderCamera2 = (ReminderCamera2Activity) activity;
                reminderCamera2.cameraDevice = cameraDevice;
                try {
                    SurfaceTexture surfaceTexture = reminderCamera2.textureView.getSurfaceTexture();
                    surfaceTexture.setDefaultBufferSize(reminderCamera2.previewSize.getWidth(), reminderCamera2.previewSize.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    reminderCamera2.captureRequestBuilder = reminderCamera2.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    reminderCamera2.captureRequestBuilder.addTarget(surface);
                    // Same sequence as the kind 0 branch, with 1 passed to the session callback
                    // for this screen.
                    reminderCamera2.cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSessionCallback(this, 1), null);
                } catch (CameraAccessException cameraAccessException) {
                    String logTag = ReminderCamera2Activity.TAG;
                    String helperTag = AppHelper.tag;
                    StoreUtils.logErrorMessage(cameraAccessException, logTag);
                }
                return;
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {

        // The error code i is not inspected; every error is handled the same way, by closing the
        // device and clearing the activity's reference.
        switch (kind) {
            case 0:
                QuasaTraCameraActivity quasaTraCamera = (QuasaTraCameraActivity) activity;
                cameraDevice.close();
                quasaTraCamera.cameraDevice = null;
                break;

            default:
                ReminderCamera2Activity reminderCamera2 = (ReminderCamera2Activity) activity;
                cameraDevice.close();
                reminderCamera2.cameraDevice = null;
                break;
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {

        switch (kind) {
            case 0:
                QuasaTraCameraActivity quasaTraCamera = (QuasaTraCameraActivity) activity;
                // The device is closed and its reference cleared from the activity.
                cameraDevice.close();
                quasaTraCamera.cameraDevice = null;
                break;

            default:
                ReminderCamera2Activity reminderCamera2 = (ReminderCamera2Activity) activity;
                cameraDevice.close();
                reminderCamera2.cameraDevice = null;
                break;

        }
    }
}
