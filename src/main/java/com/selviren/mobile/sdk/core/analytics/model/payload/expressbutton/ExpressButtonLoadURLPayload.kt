package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload with the URL loaded by the express button.
 *
 * @property url The loaded URL.
 */
internal data class ExpressButtonLoadURLPayload(
    val url: String?
) : AnalyticsPayload {

    override fun getPayloadName(): String = "expressButtonUrl"

    /**
     * A null url is still sent, under the "url" key with a null value.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "url" to url
    )
}
