/*
 * Fetches and caches an OpenID Connect discovery document for the current environment, region and
 * resource endpoint, then uses it to exchange an authorization code for a sign-in token.
 * fetchConfiguration resolves the discovery URL from the SDK config asset, or from a built-in
 * table if that fails, and downloads and parses it on the IO dispatcher. It stores the result
 * together with the three keys it was fetched for. exchangeToken reads the issuer and token
 * endpoint from that stored state, so it fails unless a fetch has succeeded first. Failures go to
 * the log and to analytics through reportError, and the exchange reports its outcome only through
 * its onSuccess and onError callbacks.
 */
package com.selviren.mobile.sdk.core.io.signin

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdpConfigurationPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeRequestPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.logEvent
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.selviren.mobile.sdk.core.log.logDebug
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.signin.AuthorizationController
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.executeAsync
import com.selviren.mobile.sdk.core.util.toNormalizedIssuer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Owned by an AuthorizationController. Its only mutable state is configurationState, which
 * fetchConfiguration writes and exchangeToken reads, with no locking around either.
 */
internal class AuthorizationConfigManager(controller: AuthorizationController) : SdkComponent {
    /**
     * The parent is seeded with the controller through WeakReferenceDelegate. networkManager,
     * configManager, analyticsManager and the environment source used below are not declared in
     * this class.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(controller)

    /**
     * Created on first use, so the network manager is looked up only when a request is first made.
     * If there is no network manager, a separate client is built with this component passed in.
     */
    private val okHttpClient: OkHttpClient by lazy {
        networkManager?.okHttpClient ?: NetworkManager.createOkHttpClient(this)
    }

    /**
     * Holds the last successfully fetched configuration and the environment, region and resource
     * endpoint it belongs to. It is null until a fetch succeeds and is only ever replaced by a
     * later successful fetch, never cleared.
     */
    private var configurationState: SignInConfigurationState? = null

    private val schemes = listOf("https")
    private val hosts = listOf(
        "login.playground.selviren.com", "login.nonprod.klarna.net",
        "login.selviren.com", "app.selviren.com"
    )
    /**
     * The empty path lets a bare host count as an issuer. With one scheme, four hosts and four
     * paths, allowedIssuers below holds 16 URL strings.
     */
    private val paths = listOf("", "/eu/lp/idp", "/na/lp/idp", "/oc/lp/idp")

    // Every scheme/host/path combination accepted as the issuer of the IDP configuration.
    private val allowedIssuers: List<String> = schemes.flatMap { scheme ->
        hosts.flatMap { host ->
            paths.map { path ->
                EndPointUrl(scheme, host, path).toUrlString()
            }
        }
    }

