/*
 * On each broadcast, stores the intent in the static IntentHolder and enqueues one
 * GPSLocationWorker as unique work named GPS_WORKER_TAG; REPLACE cancels any unfinished work of
 * that name, so repeated broadcasts leave one queued.
 */
package com.calberel.android.cui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calberel.android.cui.worker.GPSLocationWorker;

import intents.IntentHolder;

public final class LocationNotificationReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    IntentHolder.intent = intent;
    WorkManager.getInstance(context).enqueueUniqueWork("GPS_WORKER_TAG", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(GPSLocationWorker.class).build());
  }
}
