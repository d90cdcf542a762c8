/*
 * Exchanges an authorization code for tokens and validates the returned ID token before reporting
 * success. invoke reads the config stored in the host's current state, emits a request event, and
 * then checks the prerequisites in a fixed order: issuer, redirect URI, client ID, token endpoint
 * and code verifier. Any missing value reports an error and calls onError. When all checks pass,
 * the network call runs on the IO dispatcher with onSuccess and onError as callbacks. onSuccess
 * runs validate, and both callbacks call finishAuthorization before delivering the result to
 * host.onResult.
 */
package com.selviren.mobile.sdk.core.authorization

import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.authorization.io.exchangeToken

import authflow.AuthorizationConfig
import authflow.AuthorizationError
import authflow.AuthorizationFailure
import authflow.AuthorizationHost
import authflow.AuthorizationState
import authflow.AuthorizationSuccess
import authflow.TokenResponse
import authflow.TokenSuccess

import authpayload.TokenExchangeEventData

import encoding.Base64Util

import eventfactory.AnalyticsEventFactory

import idp.IdpConfigRepository
import idp.IdpIssuers

import idpmodel.IdTokenPayload

import util.Issuers
import util.JsonParser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logging.logError

/**
 * Coroutine to exchange token.
 */
internal class ExchangeTokenCoroutine(
    private val host: AuthorizationHost,
    private val code: String
) {

    /**
     * Returns after the first failing prerequisite, so at most one error is reported per call.
     */
    suspend fun invoke() {
        val repository: IdpConfigRepository = host.idpConfigRepository
        // This snapshot supplies the redirect URI, client ID and code verifier. For PUBLIC clients
        // it is expected to carry the verifier stored by LaunchAuthorizationCoroutine.
        val authState: AuthorizationState? = host.currentState()
        val config: AuthorizationConfig? = authState?.config

        val redirectUri = config?.redirectUri

        // Validation reads host.currentState() again when the response arrives, not the snapshot
        // taken above.
        val onSuccess: (TokenResponse) -> Unit = { tokenResponse: TokenResponse ->
            val validationError: AuthorizationError? = validate(tokenResponse, host.currentState()?.config)
            host.finishAuthorization()
            if (null != validationError) {
                // A token that fails validation is reported as a failure even though the exchange
                // itself succeeded.
                host.onResult(
                    AuthorizationFailure(validationError)
                )
            } else {
                val tokenSuccess = TokenSuccess(tokenResponse)
                host.onResult(
                    AuthorizationSuccess(tokenSuccess)
                )
            }
        }
        // Shared by the prerequisite checks and by exchangeToken, so every failure ends the flow
        // the same way.
        val onError: (AuthorizationError) -> Unit = { error ->
            host.finishAuthorization()
            host.onResult(
                AuthorizationFailure(error)
            )
        }

        // The request event is sent before any checks, so it appears even when the exchange is
        // aborted straight after.
        repository.plugin?.analyticsListener?.dispatch(
            AnalyticsEventFactory.create(Event.AUTHORIZATION_TOKEN_EXCHANGE_REQUEST).apply {
                data(
                    TokenExchangeEventData(
                        redirectUrl = redirectUri
                    )
                )
            }
        )

        // The issuer must be validated in every token exchange
        val issuer = repository.config?.endpoints?.issuer
        // A missing issuer ends the exchange before any other value is checked.
        val normalizedIssuer = if (issuer == null) {
            val errorMessage = "Failed to exchange authorization token. Error: Couldn't get the issuer value from IDP."
            repository.reportError("signInReadIssuerEndpointError", errorMessage)

            onError(repository.createError(null))
            return
        } else {
            Issuers.normalize(issuer)
        }
        // The issuer is compared only after normalization, so differences that Issuers.normalize
        // removes do not cause a rejection. An issuer that is not in IdpIssuers.allowedIssuers
        // stops the exchange.
        if (normalizedIssuer !in IdpIssuers.allowedIssuers) {
            val errorMessage =
                "Failed to exchange authorization token. Error: The issuer value in IDP configuration $normalizedIssuer did not match."
            repository.reportError("signInTokenExchangeIssuerValidationError", errorMessage)
            // This is the only prerequisite failure that gives the caller a specific message
            // instead of null.
            onError(repository.createError("Could not validate the issuer during configuration. You may need to update the SDK."))

            return
        }
        // The redirect URI is required for the token exchange
        if (redirectUri == null) {
            // The redirect URI comes from the state config, not from the repository.
            val errorMessage = "Failed to exchange authorization token. Error: Missing redirect URI value."
            repository.reportError("signInTokenExchangeMissingRedirectUriError", errorMessage)
            onError(repository.createError(null))
            return
        }
        // The client ID is required for the token exchange
        val clientId = config?.clientId
        if (clientId == null) {
            val errorMessage = "Failed to exchange authorization token. Error: Missing client ID value."
            repository.reportError("signInTokenExchangeMissingClientIdError", errorMessage)
            onError(repository.createError(null))
            return
        }

        // The token endpoint is needed for the token exchange request
        val tokenEndpoint = repository.config?.endpoints?.tokenEndpoint
        // The token endpoint is read from the repository config at call time.
        if (tokenEndpoint == null) {
            val errorMessage =
                "Failed to exchange authorization token. Error: Couldn't read the exchange token endpoint from configuration."
            repository.reportError("signInReadExchangeTokenEndpointError", errorMessage)
            onError(repository.createError(null))
            return
        }

        // The code verifier is required for the token exchange
        val codeVerifier = config?.codeVerifier
        // Only a PUBLIC launch stores a verifier, so without one the exchange never reaches the
        // network.
        if (codeVerifier == null) {
            val errorMessage = "Failed to exchange authorization token. Error: Missing code verifier value."
            repository.reportError("signInTokenExchangeMissingCodeVerifierError", errorMessage)
            onError(repository.createError(null))
            return
        }

        // The blocking exchange runs on the IO dispatcher. Which thread then runs the callbacks
        // depends on exchangeToken.
        withContext(Dispatchers.IO) {
            exchangeToken(
                code = code,
                codeVerifier = codeVerifier,
                redirectUrl = redirectUri,
                clientId = clientId,
                grantType = "authorization_code",
                tokenEndpoint = tokenEndpoint,
                idpConfigRepository = repository,
                onError = onError,
                onSuccess = onSuccess
            )
        }
    }

    /**
     * Parses the ID token of the response and validates it, returning an error when it is not valid.
     */
    private fun validate(tokenResponse: TokenResponse, config: AuthorizationConfig?): AuthorizationError? {
        val repository: IdpConfigRepository = host.idpConfigRepository
        // Any Throwable while reading the payload is turned into one generic error after being
        // reported as a parse error.
        val payload: IdTokenPayload = try {
            // The JWT shall be present in every token exchange response
            val idToken = tokenResponse.idToken
            // A blank token such as "  " is rejected here, in the same way as a missing one.
            if (idToken == null || idToken.isBlank()) {
                throw IllegalArgumentException("JWT value was null or blank.")
            }
            // A JWT of the form "h.p.s" splits into 3 parts. "h.p" gives 2 parts and fails the
            // require, and an extra dot gives 4 and also fails.
            val parts = idToken.split('.')
            require(parts.size == 3) { "Invalid JWT value. Should have 3 parts but had ${parts.size}." }
            // Only the middle part, the payload, is decoded. The signature part is not read here.
            val payloadJson = Base64Util.decode(parts[1])
                ?: throw IllegalArgumentException("Invalid JWT value. Failed to decode the payload part.")
            // A deserialization failure is logged and turned into null, which the next line then
            // rethrows as a parse error.
            val decoded: IdTokenPayload? = try {
                JsonParser.json.a(payloadJson, IdTokenPayload.serializer())
            } catch (e: Throwable) {
                logError(JsonParser, "Failed to deserialize object from string: ${e.message}")
                null
            }
            decoded ?: throw IllegalArgumentException("Invalid JWT value. Failed to decode the payload JSON.")
        } catch (e: Throwable) {
            repository.reportError(
                "signInTokenExchangeParseResponseError",
                "Failed to exchange authorization token. Error: Caught exception while parsing the token response with message: " +
                        e.message
            )
            // Parsing failures return here, so validateToken is never called without a payload.
            return repository.createError(null)
        }

        // validateToken returns null when the token is valid, or an error. An exception during
        // validation is reported and replaced by a generic error.
        return try {
            repository.validateToken(payload, config, tokenResponse)
        } catch (e: Throwable) {
            repository.reportError(
                "signInTokenExchangeValidationExceptionError",
                "Failed to exchange authorization token. Error: Caught exception while validating the ID token with message: " +
                        e.message + "."
            )
            repository.createError(null)
        }
    }
}
