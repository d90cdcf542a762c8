/*
 * Subclass of MovingFullscreenDelegate, built with false, that overrides the four handlers m, p, q
 * and s. Each handler follows the same sequence. It returns if the message carries no web view,
 * wraps its fullscreen steps in a Runnable, and returns without running it if the merchant's
 * fullscreen callback is gone. Otherwise it runs the steps and passes a MERCHANT_CALLBACK_CALLED
 * event, naming one KlarnaFullscreenEventCallback method, to b. The callback is held only through
 * fullscreenCallbackDelegate and is never invoked here; it serves only as a gate.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.a
import com.selviren.mobile.sdk.core.di.b
import com.selviren.mobile.sdk.core.log.c
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.delegates.MovingFullscreenDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.calberel.android.cui.ui.fragment.KlarnaFullscreenListener

/**
 * Class that handles moving the merchant's WebView to the top level and reporting
 * each step of the process to analytics while the merchant's listener is still alive.
 */
internal class MerchantMovingFullscreenDelegate(klarnaFullscreenListener: KlarnaFullscreenListener) :
    MovingFullscreenDelegate(false) {

    /**
     * Only tested for null by the handlers below. Once this delegate yields null, every handler
     * stops before touching any view.
     */
    private val fullscreenCallbackDelegate = WeakReferenceDelegate<KlarnaFullscreenEventCallback?>(klarnaFullscreenListener)
    val fullscreenCallback: KlarnaFullscreenEventCallback? by fullscreenCallbackDelegate

    /**
     * A constant false, so every handler always goes through the callback check before running its
     * action.
     */
    private val immediateUIAction = false

    /**
     * Handles moveWebView and reports didShowFullscreenContent.
     *
     * @param message: [WebViewMessage] the received message.
     */
    override fun m(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // This value is used only as a presence check. It is null when either the wrapper or its
        // webView is missing, and the steps below take the whole message instead.
        val fullscreenWebView = message.wrapper?.webView

        if (fullscreenWebView == null) {
            c(this, "moveWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }

        // Delegates to the inherited m, so the base moving behaviour runs unchanged; this override
        // only adds the guards and the report.
        val action = Runnable {
            super.m(
                message,
                nativeFunctionsController
            )
        }

        if (immediateUIAction) {
            action.run()
            return
        }

        // The return comes before the action runs, so a deallocated callback means the web view is
        // not moved and no event is built.
        fullscreenCallback ?: run {
            c(this, "moveWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            return
        }

        action.run()
        // The event is built only after action.run() returns normally, so an exception thrown
        // inside the action means no event is reported.
        val eventBuilder = a(
            Analytics.Event.MERCHANT_CALLBACK_CALLED
        )
            .d(
                MerchantCallbackCalledPayload.a("didShowFullscreenContent", null, KlarnaFullscreenEventCallback::class.java)
            )
        b(this, eventBuilder)
    }

    /**
     * Handles replaceOverlay and reports willHideFullscreenContent.
     *
     * @param message: [WebViewMessage] the received message.
     */
    override fun p(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val fullscreenWebView = message.wrapper?.webView

        if (fullscreenWebView == null) {
            c(this, "replaceOverlay: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }

        // Calls k and then r with true. Unlike q and s, this handler does not call t first.
        val action = Runnable {
            k(nativeFunctionsController, message)
            r(true, message, nativeFunctionsController)
        }

        if (immediateUIAction) {
            action.run()
            return
        }

        fullscreenCallback ?: run {
            c(this, "replaceOverlay: Merchant's listener was deallocated. This should be reported to the merchant.")
            return
        }

        action.run()
        // The "willHide" event is also reported after the action has run, the same order the "did"
        // handlers use.
        val eventBuilder = a(
            Analytics.Event.MERCHANT_CALLBACK_CALLED
        )
            .d(
                MerchantCallbackCalledPayload.a("willHideFullscreenContent", null, KlarnaFullscreenEventCallback::class.java)
            )
        b(this, eventBuilder)
    }

    /**
     * Handles replaceWebView and reports willShowFullscreenContent.
     *
     * @param message: [WebViewMessage] the received message.
     */
    override fun q(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val fullscreenWebView = message.wrapper?.webView

        if (fullscreenWebView == null) {
            c(this, "replaceWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }

        val action = Runnable {
            // t receives the message's sender here. The restore handler passes null to t instead,
            // before the same k and r calls.
            t(nativeFunctionsController, message.sender)
            k(nativeFunctionsController, message)
            r(true, message, nativeFunctionsController)
        }

        if (immediateUIAction) {
            action.run()
            return
        }

        fullscreenCallback ?: run {
            c(this, "replaceWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            return
        }

        action.run()
        // Reports willShowFullscreenContent after the replace steps have run, with null as the
        // second payload argument as in the other handlers.
        val eventBuilder = a(
            Analytics.Event.MERCHANT_CALLBACK_CALLED
        )
            .d(
                MerchantCallbackCalledPayload.a("willShowFullscreenContent", null, KlarnaFullscreenEventCallback::class.java)
            )
        b(this, eventBuilder)
    }

    /**
     * Handles restoreWebView and reports didHideFullscreenContent.
     *
     * @param message: [WebViewMessage] the received message.
     */
    override fun s(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val fullscreenWebView = message.wrapper?.webView

        if (fullscreenWebView == null) {
            c(this, "restoreWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }

        val action = Runnable {
            // t is called with null rather than a sender, which is the only difference from the
            // replaceWebView action.
            t(nativeFunctionsController, null)
            k(nativeFunctionsController, message)
            r(true, message, nativeFunctionsController)
        }

        if (immediateUIAction) {
            action.run()
            return
        }

        fullscreenCallback ?: run {
            c(this, "restoreWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            return
        }

        action.run()
        // Reports didHideFullscreenContent once the restore steps have completed without throwing.
        val eventBuilder = a(
            Analytics.Event.MERCHANT_CALLBACK_CALLED
        )
            .d(
                MerchantCallbackCalledPayload.a("didHideFullscreenContent", null, KlarnaFullscreenEventCallback::class.java)
            )
        b(this, eventBuilder)
    }
}
