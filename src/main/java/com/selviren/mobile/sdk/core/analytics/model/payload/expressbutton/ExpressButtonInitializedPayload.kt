package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload with the parameters an express button was initialized with.
 *
 * @property clientId The client identifier associated with the express button.
 * @property locale The locale.
 * @property buttonLabel Button label.
 */
internal data class ExpressButtonInitializedPayload(
    val clientId: String?,
    val locale: String?,
    val buttonLabel: KlarnaButtonLabel?
) : AnalyticsPayload {

    override fun getPayloadName(): String = "expressButtonParams"

    /**
     * Every key is always sent, in this fixed order. Keys this payload holds no value for are sent
     * as null, so the receiving side sees the full parameter set.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "clientId" to clientId,
        "locale" to locale,
        "buttonTheme" to null,
        "buttonShape" to null,
        "buttonLabel" to buttonLabel?.name,
        "region" to null,
        "environment" to null,
        "theme" to null,
        "resourceEndpoint" to null,
        "returnUrl" to null
    )

    // Hash over the full parameter list, where all parameters other than the three above are always null
    override fun hashCode(): Int {
        // 29791 is 31^3 and 28629151 is 31^5, so the hash depends only on the three fields that
        // equals compares. Int overflow wraps, which is harmless here.
        var result = (clientId?.hashCode() ?: 0) * 31
        result = (result + (locale?.hashCode() ?: 0)) * 29791
        return (result + (buttonLabel?.hashCode() ?: 0)) * 28629151
    }

    override fun toString(): String =
        "ExpressButtonInitializedPayload(clientId=$clientId, locale=$locale, buttonTheme=null, buttonShape=null, " +
            "buttonLabel=$buttonLabel, region=null, environment=null, theme=null, resourceEndpoint=null, returnURL=null)"
}
