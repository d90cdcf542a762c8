/*
 * A (String) -> Unit function object that keeps the NativeBarcodeFindSession it is built with and
 * exposes a mutable, nullable FindSessionHandler property, which starts as null.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.listener

import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindSession
import findsession.FindSessionHandler

internal class SessionStringHandler(
    callback: FindSessionHandler,
    private val session: NativeBarcodeFindSession
) : (String) -> Unit {
    // The constructor argument is not stored in this property.
    var callback: FindSessionHandler? = null

    override fun invoke(selectedBarcode: String) {
        throw NullPointerException()
    }
}
