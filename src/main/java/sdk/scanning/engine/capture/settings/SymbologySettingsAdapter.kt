package sdk.scanning.engine.capture.settings

/**
 * The spark scan's settings factory names the symbology settings wrapper under this name.
 */
typealias SymbologySettingsAdapter = app.belritra.datacapture.barcode.symbology.SymbologySettings
