/*
 * Names the device models that need special frame-rate handling and hands range selection for them
 * to a shared helper.
 */
package app.camera3

import android.util.Range
import camera.DeviceModelPattern
import com.belritra.datacapture.core.internal.module.source.b0_2

object FrameRateWorkaround : DeviceModelPattern() {
    override val deviceNames: String = "a80|bv5900|bv5100pro|bv5900pro"

    override fun selectFrameRateRange(frameRateRanges: Array<Range<Int>>, targetFps: Float): Range<Int> {
        return b0_2.d(frameRateRanges, targetFps)
    }
}
