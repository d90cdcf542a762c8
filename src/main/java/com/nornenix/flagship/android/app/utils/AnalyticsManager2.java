package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;

import java.util.HashMap;

import analytics.AnalyticsTracker;

/**
 * The analytics state kept for the signed-in user: the analytics user data, the buy-again
 * response that the home rebuy carousel reads back (PreferenceStore key "homeRebuyResPrefKey"),
 * and the checkout event. One instance is shared through getInstance; the database helpers and
 * the SDK's service configuration also hold one as their hook.
 */
public class AnalyticsManager2 {
    private static AnalyticsManager2 instance;

    public static synchronized AnalyticsManager2 getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager2();
        }
        return instance;
    }

    /** On logout: the analytics user (ids, session, queued events) is forgotten. */
    public void clearUserData(Context context, String deviceId) {
        AnalyticsTracker.clearAnalyticsData(context);
    }

    /** Drops the stored buy-again response, so the home carousel has none to show. */
    public void clearSource(Context context) {
        PreferenceStore.putString(context, "homeRebuyResPrefKey", null);
    }

    /** Stores the buy-again response as JSON; null after a failed request. */
    public void updateRebuyData(Context context, String rebuyJson) {
        PreferenceStore.putString(context, "homeRebuyResPrefKey", rebuyJson);
    }

    /** Sends the order confirmation event with the given values (none when null). */
    public void trackCheckout(Activity activity, HashMap<String, String> params) {
        TrackingUtils.trackEvent("Order confirmation", null, params, null);
    }
}
