/*
 * Supplies a singleton Camera2 configuration whose frame-rate range choice is delegated to a
 * library helper.
 */
package camera

import android.util.Range
import app.camera.CameraConfig
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.b0_2

object Camera2Settings : CameraConfig() {
    override val identifier = "901kc"

    override fun frameRateRange(
        cameraFrameRateRanges: Array<out Range<Int>>,
        desiredFrameRate: Float,
    ): Range<Int> {
        // Both arguments pass through unchanged, so the returned range is whatever the helper
        // picks.
        return b0_2.d(cameraFrameRateRanges, desiredFrameRate)
    }

    override fun cameraApi(): NativeCameraApi {
        return NativeCameraApi.CAMERA2
    }
}
