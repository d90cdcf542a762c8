/*
 * Represents an express button error on top of KlarnaMobileSDKError, and its public constructor
 * passes isFatal as true in every case.
 */
package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

data class KlarnaExpressButtonError private constructor(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name = name, message = message, isFatal = isFatal, sessionId = sessionId) {

    // Express button errors are always fatal.
    constructor(
        name: String,
        message: String,
        sessionId: String?
    ) : this(name = name, message = message, isFatal = true, sessionId = sessionId)

    /**
     * Empty companion object, which gives a receiver for companion extension functions on this
     * type.
     */
    companion object
}
