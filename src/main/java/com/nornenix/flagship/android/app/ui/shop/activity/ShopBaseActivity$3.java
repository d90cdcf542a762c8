/*
 * Handles a tap on the favourites icon of a ShopBaseActivity. A holding page for the SHOP section
 * takes priority and ends the handler. Otherwise it records tracking and requires an internet
 * connection. With a valid session it opens the favourites URL in ShopWebActivity, passing cookie
 * details; without one it hands the same URL to openLoginWebView.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.tracking.TrackingCookies;

import java.net.MalformedURLException;
import java.net.URL;

public final class ShopBaseActivity$3 implements View.OnClickListener {
    public final ShopBaseActivity activity;

    public ShopBaseActivity$3(ShopBaseActivity shopBaseActivity) {
        this.activity = shopBaseActivity;
    }

    @Override
    public void onClick(View view) {
        ShopBaseActivity shopBaseActivity = this.activity;
        int garteRenIndex = HoldingPageLookup.getGarteRenIndex("SHOP", PreferenceStore.getPreference(shopBaseActivity.getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
        // -1 means no holding page applies; any other index opens that holding page under the
        // favourites header text.
        if (garteRenIndex != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", shopBaseActivity.getString(R.string.hamburger_my_favourites));
            LaunchIntentManager.launchGarteRen(shopBaseActivity, intent, garteRenIndex);
            return;
        }
        ShopUtils.trackViewCart(shopBaseActivity, "Favourites Header");
        TrackingCookies.postEventPayload("", 80041, "");
        if (shopBaseActivity.checkInternetConnection(false)) {
            if (LoginUtils.isSessionValid()) {
                // favouritesOpened is set only while the activity is not finishing.
                if (!shopBaseActivity.isFinishing()) {
                    shopBaseActivity.favouritesOpened = true;
                }
                if (shopBaseActivity instanceof ShopSearchListActivity) {
                    ShopUtils.navigationInProgress = true;
                }
                shopBaseActivity.favouriteIcon.setEnabled(false);
                shopBaseActivity.setBottomNavVisible(true);
                // Re-enable the favourites icon after a short delay to block repeated taps
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ShopBaseActivity$3.this.activity.favouriteIcon.setEnabled(true);
                    }
                }, 2000L);
                CheckoutHelper.trackScreen(shopBaseActivity, shopBaseActivity.getString(R.string.omnitureMyFavourtiesShopLanding));
                String favouriteUrl = ShopBaseActivity.getFavouriteUrl();
                Intent intent2 = new Intent(shopBaseActivity, ShopWebActivity.class);
                intent2.putExtra("WEB_URL", favouriteUrl);
                // The URL is parsed only to take its host as the cookie domain; a malformed URL
                // ends the handler without starting ShopWebActivity, while the pending delay still
                // re-enables the icon.
                try {
                    URL url = new URL(favouriteUrl);
                    intent2.putExtra("COOKIE_SET", true);
                    intent2.putExtra("COOKIE_DOMAIN", url.getHost());
                    shopBaseActivity.startActivity(intent2);
                    return;
                } catch (MalformedURLException e) {
                    e.getMessage();
                    return;
                }
            }
            // Reached only when there is no valid session; the favourites URL goes to the login
            // web view with both flags false.
            shopBaseActivity.openLoginWebView(ShopBaseActivity.getFavouriteUrl(), false, false);
        }
    }
}
