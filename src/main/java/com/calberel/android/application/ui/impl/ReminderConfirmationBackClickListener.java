/*
 * Forwards any click on its view to the confirmation activity's onBackPressed, so the on-screen
 * back control behaves like the system back key.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderConfirmationBackClickListener implements View.OnClickListener {
	private final ReminderConfirmationActivity activity;

	public ReminderConfirmationBackClickListener(ReminderConfirmationActivity paramReminderConfirmationActivity) {
		activity = paramReminderConfirmationActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onBackPressed();
	}
}
