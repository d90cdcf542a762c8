/*
 * Turns OSM client params, plus an optional browser URL and endpoint, into an analytics payload
 * named "osm". The companion's create builds it with only client params, and getParameters
 * flattens all fields into one ordered string map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

/**
 * Analytics payload for OSM related events.
 *
 * @property clientParams The OSM client params.
 * @property browserUrl The browser URL.
 * @property endpoint The endpoint.
 */
internal data class OSMPayload(
    val clientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?,
) : AnalyticsPayload {

    companion object {
        /**
         * Callers that only have client params can omit browserUrl and endpoint, which then appear
         * as null values under their keys.
         */
        fun create(
            clientParams: OSMClientParams,
            browserUrl: String? = null,
            endpoint: String? = null,
        ): OSMPayload = OSMPayload(clientParams, browserUrl, endpoint)
    }

    override fun getPayloadName(): String = "osm"
    /**
     * A missing optional value keeps its key with a null value, so all nine keys are always
     * present in this order. A purchaseAmount of 1500 becomes "1500", and enums are sent by name.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf<String, String?>(
        "clientId" to clientParams.clientId,
        "placementKey" to clientParams.placementKey,
        "locale" to clientParams.locale,
        "purchaseAmount" to clientParams.purchaseAmount?.toString(),
        "environment" to clientParams.environment?.name,
        "region" to clientParams.region?.name,
        "theme" to clientParams.theme.name,
        "browserUrl" to browserUrl,
        "endpoint" to endpoint,
    )
}
