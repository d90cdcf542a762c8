/*
 * Routes a click on its view to the interval activity's onBackPressed, giving the on-screen back
 * control the system back behavior.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderIntervalBackClickListener implements View.OnClickListener {
	private final ReminderIntervalActivity activity;

	public ReminderIntervalBackClickListener(ReminderIntervalActivity paramReminderIntervalActivity) {
		activity = paramReminderIntervalActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onBackPressed();
	}
}
