/*
 * Routes a view click to the every-selection activity's onBackPressed, so the click takes the same
 * path as system back navigation.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class ReminderEverySelectionBackListener implements View.OnClickListener {
    public final ReminderEverySelectionActivity activity;

    public ReminderEverySelectionBackListener(ReminderEverySelectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
