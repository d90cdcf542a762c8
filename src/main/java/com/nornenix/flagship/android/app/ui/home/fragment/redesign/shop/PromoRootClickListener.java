/*
 * Handles a tap on a banner's root layout: a default link opens the shop through handleShopClick,
 * otherwise a non-null element goes to the shared item click listener, and with neither nothing
 * happens.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.View;

public final class PromoRootClickListener implements View.OnClickListener {

    public final PromoBannerItemFragment fragment;

    public PromoRootClickListener(PromoBannerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View paramView) {
        if (this.fragment.isDefaultLink) {
            this.fragment.handleShopClick(paramView);
            return;
        }
        if (this.fragment.element != null) {
            this.fragment.itemClickListener.onClick(this.fragment.element, paramView);
            return;
        }
    }
}
