/*
 * Responds to any broadcast it receives by scheduling one run of EncryptionWorker through
 * WorkManager under a fixed unique work name.
 */
package com.nornenix.flagship.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.common2.AppHelper;
import settings.AppSettings;

import com.nornenix.flagship.android.app.worker.EncryptionWorker;

public class EncryptionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = AppHelper.defaultText;
        int mode = AppSettings.mode;
        // With REPLACE under the unique name "ENCRYPTION_WORKER_TAG", a new broadcast cancels any
        // pending or running work of that name and enqueues a fresh request, so repeated
        // broadcasts do not stack up runs.
        WorkManager.getInstance(context).enqueueUniqueWork("ENCRYPTION_WORKER_TAG", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(EncryptionWorker.class).build());
    }
}
