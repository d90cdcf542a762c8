/*
 * Cancelled and finished camera animations are handled the same way. When online, the stores are
 * searched again with the current term, and when offline, the search controls are shown instead.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import app.common2.AppHelper;
import com.google.android.gms.maps.GoogleMap;

/**
 * Reloads the stores when the camera animation ends, or shows the
 * search controls when there is no network connection.
 */
public final class MapIdleCallback implements GoogleMap.CancelableCallback {
    public final StoreLocatorActivity activity;

    public MapIdleCallback(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        StoreLocatorActivity storeActivity = this.activity;
        // A cancelled animation also triggers the reload, so an interrupted camera move still
        // refreshes the results.
        if (AppHelper.isNetworkConnected(storeActivity)) {
            storeActivity.searchStores(storeActivity.searchTerm);
        } else {
            storeActivity.showSearchControls();
        }
    }

    @Override
    public final void onFinish() {
        StoreLocatorActivity storeActivity = this.activity;
        if (AppHelper.isNetworkConnected(storeActivity)) {
            storeActivity.searchStores(storeActivity.searchTerm);
        } else {
            storeActivity.showSearchControls();
        }
    }
}
