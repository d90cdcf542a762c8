package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.communication.PgwCardScanEnabledResponse
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObserver
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCreditCard
import com.selviren.mobile.sdk.core.util.ParserUtil
import shared.sdk.core.extensions.common.helpers.analyticsErrorEvent
import shared.sdk.core.extensions.common.helpers.analyticsEvent
import shared.sdk.core.extensions.common.helpers.logError
import shared.sdk.core.extensions.common.helpers.sendAnalyticsEvent
import java.io.ByteArrayInputStream
import java.util.concurrent.CountDownLatch

/**
 * This class handles the card scan requests from the web that use the pgw prefix.
 * The pgw requests are handled by the implementation of shouldInterceptRequest.
 * A scan request calls runCardScan, which triggers the KlarnaCardScanStartActivity.
 * The web request is blocked until the scan result has been received.
 * The result is serialized to JSON and returned to the WebViewClient.
 *
 * @param component The [SdkComponent] that is used to get the instances of the dependencies.
 * @param context The [Context] used to create the [Intent] to start the [KlarnaCardScanStartActivity].
 */
internal open class CardScanningWebViewClient(component: SdkComponent?, private val context: Context) : BaseWebViewClient(component),
    CardScanningObserver {

    /** Holds the latest scan result until it is returned to the waiting web request. */
    var cardScanResponse: PgwCardScanResponse? = null

    /**
     * Hosts match a domain exactly or as a subdomain, so "pay.selviren.com" matches but
     * "notklarna.com" does not, because the suffix check needs a leading dot.
     */
    private val trustedDomains = arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    /** Blocks the scan request until a scan result arrives. */
    @Volatile
    private var scanLatch: CountDownLatch = CountDownLatch(1)

    /**
     * This method handles the request if it is a pgw request from a trusted origin.
     * Otherwise, it will return null, so the request can be handled otherwise.
     */
    private fun handlePgwRequest(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        // Any exception while parsing or handling is caught below and turned into null, so the
        // request goes on to the default handling.
        return try {
            val parsedUrl: Uri = Uri.parse(url)
            // Elvis binds tighter than &&, so a null url yields false, and isTrustedRequest runs
            // only for URLs that contain the bridge marker.
            val trustedRequest: Boolean = url?.contains("pgw-in-app-sdk-bridge") ?: false && isTrustedRequest(request, parsedUrl)
            if (trustedRequest) {
                when {
                    // pathSegments.contains matches a whole segment anywhere in the path, and the
                    // scan segment is checked before the enabled segment.
                    parsedUrl.pathSegments.contains("scanCardNoAndExpiration") -> {
                        // This call blocks the intercepting thread until a scan result arrives.
                        runCardScan(parsedUrl.getQueryParameter("id"))
                    }

                    parsedUrl.pathSegments.contains("cardScanningEnabled") -> {
                        buildCardScanEnabledResponse(parsedUrl.getQueryParameter("id"))
                    }

                    else -> null
                }
            } else {
                null
            }
        } catch (exception: Throwable) {
            val errorMessage = "Failed to parse url for pgw, exception: ${exception.message}"
            logError(errorMessage)
            sendAnalyticsEvent(analyticsErrorEvent("failedToProcessCardScanning", errorMessage))
            null
        }
    }

    /**
     * Check if card scanning is supported.
     *
     * Will return true if:
     * - The device has any camera, or no application context is available for this check.
     * - The `apiFeatures` support "card-scanning" in version 1.
     * - The config file enables card scanning.
     * - The device has a camera.
     */
    private fun isCardScanningSupported(): Boolean {
        return try {
            // A missing application context counts as having a camera; the check on `context`
            // further down still requires FEATURE_CAMERA.
            val packageManagerSuccess: Boolean = KlarnaMobileSDKCommon.getApplicationContext()?.let {
                it.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            } ?: true
            // Version passed to the feature check, so "card-scanning" must be supported in version
            // 1.
            val supportedUntil: Int = 1
            val cardScanningSupportedByApi: Boolean = packageManagerSuccess &&
                this.apiFeaturesManager?.isFeatureSupported("card-scanning", supportedUntil) == true
            // The config is read only when the earlier checks pass; without an injected
            // configManager it falls back to ConfigManager.getOrBuild(null).
            val configFile: ConfigFile? = if (cardScanningSupportedByApi) {
                (configManager ?: ConfigManager.getOrBuild(null)).read()
            } else {
                null
            }
            // All conditions must hold; a null config or an unset flag means unsupported.
            cardScanningSupportedByApi && configFile?.isCardScanningEnabled == true && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        } catch (exception: Throwable) {
            val errorMessage = "Failed to check if card scanning is supported, exception: ${exception.message}"
            logError(errorMessage)
            sendAnalyticsEvent(analyticsErrorEvent("failedToCheckIfCardScanningIsSupported", errorMessage))
            false
        }
    }

    /**
     * This method will start the card scanning and wait for the result.
     * The result will be returned as a WebResourceResponse.
     * @param id A String from the web.
     * @return A WebResourceResponse with the card scanning result and the id, or null if card scanning is not supported.
     */
    @VisibleForTesting
    internal open fun runCardScan(id: String?): WebResourceResponse? {
        // When unsupported this returns null, so the request falls through to the default
        // handling.
        return if (isCardScanningSupported()) {
            try {
                sendAnalyticsEvent(analyticsEvent(Analytics.Event.CARD_SCANNING_REQUESTED))
                // A latch already counted down by an earlier scan is replaced before the activity
                // starts, so this await blocks again.
                if (scanLatch.count == 0L) {
                    scanLatch = CountDownLatch(1)
                }
                val latch = scanLatch
                // The observer is registered before the activity starts, so it is in place when
                // the result is delivered.
                CardScanningObservable.getInstance().register(this)
                val intent = Intent(context, KlarnaCardScanStartActivity::class.java)
                intent.putExtra("session_id", analyticsManager?.sessionInfo?.sessionId)
                context.startActivity(intent)
                // await() has no timeout; only onCardScanResult releases it.
                latch.await()
            } catch (exception: Throwable) {
                val errorMessage = "Failed to start card scanning, exception: ${exception.message}"
                logError(errorMessage)
                sendAnalyticsEvent(analyticsErrorEvent("failedToProcessCardScanning", errorMessage))
            }
            // Results from onCardScanResult carry a null id; the id from the web is set here so
            // the page can match the response to its request.
            cardScanResponse?.id = id  // id is a variable from web
            try {
                // Without any result the response carries only the id, with all card fields null.
                val response = cardScanResponse ?: PgwCardScanResponse(id, null, null, null, null)
                val inputStream = ByteArrayInputStream(
                    ParserUtil.toJson(response).toByteArray(
                        Charsets.UTF_8
                    )
                )
                WebResourceResponse(
                    "application/json",
                    "utf-8",
                    inputStream
                )
            } catch (exception: Throwable) {
                val errorMessage = "Failed to create card scanning response, exception: ${exception.message}"
                logError(errorMessage)
                sendAnalyticsEvent(analyticsErrorEvent("failedToProcessCardScanning", errorMessage))
                null
            }.also {
                // Runs after both the success and the failure branch, so the next scan never
                // returns this card again.
                cardScanResponse = null
            }
        } else {
            null
        }
    }

    /**
     * This method will be called when the card scanning has a result. It will store the result in [cardScanResponse]
     * and release the request waiting in [runCardScan], which then uses the result.
     * @param creditCard A KlarnaCreditCard with the card scanning result from native.
     */
    override fun onCardScanResult(creditCard: KlarnaCreditCard?) {
        try {
            // A null card still produces a response with every field null, so the waiting request
            // gets a body.
            cardScanResponse = creditCard?.let {
                PgwCardScanResponse(
                    null,
                    creditCard.cardNumber,
                    creditCard.expiryMonth,
                    creditCard.expiryYear,
                    creditCard.cardholderName
                )
            } ?: PgwCardScanResponse(null, null, null, null, null)
        } catch (exception: Throwable) {
            val errorMessage = "Failed to create card scanning result response, exception: ${exception.message}"
            logError(errorMessage)
            sendAnalyticsEvent(analyticsErrorEvent("failedToProcessCardScanning", errorMessage))
        }
        // Counted down even when building the response failed, so runCardScan is never left
        // waiting because of an error here.
        scanLatch.countDown()
    }

    /**
     * Without a [WebResourceRequest] the origin can't be verified, so pgw requests are not handled here.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // With a null request isTrustedRequest returns false, so this overload always falls
        // through to super.
        val response = handlePgwRequest(url, null)
        return response ?: super.shouldInterceptRequest(view, url)
    }

    /**
     * This method will intercept the request and handle it if it is a pgw request.
     * See [handlePgwRequest] for more information.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request gives a null url, which handlePgwRequest does not handle.
        val url: String? = request?.url?.toString()
        val response = handlePgwRequest(url, request)
        return response ?: super.shouldInterceptRequest(view, request)
    }

    /**
     * Trusts the request only if its https Referer and, when present, its https "origin" parameter
     * belong to one of the trusted domains.
     */
    @VisibleForTesting
    internal fun isTrustedRequest(request: WebResourceRequest?, url: Uri): Boolean {
        return try {
            if (request == null) return false
            val origins = mutableListOf<String>()
            val referer: Uri? = try {
                // A missing or unparsable Referer becomes null here and makes the next line return
                // false.
                Uri.parse(request.requestHeaders["Referer"])
            } catch (exception: Throwable) {
                null
            }
            val refererHost: String = referer?.host?.takeIf { referer.isHttpsUri() } ?: return false
            origins.add(refererHost)
            val originUri: Uri? = try {
                // An absent or unparsable "origin" parameter leaves originUri null, so only the
                // Referer is checked.
                Uri.parse(url.getQueryParameter("origin"))
            } catch (exception: Throwable) {
                null
            }
            if (originUri != null) {
                // A present origin must also be https with a host, or the whole request is
                // rejected.
                val originHost: String = originUri.host?.takeIf { originUri.isHttpsUri() } ?: return false
                origins.add(originHost)
            }

            origins.isNotEmpty() && origins.all { origin ->
                trustedDomains.any { domain -> origin == domain || origin.endsWith(".$domain") }
            }
        } catch (exception: Throwable) {
            val errorMessage = "Failed to parse the origin url in pgw request, exception: ${exception.message}"
            logError(errorMessage)
            sendAnalyticsEvent(analyticsErrorEvent("failedToParseOriginCardScanning", errorMessage))
            false
        }
    }

    /**
     * This method will build a response object to handle the cardScanningEnabled() pgw method
     * that informs the web layer about if card scanning is available.
     * The response will be serialized to JSON and returned to the WebViewClient.
     * @return A WebResourceResponse with the card scanning enabled or not.
     * */
    @VisibleForTesting
    internal open fun buildCardScanEnabledResponse(id: String?): WebResourceResponse? {
        // Evaluated outside the try; isCardScanningSupported catches its own errors and always
        // yields a boolean.
        val isCardScanningEnabled: Boolean = isCardScanningSupported()
        return try {
            // The id from the web is echoed back so the page can match the answer to its call.
            val response = PgwCardScanEnabledResponse(id, isCardScanningEnabled)
            val json = ParserUtil.toJson(response)
            val inputStream = ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))
            WebResourceResponse(
                "application/json",
                "utf-8",
                inputStream
            )
        } catch (exception: Throwable) {
            val errorMessage = "Failed to create card scan enabled response, exception: ${exception.message}"
            logError(errorMessage)
            sendAnalyticsEvent(analyticsErrorEvent("failedToCheckIfCardScanningIsSupported", errorMessage))
            null
        }
    }

    /** Test if the scheme of an URL is using Https */
    private fun Uri?.isHttpsUri() = this?.scheme == "https"
}
