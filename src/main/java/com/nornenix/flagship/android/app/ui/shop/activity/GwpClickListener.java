/*
 * Click listener that opens a new ProductDetailsPageActivity for the current page's basket item.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

public final class GwpClickListener implements View.OnClickListener{
    
    public final ProductDetailsPageActivity activity;

    public GwpClickListener(ProductDetailsPageActivity activity) {
            this.activity = activity;

        }

        @Override
        public void onClick(View v) {
            // The new screen receives basketPartNumber as partNumber, catentryId, GWP set to true,
            // and pendingPartNumber as parentCatentryId, all read from the activity at click time.
            Intent intent = new Intent(activity.getApplicationContext(), ProductDetailsPageActivity.class);
            intent.putExtra("partNumber", activity.basketPartNumber);
            intent.putExtra("catentryId", activity.catentryId);
            intent.putExtra("GWP", true);
            intent.putExtra ("parentCatentryId", activity. pendingPartNumber);
            activity.startActivity (intent);
        }
    }
