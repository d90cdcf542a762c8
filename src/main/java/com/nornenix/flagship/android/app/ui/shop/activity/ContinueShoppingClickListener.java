/*
 * Handles the continue-shopping tap on the list screen. It first records two analytics events for
 * whichever list is showing, buy again or favourites. It then opens a GarteRen holding page for
 * SHOP_CEP if one is listed. When none is listed, it goes to shop landing and closes the list
 * screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.holding.GarteRenLookup;
import app.login.listeners.OneTrustIabHelper;
import app.login3.LoginUtils;

public final class ContinueShoppingClickListener implements View.OnClickListener {
    public final ShopSearchListActivity activity;

    public ContinueShoppingClickListener(ShopSearchListActivity shopSearchListActivity) {
        this.activity = shopSearchListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.isRebuy) {
            CheckoutHelper.trackBuyAgainLogin(this.activity, this.activity.getResources().getString(R.string.omnitureBootsapp_ContinueShopping));
            CheckoutHelper.trackBuyAgainAction(this.activity, this.activity.getResources().getString(R.string.omnitureBootsapp_ContinueShopping));
        } else {
            CheckoutHelper.trackFavouritesLogin(this.activity, this.activity.getResources().getString(R.string.omnitureBootsapp_ContinueShopping));
            CheckoutHelper.trackFavouritesAction(this.activity, this.activity.getResources().getString(R.string.omnitureBootsapp_ContinueShopping));
        }
        // The holding page responses stored in preferences are searched for a SHOP_CEP entry; -1
        // means none was found, so the shop landing path below is taken.
        int garteRenIndex = GarteRenLookup.findPageIndex("SHOP_CEP", PreferenceStore.getString(this.activity.getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
        if (garteRenIndex != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "SHOP");
            intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", false);
            intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP_CEP");
            LaunchIntentManager.launchGarteRen(this.activity.getApplicationContext(), intent, garteRenIndex);
            // Returning here leaves this activity open and the fav-or-rebuy preference unchanged;
            // only the landing path finishes the screen and resets that flag.
            return;
        }
        LaunchIntentManager.sendBottomNavNotification(this.activity, new Intent(), LoginUtils.isSessionValid());
        // Shop landing is started before finish so that a screen is always there to show;
        // fav-or-rebuy is reset to false only on this path.
        this.activity.openShopLanding();
        PreferenceStore.putBoolean(this.activity, "fav-or-rebuy", false);
        this.activity.finish();
        OneTrustIabHelper.getFallbackInstance().finishMoreMenu();
    }
}
