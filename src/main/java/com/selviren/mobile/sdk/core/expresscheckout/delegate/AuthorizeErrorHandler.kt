/*
 * Forwards express-checkout errors to the callback's onError. Any exception the callback throws is
 * passed, together with the container, to handleThrownCompletionBlockException.
 */
package com.selviren.mobile.sdk.core.expresscheckout.delegate

import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import ld.DependencyContainer

/**
 * Handler for authorization errors.
 */
internal class AuthorizeErrorHandler(
    callback: ExpressCheckoutCallback?,
    private val dependencyContainer: DependencyContainer
) : ((KlarnaExpressCheckoutError) -> Unit) {
    /**
     * Read through the weak delegate on every invoke, so it can be null at call time.
     */
    private var callback: ExpressCheckoutCallback? by WeakReferenceDelegate(callback)
    override fun invoke(error: KlarnaExpressCheckoutError) {
        // When no callback is held, the error is dropped without notice.
        callback?.run {
            try {
                onError(error)
            } catch (cbError: Throwable) {
                // Catching Throwable keeps a failing callback from propagating out of invoke.
                handleThrownCompletionBlockException(dependencyContainer, cbError)
            }
        }
    }
}
