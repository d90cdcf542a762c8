/*
 * Routes Animator callbacks to one of several targets. The integer a picks a case, and b is cast
 * to that case's type, so a mismatched pair throws ClassCastException at the first callback. End
 * callbacks mostly clear a stored reference or reset state, repeat callbacks step a cyclic index,
 * and code 7 forwards start, cancel and end to an AnimationCallback. A code with no case in a
 * given callback falls through to AnimatorListenerAdapter, whose methods do nothing.
 */
package com.google.android.material.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import animation.AnimationCallback
import com.google.android.material.internal.a0_2
import com.google.android.material.progressindicator.h_2
import com.google.android.material.progressindicator.r_2
import com.google.android.material.progressindicator.t_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.l
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.urbanairship.iam.view.BannerView
import motion.TranslatableView

class a_2(
    val b: Any,
    val a: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        when (a) {
            7 -> {
                val `this` = b as AnimationCallback
                `this`.cancel()
            }

            else -> {
                super.onAnimationCancel(animator)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator?) {
        when (a) {
            0 -> {
                val `this` = b as HideBottomViewOnScrollBehavior<*>
                `this`.i = null
            }

            1 -> {
                val `this` = b as a0_2
                // The stored animator is cleared only when it is the one that ended, so a late end
                // callback from an older animator cannot null out a newer one already stored in b.
                if (`this`.b == animator) {
                    `this`.b = null
                }
            }

            5 -> {
                val `this` = b as l
                `this`.q()
                `this`.r.start()
            }

            6 -> {
                val `this` = b as BannerView
                val parent: ViewParent? = `this`.parent
                // When the banner has no ViewGroup parent, nothing is removed and h keeps its
                // value.
                if (parent is ViewGroup) {
                    parent.removeView(`this`)
                    `this`.h = null
                }
            }

            7 -> {
                val `this` = b as AnimationCallback
                `this`.end()
            }

            8 -> {
                val `this` = b as TranslatableView
                `this`.view.translationY = 0.0f
                `this`.translate(0.0f)
            }

            9 -> {
                val `this` = b as SideSheetBehavior<*>
                // The state is set to 5 before the layout request, so the request already sees it.
                // Both p and the object its get() returns are checked for null first.
                `this`.setStateInternal(5)
                if (`this`.p != null && `this`.p!!.get() != null) {
                    (`this`.p!!.get() as View).requestLayout()
                }
            }

            10 -> {
                val `this` = b as ExpandableTransformationBehavior
                `this`.b_2 = null
            }

            else -> {
                super.onAnimationEnd(animator)
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator?) {
        when (a) {
            2 -> {
                super.onAnimationRepeat(animator)
                val `this` = b as h_2
                // Advances g by 4 and wraps at the size of f.c. For example, with size 8 and g at
                // 6 the result is (6 + 4) % 8 = 2. An empty f.c makes % throw ArithmeticException.
                `this`.g =
                    (`this`.g + 4) % `this`.f.c.size
            }

            3 -> {
                super.onAnimationRepeat(animator)
                val `this` = b as r_2
                // With 3 entries in e.c, f cycles 0, 1, 2, 0. As in case 2, an empty e.c makes %
                // throw here.
                `this`.f =
                    (`this`.f + 1) % `this`.e.c.size
                `this`.g = true
            }

            4 -> {
                super.onAnimationRepeat(animator)
                val `this` = b as t_2
                `this`.g =
                    (`this`.g + 1) % `this`.f.c.size
                `this`.h = true
            }

            else -> {
                super.onAnimationRepeat(animator)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (a) {
            7 -> {
                val `this` = b as AnimationCallback
                `this`.start(animator)
            }

            else -> {
                super.onAnimationStart(animator)
            }
        }
    }
}
