/*
 * Applies the same state-to-bitmap mapping on a PickStyle: PICKING returns the passed bitmap,
 * which may be null, and the picked, correct, wrong and cancelled entries supply the other four
 * states.
 */
package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

object BitmapStateTransform : (PickStyle, Bitmap?, BarcodePickState) -> Bitmap? {
    override fun invoke(style: PickStyle, bitmap: Bitmap?, state: BarcodePickState): Bitmap? = when (state) {
        BarcodePickState.PICKING -> bitmap
        BarcodePickState.PICKED -> style.picked.bitmap
        BarcodePickState.CORRECT_ITEM -> style.correct.bitmap
        BarcodePickState.WRONG_ITEM -> style.wrong.bitmap
        BarcodePickState.NON_PICKABLE -> style.cancelled.bitmap
    }
}
