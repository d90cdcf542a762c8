package com.calberel.android.application.offers.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;
import work.WorkState;

public class OffersWorker extends Worker {

    public final WorkState workProgressEvent = new WorkState();

    public OffersWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // The status is 0 when at least one offer is stored, and 4 otherwise, including when the
        // count is zero or negative.
        WorkState workState = workProgressEvent;
        workState.status = SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4;
        AppHelper.postEvent(workState);
        // Success is returned in both cases, so WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }
}
