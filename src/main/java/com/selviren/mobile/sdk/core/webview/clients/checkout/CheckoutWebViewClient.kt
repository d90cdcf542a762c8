/*
 * Decides how the checkout web view handles navigation. Both shouldOverrideUrlLoading variants
 * lead into processUrlLoading. Well-formed http or https links are opened in custom tabs through
 * the SDK controller, from the Activity found by unwrapping the checkout view's context. File
 * links are left to the web view. Any other link is reported to analytics and passed to the base
 * handleUrlLoading. The checkout view is held weakly, so once it is gone, http and https links are
 * left to the web view.
 */
package com.selviren.mobile.sdk.core.webview.clients.checkout

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient
import shared.sdk.core.extensions.common.helpers.analyticsErrorEvent
import shared.sdk.core.extensions.common.helpers.logError
import shared.sdk.core.extensions.common.helpers.sendAnalyticsEvent

internal class CheckoutWebViewClient(
    commonSDKController: CommonSDKController,
    checkoutView: KlarnaCheckoutView
) : BaseComponentWebViewClient(commonSDKController, checkoutView.context) {

    /**
     * Held weakly so this client does not keep the view alive; once the view is collected this
     * reads null and processUrlLoading returns false for http and https links.
     */
    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(checkoutView)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which has no http, https or file prefix, so it
        // is reported to analytics and passed to handleUrlLoading.
        val url = request?.url.toString()
        return processUrlLoading(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return processUrlLoading(view, url)
    }

    private fun processUrlLoading(view: WebView?, url: String?): Boolean {
        val httpScheme = "http://"
        val httpsScheme = "https://"
        val hasHttpScheme = url?.startsWith(httpScheme) == true
        val hasHttpsScheme = url?.startsWith(httpsScheme) == true
        // Returning false lets the web view load the page itself; true is returned only when
        // launchCustomTabs reports that it opened the link.
        if (hasHttpScheme || hasHttpsScheme) {
            val isValidFormat = Patterns.WEB_URL.matcher(url).matches()
            if (isValidFormat) {
                try {
                    var currentContext: Context = checkoutView?.context ?: return false
                    // Walk the wrapped contexts up to the hosting Activity.
                    var activity: Activity? = null
                    while (currentContext is ContextWrapper) {
                        if (currentContext is Activity) {
                            activity = currentContext
                            break
                        }
                        // A wrapper whose base context is itself would make this loop forever, so
                        // the walk stops there.
                        if (currentContext == currentContext.baseContext) {
                            break
                        }
                        currentContext = currentContext.baseContext
                    }
                    val foundActivity: Activity = activity ?: return false
                    return sdkController?.launchCustomTabs(foundActivity, url) == true
                } catch (exception: Throwable) {
                    logError("Failed to load custom tabs intent for url $url, exception: ${exception.message}")
                }
            }
            return false
        }
        val isFileScheme = url?.startsWith("file://") == true
        if (isFileScheme) {
            return false
        }

        val errorMessage = "Failed to verify the provided url that was loaded in PaymentsWebView with " +
                "Patterns.WEB_URL.matcher()"
        val errorAnalyticsEvent: AnalyticsEvent.Builder =
            analyticsErrorEvent("failedToVerifyUrlForInternalBrowser", errorMessage).setCheckoutView(checkoutView)
        errorAnalyticsEvent.putParams(mapOf(Pair("url", url ?: "not-available")))
        sendAnalyticsEvent(errorAnalyticsEvent)
        return handleUrlLoading(view, url)
    }
}
