/*
 * Defines the express checkout error, which passes every field straight to the
 * KlarnaMobileSDKError constructor; params defaults to an empty map. The button creates one named
 * SdkNotAvailable, marked fatal and carrying its session id.
 */
package com.selviren.mobile.sdk.api.expresscheckout

import com.selviren.mobile.sdk.KlarnaMobileSDKError

class KlarnaExpressCheckoutError(
    /**
     * The error name.
     */
    override val name: String,
    /**
     * The error message.
     */
    override val message: String,
    /**
     * Is a dead-end error or not.
     */
    override val isFatal: Boolean,
    /**
     * The session identifier.
     */
    override val sessionId: String?,
    override val params: Map<String, Any?> = emptyMap()
) : KlarnaMobileSDKError(
    name = name,
    message = message,
    isFatal = isFatal,
    params = params,
    sessionId = sessionId
) {
    companion object
}
