/*
 * Routes a bottom-navigation tap to its destination and then finishes. onCreate reads the flow
 * name from the intent; for the basket, search and card flows it looks up a holding-page index in
 * the stored holding-page responses. An index other than -1 opens that holding page; otherwise the
 * regular native or web screen opens. openBasketPage chooses between native checkout, native
 * basket and web basket, or shows a retry alert when offline, and openBasketWithResult opens the
 * basket holding page.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calberel.android.cui.model.CustomDialog;
import android.appcompat.base.OfferCodeActivity;
import app.login.listeners.OneTrustIabHelper;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.util2.AppUtils;
import app.common2.AppHelper;
import app.ui.listeners.BasketDialogClickListener;
import app.ui.listeners.DialogDismissListener;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import app.config2.ShopUtils;
import app.tracking.TrackingCookies;

import holding.HoldingPageLookup;

import java.net.MalformedURLException;
import java.net.URL;

public class BottomNavigationHandlerActivity extends OfferCodeActivity {
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String flow = getIntent().getStringExtra("IS_FROM_WHICH_FLOW");
        // A flow name that matches no case does nothing here and leaves the activity unfinished.
        switch (flow) {
            case "SHOP_CART":
            case "CART_FLOW_FROM_HOLDING":
                // The badge count comes from preferences; an empty value counts as 0 and leads to
                // the empty-basket branch below.
                int basketFlag = 0;
                String count = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");
                if (!TextUtils.isEmpty(count)) {
                    basketFlag = Integer.parseInt(count);
                }
                // A value of -1 means no holding page is set for that key; any other value is the
                // index passed to the holding-page launcher.
                int holdingRespFlag = HoldingPageLookup.getGarteRenIndex("BASKET",
                        PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                int shopRespFlag = HoldingPageLookup.getGarteRenIndex("SHOP",
                        PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                // The native basket takes precedence: it uses the BASKET holding entry and ignores
                // the badge count. Otherwise a zero badge opens the empty-basket screen, then the
                // SHOP holding entry is tried, then the basket page. For example, with native off
                // and a badge of "0", the empty basket opens even if a SHOP holding page exists.
                if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
                    if (holdingRespFlag != -1) {
                        openBasketWithResult(holdingRespFlag);
                    } else {
                        // The flag is true in this branch, so openBasketPage takes its native
                        // path.
                        openBasketPage(app.features.GarteRenLookup.isNativeBasketEnabled());
                    }
                } else if (basketFlag == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                    // The timer name differs for signed-in and guest users; the timer travels in
                    // the intent to the next screen.
                    if (LoginUtils.isSessionValid()) {
                        Timer timer = app.navigation2.AppUtils.startTimer("Ntv EmptyBasket Login");
                        intent.putExtra("BTT_TIMER", timer);
                    } else {
                        Timer timer = app.navigation2.AppUtils.startTimer("Ntv EmptyBasket Guest");
                        intent.putExtra("BTT_TIMER", timer);
                    }
                    LaunchIntentManager.launchEmptyBasket(this, intent);
                } else if (shopRespFlag != -1) {
                    openBasketWithResult(shopRespFlag);
                } else {
                    // The flag is false in this branch, so openBasketPage opens the web basket.
                    openBasketPage(app.features.GarteRenLookup.isNativeBasketEnabled());
                }
                // Finishes after launching, so this routing screen is removed once the destination
                // has been started.
                finish();
                break;

            case "SEARCH":
            case "SEARCH_FLOW_FROM_HOLDING":
                // Search uses the SHOP_CEP holding entry; without one, it selects the shop tab and
                // opens the shop or its holding screen.
                int shopCepRep = HoldingPageLookup.getGarteRenIndex("SHOP_CEP",
                        PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                if (shopCepRep != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", "SHOP");
                    intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
                    intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP_CEP");
                    LaunchIntentManager.launchGarteRen(getApplicationContext(), intent, shopCepRep);
                } else {
                    OneTrustIabHelper.setSelectedIndex(2);
                    ShopUtils.openShopOrHolding(this, false, false);
                }
                finish();
                break;
            case "CARD":
                int offersInternationRes = HoldingPageLookup.getGarteRenIndex("OFFERS",
                        PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                if (offersInternationRes != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", getString(R.string.offer_advantage_card));
                    intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
                    intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "OFFERS");
                    LaunchIntentManager.launchGarteRen(this, intent, offersInternationRes);
                } else {
                    OneTrustIabHelper.setSelectedIndex(3);
                    // With no stored card number, the user is sent to card onboarding. With one,
                    // the offer tutorial is shown once, guarded by a preference flag, and later
                    // taps open the card screen.
                    if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
                        Intent intent = TelreZaOnBoardingActivity
                                .createFlowIntent(14);
                        // Copies the deep-link extras from this activity onto the onboarding
                        // intent.
                        AppUtils.copyDeepLinkExtras(this, intent);

                        Timer timer = app.navigation2.AppUtils.startTimer("Ntv Advantage Card OnBoarding");
                        intent.putExtra("BTT_TIMER", timer);
                        intent.putExtra("IS_HAMBURGER_MENU_OPEN", true);
                        intent.putExtra("isFromISMCard", false);
                        intent.putExtra("isFromMyCard", true);
                        LaunchIntentManager.navigateWithConfig(this,
                                getString(R.string.route_advantage_card_on_boarding),
                                intent
                        );
                    } else {
                        if (!PreferenceStore.getBoolean(this, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                            // The flag is set before navigating, so the tutorial opens only on the
                            // first tap even if the user leaves it early.
                            PreferenceStore.putBoolean(this, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                            LaunchIntentManager.navigateWithConfig(this,
                                    getString(R.string.route_myoffer_tutorial_activity),
                                    new Intent()
                            );
                        } else {
                            Intent intent = new Intent();
                            Timer timer = app.navigation2.AppUtils.startTimer("Ntv My Card");
                            intent.putExtra("BTT_TIMER", timer);
                            intent.putExtra("isFromISMCard", true);
                            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD",
                                    19);
                            LaunchIntentManager.navigateWithConfig(this,
                                    getString(R.string.route_advantage_card_activity),
                                    intent
                            );
                        }
                    }
                }
                // CARD is the last case, so control leaves the switch without a break.
                finish();

        }

    }

    /**
     * Opens the holding page at the given index with the basket header, tagging the source icon as
     * SHOP.
     */
    public final void openBasketWithResult(int position) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", getString(R.string.basket));
        intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
        intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP");
        LaunchIntentManager.launchGarteRen(this, intent, position);
    }

    /**
     * Records a cart view and then, when a connection is available, opens native checkout, the
     * native basket or the web basket. Offline, it shows an alert whose retry listener receives
     * the same flag.
     */
    public final void openBasketPage(boolean isSupportsNativeBasketTemplate) {
        OneTrustIabHelper.setSelectedIndex(
                4);
        com.nornenix.flagship.android.app.utils.ShopUtils.trackViewCart(this, "Basket Header");
        TrackingCookies.postEventPayload("", 80041, "");

        if (AppHelper.isNetworkConnected(this)) {
            if (isSupportsNativeBasketTemplate) {
                // When the current basket label equals the checkout string, native checkout opens
                // and the label is reset to the basket string, so the next call opens the basket
                // instead.
                if (getResources().getString(R.string.str_checkout).equalsIgnoreCase(HoldingPageLookup.currentBasketLabel)) {
                    Intent intent = new Intent();
                    PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", true);
                    LaunchIntentManager.launchCheckoutLanding(this, intent);
                    finish();

                    HoldingPageLookup.currentBasketLabel = getResources().getString(R.string.str_basket);
                } else {
                    OneTrustIabHelper.setSelectedIndex(
                            4);
                    Intent intent = new Intent();
                    final Timer timer = app.navigation2.AppUtils.startTimer("Ntv Basket");
                    intent.putExtra("BTT_TIMER", timer);
                    LaunchIntentManager.launchShopBasket(this, intent);
                }
            } else {
                OneTrustIabHelper.setSelectedIndex(
                        4);
                WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_basket));
                String tagValue = ShopUtils
                        .lookupString("Shop", "BottomnNav_Basket_Coremetrics_tag");
                // The web basket URL is the resolved cart URL with the tracking tag appended; its
                // host becomes the cookie domain below.
                String url = SessionCookieHelper.resolveUrl(
                        ShopUtils.lookupString("Shop", "Shop_cart_url")) + tagValue;

                Intent intent = new Intent(this, ShopWebActivity.class);
                intent.putExtra("WEB_URL", url);
                // A malformed URL throws before startActivity, so in that case no screen opens.
                try {
                    URL mUrl = new URL(url);
                    intent.putExtra("COOKIE_SET", true);
                    intent.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
                    intent.putExtra("COOKIE_DOMAIN", mUrl.getHost());

                    // Marks the visit as coming from search when the shared search flag is set.
                    if (ShopUtils.isFromSearch) {
                        intent.putExtra("IS_FROM_SHOP_SEARCH", true);
                        intent.putExtra("is_from_search_fragment", true);
                    }
                    startActivity(intent);

                } catch (MalformedURLException e) {
                    String mLog = AppHelper.defaultText;
                }
            }
        } else {
            CustomDialog.showAlert(
                    this,
                    "",
                    getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    new BasketDialogClickListener(this, isSupportsNativeBasketTemplate, 1),
                    getString(R.string.alert_button_close),
                    new DialogDismissListener(18));
        }
    }

}
