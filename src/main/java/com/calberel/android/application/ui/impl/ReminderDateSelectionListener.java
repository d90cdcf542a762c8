/*
 * Applies a date picked from a list dialog to the specific-selection screen. It shows the
 * formatted week text, sets the reminder's start date when a reminder exists, and marks the screen
 * as changed. Mode 0 dismisses the dialog and converts the entry to a week key before parsing.
 * Other modes parse the entry as it is and do not dismiss the dialog here.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Arrays;

public final class ReminderDateSelectionListener implements DialogInterface.OnClickListener {
    public final ReminderSpecificSelectionActivity activity;
    public final String[] items;
    public final int mode;

    public ReminderDateSelectionListener(ReminderSpecificSelectionActivity activity, String[] items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        switch(mode) {
            case 0:
        dialog.dismiss();
        // item is the clicked index into items; an index outside the array throws.
        String dateString = Arrays.asList(items).get(item);
        activity.startWeekTextView.setText(activity.formatStartWeekText(dateString));
        if (activity.reminder != null) {
            activity.reminder.setStartDate(ReminderUtils.parseDateString(activity.toWeekKey(dateString), activity.getString(R.string.pill_weekly_date_format)));
        }
        // Set even when reminder is null, because the displayed week text has changed.
        activity.hasChanges = true;
                    return;
            default:
                dateString = Arrays.asList(items).get(item);
                activity.startWeekTextView.setText(activity.formatStartWeekText(dateString));
                if (activity.reminder != null) {
                    activity.reminder.setStartDate(ReminderUtils.parseDateString(dateString, activity.getString(R.string.pill_weekly_date_format)));
                }
                activity.hasChanges = true;
                return;
        }
    }
}
