package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.widget.ImageButton
import com.belritra.datacapture.barcode.R
import barcodecount.ui.defaults.BarcodeCountViewStrings

/**
 * The single scan button, shown as an icon without a background.
 */
internal class SingleScanButton(context: Context) : ImageButton(context, null, 0) {
    init {
        // Clearing ImageButton's default background leaves only the icon visible, without the
        // platform button frame.
        background = null
        setImageResource(R.drawable.sc_ic_single_scan)
        // Touches the defaults holder before the native defaults are queried
        BarcodeCountViewStrings.nextButtonText
        contentDescription =
            NativeBarcodeCountViewDefaults.singleScanButtonContentDescription()
    }
}
