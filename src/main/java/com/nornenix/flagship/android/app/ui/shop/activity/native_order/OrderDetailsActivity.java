/*
 * Shows the details of one past order. onCreate binds the layout's views, sets up the bottom
 * navigation with its basket and search badges, and reads the order id from the "Key-Order-Id"
 * extra before calling fetchOrderDetails. fetchOrderDetails requests a JWT for the stored user UID
 * and passes the order id to the handler that loads the order. The order id also keys the tracking
 * events. selectedPartNumber carries a tapped item from openProductDetails to the product search
 * in loadOrderDetails, and both loaders show progress through one shared DialogManager. Static
 * helpers format addresses, item counts and alert text.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.Address;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.Name;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.gigya.android.sdk.Gigya;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.urbanairship.f;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;

import com.calberel.android.cui.model.CustomDialog;

import android.appcompat.base.OfferCodeActivity;

import app.messages.db.AdapterHelper;

import app.common2.AppHelper;


import app.dialog.DialogDismissListener;

import app.dispatch.TaggedDispatcher;

import app.features.GarteRenLookup;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import app.login3.LoginUtils;

import navbar.NavItemSelectedListener;

import app.orderhistory.AddAllToBasketCallback;
import app.orderhistory.DismissDialogListener;
import app.orderhistory.OrderDetailsClickListener;
import app.orderhistory.OrderDialogClickListener;
import app.orderhistory.OrderItemsAdapter;
import app.orderhistory.ParcelAdapter;
import app.orderhistory.PaymentAdapter;
import app.orderhistory.PromoAdapter;

import registry.AppRegistry;

import app.session3.SessionCookieHelper;

import app.basket.ComposeHelpers;

import app.navigation2.AppUtils;

import app.ui.widget.MiscHelpers;

/**
 * Implements NavItemSelectedListener, so taps on the bottom navigation bar are routed through
 * onNavigationItemSelected.
 */
public class OrderDetailsActivity extends OfferCodeActivity implements NavItemSelectedListener {

    public static final int NO_FLAGS = 0;
    /**
     * Bound once in onCreate; public, so the listener and adapter objects that receive this
     * activity can reach them.
     */
    public FontTextView orderNumberValue, orderDateValue, totalValue, deliveryAddressValue, deliveryNotesValue,
            billingAddressValue, billingAddressLabel, originalSubTotalValue, productSavingValue, staffDiscountValue,
            deliveryChargeValue, orderTotalValue, pointsEarnedValue, bonusPointValue,
            returnOnlineLink, reOrderButton, supplierDeliveryInfoView;
    public ConstraintLayout orderInfoContainer, orderItemsContainer, billingInfoContainer, returnOrderContainer;
    public ConstraintLayout packageContainer, originalSubTotalContainer, productSavingContainer, discountCodeContainer, staffDiscountContainer,
            deliveryChargeContainer, orderTotalContainer, bonusPointContainer, telreZaContainer, noParcelContainer, supplierInfoContainer;
    public RecyclerView orderItemsList, paymentTypeList, appliedOffersList, orderPackageList;
    public ParcelAdapter parcelAdapter;
    /**
     * Set to this in onCreate; reorderItems uses it as the context when it launches the basket.
     */
    public OrderDetailsActivity activity;
    public OrderItemsAdapter orderItemsAdapter;
    public PaymentAdapter paymentAdapter;
    public BottomNavigationView bottomNavigation;
    /**
     * Null when the intent has no "Key-Order-Id" extra; every tracking call here is skipped when
     * it is empty, and fetchOrderDetails copies it into ShopServiceManager.orderId.
     */
    public String orderId;
    public View deliveryNotesDivider, deliveryNotesMask, deliveryAddressMask;
    public PromoAdapter promoAdapter;
    /**
     * Written by openProductDetails and read by loadOrderDetails as the search term, so it must be
     * set before that search runs.
     */
    public String selectedPartNumber;
    public boolean hasLoaded = false;
    public final String logTag = "OrderDetailsActivity";
    /**
     * A single instance obtained through getInstance; hideProgress and both loaders show and
     * dismiss the progress dialog through it.
     */
    public final DialogManager progressHelper = DialogManager.getInstance();
    public ArrayList itemList = new ArrayList();
    public ArrayList offerList = new ArrayList();
    /**
     * Receives the product search results requested in loadOrderDetails.
     */
    public final AppRegistry responseListener = new AppRegistry(this, 26);
    public final AddAllToBasketCallback actionListener = new AddAllToBasketCallback(this);
    /**
     * Passed, together with the order id, to the JWT response handler created in
     * fetchOrderDetails.
     */
    public final io.mockk.impl.stub.a_2 stubRegistry = new io.mockk.impl.stub.a_2();
    /**
     * Installed as ShopServiceManager.orderDetailCallback each time fetchOrderDetails runs.
     */
    public final TaggedDispatcher searchCallback = new TaggedDispatcher(this, 24);
    /**
     * Taken from the "BTT_TIMER" intent extra; onStart marks it interactive and onResume ends it.
     */
    public Timer orderTimer;
    /**
     * Started and marked interactive in fetchOrderDetails each time an online fetch begins.
     */
    public Timer ntvTimer;

