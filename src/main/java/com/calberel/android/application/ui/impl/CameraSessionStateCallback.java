package com.calberel.android.application.ui.impl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import app.common2.AppHelper;

import com.veltatia.mobile.walgreen.StoreUtils;

/**
 * Session callback for the still capture in QuasaTraCameraActivity. It holds the size list and
 * the current index so a failed configuration can move on to the next size.
 */
public final class CameraSessionStateCallback extends CameraCaptureSession.StateCallback
{

    public final QuasaTraCameraActivity activity;
    public final CaptureRequest.Builder requestBuilder;
    public final int sizeIndex;
    public final Size[] sizes;

    public CameraSessionStateCallback(QuasaTraCameraActivity activity, CaptureRequest.Builder requestBuilder, int sizeIndex, Size[] sizes)
    {
        this.activity = activity;
        this.requestBuilder  = requestBuilder;
        this.sizeIndex = sizeIndex;
        this.sizes = sizes;
    }

    /**
     * For example, a failure at index 2 retries with index 3. This callback sets no upper bound on
     * the index.
     */
    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession)
    {
        // retry with the next size
        int i = sizeIndex + 1;
        String logTag = QuasaTraCameraActivity.TAG;
        activity.createImageCaptureSession(sizes, i);
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession)
    {
        try
        {
            // This is a single capture, not a repeating request, so each configured session yields
            // one frame.
            cameraCaptureSession.capture(requestBuilder.build(), null , activity.backgroundHandler);
        }
        catch (CameraAccessException cameraaccessexception)
        {
            String logTag = QuasaTraCameraActivity.TAG;
            String helperTag = AppHelper.tag;
            StoreUtils.logErrorMessage(cameraaccessexception, logTag);
        }
    }
}
