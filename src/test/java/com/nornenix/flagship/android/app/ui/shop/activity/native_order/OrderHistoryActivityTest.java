package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.MoreMenuFromHomeTest;
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderDetailResponseModel;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

import java.util.ArrayList;
import java.util.List;

import app.basket4.BasketRequests;
import app.login2.LoginSheet;
import app.orderhistory.OfferViewHolder2;
import app.orderhistory.OrderItemViewHolder;
import app.orderhistory.OrderViewHolder;
import app.orderhistory.ParcelViewHolder;
import localbackend.LocalBackend;

/**
 * A signed-in customer's orders, as the More menu's orders row opens them after a sign-in through
 * the sheet: the history lists the customer's orders newest first, a page at a time; an order's
 * details button opens its details, which the screen loads with the customer's sign-in token.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("OrderHistory", "Order_History_Page_Size", "10");
    }

    @After
    public void tearDown() {
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void listsTheCustomersOrdersPageByPageAndShowsOneOrdersDetails() throws Exception {
        ScreenConfiguration.put("OrderHistory", "Order_History_Page_Size", "2");
        // Two pages of two: the first page shows one order under each header, so the screen asks
        // for the second at once.
        OrderHistoryActivity history = history(7);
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

        OrderDetailsActivity screen = details(history, "6100004");
        assertEquals("6100004", screen.orderNumberValue.getText().toString());
        assertTrue(screen.totalValue.getText().toString(), screen.totalValue.getText().toString().contains("20.24"));
        assertTrue(screen.deliveryAddressValue.getText().toString().contains("Willow Lane"));
        // Two parcels (our own and a supplier's), each under its header.
        assertEquals(4, screen.orderItemsAdapter.orders.size());
        // Each parcel card says where its parcel is.
        ReminderScreens.layOut(screen.orderPackageList);
        assertEquals("Parcel 2 of 2 dispatched", ((ParcelViewHolder) screen.orderPackageList
                .findViewHolderForAdapterPosition(1)).statusMessage.getText().toString());
    }

    @Test
    public void anItemsAppliedOffersLinkListsItsOffersByKind() throws Exception {
        OrderDetailsActivity screen = details(history(1), "6100005");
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
    }

    /**
     * The details' "Add all to basket", its dialog's Continue: the order's lines go to the
     * customer's signed-in basket and the basket screen opens.
     */
    @Test
    public void addAllToBasketPutsTheOrdersLinesInTheBasketAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrderDetailsActivity screen = details(history(1), "6100003");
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
        // The basket is the customer's signed-in one.
        assertEquals(LoginSheet.CUSTOMER, PreferenceStore.getString(app, "userId"));
    }

    /** An answer without the order's details hides the order's information and its items. */
    @Test
    public void anAnswerWithoutOrderDetailsHidesTheOrdersInformationAndItems() throws Exception {
        OrderDetailsActivity screen = details(history(1), "6100005");
        screen.searchCallback.onSuccess(new OrderDetailResponseModel());
        assertEquals(View.GONE, screen.orderInfoContainer.getVisibility());
        assertEquals(View.GONE, screen.orderItemsContainer.getVisibility());
    }

    /** A configuration without the scanner flag: the orders open, their search tab without its badge. */
    @Test
    public void theOrdersOpenWhenTheConfigurationHasNoScannerFlag() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        String flag = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        ScreenConfiguration.put("Shop", "isBelritraEnabled", null);
        try {
            more.findViewById(com.nornenix.flagship.android.R.id.uiTvOrders).performClick();
            OrderHistoryActivity history = MoreMenuFromHomeTest.open(more, OrderHistoryActivity.class);
            assertNull(history.bottomNavigation.getBadge(com.calberel.mobile.android.bootscommon.R.id.action_search));
        } finally {
            ScreenConfiguration.put("Shop", "isBelritraEnabled", flag);
        }
    }

    /**
     * The order history, as the More menu's orders row opens it after a sign-in through the sheet,
     * once its list has at least the given number of rows (orders and their headers).
     */
    static OrderHistoryActivity history(int rows) throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        more.findViewById(com.nornenix.flagship.android.R.id.uiTvOrders).performClick();
        OrderHistoryActivity history = MoreMenuFromHomeTest.open(more, OrderHistoryActivity.class);
        for (int i = 0; i < 300 && history.orderAdapter.getItemCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return history;
    }

    /** The order's details, as the history's details button opens them, once they have loaded. */
    static OrderDetailsActivity details(OrderHistoryActivity history, String orderId) throws Exception {
        for (int i = 0; i < history.orderAdapter.getItemCount(); i++) {
            if (orderId.equals(((OrderModel) history.orderAdapter.orders.get(i)).getOrderId())) {
                history.orderList.scrollToPosition(i);
                ReminderScreens.layOut(history.orderList);
                ((OrderViewHolder) history.orderList.findViewHolderForAdapterPosition(i)).detailsButton.performClick();
            }
        }
        OrderDetailsActivity screen = MoreMenuFromHomeTest.open(history, OrderDetailsActivity.class);
        for (int i = 0; i < 300 && screen.orderNumberValue.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }
}
