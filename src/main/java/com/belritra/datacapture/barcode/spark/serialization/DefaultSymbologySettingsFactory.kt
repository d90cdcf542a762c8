/*
 * Builds a fresh SparkScanViewSettings on every call, with each of seven options set from its
 * DEFAULT_ constant.
 */
package com.belritra.datacapture.barcode.spark.serialization

import app.hardware.SparkScanViewSettings

object DefaultSymbologySettingsFactory : () -> SparkScanViewSettings {
    override fun invoke(): SparkScanViewSettings {
        // A new instance per call means a caller that changes one option does not affect settings
        // handed to other callers.
        val settings = SparkScanViewSettings()
        settings.scanningMode = SparkScanViewSettings.DEFAULT_SCANNING_MODE
        settings.torchState = SparkScanViewSettings.DEFAULT_TORCH_STATE
        settings.previewSize = SparkScanViewSettings.DEFAULT_PREVIEW_SIZE
        settings.soundEnabled = SparkScanViewSettings.DEFAULT_SOUND_ENABLED
        settings.hapticEnabled = SparkScanViewSettings.DEFAULT_HAPTIC_ENABLED
        settings.holdToScanEnabled = SparkScanViewSettings.DEFAULT_HOLD_TO_SCAN_ENABLED
        settings.feedbackEnabled = SparkScanViewSettings.DEFAULT_FEEDBACK_ENABLED
        return settings
    }
}
