/*
 * Wraps an InfoAnnotationHolder; invoking it does nothing and returns null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

class InfoHolderLambda(val holder: InfoAnnotationHolder) : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
