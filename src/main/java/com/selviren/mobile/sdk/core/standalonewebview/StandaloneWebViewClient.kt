/*
 * Routes Android WebView callbacks for a standalone web view into SDK behaviour. Depending on the
 * callback, each one runs assertMerchantClient, notifies the observers set, sends a
 * STANDALONE_WEB_VIEW_CLIENT_CALLED analytics event, or hands off to the SDK's base WebView and
 * chrome clients. The outer class holds the web view, parent component, SDK controller and
 * merchant client behind delegates as nullable properties. It builds exactly one WebView client
 * and one chrome client at construction. Both are inner classes, so they read the outer
 * parentComponent and share the observers set.
 */
package com.selviren.mobile.sdk.core.standalonewebview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewClientCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebChromeClient
import com.selviren.mobile.sdk.core.webview.clients.CardScanningWebViewClient

internal class StandaloneWebViewClient(
    standaloneWebView: KlarnaStandaloneWebView,
    parentComponent: StandaloneWebViewController,
    commonSDKController: CommonSDKController
) : SdkComponent {
    /**
     * This must be initialized before webViewClient and webChromeClient further down. Their
     * superclass constructors read parentComponent, so moving this field below them would read the
     * delegate before it is set.
     */
    private val parentComponentDelegate = WeakReferenceDelegate<SdkComponent>(parentComponent)
    override var parentComponent: SdkComponent? by parentComponentDelegate

    private val standaloneWebViewDelegate = WeakReferenceDelegate(standaloneWebView)
    internal val standaloneWebView: KlarnaStandaloneWebView? by standaloneWebViewDelegate

    /**
     * Starts empty, so assertMerchantClient passes until some caller assigns a client.
     */
    private val merchantClientDelegate = WeakReferenceDelegate<KlarnaStandaloneWebViewClient?>(null)
    internal var merchantClient: KlarnaStandaloneWebViewClient? by merchantClientDelegate

    // Fails with a ClassCastException whenever a merchant client is set.
    internal fun assertMerchantClient() {
        if (merchantClient != null) {
            throw ClassCastException()
        }
    }

    private val commonSDKControllerDelegate = WeakReferenceDelegate(commonSDKController)
    /**
     * This is nullable. onPageFinished reaches it only through safe calls, so if no controller is
     * available, the loaded-observer notice is skipped.
     */
    internal val commonSDKController by commonSDKControllerDelegate

    val webViewClient = InternalStandaloneWebViewClient()
    val webChromeClient = InternalStandaloneWebViewChromeClient()
    /**
     * Because this is a set, registering the same observer twice keeps one entry, and that
     * observer is notified once per callback.
     */
    val observers = mutableSetOf<StandaloneWebViewObserver>()

    internal inner class InternalStandaloneWebViewClient : CardScanningWebViewClient(parentComponent) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            assertMerchantClient()
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            assertMerchantClient()
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (view != null) {
                // The SDK-wide loaded observer hears about the finished page before the registered
                // observers do. When view is null, neither of them is notified.
                commonSDKController?.getWebViewLoadedObserver()?.onPageFinished(view)

                // Loops over a snapshot list, so an observer can add or remove itself during the
                // callback without changing the collection being iterated.
                observers.toList().forEach {
                    it.onPageFinished(view, url)
                }
            }
            // The check runs only after the observers are notified, so they see the event even
            // when it throws.
            assertMerchantClient()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            observers.toList().forEach {
                // With a null view, every iteration returns early and no observer is called. The
                // check and the super call below still run.
                it.onPageStarted(view ?: return@forEach, url, favicon)
            }
            assertMerchantClient()
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            assertMerchantClient()
            // Handles the older int-code overload. An errorCode of 5 with the description "x"
            // produces the message "Error code: 5. Description: x", tagged with the method name
            // onReceivedError.
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                val payload = StandaloneWebViewClientCalledPayload(
                    method = "onReceivedError",
                    url = failingUrl,
                    message = "Error code: $errorCode. Description: $description"
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            assertMerchantClient()
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                val payload = StandaloneWebViewClientCalledPayload(
                    method = "onReceivedError",
                    url = request?.url?.toString(),
                    message = "Error code: ${error?.errorCode}. Description: ${error?.description}"
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            assertMerchantClient()
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            assertMerchantClient()
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            assertMerchantClient()
            // For example, a crashed renderer at priority 2 gives "didCrash: true,
            // rendererPriorityAtExit: 2". A null detail prints "null" for both values.
            val message = "didCrash: ${detail?.didCrash()}, rendererPriorityAtExit: ${detail?.rendererPriorityAtExit()}"
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                val payload = StandaloneWebViewClientCalledPayload(
                    "onRenderProcessGone",
                    url = view?.url,
                    message = message
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            // Returning true tells WebView the renderer loss was handled, so the app process is
            // not terminated. Super is not called here, so the base client never sees this event.
            return true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            assertMerchantClient()
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                // Maps the primary error constant to its name, for example SSL_EXPIRED becomes
                // "SSL_EXPIRED". An unlisted code or a null error leaves the name null, which
                // yields "Description: null".
                val errorMessage = when (error?.primaryError) {
                    SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID"
                    SslError.SSL_EXPIRED -> "SSL_EXPIRED"
                    SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH"
                    SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID"
                    SslError.SSL_INVALID -> "SSL_INVALID"
                    SslError.SSL_MAX_ERROR -> "SSL_MAX_ERROR"
                    else -> null
                }

                val payload = StandaloneWebViewClientCalledPayload(
                    method = "onReceivedSslError",
                    url = error?.url,
                    message = "Error code: ${error?.primaryError}. Description: $errorMessage"
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            // The handler is passed along unchanged. This override only adds the analytics report
            // before deferring.
            super.onReceivedSslError(view, handler, error)
        }
    }

    internal inner class InternalStandaloneWebViewChromeClient : BaseComponentWebChromeClient(parentComponent) {
        /**
         * Holds the latest value from onProgressChanged and stays 0 until the first call. It is
         * assigned before the check, so it updates even when the check throws.
         */
        var progress: Int = 0

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress = newProgress
            assertMerchantClient()
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            assertMerchantClient()
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        /**
         * Unlike the other overrides, the permission callbacks do not run assertMerchantClient.
         * The requested resources are joined with commas, so two resources a and b become "a,b".
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                val payload = StandaloneWebViewClientCalledPayload(
                    "onPermissionRequest",
                    url = request?.origin.toString(),
                    resources = request?.resources?.joinToString(separator = ",")
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            super.onPermissionRequest(request)
        }

        /**
         * Reports a cancelled request in the same shape as onPermissionRequest, including the
         * "null" text for a missing request, and then defers to the base chrome client.
         */
        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).apply {
                val payload = StandaloneWebViewClientCalledPayload(
                    "onPermissionRequestCanceled",
                    url = request?.origin.toString(),
                    resources = request?.resources?.joinToString(separator = ",")
                )
                payload(payload)
            }.also { sendAnalyticsEvent(it) }

            super.onPermissionRequestCanceled(request)
        }
    }
}
