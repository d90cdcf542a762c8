/*
 * Exposes its PickViewRemoveHandler as the public action property; invoke throws
 * NullPointerException for any DrawData, which the Nothing return type reflects.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

import drawing.DrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories.PickViewRemoveHandler

class CustomDrawDataFunction(val action: PickViewRemoveHandler) : (DrawData) -> Nothing {
    override fun invoke(drawData: DrawData): Nothing {
        throw NullPointerException()
    }
}
