/*
 * Builds an intent with task id 3000, stores it in the shared IntentHolder field, and queues
 * ReminderWorker under the same unique name that ReminderNotificationReceiver uses.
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

public class RxmindMeStartupBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent();

        // The id 3000 differs from the 2000 and 5000 that NotificationHandler sets.
        serviceIntent.putExtra("task.id", 3000);
        IntentHolder.intent = serviceIntent;
        WorkManager instance = WorkManager.getInstance(context);

        ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(ReminderWorker.class).build();
        // Because the unique name matches ReminderNotificationReceiver's, this request replaces
        // whichever of the two was queued last.
        instance.enqueueUniqueWork("REMINDER_WORKER_TAG", existingWorkPolicy, build);
    }
}
