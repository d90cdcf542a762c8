/*
 * Zero-argument function bound to one StatusIconAnnotation given at construction.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

class StatusIconHandler(val annotation: StatusIconAnnotation) : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
