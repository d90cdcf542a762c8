/*
 * Lazily created singleton that passes page views and events, with custom parameters and any offer
 * holders, straight to the AnalyticsTracker singleton. The overload that runs depends on whether a
 * PageDataLayer or an EventDataLayer is passed. Callers reach it through getInstance, which is
 * synchronized so that concurrent first calls share one instance.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import android.content.Context;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;

import analytics.AnalyticsTracker;

import rewards.model.OfferListHolder;

import java.util.Map;

public class AtoZBrandAnalyticsUtils {
    private static AtoZBrandAnalyticsUtils sInstance;

    public void trackAnalytics(Context context, PageDataLayer pageDataLayer, Map<String, String> paramsMapCustom, OfferListHolder... offerListHolder) {
        AnalyticsTracker.getInstance().trackPage(context, pageDataLayer, paramsMapCustom, offerListHolder);
    }

    public void trackAnalytics(Context context, EventDataLayer eventDataLayer, Map<String, String> paramsMapCustom, OfferListHolder... offerListHolder) {
        AnalyticsTracker.getInstance().trackEvent(context, eventDataLayer, paramsMapCustom, offerListHolder);
    }
    public static synchronized AtoZBrandAnalyticsUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AtoZBrandAnalyticsUtils();
        }
        return sInstance;
    }
}
