/*
 * Records a checkout analytics event for a view being detached, carrying its instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewDetachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    /**
     * The event type matches the other checkout payloads, so only the class distinguishes this
     * event.
     */
    override val eventType: String
        get() = "checkout"

    override fun toMap(): LinkedHashMap<String, String?> {
        return linkedMapOf<String, String?>(
            "instanceId" to viewInstanceID
        )
    }

}
