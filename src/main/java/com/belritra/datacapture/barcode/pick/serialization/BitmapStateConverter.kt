/*
 * Picks the bitmap to draw for a pick state from a view style whose entries are nullable: PICKING
 * keeps the caller's bitmap, while any other state takes its entry's image, or null when that
 * entry is absent.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

object BitmapStateConverter : (BarcodePickViewStyle, Bitmap?, BarcodePickState) -> Bitmap? {

    override fun invoke(style: BarcodePickViewStyle, bitmap: Bitmap?, state: BarcodePickState): Bitmap? = when (state) {
            BarcodePickState.PICKED -> style.picked?.image
            BarcodePickState.CORRECT_ITEM -> style.correct?.image
            BarcodePickState.WRONG_ITEM -> style.wrong?.image
            BarcodePickState.NON_PICKABLE -> style.cancelled?.image
            BarcodePickState.PICKING -> bitmap
        }
}
