/*
 * Drives the order return screen against a local backend. Each test first opens order 6100004's
 * details through the order history helpers, clicks its return link and builds the screen from the
 * intent that click started. One test waits for the fetched rows and checks their text and where
 * the button leads. The other removes the active network before building the screen and checks the
 * connection alert. setUp points the screen configuration at the backend before any screen is
 * built, and tearDown signs out and stops the backend after every test.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.login2.LoginSheet;
import localbackend.LocalBackend;

/**
 * The returns page as the order details' return link opens it (a signed-in customer's order, from
 * the More menu's orders row): the screen asks the content service for the site's returns page and
 * shows its rows (headings, steps, the return button, the policy); the return button opens the
 * site's returns page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReturnActivityTest {

    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the configuration is written, because every key below
        // takes its base URL.
        backend = LocalBackend.start(0);
        // The shop domain is the backend's base URL, which is why the first test expects the
        // return button to open backend.baseUrl() + "help/returns".
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("OrderHistory", "Order_History_Page_Size", "10");
    }

    @After
    public void tearDown() {
        // returnLink goes through a signed-in customer's order history, so the session is ended
        // here and is not carried into the next test.
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void theOrderDetailsReturnLinkOpensTheSitesReturnsPage() throws Exception {
        Intent opened = returnLink();
        OrderReturnActivity screen = Robolectric.buildActivity(OrderReturnActivity.class, opened).setup().get();
        // The rows arrive asynchronously, so each round runs the main looper's pending tasks and
        // then sleeps 20 ms. The loop stops when the first row appears or after 300 rounds, about
        // six seconds; in the second case the assertions below fail.
        for (int i = 0; i < 300 && screen.headerLayout.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> shown = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        // Only TextView children are collected, and rows is filled in step with shown. For
        // example, index 5 is both the "Start a return" text and the view clicked below. Rows 3
        // and 4 are read but not checked.
        for (int i = 0; i < screen.headerLayout.getChildCount(); i++) {
            View row = screen.headerLayout.getChildAt(i);
            if (row instanceof TextView) {
                shown.add(((TextView) row).getText().toString());
                rows.add(row);
            }
        }
        assertEquals("6100004", screen.orderId);
        // Passing the whole list as the message prints every row's text if the heading check
        // fails.
        assertEquals(shown.toString(), "How to return an order", shown.get(0));
        assertTrue(shown.toString(), shown.get(1).contains("within 28 days of delivery"));
        assertEquals("1. Pack the items with their order number in the original packaging.", shown.get(2));
        assertEquals("Start a return", shown.get(5));
        assertEquals("Our returns policy", shown.get(6));

        // The button opens the site's returns page in a browser tab.
        rows.get(5).performClick();
        // getNextStartedActivity takes the oldest intent the activity has started and removes it
        // from the shadow's queue.
        Intent portal = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals(backend.baseUrl() + "help/returns", portal.getDataString());
    }

    @Test
    public void offlineTheReturnsPageShowsTheConnectionAlertAndItsCloseLoadsNothing() throws Exception {
        Intent opened = returnLink();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen finds the device offline while it is being created, so
        // setup() alone raises the alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OrderReturnActivity screen = Robolectric.buildActivity(OrderReturnActivity.class, opened).setup().get();
        // The alert is already showing once setup() returns, so the latest dialog is the
        // connection alert.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.common_ui_alert_InternetConnection), String.valueOf(shadowOf(alert).getMessage()));

        // Idling the looper after the close click runs any work the click posted. An empty header
        // layout afterwards shows that no rows were loaded.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertEquals(0, screen.headerLayout.getChildCount());
    }

    /** Order 6100004's details, as the order history opens them, and the intent of their return link. */
    private static Intent returnLink() throws Exception {
        // Reuses the order history helpers: history(1) is passed to details, which opens order
        // 6100004's details screen.
        OrderDetailsActivity orderDetails = OrderHistoryActivityTest.details(OrderHistoryActivityTest.history(1), "6100004");
        orderDetails.returnOnlineLink.performClick();
        Intent opened = shadowOf(orderDetails).getNextStartedActivity();
        // The target is checked here, so a change in where the link points fails this helper
        // rather than a later assertion.
        assertEquals(OrderReturnActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
