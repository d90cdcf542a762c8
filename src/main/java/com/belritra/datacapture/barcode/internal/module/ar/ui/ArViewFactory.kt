/*
 * Zero-argument function object with a mutable ArBinding slot that starts as null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui

class ArViewFactory(
    arBinding: ArBinding
) : () -> Any? {

    var binding: ArBinding? = null

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
