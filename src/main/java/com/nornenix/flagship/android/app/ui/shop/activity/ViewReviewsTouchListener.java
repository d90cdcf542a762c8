/*
 * Touch handler that does the same work as the view-reviews click listener, but on the raw touch
 * stream. It acts only when the finger lifts and consumes every touch event.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ViewReviewsTouchListener implements View.OnTouchListener {
    public final ProductDetailsPageActivity productDetailsActivity;

    public ViewReviewsTouchListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.productDetailsActivity = productDetailsPageActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // One tap fires once rather than on down and move. A null or empty product id does nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(this.productDetailsActivity.productId)) {
            CheckoutHelper.trackProductAction(this.productDetailsActivity, "bootsapp.viewreviews", this.productDetailsActivity.productId, this.productDetailsActivity.analyticsPageName);
            this.productDetailsActivity.sendTrackingEvent("bootsapp.viewreviews".replace(".", "_"), this.productDetailsActivity.productId, this.productDetailsActivity.analyticsPageName);
            ProductDetailsPageActivity.openReviews(this.productDetailsActivity);
        }
        // Returning true for every action consumes the whole gesture. This keeps the later MOVE
        // and UP events coming after DOWN, but the view's own onTouchEvent never runs, so no click
        // listener set on it fires.
        return true;
    }
}