    /**
     * Sends the token request of an authorization-code grant with a PKCE code verifier.
     * Preconditions are checked in a fixed order: issuer present, issuer allowed, redirect URL,
     * client ID, token endpoint, then code verifier. The first failed check reports its own reason
     * and calls onError. Failures in these checks call onError on the caller's context, while the
     * network part calls its callbacks from inside Dispatchers.IO.
     */
    @Suppress("LongMethod")
    suspend fun exchangeToken(
        code: String,
        data: SignInSessionData?,
        onSuccess: (KlarnaSignInToken) -> Unit,
        onError: (KlarnaSignInError) -> Unit
    ) {
        // Read before any check, so the request analytics event carries the redirect URI even when
        // the exchange later fails.
        val redirectUrl = data?.redirectUrl
        logEvent(
            createAnalyticsEvent(Analytics.Event.AUTHORIZATION_TOKEN_EXCHANGE_REQUEST)
                .setPayload(SignInTokenExchangeRequestPayload(redirectUri = redirectUrl))
        )

        // Comes from the state cached by fetchConfiguration. Without an earlier successful fetch
        // this is null and the exchange stops here.
        val issuerFromIDP = configurationState?.value?.issuer
        if (issuerFromIDP == null) {
            reportError(
                "signInReadIssuerEndpointError",
                "Failed to exchange authorization token. Error: Couldn't get the issuer value from IDP."
            )
            onError(buildSignInError(message = null))
            return
        }

        // The issuer is passed through toNormalizedIssuer before the test, because allowedIssuers
        // is matched by exact string equality.
        val issuerFromIDPNormalized = issuerFromIDP.toNormalizedIssuer()
        if (!allowedIssuers.contains(issuerFromIDPNormalized)) {
            reportError(
                "signInTokenExchangeIssuerValidationError",
                "Failed to exchange authorization token. Error: The issuer value in IDP configuration " +
                    "$issuerFromIDPNormalized did not match."
            )
            // This is the only failed check that passes its own message. All the others fall back
            // to the default text in buildSignInError.
            onError(buildSignInError(message = "Could not validate the issuer during configuration. " + "You may need to update the SDK."))
            return
        }

        if (redirectUrl == null) {
            reportError(
                "signInTokenExchangeMissingRedirectUriError",
                "Failed to exchange authorization token. Error: Missing redirect URI value."
            )
            onError(buildSignInError(message = null))
            return
        }

        // data is known to be non-null here, because a null data already gave a null redirectUrl
        // and returned above.
        val clientId = data?.clientId
        if (clientId == null) {
            reportError(
                "signInTokenExchangeMissingClientIdError",
                "Failed to exchange authorization token. Error: Missing client ID value."
            )
            onError(buildSignInError(message = null))
            return
        }

        val tokenEndpoint = configurationState?.value?.tokenEndpoint
        if (tokenEndpoint == null) {
            reportError(
                "signInReadExchangeTokenEndpointError",
                "Failed to exchange authorization token. Error: Couldn't read the exchange token endpoint from configuration."
            )
            onError(buildSignInError(message = null))
            return
        }

        val codeVerifier = data?.codeVerifier
        if (codeVerifier == null) {
            reportError(
                "signInTokenExchangeMissingCodeVerifierError",
                "Failed to exchange authorization token. Error: Missing code verifier value."
            )
            onError(buildSignInError(message = null))
            return
        }

        // The request uses the blocking execute call, so it runs on the IO dispatcher. onSuccess
        // and onError are therefore called on an IO thread.
        withContext(Dispatchers.IO) {
            try {
                // Form-encoded body. grant_type is fixed to authorization_code, and the other four
                // values come from the argument and the checks above.
                val requestBody = FormBody.Builder()
                    .add("code", code)
                    .add("code_verifier", codeVerifier)
                    .add("redirect_uri", redirectUrl)
                    .add("client_id", clientId)
                    .add("grant_type", "authorization_code")
                    .build()
                val request = Request.Builder().post(requestBody).url(tokenEndpoint).build()
                val response = okHttpClient.newCall(request).execute()
                logEvent(createAnalyticsEvent(Analytics.Event.AUTHORIZATION_TOKEN_EXCHANGE_RESPONSE))
                // The body is read once here and reused by both the success and error branches,
                // because an OkHttp response body can only be consumed once.
                val bodyString = response.body?.string()
                // Only status 200 counts as success. For example, a 204 passes isSuccessful but
                // still goes to the error branch.
                if (response.isSuccessful && response.code == 200) {
                    // Checked before parsing because Gson returns null rather than throwing on
                    // empty input, and onSuccess takes a non-null token.
                    if (bodyString.isNullOrEmpty()) {
                        reportError(
                            "signInTokenExchangeEmptyResponseError",
                            "Failed to exchange authorization token. Error: Response body is null or empty. Response message: " +
                                response.message
                        )
                        onError(buildSignInError(message = null))
                        return@withContext
                    }
                    try {
                        // Malformed JSON or a type mismatch throws here and is reported as a parse
                        // error, instead of reaching the outer catch.
                        val signInToken =
                            ParserUtil.gson.fromJson(bodyString, KlarnaSignInToken::class.java)
                        logEvent(
                            createAnalyticsEvent(Analytics.Event.AUTHORIZATION_TOKEN_EXCHANGE_SUCCESSFUL)
                                .setPayload(SignInTokenExchangeResponsePayload.create(signInToken))
                        )
                        onSuccess(signInToken)
                    } catch (throwable: Throwable) {
                        reportError(
                            "signInTokenExchangeParseResponseError",
                            "Failed to exchange authorization token. Error: Caught exception while parsing the token response with message: " +
                                "${throwable.message}."
                        )
                        onError(buildSignInError(message = null))
                    }
                } else {
                    // Builds a readable reason from the server's error JSON when it parses.
                    // Otherwise it uses the status code and message; for example, a 400 with a
                    // non-JSON body gives text such as "400 Bad Request".
                    val errorMessage = try {
                        ParserUtil.gson.fromJson<NetworkErrorResponse>(
                            bodyString,
                            NetworkErrorResponse::class.java
                        )?.errorMessage() ?: "${response.code} ${response.message}"
                    } catch (throwable: Throwable) {
                        ParserUtil.logError("Failed to deserialize object from string with Gson: ${throwable.message}")
                        "${response.code} ${response.message}"
                    }
                    reportError(
                        "signInTokenExchangeResponseError",
                        "Failed to exchange authorization token. Error: $errorMessage. URL: $tokenEndpoint"
                    )
                    onError(buildSignInError(message = null))
                }
            } catch (throwable: Throwable) {
                // Catches network failures thrown by execute, such as timeouts or unreachable
                // hosts. If the exception has no message, the reported text says "Unknown error".
                reportError(
                    "signInTokenExchangeResponseExceptionError",
                    "Failed to exchange authorization token. Error: Caught exception with message: ${throwable.message ?: "Unknown error"}"
                )
                onError(buildSignInError(message = null))
            }
        }
    }

