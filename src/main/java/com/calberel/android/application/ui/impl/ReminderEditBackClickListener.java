/*
 * Sends any click on its view to the edit activity's onBackPressed, matching the system back key's
 * behavior.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderEditBackClickListener implements View.OnClickListener {
	private final ReminderEditActivity activity;

	public ReminderEditBackClickListener(ReminderEditActivity paramReminderEditActivity) {
		activity = paramReminderEditActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onBackPressed();
	}
}
