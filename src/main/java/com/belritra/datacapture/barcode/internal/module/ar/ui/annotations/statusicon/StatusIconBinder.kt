/*
 * Function object that keeps the StatusIconAnnotation it was built with.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

class StatusIconBinder(val annotation: StatusIconAnnotation) : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
