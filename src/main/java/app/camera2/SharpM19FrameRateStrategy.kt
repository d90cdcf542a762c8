/*
 * Frame-rate strategy for the sh-m19 model: the general and fixed frame-rate methods both hand the
 * available ranges and maximum to b0_2.d, so they pick the same range, and no camera API is chosen
 * here.
 */
package app.camera2

import android.util.Range
import app.camera.CameraConfig
import com.belritra.datacapture.core.internal.module.source.b0_2

object SharpM19FrameRateStrategy : CameraConfig() {
    // Device model this strategy applies to
    @JvmField
    val modelName = "sh-m19"

    override fun frameRateRange(
        frameRateRanges: Array<Range<Int>>,
        max: Float
    ): Range<Int> {
        return b0_2.d(frameRateRanges, max)
    }

    override fun fixedFrameRate(frameRateRanges: Array<Range<Int>>, max: Float): Range<Int> {
        return b0_2.d(frameRateRanges, max)
    }

    override fun deviceModels(): String {
        return modelName
    }

}
