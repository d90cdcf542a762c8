/*
 * Records a checkout analytics event that carries only the view instance ID, under the key
 * instanceId.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutApiSetSnippetPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val eventType: String
        get() = "checkout"

    override fun toMap(): LinkedHashMap<String, String?> {
        // The key is written even when the ID is null.
        return linkedMapOf<String, String?>(
            "instanceId" to viewInstanceID
        )
    }

}
