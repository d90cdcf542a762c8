/*
 * A WorkManager worker that reads three launch flags from the intent held statically in
 * IntentHolder. It then posts a DispatchRunnable that carries this worker to the main thread and
 * reports success straight away. The flags are public fields on the worker instance handed to that
 * runnable.
 */
package com.nornenix.flagship.android.app.worker;

import app.dispatch.TaggedDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable;

import app.offers.dispatch.DispatchHolder;

import intents.IntentHolder;

public class BottomNavWorker extends Worker {

    public boolean isBasketCallRequired = false;
    public boolean isLoginIdentitySuccess = false;
    public boolean continueShopping = false;

    public BottomNavWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // Resets the flags so that a run with no intent, or with an intent that has no extras,
        // leaves all three false.
        isBasketCallRequired = false;
        isLoginIdentitySuccess = false;
        continueShopping = false;

        Intent intent = IntentHolder.intent;

        if (intent != null && intent.getExtras() != null) {
            isBasketCallRequired = intent.getBooleanExtra("isBasketCallRequiredFromAppLaunch", false);
            isLoginIdentitySuccess = intent.getBooleanExtra("isLoginIdentitySuccess", false);
            continueShopping = intent.getBooleanExtra("continue_shopping", false);
        }

        // The runnable is posted, not run, so doWork returns success without waiting for the
        // main-thread work.
        new Handler(Looper.getMainLooper())
                .post(new DispatchRunnable(this, 23));

        return ListenableWorker.Result.success();
    }

    /**
     * Field initializers run during construction, so both holders receive this worker before
     * doWork is ever called.
     */
    public final DispatchHolder loginTask = new DispatchHolder(this, 26);

    public final TaggedDispatcher launchTask = new TaggedDispatcher(this, 29);
}
