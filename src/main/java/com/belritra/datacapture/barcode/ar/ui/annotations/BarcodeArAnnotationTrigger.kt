package com.belritra.datacapture.barcode.ar.ui.annotations

/**
 * Chooses which events open an annotation. Highlight taps count under both values.
 */
public enum class BarcodeArAnnotationTrigger {

    /**
     * Triggers the annotation when the highlight is tapped.
     */
    HIGHLIGHT_TAP,

    /**
     * Triggers the annotation when the highlight is tapped or when the barcode is scanned.
     */
    HIGHLIGHT_TAP_AND_BARCODE_SCAN
}
