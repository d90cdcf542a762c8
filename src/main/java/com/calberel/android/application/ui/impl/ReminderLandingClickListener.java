/*
 * Opens the add-reminder flow through the landing activity's openAddReminder for any click on its
 * view.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderLandingClickListener implements View.OnClickListener {
	private final ReminderLandingActivity activity;

	public ReminderLandingClickListener(ReminderLandingActivity paramReminderLandingActivity) {
		activity = paramReminderLandingActivity;
	}

	@Override
	public void onClick(View paramView) {
		int i = ReminderLandingActivity.defaultValue;
		activity.openAddReminder();
	}
}
