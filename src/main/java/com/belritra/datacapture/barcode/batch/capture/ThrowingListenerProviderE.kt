package com.belritra.datacapture.barcode.batch.capture

import handlers.Listener

// The constructor argument is not stored.
internal class ThrowingListenerProviderE(listener: Listener) : () -> Any? {
    var listener: Listener? = null

    /**
     * Every call throws NullPointerException, even after listener is assigned.
     */
    override fun invoke(): Any? = throw NullPointerException()
}
