/*
 * Represents a message analytics event that carries no data, so its map always holds the action
 * and payload keys, both null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal class MessagePayload() : AnalyticsPayload {

    override val eventType: String
        get() = "message"

    override fun toMap(): LinkedHashMap<String, String?> {
        return linkedMapOf<String, String?>(
            "action" to null,
            "payload" to null
        )
    }

    // Action and payload are always null, so all instances are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MessagePayload
    }

    /**
     * The hash code is constant so that it stays consistent with equals.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "MessagePayload(action=null, payload=null)"

    companion object
}
