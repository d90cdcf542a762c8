/*
 * Logs a screen view for the offers page through OfferAnalytics. It builds page data with a fixed
 * page id and Firebase tracking, plus an event label map.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.calberel.android.application.offers.utils.OfferAnalytics

fun trackScreenView(context: Context) {
    val data = mutableMapOf("event_label" to "screen_view")
    val pageData =
        PageDataLayer().apply {
            page_id = "App_MyOffers_new"
            ignorePreviousPageId = true
            addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        }
    OfferAnalytics.Analytics.tracker.run {
        // The page name is set before the event is sent, and it uses the same id as page_id above.
        OfferAnalytics.setPageName(context, "App_MyOffers_new")
        OfferAnalytics.trackScreenView(OfferAnalytics.Analytics.tracker, context, pageData, data)
    }
}
