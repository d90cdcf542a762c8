/*
 * Returns a non-null PickIcon for a pick state: PICKING echoes the input icon, while the picked,
 * correct, wrong and cancelled entries of the PickStyle give the icons for the other states.
 */
package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import icons.PickIcon

object IconStateFilter : (PickStyle, PickIcon, BarcodePickState) -> PickIcon {

    override fun invoke(style: PickStyle, icon: PickIcon, state: BarcodePickState): PickIcon {
        return when (state) {
            BarcodePickState.PICKED -> style.picked.icon
            BarcodePickState.PICKING -> icon
            BarcodePickState.CORRECT_ITEM -> style.correct.icon
            BarcodePickState.WRONG_ITEM -> style.wrong.icon
            BarcodePickState.NON_PICKABLE -> style.cancelled.icon
        }
    }
}
