package com.belritra.datacapture.barcode.ar.ui.highlight

/**
 * Preset styles for [BarcodeArCircleHighlight].
 *
 *  * [DOT]
 *  * [ICON]
 */
enum class BarcodeArCircleHighlightPreset {
    /**
     * A when expression over this enum needs both DOT and ICON branches.
     */
    DOT,
    ICON
}
