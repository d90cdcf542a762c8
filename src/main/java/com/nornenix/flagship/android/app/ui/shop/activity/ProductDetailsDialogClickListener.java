/*
 * Handles the product details page's error dialog buttons: action 0 retries loading the product,
 * and any other action leaves the page.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class ProductDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ProductDetailsPageActivity activity;

    public ProductDetailsDialogClickListener(ProductDetailsPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // This branch doesn't call dismiss itself, unlike the leave branch.
                this.activity.loadProduct();
                return;
            default: {
                ProductDetailsPageActivity a = this.activity;
                // The basket opens only when the page came from the basket (isFromBasketFlow); the page finishes and the
                // dialog is dismissed either way.
                if (a.isFromBasketFlow) {
                    a.getClass();
                    LaunchIntentManager.launchShopBasket(a, new Intent());
                }
                // finish runs after the basket launch, so the basket is started from a live
                // activity.
                a.finish();
                dialog.dismiss();
            }
        }
    }
}
