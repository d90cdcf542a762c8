/*
 * Dialog button handler for the interval screen, chosen by mode. Mode 0 moves on with
 * goToNextScreen and then dismisses the dialog; any other mode dismisses the dialog and finishes
 * the activity.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

import com.calberel.android.application.utils.FileUtils;

public final class ReminderIntervalDialogClickListener implements DialogInterface.OnClickListener {
	private final int mode;
	private final ReminderIntervalActivity activity;

	public ReminderIntervalDialogClickListener(ReminderIntervalActivity paramReminderIntervalActivity, int paramInt) {
		mode = paramInt;
		activity = paramReminderIntervalActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		ReminderIntervalActivity localReminderIntervalActivity = activity;
		switch (mode) {
			case 0:
				int interval = ReminderIntervalActivity.ZERO;
				// The next step runs before the dialog is dismissed.
				localReminderIntervalActivity.goToNextScreen();
				paramDialogInterface.dismiss();
				return;
			default:
				paramDialogInterface.dismiss();
				// Result 1001 is set only when FileUtils.hasData holds for the launching intent.
				// Otherwise the screen finishes with any result set earlier.
				if (FileUtils.hasData(localReminderIntervalActivity.getIntent())) {
					localReminderIntervalActivity.setResult(1001, null);
				}
				localReminderIntervalActivity.finish();
				break;
		}
	}
}
