/*
 * Stacks three up-arrow images vertically, pulled together by negative top margins, and fades each
 * from opaque to transparent over 1667 ms with a staggered start delay. Attaching to a window
 * cancels any running animators and starts all three again, and detaching cancels them and drops
 * the references. The delays depend on direction, which is fixed to UP here, so the bottom arrow
 * fades first.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import app.tasks.TaskRunner
import app.checkout.util.ViewUtils
import com.belritra.datacapture.barcode.R

internal class ScanArrowsView(context: Context) : LinearLayout(context) {

    private var firstAnimator: ViewPropertyAnimator? = null
    private var secondAnimator: ViewPropertyAnimator? = null
    private var thirdAnimator: ViewPropertyAnimator? = null
    private val firstArrow: ImageView
    private val secondArrow: ImageView
    private val thirdArrow: ImageView
    private val direction = ActivityRunnable.UP

    /**
     * Resets alpha to 1 so a restarted fade begins fully visible. The end action runs a TaskRunner
     * holding this view and the arrow, and the started animator is returned so the caller can
     * cancel it later.
     */
    fun animateArrow(view: ImageView, delayInMillis: Long): ViewPropertyAnimator {
        view.alpha = 1f
        return view.animate()
            .setDuration(1667)
            .setInterpolator(LinearInterpolator())
            .alpha(0f)
            .setStartDelay(delayInMillis)
            .withEndAction(TaskRunner(14, this, view))
            .apply { start() }
    }

    // restart animators on attach
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any animators left from an earlier attach are cancelled before new ones replace them in
        // the fields.
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
        // For UP, the first arrow waits 667 ms, the second 333 ms and the third 0 ms, so fading
        // runs bottom to top; DOWN swaps the first and third delays.
        val directionDelay =
            when (direction) {
                ActivityRunnable.UP -> 667L
                ActivityRunnable.DOWN -> 0L
            }
        firstAnimator = animateArrow(firstArrow, directionDelay)
        val secondArrowDelay =
            when (direction) {
                ActivityRunnable.UP -> 333L
                ActivityRunnable.DOWN -> 333L
            }
        secondAnimator = animateArrow(secondArrow, secondArrowDelay)
        val directionDelay2 =
            when (direction) {
                ActivityRunnable.UP -> 0L
                ActivityRunnable.DOWN -> 667L
            }
        thirdAnimator = animateArrow(thirdArrow, directionDelay2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
        // Clearing the references releases the animators, and the next attach starts from null.
        firstAnimator = null
        secondAnimator = null
        thirdAnimator = null
    }

    companion object {
        /**
         * The margins are converted from dp once in the companion; the second arrow overlaps the
         * one above it by 2dp, and the third by 5dp.
         */
        private val FIRST_MARGIN = ViewUtils.dpToPxApp(-2)
        private val SECOND_MARGIN = ViewUtils.dpToPxApp(-5)
    }

    init {
        orientation = VERTICAL
        // The first arrow keeps the default LinearLayout params, with no overlap margin.
        firstArrow = ImageView(context).apply { setImageResource(R.drawable.ic_up_arrow) }
        addView(firstArrow)

        secondArrow = ImageView(context).apply {
            setImageResource(R.drawable.ic_up_arrow)
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, FIRST_MARGIN, 0, 0) }
        }
        addView(secondArrow)

        thirdArrow = ImageView(context).apply {
            setImageResource(R.drawable.ic_up_arrow)
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, SECOND_MARGIN, 0, 0) }
        }
        addView(thirdArrow)
    }
}
