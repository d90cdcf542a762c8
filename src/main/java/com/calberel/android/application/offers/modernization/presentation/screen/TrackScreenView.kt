/*
 * Reports an offers screen view to analytics after normalizing the page name. The name is clamped
 * to one of four known category pages. It is then sent both as a screen view and as a page view,
 * using a data layer set for Firebase and Adobe plus an event map labelled screen_view.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.calberel.android.application.offers.utils.OfferAnalytics
import java.util.LinkedHashMap

fun trackScreenView(context: Context, pagename: String) {
    // Unknown page names are reported as the first category.
    val safePagename = when (pagename) {
        "App_OffersCategory2_new",
        "App_OffersCategory3_new",
        "App_OffersCategory4_new" -> pagename

        else -> "App_OffersCategory1_new"
    }

    // The data layer carries the normalized name, so an input of "Home" is reported as
    // App_OffersCategory1_new in both calls.
    val pageDataLayer = PageDataLayer().apply {
        setPage_id(safePagename)
        setIgnorePreviousPageId(true)
        addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        addTrackingOption(BaseDataLayer.Tracking.ADOBE)
    }

    val eventMap: LinkedHashMap<String, Any?> =
        linkedMapOf(kotlin.Pair(first = "event_label", second = "screen_view"))

    OfferAnalytics.getTracker()
    OfferAnalytics.trackScreenView(context, safePagename)
    OfferAnalytics.trackPageView(
        OfferAnalytics.getTracker(),
        context,
        pageDataLayer,
        eventMap
    )
}
