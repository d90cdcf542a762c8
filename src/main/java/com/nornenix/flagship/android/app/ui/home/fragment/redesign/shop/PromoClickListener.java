/*
 * Routes taps on a promotion banner to navigation and page tracking. In fragment mode it reads the
 * fragment's isDefaultLink, index and element at click time, so it sees values set after it was
 * built. In widget mode it only opens the stored link.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.android.widget.PromoSpotWidget;

import app.util2.AppUtils;

/**
 * A single click listener serves three banner views, chosen by type: 0 is the image, 1 is the CTA,
 * and any other value is the title. A default link always opens the shop page and sends no
 * tracking. Built with a promo spot widget, it opens the promo's link instead.
 */
public final class PromoClickListener implements View.OnClickListener {
    public final int type;
    public final PromoBannerItemFragment fragment;
    public final PromoSpotWidget widget;
    public final String headerText;
    public final String link;

    public PromoClickListener(PromoBannerItemFragment paramPromoBannerItemFragment, int paramInt) {
        this.type = paramInt;
        this.fragment = paramPromoBannerItemFragment;
        this.widget = null;
        this.headerText = null;
        this.link = null;
    }

    public PromoClickListener(PromoSpotWidget widget, String headerText, String link) {
        this.type = -1;
        this.fragment = null;
        this.widget = widget;
        this.headerText = headerText;
        this.link = link;
    }

    @Override
    public final void onClick(View paramView) {
        // Widget mode is checked first and never reaches the type switch; an empty or null link is
        // ignored.
        if (this.widget != null) {
            if (TextUtils.isEmpty(this.link)) {
                return;
            }
            // A BaseActivity context opens the link through HtmlLinkUtils; any other context gets
            // a plain ACTION_VIEW intent for the parsed URI.
            if (this.widget.getContext() instanceof BaseActivity) {
                HtmlLinkUtils.openLink((BaseActivity) this.widget.getContext(), this.link);
            } else {
                this.widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.link)));
            }
            return;
        }
        switch (this.type) {
            case 0:
                // A default link goes to handleShopClick with the clicked view before the element
                // is looked at.
                if (this.fragment.isDefaultLink) {
                    this.fragment.handleShopClick(paramView);
                    return;
                }
                // index is 0-based, so the banner at index 0 is tracked as banner1 with the suffix
                // image.
                AppUtils.trackPageView(this.fragment.getActivity(), "bootsapp.banner" +  (fragment.index + 1) + "image", "shop");
                // With no element the click is still tracked but leads nowhere.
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
                // Same as the image case, with the suffix CTA.
                AppUtils.trackPageView(this.fragment.getActivity(),"bootsapp.banner" + (this.fragment.index + 1) + "CTA", "shop");
                if (this.fragment.element != null) {
                    this.fragment.itemClickListener.onClick(this.fragment.element, paramView);
                    return;
                }
                return;
            // Title taps send no page view; only image and CTA taps are tracked.
            default:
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
