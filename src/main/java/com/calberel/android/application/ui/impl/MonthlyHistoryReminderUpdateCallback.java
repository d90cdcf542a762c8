/*
 * Handles an edit to a taken reminder's time on the monthly history screen. It stores the new
 * hour, minute, reminder and list position on the activity, shows progress, and issues a
 * content-provider update request. Manual entries and scheduled reminders go to different URIs.
 * Both callbacks can set the activity's finishOnBack flag.
 */
package com.calberel.android.application.ui.impl;

import android.net.Uri;

import app.config2.ShopUtils;
import app.common2.ReminderCallback;
import app.ui.listeners2.ActionCallback;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.Calendar;

public final class MonthlyHistoryReminderUpdateCallback implements ReminderCallback, ActionCallback {
    public final MonthlyReminderHistoryActivity activity;

    public MonthlyHistoryReminderUpdateCallback(MonthlyReminderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.finishOnBack = true;
    }

    @Override
    public void onReminderSet(int hour, int minute, TodaysReminderDTO reminder, int position) {
        ShopUtils.sendAnalytics(this.activity, this.activity.getString(R.string.omnitureEditTakenHistoryDetail));
        // The calendar's millisecond time is the value the URI carries as the new taken time.
        Calendar calendar = ReminderUtils.getTodayAtTime(hour, minute);
        // Stored on the activity before the request starts, so they are in place for whatever
        // handles its result.
        this.activity.pendingHour = hour;
        this.activity.pendingMinute = minute;
        this.activity.pendingReminder = reminder;
        this.activity.pendingTakenPosition = position;
        this.activity.showProgress();
        Uri uri;
        // Manual entries use the manual-instance URI and leave finishOnBack unchanged; others use
        // the edit-taken-time URI and set finishOnBack first.
        if (reminder.isManualEntry()) {
            uri = ReminderUris.manualInstanceUri(calendar.getTime().getTime(), Integer.toString(reminder.getKey()));
        } else {
            this.activity.finishOnBack = true;
            uri = ReminderUris.editTakenTimeUri(calendar.getTime().getTime(), Integer.toString(reminder.getKey()));
        }
        ReminderRequest request = new ReminderRequest(this.activity);
        // The id 40026 travels with the request to identify this update.
        request.requestId = 40026;
        request.queryType = AsyncQueryTask.Type.UPDATE;
        request.contentUri = uri;
        new QueryTask(request).execute();
    }
}
