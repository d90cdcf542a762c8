/*
 * Turns a pick state into a bitmap, so the input is an icon but the output is a Bitmap: PICKING
 * takes the given PickIcon's own bitmap, and other states take the PickStyle's per-state bitmap.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import icons.PickIcon

object IconStateStyleMapper : (PickStyle, PickIcon, BarcodePickState) -> Bitmap? {

    /** Mapper/getter for pick status icons. */
    override fun invoke(style: PickStyle, icon: PickIcon, state: BarcodePickState): Bitmap? = when (state) {
        BarcodePickState.PICKING -> icon.bitmap
        BarcodePickState.PICKED -> style.picked.bitmap // NOTE does not use the passed icon
        BarcodePickState.CORRECT_ITEM -> style.correct.bitmap // ^
        BarcodePickState.WRONG_ITEM -> style.wrong.bitmap // ^
        // NON_PICKABLE maps to the cancelled entry.
        BarcodePickState.NON_PICKABLE -> style.cancelled.bitmap // ^
    }
}
