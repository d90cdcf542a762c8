/*
 * Handles taps on promo carousel items. A tap whose link type the fragment's handleCtaClick
 * accepts opens the link and fires the click beacon. Any other tap restarts the carousel's
 * auto-scroll.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

import java.util.ArrayList;

public final class ShopItemClickListener {
    public final PromoCarouselFragment shopFragment;

    public ShopItemClickListener(PromoCarouselFragment fragment) {
        this.shopFragment = fragment;
    }

    public final void onClick(AEMElementRoot.AEMElementChild item, View view) {
        // The item is stored on the view so handleCtaClick and handleLinkClick can read it from
        // the view; a null item leads to the auto-scroll restart.
        view.setTag(item);
        ArrayList sharedItems = PromoCarouselFragment.cachedBanners;
        PromoCarouselFragment fragment = shopFragment;
        Object tag = view.getTag();

        boolean handled = false;
        if (tag != null) {
            AEMElementRoot.AEMElementChild element = (AEMElementRoot.AEMElementChild) tag;
            AEMElementRoot.AEMElementChild.AEMElementValue linkType = element.linkType;
            if (linkType != null) {
                String value = element.linkType.value;
                if (value != null && fragment.handleCtaClick("SHOP", view, value)) {
                    // handleLinkClick takes a root, so the clicked element is wrapped in a new
                    // one.
                    AEMElementRoot aemElementRoot = new AEMElementRoot();
                    aemElementRoot.elements = element;
                    fragment.handleLinkClick(aemElementRoot, fragment.getContext(), true, fragment.tag);
                    if (!TextUtils.isEmpty(aemElementRoot.elements.getOnClickBeacon())) {
                        fragment.fireBeacon(aemElementRoot.elements.getOnClickBeacon(), "BEACON_EVENT_ONCLICK_API_ERROR");
                    }

                    handled = true;
                }
            }
        }
        // Any tap that is not handled, including one with no link type, only restarts auto-scroll.
        if (!handled) fragment.restartAutoScroll();

    }
}
