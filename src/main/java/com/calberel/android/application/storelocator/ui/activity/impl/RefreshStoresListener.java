/*
 * Reruns the store search on each click. The term is read from the activity at click time, so
 * edits made after construction are used.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class RefreshStoresListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public RefreshStoresListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoreLocatorActivity storeActivity = this.activity;
        storeActivity.searchStores(storeActivity.searchTerm);
    }
}
