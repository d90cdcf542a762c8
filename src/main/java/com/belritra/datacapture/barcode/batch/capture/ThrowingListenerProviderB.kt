package com.belritra.datacapture.barcode.batch.capture

import handlers.Listener

// The constructor argument is not stored.
internal class ThrowingListenerProviderB(listener: Listener) : () -> Any? {
    var listener: Listener? = null

    /**
     * Every call throws NullPointerException, whatever listener currently holds.
     */
    override fun invoke(): Any? = throw NullPointerException()
}
