/*
 * Handles a tap on a reminder's delete action in today's list. It first closes the adapter's open
 * swipe row and clears it. If the adapter has a listener, it then marks the hosting history
 * activity to finish on back, shows its progress and records the reminder as pending deletion.
 * Last, it starts an asynchronous delete query on that reminder's manual instance URI.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

public final class DeleteTodaysReminderClickListener implements View.OnClickListener {
    public final TodaysReminderAdapter adapter;
    public final TodaysReminderDTO reminder;

    public DeleteTodaysReminderClickListener(
            TodaysReminderAdapter todaysReminderAdapter, TodaysReminderDTO todaysReminder) {
        adapter = todaysReminderAdapter;
        reminder = todaysReminder;
    }

    @Override
    public void onClick(View v) {
        // Closing and clearing the shared open row first means the adapter no longer tracks a row
        // whose item is being removed.
        if (adapter.openSwipeLayout != null) {
            adapter.openSwipeLayout.close();
            adapter.openSwipeLayout = null;
        }

        if (adapter.listener != null) {
            TodaysReminderDTO todaysReminder = reminder;
            int reminderId = todaysReminder.getKey();
            boolean isManual = todaysReminder.isManualEntry();
            int rxType = todaysReminder.getType();

            // The listener is cast to the history activity, so it must be of that type or the cast
            // throws ClassCastException.
            MonthlyReminderHistoryActivity activity = (MonthlyReminderHistoryActivity) adapter.listener;
            activity.finishOnBack = true;
            activity.showProgress();
            activity.pendingDeletedReminder = todaysReminder;
            ReminderRequest request = new ReminderRequest(activity);
            request.requestId = 40027;
            request.queryType = AsyncQueryTask.Type.DELETE;
            // The reminder key is turned into a string to form the path of the delete URI.
            request.contentUri = ReminderUris.manualInstanceUri(0L, Integer.toString(todaysReminder.getKey()));
            new QueryTask(request).execute();
        }
    }
}
