/*
 * Frame-rate strategy for the models held in modelList: both frame-rate methods return the same
 * b0_2.d result for the given ranges and maximum, and this strategy also selects the CAMERA2 API.
 */
package app.camera2

import android.util.Range
import app.camera.CameraConfig
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.b0_2

object SharpM08FrameRateStrategy : CameraConfig() {
    // Device models this strategy applies to
    @JvmField
    val modelList = "sh-m08|sh-01L"

    override fun frameRateRange(
        frameRateRanges: Array<Range<Int>>,
        max: Float
    ): Range<Int> {
        return b0_2.d(frameRateRanges, max)
    }

    override fun fixedFrameRate(frameRateRanges: Array<Range<Int>>, max: Float): Range<Int> {
        return b0_2.d(frameRateRanges, max)

    }

    override fun cameraApi(): NativeCameraApi {
        return NativeCameraApi.CAMERA2
    }

    /**
     * Both model names come back in one string, separated by "|", exactly as stored.
     */
    override fun deviceModels(): String {
        return modelList
    }
}
