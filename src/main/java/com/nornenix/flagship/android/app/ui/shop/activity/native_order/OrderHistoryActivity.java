/*
 * Lists the user's past orders page by page under a bottom navigation bar. onCreate sets up the
 * bar (checked item, cart badge from the stored count, search badge from flags), creates an empty
 * OrderHistoryAdapter, attaches an OrderHistoryScrollListener and asks loadOrderPage for the first
 * page. loadOrderPage checks connectivity. Offline, it shows a try-again/close alert. Online, it
 * shows the loader, moves pageNumber forward once the adapter holds rows, and calls loadOrders,
 * which passes the page number and configured page size to ShopServiceManager with the shared
 * success and failure handlers. A timer from the intent is marked interactive in onStart and ended
 * in onResume.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.bootscommon.R;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;
import app.navigation2.AppUtils;
import app.offers.dispatch.DispatchHolder;
import app.dialog.DialogDismissListener;
import app.orderhistory.OrderHistoryAdapter;
import app.orderhistory.OrderHistoryScrollListener;
import app.ui.widget.MiscHelpers;
import android.appcompat.base.OfferCodeActivity;
import com.calberel.android.cui.model.CustomDialog;
import app.bridge3.AppServiceHandler;
import navbar.NavItemSelectedListener;

import java.util.ArrayList;

public class OrderHistoryActivity extends OfferCodeActivity implements NavItemSelectedListener {

    /**
     * Static, so the value is shared by every instance of this screen. loadOrderPage sets it to
     * true when it found no connection and to false when it went ahead with a request.
     */
    public static boolean isOffline;
    public RecyclerView orderList;
    public LinearLayoutManager layoutManager;
    public ConstraintLayout noOrderContainer;
    public BottomNavigationView bottomNavigation;
    /**
     * One-based page index sent with each request. Example: the first load sees an empty adapter
     * and asks for page 1; once rows are shown, the next loadOrderPage call asks for page 2, then
     * 3.
     */
    public int pageNumber = 1;
    public boolean isLoading = false;
    /**
     * Set to true once a request for a page after the first has been made.
     */
    public boolean hasOrders = false;
    public final DialogManager loader = DialogManager.getInstance();
    public Timer bttTimer;
    /**
     * The failure and success handlers are built once per activity and reused for every page
     * request; the success handler is given this activity.
     */
    public final AppServiceHandler failureHandler = new AppServiceHandler(8);
    public final DispatchHolder successHandler = new DispatchHolder(this, 20);
    public OrderHistoryAdapter orderAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nornenix.flagship.android.app.ui.shop.R.layout.activity_order_history);
        // Timer handed over by the launching screen under "BTT_TIMER"; it is passed to AppUtils in
        // onStart and onResume.
        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.setTitle(this.getString(com.nornenix.flagship.android.app.ui.shop.R.string.order_history));
        bottomNavigation = findViewById(R.id.navigation);
        if (bottomNavigation != null) {
            MiscHelpers.setItemChecked(bottomNavigation, 4, true);
        }
        String cartCount = PreferenceStore.getStringPreference(this, "SHOP_CART_BADGE_COUNT");
        // Any exception while building the badge is caught, so the rest of onCreate still runs.
        try {
            // With no stored count the basket badge is left as it was.
            if (!TextUtils.isEmpty(cartCount)) {
                int cartCounts = ShopUtils.parseIntSafe(cartCount);
                String environment = AppHelper.environment;
                com.google.android.material.badge.BadgeDrawable cartBadge = bottomNavigation.getOrCreateBadge(R.id.action_basket);
                cartBadge.setMaxCharacterCount(19);
                cartBadge.clearNumber();
                // Only a positive count is shown. Example: "3" shows 3, while "0" removes the
                // basket badge instead of showing zero.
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

        boolean BelritraPageViewedOnce = PreferenceStore.getBooleanPreference(OrderHistoryActivity.this,"IS_BELRITRA_QR_PAGE_VIEWED", false);
        String belritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean isNativePDPEnabled = PreferenceStore.getBooleanPreference(OrderHistoryActivity.this,"IS_NATIVE_PDP_ENABLED", false);

        // The search badge is shown as a plain dot (clearNumber leaves no number) only if the QR
        // page has not been viewed, the config flag reads "true" in any case, and the native PDP
        // preference is on; otherwise it is removed.
        if (!BelritraPageViewedOnce && "true".equalsIgnoreCase(belritraEnabled) && isNativePDPEnabled) {
            com.google.android.material.badge.BadgeDrawable Scanditnotification = bottomNavigation.getOrCreateBadge(R.id.action_search);
            Scanditnotification.setBackgroundColor(this.getResources().getColor(R.color.cart_badge_red));
            Scanditnotification.setMaxCharacterCount(15);
            Scanditnotification.clearNumber();
        } else {
            bottomNavigation.removeBadge(R.id.action_search);
        }

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        orderList = findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.ui_order_list);
        noOrderContainer = findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.no_order_container);

        layoutManager = new LinearLayoutManager(this);
        orderList.setLayoutManager(layoutManager);

        // The adapter starts empty. Its item count is what loadOrderPage reads to tell a first
        // load from a next-page load.
        ArrayList orders = new ArrayList<>();
        orderAdapter = new OrderHistoryAdapter();
        orderAdapter.orders = orders;
        orderAdapter.activity = this;
        orderList.setAdapter(orderAdapter);
        // The scroll listener is given the same layout manager as the list, so it sees the same
        // visible positions.
        orderList.setOnScrollListener(new OrderHistoryScrollListener(this, this, layoutManager));

        // The adapter is still empty here, so this call requests page 1.
        loadOrderPage();

        getApplication();
        String environment = AppHelper.environment;
        TrackingUtils.trackEvent("appOrderHistory", null, null, null);


        // The assistant view comes from the base class and may be null, hence the check.
        BootsAIAssistantView aiAssist = this.aiAssistantView;
        if (aiAssist != null) {
            aiAssist.updatePageVisibility("OrderList");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The timer is marked interactive on every start, including returns from other screens.
        AppUtils.markTimerInteractive(bttTimer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 tracker = FeedbackController.buildPassiveForm(OrderHistoryActivity.this);
        String screenName = "OrderList";
        tracker.b_2 = screenName;
        tracker.p().onScreenChanged(screenName);
        // The timer is ended and the cart badge refreshed on every resume, so a count changed on
        // another screen is shown on return.
        AppUtils.endTimer(bttTimer);
        TelreZaUtils.updateCartBadge(this, bottomNavigation);
    }

    /**
     * Reads the page size from config each time. A missing value gives 0; "20" gives 20.
     */
    public static int getPageSize() {
        int pageSize = 0;
        String orderHistoryPageSize = app.config2.ShopUtils.lookupString("OrderHistory", "Order_History_Page_Size");
        if (orderHistoryPageSize != null) {
            pageSize = Integer.parseInt(orderHistoryPageSize);
        }
        return pageSize;
    }

    /**
     * Static helper that keeps exactly one of the two views visible: the empty-state container or
     * the order list.
     */
    public static void setNoOrdersVisible(OrderHistoryActivity activity, boolean show) {
        if (show) {
            activity.noOrderContainer.setVisibility(View.VISIBLE);
            activity.orderList.setVisibility(View.GONE);
        } else {
            activity.noOrderContainer.setVisibility(View.GONE);
            activity.orderList.setVisibility(View.VISIBLE);
        }
    }

    public final void loadOrderPage() {
        if (!AppHelper.isNetworkConnected(this)) {
            // The loader is dismissed before the alert, so no spinner stays on screen behind it.
            hideLoader();
            isOffline = true;
            String title = "";
            String message = getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection);

            String leftTitle = getString(com.nornenix.flagship.android.login.R.string.alert_button_try_again);
            // The left button of the alert is the try-again action and the right one the close
            // action.
            ShopDialogClickListener leftClickListener = new ShopDialogClickListener(this, 17);
            String rightTitle = getString(com.nornenix.flagship.android.login.R.string.alert_button_close);

            DialogDismissListener rightClickListener = new DialogDismissListener(6);

            CustomDialog.showAlert(this, title, message, leftTitle, leftClickListener, rightTitle, rightClickListener);
        } else {
            hideLoader();
            // Dismissing first in this branch too means at most one loader dialog is open when the
            // request starts.
            loader.showDialog(this);
            isOffline = false;
            // A non-empty list means the next page is requested
            if (orderAdapter.getItemCount() > 0) {
                hasOrders = true;
                pageNumber++;
            }
            loadOrders();
        }
    }

    /**
     * Sends whatever pageNumber currently holds. Calling it directly, without loadOrderPage, asks
     * for the same page again.
     */
    public final void loadOrders() {
        ShopServiceManager.fetchOrderHistory(this, pageNumber, getPageSize(), successHandler, failureHandler);
    }

    public final void hideLoader() {
        // Dismissal is skipped while the activity is finishing.
        if (loader != null && !this.isFinishing()) {
            loader.dismissDialog();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {
        com.urbanairship.f.a(item, this);
        // For BottomNavigationView, returning false means the tapped item is not shown as
        // selected, so the highlighted item set in onCreate stays.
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
     * Logs through two analytics paths, the second with page name "app_OrderHistory" and action
     * "bootsapp_backbutton". Unlike the order-specific screens, this needs no order id and always
     * logs before finish.
     */
    public final void goBack() {
        CheckoutHelper.sendAnalyticsEvent(this, "nativepagenameA1B@C~action",
                "app_OrderHistoryA1B@C~bootsapp.backbutton",
                null
        );
        String action = "bootsapp.backbutton".replace(".", "_");
        StoreUtils.logAnalyticsEvent(this, StoreUtils.createSingleBundle("nativepagename", "app_OrderHistory"), action);
        finish();
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }

}
