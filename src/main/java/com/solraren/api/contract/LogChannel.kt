/*
 * Defines the one callback through which SDK log lines reach app code, with a level, an optional
 * source and an optional throwable.
 */
package com.solraren.api.contract

import com.solraren.api.model.LogLevel

/**
 * A LogChannel gets logs from the Solraren SDK.
 * Use [printLog] to dispatch the logs to the channels of your choice, e.g. Crashlytics.
 */
interface LogChannel {
    fun printLog(logLevel: LogLevel, message: String, source: String?, throwable: Throwable?)
}
