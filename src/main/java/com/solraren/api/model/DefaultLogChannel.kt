/*
 * Serves as the LogChannel when none is set, converting each level to Heap's type and sending the
 * log to one TaggedLogChannel tagged "CSLIB".
 */
package com.solraren.api.model

import com.solraren.api.contract.LogChannel
import logging.TaggedLogChannel

/**
 * The default log channel, forwarding logs to a legacy channel tagged "CSLIB".
 */
internal class DefaultLogChannel : LogChannel {
    private val legacyLogChannel = TaggedLogChannel("CSLIB")

    override fun printLog(logLevel: LogLevel, message: String, source: String?, throwable: Throwable?) {
        legacyLogChannel.printLog(logLevel.toLegacy(), message, source, throwable)
    }
}
