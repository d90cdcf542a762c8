/*
 * Click handler that opens the shop from the favourites screen. It uses the holding page
 * configured for the shop when one exists, and the normal shop entry otherwise.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.login3.LoginUtils;
import app.config2.ShopUtils;
import holding.HoldingPageLookup;
import app.login.listeners.OneTrustIabHelper;

public final class FavouriteShopClickListener implements View.OnClickListener {
    public final FavouriteNative activity;

    public FavouriteShopClickListener(FavouriteNative favouriteNative) {
        this.activity = favouriteNative;
    }

    @Override
    public void onClick(View view) {
        int requestCode = FavouriteNative.REQUEST_CODE_FAVOURITE;
        FavouriteNative favouriteNative = this.activity;
        // Searches the stored holding-page responses for the SHOP_CEP entry; -1 means no such page
        // exists.
        int pageIndex = HoldingPageLookup.findPageIndex("SHOP_CEP", PreferenceStore.getString(favouriteNative.getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
        if (pageIndex != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "SHOP");
            intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", false);
            intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP_CEP");
            // Opens the holding page at the found index, with header SHOP and extras naming
            // SHOP_CEP as the source icon and marking it as not reached from the bottom-nav
            // holding tab.
            LaunchIntentManager.launchGarteRen(favouriteNative.getApplicationContext(), intent, pageIndex);
            return;
        }
        // Fallback: set the selected index to 2 and send the bottom-nav notification with the
        // current session validity, then open the shop.
        OneTrustIabHelper.setSelectedIndex(2);
        LaunchIntentManager.sendBottomNavNotification(favouriteNative, new Intent(), LoginUtils.isSessionValid());
        ShopUtils.openShopOrHolding(favouriteNative, false, false);
    }
}
