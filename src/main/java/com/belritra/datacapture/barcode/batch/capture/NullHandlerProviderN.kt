package com.belritra.datacapture.barcode.batch.capture

import handlers.Handler

// The constructor argument is not stored.
internal class NullHandlerProviderN(handler: Handler) : () -> Any? {
    var handler: Handler? = null

    /**
     * Returns null on every call, whether or not handler is set.
     */
    override fun invoke(): Any? = null
}
