/*
 * Zero-argument function exposing element, data and the constructor's index as public JVM fields;
 * invoking it throws NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import barcode.ar.annotation.PopoverAnnotationProperties
import element.ElementData

class ElementLambda(element: PopoverAnnotationProperties, data: ElementData, @JvmField val index: Int) : () -> Any? {
    @JvmField
    var element: PopoverAnnotationProperties? = null

    @JvmField
    var data: ElementData? = null

    override fun invoke(): Any? = throw NullPointerException()
}
