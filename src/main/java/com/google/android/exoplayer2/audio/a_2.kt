package com.google.android.exoplayer2.audio

import android.content.SharedPreferences
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

/**
 * Shared helpers of the consent code: its error log lines (the message with the error appended,
 * under a tag and an android.util.Log priority), a flag read from the consent preferences and the
 * map that a JSON value must hold.
 */
object a_2 {
    /** Logs the message followed by the error's own message. */
    @JvmStatic
    fun r(message: String, e: Throwable?, tag: String, priority: Int) {
        OTLogger.c(tag, priority, message + e?.message)
    }

    /** Logs the message followed by the error (its class and message). */
    @JvmStatic
    fun x(message: String, e: Throwable?, tag: String, priority: Int) {
        OTLogger.c(tag, priority, message + e)
    }

    /** The same log line as [r], with the priority given first. */
    @JvmStatic
    fun n(priority: Int, message: String, tag: String, e: Throwable?) {
        r(message, e, tag, priority)
    }

    /** The boolean stored under key, or defaultValue when there is none. */
    @JvmStatic
    fun s(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * The map that value holds; throws JsonException when it holds none, and NullPointerException
     * naming the parameter when value is null.
     */
    @JvmStatic
    fun e(value: JsonValue?, parameterName: String, expression: String): JsonMap {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $parameterName")
        return value.requireMap() ?: throw NullPointerException("$expression must not be null")
    }
}
