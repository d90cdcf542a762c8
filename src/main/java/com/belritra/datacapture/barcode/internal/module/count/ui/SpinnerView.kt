package com.belritra.datacapture.barcode.internal.module.count.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import barcode.count.switchmap.SpinnerUpdateListener
import app.checkout.util.ViewUtils

/**
 * A spinner drawn as a faint full ring with a white progress path on top of it.
 */
internal class SpinnerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        const val DEFAULT_ANGLE: Int = 0
    }

    private var sweepAngle: Float = DEFAULT_ANGLE.toFloat()

    private val strokeWidth: Float = ViewUtils.dpFloatToPxApp(3.0f)

    /**
     * [Path] representing the geometry of where the gray portion of the spinner is drawn
     * Note that it is not the actual drawn stroke, nor is it (yet) the actual thickness
     */
    private val trackPath: Path

    /**
     * [Paint] for the gray wheel that's underneath the white portion
     */
    private val trackPaint: Paint

    /**
     * [Path] representing the geometry of where the white portion of the spinner is drawn
     * Note that it is not the actual drawn stroke, nor is it (yet) the actual thickness
     */
    private val progressPath: Path

    /**
     * [Paint] for the white portion of the spinner
     */
    private val progressPaint: Paint

    /**
     * [RectF] in which both the track and the progress are drawn. Must be a square rect in order
     * to be a circle
     */
    private val arcBounds: RectF
    private val defaultSize: Float = ViewUtils.dpFloatToPxApp(8.0f)

    init {
        trackPath = Path()
        trackPaint = Paint().apply {
            // Full white with 77 opacity (30%)
            val trackColor = Color.argb(77, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = this@SpinnerView.strokeWidth
            // Round caps soften the ends of the stroke.
            strokeCap = Paint.Cap.ROUND
            color = trackColor
            isAntiAlias = true
        }

        progressPath = Path()
        progressPaint = Paint().apply {
            // Full white
            val progressColor = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = this@SpinnerView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            color = progressColor
            isAntiAlias = true
        }
        arcBounds = RectF()
        // A single pass from 0 to 359 over 500 ms.
        val spinnerUp = ValueAnimator.ofInt(0, 359).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener(SpinnerUpdateListener(this@SpinnerView, 0))
        }
        // Loops from 0 to 359 every 1000 ms without end, restarting at 0 each cycle.
        val spinnerDown = ValueAnimator.ofInt(0, 359).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(SpinnerUpdateListener(this@SpinnerView, 1))
        }
    }

    /**
     * Draws the track ring first and the progress path over it.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(trackPath, trackPaint)
        canvas.drawPath(progressPath, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Insetting by half the stroke width keeps the stroke inside the view. For example, a 6 px
        // stroke on a 100 px view gives bounds from 3 to 97.
        val halfStrokeWidth: Float = progressPaint.strokeWidth / 2
        // The bottom edge is derived from w as well, so the bounds stay square and the arc
        // circular even when h differs.
        arcBounds[halfStrokeWidth, halfStrokeWidth, w - halfStrokeWidth] = w - halfStrokeWidth

        // Reset first so repeated size changes don't add another ring to the path.
        trackPath.reset()
        // A start of -90 degrees is the top of the circle. A 359 degree sweep clockwise draws an
        // almost closed ring.
        trackPath.arcTo(arcBounds, -90.0f, 359.0f)
    }
}
