/*
 * Animator listener that copies the animator's "height" value into the layout's panel height on
 * each update.
 */
package parallax;

import android.animation.ValueAnimator;

import com.calberel.android.cui.widget.parallax.ParallaxLayout;

public final class PanelHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ParallaxLayout layout;

    public PanelHeightUpdater(ParallaxLayout parallaxLayout, int i) {
        this.mode = i;
        this.layout = parallaxLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both cases read the same property and set it the same way, so any mode value gives the
        // same result.
        switch (mode) {
            case 0: {
                // The animator must provide an Integer named height: a null value fails when it is
                // unboxed, and a value of another type throws ClassCastException.
                int animatedValue = (Integer)valueAnimator.getAnimatedValue("height");
                layout.setPanelHeight(animatedValue);
                return;
            }
            default: {
                int animatedIntValue = (Integer) valueAnimator.getAnimatedValue("height");
                layout.setPanelHeight(animatedIntValue);
                return;
            }
        }
    }
}
