/*
 * Supplies camera settings for devices whose model matches the Nokia 7.2 pattern, delegating
 * frame-rate range choice to b0_2.d and copying the base settings with preferredFps set to zero.
 */
package device.quirks

import android.util.Range
import app.camera.CameraConfig
import app.camera.DeviceProfile
import com.belritra.datacapture.core.internal.module.source.b0_2

/**
 * Camera settings for devices matching the Nokia 7.2 model pattern.
 */
internal object Nokia72FrameRateWorkaround : CameraConfig() {
    const val MODEL_PATTERN = "nokia 7\\.2"

    override fun frameRateRange(frameRateRanges: Array<Range<Float>>, frameRate: Float): Range<Float>? {
        return b0_2.d(frameRateRanges, frameRate)
    }

    override val modelPattern: String = MODEL_PATTERN

    override val defaultSettings: DeviceProfile = baseSettings.copy(preferredFps = 0f)
}
