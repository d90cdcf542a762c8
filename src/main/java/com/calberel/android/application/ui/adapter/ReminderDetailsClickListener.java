package com.calberel.android.application.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.provider.reminder.external.model.ReminderDTO;

/**
 * Opens the details of the reminder at the given index of the adapter's list; the landing screen
 * reloads its reminders when the details screen hands back a result.
 */
public final class ReminderDetailsClickListener implements View.OnClickListener {
    public static final int REQUEST_REMINDER_DETAILS = 1;

    public final ReminderAdapter adapter;
    public final int index;

    public ReminderDetailsClickListener(ReminderAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ReminderDetailsActivity.class);
        FileUtils.putReminderExtra(intent, (ReminderDTO) adapter.reminders.get(index));
        adapter.activity.startActivityForResult(intent, REQUEST_REMINDER_DETAILS);
    }
}
