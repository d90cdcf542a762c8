/*
 * Fetches stores near a latitude and longitude carried in an intent and broadcasts the result.
 * onStart records each start id in a shared list. onHandleIntent takes one id off that list and
 * skips its work while later requests are still pending, so a burst of requests leads to a single
 * fetch. When in-store mode is on, it initializes StoreCache, builds a request, fetches the list
 * and sets each store's ISM type to 0. It then either caches the stores and broadcasts them, or
 * broadcasts them for shop callers. Shop callers also get an extra-less broadcast when no stores
 * come back or the fetch throws.
 */
package com.calberel.android.application.instoremode.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calberel.android.application.common.AppUtils;
import com.calberel.android.application.common.Constants;
import com.calberel.android.application.storelocator.data.StoreCache;
import com.calberel.android.application.storelocator.data.StoreListFetcher;
import com.calberel.android.application.storelocator.platform.network.request.StoreListRequest;
import com.calberel.android.application.storelocator.platform.network.response.Store;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.cui.service.BaseIntentService;

import java.util.ArrayList;
import java.util.List;

public class InstoreIntentService extends BaseIntentService {
	/**
	 * Holds the ids of start requests that have not been handled yet.
	 */
	private List<Integer> startIds = new ArrayList<Integer>();

	public InstoreIntentService() {
		super("InstoreIntentService");
	}

	/**
	 * Points the caller's intent, which is changed in place, at this class and starts it through
	 * the base-class helper.
	 */
	public static void enqueue(Context context, Intent intent) {
		intent.setClassName(context, InstoreIntentService.class.getName());
		BaseIntentService.startServiceCompat(context, intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		synchronized (this.startIds) {
			this.startIds.add(Integer.valueOf(startId));
		}
		// The id is recorded before super.onStart is called, so it is in the list before this
		// intent can be passed on for handling.
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		synchronized (this.startIds) {
			this.startIds.clear();
		}
	}

	protected void onHandleIntent(Intent intent) {
		// Skip work while a later start request is pending
		synchronized (this.startIds) {
			// Example: three starts give [1,2,3]. Handling the first removes 1, leaves [2,3] and
			// returns, and the second does the same. The third empties the list and goes on, so
			// only the newest request fetches.
			if (!this.startIds.isEmpty()) {
				this.startIds.remove(0);
			}
			if (!this.startIds.isEmpty()) {
				return;
			}
		}
		// If in-store mode is off, the intent is null or it has no extras, nothing is broadcast,
		// not even to shop callers.
		if ((AppUtils.isInStoreModeEnabled(getApplication())) && (intent != null)) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Coordinates are passed on as strings, unparsed; a missing key yields null.
				String latitude = bundle.getString("LATITUDE");
				String longitude = bundle.getString("LONGITUDE");
				try {
					StoreCache.initialize(getApplication());
					StoreListRequest storeListRequest = new StoreListRequest(latitude, longitude, "",
							AppUtils.getStoreFilter(getApplication()), null);
					StoreList storeList = StoreListFetcher.fetchStoreList(getApplicationContext(), storeListRequest);
					if ((storeList != null) && (storeList.getStoreInfoList() != null) && (!storeList.getStoreInfoList().isEmpty())) {
						// Each fetched store gets ISM type 0 before it is cached or broadcast.
						for (int i = 0; i < storeList.getStoreInfoList().size(); i++) {
							((Store) storeList.getStoreInfoList().get(i)).setIsmStoreType(0);
						}
						// Caching takes priority: when it is enabled, stores go out only on the
						// nearest-store action, and shop callers get no shop broadcast on this
						// path.
						if (AppUtils.shouldCacheNearestStores(getApplicationContext())) {
							StoreCache.saveStores(getApplication(), storeList.getStoreInfoList());
							broadcastStores(storeList, "com.nornenix.NEAREST_STORE_NOTIFY_LISTNER");
						} else if (intent.getBooleanExtra("isFromShop", false)) {
							broadcastStores(storeList, "com.nornenix.SHOP_NEAREST_STORE_NOTIFY_LISTNER");
						}
					} else if (intent.getBooleanExtra("isFromShop", false)) {
						Intent noStoresIntent = new Intent();
						noStoresIntent.setAction("com.nornenix.SHOP_NEAREST_STORE_NOTIFY_LISTNER");
						sendBroadcast(noStoresIntent);
					}
				} catch (Exception localException) {
					// Any exception from the cache setup or the fetch is logged, and shop callers
					// get the same extra-less broadcast as for an empty result.
					AppUtils.logException(localException, TAG);
					if (intent.getBooleanExtra("isFromShop", false)) {
						Intent failedIntent = new Intent();
						failedIntent.setAction("com.nornenix.SHOP_NEAREST_STORE_NOTIFY_LISTNER");
						sendBroadcast(failedIntent);
					}
				}
			}
		}
	}

	/**
	 * Sends the whole StoreList as a Serializable under nearest_stores, with isForPrivilegedStore
	 * set to false.
	 */
	private void broadcastStores(StoreList storeList, String action) {
		Intent localIntent = new Intent();
		localIntent.setAction(action);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isForPrivilegedStore", false);
		bundle.putSerializable("nearest_stores", storeList);
		localIntent.putExtras(bundle);
		sendBroadcast(localIntent);
	}

	public final int getNotificationId() {
		return Constants.StartForegroundIdentifier.IN_STORE_NOTIFICATION_ID.getValue();
	}

	private static final String TAG = "InstoreIntentService";
}
