/*
 * Binds a receiver to AppUtils.changeToHorizontalLeft and presents it as a Function2, so calling
 * it with indicator data and sizes runs the left placement on that receiver.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

import kotlin.jvm.internal.FunctionReferenceImpl
import app.shared.util.AppUtils

internal class HorizontalLeftPlacementFunction(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        AppUtils::class.java,
        "changeToHorizontalLeft",
        "changeToHorizontalLeft(Lcom/belritra/datacapture/barcode/internal/module/ui/popover/PopoverIndicatorData;Lcom/belritra/datacapture/barcode/internal/module/ui/popover/PopoverSizes;)V",
        0
    ),
    Function2<PopoverIndicatorData, PopoverSizes, Unit> {

    /**
     * Passes both arguments through unchanged; the receiver must be an AppUtils or the cast throws
     * ClassCastException.
     */
    override fun invoke(p0: PopoverIndicatorData, p1: PopoverSizes) {
        (receiver as AppUtils).changeToHorizontalLeft(p0, p1)
    }
}
