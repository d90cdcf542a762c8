/*
 * Holds seven scanner view settings as lateinit properties, with matching defaults kept in the
 * companion. Nothing here copies the defaults into an instance, so every property must be assigned
 * first. equals compares the seven properties, and hashCode mixes the same seven with fixed
 * constants, so equal settings always hash alike. Both throw UninitializedPropertyAccessException
 * while any property is unassigned.
 */
package app.hardware

import com.belritra.datacapture.barcode.spark.ui.SparkScanMiniPreviewSize
import com.belritra.datacapture.barcode.spark.ui.SparkScanPreviewBehavior
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.TorchState
import time.TimeSpan
import kotlin.time.Duration.Companion.milliseconds

/**
 * @property scanningMode Scanning mode, single or continuous
 */
class SparkScanViewSettings {
    lateinit var scanningMode: DefaultScanningMode
    lateinit var toastSettings: SparkScanToastSettings
    lateinit var pauseDuration: TimeSpan
    lateinit var timeout: TimeSpan
    lateinit var torchState: TorchState
    lateinit var cameraPosition: CameraPosition
    lateinit var miniPreviewSize: SparkScanMiniPreviewSize

    companion object {
        /**
         * Built once when the companion initializes, so DefaultScanningMode's native create call
         * runs here a single time for all users of this default.
         */
        val defaultScanningMode = DefaultScanningMode(
            SparkScanScanningBehavior.SINGLE,
            SparkScanPreviewBehavior.DEFAULT
        )

        val defaultToastSettings = SparkScanToastSettings()
        /**
         * 5000 ms is 5 seconds; the timeout below is 10 seconds.
         */
        val defaultPauseDuration = TimeSpan(5000.milliseconds)
        val defaultTimeout = TimeSpan(10000.milliseconds)
        val defaultTorchState = TorchState.OFF
        val defaultCameraPosition = CameraPosition.WORLD_FACING
        val defaultMiniPreviewSize = SparkScanMiniPreviewSize.REGULAR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is final, comparing javaClass behaves like an is check.
        if (javaClass != other?.javaClass) return false

        other as SparkScanViewSettings

        if (timeout != other.timeout) return false
        if (torchState != other.torchState) return false
        if (scanningMode != other.scanningMode) return false
        if (toastSettings != other.toastSettings) return false
        if (pauseDuration != other.pauseDuration) return false
        if (cameraPosition != other.cameraPosition) return false
        if (miniPreviewSize != other.miniPreviewSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeout.hashCode()
        result = 31 * result + torchState.hashCode()
        result = 31 * result + scanningMode.hashCode()
        // Fixed flag values, followed by a null value that adds nothing
        result = 31 * result + true.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result
        result = 31 * result + true.hashCode()
        result = 31 * result + toastSettings.hashCode()
        result = 31 * result + pauseDuration.hashCode()
        // Fixed float values
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result + 2.0f.hashCode()
        result = 31 * result + cameraPosition.hashCode()
        result = 31 * result + miniPreviewSize.hashCode()
        return result
    }
}
