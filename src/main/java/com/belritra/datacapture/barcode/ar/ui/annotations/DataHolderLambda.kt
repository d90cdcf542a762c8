/*
 * Zero-argument function with owner exposed as a public JVM field; invoking it throws
 * NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import barcode.ar.annotation.AnnotationInfoProperties

class DataHolderLambda(owner: AnnotationInfoProperties) : () -> Any? {
    @JvmField
    var owner: AnnotationInfoProperties? = null

    override fun invoke(): Any? = throw NullPointerException()
}
