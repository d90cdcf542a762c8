/*
 * Bridges logging between the Heap SDK and this API by translating Heap levels and by wrapping an
 * API LogChannel so Heap can call it.
 */
@file:JvmName("DebugKt")

package com.solraren.api.model

import com.solraren.api.contract.LogChannel
import logging.LegacyLogChannel

/**
 * Converts a legacy io.heap.core.logs.LogLevel to a LogLevel.
 */
internal fun io.heap.core.logs.LogLevel.toCsq(): LogLevel {
    // Each Heap level maps to the level of the same name, and the else branch turns any other
    // value into NONE instead of failing.
    return when (this) {
        io.heap.core.logs.LogLevel.NONE -> LogLevel.NONE
        io.heap.core.logs.LogLevel.ERROR -> LogLevel.ERROR
        io.heap.core.logs.LogLevel.WARN -> LogLevel.WARN
        io.heap.core.logs.LogLevel.INFO -> LogLevel.INFO
        io.heap.core.logs.LogLevel.DEBUG -> LogLevel.DEBUG
        io.heap.core.logs.LogLevel.TRACE -> LogLevel.TRACE
        else -> LogLevel.NONE
    }
}

/**
 * Converts this to a legacy log channel.
 */
internal fun LogChannel.toLegacy(): LegacyLogChannel {
    return object : LegacyLogChannel {
        override fun printLog(logLevel: io.heap.core.logs.LogLevel, message: String, source: String?, throwable: Throwable?) {
            // Converts the level on every call, so Heap's level type never reaches app code;
            // message, source and throwable pass through unchanged.
            this@toLegacy.printLog(logLevel.toCsq(), message, source, throwable)
        }
    }
}
