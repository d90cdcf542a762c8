/*
 * Keeps an InfoAnnotationHolder reference; invoke ignores it and returns null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

class InfoNullLambda(val holder: InfoAnnotationHolder) : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
