/*
 * Sends the user to a basket screen. routeToBasket chooses between a bottom-navigation holding
 * page found in stored holding-page responses, the native empty-basket screen, and openBasketPage.
 * openBasketPage either launches native bottom navigation or opens the cart web page in
 * ShopWebActivity with cookie and origin extras. When offline, it shows a dialog whose retry
 * button calls openBasketPage again through BasketDialogClickListener variant 0. In onCreate the
 * activity creates the shared BasketClickPreferences state if it does not exist yet and observes
 * its live data.
 */
package com.nornenix.flagship.android.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import android.appcompat.base.BottomNavBaseActivity;
import app.callback.ObserverDispatcher;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.ui.listeners.DialogDismissListener;
import app.login.listeners.OneTrustIabHelper;
import app.login3.LoginUtils;
import holding.HoldingPageLookup;
import prefs.livedata.BasketClickPreferences;
import prefs.livedata.PrefChangeListener;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.braintreepayments.api.n;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.ui.BaseActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class AbandonedBasketHandlerActivity extends BottomNavBaseActivity {
    public static final int DEFAULT_STATE;
    public final CompositeHandler encryptionReceiver = new CompositeHandler(this, 5);
    public final n clickHandler = new n(this, 4);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Every intent here carries FLAG_ACTIVITY_NEW_TASK, so any Context works, not only an
     * Activity. useNativeBasket chooses native bottom navigation over the web cart.
     */
    public static void openBasketPage(Context context, boolean useNativeBasket) {
        // When there is no network the method skips to the retry/close dialog at the end.
        if (AppHelper.isNetworkConnected(context)) {
            OneTrustIabHelper.selectIndex(4);
            if (useNativeBasket) {
                Intent intent = new Intent();
                intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                // FLAG_ACTIVITY_NEW_TASK is required because context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchIntentManager.launchBottomNavigation(context, intent);
                return;
            }
            WebViewPreferenceManager.setVerifyLogonRequired(context, context.getString(R.string.str_adaptive_basket));
            String lookupString = ShopUtils.lookupString("Shop", "BottomnNav_Basket_Coremetrics_tag");
            // The tracking tag is joined after resolveUrl has run, so the tag itself is not passed
            // through SessionCookieHelper.
            String url = SessionCookieHelper.resolveUrl(ShopUtils.lookupString("Shop", "Shop_cart_url")) + lookupString;
            Intent intent2 = new Intent(context, ShopWebActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("WEB_URL", url);
            try {
                // The URL is parsed only to get the host for COOKIE_DOMAIN; a
                // MalformedURLException means ShopWebActivity is never started and the method
                // returns without any message.
                String host = new URL(url).getHost();
                intent2.putExtra("COOKIE_SET", true);
                intent2.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
                intent2.putExtra("COOKIE_DOMAIN", host);
                // The two search-origin extras are added only while ShopUtils.isSearchFlow is set.
                if (ShopUtils.isSearchFlow) {
                    intent2.putExtra("IS_FROM_SHOP_SEARCH", true);
                    intent2.putExtra("is_from_search_fragment", true);
                }
                intent2.putExtra("IS_FROM_BASKET_PAGE", true);
                context.startActivity(intent2);
                return;
            } catch (MalformedURLException e) {
                String tag = AppHelper.defaultText;
                return;
            }
        }
        // The dialog is shown on BaseActivity.current rather than on context. Its retry listener
        // calls this method again with the same useNativeBasket, so each failed retry brings the
        // dialog back.
        Alert.showCustomDialog(BaseActivity.current, "",
                context.getString(R.string.common_ui_alert_InternetConnection),
                context.getString(R.string.alert_button_try_again),
                new BasketDialogClickListener(context, 0, useNativeBasket),
                context.getString(R.string.alert_button_close),
                new DialogDismissListener(3));
    }

    /**
     * Order of checks: when the native basket is enabled, a BASKET holding page wins, otherwise
     * openBasketPage runs. When it is disabled, any entryPoint other than 0, or a flag other than
     * "true" (any case), goes to a SHOP holding page if one exists, else to openBasketPage. Only
     * entryPoint 0 with the flag set reaches the native empty basket. Example: native basket off,
     * entryPoint 1, shop index 2 gives launchBottomNavShop(2, context).
     */
    public static void routeToBasket(int entryPoint, Context context) {
        String lookupString = ShopUtils.lookupString("Basket", "isNativeEmptyBasketEnabled");
        // An index of -1 is treated as "page not present"; both lookups run before any branch,
        // although at most one of them is used.
        int basketIndex = HoldingPageLookup.findPageIndex("BASKET", PreferenceStore.getList(context, "HOLDING_PAGE_RESPONCES"));
        int shopIndex = HoldingPageLookup.findPageIndex("SHOP", PreferenceStore.getList(context, "HOLDING_PAGE_RESPONCES"));
        if (app.features.GarteRenLookup.isNativeBasketEnabled()) {
            if (basketIndex != -1) {
                launchBottomNavShop(basketIndex, context);
                return;
            } else {
                // The flag that just tested true is passed again, so unless it changes in between,
                // openBasketPage takes its native bottom-navigation branch.
                openBasketPage(context, app.features.GarteRenLookup.isNativeBasketEnabled());
                return;
            }
        }
        if (entryPoint != 0 || !"true".equalsIgnoreCase(lookupString)) {
            if (shopIndex == -1) {
                // Here the native-basket flag was false, so openBasketPage opens the web cart or
                // the offline dialog.
                openBasketPage(context, app.features.GarteRenLookup.isNativeBasketEnabled());
                return;
            } else {
                launchBottomNavShop(shopIndex, context);
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The timer label tells a valid login session apart from a guest, and the started timer is
        // passed to the empty-basket screen as BTT_TIMER.
        if (LoginUtils.isSessionValid()) {
            intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv EmptyBasket Login"));
        } else {
            intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv EmptyBasket Guest"));
        }
        LaunchIntentManager.launchEmptyBasket(context, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (BasketClickPreferences.liveData == null) {
            BasketClickPreferences.liveData = new MutableLiveData<>();
        }
        if (BasketClickPreferences.changeListener == null) {
            BasketClickPreferences.changeListener = new PrefChangeListener(2);
        }
        // Assigning inside the expression registers the listener on the same SharedPreferences
        // object that is stored. changeListener is already non-null here because of the check
        // above.
        if (BasketClickPreferences.preferences == null) {
            (BasketClickPreferences.preferences = getSharedPreferences("BootsApp-Show-AbandonedBasket-LiveDataPreference", Context.MODE_PRIVATE))
                    .registerOnSharedPreferenceChangeListener(BasketClickPreferences.changeListener);
        }
        // Using this as the LifecycleOwner ties delivery to the activity's lifecycle, so the
        // observer is removed when the activity is destroyed.
        BasketClickPreferences.liveData.observe(this, new ObserverDispatcher(this, 2));
    }

    /**
     * Opens the bottom-navigation holding page at pageIndex with the basket header. The page-icon
     * extra is always "SHOP", even when routeToBasket passes the BASKET index.
     */
    public static void launchBottomNavShop(int pageIndex, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HEADER_TEXT", context.getString(R.string.basket));
        intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
        intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP");
        LaunchIntentManager.launchGarteRen(context, intent, pageIndex);
    }
}
