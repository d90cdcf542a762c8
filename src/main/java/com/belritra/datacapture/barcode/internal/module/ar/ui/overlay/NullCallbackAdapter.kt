/*
 * Adapts ArThrowingCallback to a function over Nothing?, whose only possible argument is null, so
 * every call passes null on.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

internal class NullCallbackAdapter(private val callback: ArThrowingCallback) : (Nothing?) -> Unit {

    override fun invoke(action: Nothing?) {
        callback.invoke(null)
    }
}
