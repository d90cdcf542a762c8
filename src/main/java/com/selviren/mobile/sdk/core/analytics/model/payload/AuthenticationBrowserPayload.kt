/*
 * Carries the authentication browser URL, its redirect URI and whether such a browser is
 * supported, for an analytics event of type authenticationBrowser.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal class AuthenticationBrowserPayload(
    val url: String?,

    val authenticationBrowserRedirectUri: String?,

    val isAuthenticationBrowserSupported: Boolean
) : AnalyticsPayload {

    override val eventType: String
        get() = "authenticationBrowser"

    override fun toMap(): LinkedHashMap<String, String?> {
        // Every key is always present: a null URL stays a null value and the flag becomes "true"
        // or "false".
        return linkedMapOf<String, String?>(
            "url" to url,
            "isAuthenticationBrowserSupported" to isAuthenticationBrowserSupported.toString(),
            "authenticationBrowserRedirectUri" to authenticationBrowserRedirectUri
        )
    }

    companion object
}
