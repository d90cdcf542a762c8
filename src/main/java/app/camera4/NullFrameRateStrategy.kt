/*
 * Camera config whose frame-rate choice is always null, whatever ranges or target rate are
 * offered.
 */
package app.camera4

import android.util.Range

import app.camera.CameraConfig

object NullFrameRateStrategy : CameraConfig() {
    const val IDENTIFIER = "st-5i"

    override fun getIdentifier(): String = IDENTIFIER

    override fun frameRateRange(
        frameRateRanges: Array<out Range<Int>>,
        frameRate: Float
    ): Range<Int>? = null
}
