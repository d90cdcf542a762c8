/*
 * Draws its text with a horizontal gradient built from the current text color and, while running,
 * slides that gradient across the view every 2500 ms. onSizeChanged builds the shader and copies
 * text size and typeface into the paint. start and stop drive a self-reposting runnable that
 * updates progress and invalidates. onDraw shifts the shader by progress and draws the text with
 * this paint instead of calling super.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextView

internal class AnimatedGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    /**
     * Stays null until the first size change, and until then onDraw draws nothing.
     */
    private var gradient: LinearGradient? = null

    private var startTime = 0L
    /**
     * Kept in the range 0 (inclusive) to 1 (exclusive) by the modulo in the updater.
     */
    private var progress = 0f
    private var running = false

    init {
        setWillNotDraw(false)
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty() || gradient == null) {
            return
        }

        val shaderMatrix = matrix
        shaderMatrix.reset()
        // With a width of 400 and progress 0.5, the gradient shifts 200 px. REPEAT tiling keeps
        // the band continuous across the edge.
        shaderMatrix.setTranslate(width * progress, 0f)
        gradient?.setLocalMatrix(shaderMatrix)
        canvas.drawText(
            text.toString(),
            0f,
            baseline.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val measuredWidth = width.toFloat()
        // Spans the full width with alpha 64, 255 and 64 at stops 0, 0.5 and 1. The color is
        // captured here, so a later text color change shows only after the next size change.
        val gradient = LinearGradient(
            0f,
            0f,
            measuredWidth,
            0f,
            intArrayOf(
                Color.argb(64, Color.red(currentTextColor), Color.green(currentTextColor), Color.blue(currentTextColor)),
                Color.argb(255, Color.red(currentTextColor), Color.green(currentTextColor), Color.blue(currentTextColor)),
                Color.argb(64, Color.red(currentTextColor), Color.green(currentTextColor), Color.blue(currentTextColor))
            ),
            floatArrayOf(
                0.0f, 0.5f, 1.0f
            ),
            Shader.TileMode.REPEAT
        )
        this.gradient = gradient
        paint.shader = gradient
        paint.textSize = textSize
        paint.typeface = typeface
    }

    override fun start() {
        if (!running) {
            running = true
            startTime = AnimationUtils.currentAnimationTimeMillis()
            // Running the updater at once computes the first frame and schedules the next, so no
            // delay passes before animating.
            updater.run()
        }
    }

    override fun stop() {
        if (running) {
            // Cancels the pending frame so the reposting loop ends.
            removeCallbacks(updater)
            running = false
        }
    }

    private val updater = object : Runnable {
        override fun run() {
            val now = AnimationUtils.currentAnimationTimeMillis()
            // After 3000 ms elapsed, 3000 % 2500 = 500 and 500 / 2500 = 0.2, so the cycle restarts
            // every 2500 ms.
            progress = (now - startTime) % 2500L / 2500f
            // Reposting before invalidating keeps roughly 16 ms frames until stop removes this
            // runnable.
            postDelayed(this, 16)
            invalidate()
        }
    }
}
