package com.selviren.mobile.sdk.core.webview.clients

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.trackSdkEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.UriUtils
import com.selviren.mobile.sdk.core.util.platform.activity
import com.selviren.mobile.sdk.core.util.platform.openContextUrl
import com.selviren.mobile.sdk.core.webview.WebViewStateController

/**
 * A [CardScanningWebViewClient] that routes url loading to the sandbox browser or to the integration's context.
 *
 * @param parentComponent: the [SdkComponent] that is the parent in the SdkComponent tree.
 *
 * @see [WebViewClient]
 */
internal open class BaseComponentWebViewClient(
    parentComponent: SdkComponent?,
    webViewStateController: WebViewStateController
) : CardScanningWebViewClient(parentComponent = parentComponent), SdkComponent {

    /**
     * Holds the weak reference of the [WebViewStateController], then assigned to [webViewStateController].
     */
    private val webViewStateControllerDelegate = WeakReferenceDelegate<WebViewStateController>(webViewStateController)

    /**
     * Reference to [WebViewStateController].
     */
    val webViewStateController: WebViewStateController? by webViewStateControllerDelegate

    // region WebViewClient

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        val mustOverride = handleInternalUrl(view, url)

        return mustOverride
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SwitchIntDef")
    override fun shouldOverrideUrlLoading(view: WebView?, rawUrl: String?): Boolean {
        return handleInternalUrl(view, rawUrl)
    }

    private fun handleInternalUrl(webView: WebView?, url: String?): Boolean {
        return when {
            // Http and https urls
            url?.startsWith("http://") == true || url?.startsWith("https://") == true -> openInCustomTab(url)
            // File urls are not overridden
            url?.startsWith("file://") == true -> false
            // unhandled urls ending up here
            else -> {
                val builder = AnalyticsEvent.builder(
                    "failedToVerifyUrlForInternalBrowser",
                    "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
                )
                // If for some reason url is null -> set in as "not-available"
                builder.addParams(mapOf("url" to (url ?: "not-available")))
                trackSdkEvent(builder)

                handleFullscreenUrl(webView, url)
            }
        }
    }

    /**
     * Method used to handle fullscreen urls when app has failed to handle the url with url regex.
     * Unsafe urls are rejected. Otherwise the url is opened through the integration's context,
     * or else in the sandbox browser.
     *
     * @param webView - The host WebView that the fullscreen url have attempted to load in
     * @param url - The fullscreen url that should have been handled by method
     * @return true if the url was rejected as unsafe or was opened, false to fall back to the default behavior
     */
    @SuppressLint("SwitchIntDef")
    private fun handleFullscreenUrl(webView: WebView?, url: String?): Boolean {
        if (url != null && !UriUtils.isSupportedSecuredUrl(url)) {
            val message = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            logError(
                source = this,
                message = message
            )
            val builder = AnalyticsEvent.builder("movingFullscreenRejectedUnsecureUrl", message)
            builder.addParam("url" to url)
            builder.addPayload(
                WebViewPayload.create(webView, webViewStateController?.findRole(view = webView)?.role)
            )
            trackSdkEvent(builder)
            return true
        }

        if (url != null) {
            val integrationController = integrationController
            val context = integrationController?.context

            // If we have context, try to open the link through it
            if (context != null && context.openContextUrl(
                    parentComponent = this,
                    url = url,
                    webView = webView,
                    externalActivityNotFoundId = "externalActivityNotFound",
                    fullscreenLoadUriSyntaxExceptionAnalyticsId = "fullscreenLoadUriSyntaxException"
                )
            ) {
                return true
            }

            // If we are not able to open url directly in browser, open url in a sandbox browser
            val activity = webView?.activity
            if (activity != null) {
                val browserController = sandboxBrowserController
                if (browserController != null && browserController.openUrl(activity, url, true, null)) {
                    return true
                }
            }
        }

        val logMessage: String = "Failed to resolve $url when overriding fullscreen url loading"

        // Analytics event for when we have not resolvedUrl
        trackSdkEvent(AnalyticsEvent.builder("failedToResolveFullscreenUrl", logMessage))

        return false
    }

    /**
     * Opens a web url through the sandbox browser controller
     *
     * @param url : the url to be opened
     */
    private fun openInCustomTab(url: String): Boolean {
        val isUrl: Boolean = Patterns.WEB_URL.matcher(url).matches()
        try {
            if (isUrl) {
                val activity = integrationController?.activity
                if (activity != null) {
                    val browserController = sandboxBrowserController
                    if (browserController != null && browserController.openUrl(activity, url, true, null)) {
                        // the custom tab has been launched successfully
                        return true
                    }
                }
            }
        } catch (throwable: Throwable) {
            logError(
                source = this,
                message = "Failed to load custom tabs intent for url $url, exception: ${throwable.message}"
            )
        }
        // No browser able to open a custom tab could be found or the Activity is not present, fallback use the WebView to open the link
        return false
    }

    // endregion

    // region WebViewClient: Page finished

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        webViewStateController?.let {
            it.handlePageFinished(view!!)
        }
    }

    // endregion

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The debug manager is read but its value is not used here
        debugManager
        return super.shouldInterceptRequest(view, request)
    }
}
