package com.belritra.datacapture.barcode.ar.ui.annotations.statusicon

/**
 * Specifies which side of its target a status icon annotation is placed relative to.
 */
enum class BarcodeArStatusIconAnnotationAnchor {
    /**
     * Reordering constants changes ordinal() and the order values() returns.
     */
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
