package com.calberel.android.application.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calberel.android.application.worker.InStoreModeWorker;

/**
 * An in-store mode notification receiver
 */

public class InStoreModeNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = app.common2.AppHelper.TAG;
        // The broadcast's location travels in the work request's input data, which WorkManager
        // keeps with the work, so a restarted process runs it with the same location.
        Data input = new Data.Builder()
                .putString("LATITUDE", intent.getStringExtra("LATITUDE"))
                .putString("LONGITUDE", intent.getStringExtra("LONGITUDE"))
                .putBoolean("isFromShop", intent.getBooleanExtra("isFromShop", false))
                .build();
        WorkManager workMgr = WorkManager.getInstance(context);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InStoreModeWorker.class).setInputData(input).build();
        // Because of REPLACE under one unique name, a new broadcast cancels any pending or running
        // worker of this name and enqueues this one.
        workMgr.enqueueUniqueWork("IN_STORE_MODE_WORKER_TAG", ExistingWorkPolicy.REPLACE, request);
    }
}
