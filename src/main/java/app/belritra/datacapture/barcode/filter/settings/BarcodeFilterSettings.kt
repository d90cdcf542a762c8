package app.belritra.datacapture.barcode.filter.settings

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeFilterSettings

/**
 * The count's barcode filter settings as the app's side sees them: a wrapper of the engine's.
 */
class BarcodeFilterSettings(val nativeSettings: NativeBarcodeFilterSettings)
