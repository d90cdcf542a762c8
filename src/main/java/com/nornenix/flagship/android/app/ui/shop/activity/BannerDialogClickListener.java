/*
 * Dialog button listener that closes the dialog and then hands the captured flag, banner model and
 * page banner to ShopLandingActivity.onBannerClicked, unchanged.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMPageBanner;
import com.nornenix.flagship.android.app.ui.shop.model.ShopBannerModel;

public final class BannerDialogClickListener implements DialogInterface.OnClickListener {

    public final ShopLandingActivity activity;

    /**
     * Passed through as the first argument of onBannerClicked; this listener never reads it.
     */
    public final boolean flag;

    public final ShopBannerModel bannerModel;
    public final ShopAEMPageBanner pageBanner;

    public BannerDialogClickListener(ShopLandingActivity shopLandingActivity, boolean flag, ShopBannerModel shopBannerModel, ShopAEMPageBanner shopAEMPageBanner) {
        this.activity = shopLandingActivity;
        this.flag = flag;
        this.bannerModel = shopBannerModel;
        this.pageBanner = shopAEMPageBanner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int tier = ShopLandingActivity.startTier;
        this.activity.getClass();
        // The dialog is dismissed before the banner action runs, so whatever onBannerClicked opens
        // is not left behind an open dialog.
        dialogInterface.dismiss();
        this.activity.onBannerClicked(this.flag, this.bannerModel, this.pageBanner);
    }
}
