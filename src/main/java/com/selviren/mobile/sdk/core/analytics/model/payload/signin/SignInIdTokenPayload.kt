package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload with details of a sign in ID token.
 *
 * @property audience The audience.
 * @property issuer The issuer.
 * @property expiresIn The expiration.
 * @property authTime The authentication time.
 */
internal data class SignInIdTokenPayload(
    val audience: String?,
    val issuer: String?,
    val expiresIn: String?,
    val authTime: String?,
) : AnalyticsPayload {

    override fun getPayloadName(): String = "signInIdToken"

    /**
     * All four values are sent unchanged, with nulls kept. expiresIn and authTime are passed on as
     * strings and are not parsed.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "audience" to audience,
        "issuer" to issuer,
        "expiresIn" to expiresIn,
        "authTime" to authTime,
    )

    /**
     * An empty companion still gives extension functions a target on
     * SignInIdTokenPayload.Companion.
     */
    companion object
}
