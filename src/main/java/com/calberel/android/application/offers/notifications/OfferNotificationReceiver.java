package com.calberel.android.application.offers.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calberel.android.application.offers.worker.OffersWorker;

/**
 * The offer notice that the card, offers summary and bottom navigation screens send
 * (LaunchIntentManager.sendOfferNotification): one background run of OffersWorker, which posts the
 * my card dot for the stored offer count.
 */
public class OfferNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkManager.getInstance(context).enqueueUniqueWork("OFFERS_WORKER_TAG", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(OffersWorker.class).build());
    }
}
