/*
 * Maps a pick state to a bitmap from a PickStyle: PICKING passes the given icon through unchanged,
 * and each other state reads the bitmap of its own style entry, with NON_PICKABLE using cancelled.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

object BitmapStateFilter : (PickStyle, Bitmap?, BarcodePickState) -> Bitmap? {

    override fun invoke(style: PickStyle, icon: Bitmap?, state: BarcodePickState): Bitmap? {
        return when (state) {
            BarcodePickState.PICKED -> style.picked.bitmap
            BarcodePickState.PICKING -> icon
            BarcodePickState.CORRECT_ITEM -> style.correct.bitmap
            BarcodePickState.WRONG_ITEM -> style.wrong.bitmap
            BarcodePickState.NON_PICKABLE -> style.cancelled.bitmap
        }
    }
}
