/*
 * Background task that brings the favourites cache in preferences into line with static lists left
 * on ShopSearchListActivity. Ids in savedSearchList are removed from the cached home-page
 * favourites, which are then saved again and synced to the native cache. A non-empty
 * savedFavouriteList wipes both caches instead. Each list is set to null once handled, so a later
 * run does not repeat the work.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Application;
import android.os.AsyncTask;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.model.PreferenceStore;
import app.favourites.FavouriteCacheHelper;
import app.context.CookieHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FavouriteCacheCleanupTask extends AsyncTask<Void, Void, Void> {

    @Override
    public Void doInBackground(Void... voids) {
        ArrayList removedIds = ShopSearchListActivity.savedSearchList;
        if (removedIds != null && !removedIds.isEmpty()) {
            String cachedFavourites = PreferenceStore.getString(CookieHelper.application, "home_page_favourite_cache");
            ArrayList favouriteList;
            // With no stored cache there is nothing to rewrite, but savedSearchList is still
            // cleared below, so those removals are dropped.
            if (cachedFavourites == null) {
                favouriteList = null;
            } else {
                Type type = TypeToken.getParameterized(ArrayList.class, ShopSearchHits.class).getType();
                favouriteList = (ArrayList) new Gson().fromJson(cachedFavourites, type);
            }
            if (favouriteList != null) {
                for (String productId : (ArrayList<String>) ShopSearchListActivity.savedSearchList) {
                    // Each saved id becomes a removeIf predicate built by OrderItemFilter with
                    // mode 1; for n ids the cached list is walked n times.
                    favouriteList.removeIf(new OrderItemFilter(productId, 1));
                }
                PreferenceStore.putString(CookieHelper.application, "home_page_favourite_cache", new Gson().toJson(favouriteList));
                FavouriteCacheHelper.syncNativeFavouriteCache(CookieHelper.application, favouriteList);
            }
            ShopSearchListActivity.savedSearchList = null;
        }
        // This runs after the removal step, so when both lists are set, the cache rewritten above
        // is cleared anyway.
        ArrayList favourites = ShopSearchListActivity.savedFavouriteList;
        if (favourites != null && !favourites.isEmpty()) {
            Application application = CookieHelper.application;
            PreferenceStore.putString(application, "home_page_favourite_cache", null);
            PreferenceStore.putString(application, "native_fav_cache", null);
            ShopSearchListActivity.savedFavouriteList = null;
        }
        return null;
    }
}
