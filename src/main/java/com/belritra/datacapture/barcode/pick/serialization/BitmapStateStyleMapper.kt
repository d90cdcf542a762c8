/*
 * Resolves the bitmap that stands for a pick state, giving the caller's bitmap back only for
 * PICKING, so a custom bitmap shows only while an item is being picked.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

object BitmapStateStyleMapper : (PickStyle, Bitmap?, BarcodePickState) -> Bitmap? {

    /** Mapper/getter for pick status icons. */
    override fun invoke(style: PickStyle, bitmap: Bitmap?, state: BarcodePickState): Bitmap? = when (state) {
        BarcodePickState.PICKING -> bitmap
        BarcodePickState.PICKED -> style.picked.bitmap // NOTE does not use the passed bitmap
        BarcodePickState.CORRECT_ITEM -> style.correct.bitmap // ^
        BarcodePickState.WRONG_ITEM -> style.wrong.bitmap // ^
        // NON_PICKABLE reads the cancelled entry; no entry is named after that state.
        BarcodePickState.NON_PICKABLE -> style.cancelled.bitmap // ^
    }
}
