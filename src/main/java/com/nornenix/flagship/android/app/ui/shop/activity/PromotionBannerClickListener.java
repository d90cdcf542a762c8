/*
 * Records a select_promotion analytics event for the shop page banner, then passes that banner to
 * the activity's banner click handler. The event is set on the activity's own EventDataLayer
 * object, which the local variable only references.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMPageBanner;
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils;

import app.shop.ShopPageViewModel;

public final class PromotionBannerClickListener implements View.OnClickListener {
    public final ShopLandingActivity activity;

    public PromotionBannerClickListener(ShopLandingActivity shopLandingActivity) {
        this.activity = shopLandingActivity;
    }

    @Override
    public void onClick(View view) {
        ShopAEMPageBanner mShopAEMPageBanner;
        mShopAEMPageBanner = activity.shopViewModel.pageBanner;
        EventDataLayer eventDataLayer = activity.eventDataLayer;
        eventDataLayer.setEvent("select_promotion");
        // Analytics are sent before the click handler runs, using data built from the same
        // pageBanner that is passed to it.
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(activity, eventDataLayer, ShopPageViewModel.buildBannerAnalytics(mShopAEMPageBanner), null);
        activity.onBannerClicked(true, null, activity.shopViewModel.pageBanner);
    }
}
