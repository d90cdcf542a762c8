/*
 * On a debounced single click, starts MonthlyReminderHistoryActivity from the landing activity by
 * explicit component name, with request code 1004 for matching the result when it returns.
 */
package com.calberel.android.application.ui.impl;

import android.content.ComponentName;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.ui.DebouncedClickListener;

public final class ReminderLandingHistoryListener extends DebouncedClickListener {
	private final ReminderLandingActivity activity;

	public ReminderLandingHistoryListener(ReminderLandingActivity paramReminderLandingActivity) {
		activity = paramReminderLandingActivity;
	}

	@Override
	public final void onSingleClick() {
		Intent localIntent = new Intent();
		ComponentActivity localComponentActivity = activity;
		Intent localIntent2 = new Intent(localIntent);
		localIntent2.setComponent(new ComponentName(localComponentActivity,
				"com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity"));
		localComponentActivity.startActivityForResult(localIntent2, 1004);
	}
}
