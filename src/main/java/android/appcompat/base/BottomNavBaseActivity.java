/*
 * Hosts the bottom navigation bar shared by the app's tabbed screens and turns tab taps into
 * screen launches, analytics calls and badge updates. onCreate inflates the bar, registers this
 * class as its listener and restores the basket badge from preferences. onNavigationItemSelected
 * debounces taps, handles the More tab at once and passes other tabs to a task run 400 ms later.
 * Shop and basket selection then end in resetAndFinish, which decides whether the current screen
 * closes. PreferenceStore keys carry state between screens, such as the More tap counter, the
 * "fav-or-rebuy" flag and the cached basket count.
 */
package android.appcompat.base;

import app.callbacks.ListenerAdapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.utils.FeedbackState;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.mobile.android.bootscommon.R;

import app.basket3.BasketActionTask;

import app.orderhistory.DismissDialogListener;

import app.ui.widget.MiscHelpers;

import app.config2.ShopUtils;

import app.login.listeners.OneTrustIabHelper;

import app.common2.AppHelper;

import ui.callback.ProxyCallbackAdapter;

import prefs.livedata.BasketClickPreferences;

import com.calberel.android.application.model.PreferenceStore;

import com.calberel.android.application.utils.TrackingUtils;

import com.calberel.android.cui.navigation.LaunchIntentManager;

import com.calberel.android.cui.model.CustomDialog;

import holding.HoldingPageLookup;

import navbar.NavItemSelectedListener;

import java.util.concurrent.atomic.AtomicBoolean;

import lib.android.paypal.com.magnessdk.l_2;

public abstract class BottomNavBaseActivity extends OfferCodeActivity implements NavItemSelectedListener {

    /**
     * Static, so the one-second debounce spans every instance of every subclass, not just this
     * screen.
     */
    public static long lastClickTime = 0;
    /**
     * Registered for "ShopBasketCheckout" local broadcasts in onCreate and unregistered in
     * onDestroy, so it only receives while the activity exists.
     */
    public final MultiActionReceiver basketCheckoutReceiver = new MultiActionReceiver(this, 20);
    /**
     * When non-null, its target is cast to BootsComposeMainActivity in onNavigationItemSelected,
     * so only an instance of that class may be stored here.
     */
    public ListenerAdapter mainActivityRef = null;
    public BottomNavigationView bottomNavigationView;

