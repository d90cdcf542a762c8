/*
 * Fetches the sign-in identity provider's OpenID configuration and caches it for the current
 * environment, region and resource endpoint. fetchConfiguration serves the cached state when all
 * three still match. Otherwise it resolves a URL from the asset configuration or a fixed default,
 * downloads and parses it on the IO dispatcher, and caches a successful result. Each stage sends
 * an analytics event, and failures go through reportError, which both logs and sends an analytics
 * error. The token exchange extension also uses the shared OkHttp client and createSignInError.
 */
package com.selviren.mobile.sdk.core.io.signin

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdpConfigurationPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.executeAsync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import java.util.concurrent.CancellationException

internal class SignInConfigManager(component: SdkComponent) : SdkComponent {

    /**
     * Cache entry pairing a parsed configuration with the three settings it was fetched for;
     * equality and hash cover all four fields, as a data class would generate.
     */
    class SignInConfigurationState(
        val value: SignInConfiguration,
        val environment: KlarnaEnvironment,
        val region: KlarnaRegion,
        val resourceEndpoint: KlarnaResourceEndpoint
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignInConfigurationState) return false

            if (value != other.value) return false
            if (environment != other.environment) return false
            if (region != other.region) return false
            return resourceEndpoint == other.resourceEndpoint
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + environment.hashCode()
            result = 31 * result + region.hashCode()
            result = 31 * result + resourceEndpoint.hashCode()
            return result
        }

        override fun toString(): String {
            return "SignInConfigurationState(value=$value, environment=$environment, region=$region, resourceEndpoint=$resourceEndpoint)"
        }
    }

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    /**
     * Written only after a successful fetch, so a failed fetch keeps whatever was cached before,
     * and a lookup under different settings simply misses and refetches.
     */
    private var cachedConfiguration: SignInConfigurationState? = null

    /**
     * Created on first use; it prefers the client from networkManager and builds a separate one
     * with NetworkManager.createOkHttpClient only when none is available.
     */
    internal val okHttpClient: OkHttpClient by lazy { networkManager?.getOkHttpClient() ?: NetworkManager.createOkHttpClient(this) }

    private val schemes = listOf("https")
    private val hosts = listOf("login.playground.selviren.com", "login.nonprod.klarna.net", "login.selviren.com", "app.selviren.com")
    private val paths = listOf("", "/eu/lp/idp", "/na/lp/idp", "/ap/lp/idp")

    /**
     * Cross product of 1 scheme, 4 hosts and 4 paths, giving 16 strings in scheme-host-path order,
     * so the first four pair the first host with each path in turn.
     */
    private val idpEndpointUrls = schemes.flatMap { scheme ->
        hosts.flatMap { host ->
            paths.map { path ->
                EndPointUrl(
                    scheme = scheme,
                    host = host,
                    path = path
                ).toUrlString()
            }
        }
    }

    /**
     * Returns the configuration or null, and network, HTTP and parse problems are reported and
     * mapped to null rather than thrown. Changing environment, region or resource endpoint on
     * klarnaComponent makes the next call fetch again.
     */
    suspend fun fetchConfiguration(): SignInConfiguration? {
        // Get current environment, region, and resource endpoint
        val currentEnvironment = klarnaComponent?.environment ?: KlarnaEnvironment.PRODUCTION
        // A missing klarnaComponent falls back to PRODUCTION, EU and ALTERNATIVE_1, and these
        // defaults also become the cache key.
        val currentRegion = klarnaComponent?.region ?: KlarnaRegion.EU
        val currentResourceEndpoint = klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.ALTERNATIVE_1

        // Check if we have a cached configuration that's still valid
        val cached = cachedConfiguration
        // All three settings must match, so a cache made for region EU is a miss once the region
        // changes, even with the same environment.
        if (cached != null &&
            cached.environment == currentEnvironment &&
            cached.region == currentRegion &&
            cached.resourceEndpoint == currentResourceEndpoint
        ) {
            // A cache hit is still reported, but with a null url because nothing was downloaded.
            val builder = analyticsEvent(Analytics.Event.SIGN_IN_USING_CACHED_IDP_CONFIGURATION)
            builder.addPayload(
                SignInIdpConfigurationPayload(
                    url = null,
                    authorizationEndpoint = cached.value.authorizationEndpoint,
                    tokenEndpoint = cached.value.tokenEndpoint,
                    issuer = cached.value.issuer
                )
            )
            sendAnalytics(builder)
            return cached.value
        }

        // DEMO never consults the asset configuration and so uses a default URL below. For other
        // environments the chain yields null if any step is missing, such as no asset file or no
        // endpoint matching these three settings.
        val url = if (currentEnvironment != KlarnaEnvironment.DEMO) {
            val environmentUrlMap = configManager?.assetFile()?.configuration?.apis
                ?.findUrls(ConfigConstants.UrlNames.APIs.KlarnaSignInIdentityProvider)
                ?.urls
                ?.findUrl(
                    endpoint = currentResourceEndpoint.alternative,
                    environment = currentEnvironment.value,
                    region = currentRegion.value
                )
                ?.endpoint
                ?.toUrlString()
            // A missing entry is reported but not fatal, because the fetch continues with the
            // environment default.
            if (environmentUrlMap == null) {
                reportError(
                    errorName = "signInReadIDPEndpointError",
                    errorMessage = "Failed to read IDP endpoint from config file using resourceEndpoint: ${currentResourceEndpoint.name}, environment: ${currentEnvironment.name}, region: ${currentRegion.value}"
                )
            }
            environmentUrlMap
        } else {
            null
        }

        // Without a configured endpoint, fall back to the default one of the current environment
        val fetchUrl = url ?: when (klarnaComponent?.environment ?: KlarnaEnvironment.PRODUCTION) {
            // Only PLAYGROUND and STAGING have their own URLs, and every other environment shares
            // the else URL.
            KlarnaEnvironment.PLAYGROUND -> {
                "https://login.playground.selviren.com/eu/lp/idp/.well-known/openid-configuration"
            }

            KlarnaEnvironment.STAGING -> {
                "https://login.nonprod.klarna.net/eu/lp/idp/.well-known/openid-configuration"
            }

            else -> {
                "https://login.selviren.com/eu/lp/idp/.well-known/openid-configuration"
            }
        }

        // Network and parsing run on Dispatchers.IO. A non-null result is cached with the settings
        // read at the start of the call, not those current when the response arrives.
        return withContext(Dispatchers.IO) {
            try {
                val fetchingEvent = analyticsEvent(Analytics.Event.SIGN_IN_FETCHING_IDP_CONFIGURATION)
                fetchingEvent.addPayload(
                    SignInIdpConfigurationPayload(
                        url = fetchUrl,
                        authorizationEndpoint = null,
                        tokenEndpoint = null,
                        issuer = null
                    )
                )
                sendAnalytics(fetchingEvent)
                val request = Request.Builder()
                    .get()
                    .url(fetchUrl)
                    .build()

                val call = okHttpClient.newCall(request = request)
                val response = call.executeAsync()
                // The body is read into a string once, before the status check, because an OkHttp
                // response body can be consumed only once and both branches use it.
                val responseBody = response.body?.string()
                // Only an exact 200 counts as success, so a 204 passes isSuccessful but still
                // takes this error path, as does any 4xx or 5xx.
                if (!response.isSuccessful || response.code != 200) {
                    val deserializedResponse: NetworkErrorResponse? =
                        kotlin.runCatching { ParserUtil.gson().fromJson(responseBody, NetworkErrorResponse::class.java) }.onFailure {
                            ParserUtil.logError("Failed to deserialize object from string with Gson: ${it.message}")
                        }.getOrNull()
                    val errorMessage = "${response.code} ${response.message}"
                    reportError(
                        errorName = "signInFetchIDPConfigurationResponseError",
                        errorMessage = "Failed to fetch IDP configuration from endpoint. Error: $errorMessage"
                    )
                    return@withContext null
                }
                // A 200 with no body or an empty string is treated as a failure rather than handed
                // to Gson.
                if (responseBody.isNullOrEmpty()) {
                    reportError(
                        errorName = "signInFetchIDPConfigurationEmptyResponseError",
                        errorMessage = "Failed to fetch IDP configuration from endpoint. Error: Response body is null or empty. Response message: ${response.message}"
                    )
                    return@withContext null
                }
                // Parse failures are reported and become null. The fetched event below is then
                // still sent with null payload fields, and the null result leaves the cache
                // unchanged.
                val deserializedResponse: SignInConfiguration? = kotlin.runCatching {
                    ParserUtil.gson().fromJson(responseBody, SignInConfiguration::class.java)
                }.onFailure { exception: Throwable ->
                    reportError(
                        errorName = "signInParseIDPConfigurationResponseError",
                        errorMessage = "Failed to fetch IDP configuration response. Error: Caught exception with message: ${exception.message}"
                    )
                }.getOrNull()
                val fetchedEvent = analyticsEvent(Analytics.Event.SIGN_IN_FETCHED_IDP_CONFIGURATION)
                fetchedEvent.addPayload(
                    SignInIdpConfigurationPayload(
                        url = fetchUrl,
                        authorizationEndpoint = deserializedResponse?.authorizationEndpoint,
                        tokenEndpoint = deserializedResponse?.tokenEndpoint,
                        issuer = deserializedResponse?.issuer
                    )
                )
                sendAnalytics(fetchedEvent)
                deserializedResponse
            } catch (e: Throwable) {
                // Cancellation is only logged at debug level and not reported as an error, and in
                // both cases the call returns null.
                if (e is CancellationException) {
                    logDebug("Fetching IDP configuration is cancelled")
                } else {
                    val errorMessage = "Failed to fetch IDP configuration from endpoint $fetchUrl. Error: Caught exception with message: ${e.message ?: "Unknown error"}"
                    reportError("signInFetchIDPConfigurationExceptionError", errorMessage)
                }
                null
            }
        }.also { configuration ->
            if (configuration != null) {
                // Update the cache with the new configuration
                cachedConfiguration = SignInConfigurationState(
                    value = configuration,
                    environment = currentEnvironment,
                    region = currentRegion,
                    resourceEndpoint = currentResourceEndpoint
                )
            }
        }
    }

    /**
     * Sends the same name and message to the error log and as an analytics error event, and the
     * token exchange uses it too.
     */
    fun reportError(errorName: String, errorMessage: String) {
        logError("$errorName: $errorMessage")
        sendAnalytics(analyticsErrorEvent(errorName, errorMessage))
    }

    /**
     * Every error built here is retryable and uses a fixed error name. The message defaults to
     * "Sign-in failed." when null, and sessionId is null when no analytics session is available.
     */
    fun createSignInError(message: String? = null): KlarnaSignInError =
        KlarnaSignInError(
            errorName = "KlarnaSignInErrorSignInFailed",
            message = message ?: "Sign-in failed.",
            shouldRetry = true,
            sessionId = analyticsManager?.analyticsSession?.sessionId
        )
}
