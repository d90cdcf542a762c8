/*
 * Deletes a recent search shown as a suggestion when its delete control is tapped. It tracks a
 * delete event, then removes the suggestion's text from the recent search store. It then removes
 * the entry at the same index from the fragment's recent searches and from the adapter's
 * suggestions, and refreshes the adapter. Any exception during the deletion is caught and the rest
 * is skipped.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchSuggestions;
import com.calberel.android.application.utils.TrackingUtils;

import app.common2.AppHelper;
import database.RecentSearchStore;

public final class SuggestionDeleteClickListener implements View.OnClickListener {

    public final ShopSearchHitsAdapter owner;
    public final int position;
    public final ShopSearchSuggestions suggestion;

    public SuggestionDeleteClickListener(ShopSearchHitsAdapter shopSearchHitsAdapter, ShopSearchSuggestions shopSearchSuggestions, int i) {
        this.owner = shopSearchHitsAdapter;
        this.suggestion = shopSearchSuggestions;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ShopSearchSuggestions shopSearchSuggestions = this.suggestion;
        int i = this.position;
        FragmentActivity activity = this.owner.activity;
        String s = activity.getString(R.string.bootsOmnitureShopSearchDelete);
        activity.getApplication();
        String searchKey = AppHelper.defaultText;
        // The event is tracked before the try block, so it is sent even when the deletion fails.
        TrackingUtils.trackEvent(s, null, null, null);
        try {
            RecentSearchStore instance = RecentSearchStore.getInstance(activity);
            String suggestion = shopSearchSuggestions.getText();
            instance.getClass();
            RecentSearchStore.deleteByTerm(suggestion);
            ShopSearchWidgetFragment fragment = this.owner.fragment;
            shopSearchSuggestions.getText();
            // Both lists are cut at the same index, so they must line up item for item. If the
            // index is out of range for either one, the exception is caught and the later steps do
            // not run.
            fragment.recentSearches.remove(i);
            this.owner.suggestions.remove(i);
            // A full refresh is needed because every later row moves down by one.
            this.owner.notifyDataSetChanged();
        } catch (Exception e) {
            "SearchResultAdaptor ".concat(e.toString());
        }
    }
}
