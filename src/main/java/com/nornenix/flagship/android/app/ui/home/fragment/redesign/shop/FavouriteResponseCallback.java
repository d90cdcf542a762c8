/*
 * Applies the result of a favourites request to a RebuyHomeFragment by writing straight into its
 * public shopItems and cachedFavourites fields and then calling notifyDataChanged. On success,
 * every shop item is first reset to not-favourite, items whose object ID matches a returned
 * product ID are marked, and a new cache list is built and saved. On a 404 error, favourites are
 * treated as empty and an empty list is saved. On any error, the fragment is refreshed only while
 * it still has an activity.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.calberel.android.application.model.PreferenceStore;

import callback.BasketCallback;

import app.favourites.FavouriteCacheHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps the fragment it updates; the checks below test only for an activity or a context, not for
 * a view.
 */
public final class FavouriteResponseCallback implements BasketCallback {
    public final RebuyHomeFragment fragment;

    public FavouriteResponseCallback(RebuyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int error, String message) {
        RebuyHomeFragment f = fragment;
        // Returning early when the fragment is detached keeps a null activity away from
        // PreferenceStore, so no refresh happens in that case.
        if (f.getActivity() == null) {
            return;
        }
        f.notifyDataChanged();
        // A 404 clears the GETFAVOURITE_REQUIRED flag and replaces the in-memory and saved cache
        // with an empty list. Other error codes leave the cache untouched.
        if (error == 404) {
            PreferenceStore.putBoolean(f.getActivity(), "GETFAVOURITE_REQUIRED", false);
            f.cachedFavourites = new ArrayList<>();
            FavouriteCacheHelper.saveFavItems(f.getContext(), f.cachedFavourites);
        }
    }

    @Override
    public final void onSuccess(Serializable result) {
        RebuyHomeFragment f = fragment;
        GetFavouriteResponse response = (GetFavouriteResponse) result;
        // The refetch flag is cleared even when the response body is null.
        if (f.getActivity() != null) {
            PreferenceStore.putBoolean(f.getActivity(), "GETFAVOURITE_REQUIRED", false);
        }
        if (response == null) {
            f.notifyDataChanged();
            return;
        }
        // Resetting every item first means an item missing from the new response loses its
        // favourite mark.
        for (int s = 0; s < f.shopItems.size(); s++) {
            ((ShopSearchHits) f.shopItems.get(s)).setFavourite(Boolean.FALSE);
        }
        if (response.getItems() != null) {
            f.cachedFavourites = new ArrayList<>();
            // Each returned product ID is compared, ignoring case, with every shop item's object
            // ID. For example, 3 favourites and 10 items give 30 comparisons, and a product ID
            // that matches two items marks both.
            for (int i = 0; i < response.getItems().size(); i++) {
                for (int j = 0; j < f.shopItems.size(); j++) {
                    if (response.getItems().get(i).getProductID() != null &&
                            response.getItems().get(i).getProductID()
                                    .equalsIgnoreCase(((ShopSearchHits) f.shopItems.get(j)).getObjectId())) {
                        ((ShopSearchHits) f.shopItems.get(j)).setFavourite(Boolean.TRUE);
                        if (response.getItems().get(i).getGiftListItemID() != null
                                && !TextUtils.isEmpty
                                (response.getItems().get(i).getGiftListItemID())) {
                            ((ShopSearchHits) f.shopItems.get(j)).setGiftListItemID(
                                    response.getItems().get(i)
                                            .getGiftListItemID());
                        }
                    }
                    // The response-level external identifier goes onto every shop item, matched or
                    // not, and is written again once for each favourite.
                    if (response.getExternalIdentifier() != null && !TextUtils.isEmpty(response.getExternalIdentifier())) {
                        ((ShopSearchHits) f.shopItems.get(j)).setExternalIdentifier(response.getExternalIdentifier());
                    }
                }
                // One cache entry is added for each returned favourite, including favourites that
                // match no shop item.
                ArrayList favourites = f.cachedFavourites;
                LocalFavouriteCacheItems cacheItem = new LocalFavouriteCacheItems();
                cacheItem.setProductID(response.getItems().get(i).getProductID());
                cacheItem.setPartNumber(response.getItems().get(i).getPartNumber());
                cacheItem.setExternalIdentifier(response.getExternalIdentifier());
                cacheItem.setGiftListItemID(response.getItems().get(i)
                        .getGiftListItemID());
                cacheItem.setItemCreatedTime(response.getItems().get(i)
                        .getItemCreatedTime());
                cacheItem.setItemLastUpdate(response.getItems().get(i)
                        .getItemLastUpdate());
                favourites.add(cacheItem);
                f.cachedFavourites = favourites;
            }
            if (f.getContext() != null) {
                FavouriteCacheHelper.saveFavItems(f.getContext(), f.cachedFavourites);
            }
        } else if (response.getExternalIdentifier() != null && !TextUtils.isEmpty(response.getExternalIdentifier())) {
            for (int j = 0; j < f.shopItems.size(); j++) {
                ((ShopSearchHits) f.shopItems.get(j)).setExternalIdentifier(response.getExternalIdentifier());
            }
        }
        // Stored under the key FavExtternalIdentifier, which RebuyHomeFragment.applyFavourites
        // reads back for every item.
        if (f.getActivity() != null && response.getExternalIdentifier() != null && !TextUtils.isEmpty(response.getExternalIdentifier())) {
            PreferenceStore.putString(f.getActivity(), "FavExtternalIdentifier", response.getExternalIdentifier());
        }
        f.notifyDataChanged();
    }
}
