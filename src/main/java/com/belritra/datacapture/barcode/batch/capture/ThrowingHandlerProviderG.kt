package com.belritra.datacapture.barcode.batch.capture

import handlers.ItemHandler

// The constructor argument is not stored.
internal class ThrowingHandlerProviderG(handler: ItemHandler) : () -> Any? {
    var handler: ItemHandler? = null

    /**
     * Every call throws NullPointerException, even after handler is assigned.
     */
    override fun invoke(): Any? = throw NullPointerException()
}
