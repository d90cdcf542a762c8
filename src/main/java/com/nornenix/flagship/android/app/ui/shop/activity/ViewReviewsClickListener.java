/*
 * Click handler that, when the product id is not null or empty, logs a view-reviews event and then
 * opens the product's reviews. The event goes to CheckoutHelper with dots and to sendTrackingEvent
 * as bootsapp_viewreviews.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ViewReviewsClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity productDetailsActivity;

    public ViewReviewsClickListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.productDetailsActivity = productDetailsPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.productDetailsActivity.productId)) {
            // The steps are the same as in the expand-reviews listener, only under the
            // view-reviews event name.
            CheckoutHelper.trackProductAction(this.productDetailsActivity, "bootsapp.viewreviews", this.productDetailsActivity.productId, this.productDetailsActivity.analyticsPageName);
            this.productDetailsActivity.sendTrackingEvent("bootsapp.viewreviews".replace(".", "_"), this.productDetailsActivity.productId, this.productDetailsActivity.analyticsPageName);
            ProductDetailsPageActivity.openReviews(this.productDetailsActivity);
        }
    }
}
