package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.View;

import app.util2.AppUtils;

/**
 * A single click listener serves three banner views, chosen by type: 0 is the image, 1 is the CTA,
 * and any other value is the title. A default link always opens the shop page and sends no
 * tracking.
 */
public final class PromoClickListener implements View.OnClickListener {
    public final int type;
    public final PromoBannerItemFragment fragment;

    public PromoClickListener(PromoBannerItemFragment paramPromoBannerItemFragment, int paramInt) {
        this.type = paramInt;
        this.fragment = paramPromoBannerItemFragment;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.type) {
            case 0:
                if (this.fragment.isDefaultLink) {
                    this.fragment.handleShopClick(paramView);
                    return;
                }
                // The page name uses the 1-based banner position, so index 0 tracks
                // "bootsapp.banner1image".
                AppUtils.trackPageView(this.fragment.getActivity(), "bootsapp.banner" +  (fragment.index + 1) + "image", "shop");
                if (this.fragment.element != null) {
                    this.fragment.itemClickListener.onClick(this.fragment.element, paramView);
                    return;
                }
                return;
            case 1:
                if (this.fragment.isDefaultLink) {
                    this.fragment.handleShopClick(paramView);
                    return;
                }
                AppUtils.trackPageView(this.fragment.getActivity(),"bootsapp.banner" + (this.fragment.index + 1) + "CTA", "shop");
                if (this.fragment.element != null) {
                    this.fragment.itemClickListener.onClick(this.fragment.element, paramView);
                    return;
                }
                return;
            default:
                // Title clicks send no page-view tracking.
                if (this.fragment.isDefaultLink) {
                    this.fragment.handleShopClick(paramView);
                    return;
                }
                if (this.fragment.element != null) {
                    this.fragment.itemClickListener.onClick(this.fragment.element, paramView);
                    return;
                }
                return;
        }
    }
}
