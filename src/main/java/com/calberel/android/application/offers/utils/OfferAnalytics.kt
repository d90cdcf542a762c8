package com.calberel.android.application.offers.utils

import analytics.AnalyticsTracker
import android.content.Context
import com.calberel.android.application.model.PreferenceStore
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.analytics.data.PageDataLayer

/**
 * Analytics of the offers screens: screen and page views, carousel scrolls and actions, handed to
 * the app's AnalyticsTracker. Like the app's other trackers, it sends nothing unless the user has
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
     * The named page becomes the tracker's page, then a screen_view is sent for it.
     */
    @JvmStatic
    fun trackScreenView(context: Context, pageName: String) {
        setPageName(context, pageName)
        event(context, "screen_view", mapOf("screen_name" to pageName))
    }

    @JvmStatic
    fun trackScreenName(context: Context, pageName: String) {
        trackScreenView(context, pageName)
    }

    /**
     * Sends the page's data layer with the given values added, as the app's page views go.
     */
    @JvmStatic
    fun trackPageView(tracker: Tracker, context: Context, page: PageDataLayer, values: Map<String, *>) {
        if (consented(context)) {
            AnalyticsTracker.trackPage(context, page, values.mapValues { it.value?.toString() ?: "" })
        }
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
        event(context, "carousel_interaction",
            mapOf("carousel" to carouselSource, "action" to action, "interaction" to interaction))
    }

    @JvmStatic
    fun trackAction(context: Context, action: String) {
        event(context, "offer_action", mapOf("action" to action))
    }

    private fun consented(context: Context): Boolean =
        PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION").toBoolean()

    private fun event(context: Context, eventName: String, values: Map<String, String>) {
        if (!consented(context)) {
            return
        }
        val event = EventDataLayer()
        event.setEvent(eventName)
        Analytics.tracker.pageName?.let { event.setPageId(it) }
        AnalyticsTracker.trackEvent(context, event, values)
    }
}
