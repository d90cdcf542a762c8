package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.View;

import java.util.ArrayList;

import app.common2.AppHelper;

/**
 * kind 0 advances the promo carousel; any other kind refreshes the favourites section. The target
 * must be a PromoBannerFragment$7 or a ShopFavouritesFragment to match, or the cast throws.
 */
public final class CarouselTask implements Runnable {
    public final int kind;
    public final Object target;

    public CarouselTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0: {
                int initMarker = PromoBannerFragment$7.TASK_ID;
                PromoBannerFragment$7 bannerTask = (PromoBannerFragment$7) target;
                ArrayList sharedItems = PromoCarouselFragment.cachedBanners;
                PromoCarouselFragment fragment = bannerTask.fragment;
                // advance to the next page, wrapping to the first after the last
                int next = 0;
                // With getLastIndex() 4: page 2 goes to 3, and page 4 goes to 0.
                if (fragment.currentPosition != fragment.getLastIndex()) {
                    next = fragment.currentPosition + 1;
                }

                fragment.currentPosition = next;
                // The jump is not animated; currentPosition is set first so it matches the pager.
                fragment.binding.pager.setCurrentItem(next, false);
                return;
            }
            default: {
                ShopFavouritesFragment favouritesFragment = (ShopFavouritesFragment) target;
                View root = (View) favouritesFragment.binding.getRoot().getParent();
                // Offline, the whole section is hidden. Online, the empty-favourites layout is
                // shown without header or view-all link, and pendingResume is set.
                if (!AppHelper.isNetworkConnected(favouritesFragment.getActivity())) {
                    if (root != null) {
                        root.setVisibility(View.GONE);
                    }
                } else if (root != null) {
                    root.setVisibility(View.VISIBLE);
                    favouritesFragment.getActivity();
                    favouritesFragment.pendingResume = true;
                    favouritesFragment.viewAllText.setVisibility(View.GONE);
                    favouritesFragment.headerText.setVisibility(View.GONE);
                    favouritesFragment.noFavouritesLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
