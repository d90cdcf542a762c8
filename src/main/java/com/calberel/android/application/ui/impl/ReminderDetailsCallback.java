/*
 * When its action completes, sets the details activity's needsUpdate and performEdit flags to
 * true, marking the screen as needing a refresh and an edit.
 */
package com.calberel.android.application.ui.impl;

import app.ui.listeners2.ActionCallback;

public final class ReminderDetailsCallback implements ActionCallback {
	public final ReminderDetailsActivity activity;

	public ReminderDetailsCallback(ReminderDetailsActivity paramReminderDetailsActivity) {
		activity = paramReminderDetailsActivity;
	}

	@Override
	public void onComplete() {
		ReminderDetailsActivity localReminderDetailsActivity = activity;
		localReminderDetailsActivity.needsUpdate = true;
		localReminderDetailsActivity.performEdit = true;
	}
}
