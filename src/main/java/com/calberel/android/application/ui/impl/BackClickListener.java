/*
 * Click listener that makes its view act like the system back button by calling onBackPressed on
 * the held MonthlyReminderHistoryActivity.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final MonthlyReminderHistoryActivity activity;

    public BackClickListener(MonthlyReminderHistoryActivity monthlyReminderHistoryActivity) {
        this.activity = monthlyReminderHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
