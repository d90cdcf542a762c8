/*
 * Supplies the device profile for the scanpal eda50, copied from the base profile, and applies its
 * exposure bias to legacy Camera parameters. Frame-rate selection is handed to b0_2.d.
 */
package app.scanner

import android.hardware.Camera
import android.util.Range
import app.camera.CameraConfig
import app.camera.DeviceProfile
import com.belritra.datacapture.core.internal.module.source.b0_2

/**
 * Camera configuration for the scanpal eda50 scanner
 */
object Eda50CameraConfig : CameraConfig() {
    val CONFIG: DeviceProfile =
        DeviceProfile.copy(baseProfile, 0f, 121)

    const val DEVICE_NAME = "scanpal eda50"

    override fun getDefaultSettings(): DeviceProfile = CONFIG

    override fun frameRateRange(frameRateRanges: Array<Range<*>>, desiredFps: Float): Range<*>
        = b0_2.d(frameRateRanges, desiredFps)

    override fun configure(camParams: Camera.Parameters) {
        // The bias is clamped to at least -1. For example, -2 becomes -1 and 0.5 stays 0.5.
        CameraConfig.applyExposureBias(camParams, CONFIG.exposureBias.coerceAtLeast(-1f))
    }

    override fun getDeviceName(): String = DEVICE_NAME
}
