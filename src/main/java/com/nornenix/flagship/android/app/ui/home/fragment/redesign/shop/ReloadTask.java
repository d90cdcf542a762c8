/*
 * Reloads the given promo carousel each time onTick runs; the constructor passes 5 to the
 * SessionManager superclass.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import session.SessionManager;

public final class ReloadTask extends SessionManager {
    public final PromoCarouselFragment shopFragment;

    public ReloadTask(PromoCarouselFragment fragment) {
        super(5);
        this.shopFragment = fragment;
    }

    @Override
    public final void onTick() {
        PromoCarouselFragment.reloadCarousel(shopFragment);
    }
}