    /**
     * Goes through closeOrderDetails rather than the default back handling, so the back tracking
     * event is sent before finish.
     */
    @Override
    public void onBackPressed() {
        closeOrderDetails();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        final Intent valueIntent = getIntent();
        // The launching screen's timer is read first, so the later lifecycle callbacks can mark
        // and end it.
        orderTimer = valueIntent.getParcelableExtra("BTT_TIMER");
        activity = this;
        bottomNavigation = (BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        // set the NavigationItemSelectedListener
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        setTitle(getString(R.string.order_details));

        bottomNavigation = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        if (null != bottomNavigation) {
            // Marks the navigation item at index 4 as checked while this screen is shown.
            MiscHelpers.setItemChecked(bottomNavigation, 4, true);
        }
        // Sets the basket badge from the stored cart count before the rest of the screen is built.
        updateBasketBadge();
        final boolean isBELRITRAPageViewed = PreferenceStore.getBoolean(this, "IS_BELRITRA_QR_PAGE_VIEWED", false);
        String isBelritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        final boolean isBelritraNativePdp = PreferenceStore.getBoolean(this,
                "IS_NATIVE_PDP_ENABLED", false);
        // The search badge is shown only when the QR page has not been viewed, the
        // "isBelritraEnabled" config value equals "true" in any case, and native PDP is enabled.
        // Otherwise any existing badge is removed.
        if (!isBELRITRAPageViewed
                && "true".equalsIgnoreCase(isBelritraEnabled)
                && isBelritraNativePdp) {
            final BadgeDrawable badge = bottomNavigation.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_search);
            badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
            // clearNumber leaves a numberless badge, which the Material library draws as a plain
            // dot on the search item.
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            bottomNavigation.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_search);
        }
        // Must be read before fetchOrderDetails runs below, because that method copies orderId
        // into the request.
        orderId = getIntent().getStringExtra("Key-Order-Id");
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        returnOnlineLink = findViewById(R.id.uiReturnOnlineLink);
        // OR-ing the underline flag into the current flags keeps any paint flags the view already
        // has.
        returnOnlineLink.setPaintFlags(returnOnlineLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        orderPackageList = findViewById(R.id.uiOrderPackage);
        orderItemsContainer = findViewById(R.id.orderItemsContainer);
        billingInfoContainer = findViewById(R.id.order_billing_information);
        returnOrderContainer = findViewById(R.id.uiReturnOrderContainer);
        orderNumberValue = findViewById(R.id.orderno_value);
        orderDateValue = findViewById(R.id.orderon_value);
        totalValue = findViewById(R.id.total_value);
        FontTextView paymentCardValue = findViewById(R.id.payment_value);
        FontTextView dateChargedValue = findViewById(R.id.date_charged_value);
        deliveryAddressValue = findViewById(R.id.delivery_address_value);
        deliveryNotesValue = findViewById(R.id.delivery_notes_value);
        billingAddressValue = findViewById(R.id.billing_address_value);
        billingAddressLabel = findViewById(R.id.label_billing_address);
        deliveryNotesDivider = findViewById(R.id.divider_delivery_notes);
        deliveryAddressMask = findViewById(R.id.mask_delivery_address);
        deliveryNotesMask = findViewById(R.id.mask_delivery_notes);
        originalSubTotalValue = findViewById(R.id.tv_original_subTotal);
        productSavingValue = findViewById(R.id.tv_product_saving);
        FontTextView discountCodeValue = findViewById(R.id.tv_discount_code);
        staffDiscountValue = findViewById(R.id.tv_staff_discount);
        deliveryChargeValue = findViewById(R.id.tv_delivery_charge);
        orderTotalValue = findViewById(R.id.tv_order_total);
        pointsEarnedValue = findViewById(R.id.tv_pointsEarned);
        bonusPointValue = findViewById(R.id.tv_bonus_point);
        reOrderButton = findViewById(R.id.uiBtnReOrder);
        orderItemsList = findViewById(R.id.uiOrderItemsList);
        paymentTypeList = findViewById(R.id.rvPaymentTypeList);
        appliedOffersList = findViewById(R.id.uiRvOrderLevelAppliedOffers);
        originalSubTotalContainer = findViewById(R.id.cl_original_subTotal);
        productSavingContainer = findViewById(R.id.cl_product_saving);
        discountCodeContainer = findViewById(R.id.cl_discount_code);
        staffDiscountContainer = findViewById(R.id.cl_staff_discount);
        deliveryChargeContainer = findViewById(R.id.cl_delivery_charge);
        orderTotalContainer = findViewById(R.id.cl_order_total);
        telreZaContainer = findViewById(R.id.cl_advantage_card);
        bonusPointContainer = findViewById(R.id.cl_bonus_point);
        orderInfoContainer = findViewById(R.id.order_information_container);
        noParcelContainer = findViewById(R.id.uiNoParcelInformation);
        packageContainer = findViewById(R.id.package_container);
        supplierInfoContainer = findViewById(R.id.uiSupplierInformation);
        supplierDeliveryInfoView = findViewById(R.id.uiTvSupplierDeliveryInfo);
        // Both views share one listener class; the second argument (0 for the return link, 1 for
        // reorder) selects the action.
        returnOnlineLink.setOnClickListener(new OrderDetailsClickListener(this, 0));
        reOrderButton.setOnClickListener(new OrderDetailsClickListener(this, 1));
        // Runs after every view is bound, so the response handlers can fill them.
        fetchOrderDetails();
        // The tracking map gets "orderid" only when an id exists; otherwise the event is sent with
        // an empty map.
        final HashMap map = new HashMap();
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderid", orderId);
        }
        getApplication();
        String defaultText = AppHelper.defaultText;
        TrackingUtils.trackEvent("appOrderDetails", null, map, null);
        // aiAssistantView is an inherited field and can be null, so the page name is only reported
        // when it exists.
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("OrderDetails");
        }

    }

    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected, so the
     * checked item set in onCreate stays.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        f.a(menuItem, this);
        return false;

    }

    /**
     * Only the home button closes the screen, yet true is returned for every item, so no menu item
     * falls through to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            closeOrderDetails();
        }
        return true;
    }

    /**
     * Rereads the stored cart count when the user comes back from another activity.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        updateBasketBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A passive feedback form is set up for the page id "OrderDetails" on every resume.
        final com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 controller = FeedbackController.buildPassiveForm(this);
        final String pageId = "OrderDetails";
        controller.b_2 = pageId;
        final FeedbackController controller1 = controller.p();
        controller1.onScreenChanged(pageId);

        // The ids of the two mask views are handed to the feedback controller as views to hide, so
        // address and notes content is covered for it.
        ArrayList<Integer> list = new ArrayList();
        list.add(R.id.mask_delivery_notes);
        list.add(R.id.mask_delivery_address);
        controller1.hiddenViewIds = list;
        // The masks themselves are made invisible, so the user sees the real address and notes.
        deliveryNotesMask.setVisibility(View.INVISIBLE);
        deliveryAddressMask.setVisibility(View.INVISIBLE);
        // Android runs onStart before onResume, so the launch timer is marked interactive before
        // it is ended here.
        AppUtils.endTimer(orderTimer);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(orderTimer);
    }

    /**
     * Shows only the text after the first "&&&" when the message contains it: "Title&&&Card
     * declined" splits into ["Title", "Card declined"] and shows "Card declined", while "abc&&&"
     * gives an empty message because limit -1 keeps trailing empty parts. Null, empty or
     * separator-free text is shown as it is.
     */
    public static void showAlertMessage(final OrderDetailsActivity orderDetailsActivity, final String str) {
        if (str == null || str.isEmpty() || !str.contains("&&&")) {
            CustomDialog.showAlert(orderDetailsActivity, "", str, orderDetailsActivity.getString(R.string.alert_button_ok), new OrderDialogClickListener(orderDetailsActivity, 2), null, null);
        } else {
            // Only the part after the "&&&" separator is shown.
            final String[] split = str.split("&&&", -1);
            CustomDialog.showAlert(orderDetailsActivity, "", split[1], orderDetailsActivity.getString(R.string.alert_button_ok), new OrderDialogClickListener(orderDetailsActivity, 2), null, null);
        }
    }

    /**
     * Records the tapped item's part number, sends tracking, then opens the product page either on
     * the web or natively.
     */
    public void openProductDetails(final OrderItem ordersItem) {
        selectedPartNumber = ordersItem.partNumber;
        // With a part number, the "productid" pair is added to both tracking calls; the second
        // call sends the same event name with its dots turned into underscores.
        if (!TextUtils.isEmpty(orderId)) {
            if (!TextUtils.isEmpty(selectedPartNumber)) {
                CheckoutHelper.trackOrderDetails(this, "bootsapp.viewPDP", orderId, "app_OrderDetails", "productid", selectedPartNumber);
                CheckoutHelper.trackOrderEvent(this, "bootsapp.viewPDP".replace(".", "_"), orderId, "app_OrderDetails", "productid", selectedPartNumber);
            } else {
                CheckoutHelper.trackOrderAction(this, "bootsapp.viewPDP", orderId, "app_OrderDetails");
                CheckoutHelper.trackOrderPage(this, "bootsapp.viewPDP".replace(".", "_"), orderId, "app_OrderDetails");
            }
        }
        // The web page is used when native brand pages are off or the item's isPMED and
        // isVatExempt flags block native navigation.
        if (!ShopUtils.isBrandNativeEnabled(this, "") || ShopUtils.isNativeNavigationBlockedByPolicy(this, ordersItem.isPMED, ordersItem.isVatExempt, false)) {
            try {
                // The log-on check flag is set first, so the web page requires verification before
                // the item's referenceURI is opened.
                WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_pdp));
                URI buildShopUri = ShopUtils.buildShopUri(ordersItem.referenceURI);
                LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_shop_web_activity), ShopUtils.buildWebIntent(ShopUtils.buildWebUrlWithExperience(buildShopUri), buildShopUri, ordersItem.itemName));
            } catch (final URISyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            // A brand name that is null, empty or only spaces (trim is applied) sends the user
            // through a product search instead of the native page.
            final String brandName = ordersItem.brandName;
            if (brandName != null && !brandName.trim().equalsIgnoreCase("")) {
                ShopUtils.openProductDetailsPage(null, this, selectedPartNumber, false, false, false);
            } else {
                loadOrderDetails();
            }
        }
    }


    /**
     * Looks up the item by searching for selectedPartNumber; the results go to responseListener.
     * When offline, it shows a retry dialog whose listener argument is 0.
     */
    public void loadOrderDetails() {
        if (!AppHelper.isNetworkConnected(this)) {
            hideProgress();
            CustomDialog.showAlert(this, "", getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection), getString(com.nornenix.flagship.android.login.R.string.alert_button_try_again), new OrderDialogClickListener(this, 0), getString(com.nornenix.flagship.android.login.R.string.alert_button_close), new DialogDismissListener(3));
        } else {
            // Any open progress dialog is dismissed before a new one is shown, so only one is
            // visible.
            hideProgress();
            progressHelper.showDialog(this);
            // Sorts by "mostRelevant" and starts at page 0.
            ShopServiceManager.searchProducts(this, selectedPartNumber, responseListener, false, true, false, null, "mostRelevant", 0, false, "", false, false, false, "", false);
        }
    }

    public void hideProgress() {
        progressHelper.dismissDialog();
    }

    /**
     * Opens a shop URL in ShopWebActivity with order history and reorder flags set.
     */
    public void openShopWebUrl(final String urlString) {
        final Intent intent = new Intent(this, ShopWebActivity.class);
        intent.putExtra("WEB_URL", urlString);
        try {
            // The URL is parsed only to get its host for "COOKIE_DOMAIN"; if parsing fails, the
            // activity is not started and nothing is shown.
            final URL url = new URL(urlString);
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
            intent.putExtra("COOKIE_DOMAIN", url.getHost());
            intent.putExtra("IS_FROM_ORDER_HISTORY", true);
            intent.putExtra("IS_FROM_REORDER_PAGE", true);
            // The search flags are added only while the static app.config2.ShopUtils.isFromShopSearch is set.
            if (app.config2.ShopUtils.isFromShopSearch) {
                intent.putExtra("IS_FROM_SHOP_SEARCH", true);
                intent.putExtra("is_from_search_fragment", true);
            }
            startActivity(intent);
        } catch (final MalformedURLException ex) {
            String defaultText = AppHelper.defaultText;
        }
    }

    /**
     * Goes straight to the native basket when it is enabled. Otherwise it opens the web cart,
     * built from the resolved "Shop_cart_url" config value with the reorder UTM tag appended.
     */
    public void reorderItems() {
        if (GarteRenLookup.isNativeBasketEnabled()) {
            LaunchIntentManager.launchBasketDirect(activity, new Intent());
        } else {
            final String s = app.config2.ShopUtils.lookupString("OrderHistory", "Reorder_Basket_UTM_Tag");
            openShopWebUrl(SessionCookieHelper.resolveUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_cart_url")) + s);
        }
    }

    /**
     * Sends back-button tracking only when an order id exists, then always finishes the activity.
     */
    public void closeOrderDetails() {
        if (!TextUtils.isEmpty(orderId)) {
            CheckoutHelper.trackOrderAction(this, "bootsapp.backbutton", orderId, "app_OrderDetails");
            CheckoutHelper.trackOrderPage(this, "bootsapp.backbutton".replace(".", "_"), orderId, "app_OrderDetails");
        }
        finish();
    }

    /**
     * Loads the order. Offline, it shows a retry dialog whose listener argument is 1. Online, it
     * shows progress, starts ntvTimer and stores the callback and order id in ShopServiceManager's
     * static fields before requesting a JWT.
     */
    public void fetchOrderDetails() {
        if (!AppHelper.isNetworkConnected(this)) {
            hideProgress();
            CustomDialog.showAlert(this, "", getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection), getString(com.nornenix.flagship.android.login.R.string.alert_button_try_again), new OrderDialogClickListener(this, 1), getString(com.nornenix.flagship.android.login.R.string.alert_button_close), new DialogDismissListener(4));
        } else {
            hideProgress();
            progressHelper.showDialog(this);
            ntvTimer = AppUtils.startTimer("Ntv order details");
            AppUtils.markTimerInteractive(ntvTimer);
            final String str = orderId;
            final io.mockk.impl.stub.a_2 stub = stubRegistry;
            // These static fields are written before the JWT request starts, so they are in place
            // when its handler continues. A later call overwrites them.
            ShopServiceManager.orderDetailCallback = searchCallback;
            ShopServiceManager.orderId = str;
            // The handler receives this activity, stubRegistry and the order id; the JWT request
            // itself uses the stored "USER_UID".
            final jwt.JwtResponseHandler responseListener = new jwt.JwtResponseHandler(this, 4, stub, str);
            getString(R.string.site_id_explicit);
            Gigya gigya = LoginUtils.gigyaInstance;
            LoginUtils.getJwtWithUid(this, PreferenceStore.getString(this, "USER_UID"), responseListener);
        }
    }

    /**
     * Shows the stored cart count on the basket item: "3" shows 3, a value of 0 or less removes
     * the badge, and an empty stored value leaves the badge as it is. Any exception is caught and
     * ignored.
     */
    public void updateBasketBadge() {
        final String badgeCount = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");
        try {
            if (!TextUtils.isEmpty(badgeCount)) {
                final int safeInt = ShopUtils.parseIntSafe(badgeCount);
                final BadgeDrawable badge = bottomNavigation.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
                // clearNumber resets the count before setNumber, so an earlier number is never
                // left behind.
                badge.setMaxCharacterCount(19);
                badge.clearNumber();
                if (safeInt > 0) {
                    badge.setNumber(safeInt);
                } else {
                    bottomNavigation.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
                }
                badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_blue));
            }
        } catch (final Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Opens the registration web page, using s as the cookie domain. context is cast to Activity
     * for the offline dialog, so it must be an Activity; the retry listener gets s and context so
     * it can try again.
     */
    public void openRegistrationPage(final Context context, final String s) {

        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert((Activity) context, "", context.getString(com.calberel.mobile.android.cui.R.string.myaccount_internet_err_msg), context.getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again), new DialogActionClickListener(5, s, this, context), context.getString(com.calberel.mobile.android.cui.R.string.alert_button_close), new DismissDialogListener(0));
        } else {
            final Intent intent = new Intent();
            intent.putExtra("COOKIE_DOMAIN", s);
            intent.putExtra("IS_CART_ICON_VISIBLE", false);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_FROM_REGISTRATION", true);
            intent.putExtra("IS_HAMBURGER_MENU_OPEN", false);
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent));
        }
    }

    /**
     * Builds a multi-line name and address block. A part is skipped when it is null, empty or the
     * text "null" in any case. Example: first "Ann", last "Lee", no building, street "1 High St",
     * town "York", no county, postcode "YO1" gives "Ann Lee\n1 High St\nYork\nYO1". A null name or
     * address skips all of its parts.
     */
    public static String formatAddress(com.nornenix.flagship.android.app.ui.shop.model.nativeorder.Address address, Name name) {
        String first = "";
        if (!(name == null || name.first == null || name.first.equalsIgnoreCase("") || name.first.equalsIgnoreCase("null")
        )) {
            first = "" + name.first;
        }
        if (!(name == null || name.last == null || name.last.equalsIgnoreCase("") || name.last.equalsIgnoreCase("null"))) {
            first = ComposeHelpers.buildTwoStrings(first, " ").append(name.last).toString();
        }
        if (!(address == null || address.building == null || address.building.equalsIgnoreCase("") || address.building.equalsIgnoreCase("null")
        )) {
            first = ComposeHelpers.buildTwoStrings(first, "\n").append(address.building).toString();
        }
        if (!(address == null || address.street == null || address.street.equalsIgnoreCase("") || address.street.equalsIgnoreCase("null")
        )) {
            first = ComposeHelpers.buildTwoStrings(first, "\n").append(address.street).toString();
        }
        if (!(address == null || address.town == null || address.town.equalsIgnoreCase("") || address.town.equalsIgnoreCase("null")
        )) {
            first = ComposeHelpers.buildTwoStrings(first, "\n").append(address.town).toString();
        }
        if (!(address == null || address.county == null || address.county.equalsIgnoreCase("") || address.county.equalsIgnoreCase("null")
        )) {
            first = ComposeHelpers.buildTwoStrings(first, "\n").append(address.county).toString();
        }
        if (!(address == null || address.postcode == null || address.postcode.equalsIgnoreCase("") || address.postcode.equalsIgnoreCase("null")
        )) {
            first = ComposeHelpers.buildTwoStrings(first, "\n").append(address.postcode).toString();
        }
        return first;
    }

    /**
     * Formats a count: 1 gives "1 Item", 3 gives "3 Items", and 0 or a negative number gives "".
     */
    public static String formatItemCount(final int n) {
        if (n == 1) {
            return "1 Item";
        }
        if (n > 1) {
            return n + " Items";
        }
        return "";
    }
}
