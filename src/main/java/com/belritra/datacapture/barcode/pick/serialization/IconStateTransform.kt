/*
 * Selects the style entry for a pick state on a view style and returns that entry's image; PICKING
 * reads style.primaryIcon rather than the icon argument.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import icons.PickIcon

object IconStateTransform : (BarcodePickViewStyle, PickIcon, BarcodePickState) -> Bitmap? {

    override fun invoke(style: BarcodePickViewStyle, icon: PickIcon, state: BarcodePickState): Bitmap? {
        val stateStyle: PickStateStyle? = when (state) {
            BarcodePickState.PICKED -> style.picked
            BarcodePickState.CORRECT_ITEM -> style.correct
            BarcodePickState.WRONG_ITEM -> style.wrong
            BarcodePickState.NON_PICKABLE -> style.cancelled
            BarcodePickState.PICKING -> style.primaryIcon
            else -> null
        }
        // The safe call turns a missing entry into null; for example, a style with no wrong entry
        // yields null for WRONG_ITEM.
        return stateStyle?.image
    }
}
