/*
 * Shows three dots that fade up and down one after another in a repeating wave. Each dot has its
 * own AnimationSet, built once and reset on later runs. The constructor inflates the dots and
 * starts the first run. Only the third dot's set has the listener, and when it ends the listener
 * calls startAnimations() again, so the loop repeats.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.calberel.mobile.android.cui.R;

public class ThreeDotsLoader extends LinearLayout {
    public final Context context;
    public View firstDot;
    public AnimationSet firstDotAnimation;
    public DotsAnimationListener animationListener;
    public View secondDot;
    public AnimationSet secondDotAnimation;
    /**
     * Position of the first dot in the wave; the second and third use 1 and 2.
     */
    public static final int startIndex = 0;
    public View thirdDot;
    public AnimationSet thirdDotAnimation;

    public ThreeDotsLoader(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ThreeDotsLoader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    /**
     * Each dot fades from 0.2 to 0.8 alpha over 300 ms and back over 300 ms, offset by 600 ms per
     * index. Index 0 runs 0–600 ms, index 1 runs 600–1200 ms, and index 2 runs 1200–1800 ms.
     * Fill-after holds each dot at 0.2 until the next run.
     */
    public static AnimationSet createDotAnimation(int startOffset) {
        float lowAlpha = 0.2f;
        Animation fadeIn = new AlphaAnimation(lowAlpha, 0.8f);
        fadeIn.setDuration(300);
        // Staggered offset for the "wave" effect
        fadeIn.setStartOffset(startOffset * 600);
        fadeIn.setFillAfter(true);

        Animation fadeOut = new AlphaAnimation(0.8f, lowAlpha);
        fadeOut.setDuration(300);
        fadeOut.setStartOffset((startOffset * 600) + 300);
        fadeOut.setFillAfter(true);

        // False gives each child its own interpolator, not one shared by the set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    public final void initViews() {
        // Inflates into this layout, so the dot ids are looked up on this view.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dot_loader, this);

        this.firstDot = inflate.findViewById(R.id.first_dot);
        this.secondDot = inflate.findViewById(R.id.second_dot);
        this.thirdDot = inflate.findViewById(R.id.third_dot);
        // Created before startAnimations(), which attaches it to the third set when that set is
        // first built.
        this.animationListener = new DotsAnimationListener(this);
        startAnimations();
    }

    /**
     * Builds each set on the first call and resets it on later calls, so the third set keeps its
     * listener. Each later cycle then starts about 10 ms after the previous one ends at 1800 ms.
     */
    public final void startAnimations() {
        AnimationSet animationSet = this.firstDotAnimation;
        if (animationSet == null) {
            this.firstDotAnimation = createDotAnimation(startIndex);
        } else {
            animationSet.reset();
        }

        animationSet = this.secondDotAnimation;
        if (animationSet == null) {
            this.secondDotAnimation = createDotAnimation(startIndex + 1);
        } else {
            animationSet.reset();
        }

        animationSet = this.thirdDotAnimation;
        if (animationSet == null) {
            this.thirdDotAnimation = createDotAnimation(startIndex + 2);
            this.thirdDotAnimation.setAnimationListener(this.animationListener);
        } else {
            animationSet.reset();
        }

        // Starting all three together keeps them on one time base, so the offsets produce the wave
        // order.
        firstDot.startAnimation(this.firstDotAnimation);
        secondDot.startAnimation(this.secondDotAnimation);
        thirdDot.startAnimation(this.thirdDotAnimation);
    }
}
