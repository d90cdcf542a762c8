/*
 * Frame-rate strategy for the 907sh model: the general and fixed frame-rate methods both pass the
 * device's ranges and the maximum fps to the same b0_2.d call, so they always return the same
 * range.
 */
package app.camera2

import android.util.Range
import app.camera.CameraConfig
import com.belritra.datacapture.core.internal.module.source.b0_2

object Sh907FrameRateStrategy : CameraConfig() {
    // Device model this strategy applies to
    @JvmField
    val modelName = "907sh"

    override fun frameRateRange(frameRateRanges: Array<Range<Int>>, maxFPS: Float): Range<Int> {
        return b0_2.d(frameRateRanges, maxFPS)
    }

    override fun fixedFrameRate(frameRateRanges: Array<Range<Int>>, maxFPS: Float): Range<Int> {
        return b0_2.d(frameRateRanges, maxFPS)
    }

    override fun deviceModels(): String {
        return modelName
    }
}
