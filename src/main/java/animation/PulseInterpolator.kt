package animation

import android.view.animation.Interpolator

/**
 * The timing curve of the barcode-count warning pulse (WarningBackgroundView): each pulse grows
 * the view from two thirds of its size to full size, then starts again. The curve is a plain
 * ease-out, fast at the start of the pulse and settling at full size.
 */
class PulseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val remaining = 1f - input
        return 1f - remaining * remaining
    }
}
