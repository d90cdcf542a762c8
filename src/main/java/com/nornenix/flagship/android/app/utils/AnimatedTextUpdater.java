/*
 * Writes a ValueAnimator's current value into a TextView on every frame, with type choosing the
 * shape of the text.
 */
package com.nornenix.flagship.android.app.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final TextView textView;
    public final String suffix;

    public AnimatedTextUpdater(int type, TextView textView, String str) {
        this.type = type;
        this.textView = textView;
        this.suffix = str;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Type 0 gives value, space, suffix, e.g. 42 and "pts" give "42 pts". Any other type
        // parses the value as a float and puts the suffix first, then the value to two decimals in
        // the ShopUtils locale, e.g. "x" and 3.14159 give "x3.14".
        switch (this.type) {
            case 0:
                this.textView.setText(animation.getAnimatedValue() + " " + this.suffix);
                return;
            default:
                this.textView.setText(this.suffix + String.format(ShopUtils.getLocale(), "%.2f", Float.valueOf(animation.getAnimatedValue().toString())));
                return;
        }
    }
}
