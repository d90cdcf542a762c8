/*
 * Wraps the stored native symbology settings in a new SymbologySettingsAdapter on every invoke.
 * Each adapter is built from the same settings instance.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings

import sdk.scanning.engine.capture.settings.SymbologySettingsAdapter

internal class SettingsProxyFactory(val settings: NativeSymbologySettings) :
    () -> SymbologySettingsAdapter {

    override fun invoke(): SymbologySettingsAdapter = SymbologySettingsAdapter(settings)
}
