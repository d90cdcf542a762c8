package com.belritra.datacapture.barcode.batch.capture

import handlers.Listener

// The constructor argument is not stored.
internal class NullListenerProviderD(listener: Listener) : () -> Any? {
    var listener: Listener? = null

    /**
     * Always null; assigning listener has no effect on the result.
     */
    override fun invoke(): Any? = null
}
