/*
 * Two-argument function object holding a receiver: both arguments go through
 * JsonHelper.checkValue, then the result of a_2.f(receiver) is thrown.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

import com.google.android.exoplayer2.audio.a_2
import common.JsonHelper

internal class ChangeToHorizontalRightRefD(private val receiver: Any) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        JsonHelper.checkValue(p1)
        JsonHelper.checkValue(p2)
        throw a_2.f(receiver)
    }
}
