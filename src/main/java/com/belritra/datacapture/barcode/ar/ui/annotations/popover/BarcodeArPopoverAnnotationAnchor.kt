package com.belritra.datacapture.barcode.ar.ui.annotations.popover

/**
 * Specifies which side of a target a popover annotation is placed relative to.
 */
enum class BarcodeArPopoverAnnotationAnchor {
    /**
     * Same four sides as the info anchor, but a separate type.
     */
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
