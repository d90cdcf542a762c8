/*
 * Each call wraps the stored native symbology settings in a new SymbologySettings, one wrapper per
 * call over the same settings.
 */
package com.belritra.datacapture.barcode.count.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings

import app.belritra.datacapture.barcode.symbology.SymbologySettings

internal class SymbologySettingsFactory(
    private val settings: NativeSymbologySettings
) : Function0<SymbologySettings> {
    override fun invoke(): SymbologySettings {
        return SymbologySettings(settings)
    }
}
