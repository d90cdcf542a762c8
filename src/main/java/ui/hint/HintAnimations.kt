/*
 * Fades a HintView in or out over 250 ms on an accelerate-decelerate curve, or jumps straight to
 * the end state when animation is off, then runs a completion callback. The running animator is
 * kept in the view's tag under ANIMATOR_TAG_KEY, so each new show or hide cancels the previous one
 * before starting. The instant paths cancel it too and clear the tag. In the animated paths,
 * completion reaches the callback through a_2 listeners wrapping m or l.
 */
package ui.hint

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.navigation.a_2
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import com.belritra.datacapture.core.internal.module.ui.hint.l
import com.belritra.datacapture.core.internal.module.ui.hint.m

internal val ANIMATOR_TAG_KEY = R.id.sc_animator_tag

private fun createAlphaAnimator(fromView: HintView, targetAlpha: Float): ValueAnimator {
    // Starts from the view's current alpha, so an interrupted fade carries on from where it
    // stopped instead of jumping.
    return ValueAnimator.ofFloat(fromView.alpha, targetAlpha).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 250L
        addUpdateListener {
            fromView.alpha = it.animatedValue as Float
        }
    }
}

internal fun HintView.hideHintAnimated(animated: Boolean, then: () -> Unit) {
    if (animated) {
        val alphaAnimator = createAlphaAnimator(this, 0f)
        val onEnd = m(this, then)

        (getTag(ANIMATOR_TAG_KEY) as? Animator)?.cancel()
        alphaAnimator.addListener(a_2(this, onEnd))
        alphaAnimator.start()
        // Stored after start so the next show or hide can find and cancel this animator.
        setTag(ANIMATOR_TAG_KEY, alphaAnimator)
    } else {
        (getTag(ANIMATOR_TAG_KEY) as? Animator)?.cancel()
        setTag(ANIMATOR_TAG_KEY, null)
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        this.visibility = View.INVISIBLE
        this.alpha = 0f
        then()
    }
}

internal fun HintView.showHintAnimated(animated: Boolean, then: () -> Unit) {
    if (animated) {
        // Alpha is reset to 0 only for a hidden view; a view caught mid-fade-out keeps its alpha
        // and fades up from there.
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
            this.alpha = 0f
        }

        val alphaAnimator = createAlphaAnimator(this, 1f)
        val onEnd = l(then)

        (getTag(ANIMATOR_TAG_KEY) as? Animator)?.cancel()
        alphaAnimator.addListener(a_2(this, onEnd))
        alphaAnimator.start()
        setTag(ANIMATOR_TAG_KEY, alphaAnimator)
    } else {
        (getTag(ANIMATOR_TAG_KEY) as? Animator)?.cancel()
        setTag(ANIMATOR_TAG_KEY, null)
        this.visibility = View.VISIBLE
        this.alpha = 1f
        then()
    }
}
