/*
 * Serves as one update listener for several animated targets, choosing on each frame by kind which
 * cast and update to apply. Most branches read the animated value as a Float, so the animator must
 * produce floats; kind 2 uses the animated fraction instead. target must be the type its kind
 * expects, otherwise the first update throws ClassCastException.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import animation.AnimationMath
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.e_2
import com.paypal.pyplcheckout.ui.animation.base.AnimationUtils
import com.belritra.datacapture.barcode.internal.module.count.ui.status.a_2
import com.belritra.datacapture.core.internal.module.ui.hint.HintView

/**
 * Kinds 0 to 7 each map to a fixed type; any other value takes the e_2 branch.
 */
class AnimationUpdateListener(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val progress = animator.getAnimatedValue() as Float
                val fadeTarget = target as FadeTarget
                with(fadeTarget) {
                    // Scales progress to an 8-bit alpha: for example, 0.5 gives 127.5, which is
                    // truncated to 127.
                    overlay.setAlpha((255.0f * progress).toInt())
                    fadeProgress = progress
                }
            }

            1 -> {
                val progress = animator.getAnimatedValue() as Float
                val timeBar = target as DefaultTimeBar
                with(timeBar) {
                    F = progress
                    invalidate(a)
                }
            }

            2 -> {
                val progress = animator.getAnimatedFraction()
                // setAlphaComponent rejects alpha outside 0 to 255 with IllegalArgumentException.
                val scrimColor = ColorUtils.setAlphaComponent(
                    -1728053248,
                    AnimationMath.lerp(com.google.android.material.navigation.b.a, 0, progress)
                )
                (target as DrawerLayout).setScrimColor(scrimColor)
            }

            3 -> {
                val view = target as View
                AnimationUtils.d(view, animator)
            }

            4 -> {
                val alpha = animator.getAnimatedValue()
                (target as HintView).setAlpha(alpha as Float)
            }

            5 -> {
                val progress = animator.getAnimatedValue() as Float
                val layout = target as ClippableRoundedCornerLayout
                // The current bounds are passed back unchanged, so only progress varies from frame
                // to frame.
                layout.a(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), progress)
            }

            6 -> {
                val progress = animator.getAnimatedValue() as Float
                val statusView = target as a_2
                with(statusView) {
                    // d is stored before the translation reads it; for example, f = 200 and
                    // progress 0.25 give a shift of 50.
                    d = progress
                    val matrix = b
                    // Resetting first keeps translations from accumulating across frames.
                    matrix.reset()
                    matrix.postTranslate(f * d, 0.0f)
                    val shader = c
                    // With no shader, the matrix is still updated and the view is still
                    // invalidated.
                    if (shader != null) {
                        shader.setLocalMatrix(matrix)
                    }
                    invalidate()
                }
            }

            7 -> {
                val progress = animator.getAnimatedValue()
                val drawerArrowDrawable = target as DrawerArrowDrawable
                drawerArrowDrawable.setProgress(progress as Float)
            }

            else -> {
                val progress = animator.getAnimatedValue() as Float
                val animated = target as e_2
                animated.a(progress)
            }
        }
    }
}
