/*
 * Handles touches for two search fragments, picked by mode. Mode 0 treats the fragment as
 * SearchProductFragment and records a search-bar tracking event on ACTION_DOWN while its activity
 * is alive. Any other mode treats it as ShopSearchWidgetFragment: it may launch the compose search
 * screen, tracks and hides the keyboard on ACTION_DOWN, then resets suggestions, focuses the
 * search field and shows its cursor. The listener always returns false, so the view still gets the
 * event.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common2.AppHelper;
import config.ComposeShopUtil;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

public final class AddressCallback implements View.OnTouchListener {

    public final Fragment fragment;
    public final int mode;

    public AddressCallback(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Fragment f = this.fragment;
        // The mode must match the fragment type given to the constructor, since each branch casts
        // without checking and a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                SearchProductFragment searchProductFragment = (SearchProductFragment) f;
                Activity activity = searchProductFragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        CheckoutHelper.trackBuyAgainLogin(searchProductFragment.getActivity(), searchProductFragment.getString(R.string.omnitureBootsapp_SearchBar));
                        CheckoutHelper.trackBuyAgainAction(searchProductFragment.getActivity(), searchProductFragment.getString(R.string.omnitureBootsapp_SearchBar));
                    }
                }
                break;
            default:
                ShopSearchWidgetFragment shopSearchWidgetFragment = (ShopSearchWidgetFragment) f;
                Activity hostActivity = shopSearchWidgetFragment.getActivity();
                if (hostActivity != null) {
                    // Launch the compose search screen only once
                    if (!ComposeShopUtil.composeShopSearchScreen) {
                        ComposeShopUtil.composeShopSearchScreen = true;
                        Intent intent = new Intent();
                        Context context = shopSearchWidgetFragment.getActivity();
                        Intent launchIntent = new Intent(intent);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The target activity is named by a class-name string, so it is resolved
                        // only when startActivity runs.
                        launchIntent.setComponent(new ComponentName(context, "com.nornenix.flagship.android.app.modernization.ShopSearchComposeActivity"));
                        context.startActivity(launchIntent);
                    }
                    if (!hostActivity.isFinishing()) {
                        // Tracking, tagging and hiding the keyboard happen once per gesture on
                        // ACTION_DOWN. Moves and lifts of the same touch skip them.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            String string = shopSearchWidgetFragment.getString(R.string.bootsOmnitureSearchBar);
                            hostActivity.getApplication();
                            String defaultText = AppHelper.defaultText;
                            TrackingUtils.trackEvent(string, null, null, null);
                            PermissionNotificationUtils.addTag(shopSearchWidgetFragment.getString(R.string.bootsOmnitureSearchShop));
                            ShopSearchWidgetFragment.hideKeyboard(shopSearchWidgetFragment);
                        }
                    }
                }
                // These steps run for every touch event of every action, even when the host
                // activity is null.
                shopSearchWidgetFragment.suggestionsShown = false;
                shopSearchWidgetFragment.searchEditText.requestFocus();
                // An empty field shows the recent-searches list instead of suggestions.
                if (TextUtils.isEmpty(shopSearchWidgetFragment.searchEditText.getText().toString())) {
                    shopSearchWidgetFragment.refreshRecentSearches();
                }
                shopSearchWidgetFragment.searchEditText.setCursorVisible(true);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
