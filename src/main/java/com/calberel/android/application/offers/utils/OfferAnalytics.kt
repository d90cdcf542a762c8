package com.calberel.android.application.offers.utils

import android.content.Context
import android.os.Bundle
import com.calberel.android.application.model.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer

/**
 * Analytics of the offers screens: screen and page views, carousel scrolls and actions, sent as
 * Firebase Analytics events. Like the app's other trackers, it sends nothing unless the user has
 * accepted performance cookies (APP_CONSENT_PERFORMANCE_SELECTION). Each event carries the page
 * name that the offers screens last set on the tracker.
 */
object OfferAnalytics {

    /**
     * Keeps the offers page that is showing, so that events report where they happened.
     */
    class Tracker {
        var pageName: String? = null

        fun reset() {
            pageName = null
        }
    }

    object Analytics {
        @JvmStatic
        val tracker: Tracker = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = tracker
    }

    @JvmField
    val instance: Tracker = Analytics.tracker

    val trackingProvider: Tracker
        get() = Analytics.tracker

    @JvmStatic
    fun getInstance(): OfferAnalytics = this

    @JvmStatic
    fun getTracker(): Tracker = Analytics.tracker

    @JvmStatic
    fun setPageName(context: Context, pageName: String) {
        Analytics.tracker.pageName = pageName
    }

    /**
     * The named page becomes the tracker's page, then a screen_view event is sent for it.
     */
    @JvmStatic
    fun trackScreenView(context: Context, pageName: String) {
        setPageName(context, pageName)
        val params = Bundle()
        params.putString("screen_name", pageName)
        log(context, "screen_view", params)
    }

    @JvmStatic
    fun trackScreenName(context: Context, pageName: String) {
        trackScreenView(context, pageName)
    }

    /**
     * Sends the page's data layer with the given values added, as an event named by the page's
     * event name (page_view when it has none). Only a page that asks for Firebase tracking is sent.
     */
    @JvmStatic
    fun trackPageView(tracker: Tracker, context: Context, page: PageDataLayer, values: Map<String, *>) {
        if (!page.isTrackingRequired(BaseDataLayer.Tracking.FIREBASE)) {
            return
        }
        val params = Bundle()
        for ((key, value) in page.map) {
            params.putString(key, value)
        }
        for ((key, value) in values) {
            params.putString(key, value?.toString())
        }
        tracker.pageName?.let { params.putString("page_name", it) }
        log(context, page.event_name ?: "page_view", params)
    }

    @JvmStatic
    fun trackScreenView(tracker: Tracker, context: Context, page: PageDataLayer, values: Map<String, *>) {
        trackPageView(tracker, context, page, values)
    }

    @JvmStatic
    fun trackPageData(tracker: Tracker, context: Context, page: PageDataLayer, values: Map<String, *>) {
        trackPageView(tracker, context, page, values)
    }

    /**
     * A scroll of an offers carousel: which carousel, what the user did and how.
     */
    @JvmStatic
    fun trackCarouselInteraction(context: Context, carouselSource: String, action: String, interaction: String) {
        val params = Bundle()
        params.putString("carousel", carouselSource)
        params.putString("action", action)
        params.putString("interaction", interaction)
        Analytics.tracker.pageName?.let { params.putString("page_name", it) }
        log(context, "carousel_interaction", params)
    }

    @JvmStatic
    fun trackAction(context: Context, action: String) {
        val params = Bundle()
        params.putString("action", action)
        Analytics.tracker.pageName?.let { params.putString("page_name", it) }
        log(context, "offer_action", params)
    }

    private fun log(context: Context, eventName: String, params: Bundle) {
        if (PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION").toBoolean()) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
        }
    }
}
