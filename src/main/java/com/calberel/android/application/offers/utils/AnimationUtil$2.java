package com.calberel.android.application.offers.utils;

import android.view.View;

/**
 * Posted while a loaded offer's image is blurred: hides the "loaded to your card" text again once
 * the blur has been seen. Kind 0 is the only kind the offers screens post.
 */
final class AnimationUtil$2 implements Runnable {
    public final int kind;

    public AnimationUtil$2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The text view is the one that the last fabAnimEnd stored.
        if (TelreZaUtils.textView != null) {
            TelreZaUtils.textView.setVisibility(View.GONE);
        }
    }
}
