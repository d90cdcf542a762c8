/*
 * On a debounced click, asks the user to confirm deleting the reminder being edited. The dialog's
 * title and confirm button both use the delete_reminder string, and its message warns that all
 * future reminders will be deleted. Cancel goes to a DialogDismissClickListener. Confirm goes to a
 * ReminderDialogActionListener created in mode 0 for the edit activity.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.calberel.mobile.android.pillreminderui.R;

import app.ui.DebouncedClickListener;

public final class ReminderEditDeleteClickListener extends DebouncedClickListener {
	private final ReminderEditActivity activity;

	public ReminderEditDeleteClickListener(ReminderEditActivity paramReminderEditActivity) {
		activity = paramReminderEditActivity;
	}

	@Override
	public void onClick(View paramView) {
		int i = ReminderEditActivity.DEFAULT_TYPE;
		int j = R.string.delete_reminder;
		ReminderEditActivity localReminderEditActivity = activity;
		String str1 = localReminderEditActivity.getString(j);
		String str2 = localReminderEditActivity.getString(R.string.all_future_reminder_will_be_deleted);
		String str3 = localReminderEditActivity.getString(R.string.cancel);
		DialogDismissClickListener localDialogDismissClickListener = new DialogDismissClickListener(16);
		String str4 = localReminderEditActivity.getString(R.string.delete_reminder);
		ReminderDialogActionListener localReminderDialogActionListener = new ReminderDialogActionListener(localReminderEditActivity, 0);
		DialogUtils.showDialog(localReminderEditActivity, str1, str2, str3, localDialogDismissClickListener, str4, localReminderDialogActionListener);
	}
}
