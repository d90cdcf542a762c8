package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.framework.component.network.core.HttpCookieHelper;
import com.gigya.android.sdk.Gigya;
import com.google.gson.Gson;
import com.lorvofen.analytics.Tracker;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.basket4.BasketRequests;
import app.config4.DefaultConfig;
import app.config4.Registry;
import app.navigation2.AppUtils;
import app.orderhistory.OfferViewHolder2;
import app.orderhistory.OrderItemViewHolder;
import jwt.JwtResponseHandler;
import localbackend.LocalBackend;

/**
 * A signed-in customer's orders, as the account menu opens them: the history lists the customer's
 * orders newest first, a page at a time; the details show the order that the list's tap names.
 * The sign-in service is a stand-in that refuses, so the customer's session is the shop session
 * cookie that a sign-in leaves, and the details get the sign-in token as its answer would hand it
 * on (JwtResponseHandler kind 4, the handler that the details screen asks the sign-in for).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class OrderHistoryActivityTest {

    private static final String CUSTOMER = "80000001";

    @Before
    public void setUp() {
        ScreenConfiguration.setUp();
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppUtils.analyticsTracker = Tracker.getInstance();
        DefaultConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheCustomersOrdersPageByPageAndShowsOneOrdersDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            ((ArrayMap) Registry.cache.get("OrderHistory")).put("Order_History_Page_Size", "2");
            signIn(backend);

            Intent intent = new Intent(app, OrderHistoryActivity.class);
            intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Order History"));
            OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
            // Two pages of two: the first page shows one order under each header, so the screen asks
            // for the second at once.
            for (int i = 0; i < 300 && history.orderAdapter.getItemCount() < 7; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            List<String> shown = new ArrayList<>();
            for (Object row : history.orderAdapter.orders) {
                OrderModel order = (OrderModel) row;
                if (order.getOrderId() != null) {
                    shown.add(order.getOrderId() + " " + order.getOrderTrackingStatus());
                }
            }
            assertEquals("[6100005 Processing, 6100004 Dispatched, 6100003 Closed, 6100002 Received]", shown.toString());
            assertEquals(2, history.pageNumber);
            assertEquals(View.VISIBLE, history.orderList.getVisibility());
            assertEquals(View.GONE, history.noOrderContainer.getVisibility());

            OrderDetailsActivity screen = openDetails("6100004");
            assertEquals("6100004", screen.orderNumberValue.getText().toString());
            assertTrue(screen.totalValue.getText().toString(), screen.totalValue.getText().toString().contains("20.24"));
            assertTrue(screen.deliveryAddressValue.getText().toString().contains("Willow Lane"));
            // Two parcels (our own and a supplier's), each under its header.
            assertEquals(4, screen.orderItemsAdapter.orders.size());
        } finally {
            HttpCookieHelper.clearCookies();
            backend.stop();
        }
    }

    @Test
    public void anItemsAppliedOffersLinkListsItsOffersByKind() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            signIn(backend);
            OrderDetailsActivity screen = openDetails("6100005");
            // The vitamins' two offers take £3 off their line and the order.
            assertTrue(screen.totalValue.getText().toString(), screen.totalValue.getText().toString().contains("17.73"));
            // Row 0 is the "Pending Items" header, row 1 the vitamins.
            ReminderScreens.layOut(screen.orderItemsList);
            OrderItemViewHolder row = (OrderItemViewHolder) screen.orderItemsList.findViewHolderForAdapterPosition(1);
            assertEquals("Savings -\u00a33.00", row.savingsValue.getText().toString());
            row.appliedOfferText.performClick();

            Intent offers = shadowOf(screen).getNextStartedActivity();
            OrderDetailsOffersListActivity list = Robolectric.buildActivity(OrderDetailsOffersListActivity.class, offers).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The card offer (TelreZa) is listed before the points promotion, each in its colour.
            RecyclerView rows = list.offersRecyclerView;
            assertEquals(2, rows.getAdapter().getItemCount());
            ReminderScreens.layOut(rows);
            TextView first = ((OfferViewHolder2) rows.findViewHolderForAdapterPosition(0)).offerText;
            TextView second = ((OfferViewHolder2) rows.findViewHolderForAdapterPosition(1)).offerText;
            assertEquals("Buy 2 Northvale vitamins, save \u00a33", first.getText().toString());
            assertEquals(list.getColor(R.color.adcard_pink), first.getCurrentTextColor());
            assertEquals("100 extra points on Northvale vitamins", second.getText().toString());
            assertEquals(list.getColor(R.color.ism_offer_title), second.getCurrentTextColor());
        } finally {
            HttpCookieHelper.clearCookies();
            backend.stop();
        }
    }

    /**
     * The details' "Add all to basket", its dialog's Continue: the order's lines go to the basket
     * service (the sign-in stand-in holds no session, so the app opens a guest shop session and
     * replays the add in it) and the basket screen opens.
     */
    @Test
    public void addAllToBasketPutsTheOrdersLinesInTheBasketAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            signIn(backend);
            OrderDetailsActivity screen = openDetails("6100003");
            assertEquals(View.VISIBLE, screen.reOrderButton.getVisibility());
            assertEquals("Add all to basket", screen.reOrderButton.getText().toString());
            screen.reOrderButton.performClick();
            View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueDialog);
            assertEquals("Continue", ((TextView) dialog).getText().toString());
            dialog.performClick();

            Intent basket = null;
            for (int i = 0; i < 300 && basket == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                basket = shadowOf(screen).getNextStartedActivity();
            }
            assertEquals("com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity",
                    basket.getComponent().getClassName());
            GuestBasketTest.Answers listed = new GuestBasketTest.Answers();
            BasketRequests.checkout(app, listed, listed, false, false, false, false);
            BasketItemsResponse answer = (BasketItemsResponse) GuestBasketTest.await(listed);
            List<String> lines = new ArrayList<>();
            for (BasketOrderItem line : answer.getBasketDetails().getOrderItems()) {
                lines.add(line.getPartNumber() + " x" + line.getQuantity());
            }
            assertTrue(lines.toString(), lines.contains("10002 x1") && lines.contains("10005 x2") && lines.size() == 2);
        } finally {
            HttpCookieHelper.clearCookies();
            backend.stop();
        }
    }

    /** The session cookie of a signed-in customer: user id, store, ..., expiry, token. */
    private static void signIn(LocalBackend backend) throws Exception {
        String session = CUSTOMER + ",10151,null,null,null," + (System.currentTimeMillis() + 3600_000L) + ",t0k3n";
        HttpCookieHelper.addCookie("WC_USERACTIVITY_" + CUSTOMER,
                URLEncoder.encode(session, "UTF-8"), backend.baseUrl());
    }

    /** The order's details, as the history's tap opens them, once the sign-in token has arrived. */
    private static OrderDetailsActivity openDetails(String orderId) throws Exception {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        details.putExtra("Key-Order-Id", orderId);
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String claims = "{\"sub\":\"" + CUSTOMER + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
        String token = "e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        LoginJWT jwt = new Gson().fromJson("{\"id_token\":\"" + token + "\"}", LoginJWT.class);
        new JwtResponseHandler(screen, 4, screen.stubRegistry, screen.orderId).onSuccess(jwt);
        for (int i = 0; i < 300 && screen.orderNumberValue.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }
}
