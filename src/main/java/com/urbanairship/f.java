package com.urbanairship;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.appcompat.base.BottomNavBaseActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.bootscommon.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.config2.ShopUtils;
import app.login3.LoginUtils;
import ui.shop.atoz.BrandTask;

/**
 * The app's helpers for the bottom navigation bar of screens that are not a
 * BottomNavBaseActivity: its font, badges (basket count, my card dot, search dot), the basket
 * broadcast, the taps on its items, and Airship's set-up; also the consent SDK's IAB vendor list
 * version taken from its domain data (e).
 */
public final class f {
    /** Action of the local broadcast that carries the basket count in "resultValue". */
    public static final String BASKET_ACTION = "ShopBasketCheckout";

    /** The bar of the card screen, whose my card dot the offer broadcasts update. */
    public static BottomNavigationView e;

    /**
     * Whether the attribution events (app opened, content view, purchase) may be sent; each
     * sender also needs AppConfig.analyticsEnabled. Off until set.
     */
    public static boolean c;

    private f() {
    }

    /**
     * Stores the IAB vendor list version of the consent SDK's domain data in the profile store,
     * where the IAB code reads it as OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION. The version stands in
     * the IAB data object of the framework that the stored preference center data names
     * (Iab2V2Data for TCF 2.2, else IabV2Data); without that object nothing is stored.
     */
    public static void e(Context context, com.adobe.marketing.mobile.analytics.internal.m store, JSONObject domainData) {
        String key = new qo.a_2(context, 23).v() ? "Iab2V2Data" : "IabV2Data";
        JSONObject iabData = domainData.optJSONObject(key);
        if (iabData == null) {
            return;
        }
        store.i().edit().putInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", iabData.optInt("vendorListVersion", 0)).apply();
    }

    /** Handles a tap on an item of the bar: tracks it, opens its screen and leaves this one. */
    public static void a(MenuItem item, Activity activity) {
        new BrandTask(item, 7, activity, new AtomicBoolean(false)).run();
    }

    /** Shows the my card dot on the card screen's bar when an offer has arrived, else removes it. */
    public static void A(Activity activity, boolean offerArrived) {
        z(activity, offerArrived ? View.VISIBLE : View.INVISIBLE, true);
    }

    /**
     * Tells the bottom bar's receiver that a screen came up, with the sign-in state; the start-up
     * path sends the same notice asking for the basket count instead.
     */
    public static void C(Context context) {
        LaunchIntentManager.sendBottomNavNotification(context, new Intent(), LoginUtils.isSessionValid());
    }

    /** Sets Airship up with the application's stored notification settings. */
    public static void E(Context context) {
        PermissionNotificationUtils.initAirship((Application) context.getApplicationContext());
    }

    /** Shows the basket count stored by the last basket response on the bar. */
    public static void D(Activity activity, BottomNavigationView navigation) {
        String count = PreferenceStore.getString(activity, "SHOP_CART_BADGE_COUNT");
        try {
            if (!TextUtils.isEmpty(count)) {
                y(activity, Integer.parseInt(count), navigation);
            }
        } catch (NumberFormatException e) {
            // a malformed stored count leaves the badge as it is
        }
    }

    /** Leaves the screen after another one was opened from the bar. */
    public static void n(Activity activity) {
        if (activity instanceof BottomNavBaseActivity) {
            ((BottomNavBaseActivity) activity).resetAndFinish();
        } else {
            activity.finish();
        }
    }

    /**
     * Another tab than More was tapped: the count of taps in a row on More restarts, unless it
     * already reached ten.
     */
    public static void r(Activity activity) {
        if (PreferenceStore.getInt(activity, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT") < 10) {
            PreferenceStore.putInt(activity, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT");
            PreferenceStore.putBoolean(activity, "IS_MORE_MENU_CONTINUOUS_CLICK", false);
        }
    }

    /** Opens the shop's search screen. */
    public static void s(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
        intent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity"));
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left);
        activity.startActivity(intent, options.toBundle());
    }

    /** Gives the bar's labels the app's bold font. */
    public static void t(Activity activity, BottomNavigationView navigation) {
        if (navigation != null) {
            applyFont(activity, navigation);
        }
    }

    private static void applyFont(Activity activity, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    applyFont(activity, group.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/BootsSharp-Bold.otf"));
            }
        } catch (Exception e) {
            // a missing font leaves the labels as they are
        }
    }

    /**
     * Registers the screen's receiver for the basket broadcast, which updates the bar's basket
     * count; the screen unregisters it when it is destroyed.
     */
    public static void u(BottomNavigationView navigation, Activity activity, BroadcastReceiver receiver) {
        if (activity != null && receiver != null) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(BASKET_ACTION));
        }
    }

    /**
     * Shows the search dot until the barcode scanner page has been viewed, while the scanner and
     * the native product page are on.
     */
    public static void x(Activity activity) {
        if (activity == null) {
            return;
        }
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        if (navigation == null) {
            return;
        }
        boolean scannerViewed = PreferenceStore.getBoolean(activity, "IS_BELRITRA_QR_PAGE_VIEWED", false);
        String scannerEnabled = ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean nativePdp = PreferenceStore.getBoolean(activity, "IS_NATIVE_PDP_ENABLED", false);
        if (!scannerViewed && "true".equalsIgnoreCase(scannerEnabled) && nativePdp) {
            BadgeDrawable badge = navigation.getOrCreateBadge(R.id.action_search);
            badge.setBackgroundColor(activity.getResources().getColor(R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            navigation.removeBadge(R.id.action_search);
        }
    }

    /** Shows the basket count on the bar; zero or less removes the badge. */
    public static void y(Context context, int count, BottomNavigationView navigation) {
        if (navigation == null) {
            return;
        }
        if (count <= 0) {
            navigation.removeBadge(R.id.action_basket);
            return;
        }
        BadgeDrawable badge = navigation.getOrCreateBadge(R.id.action_basket);
        badge.setMaxCharacterCount(19);
        badge.setNumber(count);
        badge.setBackgroundColor(context.getResources().getColor(R.color.cart_badge_blue));
    }

    /**
     * Shows the my card dot when visibility is View.VISIBLE (offers are waiting), else removes it,
     * on the bar of the given screen or, for any other context, on the card screen's bar. fresh
     * tells whether the offer count came from a new response or from the cache; the dot is drawn
     * the same way.
     */
    public static void z(Context context, int visibility, boolean fresh) {
        BottomNavigationView navigation = null;
        if (context instanceof Activity) {
            navigation = ((Activity) context).findViewById(R.id.navigation);
        }
        if (navigation == null) {
            navigation = e;
        }
        if (navigation == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            BadgeDrawable badge = navigation.getOrCreateBadge(R.id.action_mycard);
            badge.setBackgroundColor(context.getResources().getColor(R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            navigation.removeBadge(R.id.action_mycard);
        }
    }
}
