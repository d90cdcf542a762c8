/*
 * Keeps favourite products in PreferenceStore as Gson JSON under three keys: "FavItem" for
 * LocalFavouriteCacheItems, "home_page_favourite_cache" for home-page ShopSearchHits, and
 * "native_fav_cache" for a NativeFavouriteListResponse. Each change loads the stored list, edits
 * it in memory and writes the whole list back, so the last write wins. Removing a home favourite
 * also trims the native cache to the hits that remain.
 */
package app.favourites;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.json.JsonHelper;

import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.Item;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderItemPredicate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import app.context.CookieHelper;
import app.common2.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class FavouriteCacheHelper {

    /**
     * Records the hit at index i with its parent part number and the response's unique ID. It
     * appends the record to the caller's list and saves that entire list, so the list must already
     * hold every stored item or those items are lost.
     */
    public static void addFavourite(FragmentActivity fragmentActivity, int i, FavouriteResponse favouriteResponse, List<ShopSearchHits> list, ArrayList<LocalFavouriteCacheItems> list2) {
        String parentPartNumber = ShopUtils.getParentPartNumber(list.get(i).getParent());
        LocalFavouriteCacheItems localFavouriteCacheItems = new LocalFavouriteCacheItems();
        localFavouriteCacheItems.setProductID(list.get(i).getObjectId());
        localFavouriteCacheItems.setPartNumber(parentPartNumber);
        localFavouriteCacheItems.setExternalIdentifier(favouriteResponse.getUniqueID());
        list2.add(localFavouriteCacheItems);
        saveFavItems(fragmentActivity, list2);
    }

    public static void addToHomeFavouriteCache(FragmentActivity fragmentActivity, int i, FavouriteResponse favouriteResponse, List<ShopSearchHits> list) {
        // homeCache is the list that gets edited and saved. cachedHits is a separate copy read
        // only for the duplicate check.
        ArrayList<ShopSearchHits> homeCache = loadHomeFavouriteCache(fragmentActivity);
        if (homeCache == null) {
            homeCache = new ArrayList<>();
        }
        ShopSearchHits shopSearchHits = list.get(i);
        ArrayList<ShopSearchHits> cachedHits = loadHomeFavouriteCache(fragmentActivity);
        Boolean alreadyCached = Boolean.FALSE;
        // Duplicates are found by non-empty object IDs only, so a hit with no object ID is never
        // treated as already cached.
        if (cachedHits != null && !cachedHits.isEmpty()) {
            int i2 = 0;
            while (true) {
                if (i2 >= cachedHits.size()) {
                    break;
                }
                if (!TextUtils.isEmpty(shopSearchHits.getObjectId()) && !TextUtils.isEmpty(cachedHits.get(i2).getObjectId()) && shopSearchHits.getObjectId().equals(cachedHits.get(i2).getObjectId())) {
                    alreadyCached = Boolean.TRUE;
                    break;
                }
                i2++;
            }
        }
        if (!alreadyCached) {
            loadHomeFavouriteCache(fragmentActivity);
            // With [A, B] cached, a matching hit C goes to the front, giving [C, A, B]. With [A]
            // or an empty cache it is appended, giving [A, C] or [C].
            if (favouriteResponse.getUniqueID() != null && !TextUtils.isEmpty(favouriteResponse.getUniqueID()) && list.get(i).getExternalIdentifier() != null && !TextUtils.isEmpty(list.get(i).getExternalIdentifier()) && list.get(i).getExternalIdentifier().equals(favouriteResponse.getUniqueID())) {
                if (homeCache.size() > 1) {
                    homeCache.add(0, list.get(i));
                } else {
                    homeCache.add(list.get(i));
                }
                for (int i3 = 0; i3 < homeCache.size(); i3++) {
                    homeCache.get(i3).setFavourite(Boolean.TRUE);
                    // This repeats the outer check, so it holds at index 0. Only the new hit
                    // gets a timestamp before the loop stops.
                    if (favouriteResponse.getUniqueID() != null && !TextUtils.isEmpty(favouriteResponse.getUniqueID()) && list.get(i).getExternalIdentifier() != null && !TextUtils.isEmpty(list.get(i).getExternalIdentifier()) && list.get(i).getExternalIdentifier().equals(favouriteResponse.getUniqueID())) {
                        try {
                            // 'Z' here is a literal letter, not an offset, so the time is written
                            // in UTC.
                            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // The timestamp is set on the hit object already placed in homeCache,
                            // so it reaches the JSON written below.
                            list.get(i).setItemCreatedTime(utcFormat.format(new Date()));
                        } catch (Exception e) {
                            String simpleName = FavouriteCacheHelper.class.getSimpleName();
                            String logTag = AppHelper.logTag;
                            StoreUtils.logErrorMessage(e, simpleName);
                        }
                        homeCache.get(i3).setFavourite(Boolean.TRUE);
                        break;
                    }
                }
            }
        }
        // The cache is written back even when the hit was a duplicate or did not match. If nothing
        // was stored before, an empty list is saved.
        PreferenceStore.put(fragmentActivity, "home_page_favourite_cache", new Gson().toJson(homeCache));
    }

    /**
     * Returns null when nothing is stored yet. Unlike loadFavItems, a parse error is not caught
     * here.
     */
    public static ArrayList<ShopSearchHits> loadHomeFavouriteCache(ContextWrapper contextWrapper) {
        String str = PreferenceStore.get(contextWrapper, "home_page_favourite_cache");
        if (str == null) {
            return null;
        }
        return new Gson().fromJson(str, TypeToken.getParameterized(ArrayList.class, ShopSearchHits.class).getType());
    }

    /**
     * A missing, empty or unparsable entry each yield a new empty list, so callers never get null.
     */
    public static ArrayList<LocalFavouriteCacheItems> loadFavItems(FragmentActivity fragmentActivity) {
        try {
            if (TextUtils.isEmpty(PreferenceStore.get(fragmentActivity, "FavItem"))) {
                return new ArrayList<>();
            }
            return new Gson().fromJson(PreferenceStore.get(fragmentActivity, "FavItem"), TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Removes every cached hit the OrderItemPredicate accepts, saves the cache, then syncs the
     * native cache against the remaining hits. Nothing happens if no home cache is stored.
     */
    public static void removeFavourite(final ShopSearchHits shopSearchHits) {
        ArrayList<ShopSearchHits> homeCache = loadHomeFavouriteCache(CookieHelper.application);
        if (homeCache != null) {
            homeCache.removeIf(new OrderItemPredicate(shopSearchHits, 4));
            PreferenceStore.put(CookieHelper.application, "home_page_favourite_cache", new Gson().toJson(homeCache));
            syncNativeFavouriteCache(CookieHelper.application, homeCache);
        }
    }

    public static void saveFavItems(Context context, ArrayList<LocalFavouriteCacheItems> arrayList) {
        // Overwrites the whole stored list rather than merging with it.
        PreferenceStore.put(context, "FavItem", new Gson().toJson(arrayList));
    }

    // Keeps only the native favourites whose part number matches one of the given hits
    public static void syncNativeFavouriteCache(Context context, ArrayList<ShopSearchHits> arrayList) {
        NativeFavouriteListResponse nativeFavouriteListResponse = null;
        if (context != null) {
            nativeFavouriteListResponse = JsonHelper.fromJson(NativeFavouriteListResponse.class, PreferenceStore.get(context, "native_fav_cache"));
            if (nativeFavouriteListResponse != null && nativeFavouriteListResponse.getItems() != null) {
                ArrayList<Item> matchedItems = null;
                // Each hit is compared with every native item. An item whose part number equals
                // the base SKU of two hits is kept twice, and results follow hit order.
                for (ShopSearchHits shopSearchHits : arrayList) {
                    for (Item item : nativeFavouriteListResponse.getItems()) {
                        if (ShopUtils.getBaseSku(shopSearchHits.getParent().getPartNumber()).equals(item.getPartNumber())) {
                            if (matchedItems == null) {
                                matchedItems = new ArrayList<>();
                            }
                            matchedItems.add(item);
                        }
                    }
                }
                // When nothing matches, the items become null rather than an empty list.
                nativeFavouriteListResponse.setItems(matchedItems);
            }
        }
        if (context != null) {
            // This also writes when no native cache was stored; Gson then serialises the null
            // response as the JSON literal null.
            PreferenceStore.put(context, "native_fav_cache", new Gson().toJson(nativeFavouriteListResponse, NativeFavouriteListResponse.class));
        }
    }

}
