package com.belritra.datacapture.barcode.ar.ui.annotations.info

import app.checkout.util.ViewUtils

/**
 * Preset widths for the info annotation.
 *
 *  * [SMALL] – 56dp
 *  * [MEDIUM] – 120dp
 *  * [LARGE] – 200dp
 */
public enum class BarcodeArInfoAnnotationWidthPreset {
    SMALL,
    MEDIUM,
    LARGE;

    /** Width in pixels. */
    internal fun toPixels(): Int = when (this) {
        // Whole pixels; a new constant needs a branch here and in toPaddingAndCornerRadius.
        SMALL -> ViewUtils.dpToPxApp(56)
        MEDIUM -> ViewUtils.dpToPxApp(120)
        LARGE -> ViewUtils.dpToPxApp(200)
    }

    /** Padding and corner radius in pixels. */
    internal fun toPaddingAndCornerRadius(): Float = when (this) {
        // Float keeps fractional pixels; padding steps 8, 12, 16dp follow the width presets.
        SMALL -> ViewUtils.dpFloatToPxApp(8f)
        MEDIUM -> ViewUtils.dpFloatToPxApp(12f)
        LARGE -> ViewUtils.dpFloatToPxApp(16f)
    }
}
