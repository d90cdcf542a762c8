package com.nornenix.flagship.android.app.deviceregistration.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nornenix.flagship.android.app.deviceregistration.worker.DeviceRegWorker;

import app.intent.IntentHolder;

public class DeviceRegNotificationReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The intent is stored in a static field before enqueueing, because the work request carries
    // no input data.
    IntentHolder.intent = intent;
    OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(DeviceRegWorker.class).build();
    // REPLACE means a newer broadcast cancels any unfinished work queued under this name.
    WorkManager.getInstance(context).enqueueUniqueWork("DEVICE_REG_WORKER_TAG", ExistingWorkPolicy.REPLACE, work);
  }
}
