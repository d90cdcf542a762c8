/*
 * Extends DebouncedClickListener and overrides onClick, without calling super, to pass the clicked
 * view to the confirmation activity's onConfirmationClick.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import app.ui.DebouncedClickListener;

public final class ReminderConfirmationClickListener extends DebouncedClickListener {
	private final ReminderConfirmationActivity activity;

	public ReminderConfirmationClickListener(ReminderConfirmationActivity paramReminderConfirmationActivity) {
		activity = paramReminderConfirmationActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onConfirmationClick(paramView);
	}
}
