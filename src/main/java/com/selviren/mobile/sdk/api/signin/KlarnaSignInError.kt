package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * @property name The name of the error.
 * @property message A human-readable description of the error.
 * @property isFatal Whether the error is fatal or not.
 * @property sessionId The Klarna session ID.
 * @property params Additional error parameters represented by a [Map] with object keys and values.
 */
data class KlarnaSignInError @JvmOverloads constructor(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<Any, Any> = emptyMap()
) : KlarnaMobileSDKError(name = name, message = message, isFatal = isFatal, sessionId = sessionId, params = params) {

    companion object
}
