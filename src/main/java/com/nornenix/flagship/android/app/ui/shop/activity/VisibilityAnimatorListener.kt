package com.nornenix.flagship.android.app.ui.shop.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Sets the view's visibility when an animation ends: invisible, gone or
 * (for any other mode) visible.
 */
 class VisibilityAnimatorListener : AnimatorListenerAdapter {
    private val view: View?
    private val mode: Int

    constructor(view: View?, mode: Int) {
        this.view = view
        this.mode = mode
    }

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE and GONE modes require a non-null view and throw otherwise; any other mode
        // skips a null view.
        when (mode) {
            INVISIBLE -> view!!.visibility = View.INVISIBLE
            GONE -> view!!.visibility = View.GONE
            else -> view?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INVISIBLE = 0
        const val GONE = 1
    }
}
