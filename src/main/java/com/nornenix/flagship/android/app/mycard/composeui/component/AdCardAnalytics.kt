/*
 * Records the ad card view: it flushes pending analytics first, then logs the modal view event and
 * an ad page view, in that order.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import analytics.Analytics
import android.content.Context
import com.nornenix.flagship.android.app.mycard.utils.MyCardAnalyticsUtils
import tracking.AdTracker

suspend fun adCardAnalytics(context: Context) {
    Analytics.tracker.flush()
    Analytics.trackEvent(
        context,
        MyCardAnalyticsUtils.ModalEvent.VIEW,
        "app_MyCard_new Advantage Card"
    )
    AdTracker.trackPageView(context, "App AdCard-Wallet", "Ad Card")
}
