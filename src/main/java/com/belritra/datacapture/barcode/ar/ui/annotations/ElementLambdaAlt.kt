/*
 * Zero-argument function exposing element, a nullable PopoverAnnotationProperties, as a public JVM
 * field; invoking it throws NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import barcode.ar.annotation.PopoverAnnotationProperties

class ElementLambdaAlt(element: PopoverAnnotationProperties) : () -> Any? {
    @JvmField
    var element: PopoverAnnotationProperties? = null

    override fun invoke(): Any? = throw NullPointerException()
}
