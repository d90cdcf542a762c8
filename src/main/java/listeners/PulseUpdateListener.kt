package listeners

import android.animation.ValueAnimator
import com.belritra.datacapture.barcode.internal.module.ui.animation.PulsingView

/**
 * Drives one part of a pulsing view's pulse from its animator's value: kind 0 (the grow) sets the
 * circle's scale and redraws it, kind 1 (the fade) sets the view's alpha.
 */
class PulseUpdateListener(private val view: PulsingView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        if (kind == PulsingView.STATE_IDLE) {
            view.scale = value
            view.invalidate()
        } else {
            view.alpha = value
        }
    }
}
