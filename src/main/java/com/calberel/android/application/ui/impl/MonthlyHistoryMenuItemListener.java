/*
 * Forwards toolbar menu clicks to the monthly history activity by item id.
 */
package com.calberel.android.application.ui.impl;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MonthlyHistoryMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final MonthlyReminderHistoryActivity activity;

    public MonthlyHistoryMenuItemListener(MonthlyReminderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.handleMenuItem(menuItem.getItemId());
        // Returning false reports the click as not consumed, even though the activity has already
        // handled it.
        return false;
    }
}
