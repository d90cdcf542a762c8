/*
 * Opens the time picker for adding a reminder time, pre-set relative to the last selected time
 * when that is possible.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import app.common2.AppHelper;
import app.config.ConfigFlags;

import com.calberel.android.application.utils.ReminderUtils;

import java.util.Calendar;

public final class ReminderAddTimeClickListener implements View.OnClickListener {
    public final ReminderEverySelectionActivity activity;

    public ReminderAddTimeClickListener(ReminderEverySelectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The preset applies only when the flag is on and at least one time is selected; otherwise
        // the picker opens with a null calendar.
        if(ConfigFlags.hasContent) {
            if (this.activity.selectedTimes != null && !this.activity.selectedTimes.isEmpty()) {
                Calendar calendar = Calendar.getInstance();
                try {
                    // The last entry's time is parsed as a UTC timestamp, so a last time of 09:00
                    // suggests 09:15; if parsing throws, the calendar keeps the current time and
                    // the suggestion becomes now plus 15 minutes.
                    calendar.setTimeInMillis(ReminderUtils.parseUtcTimestamp(this.activity.selectedTimes.get(this.activity.selectedTimes.size() - 1).getTime()));
                } catch (Exception e) {
                    String TAG = AppHelper.TAG;
                }
                // Suggest 15 minutes after the last selected time.
                calendar.add(Calendar.MINUTE, 15);
                // The other arguments match the fallback call, so the two paths differ only in the
                // preset calendar.
                this.activity.showTimePicker(false, calendar, -1, true);
                return;
            }
        }
        int unused = ReminderEverySelectionActivity.DEFAULT_VALUE;
        this.activity.showTimePicker(false, null, -1, true);
    }
}
