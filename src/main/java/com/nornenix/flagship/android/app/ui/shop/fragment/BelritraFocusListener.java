/*
 * On every window focus change, whether gained or lost since hasFocus is never read, replaces the
 * fragment's analyticsTracker with a new instance built from the root view's context, then picks
 * what to do from shared preferences and fragment fields. Nothing further happens when
 * ShopBaseActivity.savedTitle is null or equals the search string, ignoring case.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import appcontext.AppContextHolder;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.calberel.android.application.model.PreferenceStore;

public final class BelritraFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ShopSearchWidgetFragment fragment;
    public BelritraFocusListener(ShopSearchWidgetFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ShopSearchWidgetFragment fragment = this.fragment;
        Context context = fragment.rootView.getContext();
        fragment.analyticsTracker = new com.adobe.marketing.mobile.analytics.internal.m(context, false);
        boolean showScanner = PreferenceStore.getBoolean(AppContextHolder.context, "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", Boolean.FALSE);
        if (ShopBaseActivity.savedTitle != null && !ShopBaseActivity.savedTitle.equalsIgnoreCase(AppContextHolder.context.getResources().getString(R.string.search))) {
            // searchInProgress links two focus changes: the qualifying one below calls o with the
            // scan icon and sets it true, and the next change lands here and stores the
            // tooltip-viewed flag, so later changes take the showScanner branch.
            if (fragment.searchInProgress) {
                PreferenceStore.putBoolean(AppContextHolder.context, "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", true);
                fragment.analyticsTracker.l();
            } else if (showScanner) {
                fragment.analyticsTracker.l();
            } else {
                // belritraEnabled is a string compared to "true" exactly, so "TRUE" or null does
                // not qualify.
                if (!fragment.analyticsTracker.n() && fragment.rootView.getVisibility() == View.VISIBLE
                        && "true".equals(fragment.belritraEnabled) && fragment.isNativePdpEnabled) {
                    fragment.searchInProgress = true;
                    fragment.analyticsTracker.o(fragment.scanBarcodeIcon);
                    PreferenceStore.putBoolean(AppContextHolder.context, "IS_BELRITRA_QR_PAGE_VIEWED", true);
                    com.urbanairship.f.x(fragment.getActivity());
                    fragment.updateShopFlags();
                }
            }
        }
    }
}
