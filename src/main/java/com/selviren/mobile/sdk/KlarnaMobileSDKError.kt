package com.selviren.mobile.sdk

/**
 * An error that the SDK reports to the merchant's event handler: its name, a readable message,
 * whether the component can go on after it, the session it happened in and any extra values.
 */
open class KlarnaMobileSDKError(
    open val name: String,
    open val message: String,
    open val isFatal: Boolean,
    open val sessionId: String?,
    open val params: Map<*, *> = emptyMap<String, Any?>()
) {
    override fun toString(): String =
        "KlarnaMobileSDKError(name=$name, message=$message, isFatal=$isFatal, sessionId=$sessionId, params=$params)"
}
