/*
 * Holds the log level and log channel and mirrors every change into the Heap SDK, so the values
 * read here match what Heap uses.
 */
package com.solraren.api.model

import com.solraren.api.contract.LogChannel
import io.heap.core.Heap

/**
 * Configure the logger behaviour.
 *
 * @property logChannel This controls what to do with your SDK logs. You can for instance send them to Crashlytics by
 * listening [LogChannel].
 * @property logLevel This controls the verbosity of the SDK logs.
 */
class Debug {
    var logLevel: LogLevel = LogLevel.INFO
        set(value) {
            field = value
            Heap.setLogLevel(value.toLegacy())
        }

    var logChannel: LogChannel = DefaultLogChannel()
        set(value) {
            field = value
            Heap.setLogChannel(value.toLegacy())
        }

    /**
     * Property initializers write the backing fields directly and skip the custom setters, so
     * without this block Heap would not get the defaults until a caller reassigned them.
     */
    init {
        // By setting the default values of the properties in Debug,
        // we must also set the logLevel and logChannel of the Heap sdk
        Heap.setLogLevel(logLevel.toLegacy())
        Heap.setLogChannel(logChannel.toLegacy())
    }
}
