/*
 * Runs as background work that fetches the stores near the latitude and longitude in its input and
 * hands them to in-app listeners by broadcast. doWork builds the request and sets every returned
 * store's type to 0. It then saves the list and sends the nearest-store action when in-store mode
 * is on, or sends the shop action when the caller set isFromShop. Every path reports success, so
 * WorkManager never retries a failed fetch.
 */
package com.calberel.android.application.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.chatbot.ShopConfig;
import app.common2.AppHelper;
import app.context.CookieHelper;
import app.storelocator2.StoreListFetcher;

import com.nornenix.flagship.android.app.model.StoreNumberStorage;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.storelocator.platform.network.request.StoreListRequest;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;

import java.util.ArrayList;

/**
 * Looks up stores near the location in the work's input data and broadcasts the result inside
 * the app.
 */
public class InStoreModeWorker extends Worker {
    public InStoreModeWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        new ArrayList();
    }

    /**
     * Setting the package limits delivery to this app's own receivers. The list travels as a
     * Serializable extra, with isForPrivilegedStore always false.
     */
    public final void broadcastStoreList(StoreList storeList, String actionAda) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(actionAda);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForPrivilegedStore", false);
        bundle.putSerializable("nearest_stores", storeList);
        broadcastIntent.putExtras(bundle);
        broadcastIntent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        StoreList storeList;
        // The coordinates come from the work's input data; with no network nothing is fetched.
        Data input = getInputData();
        if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            // Missing keys give null strings, which go into the request unchanged.
            String lati = input.getString("LATITUDE");
            String longi = input.getString("LONGITUDE");
            try {
                // clearStoreList runs before the fetch, so whatever it removes stays removed if
                // the fetch fails or returns no stores.
                StoreNumberStorage.clearStoreList(CookieHelper.application);
                StoreListRequest request = new StoreListRequest(lati, longi, "", AppHelper.getAppVersionName(CookieHelper.application), null);
                storeList = StoreListFetcher.fetchStoreList(getApplicationContext(), request);
                if (storeList != null && storeList.getStoreInfoList() != null && !storeList.getStoreInfoList().isEmpty()) {
                    for (int i = 0; i < storeList.getStoreInfoList().size(); i++) {
                        storeList.getStoreInfoList().get(i).setIsmStoreType(0);
                    }
                    // In-store mode takes precedence: the list is saved and the nearest-store
                    // action is sent even when isFromShop is also set.
                    if (ShopConfig.isInstoreModeEnabled()) {
                        StoreNumberStorage.saveStores(CookieHelper.application, storeList.getStoreInfoList());
                        broadcastStoreList(storeList, "com.nornenix.NEAREST_STORE_NOTIFY_LISTNER");
                    } else if (input.getBoolean("isFromShop", false)) {
                        broadcastStoreList(storeList, "com.nornenix.SHOP_NEAREST_STORE_NOTIFY_LISTNER");
                    }
                } else if (input.getBoolean("isFromShop", false)) {
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("com.nornenix.SHOP_NEAREST_STORE_NOTIFY_LISTNER");
                    broadcastIntent.setPackage(getApplicationContext().getPackageName());
                    getApplicationContext().sendBroadcast(broadcastIntent);
                }
            } catch (Exception ex) {
                // Failures are only logged, and the result below is still success.
                StoreUtils.logErrorMessage(ex, "InStoreModeWorker");
            }
            return ListenableWorker.Result.success();
        }
        return ListenableWorker.Result.success();
    }
}
