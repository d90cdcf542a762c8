/*
 * Records a checkout analytics event for a view being attached, carrying its instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewAttachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val eventType: String
        get() = "checkout"

    override fun toMap(): LinkedHashMap<String, String?> {
        // instanceId is always present, with a null value when no ID is known.
        return linkedMapOf<String, String?>(
            "instanceId" to viewInstanceID
        )
    }

}
