/*
 * Sends a dialog button press to one of several shop screens, chosen by the mode. Both the held
 * activity and the Serializable payload are cast to the types that mode expects. Mode 0 downloads
 * a file URL on ProductDetailsPageActivity, or offers a retry when offline. Mode 1 searches on any
 * ShopBaseActivity. Modes 2 and 3 dismiss the dialog and open a deal or a department on
 * ShopLandingActivity. Any other mode opens a deep link.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel;

import java.io.Serializable;

import app.common2.AppHelper;

public final class ShopDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ShopBaseActivity target;
    /**
     * The payload's runtime type must match the mode. Modes 0, 1 and the default need a String,
     * mode 2 a deals-carousel model and mode 3 a department model. A mismatch throws
     * ClassCastException.
     */
    public final Serializable data;

    public ShopDialogClickListener(ShopBaseActivity target, Serializable data, int i) {
        this.mode = i;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Serializable data = this.data;
        ShopBaseActivity target = this.target;
        switch (mode) {
            case 0: {
                ProductDetailsPageActivity activity = (ProductDetailsPageActivity) target;
                boolean isNetworkConnected = AppHelper.isNetworkConnected(activity);
                String url = (String) data;
                if (isNetworkConnected) {
                    activity.downloadFile(url);
                } else {
                    // The URL is passed on so the retry path has the same download target.
                    activity.showNetworkRetry(url);
                }
                return;
            }
            case 1: {
                // The only branch with no cast of the activity, since searchProducts is called on
                // ShopBaseActivity itself.
                target.searchProducts((String) data);
                return;
            }
            case 2: {
                ShopLandingActivity activity = (ShopLandingActivity) target;
                dialog.dismiss();
                activity.onDealClicked((ShopAEMDealsCarouselListModel) data);
                return;
            }
            case 3: {
                ShopLandingActivity activity = (ShopLandingActivity) target;
                dialog.dismiss();
                activity.onDepartmentClicked((ShopAEMDepartmentModel) data);
                return;
            }
            default: {
                ShopLandingActivity activity = (ShopLandingActivity) target;
                activity.openDeepLink((String) data);
                return;
            }
        }
    }
}
