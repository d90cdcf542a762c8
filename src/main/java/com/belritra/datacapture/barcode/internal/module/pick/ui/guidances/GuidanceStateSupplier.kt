/*
 * Function whose invoke always throws NullPointerException; the constructor's source argument is
 * not stored in the guidanceState property.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

import guidancestate.GuidanceStateHolder
import guidancestate.GuidanceStateSource

internal class GuidanceStateSupplier(
    source: GuidanceStateSource
) : () -> Any {

    /**
     * Must be assigned after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var guidanceState: GuidanceStateHolder

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
