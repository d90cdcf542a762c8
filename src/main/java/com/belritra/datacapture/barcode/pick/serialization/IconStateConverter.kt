/*
 * Chooses the PickIcon for a pick state from a view style with nullable entries: PICKING keeps the
 * given icon, and other states return their entry's icon, or null when that entry is missing.
 */
package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import icons.PickIcon

object IconStateConverter : (BarcodePickViewStyle, PickIcon, BarcodePickState) -> PickIcon? {

    override fun invoke(style: BarcodePickViewStyle, icon: PickIcon, state: BarcodePickState): PickIcon? =
        when (state) {
            BarcodePickState.PICKED -> style.picked?.icon
            BarcodePickState.CORRECT_ITEM -> style.correct?.icon
            BarcodePickState.WRONG_ITEM -> style.wrong?.icon
            BarcodePickState.NON_PICKABLE -> style.cancelled?.icon
            BarcodePickState.PICKING -> icon
        }
}
