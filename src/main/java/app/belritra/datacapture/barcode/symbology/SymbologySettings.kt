package app.belritra.datacapture.barcode.symbology

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings

/**
 * The settings of one symbology in a capture mode's settings: a wrapper of the engine's settings.
 */
class SymbologySettings(val nativeSettings: NativeSymbologySettings)
