/*
 * Deletes one recent search when its delete control is tapped. It first tracks a delete event. It
 * then removes the term from the recent search store, removes the entry from the adapter's list
 * and refreshes the adapter.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Activity;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.calberel.android.application.utils.TrackingUtils;

import database.RecentSearchStore;

public final class RecentSearchDeleteListener implements View.OnClickListener {

    public final ShopOldSearchAdapter holder;
    public final int position;

    public RecentSearchDeleteListener(ShopOldSearchAdapter shopOldSearchAdapter, int i) {
        this.holder = shopOldSearchAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The position is fixed when the listener is built. If the list has since shrunk,
        // items.get throws, and the catch below swallows the error, so nothing is deleted or
        // refreshed.
        int i = this.position;
        ShopOldSearchAdapter searchAdapter = this.holder;
        String s = searchAdapter.activity.getString(R.string.bootsOmnitureShopSearchDelete);
        searchAdapter.activity.getApplication();
        // The tracking call happens before the try block, so the event is sent even if the
        // deletion then fails.
        TrackingUtils.trackEvent(s, null, null, null);
        try {
            Activity activity = searchAdapter.activity;
            RecentSearchStore instance = RecentSearchStore.getInstance(activity);
            ShopSearchResultObject shopSearchResultObject = searchAdapter.items.get(i);
            instance.getClass();
            // The stored term is deleted before the list entry is removed. The list entry and the
            // refresh are skipped if the store call throws.
            RecentSearchStore.deleteByTerm(shopSearchResultObject.getTerm());
            searchAdapter.items.remove(i);
            searchAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.toString();
        }
    }
}
