/*
 * LiveData observer for the shop landing screen whose mode fixes the kind of value it receives.
 * Banner updates show the banner image only when the banner is enabled and has an image URL, then
 * record a view_promotion event through the activity's shared event data layer. Department and
 * deal values are passed straight to the activity's click handlers.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMPageBanner;
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils;
import app.shop.ShopPageViewModel;

// Mode 0 observes the page banner, mode 1 the departments, any other mode the deals carousel.
public final class ShopLandingObserver implements Observer {

    public final int mode;

    public final ShopLandingActivity activity;

    public ShopLandingObserver(ShopLandingActivity shopLandingActivity, int mode) {
        this.mode = mode;
        this.activity = shopLandingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        ShopLandingActivity shopLandingActivity = this.activity;
        switch (i) {
            case 0:
                ShopAEMPageBanner shopAEMPageBanner = (ShopAEMPageBanner) obj;
                // Boolean.TRUE.equals treats a null flag as disabled, so a banner without the flag
                // is ignored.
                if (!Boolean.TRUE.equals(shopAEMPageBanner.getEnableBanner())) {
                    return;
                }
                String imageUrl = shopAEMPageBanner.getImageUrl();
                // An empty or null image URL leaves the banner widget unchanged and sends no
                // analytics.
                if (!TextUtils.isEmpty(imageUrl)) {
                    shopLandingActivity.bannerWidget.setContentDescription(shopAEMPageBanner.getImageAltText());
                    // The banner is made visible only while the first tab (index 0) is selected.
                    shopLandingActivity.updateBannerVisibility(shopLandingActivity.currentTab == 0);
                    shopLandingActivity.bannerWidget.setBannerImage(imageUrl);
                    EventDataLayer eventDataLayer = shopLandingActivity.eventDataLayer;
                    // The event name is written into the activity's shared data layer before
                    // tracking, so it stays set for later users of that layer.
                    eventDataLayer.setEvent("view_promotion");
                    AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(shopLandingActivity, eventDataLayer, ShopPageViewModel.buildBannerAnalytics(shopAEMPageBanner), null);
                    return;
                }
                return;
            case 1:
                ShopAEMDepartmentModel shopAEMDepartmentModel = (ShopAEMDepartmentModel) obj;
                int tier = ShopLandingActivity.startTier;
                // Each department value is treated as a click on that department.
                shopLandingActivity.onDepartmentClicked(shopAEMDepartmentModel);
                return;
            default:
                ShopAEMDealsCarouselListModel shopAEMDealsCarouselListModel = (ShopAEMDealsCarouselListModel) obj;
                int startTier = ShopLandingActivity.startTier;
                // Each deal value is treated as a click on that deal.
                shopLandingActivity.onDealClicked(shopAEMDealsCarouselListModel);
                return;
        }
    }
}
