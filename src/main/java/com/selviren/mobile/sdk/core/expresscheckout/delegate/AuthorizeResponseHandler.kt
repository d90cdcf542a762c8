/*
 * Passes an authorization response to the callback's onAuthorization and does nothing when no
 * callback is held.
 */
package com.selviren.mobile.sdk.core.expresscheckout.delegate

import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutButtonAuthorizationResponse
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Handler for authorization responses.
 */
internal class AuthorizeResponseHandler(callback: ExpressCheckoutCallback?) :
    ((KlarnaExpressCheckoutButtonAuthorizationResponse) -> Unit) {
    /**
     * Held through the weak delegate and re-read on each invoke.
     */
    private var callback: ExpressCheckoutCallback? by WeakReferenceDelegate(callback)
    override fun invoke(value: KlarnaExpressCheckoutButtonAuthorizationResponse) {
        // Unlike AuthorizeErrorHandler, failures raised here are not reported anywhere.
        callback?.run {
            try {
                onAuthorization(value)
            } catch (cbError: Throwable) {
                // Exceptions thrown by the callback are ignored.
            }
        }
    }
}
