/*
 * Hands out a new view ID from View.generateViewId on every call.
 */
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.view.View

internal object ViewIdProvider : () -> Int {

    override fun invoke(): Int = View.generateViewId()
}