    /**
     * Walks the view tree depth first and sets the bundled font on every TextView it reaches. Each
     * recursive call has its own try, so a failure on one TextView is swallowed there and its
     * siblings are still visited. The typeface is loaded from assets again for each TextView.
     */
    public static void applyBootsFont(final BottomNavBaseActivity activity, final View view) {
        try {
            if (view instanceof ViewGroup) {
                final ViewGroup lg = (ViewGroup) view;
                for (int i = 0; i < lg.getChildCount(); i++) {
                    final View child = lg.getChildAt(i);
                    applyBootsFont(activity, child);
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" +
                        "BootsSharp-Bold.otf"));
            }
        } catch (final Exception e) {
            // ignore
        }
    }

    @Override
    public final Activity asActivity() {
        return this;
    }

    /**
     * Saves pagesSinceCampaign under "csatCurrentCount" on every call. Screens whose class name
     * contains one of the listed fragments (including any name containing "Home") stay open unless
     * "fav-or-rebuy" is set; that flag is cleared as it is used, so it closes one screen only. Any
     * other screen always finishes and also closes the More menu.
     */
    public final void resetAndFinish() {
        String activityName = getComponentName().getClassName();
        boolean isShopLandingPage = activityName.contains("ShopLandingActivity");
        boolean isShopSearchListPage = activityName.contains("ShopSearchListActivity");
        boolean isOrderDetailsPage = activityName.contains("Home");
        boolean isOrderHistoryPage = activityName.contains("AtoZBrandActivity");
        boolean isMainPage = activityName.contains("BootsComposeMainActivity");

        PreferenceStore.putInt(getApplication().getApplicationContext(),
                FeedbackState.getInstance().pagesSinceCampaign, "csatCurrentCount");

        if (isShopLandingPage || isShopSearchListPage || isOrderDetailsPage || isOrderHistoryPage || isMainPage) {
            if (PreferenceStore.getBoolean(BottomNavBaseActivity.this, "fav-or-rebuy", false)) {
                PreferenceStore.putBoolean(BottomNavBaseActivity.this, "fav-or-rebuy", false);
                this.finish();
                OneTrustIabHelper.getFallbackInstance().finishMoreMenu();
            }
        } else {
            this.finish();
            OneTrustIabHelper.getFallbackInstance().finishMoreMenu();
        }
    }

    public final void onShopSelected() {

        // Offline, only the retry/close dialog is shown and the current screen stays open.
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                    BottomNavBaseActivity.this,
                    "",
                    getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    new ConfirmClickListener(BottomNavBaseActivity.this, 0),
                    getString(R.string.alert_button_close),
                    new ConfirmClickListener(BottomNavBaseActivity.this, 1));
        } else {

            getApplication();
            TrackingUtils.trackEvent(getString(R.string.omnitureBottomNavShop), null, null, null);
            // The shop screen is started before resetAndFinish runs, so closing this screen
            // reveals the new one rather than an empty back stack.
            openShopLanding();

            Bundle params = new Bundle();
            StoreUtils.logAnalyticsEvent(this, params, "shop_bottomnav");

            resetAndFinish();

        }
    }

    /**
     * Only issues the request when the device is online; offline calls do nothing.
     */
    public final void trackPageView() {
        if (AppHelper.isNetworkConnected(getApplicationContext())) {
            final l_2 mPollingRequest = new l_2(6);
            getString(R.string.device_resolution);
            mPollingRequest.l(getApplication(), new ProxyCallbackAdapter(this),
                    AppHelper.getServiceUrl(10));
        }
    }

    /**
     * Finds the first occurrence of openLinkText in the view's current text and puts a LinkSpan
     * and a hyperlink-colour span there. LinkMovementMethod is what makes the span respond to
     * taps.
     */
    public final void makeLinkSpan(BottomNavBaseActivity bottomNavBaseActivity, String mURL, String openLinkText, FontTextView textView) {
        SpannableString spannableString;
        final String tvt = textView.getText().toString();
        spannableString = new SpannableString(tvt);

        int startIndexOfLink = tvt.indexOf(openLinkText);
        int endIndexOfLink = startIndexOfLink + openLinkText.length() - 1;

        LinkSpan mLinkSpan = new LinkSpan(BottomNavBaseActivity.this, bottomNavBaseActivity, mURL);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(BottomNavBaseActivity.this,
                R.color.hyperlink_color));
        spannableString.setSpan(mLinkSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fcs, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sets the selected index to 1 and stores the home-tap flag before routing.
     * FLAG_ACTIVITY_CLEAR_TOP closes screens above an existing instance of the target instead of
     * stacking a new one.
     */
    public final void onHomeTapped() {
        OneTrustIabHelper.selectedIndex = 1;
        PreferenceStore.putBoolean(this, "IS_HOME_ICON_TAPPED", true);

        Intent productIntent = new Intent();
        productIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(BottomNavBaseActivity.this,
                getString(R.string.route_go), productIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or the activity inflates with the default
        // theme.
        setTheme(R.style.WagHomeTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_nav_base_layout); // layout with BottomNavigationView
        bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        applyBootsFont(BottomNavBaseActivity.this, bottomNavigationView);
        IntentFilter filter = new IntentFilter("ShopBasketCheckout");
        LocalBroadcastManager.getInstance(BottomNavBaseActivity.this).registerReceiver(basketCheckoutReceiver, filter);
        LaunchIntentManager.sendOfferNotification(BottomNavBaseActivity.this, new Intent());
        // Must follow the findViewById above, because updateBasketBadge reads
        // bottomNavigationView.
        restoreBasketBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(BottomNavBaseActivity.this).unregisterReceiver(basketCheckoutReceiver);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        if (mainActivityRef != null) {
            if (item.getItemId() != R.id.action_home) {
                ((BootsComposeMainActivity) mainActivityRef.target).getHomeViewModel().navigatedAway = true;
            }
        }
        // Ignore repeated taps within one second, except on the More tab
        if (item.getItemId() != R.id.action_more && SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        final int currentTabId = bottomNavigationView.getSelectedItemId();
        // Handed to BasketActionTask, which runs 400 ms after this method returns, so the value
        // read at the end of this method is still false for non-More tabs.
        final AtomicBoolean updateCurrentTab = new AtomicBoolean(false);

        if (item.getItemId() != R.id.action_search) {
            // Clears the flag that openShopLanding sets, so it stays true only while the search
            // tab is the one being tapped.
            OneTrustIabHelper.cacheStale = false;
        }

        if (item.getItemId() == R.id.action_more) {

            // Counts More taps across screens. At 10 the continuous-click flag is set, and from
            // then on resetMoreMenuClickCount no longer clears either value.
            int moreMenuClickCount = PreferenceStore.getInt(BottomNavBaseActivity.this, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT") + 1;
            PreferenceStore.putInt(BottomNavBaseActivity.this, moreMenuClickCount,
                    "MORE_MENU_CONTINUOUS_CLICK_COUNT");

            if (moreMenuClickCount >= 10) {
                PreferenceStore.putBoolean(BottomNavBaseActivity.this, "IS_MORE_MENU_CONTINUOUS_CLICK", true);
            }

            if (currentTabId == item.getItemId()) {
                trackPageView();

                getApplication();
                TrackingUtils.trackEvent(getString(R.string.omnitureBottomNavMore), null, null, null);
                OneTrustIabHelper.setSelectedIndex(5);

                Bundle params = new Bundle();
                StoreUtils.logAnalyticsEvent(this, params, "more_bottomnav");

                LaunchIntentManager.launchMoreMenu(BottomNavBaseActivity.this, new Intent());
            } else {

                trackPageView();

                getApplication();
                TrackingUtils.trackEvent(getString(R.string.omnitureBottomNavMore), null, null, null);
                OneTrustIabHelper.setSelectedIndex(5);

                Bundle params = new Bundle();
                StoreUtils.logAnalyticsEvent(this, params, "more_bottomnav");

                LaunchIntentManager.launchMoreMenu(BottomNavBaseActivity.this, new Intent());

            }

            // After the More menu launches, the current screen may close, subject to the rules in
            // resetAndFinish.
            resetAndFinish();

        } else {
            Handler handler = new Handler();
            handler.postDelayed(new BasketActionTask(currentTabId, 1, this, item, updateCurrentTab), 400);
        }
        return updateCurrentTab.get();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the exit transition whenever this screen is
        // paused.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on each resume because the preferences and config it reads can change while
        // other screens are shown.
        updateSearchBadge();
    }

    public void openShopLanding() {
        trackPageView();
        // A holding page configured for "SHOP_CEP" in the stored responses takes priority; -1
        // means none is configured, so normal shop navigation follows.
        int index = HoldingPageLookup.findPageIndex("SHOP_CEP", PreferenceStore.getString(BottomNavBaseActivity.this, "HOLDING_PAGE_RESPONCES"));
        if (index != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "SHOP");
            intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
            intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP_CEP");
            LaunchIntentManager.launchGarteRen(BottomNavBaseActivity.this, intent, index);
        } else {
            Intent intent = new Intent();

            String activityClassName = OneTrustIabHelper.readCachedValue();

            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Reads the class of the top activity in the first app task to tell whether the main
            // compose screen is in front.
            String className = am.getAppTasks().get(0).getTaskInfo().topActivity.getClassName();

            // A cached shop activity is reordered to the front only when one is cached and the
            // main screen is not on top; otherwise the navigation handler screen starts with a
            // slide animation and a "SEARCH" flow marker.
            if (!TextUtils.isEmpty(activityClassName) && !className.equalsIgnoreCase("com.nornenix" +
                    ".flagship.android.app.modernization.BootsComposeMainActivity")) {
                OneTrustIabHelper.setSelectedIndex(2);
                intent.setComponent(new ComponentName(this, activityClassName));
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(BottomNavBaseActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
                overridePendingTransition(R.anim.slide_right_to_left, R.anim.static_anim);
                intent.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
                Intent intentResult = new Intent(intent);
                intentResult.setComponent(new ComponentName(BottomNavBaseActivity.this, "com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity"));
                startActivity(intentResult, options.toBundle());
            }
            // Marks that shop navigation ran; any later tap on a non-search tab resets it to
            // false.
            OneTrustIabHelper.cacheStale = true;
        }
    }

    public final void resetMoreMenuClickCount() {
        int moreMenuClickCount = PreferenceStore.getInt(BottomNavBaseActivity.this, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT");
        // Values of 10 or more are kept, so the continuous-click state survives once reached.
        if (moreMenuClickCount < 10) {
            PreferenceStore.putInt(BottomNavBaseActivity.this, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT");
            PreferenceStore.putBoolean(BottomNavBaseActivity.this, "IS_MORE_MENU_CONTINUOUS_CLICK", false);
        }
    }

    /**
     * Shows a plain red dot without a number on the search tab.
     */
    public final void updateSearchBadge() {
        boolean isBelritraWebViewShown = PreferenceStore.getBoolean(BottomNavBaseActivity.this, "IS_BELRITRA_QR_PAGE_VIEWED", false);
        String isBelritraEnabled = ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean isNativePDPEnabled = PreferenceStore.getBoolean(BottomNavBaseActivity.this, "IS_NATIVE_PDP_ENABLED", false);

        // The red badge needs all three conditions. equalsIgnoreCase accepts any casing of "true";
        // a missing config value counts as not "true".
        if (!isBelritraWebViewShown && "true".equalsIgnoreCase(isBelritraEnabled) && isNativePDPEnabled) {
            final BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.action_search);
            badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            bottomNavigationView.removeBadge(R.id.action_search);
        }
    }

    /**
     * Example: 3 shows a blue badge reading 3; 0 or a negative count removes the badge.
     * setMaxCharacterCount(19) sets how many characters the badge can display before it shortens
     * the number.
     */
    public void updateBasketBadge(final int cartQuantity) {
        String.valueOf(cartQuantity);
        final BadgeDrawable badge =
                bottomNavigationView.getOrCreateBadge(R.id.action_basket);
        badge.setMaxCharacterCount(19);
        badge.clearNumber();

        if (cartQuantity > 0) {
            badge.setNumber(cartQuantity);
        } else {
            bottomNavigationView.removeBadge(R.id.action_basket);
        }
        badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_blue));
    }

    /**
     * Only badgeType 0 shows a red dot; every other value removes the badge.
     */
    public void updateMyCardBadge(int badgeType) {
        final BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.action_mycard);
        if (badgeType == 0) {
            badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_red));
        } else {
            bottomNavigationView.removeBadge(R.id.action_mycard);
        }
        badge.setMaxCharacterCount(15);
        badge.clearNumber();
    }

    /**
     * A red dot appears only when showBadge is true, the user is logged in, isAdvantageUser is
     * true and the tooltip has not been seen. Failing any of these removes the badge.
     */
    public final void updateMoreBadge(boolean showBadge, boolean isAdvantageUser) {
        if (!showBadge || !app.dialog.TelreZaFragment.isLoggedIn()) {
            bottomNavigationView.removeBadge(R.id.action_more);
            return;
        }
        boolean isTooltipViewed = PreferenceStore.getBoolean(BottomNavBaseActivity.this, "IS_BUY_AGAIN_PAGE_RED_DOT_TOOLTIP_VIEWED", false);
        if (isAdvantageUser && !isTooltipViewed) {
            final BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.action_more);
            badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            bottomNavigationView.removeBadge(R.id.action_more);
        }
    }

    public void selectNavItem(final int position) {
        // The view is looked up again, so this works even if called before onCreate assigned the
        // field; if it is null, nothing happens.
        bottomNavigationView = findViewById(R.id.navigation);
        if (bottomNavigationView != null) {
            // Only positions 0 to 4 check an item; any other value leaves the selection unchanged.
            if (position == 0) {
                MiscHelpers.setItemChecked(bottomNavigationView, 0, true);
            } else if (position == 1) {
                MiscHelpers.setItemChecked(bottomNavigationView, 1, true);
            } else if (position == 2) {
                MiscHelpers.setItemChecked(bottomNavigationView, 2, true);
            } else if (position == 3) {
                MiscHelpers.setItemChecked(bottomNavigationView, 3, true);
            } else if (position == 4) {
                MiscHelpers.setItemChecked(bottomNavigationView, 4, true);
            }

        }
    }

    /**
     * The tapped item goes to the retry listener so the same selection can be handled again.
     */
    public final void showNoInternetDialog(final MenuItem item) {
        CustomDialog.showAlert(
                this, "",
                getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                new MultiActionDialogListener(9, this, item),
                getString(R.string.alert_button_close),
                new DismissDialogListener(21));
    }

    /**
     * Offline taps only show the dialog. Online, search and basket are handled here, and any other
     * item id does nothing in this method.
     */
    public final void handleNavItemSelection(MenuItem item) {
        if (!AppHelper.isNetworkConnected(this)) {
            showNoInternetDialog(item);
        } else if (item.getItemId() == R.id.action_search) {
            resetMoreMenuClickCount();
            onShopSelected();
        } else if (item.getItemId() == R.id.action_basket) {
            resetMoreMenuClickCount();
            getApplication();
            TrackingUtils.trackEvent(getString(R.string.omnitureBottomNavBasket), null, null, null);

            Bundle params = new Bundle();
            StoreUtils.logAnalyticsEvent(this, params, "basket_bottomnav");

            trackPageView();
            // Stores the wall-clock time of this basket tap in BasketClickPreferences.
            BasketClickPreferences.saveBasketClick(this, System.currentTimeMillis());
            resetAndFinish();
        }
    }

    /**
     * Rebuilds the basket badge from the count cached as text in preferences. An empty value
     * leaves the badge alone, and text that does not parse as an integer is caught and ignored.
     */
    public void restoreBasketBadge() {
        final String totalQuantity = PreferenceStore.getString(BottomNavBaseActivity.this,
                "SHOP_CART_BADGE_COUNT");
        String num = AppHelper.defaultText;
        try {
            if (!TextUtils.isEmpty(totalQuantity)) {
                updateBasketBadge(Integer.parseInt(totalQuantity));
            }
        } catch (final Exception e) {
            e.getMessage();
        }
    }
}
