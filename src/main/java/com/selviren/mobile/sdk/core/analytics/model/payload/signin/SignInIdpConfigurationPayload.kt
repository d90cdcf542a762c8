package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload with the identity provider configuration used for sign in.
 *
 * @property configurationEndpoint The configuration endpoint.
 * @property authEndpoint The authorization endpoint.
 * @property tokenEndpoint The token endpoint.
 * @property issuer The issuer.
 */
internal data class SignInIdpConfigurationPayload(
    val configurationEndpoint: String?,
    val authEndpoint: String?,
    val tokenEndpoint: String?,
    val issuer: String?,
) : AnalyticsPayload {

    override fun getPayloadName(): String = "signInIdpConfiguration"

    /**
     * The endpoints are sent exactly as given. A missing endpoint or issuer keeps its key with a
     * null value.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "configurationEndpoint" to configurationEndpoint,
        "authEndpoint" to authEndpoint,
        "tokenEndpoint" to tokenEndpoint,
        "issuer" to issuer,
    )

    /**
     * An empty companion still gives extension functions a target on
     * SignInIdpConfigurationPayload.Companion.
     */
    companion object
}
