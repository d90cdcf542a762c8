/*
 * Loops the three-dot loader. It is attached only to the third dot's animation set, and when that
 * set ends it posts startAnimations() to run 10 ms later through a Handler on the current thread's
 * looper, so the sequence repeats for as long as the loader keeps animating.
 */
package com.calberel.android.cui.ui;

import android.os.Handler;
import android.view.animation.Animation;

public final class DotsAnimationListener implements Animation.AnimationListener {
    public final ThreeDotsLoader loader;

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public DotsAnimationListener(ThreeDotsLoader threeDotsLoader) {
        this.loader = threeDotsLoader;
    }

    public final void onAnimationEnd(Animation animation) {
        // Restart the dot sequence shortly after the last dot finishes
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                DotsAnimationListener.this.loader.startAnimations();
            }
        }, 10);
    }
}
