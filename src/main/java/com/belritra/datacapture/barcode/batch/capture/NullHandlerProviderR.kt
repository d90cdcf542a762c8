package com.belritra.datacapture.barcode.batch.capture

import handlers.Handler

// The constructor argument is not stored.
internal class NullHandlerProviderR(handler: Handler) : () -> Any? {
    var handler: Handler? = null

    /**
     * Returns null on every call; the handler property plays no part.
     */
    override fun invoke(): Any? = null
}
