/*
 * Boolean callback exposing owner, track and the constructor's index as public JVM fields; the
 * true and false branches both throw NullPointerException.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import barcode.ar.annotation.AnnotationInfoProperties
import entry.AnnotationEntry

class OnBooleanChangedLambda(owner: AnnotationInfoProperties, @JvmField val index: Int, track: AnnotationEntry) : (Boolean) -> Unit {
    @JvmField
    var owner: AnnotationInfoProperties? = null

    @JvmField
    var track: AnnotationEntry? = null

    override fun invoke(value: Boolean) {
        if (value) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
