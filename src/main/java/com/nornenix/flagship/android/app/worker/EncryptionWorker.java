/*
 * A worker that runs the database encryption migration on WorkManager's background thread and then
 * reports success.
 */
package com.nornenix.flagship.android.app.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.util2.AppUtils;

import app.context.CookieHelper;

public class EncryptionWorker extends Worker {

    public EncryptionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // Passes the application held statically by CookieHelper, not the worker's own context.
        // Success is returned whenever this call returns without throwing.
        AppUtils.migrateDatabaseEncryption(CookieHelper.application);
        return ListenableWorker.Result.success();
    }
}
