package com.belritra.datacapture.barcode.batch.capture

import handlers.Listener

// The constructor argument is not stored.
internal class NullListenerProviderB(listener: Listener) : () -> Any? {
    var listener: Listener? = null

    /**
     * Always returns null; the listener property is never read here.
     */
    override fun invoke(): Any? = null
}