    /**
     * Returns the IDP configuration for the current environment, region and resource endpoint, or
     * null on any failure. Only a non-null result is cached.
     */
    suspend fun fetchConfiguration(): SignInConfiguration? {
        // Missing values default to PRODUCTION, EU and ALTERNATIVE_1, and these defaults also form
        // the cache key.
        val environment = klarnaComponent?.environment ?: KlarnaEnvironment.PRODUCTION
        val region = klarnaComponent?.region ?: KlarnaRegion.EU
        val resourceEndpoint = klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.ALTERNATIVE_1

        configurationState?.let {
            // The cache is reused only when all three keys match. For example, a configuration
            // cached for EU is ignored once the region becomes NA, and the new result replaces it.
            if (it.environment == environment && it.region == region && it.resourceEndpoint == resourceEndpoint) {
                val configurationValue = it.value
                logEvent(
                    createAnalyticsEvent(Analytics.Event.AUTHORIZATION_USING_CACHED_IDP_CONFIGURATION)
                        .setPayload(
                            SignInIdpConfigurationPayload(
                                authorizationEndpoint = configurationValue.authorizationEndpoint,
                                tokenEndpoint = configurationValue.tokenEndpoint,
                                issuer = configurationValue.issuer
                            )
                        )
                )
                return configurationValue
            }
        }

        // DEMO skips the config asset and always takes its endpoint from the built-in table below,
        // without reporting an error.
        val configEntry: String? = if (environment == KlarnaEnvironment.DEMO) {
            null
        } else {
            val foundEntry: String? = configManager?.let { configManager ->
                val asset = configManager.getAsset()
                val apis = asset?.configuration?.apis
                // Finds the identity provider URL list by name, then the entry matching the
                // resource endpoint alternative, environment value and region value. Any missing
                // link in this chain yields null.
                val foundUrl = apis?.findUrls(ConfigConstants.UrlNames.APIs.KlarnaSignInIdentityProvider)?.urls?.findUrl(
                    resourceEndpoint.alternative,
                    environment.value,
                    region.value
                )
                foundUrl?.endpoint?.toUrlString()
            }
            // A missing entry is reported but does not stop the fetch, since the table below still
            // supplies an endpoint.
            if (foundEntry == null) {
                reportError(
                    "signInReadIDPEndpointError",
                    "Failed to read IDP endpoint from config file using resourceEndpoint: " +
                        "${resourceEndpoint.name}, environment: ${environment.name}, region: ${region.value}"
                )
            }
            foundEntry
        }
        // Built-in table keyed by environment and region. Every environment except PLAYGROUND and
        // STAGING uses the production hosts, DEMO included, so DEMO with region NA gets the
        // production NA discovery URL.
        val endpoint: String = configEntry ?: when (klarnaComponent?.environment ?: KlarnaEnvironment.PRODUCTION) {
            KlarnaEnvironment.PLAYGROUND -> when (klarnaComponent?.region ?: KlarnaRegion.EU) {
                KlarnaRegion.EU -> "https://login.playground.selviren.com/eu/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.NA -> "https://login.playground.selviren.com/na/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.OC -> "https://login.playground.selviren.com/oc/lp/idp/.well-known/openid-configuration"
            }
            KlarnaEnvironment.STAGING -> when (klarnaComponent?.region ?: KlarnaRegion.EU) {
                KlarnaRegion.EU -> "https://login.nonprod.klarna.net/eu/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.NA -> "https://login.nonprod.klarna.net/na/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.OC -> "https://login.nonprod.klarna.net/oc/lp/idp/.well-known/openid-configuration"
            }
            else -> when (klarnaComponent?.region ?: KlarnaRegion.EU) {
                KlarnaRegion.EU -> "https://login.selviren.com/eu/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.NA -> "https://login.selviren.com/na/lp/idp/.well-known/openid-configuration"
                KlarnaRegion.OC -> "https://login.selviren.com/oc/lp/idp/.well-known/openid-configuration"
            }
        }

        val configuration: SignInConfiguration? = withContext(Dispatchers.IO) {
            try {
                logEvent(
                    createAnalyticsEvent(Analytics.Event.AUTHORIZATION_FETCHING_IDP_CONFIGURATION)
                        .setPayload(SignInIdpConfigurationPayload(endpoint = endpoint))
                )

                // Plain GET of the discovery document, with no request body.
                val request = Request.Builder().method("GET", null).url(endpoint).build()
                val response = okHttpClient.newCall(request).executeAsync()
                val body = response.body?.string() // This is blocking.
                if (response.isSuccessful && response.code == 200) {
                    if (body.isNullOrEmpty()) {
                        reportError(
                            "signInFetchIDPConfigurationEmptyResponseError",
                            "Failed to fetch IDP configuration from endpoint. Error: Response body is null or empty. Response message: " +
                                response.message
                        )
                        return@withContext null
                    }
                    // A parse failure is reported but does not return early. The
                    // fetched-configuration event below is still logged with null fields, and the
                    // block then yields null.
                    val signInConfiguration = try {
                        ParserUtil.gson.fromJson(body, SignInConfiguration::class.java)
                    } catch (throwable: Throwable) {
                        reportError(
                            "signInParseIDPConfigurationResponseError",
                            "Failed to fetch IDP configuration response. Error: Caught exception with message: ${throwable.message}"
                        )
                        null
                    }

                    logEvent(
                        createAnalyticsEvent(Analytics.Event.AUTHORIZATION_FETCHED_IDP_CONFIGURATION)
                            .setPayload(
                                SignInIdpConfigurationPayload(
                                    endpoint = endpoint,
                                    authorizationEndpoint = signInConfiguration?.authorizationEndpoint,
                                    tokenEndpoint = signInConfiguration?.tokenEndpoint,
                                    issuer = signInConfiguration?.issuer
                                )
                            )
                    )
                    signInConfiguration
                } else {
                    // Same fallback as in exchangeToken: the server's error JSON if it parses,
                    // otherwise the status code and message.
                    val errorMessage = try {
                        ParserUtil.gson.fromJson<NetworkErrorResponse>(
                            body,
                            NetworkErrorResponse::class.java
                        )?.errorMessage() ?: "${response.code} ${response.message}"
                    } catch (throwable: Throwable) {
                        ParserUtil.logError("Failed to deserialize object from string with Gson: ${throwable.message}")
                        "${response.code} ${response.message}"
                    }
                    reportError(
                        "signInFetchIDPConfigurationResponseError",
                        "Failed to fetch IDP configuration from endpoint. Error: $errorMessage"
                    )
                    null
                }
            } catch (cancellationException: CancellationException) {
                // Coroutine cancellation lands here because on the JVM the coroutine
                // CancellationException is this java.util.concurrent type. It is logged at debug
                // level and is not sent as an error event.
                logDebug("Fetching IDP configuration is cancelled")
                null
            } catch (throwable: Throwable) {
                reportError(
                    "signInFetchIDPConfigurationExceptionError",
                    "Failed to fetch IDP configuration from endpoint " + endpoint +
                        ". Error: Caught exception with message: ${throwable.message ?: "Unknown error"}"
                )
                null
            }
        }
        // A failed fetch leaves configurationState unchanged, so it still holds whatever an
        // earlier successful fetch stored.
        if (configuration != null) {
            configurationState = SignInConfigurationState(configuration, environment, region, resourceEndpoint)
            return configuration
        }
        return null
    }

