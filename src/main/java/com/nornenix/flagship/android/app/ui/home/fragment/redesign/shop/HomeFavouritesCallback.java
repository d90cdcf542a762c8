package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import com.calberel.android.application.model.PreferenceStore;
import com.google.gson.Gson;
import com.nornenix.flagship.android.app.ui.shop.model.Item;
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import java.io.Serializable;
import java.util.ArrayList;

import callback.BasketCallback;

/**
 * The home favourites widget's fetch of the native favourites (loadFavourites): the products are
 * kept as the widget's cache and shown, an empty list or a failure shows the empty state. Nothing
 * is done once the widget has left its activity.
 */
public final class HomeFavouritesCallback implements BasketCallback {
    public final ShopFavouritesFragment fragment;

    public HomeFavouritesCallback(ShopFavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Serializable response) {
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        NativeFavouriteListResponse favourites = (NativeFavouriteListResponse) response;
        ArrayList<ShopSearchHits> hits = new ArrayList<>();
        if (favourites != null && favourites.getItems() != null) {
            for (Item item : favourites.getItems()) {
                if (item.getItemDetails() != null) {
                    hits.add(item.getItemDetails());
                }
            }
        }
        // The widget reads its favourites back from this cache (FavouriteViewModel.getFavourites).
        PreferenceStore.putString(fragment.getActivity(), "home_page_favourite_cache", new Gson().toJson(hits));
        if (hits.isEmpty()) {
            fragment.showEmptyState();
        } else {
            fragment.handlePendingAction();
            fragment.showItems(hits);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.showEmptyState();
        }
    }
}
