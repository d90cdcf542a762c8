package com.selviren.mobile.sdk.core.analytics.model.payload

/**
 * A named group of values that an analytics event carries. The payloads come from three versions
 * of the event format, which name the group as name, eventType or getPayloadName and give the
 * values as toMap or getParameters. Each accessor answers through the others, so a payload that
 * overrides one name and one map serves every reader.
 */
interface AnalyticsPayload {

    val name: String
        get() = getPayloadName()

    val eventType: String
        get() = name

    fun getPayloadName(): String = eventType

    fun toMap(): Map<String, String?> = getParameters()

    fun getParameters(): Map<String, String?> = toMap()
}
