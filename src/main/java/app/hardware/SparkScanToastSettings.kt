package app.hardware

import barcode.spark.FeatureFlags
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Feedback settings for when the Spark Scan barcode scanner notifies the user about the result of
 * various user actions.
 *
 * @property toastEnabled The flag for enabling or disabling the display of Android toasts.
 */
class SparkScanToastSettings {
    /**
     * This is set once from the flag and never reassigned, so instances differ only if the flag
     * value differs between constructions.
     */
    val toastEnabled: Boolean = FeatureFlags.DEFAULT_ENABLED

    init {
        // The resulting duration is not used.
        1500L.toDuration(DurationUnit.MILLISECONDS)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkScanToastSettings) return false

        if (toastEnabled != other.toastEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Only toastEnabled feeds the hash, matching equals.
        return toastEnabled.hashCode() * -505558625
    }

    override fun toString(): String {
        // Every setting except toastEnabled is always printed as null.
        return "SparkScanToastSettings(toastEnabled=$toastEnabled, toastBackgroundColor=null, toastTextColor=null, targetModeEnabledMessage=null, targetModeDisabledMessage=null, continuousModeEnabledMessage=null, continuousModeDisabledMessage=null, scanPausedMessage=null, zoomedInMessage=null, zoomedOutMessage=null, torchEnabledMessage=null, torchDisabledMessage=null, userFacingCameraEnabledMessage=null, worldFacingCameraEnabledMessage=null)"
    }
}
