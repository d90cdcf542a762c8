/*
 * Handles a tap on the basket icon of a ShopBaseActivity. It records link tracking, then either
 * sends the user to a holding page and stops, or continues only when an internet connection is
 * present. Next it sorts the host screen into appointment-booking web page, other native web page
 * or neither, and locks the basket icon for two seconds. It records a page-view event and finally
 * chooses between the native basket, the empty-basket screen and openBasket. Fields of the wrapped
 * activity, such as trackingCategory, pendingOmnitureName and fromNativeBasket, steer each step.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import app.login.listeners.OneTrustIabHelper;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import app.tracking.TrackingCookies;

public final class ShopBaseActivity$2 implements View.OnClickListener {
    public final ShopBaseActivity activity;

    public ShopBaseActivity$2(ShopBaseActivity shopBaseActivity) {
        this.activity = shopBaseActivity;
    }

    @Override
    public void onClick(View view) {
        ShopBaseActivity shopBaseActivity = this.activity;
        // Link tracking fires only when both category and label are non-empty; the second call
        // sends the same key with its dots replaced by underscores, bootsapp_basket.
        if (!TextUtils.isEmpty(shopBaseActivity.trackingCategory) && !TextUtils.isEmpty(shopBaseActivity.trackingLabel)) {
            CheckoutHelper.trackLinkClick(shopBaseActivity, "bootsapp.basket", shopBaseActivity.trackingCategory, shopBaseActivity.trackingLabel);
            shopBaseActivity.trackClickEvent("bootsapp.basket".replace(".", "_"), shopBaseActivity.trackingCategory, shopBaseActivity.trackingLabel);
        }
        int garteRenIndex;
        // The holding page lookup uses the BASKET section when the native basket is on and SHOP
        // otherwise, both read from the stored HOLDING_PAGE_RESPONCES preference; -1 means no
        // holding page applies.
        if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
            garteRenIndex = HoldingPageLookup.getGarteRenIndex("BASKET", PreferenceStore.getPreference(shopBaseActivity.getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
        } else {
            garteRenIndex = HoldingPageLookup.getGarteRenIndex("SHOP", PreferenceStore.getPreference(shopBaseActivity.getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
        }
        if (garteRenIndex != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", shopBaseActivity.getString(R.string.basket));
            LaunchIntentManager.launchGarteRen(shopBaseActivity, intent, garteRenIndex);
            return;
        }
        OneTrustIabHelper.cacheStale = false;
        ShopUtils.trackViewCart(shopBaseActivity, "Basket Header");
        TrackingCookies.postEventPayload("", 80041, "");
        // When the connection check fails nothing below runs, so the icon is not locked and no
        // basket screen opens, although the tracking above has already been sent.
        if (!shopBaseActivity.checkInternetConnection(true)) {
            return;
        }
        boolean isFromNativeWeb;
        boolean isAppointmentBooking;
        // Only a CommonNativeWebActivity whose saved title is exactly Appointment booking counts
        // as appointment booking; any other CommonNativeWebActivity counts as coming from native
        // web, and every other screen leaves both flags false.
        if (shopBaseActivity instanceof CommonNativeWebActivity) {
            if ("Appointment booking".equals(ShopBaseActivity.savedTitle)) {
                isFromNativeWeb = false;
                isAppointmentBooking = true;
            } else {
                isAppointmentBooking = false;
                isFromNativeWeb = true;
            }
        } else {
            isAppointmentBooking = false;
            isFromNativeWeb = false;
        }
        shopBaseActivity.setBottomNavVisible(true);
        shopBaseActivity.cartBadgeMenu.setEnabled(false);
        // Re-enable the basket icon after a short delay to block repeated taps
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShopBaseActivity$2.this.activity.cartBadgeMenu.setEnabled(true);
            }
        }, 2000L);
        // The page-view event uses pendingOmnitureName when it is set and the default basket page
        // name otherwise; appointment booking records no page view here.
        if (!isAppointmentBooking) {
            if (!TextUtils.isEmpty(shopBaseActivity.pendingOmnitureName)) {
                String pageName = shopBaseActivity.pendingOmnitureName;
                shopBaseActivity.getApplication();
                TrackingUtils.trackEvent(pageName, null, null, null);
            } else {
                String pageName = shopBaseActivity.getString(R.string.bootsOmnitureShopBasket);
                shopBaseActivity.getApplication();
                TrackingUtils.trackEvent(pageName, null, null, null);
            }
        }
        // Marks a navigation as under way when the tap comes from the search list screen.
        if (shopBaseActivity instanceof ShopSearchListActivity) {
            ShopUtils.navigationInProgress = true;
        }
        String badgeCount = PreferenceStore.getPreference(shopBaseActivity.getApplicationContext(), "SHOP_CART_BADGE_COUNT");
        // For a non-appointment tap, an enabled native basket launches the shop basket and
        // finishes this screen when fromNativeBasket is set. Otherwise a stored badge count made
        // only of digits and equal to zero, such as 0 or 00, opens the empty-basket screen, and
        // anything else, such as 3, an empty value or text, falls through to openBasket.
        if (!isAppointmentBooking) {
            if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
                Intent intent = new Intent();
                intent.putExtra("IS_FROM_PDP_FLOW", true);
                LaunchIntentManager.launchShopBasket(shopBaseActivity, intent);
                if (shopBaseActivity.fromNativeBasket) {
                    shopBaseActivity.finish();
                }
            } else if (!TextUtils.isEmpty(badgeCount) && !TextUtils.isEmpty(badgeCount) && badgeCount.matches("\\d+")
                    && Integer.parseInt(badgeCount) == 0) {
                Intent intent = new Intent();
                intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                intent.putExtra("IS_FROM_PDP_FLOW", true);
                if (LoginUtils.isSessionValid()) {
                    // The timer label records whether the empty basket was reached while logged in
                    // or as a guest.
                    intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv EmptyBasket Login"));
                } else {
                    intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv EmptyBasket Guest"));
                }
                LaunchIntentManager.launchEmptyBasket(shopBaseActivity, intent);
            } else {
                shopBaseActivity.openBasket(app.config2.ShopUtils.basketEntry, isAppointmentBooking, isFromNativeWeb);
            }
        } else {
            // Appointment booking always goes to openBasket, with isAppointmentBooking true and
            // isFromNativeWeb false.
            shopBaseActivity.openBasket(app.config2.ShopUtils.basketEntry, isAppointmentBooking, isFromNativeWeb);
        }
    }
}
