/*
 * Forwards each String it receives straight to the wrapped LogStorage through storeLog.
 */
package com.belritra.datacapture.core.internal.module.init

import logging.LogStorage

internal class StoreLogReferenceC(private val receiver: LogStorage) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.storeLog(p1)
    }
}
