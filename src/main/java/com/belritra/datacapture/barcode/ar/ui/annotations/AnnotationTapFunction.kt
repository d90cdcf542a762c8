/*
 * Invoking throws NullPointerException if the receiver is null and ClassCastException otherwise.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

class AnnotationTapFunction(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        if (receiver == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
