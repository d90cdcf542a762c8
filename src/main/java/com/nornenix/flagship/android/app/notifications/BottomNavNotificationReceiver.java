/*
 * Handles a broadcast by storing the incoming intent in a static holder and enqueueing a one-off
 * BottomNavWorker under a fixed unique work name, so the intent is left in shared static state for
 * later readers.
 */
package com.nornenix.flagship.android.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nornenix.flagship.android.app.worker.BottomNavWorker;

import app.common2.AppHelper;

import intents.IntentHolder;

public class BottomNavNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String defaultText = AppHelper.defaultText;
        // Overwritten on every broadcast, so only the most recent intent is kept.
        IntentHolder.intent = intent;
        // REPLACE cancels any pending or running work with this unique name and swaps in the new
        // request, so quick repeated broadcasts collapse into a single run.
        WorkManager.getInstance(context).enqueueUniqueWork("BOTTOM_NAV_WORKER_TAG", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(BottomNavWorker.class).build());
    }
}
