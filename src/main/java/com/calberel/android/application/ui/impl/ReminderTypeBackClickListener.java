/*
 * Makes a click on its view act as the system back key on the reminder type selection screen by
 * calling the activity's onBackPressed.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderTypeBackClickListener implements View.OnClickListener {
	private final ReminderTypeSelectionActivity activity;

	public ReminderTypeBackClickListener(ReminderTypeSelectionActivity paramReminderTypeSelectionActivity) {
		activity = paramReminderTypeSelectionActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onBackPressed();
	}
}
