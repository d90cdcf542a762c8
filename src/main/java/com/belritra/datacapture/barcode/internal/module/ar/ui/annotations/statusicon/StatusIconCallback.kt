/*
 * Holds a StatusIconAnnotation; invoking it returns null with no other effect.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

class StatusIconCallback(val annotation: StatusIconAnnotation) : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
