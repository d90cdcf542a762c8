package com.belritra.datacapture.barcode.pick.serialization

import android.graphics.Bitmap
import icons.PickIcon

/**
 * How an item looks in one pick state: its icon and the image drawn for it.
 */
class PickStateStyle(val icon: PickIcon, val image: Bitmap?) {

    /** The image, under the name that the bitmap mappers read. */
    val bitmap: Bitmap?
        get() = image
}
