/*
 * Listens to animations for several views: a selects the case, and b and c hold the objects that
 * case casts and uses. Codes 1 to 3 tidy up on end by clearing state kept on the view, detaching
 * listeners and invoking a callback. Code 0 closes a drawer, and code 4 sets a circular-reveal
 * overlay at start that the end handler clears again.
 */
package com.google.android.material.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.drawerlayout.widget.DrawerLayout
import com.belritra.datacapture.barcode.internal.module.ui.animation.PulsingView
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.StackedCardsView
import ui.hint.ANIMATOR_TAG_KEY
import com.google.android.material.circularreveal.CircularRevealWidget as CircularRevealView

class a_2(val a: Int, val b: Any, val c: Any) : AnimatorListenerAdapter() {

    /**
     * Fixes code 1 for a HintView, so the code always matches the casts made in the callbacks.
     */
    constructor(view: HintView, function: Function0<*>) : this(1, view, function)

    /**
     * Fixes code 3 for a StackedCardsView, so the end handler's casts of b and c hold.
     */
    constructor(view: StackedCardsView, function: Function0<*>) : this(3, view, function)

    override fun onAnimationCancel(animator: Animator) {
        when (this.a) {
            1 -> {
                val hintView = this.b as HintView
                // Cancel does the same tag and listener cleanup as end, but never invokes the
                // callback held in c.
                animator.removeAllListeners()
                hintView.setTag(ANIMATOR_TAG_KEY, null)
                return
            }
            2 -> {
                val set = animator as AnimatorSet
                (this.b as PulsingView).animatorSet = null
                // Each child must be a ValueAnimator or the cast throws. Their update listeners
                // are removed along with the set's own listeners.
                for (child in set.childAnimations) {
                    (child as ValueAnimator).removeAllUpdateListeners()
                }
                set.removeAllListeners()
                return
            }
            else -> {
                super.onAnimationCancel(animator)
                return
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (this.a) {
            0 -> {
                val navigationView = this.c as NavigationView
                val drawerLayout = this.b as DrawerLayout
                // Passing false closes the drawer without animating; the scrim colour is then set
                // to a fixed value.
                drawerLayout.closeDrawer(navigationView, false)
                drawerLayout.setScrimColor(-1728053248)
                return
            }
            1 -> {
                (this.c as Function0<*>).invoke()
                val hintView = this.b as HintView
                animator.removeAllListeners()
                hintView.setTag(ANIMATOR_TAG_KEY, null)
                return
            }
            2 -> {
                val set = animator as AnimatorSet
                (this.b as PulsingView).animatorSet = null
                for (child in set.childAnimations) {
                    (child as ValueAnimator).removeAllUpdateListeners()
                }
                set.removeAllListeners()
                (this.c as com.belritra.datacapture.barcode.internal.module.ui.animation.PulsingAnimateFunction).invoke()
                return
            }
            3 -> {
                val cardsView = this.b as StackedCardsView
                cardsView.c = null
                (this.c as Function0<*>).invoke()
                // c is cleared and the callback runs before e is called with b_2, so e sees c as
                // null.
                cardsView.e(cardsView.b_2)
                return
            }
            else -> {
                (this.b as CircularRevealView).setCircularRevealOverlayDrawable(null)
                return
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (this.a) {
            4 -> {
                (this.b as CircularRevealView).setCircularRevealOverlayDrawable(this.c as Drawable)
                return
            }
            else -> {
                super.onAnimationStart(animator)
                return
            }
        }
    }
}
