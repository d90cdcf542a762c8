/*
 * Draws a radial-gradient circle that grows from nothing and fades out, and can cut a circular
 * hole from its centre. start and stop toggle the running flag, but a cycle only begins while the
 * view is attached; onAttachedToWindow starts a pending one. Each cycle plays a grow animator and
 * a fade animator together, each reporting to a PulseUpdateListener with its own state code, and
 * the set's listener receives the PulsingAnimateFunction passed in. draw scales the circle about
 * its centre by the current scale value.
 */
package com.belritra.datacapture.barcode.internal.module.ui.animation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import com.google.android.material.navigation.a_2
import listeners.PulseUpdateListener

class PulsingView(
    context: Context,
    private val size: Int,
    clipRadius: Int,
    colors: IntArray
) : View(context), Animatable {

    /**
     * Scale used in draw about the view centre: 0 collapses the circle to nothing and 1 draws it
     * at full size. Each cycle resets it to 0 first.
     */
    var scale = 0f
    /**
     * Stays true after start even while the view is detached, so a later attach can still begin
     * the pulse; only stop clears it.
     */
    var running = false

    /**
     * The hole is centred at size/2 with radius clipRadius/2, so clipRadius works as a diameter.
     * For example, size 100 and clipRadius 40 give a 20 px radius hole at (50, 50). A clipRadius
     * of 0 means no hole.
     */
    private val clipPath = if (clipRadius == 0) {
        null
    } else {
        Path().also {
            it.addCircle(
                (size / 2).toFloat(),
                (size / 2).toFloat(),
                (clipRadius / 2).toFloat(),
                Path.Direction.CW
            )
        }
    }

    init {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = colors
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientDrawable.shape = GradientDrawable.OVAL
        // Half of size, so the colours spread from the centre out to the edge of a circle that is
        // size pixels wide.
        gradientDrawable.gradientRadius = size / 2f
        background = gradientDrawable
        visibility = View.GONE // Start hidden
    }

    internal var animatorSet: AnimatorSet? = null

    override fun draw(canvas: Canvas) {
        // save and restore keep the clip and scale set here from affecting any later drawing on
        // the same canvas.
        canvas.save()

        clipPath?.let {
            canvas.clipOutPath(it)
        }
        val half = size / 2f
        canvas.scale(scale, scale, half, half)
        super.draw(canvas)
        canvas.restore()
    }

    override fun start() {
        // A repeated start while already running does nothing, so a second animation loop is never
        // begun this way.
        if (running) return
        running = true

        // Avoid starting the animation if the view is not attached to a window
        if (isAttachedToWindow) {
            visibility = View.VISIBLE
            if (running) {
                visibility = View.VISIBLE
                alpha = 1f
                scale = 0f
                invalidate()
                startAnimation(PulsingAnimateFunction(this))
            }
        }
    }

    /**
     * Cancels the current cycle and drops the set, hides with GONE so no layout space is held,
     * then clears running so no further cycle starts.
     */
    override fun stop() {
        animatorSet?.cancel()
        animatorSet = null
        visibility = View.GONE
        running = false
    }

    override fun isRunning(): Boolean = running

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running) {
            // Start the animation when the view is attached to the window
            visibility = View.VISIBLE
            alpha = 1f
            scale = 0f
            invalidate()
            startAnimation(PulsingAnimateFunction(this))
        }
    }

    /**
     * Detaching cancels and hides the pulse but leaves running set, so attaching again restarts
     * it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stop the animation when the view is detached from the window
        animatorSet?.cancel()
        animatorSet = null
        visibility = View.GONE
    }

    /**
     * Cancels any earlier set so only one cycle animates at a time. Growth runs from 0 to 1 over
     * 1000 ms, while the fade runs from 1 to 0 starting at 600 ms, so both end at 1000 ms.
     */
    internal fun startAnimation(animateFunction: PulsingAnimateFunction) {
        animatorSet?.cancel()

        val growAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
            addUpdateListener(PulseUpdateListener(this@PulsingView, STATE_IDLE))
        }

        val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 400L
            startDelay = 600L
            interpolator = LinearInterpolator()
            addUpdateListener(PulseUpdateListener(this@PulsingView, 1))
        }

        animatorSet = AnimatorSet().apply {
            playTogether(growAnimator, fadeAnimator)
            // The listener gets this view together with animateFunction, so the cycle is linked to
            // the function passed in.
            addListener(
                a_2(
                    2,
                    this@PulsingView,
                    animateFunction
                )
            )
            start()
        }
    }

    companion object {
        /**
         * State code sent with the grow animator's updates; the fade animator sends 1.
         */
        const val STATE_IDLE = 0
    }
}
