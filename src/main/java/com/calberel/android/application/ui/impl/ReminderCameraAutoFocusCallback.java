/*
 * Handles the result of a legacy Camera autofocus in one of two ways, chosen by the mode given at
 * construction. Mode 0 clears the activity's previewStarted flag and takes a picture, with the
 * activity's focusTouchHelper as the JPEG callback. Any other mode cancels autofocus on the
 * activity's cameraDevice when focus succeeded.
 */
package com.calberel.android.application.ui.impl;

import android.hardware.Camera;

public final class ReminderCameraAutoFocusCallback implements Camera.AutoFocusCallback {
	private final int mode;
	private final ReminderCameraActivity activity;

	public ReminderCameraAutoFocusCallback(ReminderCameraActivity paramReminderCameraActivity, int paramInt) {
		mode = paramInt;
		activity = paramReminderCameraActivity;
	}

	@Override
	public final void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
		switch (mode) {
			case 0:
				ReminderCameraActivity localReminderCameraActivity = activity;
				// Cleared before takePicture because taking a picture stops the camera preview.
				localReminderCameraActivity.previewStarted = false;
				Camera.ShutterCallback localShutterCallback = null;
				Camera.PictureCallback localPictureCallback1 = null;
				Camera.PictureCallback localPictureCallback2 = localReminderCameraActivity.focusTouchHelper;
				paramCamera.takePicture(localShutterCallback, localPictureCallback1, localPictureCallback2);
				return;
			default:
				if (paramBoolean)
					activity.cameraDevice.cancelAutoFocus();
				break;
		}
	}
}
