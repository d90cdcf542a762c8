/*
 * Resets the analytics tracker, then logs a view modal event and an app-foreground event for the
 * card's offers how-to-use view, both against the given context.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import analytics.Analytics
import android.content.Context
import com.nornenix.flagship.android.app.mycard.utils.MyCardAnalyticsUtils.ModalEvent
import kotlinx.coroutines.CoroutineScope
import tracking.AppForegroundTester

internal suspend fun CoroutineScope.viewOffersCardHowToUse(
    context: Context
) {
    Analytics.tracker.reset()
    Analytics.trackModalEvent(
        context,
        ModalEvent.VIEW,
        "app_MyCard_new My offers"
    )
    AppForegroundTester.trackEvent(
        context,
        "App AdCard-How To Use \u2018My Offers",
        "Ad Card"
    )
}
