/*
 * Shows the return form screen for one order under the same bottom navigation setup as the order
 * history screen. onCreate sets up the bar and badges, reads the order id from the intent, finds
 * headerLayout and calls checkConnectionAndLoad. That call either shows a try-again/close alert
 * when offline or shows the loader and asks OrderReturnServiceManager to fetch the return content
 * with loadCallback. addSpacerView appends blank rows to headerLayout, and applyLineSpacing sets a
 * text view's line height from a dp value. Back navigation logs analytics only when an order id is
 * known, then finishes.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import app.cookiebanner.callbacks.DialogActionClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornenix.flagship.android.app.ui.shop.manager.OrderReturnServiceManager;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.bootscommon.R;
import app.common2.AppHelper;
import app.login.listeners.OneTrustIabHelper;
import app.orderhistory.DismissDialogListener;
import app.ui.widget.MiscHelpers;
import android.appcompat.base.OfferCodeActivity;
import com.calberel.android.cui.model.CustomDialog;

import java.util.HashMap;

import navbar.NavItemSelectedListener;

public class OrderReturnActivity extends OfferCodeActivity implements NavItemSelectedListener {
    public final static int DEFAULT_INDEX = 0x00000000;
    public final String logTag = OrderReturnActivity.class.getSimpleName();
    public BottomNavigationView bottomNavigation;
    public String orderId;
    /**
     * Self-reference assigned in onCreate; it is null before onCreate runs.
     */
    public OrderReturnActivity activity;
    public final DialogManager loader = DialogManager.getInstance();
    public final String textViewType = "textview";
    public final String headingType = "heading";
    public final String footnoteType = "footnote";
    public final String dividerType = "divider";
    public final String buttonType = "button";
    public LinearLayoutCompat headerLayout;
    /**
     * If passed to addSpacerView this is used directly as pixels, not dp, since the spacer's
     * layout height is taken as given.
     */
    public final int defaultRowHeight = 40;
    /**
     * One callback built with this activity and passed to each content fetch.
     */
    public final OneTrustIabHelper loadCallback =  new OneTrustIabHelper((Object) this,28);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nornenix.flagship.android.app.ui.shop.R.layout.activity_order_return_aem);
        activity = this;
        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.setTitle(this.getString(com.nornenix.flagship.android.app.ui.shop.R.string.order_return));
        bottomNavigation = this.findViewById(R.id.navigation);
        if (bottomNavigation != null) {
            MiscHelpers.setItemChecked(bottomNavigation, 4, true);
        }
        String cartCount = PreferenceStore.getStringPreference(this, "SHOP_CART_BADGE_COUNT");
        try {
            if (!TextUtils.isEmpty(cartCount)) {
                int cartCounts = ShopUtils.parseIntSafe(cartCount);
                // A positive stored count is shown on the basket badge, and zero or less removes
                // the badge. Exceptions are caught so setup continues.
                com.google.android.material.badge.BadgeDrawable cartBadge = bottomNavigation.getOrCreateBadge(R.id.action_basket);
                cartBadge.setMaxCharacterCount(19);
                cartBadge.clearNumber();
                if (cartCounts > 0) {
                    cartBadge.setNumber(cartCounts);
                } else {
                    bottomNavigation.removeBadge(R.id.action_basket);
                }
                cartBadge.setBackgroundColor(this.getResources().getColor(R.color.cart_badge_blue));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        boolean BelritraPageViewedOnce = PreferenceStore.getBooleanPreference(OrderReturnActivity.this,"IS_BELRITRA_QR_PAGE_VIEWED", false);
        String belritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean isNativePDPEnabled = PreferenceStore.getBooleanPreference(OrderReturnActivity.this,"IS_NATIVE_PDP_ENABLED", false);

        // The search badge shows as a dot only when the QR page is unviewed, the config flag is
        // "true" in any case and native PDP is on; otherwise it is removed.
        if (!BelritraPageViewedOnce && "true".equalsIgnoreCase(belritraEnabled) && isNativePDPEnabled) {
            com.google.android.material.badge.BadgeDrawable Scanditnotification = bottomNavigation.getOrCreateBadge(R.id.action_search);
            Scanditnotification.setBackgroundColor(this.getResources().getColor(R.color.cart_badge_red));
            Scanditnotification.setMaxCharacterCount(15);
            Scanditnotification.clearNumber();
        } else {
            bottomNavigation.removeBadge(R.id.action_search);
        }
        // This screen reads the order id under "Key-Order-Id"; it stays null when the extra is
        // absent, which turns off the order-specific tracking here and in goBack.
        orderId = getIntent().getStringExtra("Key-Order-Id");
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        headerLayout = findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.return_header_layout);
        // The content fetch starts before the page-view event is logged, and headerLayout is
        // looked up just before so it is set when the content is requested.
        checkConnectionAndLoad();
        HashMap<String, String> custom = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            custom.put("orderid", orderId);
        }
        getApplication();
        String environment = AppHelper.environment;
        TrackingUtils.trackEvent("appReturnPageView", null, custom, null);
        BootsAIAssistantView aiAssist = this.aiAssistantView;
        if (aiAssist != null) {
            aiAssist.updatePageVisibility("OrderReturnForm");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 tracker = FeedbackController.buildPassiveForm(OrderReturnActivity.this);
        String screenName = "OrderReturnForm";
        tracker.b_2 = screenName;
        tracker.p().onScreenChanged(screenName);
    }

    /**
     * Offline, only the alert is shown and no request is made. Online, the content is requested
     * through OrderReturnServiceManager.
     */
    public final void checkConnectionAndLoad() {
        if (!AppHelper.isNetworkConnected(this)) {
            String title = "";
            String message = getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection);

            String leftTitle = getString(com.nornenix.flagship.android.login.R.string.alert_button_try_again);
            DialogActionClickListener leftClickListener = new DialogActionClickListener(this, 14);
            String rightTitle = getString(com.nornenix.flagship.android.login.R.string.alert_button_close);

            DismissDialogListener rightClickListener = new DismissDialogListener(1);

            CustomDialog.showAlert(this, title, message, leftTitle, leftClickListener, rightTitle, rightClickListener);
        } else {
            // Dismissing before showing keeps a single loader dialog open while the content loads.
            loader.dismissDialog();
            loader.showDialog(this);
            OrderReturnServiceManager.fetchOrderReturnContent(this,loadCallback);
        }
    }

    /**
     * The height is in raw pixels and the width fills the parent. INVISIBLE keeps the row's space
     * in headerLayout while drawing nothing, which GONE would not.
     */
    public final void addSpacerView(int rowHeight){
        LinearLayout spacer = new LinearLayout(this);
        spacer.setOrientation(LinearLayout.VERTICAL);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        spacer.setVisibility(View.INVISIBLE);
        headerLayout.addView(spacer);
    }
    
    // Sets the line height of the text to the given value in dp
    public final void applyLineSpacing(FontTextView item, int tableIndexKey) {
        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels for the
        // view's current text size.
        int height = item.getPaint().getFontMetricsInt(null);
        float defaultDPI = 160.0F;
        float deviceDPI = (float) this.getResources().getDisplayMetrics().densityDpi;
        // The ratio of the screen density to the 160 dpi baseline gives pixels per dp. For
        // example, 480 dpi gives 3.0.
        float pixelDensity = deviceDPI / defaultDPI;
        // The value is truncated toward zero by the cast. Example: density 3.0 and 24 dp give 72
        // px.
        int lineSpace = (int) (pixelDensity * tableIndexKey);
        float spaceMultiplier = 1.0F;
        // With a multiplier of 1 the line height becomes the font spacing plus the extra, which
        // equals lineSpace. Example: a 50 px font spacing and a 72 px target give an extra of 22
        // px; a target below the font spacing gives a negative extra.
        item.setLineSpacing(lineSpace - height, spaceMultiplier);
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {
        com.urbanairship.f.a(item, this);
        // Returning false leaves the bar's highlighted item unchanged.
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
        }
        return true;
    }

    /**
     * Both tracking calls run only when orderId is non-empty and use page name "app_Returnpage";
     * finish runs in every case.
     */
    public final void goBack() {
        if (!TextUtils.isEmpty(orderId)) {
            CheckoutHelper.trackOrderAction(this,
                    "bootsapp.backbutton", orderId, "app_Returnpage");
            CheckoutHelper.trackOrderPage(this, "bootsapp.backbutton".replace(".", "_"),
                    orderId, "app_Returnpage");
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Routed through goBack so the back key and the toolbar arrow log the same events before
        // closing.
        goBack();
    }

}
