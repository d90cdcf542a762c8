package com.belritra.datacapture.barcode.batch.capture

import handlers.Listener

// The constructor argument is not stored.
internal class NullListenerProviderC(listener: Listener) : () -> Any? {
    var listener: Listener? = null

    /**
     * Returns null on every call, whether or not listener is set.
     */
    override fun invoke(): Any? = null
}
