/*
 * Decides, on every window focus change, whether the barcode-search tooltip is shown or recorded
 * as viewed, using flags on the shared ShopBaseActivity and two PreferenceStore keys. Nothing
 * happens while the saved title is null or matches the search string. The first qualifying call
 * sets tooltipShown and calls o() on the barcode icon. A later call then sees tooltipShown, saves
 * the viewed flag and calls l().
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.application.model.PreferenceStore;

public final class BelritraTooltipFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ShopBaseActivity activity;
    public final View view;

    public BelritraTooltipFocusListener(ShopBaseActivity shopBaseActivity, View view) {
        this.activity = shopBaseActivity;
        this.view = view;
    }

    /**
     * The focus flag z is not read, so gaining and losing focus run the same steps.
     */
    @Override
    public final void onWindowFocusChanged(boolean z) {
        ShopBaseActivity shopBaseActivity = this.activity;
        // A tooltip object is created once and reused on later focus changes.
        if (shopBaseActivity.analyticsTooltip == null) {
            shopBaseActivity.analyticsTooltip = new com.adobe.marketing.mobile.analytics.internal.m(this.view.getContext(), false);
        }
        Context applicationContext = shopBaseActivity.getApplicationContext();
        Boolean bool = Boolean.FALSE;
        boolean tooltipViewed = PreferenceStore.getBoolean(applicationContext, "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", bool);
        String str = ShopBaseActivity.savedTitle;
        if (str == null || str.equalsIgnoreCase(shopBaseActivity.getApplicationContext().getResources().getString(R.string.search))) {
            return;
        }
        if (shopBaseActivity.tooltipShown) {
            PreferenceStore.saveBoolean(shopBaseActivity.getApplicationContext(), "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", true);
            shopBaseActivity.analyticsTooltip.l();
        } else if (tooltipViewed) {
            shopBaseActivity.analyticsTooltip.l();
        } else if (str.equalsIgnoreCase(shopBaseActivity.getApplicationContext().getResources().getString(R.string.shop))) {
            View view = shopBaseActivity.barcodeSearchIcon;
            // All five checks must pass: the icon exists and is VISIBLE, n() returns false,
            // belritraEnabled is exactly the lowercase string "true", and nativePdpEnabled is set;
            // otherwise this focus change does nothing.
            if (view != null && view.getVisibility() == View.VISIBLE && !shopBaseActivity.analyticsTooltip.n() && "true".equals(shopBaseActivity.belritraEnabled) && shopBaseActivity.nativePdpEnabled) {
                shopBaseActivity.tooltipShown = true;
                shopBaseActivity.analyticsTooltip.o(shopBaseActivity.barcodeSearchIcon);
                PreferenceStore.saveBoolean(shopBaseActivity.getApplicationContext(), "IS_BELRITRA_QR_PAGE_VIEWED", true);
                com.urbanairship.f.x(shopBaseActivity);
                shopBaseActivity.initSearchWidget();
            }
        }
    }
}
