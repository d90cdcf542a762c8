/*
 * Base for basket activities. Its static helpers open the basket, either as native bottom
 * navigation or as the cart web page in ShopWebActivity, and open a bottom-navigation holding page
 * by index. When offline, openBasketFlow shows a retry dialog that comes back to it through
 * BasketDialogClickListener variant 1. onPause and onResume call v_2.e and v_2.f after the
 * framework callbacks.
 */
package com.nornenix.flagship.android.app.ui;

import android.content.Context;
import android.content.Intent;

import com.calberel.android.cui.Alert;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.ui.listeners.DialogDismissListener;
import app.dispatch.TaggedDispatcher;
import app.login.listeners.OneTrustIabHelper;
import registry.AppRegistry;
import app.session3.SessionCookieHelper;

import com.adobe.marketing.mobile.v_2;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.ui.BaseActivity;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class BaseBasketActivity extends BaseActivity {
    public final AppRegistry basketListener = new AppRegistry(this, 5);
    public final TaggedDispatcher holdingListener = new TaggedDispatcher(this, 4);

    /**
     * Follows the same routing as AbandonedBasketHandlerActivity.openBasketPage, except that the
     * retry listener uses variant 1, so retries return here. Every intent has
     * FLAG_ACTIVITY_NEW_TASK so any Context can launch it.
     */
    public static void openBasketFlow(Context context, boolean useNativeBasket) {
        // When there is no network the method skips to the dialog at the end.
        if (AppHelper.isNetworkConnected(context)) {
            OneTrustIabHelper.selectIndex(4);
            if (useNativeBasket) {
                Intent intent = new Intent();
                intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART");
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchIntentManager.launchBottomNavigation(context, intent);
                return;
            }
            WebViewPreferenceManager.setVerifyLogonRequired(context, context.getString(R.string.str_adaptive_basket));
            String lookupString = ShopUtils.lookupString("Shop", "BottomnNav_Basket_Coremetrics_tag");
            // The tracking tag is appended after resolveUrl, so only the configured cart URL goes
            // through SessionCookieHelper.
            String url = SessionCookieHelper.resolveUrl(ShopUtils.lookupString("Shop", "Shop_cart_url")) + lookupString;
            Intent intent2 = new Intent(context, ShopWebActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("WEB_URL", url);
            try {
                // Parsing gives the host for COOKIE_DOMAIN; on MalformedURLException nothing is
                // started and the method returns.
                String host = new URL(url).getHost();
                intent2.putExtra("COOKIE_SET", true);
                intent2.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
                intent2.putExtra("COOKIE_DOMAIN", host);
                intent2.putExtra("IS_FROM_BASKET_PAGE", true);
                // Search-origin extras are added only while ShopUtils.isSearchFlow is set.
                if (ShopUtils.isSearchFlow) {
                    intent2.putExtra("IS_FROM_SHOP_SEARCH", true);
                    intent2.putExtra("is_from_search_fragment", true);
                }
                context.startActivity(intent2);
                return;
            } catch (MalformedURLException e) {
                String tag = AppHelper.defaultText;
                return;
            }
        }
        // Shown on BaseActivity.current rather than on context. Retry calls openBasketFlow again
        // with the same useNativeBasket, so the dialog comes back for as long as the device stays
        // offline.
        Alert.showCustomDialog(BaseActivity.current, "",
                context.getString(R.string.common_ui_alert_InternetConnection),
                context.getString(R.string.alert_button_try_again),
                new BasketDialogClickListener(context, 1, useNativeBasket),
                context.getString(R.string.alert_button_close),
                new DialogDismissListener(4));
    }

    /**
     * The header text is the basket string, while the page-icon extra is always "SHOP".
     */
    public static void launchBasketShop(int pageIndex, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HEADER_TEXT", context.getString(R.string.basket));
        intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
        intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP");
        LaunchIntentManager.launchGarteRen(context, intent, pageIndex);
    }

    @Override
    public void onPause() {
        // v_2.e() runs after super.onPause(), and onResume calls v_2.f() after super.onResume(),
        // so each pair of calls brackets one period in the foreground.
        super.onPause();
        v_2.e();
    }

    @Override
    public void onResume() {
        super.onResume();
        v_2.f();
    }
}
