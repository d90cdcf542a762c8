/*
 * Draws a rounded-rectangle border as eight stroked pieces (four straight edges and four corner
 * arcs), each stroked with a wide repeating multi-color linear gradient multiplied by a per-piece
 * fade mask, then draws the joined outline in white at an opacity taken from the alpha field.
 * setBounds must run before anything visible is drawn: it rebuilds every path, the outline and all
 * shaders from the new bounds. draw only shifts the shared gradient horizontally by phase, so
 * changing phase scrolls the colors around the border. start records the start time and runs
 * updater once, and stop cancels updater through unscheduleSelf.
 */
package app.ui.carousel

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils

import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.`ColorBorderDrawable$updater$1`
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.s_2
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.t_2
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.u_2

/**
 * An animated border with a multi-color infinite gradient.
 */
internal class AnimatedBorderDrawable : Drawable(), Animatable {

    /**
     * One Path per u_2 value; they stay empty until setBounds fills them, and draw walks the same
     * values so each path is stroked with the paint under the same key.
     */
    private val paths: Map<u_2, Path> = u_2.values().associateWith { Path() }
    /**
     * Stroke paints share the stroke width; their shaders are assigned in setBounds.
     */
    private val paints: Map<u_2, Paint> = u_2.values().associateWith {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = AnimatedBorderDrawable.strokeWidth.value
        }
    }
    /**
     * All eight pieces appended in u_2 order; it is rebuilt in setBounds and drawn last with
     * fillPaint.
     */
    private val outlinePath = Path()

    /**
     * Drawn after the strokes, so at any alpha above zero it washes them toward white;
     * FILL_AND_STROKE with the same width covers the stroke band as well as the interior.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = AnimatedBorderDrawable.strokeWidth.value
        color = 0xFFFFFFFF.toInt()
    }

    /**
     * Reused on every draw call instead of allocating a new Matrix per frame.
     */
    private val matrix = Matrix()
    /**
     * Null until the first setBounds; the same instance is passed into every edge shader, and draw
     * moves it through its local matrix.
     */
    private var gradient: LinearGradient? = null

    private val updater = `ColorBorderDrawable$updater$1`(this)
    /**
     * Read by draw and multiplied by three widths, which is one gradient period, so phase 0.5
     * shifts by half a period and phase 1 lands back on the phase 0 pattern.
     */
    private var phase = 0f
    /**
     * Opacity of fillPaint as a 0..1 fraction, scaled in draw: 0.5 gives 127. At its initial 0 the
     * fill is invisible.
     */
    private var alpha = 0f
    /**
     * Set from the animation clock each time start actually starts the animation.
     */
    private var startTime = 0L
    /**
     * Guards start and stop so repeated calls neither reset startTime nor unschedule twice.
     */
    private var running = false

    override fun draw(canvas: Canvas) {
        // Don't draw anything if drawable is empty
        if (bounds.isEmpty) return

        // Skipped before setBounds has created a gradient; setTranslate rebuilds the translation
        // each frame, so phase is absolute rather than cumulative.
        gradient?.let { gradient ->
            matrix.reset()
            matrix.setTranslate(bounds.width().toFloat() * phase * 3f, 0f)
            gradient.setLocalMatrix(matrix)
        }

        // The linear gradient is applied to every paint, while the radial gradient
        // improves results at the corners
        u_2.values().forEach { edge ->
            val path = paths.getValue(edge)
            val paint = paints.getValue(edge)
            canvas.drawPath(path, paint)
        }

        fillPaint.alpha = (255 * alpha).toInt()
        canvas.drawPath(outlinePath, fillPaint)
    }

    /**
     * TRANSLUCENT because the fade masks and the fill alpha leave pixels partly transparent.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean =
        running

    /**
     * Applies to the stroke paints only; the fill keeps the opacity set through the alpha field.
     */
    override fun setAlpha(alpha: Int) {
        paints.values.forEach { paint ->
            paint.alpha = alpha
        }
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        // Inset by half the stroke so the stroke, centered on each path, stays inside bounds; with
        // bounds 0,0,200,100, stroke 4 and corner radius 16 the rect is 2,2,198,98.
        val rect = RectF(bounds.left + strokeWidth.value / 2, bounds.top + strokeWidth.value / 2, bounds.right - strokeWidth.value / 2, bounds.bottom - strokeWidth.value / 2)
        // Shrinking the radius by the same half stroke keeps the outer edge of the stroke at
        // cornerRadius: in the example radius is 14 and diameter 28, so the top edge runs from x
        // 16 to 184.
        val radius = cornerRadius.value - strokeWidth.value / 2
        val diameter = radius * 2
        val rectLeft = rect.left
        val rectRight = rect.right
        val rectTop = rect.top
        val rectBottom = rect.bottom

        // Straight edges run clockwise (top left to right, right downward, bottom right to left,
        // left upward) and each stops where a corner arc begins.
        paths[u_2.TOP]?.apply {
            reset()
            moveTo(rectLeft + radius, rectTop)
            lineTo(rectRight - radius, rectTop)
        }
        paths[u_2.RIGHT]?.apply {
            reset()
            moveTo(rectRight, rectTop + radius)
            lineTo(rectRight, rectBottom - radius)
        }
        paths[u_2.BOTTOM]?.apply {
            reset()
            moveTo(rectRight - radius, rectBottom)
            lineTo(rectLeft + radius, rectBottom)
        }
        paths[u_2.LEFT]?.apply {
            reset()
            moveTo(rectLeft, rectBottom - radius)
            lineTo(rectLeft, rectTop + radius)
        }
        // Android angles start at three o'clock and positive sweeps go clockwise, so 180 to 270
        // covers the top-left quarter; in the example its oval is 2,2,30,30.
        paths[u_2.TOP_LEFT]?.apply {
            reset()
            addArc(RectF(rectLeft, rectTop, rectLeft + diameter, rectTop + diameter), 180f, 90f)
        }
        paths[u_2.TOP_RIGHT]?.apply {
            reset()
            addArc(RectF(rectRight - diameter, rectTop, rectRight, rectTop + diameter), 270f, 90f)
        }
        paths[u_2.BOTTOM_RIGHT]?.apply {
            reset()
            addArc(RectF(rectRight - diameter, rectBottom - diameter, rectRight, rectBottom), 0f, 90f)
        }
        paths[u_2.BOTTOM_LEFT]?.apply {
            reset()
            addArc(RectF(rectLeft, rectBottom - diameter, rectLeft + diameter, rectBottom), 90f, 90f)
        }

        // Reset first, because addPath appends and setBounds can run many times.
        outlinePath.reset()
        u_2.values().forEach { edge ->
            paths[edge]?.let { path ->
                outlinePath.addPath(path)
            }
        }

        // The first and last colors are repeated so colors and stops both end up with seven
        // entries, since LinearGradient needs the two arrays to be the same length.
        val linearGradientColors = mutableListOf<Int>().also {
            it.add(gradientColors.first())
            it.addAll(gradientColors)
            it.add(gradientColors.last())
        }
        // Stops become -1, 0, 0.2, 0.45, 0.7, 1, 2, padding both ends with the end colors.
        val linearGradientStops = mutableListOf<Float>().also {
            it.add(gradientStops.first() - 1f)
            it.addAll(gradientStops)
            it.add(gradientStops.last() + 1f)
        }

        // The gradient spans three widths and repeats, so a 300 px drawable has a 900 px color
        // period; the first and last entries of gradientColors are equal, so each repeat joins
        // without a seam.
        val gradient = LinearGradient(
            0f,
            0f,
            bounds.width() * 3f,
            0f,
            linearGradientColors.toIntArray(),
            linearGradientStops.toFloatArray(),
            Shader.TileMode.REPEAT,
        )
        this.gradient = gradient
        u_2.values().forEach { edge ->
            val paint = paints.getValue(edge)
            // Each piece multiplies the shared gradient by a mask; this when lists eight cases and
            // no else, so any further u_2 value needs its own branch here.
            paint.shader = when (edge) {
                // The radial mask stays transparent out to 1 - strokeWidth/cornerRadius of its
                // radius, then blends to the mask color at the rim: with corner 16 and stroke 4
                // that is 12 px to 16 px from the center, the band the arc stroke covers.
                u_2.TOP_LEFT -> ComposeShader(
                    gradient,
                    RadialGradient(
                        cornerRadius.value,
                        cornerRadius.value,
                        cornerRadius.value,
                        intArrayOf(Color.TRANSPARENT, -0x55000001),
                        floatArrayOf(1f - (strokeWidth.value / cornerRadius.value), 1f),
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.TOP_RIGHT -> ComposeShader(
                    gradient,
                    RadialGradient(
                        bounds.right - cornerRadius.value,
                        cornerRadius.value,
                        cornerRadius.value,
                        intArrayOf(Color.TRANSPARENT, -0x55000001),
                        floatArrayOf(1f - (strokeWidth.value / cornerRadius.value), 1f),
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.BOTTOM_RIGHT -> ComposeShader(
                    gradient,
                    RadialGradient(
                        bounds.right - cornerRadius.value,
                        bounds.bottom - cornerRadius.value,
                        cornerRadius.value,
                        intArrayOf(Color.TRANSPARENT, -0x55000001),
                        floatArrayOf(1f - (strokeWidth.value / cornerRadius.value), 1f),
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.BOTTOM_LEFT -> ComposeShader(
                    gradient,
                    RadialGradient(
                        cornerRadius.value,
                        bounds.bottom - cornerRadius.value,
                        cornerRadius.value,
                        intArrayOf(Color.TRANSPARENT, -0x55000001),
                        floatArrayOf(1f - (strokeWidth.value / cornerRadius.value), 1f),
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                // Edge masks run across the stroke, from the outer side of the bounds inward over
                // one stroke width, going from mask color to transparent; top and bottom fade
                // vertically, left and right horizontally.
                u_2.TOP -> ComposeShader(
                    gradient,
                    LinearGradient(
                        0f,
                        bounds.top.toFloat(),
                        0f,
                        bounds.top + strokeWidth.value,
                        intArrayOf(-0x55000001, Color.TRANSPARENT),
                        null,
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.BOTTOM -> ComposeShader(
                    gradient,
                    LinearGradient(
                        0f,
                        bounds.bottom.toFloat(),
                        0f,
                        bounds.bottom - strokeWidth.value,
                        intArrayOf(-0x55000001, Color.TRANSPARENT),
                        null,
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.LEFT -> ComposeShader(
                    gradient,
                    LinearGradient(
                        bounds.left.toFloat(),
                        0f,
                        bounds.left + strokeWidth.value,
                        0f,
                        intArrayOf(-0x55000001, Color.TRANSPARENT),
                        null,
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
                u_2.RIGHT -> ComposeShader(
                    gradient,
                    LinearGradient(
                        bounds.right.toFloat(),
                        0f,
                        bounds.right - strokeWidth.value,
                        0f,
                        intArrayOf(-0x55000001, Color.TRANSPARENT),
                        null,
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
            }
        }
    }

    /**
     * Like setAlpha, reaches the stroke paints but not fillPaint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paints.values.forEach { paint ->
            paint.colorFilter = colorFilter
        }
        invalidateSelf()
    }

    /**
     * Only acts when not running, so a second start keeps the original startTime; updater is run
     * once directly on the calling thread.
     */
    override fun start() {
        if (!running) {
            running = true
            startTime = AnimationUtils.currentAnimationTimeMillis()
            updater.run()
        }
    }

    /**
     * unscheduleSelf cancels any pending scheduled run of updater through the drawable's callback
     * before running is cleared.
     */
    override fun stop() {
        if (running) {
            unscheduleSelf(updater)
            running = false
        }
    }

    private companion object {
        /**
         * Both lazies are computed on first access and shared by every instance; the corner masks
         * divide by cornerRadius, and the inner stop stays within 0..1 only while strokeWidth is
         * no larger than cornerRadius.
         */
        private val cornerRadius: Lazy<Float> = lazy(t_2.a)
        private val strokeWidth: Lazy<Float> = lazy(s_2.a)

        /**
         * Paired with gradientStops by index; both lists must stay the same length because
         * setBounds pads each of them by one entry at both ends.
         */
        private val gradientColors = listOf(
            0xFFFFD89B.toInt(),
            0xFFFF6F91.toInt(),
            0xFFA566FF.toInt(),
            0xFF64F6FF.toInt(),
            0xFFFFD89B.toInt(),
        )
        private val gradientStops = listOf(
            0.0f,
            0.2f,
            0.45f,
            0.7f,
            1.0f,
        )
    }
}
