/*
 * Records a checkout analytics event for an initialized view, holding its resource endpoint and
 * the view instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewInitializedPayload(
    val resourceEndpoint: KlarnaResourceEndpoint,
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val eventType: String
        get() = "checkout"

    override fun toMap(): LinkedHashMap<String, String?> {
        // The map always has three keys in this order: returnUrl fixed to null, the endpoint's
        // name, and the instance ID, which may itself be null.
        return linkedMapOf<String, String?>(
            "returnUrl" to null,
            "resourceEndpoint" to resourceEndpoint.name,
            "instanceId" to viewInstanceID
        )
    }

    // The return URL is always null
    override fun toString(): String =
        "CheckoutViewInitializedPayload(returnURL=null, resourceEndpoint=$resourceEndpoint, viewInstanceID=$viewInstanceID)"

}
