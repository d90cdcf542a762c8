/*
 * Runs work for a RebuyHomeFragment, chosen by type. Type 0 only notifies the fragment that its
 * data changed. Any other type restores cached favourites and then updates the loader and the
 * no-favourite layout.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

public final class UiRunnable implements Runnable {

    public final int type;
    public final RebuyHomeFragment fragment;


    public UiRunnable(RebuyHomeFragment fragment, int paramInt) {
        this.type = paramInt;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.fragment.notifyDataChanged();
                return;
            default:
                if(this.fragment.viewModel.isRebuyFavouriteEnabled()) {
                    try {
                        // Reset to an empty list first, so it does not keep the previous value
                        // when reading or parsing throws.
                        fragment.cachedFavourites = new ArrayList();
                        // requireNonNull throws when the fragment has no context; the catch block
                        // then logs the error and shows the no-favourite layout.
                        String favItem = PreferenceStore.readString(Objects.requireNonNull(fragment.getContext()), "FavItem");
                        // The anonymous TypeToken subclass keeps the element type, so Gson builds
                        // LocalFavouriteCacheItems objects rather than maps.
                        TypeToken<ArrayList<LocalFavouriteCacheItems>> mFavItemCacheToken = new TypeToken<ArrayList<LocalFavouriteCacheItems>>() {
                        };
                        fragment.cachedFavourites = new Gson().fromJson(favItem, mFavItemCacheToken.getType());
                        this.fragment.applyFavourites(this.fragment.cachedFavourites);
                    } catch (Exception e) {
                        StoreUtils.logErrorMessage(e,e.getMessage());
                        this.fragment.hideShowNoFavouriteLayout(true);
                    }
                }
                // Runs whether favourites are disabled, applied or failed.
                fragment.hideLoader();
                // XOR with true negates the value, so the no-favourite layout shows exactly when
                // shouldShowRebuy() is false. This always overrides the hideShowNoFavouriteLayout(true) set in
                // the catch block.
                this.fragment.hideShowNoFavouriteLayout(this.fragment.shouldShowRebuy() ^ true);
                break;
        }
    }
}
