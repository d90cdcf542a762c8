/*
 * Adds an extension that records which product names were set on a multi component. It builds the
 * enabled-products event, attaches the set as a payload and logs it through the given logger.
 */
package com.selviren.mobile.sdk.api.component

import androidx.annotation.RestrictTo
import analyticstracker.AnalyticsTracker
import com.selviren.mobile.sdk.core.analytics.Analytics
import payloads.LoadableProductsData
import components.AnalyticsLoggerImpl
import analyticslogging.AnalyticsLogger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
fun KlarnaMultiComponent.logSetLoadableProducts(
    products: Set<String>,
    analyticsLoggerDelegate: AnalyticsLogger?
) {
    // With a null logger, nothing is logged. A non-null logger must be an AnalyticsLoggerImpl at
    // runtime because of the cast below.
    if (analyticsLoggerDelegate != null) {
        val event = AnalyticsTracker.createEvent(event = Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
        event.addPayload(LoadableProductsData(products))
        (analyticsLoggerDelegate as AnalyticsLoggerImpl).logEvent(event)
    }
}
