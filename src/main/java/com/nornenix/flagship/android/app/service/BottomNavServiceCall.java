/*
 * Runs a sticky service that hands two response callbacks to ShopSessionManager.attach and turns
 * any failure they report into a local ShopBasketCheckout broadcast. The work happens in
 * onStartCommand, while onHandleIntent stays empty, and successful basket and guest identity
 * responses are ignored.
 */
package com.nornenix.flagship.android.app.service;

import android.app.Service;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopSessionManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;
import com.nornenix.flagship.android.app.ui.shop.callback.ResponseCallback;
import com.calberel.android.application.common.Constants;
import com.calberel.android.cui.service.BaseIntentService;

/**
 * Service to update cart value
 */
public class BottomNavServiceCall extends BaseIntentService {
    private static final String TAG = BottomNavServiceCall.class.getSimpleName();

    public BottomNavServiceCall() {
        super(TAG);
    }

    @Override protected void onHandleIntent(@Nullable Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Does not call super, so whatever the base class does on start is skipped; it leaves the
     * foreground state and removes its notification, and each start calls attach again with the
     * same callback objects.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        stopForeground(true);
        ShopSessionManager.attach(this, basketCallback, guestIdentityCallback);
        // START_STICKY asks the system to recreate the service if its process is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getNotificationId() {
        return Constants.StartForegroundIdentifier.BOTTOM_NAVBAR_CART_COUNT_UPDATE.getValue();
    }

    /**
     * Broadcasts the basket checkout result locally.
     */
    private void sendBasketBroadcast(String value) {
        // Receivers must register for this exact action with LocalBroadcastManager, and the
        // broadcast stays inside the app process.
        Intent intent = new Intent("ShopBasketCheckout");
        // Both failure paths send the same fixed result code, so receivers can tell them apart
        // only by the resultValue text.
        intent.putExtra("resultCode", -1);
        intent.putExtra("resultValue", value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Public fields built at construction, so they exist before onStartCommand passes them to
     * attach.
     */
    public ResponseCallback<BasketResponse> basketCallback =
            new ResponseCallback<BasketResponse>() {
                @Override public void onSuccess(BasketResponse basketResponse) {

                }

                @Override public void onFailure(String response) {
                    sendBasketBroadcast(response);
                }
            };

    public ResponseCallback<GuestIdentityResponse> guestIdentityCallback =
            new ResponseCallback<GuestIdentityResponse>() {
                @Override public void onSuccess(GuestIdentityResponse guestIdentityResponse) {

                }

                @Override public void onFailure(String response) {
                    sendBasketBroadcast(response);
                }
            };
}
