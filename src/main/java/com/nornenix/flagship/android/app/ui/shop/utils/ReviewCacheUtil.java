/*
 * Keeps a list of cache entries in one preference value, stored as the JSON of
 * ReviewCacheExpiryModel, so callers can record a key with its content type and time and later
 * check whether that key is present. setCacheExpiry trims the stored list through
 * addPreviousPrefValues and then appends the new entry last. The trim first drops the oldest entry
 * once the configured limit is reached, then drops entries older than the configured number of
 * days. Every read goes through getPrefValues and every write through setPrefValues, both on the
 * same preference key. Exceptions are caught inside each method, so callers never receive one.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.context.CookieHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReviewCacheUtil {

    /**
     * *
     * @return list
     */
    private static List<ReviewCacheExpiryModel.ReviewCache> addPreviousPrefValues() {
        List<ReviewCacheExpiryModel.ReviewCache> list = new ArrayList<>();
        // Runs before the expiry check and writes its own result, so each later read sees the
        // shortened list.
        checkCacheLimit();
        checkCacheExpiry();
        List<ReviewCacheExpiryModel.ReviewCache> tempList = getPrefValues();
        if (tempList.size() > 0) {
            list.addAll(tempList);
        }
        return list;
    }

    /**
     * *
     * Check expiry of Cache against the configured limit
     */
    public static void checkCacheExpiry() {
        try {
            // Reads the age limit in days from config. A missing or non-numeric value throws, the
            // catch below handles it, and nothing is written back.
            int expiryDays = Integer.parseInt(ShopUtils.lookupString("Shop","reviewCacheExpiry"));
            List<ReviewCacheExpiryModel.ReviewCache> tempList = getPrefValues();
            for (int i = 0; i < tempList.size(); i++) {
                Map<String, ReviewCacheExpiryModel.ReviewCacheDetail> tempMap = tempList.get(i).getReviewCacheDetailMap();
                Iterator iterator = tempMap.keySet().iterator();
                for (int j = 0; j < tempMap.size(); j++) {
                    String key = (String) iterator.next();
                    ReviewCacheExpiryModel.ReviewCacheDetail detail = tempMap.get(key);
                    String savedDateTime = detail.getDateAdded();

                    // The current time is formatted and parsed with the same pattern as the stored
                    // dates, so both values have the same precision.
                    String currentDateTime = TelreZaUtils.getCurrentDateFormatted(CookieHelper.application.getString(R.string.order_status_update_date_format));
                    DateFormat formatter = new SimpleDateFormat(CookieHelper.application.getString(R.string.order_status_update_date_format));
                    Date currentDateTimeDatVal = formatter.parse(currentDateTime);
                    Date savedDateTimeDatVal = formatter.parse(savedDateTime);

                    long diff = currentDateTimeDatVal.getTime() - savedDateTimeDatVal.getTime();
                    // Integer division gives whole days, truncated: 3 days and 20 hours gives 3.
                    long days = diff / (1000 * 60 * 60 * 24);
                    // The comparison is strict: with expiryDays 7, an entry 7 days old stays and
                    // one 8 days old is removed.
                    if (days > expiryDays) {
                        // Removing shifts the next entry into index i, so i is stepped back and
                        // the inner loop stops for the removed entry.
                        tempList.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // Writes the list back even when nothing expired.
            setPrefValues(tempList);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * *
     * Check Cache limit against the configured limit
     */
    public static void checkCacheLimit() {
        try {
            int cacheLimit = Integer.parseInt(ShopUtils.lookupString("Shop","reviewCacheLimit"));
            List<ReviewCacheExpiryModel.ReviewCache> tempList = getPrefValues();
            // True once the size reaches the limit. With a limit of 5 and 5 entries, index 0 (the
            // oldest, since new entries are appended) is removed, which leaves room for one more.
            // Each call removes at most one entry.
            if (tempList.size() > cacheLimit - 1) {
                tempList.remove(0);
                setPrefValues(tempList);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * *
     * Get Cache Pref Values
     */
    private static List<ReviewCacheExpiryModel.ReviewCache> getPrefValues() {
        List<ReviewCacheExpiryModel.ReviewCache> list = new ArrayList<>();
        try {
            // A missing value, a null model, an empty list or a parse failure all return the new
            // empty list instead.
            String retStr = PreferenceStore.getValue(CookieHelper.application, "PDP_RATINGSANDREVIEWS_ACTIONS_APP_CACHE");
            Gson gson = new Gson();
            ReviewCacheExpiryModel retVal = gson.fromJson(retStr, ReviewCacheExpiryModel.class);
            if (retVal != null && retVal.getPDP_RatingsAndReviews_Actions_App_Cache().size() > 0)
                list = retVal.getPDP_RatingsAndReviews_Actions_App_Cache();
        } catch (Exception ex) {
            ex.getMessage();
        }
        return list;
    }

    /**
     * *
     * Check whether a cache entry exists for the key
     *
     * @return boolean
     */
    public static boolean isCacheAvailable(String key) {
        try {
            List<ReviewCacheExpiryModel.ReviewCache> tempList = getPrefValues();
            for (int i = 0; i < tempList.size(); i++) {
                Map<String, ReviewCacheExpiryModel.ReviewCacheDetail> mapDetail = tempList.get(i).getReviewCacheDetailMap();
                for (Map.Entry<String, ReviewCacheExpiryModel.ReviewCacheDetail> entry : mapDetail.entrySet()) {
                    // Matches the stored map key exactly, and setCacheExpiry builds that key as
                    // key_id, so callers must pass the combined form.
                    if (entry.getKey().equals(key)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return false;
    }

    /**
     * *
     * Set Cache Expiry Pref Values
     **/
    public static void setCacheExpiry(String key, String id, String contentType) {
        try {
            Map<String, ReviewCacheExpiryModel.ReviewCacheDetail> myMap = new HashMap<>();
            ReviewCacheExpiryModel.ReviewCache reviewCache = new ReviewCacheExpiryModel.ReviewCache();
            ReviewCacheExpiryModel.ReviewCacheDetail reviewCacheDetail = new ReviewCacheExpiryModel.ReviewCacheDetail();
            String dateTime = TelreZaUtils.getCurrentDateFormatted(CookieHelper.application.getString(R.string.order_status_update_date_format));
            reviewCacheDetail.setContentType(contentType);
            reviewCacheDetail.setDateAdded(dateTime);
            // Joins key and id with an underscore, so key "pdp" and id "42" give "pdp_42". Nothing
            // checks for duplicates, so repeating the call adds another entry.
            myMap.put(key + ("_") + id, reviewCacheDetail);
            reviewCache.setReviewCacheDetailMap(myMap);
            ArrayList<ReviewCacheExpiryModel.ReviewCache> list = new ArrayList<>();
            // Limit and expiry trimming happen here, before the append, so the new entry is always
            // last.
            list.addAll(addPreviousPrefValues());
            list.add(reviewCache);
            setPrefValues(list);
        } catch (Exception ex) {
            String result = AppHelper.emptyString;
            StoreUtils.logErrorMessage(ex,"ReviewCacheUtil");
        }
    }

    /**
     * *
     * Set Cache Pref Values
     *
     * @param list
     */
    private static void setPrefValues(List<ReviewCacheExpiryModel.ReviewCache> list) {
        try {
            PreferenceStore.putValue(CookieHelper.application, "PDP_RATINGSANDREVIEWS_ACTIONS_APP_CACHE", null);
            ReviewCacheExpiryModel reviewCacheExpiryModel = new ReviewCacheExpiryModel();
            reviewCacheExpiryModel.setPDP_RatingsAndReviews_Actions_App_Cache(list);
            Gson gson = new Gson();
            // The whole model is serialized so getPrefValues can read it back as the same class.
            String jsonString = gson.toJson(reviewCacheExpiryModel);
            PreferenceStore.putValue(CookieHelper.application, "PDP_RATINGSANDREVIEWS_ACTIONS_APP_CACHE", jsonString);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
