/*
 * Receives the JPEG bytes of a legacy Camera picture, clears the activity's previewStarted flag,
 * and hands the bytes to a SaveImageTask bound to the activity.
 */
package com.calberel.android.application.ui.impl;

import android.hardware.Camera;

import app.ui.helper.SaveImageTask;

public final class ReminderCameraPictureCallback implements Camera.PictureCallback {
	private final ReminderCameraActivity activity;

	public ReminderCameraPictureCallback(ReminderCameraActivity paramReminderCameraActivity) {
		activity = paramReminderCameraActivity;
	}

	@Override
	public final void onPictureTaken(byte[] paramArrayOfByte, Camera paramCamera) {
		ReminderCameraActivity localReminderCameraActivity = activity;
		localReminderCameraActivity.previewStarted = false;
		// Wrapped in a one-element array because execute takes an array of byte arrays.
		new SaveImageTask(localReminderCameraActivity).execute(new byte[][]{paramArrayOfByte});
	}
}
