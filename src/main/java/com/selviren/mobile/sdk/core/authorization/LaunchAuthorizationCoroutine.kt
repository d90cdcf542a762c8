/*
 * Starts a browser-based authorization: it waits for the IdP endpoints, builds the authorization
 * URL from the AuthorizationConfig, and opens it through the plugin's browser launcher. invoke
 * first suspends on awaitConfig in the caller's context. It then switches to the main dispatcher
 * for analytics, URL building and the launch. For PUBLIC clients it creates a PKCE verifier,
 * stores it in the host's current state for the later token exchange, and adds the matching
 * challenge to the URL. A failure is either reported through host.reportError or ends the
 * authorization with an AuthorizationFailure, while a successful launch only emits analytics.
 */
package com.selviren.mobile.sdk.core.authorization

import android.content.Context
import android.net.Uri

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics.Event

import authflow.AuthorizationConfig
import authflow.AuthorizationFailure
import authflow.AuthorizationHost

import authpayload.AuthorizationEventData

import encoding.Base64Util

import eventfactory.AnalyticsEventFactory

import idpmodel.AuthorizationEndpoints

import java.security.MessageDigest
import java.security.SecureRandom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine to launch authorization URL.
 */
internal class LaunchAuthorizationCoroutine(
    private val host: AuthorizationHost,
    private val config: AuthorizationConfig,
    private val tokenizationId: String?
) {

    /**
     * Read on every access rather than cached, because host.plugin can be null or change. A null
     * plugin makes every dispatch below a silent no-op.
     */
    private val analyticsDispatcher
        get() = host.plugin?.analyticsListener

    /**
     * Runs once per authorization attempt. It returns normally in all paths, including failures,
     * because errors are turned into host callbacks instead of being thrown.
     */
    suspend fun invoke() {
        // A null config means there is nothing to build the URL from. finishAuthorization runs
        // before onResult so the host has closed the flow by the time the failure is delivered.
        val endpoints: AuthorizationEndpoints = host.idpConfigRepository.awaitConfig() ?: run {
            host.finishAuthorization()
            host.onResult(
                AuthorizationFailure(AuthorizationHost.createError(host))
            )
            return
        }

        // Everything after this point runs on the main thread, including the browser launch that
        // needs the Context. Only the config wait above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // Taken once into a local, so the STARTING event and the null check both use the same
            // dispatcher instance.
            val eventDispatcher = analyticsDispatcher
            eventDispatcher?.dispatch(AnalyticsEventFactory.create(Event.AUTHORIZATION_STARTING_AUTH).apply {
                data(
                    AuthorizationEventData(
                        clientId = config.clientId,
                        scope = config.scope,
                        market = config.market,
                        uiLocales = config.uiLocales,
                        redirectUrl = config.redirectUri,
                        funnelId = config.funnelId,
                        state = host.currentState(),
                        authorizationClientType = config.authorizationClientType
                    )
                )
            })

            // The context is required to launch the browser
            val context: Context? = host.context
            // Without a Context the browser cannot be opened. The failure is only passed to
            // host.reportError; no onResult call is made on this path.
            if (context == null) {
                val errorMessage = "Failed to initiate the authorization flow. Error: Context is missing."
                val error = AuthorizationHost.createError(host)

                host.reportError(
                    analyticsEvent = "authorizationMissingContextError",
                    message = errorMessage,
                    error = error,
                    shouldSendSignInEvent = true,
                    eventData = AuthorizationEventData(
                        clientId = config.clientId,
                        scope = config.scope,
                        market = config.market,
                        uiLocales = config.uiLocales,
                        redirectUrl = config.redirectUri,
                        funnelId = config.funnelId,
                        state = host.currentState(),
                        authorizationClientType = config.authorizationClientType
                    )
                )
                // Leaves just the withContext block, so invoke then returns with nothing launched.
                return@withContext
            }
            // The authorization endpoint value is needed for opening the authorization URL.
            val authorizationEndpoint = endpoints.authorizationEndpoint
            // authorizationUrl ends up as a String only when the endpoint exists, the URI builds,
            // and (for PUBLIC) the challenge is appended. Otherwise it is null.
            val authorizationUrl = if (authorizationEndpoint == null) {
                val errorMessage =
                    "Failed to initiate the authorization flow. Error: Failed to read authorization URL from the configuration."
                val error = AuthorizationHost.createError(host)

                host.reportError(
                    analyticsEvent = "authorizationReadAuthorizationEndpointError",
                    message = errorMessage,
                    error = error,
                    shouldSendSignInEvent = true,
                    eventData = AuthorizationEventData(
                        clientId = config.clientId,
                        scope = config.scope,
                        market = config.market,
                        uiLocales = config.uiLocales,
                        redirectUrl = config.redirectUri,
                        funnelId = config.funnelId,
                        state = host.currentState(),
                        authorizationClientType = config.authorizationClientType
                    )
                )
                // The null result makes the check further down skip the launch.
                null
            } else {
                // Uri.Builder keeps any query already on the endpoint and percent-encodes each
                // appended value. For example, endpoint E with client_id "abc" gives
                // E?client_id=abc&redirect_uri=... and so on in this order. An exception here is
                // reported in onFailure and becomes null through getOrNull.
                val uri = runCatching {
                    val builder = Uri.parse(authorizationEndpoint).buildUpon()
                    builder.appendQueryParameter("client_id", config.clientId)
                    builder.appendQueryParameter("redirect_uri", config.redirectUri)
                    builder.appendQueryParameter("nonce", config.nonce)
                    builder.appendQueryParameter("state", config.state)
                    builder.appendQueryParameter("response_type", "code")
                    builder.appendQueryParameter("scope", config.scope)
                    builder.appendQueryParameter("market", config.market)
                    // ui_locales is optional, so no empty parameter is sent when it is absent.
                    if (config.uiLocales != null) {
                        builder.appendQueryParameter("ui_locales", config.uiLocales)
                    }
                    builder.appendQueryParameter("funnel_id", config.funnelId)

                    val application = KlarnaMobileSDKCommon.application
                    if (application != null) {
                        val flags = application.applicationInfo.flags
                    }
                    // tokenization_id is appended only when the constructor received one.
                    if (tokenizationId != null) builder.appendQueryParameter("tokenization_id", tokenizationId)
                    builder.build()
                }.onFailure { exception ->
                    val errorMessage =
                        "Failed to initiate the authorization flow. Error: Failed to build" +
                                " the authorization URL. URL: $authorizationEndpoint. Error: ${exception.message}"
                    val error = AuthorizationHost.createError(host)
                    host.reportError(
                        analyticsEvent = "authorizationBuildAuthorizationEndpointError",
                        message = errorMessage,
                        error = error,
                        shouldSendSignInEvent = true,
                        eventData = AuthorizationEventData(
                            clientId = config.clientId,
                            scope = config.scope,
                            market = config.market,
                            uiLocales = config.uiLocales,
                            redirectUrl = config.redirectUri,
                            funnelId = config.funnelId,
                            state = host.currentState(),
                            authorizationClientType = config.authorizationClientType
                        )
                    )
                }.getOrNull()
                // This is a when expression used as a value, so it must cover every client type.
                // Each branch yields a Uri or null, which is then turned into a String.
                when (config.authorizationClientType) {
                    AuthorizationClientType.PUBLIC -> {
                        // PKCE: generate random 'code_verifier'
                        val randomNumbers = SecureRandom().generateSeed(32)
                        // The verifier is the Base64 form of 32 random bytes, so it is about 43–44
                        // characters long.
                        val codeVerifier = Base64Util.encode(randomNumbers)
                        // The verifier is saved in the current state's config so that
                        // ExchangeTokenCoroutine can read it later. If currentState() or its
                        // config is null, nothing is stored and the exchange later stops with
                        // "Missing code verifier value".
                        host.currentState()?.apply {
                            this.config?.codeVerifier = codeVerifier
                            // The same state object is posted back after being mutated in place,
                            // so observers of host.state see the verifier.
                            host.state.postValue(this@apply)
                        }
                        // PKCE: 'code_challenge' is the SHA-256 hash of the 'code_verifier'
                        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                        // reset is called on the fresh instance before hashing, so any earlier
                        // input cannot leak into the digest.
                        digest.reset()
                        // The digest is always 32 bytes, whatever the length of the verifier. The
                        // default charset turns the Base64 text into the bytes that are hashed.
                        val hash = digest.digest(codeVerifier.toByteArray())
                        val codeChallenge = Base64Util.encode(hash)

                        // If the URI failed to build, this yields null. The verifier has still
                        // been stored in that case, but nothing is launched.
                        uri?.buildUpon()?.apply {
                            appendQueryParameter("code_challenge_method", "S256")
                            appendQueryParameter("code_challenge", codeChallenge)
                        }?.build()
                    }
                    // Confidential clients get the URI unchanged, with no PKCE parameters and no
                    // stored verifier.
                    AuthorizationClientType.CONFIDENTIAL -> uri
                }?.toString()
            }

            // All paths that leave the URL null have already reported their failure, so this only
            // stops the flow.
            if (authorizationUrl == null) return@withContext

            try {
                // A missing plugin or browserLauncher collapses to false. That is handled the same
                // way as a launcher that failed to open the URL.
                val isLaunched = host.plugin?.browserLauncher?.open(
                    context = context,
                    url = authorizationUrl,
                    sFAuthEnabled = false,
                    customTabsEnabled = true,
                    host = host
                ) ?: false

                // STARTED_AUTH is sent only after a confirmed launch, so it follows the earlier
                // STARTING_AUTH event.
                if (isLaunched) {
                    analyticsDispatcher?.dispatch(AnalyticsEventFactory.create(Event.AUTHORIZATION_STARTED_AUTH).apply {
                        data(
                            AuthorizationEventData(
                                clientId = config.clientId,
                                scope = config.scope,
                                market = config.market,
                                uiLocales = config.uiLocales,
                                redirectUrl = config.redirectUri,
                                funnelId = config.funnelId,
                                state = host.currentState(),
                                authorizationClientType = config.authorizationClientType
                            )
                        )
                    })
                } else {
                    // A launch that does not open ends the flow with a generic failure. Unlike the
                    // other failures, it is not sent through reportError.
                    host.finishAuthorization()
                    host.onResult(
                        AuthorizationFailure(AuthorizationHost.createError(host))
                    )
                }
            } catch (e: Throwable) {
                // Any Throwable from the launch or from the STARTED analytics dispatch lands here
                // and is reported with its message. The flow is not finished on this path.
                val errorMessage =
                    "Failed to initiate the authorization flow. Error: Caught exception with message: ${e.message}."
                val error = AuthorizationHost.createError(host)
                host.reportError(
                    analyticsEvent = "authorizationExceptionError",
                    message = errorMessage,
                    error = error,
                    shouldSendSignInEvent = true,
                    eventData = AuthorizationEventData(
                        clientId = config.clientId,
                        scope = config.scope,
                        market = config.market,
                        uiLocales = config.uiLocales,
                        redirectUrl = config.redirectUri,
                        funnelId = config.funnelId,
                        state = host.currentState(),
                        authorizationClientType = config.authorizationClientType
                    )
                )
            }
        }
    }
}
