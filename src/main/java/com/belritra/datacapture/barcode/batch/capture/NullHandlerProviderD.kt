package com.belritra.datacapture.barcode.batch.capture

import handlers.BarcodeHandler

// The constructor argument is not stored.
internal class NullHandlerProviderD(handler: BarcodeHandler) : () -> Any? {
    var handler: BarcodeHandler? = null

    /**
     * Returns null on every call; the handler property plays no part.
     */
    override fun invoke(): Any? = null
}
