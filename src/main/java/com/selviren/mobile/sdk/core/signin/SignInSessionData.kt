/*
 * Builds and carries the OAuth-style sign-in request data. The create factory fixes scopes, nonce
 * and state once, while codeVerifier is the only mutable field and is set later for code exchange.
 * Equality, hashing and the string form all cover every field, codeVerifier included.
 */
package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.core.util.RandomUtil

/**
 * Class that handles assigning initial sign in authorization data and handles changes to the data during sign in.
 *
 */
internal class SignInSessionData(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUrl: String?,
    val funnelId: String?,
    val nonce: String?,
    val state: String?,
    val authorizationPkceMode: AuthorizationPkceMode,
) {
    /**
     * Contains the code verifier that will be used during code exchange.
     */
    var codeVerifier: String? = null

    /**
     * Compares field by field, so two sessions with the same inputs but different nonce or state
     * values are unequal, and setting codeVerifier after construction changes the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInSessionData) return false
        if (clientId != other.clientId) return false
        if (scope != other.scope) return false
        if (market != other.market) return false
        if (locale != other.locale) return false
        if (redirectUrl != other.redirectUrl) return false
        if (funnelId != other.funnelId) return false
        if (nonce != other.nonce) return false
        if (state != other.state) return false
        if (authorizationPkceMode != other.authorizationPkceMode) return false
        if (codeVerifier != other.codeVerifier) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold with 0 for null fields, so a session whose fields are all
     * null except the mode hashes to authorizationPkceMode.hashCode(); it shifts whenever
     * codeVerifier is assigned.
     */
    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (market?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (funnelId?.hashCode() ?: 0)
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + authorizationPkceMode.hashCode()
        result = 31 * result + (codeVerifier?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in plain text, including nonce, state and codeVerifier.
     */
    override fun toString(): String =
        "SignInSessionData(clientId=$clientId, scope=$scope, market=$market, locale=$locale, " +
            "redirectUrl=$redirectUrl, funnelId=$funnelId, nonce=$nonce, state=$state, " +
            "authorizationPkceMode=$authorizationPkceMode, codeVerifier=$codeVerifier)"

    companion object {
        /**
         * Provides an object with the initial sign in authorization data.
         *
         */
        fun create(
            clientId: String?,
            scope: String?,
            defaultScopes: List<String>,
            market: String?,
            locale: String?,
            redirectUrl: String?,
            funnelId: String?,
            authorizationPkceMode: AuthorizationPkceMode,
        ): SignInSessionData {
            // Merges the caller's scope with the defaults into one space-separated string, for
            // example blank scope with defaults [" a ", "b"] gives "a b", and null scope with no
            // defaults gives an empty string.
            val scopes = when {
                scope.isNullOrBlank() -> defaultScopes.joinToString(separator = " ") { it.trim() }
                else -> {
                    // Starts from the trimmed caller scope and appends each trimmed default not
                    // already present, so " openid " with defaults ["profile", "openid"] becomes
                    // "openid profile".
                    defaultScopes.fold(scope.trim()) { scopes, defaultScope ->
                        val cleanedDefaultScope = defaultScope.trim()
                        // The presence test is a substring match on the whole string, so a default
                        // "id" is skipped when scope is "openid".
                        if (scopes.contains(cleanedDefaultScope)) scopes
                        else "$scopes $cleanedDefaultScope"
                    }
                }
            }

            // Nonce and state come from two separate calls and are turned into strings here, so
            // the caller cannot supply them.
            val nonce = RandomUtil.generateHexSessionSignature().toString()
            val state = RandomUtil.generateHexSessionSignature().toString()

            // codeVerifier is not passed and stays null until assigned after creation.
            return SignInSessionData(
                clientId = clientId,
                scope = scopes,
                market = market,
                locale = locale,
                redirectUrl = redirectUrl,
                funnelId = funnelId,
                nonce = nonce,
                state = state,
                authorizationPkceMode = authorizationPkceMode
            )
        }
    }
}
