/*
 * Stores each received intent in the shared static IntentHolder field, then queues a one-time
 * ReminderWorker under a fixed unique work name.
 */
package com.calberel.provider.reminder.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calberel.provider.reminder.worker.ReminderWorker;

import peltavo.IntentHolder;

public final class ReminderNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Stored before the work is queued, so the static field already holds this intent when the
        // request is enqueued.
        IntentHolder.intent = intent;
        WorkManager instance = WorkManager.getInstance(context);

        // REPLACE cancels any pending work with the same name, so only the latest request stays
        // queued.
        ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(ReminderWorker.class).build();
        instance.enqueueUniqueWork("REMINDER_WORKER_TAG", existingWorkPolicy, build);

    }
}
