package com.calberel.android.application.ui.adapter;

import android.net.Uri;

import app.common2.ReminderCallback;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

/**
 * The time picked in a reminder's history list, on today's date: a one-off dose (the adapter's
 * isEditable) is added as a manual entry of the reminder; otherwise the chosen entry's taken time
 * is changed, through the manual-instance or the taken-time URI as the entry is manual or not.
 */
public final class HistoryTakenTimeCallback implements ReminderCallback {
    public final ReminderDetailsActivity activity;
    public final ReminderHistoryAdapter adapter;

    public HistoryTakenTimeCallback(ReminderDetailsActivity activity, ReminderHistoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onReminderSet(int hour, int minute, TodaysReminderDTO dto, int requestCode) {
        long time = ReminderUtils.getTodayAtTime(hour, minute).getTime().getTime();
        ReminderRequest request = new ReminderRequest(this.activity);
        Uri uri;
        if (this.adapter.isEditable) {
            request.requestId = 40028;
            request.queryType = AsyncQueryTask.Type.INSERT;
            uri = ReminderUris.manualInstanceUri(time, Integer.toString(this.adapter.reminder.getKey()));
        } else {
            request.requestId = 40026;
            request.queryType = AsyncQueryTask.Type.UPDATE;
            // The entry's key and manual flag were kept by EditTakenTimeClickListener.
            String key = Integer.toString(this.adapter.reminderCount);
            uri = this.adapter.selectedManualEntry ? ReminderUris.manualInstanceUri(time, key) : ReminderUris.editTakenTimeUri(time, key);
        }
        request.contentUri = uri;
        this.activity.showProgressDialog();
        // The screen reloads the reminder before the next edit and tells its caller on exit.
        this.activity.needsUpdate = true;
        this.activity.performEdit = true;
        new QueryTask(request).execute();
    }
}
