package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload with the enabled products of a multi component.
 *
 * @property products products that have been set to be enabled.
 */
internal data class MultiComponentEnabledProductsSetPayload(
    val products: Set<String>
) : AnalyticsPayload {

    override fun getPayloadName(): String = "component"

    /**
     * Products are joined with commas after payloadTransform, in the set's iteration order. An
     * empty set gives an empty string, not null.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "products" to products.joinToString(separator = ",", transform = String::payloadTransform)
    )
}
