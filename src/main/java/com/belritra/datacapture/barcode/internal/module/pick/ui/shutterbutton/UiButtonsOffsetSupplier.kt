package com.belritra.datacapture.barcode.internal.module.pick.ui.shutterbutton

import com.belritra.datacapture.barcode.internal.module.pick.ui.NativeBarcodePickViewSettingsDefaults
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import barcode.pick.config.BarcodePickViewDefaults

/**
 * Supplies the default offset of the UI buttons, as given by the native
 * BarcodePick view settings defaults.
 */
internal object UiButtonsOffsetSupplier : () -> FloatWithUnit {
    /**
     * Queried on every call rather than cached, so each invocation reads the native defaults
     * again.
     */
    override fun invoke(): FloatWithUnit {
        // Touches the defaults holder before the native defaults are queried.
        val useDefault = BarcodePickViewDefaults.DEFAULT_FLAG
        return NativeBarcodePickViewSettingsDefaults.uiButtonsOffset()
    }
}
