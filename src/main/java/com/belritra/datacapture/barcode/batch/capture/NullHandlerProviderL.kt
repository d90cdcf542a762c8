package com.belritra.datacapture.barcode.batch.capture

import handlers.Handler

// The constructor argument is not stored.
internal class NullHandlerProviderL(handler: Handler) : () -> Any? {
    var handler: Handler? = null

    /**
     * Always returns null; assigning handler does not change the result.
     */
    override fun invoke(): Any? = null
}
