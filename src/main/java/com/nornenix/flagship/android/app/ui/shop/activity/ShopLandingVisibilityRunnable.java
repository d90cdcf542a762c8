package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

/**
 * Mode 0 switches the landing screen between content and error views; any other mode is ExoPlayer's
 * own step (pushing the flag into its player), which it runs itself.
 */
public final class ShopLandingVisibilityRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public ShopLandingVisibilityRunnable(int mode, Object target, boolean isVisible) {
        this.mode = mode;
        this.target = target;
        this.flag = isVisible;
    }

    @Override
    public final void run() {
        boolean isVisible = this.flag;
        Object dp = this.target;
        switch (this.mode) {
            case 0: {
                ShopLandingActivity activity = (ShopLandingActivity) dp;
                View view = activity.categoryLayout;
                if (view != null) {
                    // The flag refers to the error state: true hides the category layout and shows
                    // the error view; a null view is skipped.
                    view.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                }
                View view2 = activity.errorView;
                if (view2 != null) {
                    view2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default: {
                // ExoPlayer runs this step itself (its skip-silence change notice); nothing in the app creates this kind.
                throw new UnsupportedOperationException("ExoPlayer's own step");
            }
        }
    }
}
