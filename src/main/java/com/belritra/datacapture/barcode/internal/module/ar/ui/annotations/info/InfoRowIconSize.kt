package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

/**
 * The size of the icon at the start of an info annotation's row: the annotation's icon size.
 */
internal object InfoRowIconSize : () -> Int {
    override fun invoke(): Int = infoIconSize
}
