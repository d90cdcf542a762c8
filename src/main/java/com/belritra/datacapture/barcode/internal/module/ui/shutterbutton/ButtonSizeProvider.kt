/*
 * Converts 140 dp to pixels each time it is invoked.
 */
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import dimension.dpToPxApp

internal object ButtonSizeProvider : () -> Int {

    override fun invoke(): Int = 140.dpToPxApp()
}
