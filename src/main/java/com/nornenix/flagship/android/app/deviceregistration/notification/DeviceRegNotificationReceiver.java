package com.nornenix.flagship.android.app.deviceregistration.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nornenix.flagship.android.app.deviceregistration.worker.DeviceRegWorker;

public class DeviceRegNotificationReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The broadcast's two flags travel in the work request's input data, which WorkManager keeps
    // with the work, so a restarted process runs it with the same flags.
    Data input = new Data.Builder()
        .putBoolean("device_notification_flag_key", intent.getBooleanExtra("device_notification_flag_key", true))
        .putBoolean("device_force_update_key", intent.getBooleanExtra("device_force_update_key", false))
        .build();
    OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(DeviceRegWorker.class).setInputData(input).build();
    // REPLACE means a newer broadcast cancels any unfinished work queued under this name.
    WorkManager.getInstance(context).enqueueUniqueWork("DEVICE_REG_WORKER_TAG", ExistingWorkPolicy.REPLACE, work);
  }
}
