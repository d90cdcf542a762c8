/*
 * A (String) -> Unit function object that keeps the NativeBarcodeFindSession it is built with and
 * exposes a mutable, nullable FindSessionListener property, which starts as null.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.listener

import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindSession
import findlistener.FindSessionListener

internal class SessionStringCallback(
    callback: FindSessionListener,
    private val session: NativeBarcodeFindSession
) : (String) -> Unit {
    // The constructor argument is not stored in this property.
    var callback: FindSessionListener? = null

    override fun invoke(value: String) {
        throw NullPointerException()
    }

}
