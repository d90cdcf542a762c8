/*
 * Holds a nullable, mutable ArBinding field, initially null, behind a zero-argument function
 * interface.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui

class ArViewProvider(
    arBinding: ArBinding
) : () -> Any? {

    var binding: ArBinding? = null

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
