package com.calberel.android.application.offers.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;
import badges.MyCardBadgeEvent;

public class OffersWorker extends Worker {

    public OffersWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // The my card badge is 0 (shown) when at least one offer is stored, and 4 (hidden)
        // otherwise, including when the count is zero or negative.
        AppHelper.postEvent(new MyCardBadgeEvent(SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4));
        // Success is returned in both cases, so WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }
}
