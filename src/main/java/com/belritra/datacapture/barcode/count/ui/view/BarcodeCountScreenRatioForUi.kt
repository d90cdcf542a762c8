/*
 * Three size buckets, declared in order from SMALL to LARGE.
 */
package com.belritra.datacapture.barcode.count.ui.view

internal enum class BarcodeCountScreenRatioForUi {
    SMALL,
    MEDIUM,
    LARGE
}
