/*
 * Packs one standalone web view client call into an analytics payload under a fixed name, with
 * four string fields.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class StandaloneWebViewClientCalledPayload(
    private val method: String,
    private val url: String?,
    private val error: String?,
    private val extraParams: String?
) : AnalyticsPayload {

    override val name: String = "standaloneWebView"

    /**
     * Keys keep this insertion order, and null fields stay in the map as null values.
     */
    override fun toMap(): LinkedHashMap<String, String?> {
        return linkedMapOf(
            "method" to method,
            "url" to url,
            "error" to error,
            "extraParams" to extraParams
        )
    }
}
