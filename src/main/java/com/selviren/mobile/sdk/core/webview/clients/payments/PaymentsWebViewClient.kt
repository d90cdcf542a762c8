/*
 * Decides whether a navigation in the payment web view is taken over instead of loaded. Both
 * shouldOverrideUrlLoading overloads pass the URL string to handleUrl. file URLs load normally. A
 * null URL or any other non-http(s) URL sends an error event and falls back to the base class's
 * default loading. Http(s) URLs that match the web URL pattern are opened as a custom tab from the
 * hosting activity.
 */
package com.selviren.mobile.sdk.core.webview.clients.payments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.createErrorEvent
import com.selviren.mobile.sdk.core.analytics.sendError
import com.selviren.mobile.sdk.core.analytics.sendWarning
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

internal class PaymentsWebViewClient(
    commonSDKController: CommonSDKController,
    val paymentView: PaymentViewAbstraction
) : BaseComponentWebViewClient(commonSDKController, paymentView.context) {

    /**
     * Returns true only when a custom tab was launched. False lets the web view load the URL
     * itself, and this happens when the URL fails the pattern, no activity is found, or the launch
     * fails.
     */
    fun handleUrl(view: WebView?, url: String?): Boolean {
        if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            // In case of a file url
            if (url != null && url.startsWith("file://")) {
                return false
            }
            // In case of javascript url for example
            createErrorEvent(
                "failedToVerifyUrlForInternalBrowser",
                "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
            ).apply {
                addPaymentView(paymentView)
                // A null URL is reported as not-available in the event's extra map.
                insertExtraMap(mapOf("url" to (url ?: "not-available")))
                sendError(this)
            }
            return handleDefaultUrlLoading(view, url)
        }

        val matcher = Patterns.WEB_URL.matcher(url)
        return if (matcher.matches()) {
            // Stays false unless the launch reports success. Any throwable from the context walk
            // or the launch is sent as a warning, and false is returned.
            var matched = false
            try {
                // Walk up the context wrappers to find the hosting activity
                var context: Context? = paymentView.context
                var activity: Activity? = null
                // Unwraps context layers until an Activity appears. The walk stops at a
                // non-wrapper context, or at a wrapper whose base is itself, which prevents an
                // endless loop.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    val baseContext = context.baseContext
                    if (context == baseContext) {
                        break
                    }
                    context = baseContext
                }
                if (activity != null) {
                    // A null controller counts as not launched.
                    matched = commonSdkController()?.launchCustomTabsIntent(activity, url) ?: false
                }
            } catch (exception: Throwable) {
                sendWarning("Failed to load custom tabs intent for url $url, exception: $exception")
            }
            matched
        } else {
            false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUrl(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

}
