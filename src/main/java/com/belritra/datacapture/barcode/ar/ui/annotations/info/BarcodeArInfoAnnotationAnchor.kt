package com.belritra.datacapture.barcode.ar.ui.annotations.info

/**
 * Specifies which side of its target an info annotation is placed relative to.
 */
enum class BarcodeArInfoAnnotationAnchor {
    /**
     * Reordering these constants changes their ordinal() values and values() order.
     */
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
