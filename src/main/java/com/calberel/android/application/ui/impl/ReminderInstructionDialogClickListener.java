/*
 * Dialog button handler for the instruction setter screen, chosen by mode. Mode 0 calls the
 * activity's onNextClick with its nextButton, as if Next were tapped. Any other mode dismisses the
 * dialog and finishes the activity.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

public final class ReminderInstructionDialogClickListener implements DialogInterface.OnClickListener {
	private final int mode;
	private final ReminderInstructionSetterActivity activity;

	public ReminderInstructionDialogClickListener(ReminderInstructionSetterActivity paramReminderInstructionSetterActivity, int paramInt) {
		mode = paramInt;
		activity = paramReminderInstructionSetterActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		switch (mode) {
			case 0:
				ReminderInstructionSetterActivity localReminderInstructionSetterActivity = activity;
				localReminderInstructionSetterActivity.onNextClick(localReminderInstructionSetterActivity.nextButton);
				return;
			default:
				break;
		}
		paramDialogInterface.dismiss();
		activity.finish();
	}
}
