/*
 * Each call wraps the stored native filter settings in a new BarcodeFilterSettings, so repeated
 * calls give separate wrappers over one native object.
 */
package com.belritra.datacapture.barcode.count.capture

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeFilterSettings

import app.belritra.datacapture.barcode.filter.settings.BarcodeFilterSettings

internal class BarcodeFilterSettingsFactory(
    private val settings: NativeBarcodeFilterSettings
) : Function0<BarcodeFilterSettings> {
    override fun invoke(): BarcodeFilterSettings {
        return BarcodeFilterSettings(settings)
    }
}
