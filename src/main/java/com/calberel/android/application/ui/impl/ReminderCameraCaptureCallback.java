/*
 * Once a Camera2 capture session is configured, submits one capture built from the builder passed
 * at construction, with results delivered on the activity's backgroundHandler. A
 * CameraAccessException from the capture is logged under the activity's TAG. A failed
 * configuration does nothing.
 */
package com.calberel.android.application.ui.impl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.veltatia.mobile.walgreen.StoreUtils;

import app.common2.AppHelper;

public final class ReminderCameraCaptureCallback extends CameraCaptureSession.StateCallback {
	private final ReminderCamera2Activity activity;
	private final CaptureRequest.Builder builder;

	public ReminderCameraCaptureCallback(ReminderCamera2Activity paramReminderCamera2Activity, CaptureRequest.Builder paramBuilder) {
		activity = paramReminderCamera2Activity;
		builder = paramBuilder;
	}

	@Override
	public final void onConfigureFailed(CameraCaptureSession paramCameraCaptureSession) {
	}

	@Override
	public final void onConfigured(CameraCaptureSession paramCameraCaptureSession) {
		try {
			// The builder is built here, so any settings put on it before configuration completes
			// are included; no CaptureCallback is passed, so results for each frame are not
			// observed.
			paramCameraCaptureSession.capture(builder.build(), null, activity.backgroundHandler);
			return;
		} catch (CameraAccessException localCameraAccessException) {
			String logTag = ReminderCamera2Activity.TAG;
			String tag = AppHelper.tag;
			StoreUtils.logErrorMessage(localCameraAccessException, logTag);
		}
	}
}
