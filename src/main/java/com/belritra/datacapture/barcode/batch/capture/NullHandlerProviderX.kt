package com.belritra.datacapture.barcode.batch.capture

import handlers.Handler

// The constructor argument is not stored.
internal class NullHandlerProviderX(handler: Handler) : () -> Any? {
    var handler: Handler? = null

    /**
     * Always null; the handler property is never read by invoke.
     */
    override fun invoke(): Any? = null
}
