/*
 * Sends a view click to the strength selection activity's onBackPressed, so that button acts the
 * same as system back navigation.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderStrengthBackListener implements View.OnClickListener {
    public final ReminderStrengthSelectionActivity activity;

    public ReminderStrengthBackListener(ReminderStrengthSelectionActivity strengthSelectionActivity) {
        this.activity = strengthSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
