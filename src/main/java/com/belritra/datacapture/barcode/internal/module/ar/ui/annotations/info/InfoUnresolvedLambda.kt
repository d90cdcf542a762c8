/*
 * Holds an InfoAnnotationHolder; invoke reads AnnotationModel.unresolvedValue before anything
 * else.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import annotationmodel.AnnotationModel

class InfoUnresolvedLambda(val holder: InfoAnnotationHolder) : () -> Any? {

    override fun invoke(): Any? {
        val unresolved = AnnotationModel.unresolvedValue
        throw NullPointerException()
    }
}
