/*
 * Runnable bound to one ReviewsActivity that, when run, hides that activity's feedbackLayout by
 * setting it to GONE, which also frees its layout space.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

final class ReviewsActivity$10 implements Runnable {
    public final ReviewsActivity activity;

    public ReviewsActivity$10(ReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.feedbackLayout.setVisibility(View.GONE);
    }
}
