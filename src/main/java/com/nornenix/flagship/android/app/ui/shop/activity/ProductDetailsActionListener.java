/*
 * Dispatches three click actions for the product details page by action code: 0 shares the first
 * product image, 1 opens the product tour and any other value opens the FAQ screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;

public final class ProductDetailsActionListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailsPageActivity activity;

    public ProductDetailsActionListener(ProductDetailsPageActivity productDetailsPageActivity, int action) {
        this.action = action;
        this.activity = productDetailsPageActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // isNativeEnabled acts as a one-second guard: a tap turns it off and a delayed
                // task turns it back on, so taps in between are ignored. For example, taps at 0 ms
                // and 400 ms start one image load, and a tap at 1100 ms starts another.
                if(this.activity.isNativeEnabled) {
                    this.activity.isNativeEnabled = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.isNativeEnabled = true;
                        }
                    }, 1000);
                    // Glide loads the first image URL as a drawable into a ShareImageTarget built
                    // with code 0.
                    Glide.with(this.activity).asDrawable().load(activity.firstImageUrl).into(new ShareImageTarget(this.activity, 0));
                }
                break;
            case 1:
                this.activity.openProductTour();
                break;
            default:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FAQActivity.class));
                break;
        }
    }
}
