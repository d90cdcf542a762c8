/*
 * Animator listener that receives the end-of-animation callback and takes no action on it.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
