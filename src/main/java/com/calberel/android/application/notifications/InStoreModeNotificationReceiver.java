package com.calberel.android.application.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calberel.android.application.worker.InStoreModeWorker;

import intents.IntentHolder;

/**
 * An in-store mode notification receiver
 */

public class InStoreModeNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = app.common2.AppHelper.TAG;
        // The intent is kept in a static field so the worker can read it later.
        IntentHolder.intent = intent;
        WorkManager workMgr = WorkManager.getInstance(context);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InStoreModeWorker.class).build();
        // Because of REPLACE under one unique name, a new broadcast cancels any pending or running
        // worker of this name and enqueues this one.
        workMgr.enqueueUniqueWork("IN_STORE_MODE_WORKER_TAG", ExistingWorkPolicy.REPLACE, request);
    }
}