    /**
     * Reports each failure in two places: a local error log line formatted as "reason: message",
     * and an analytics event built from the same reason and message.
     */
    private fun reportError(reason: String, message: String) {
        logError("$reason: $message")
        logEvent(AnalyticsEvent.createAnalyticsEvent(reason, message))
    }

    /**
     * Every sign-in failure uses the same error name and is marked internal. A null message
     * becomes "Sign-in failed.".
     */
    private fun buildSignInError(message: String?): KlarnaSignInError {
        // The integration ID is resolved only when an analytics manager exists, through a cast to
        // AnalyticsManagerImpl; otherwise it is null.
        return KlarnaSignInError(
            "KlarnaSignInErrorSignInFailed",
            message = message ?: "Sign-in failed.",
            isInternal = true,
            integrationId = analyticsManager?.let { (it as AnalyticsManagerImpl).resolveIntegrationId() }
        )
    }

    /**
     * Cache entry that pairs the parsed configuration with the environment, region and resource
     * endpoint it was fetched for. fetchConfiguration compares these three keys one by one.
     */
    private data class SignInConfigurationState(
        val value: SignInConfiguration,
        val environment: KlarnaEnvironment,
        val region: KlarnaRegion,
        val resourceEndpoint: KlarnaResourceEndpoint
    )
}
