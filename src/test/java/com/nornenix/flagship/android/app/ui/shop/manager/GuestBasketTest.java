/*
 * Drives the shop's basket calls against a local in-process backend and checks that a guest's two
 * adds, the lightweight item count and the basket detail list all report the same basket. setUp
 * prepares the configuration and the sign-in and tracker globals that the request paths read. The
 * test then points the configuration keys at the backend and makes four calls in sequence. After
 * each call, await pumps the main looper until the callback has recorded its reply. Answers keeps
 * successes and errors in one list, so await can take the newest reply by index.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.gigya.android.sdk.Gigya;
import com.lorvofen.analytics.Tracker;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.basket4.BasketRequests;
import callback.BasketCallback;
import listener.ResultCallback;
import localbackend.LocalBackend;

/**
 * A guest adds products to the basket as the product page does: the first add opens the shop
 * session (guest identity) and is replayed in it; a later add, the item count and the basket
 * screen's list all read the same basket.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class GuestBasketTest {

    /** What a basket callback was answered. */
    public static final class Answers implements BasketCallback, ResultCallback {
        /**
         * Replies in arrival order: a success is stored as its response object and an error as a
         * "code:message" string, so an error reaches the test's cast as a String and fails there.
         */
        final List<Object> answers = new ArrayList<>();

        @Override public void onSuccess(Serializable response) { answers.add(response); }
        /**
         * Each success overload comes from one of the two callback interfaces, and both add to the
         * same list, so one Answers object can serve as either callback.
         */
        @Override public void onSuccess(BasketItemsResponse response) { answers.add(response); }
        /**
         * For example, code 500 with message "x" is stored as "500:x".
         */
        @Override public void onError(int errorCode, String errorMessage) { answers.add(errorCode + ":" + errorMessage); }
    }

    @Before
    public void setUp() {
        // Each test starts from the configuration that setUp provides, and the test then overrides
        // single keys with put.
        ScreenConfiguration.setUp();
        // What BootsApp's start sets up for the shop's calls: the sign-in SDK's application and the
        // request timing tracker.
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        app.navigation2.AppUtils.analyticsTracker = Tracker.getInstance();
    }

    @Test
    public void aGuestsAddsLandInOneBasketThatTheCountAndTheBasketScreenShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        // The backend is stopped in finally, so a failed assertion does not leave it running into
        // the next test.
        try {
            // Both base URLs are the backend's, so every call the test makes is served locally;
            // the path keys name the endpoints those calls use.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Guest_Identity", "basket/guest-identity");
            ScreenConfiguration.put("Shop", "Add_to_Bag", "basket/add");
            ScreenConfiguration.put("Shop", "Basket_Count", "basket/count");
            ScreenConfiguration.put("Shop", "storeId", "10151");
            ScreenConfiguration.put("Shop", "isHoldingBypass", "false");
            ScreenConfiguration.put("Basket", "nativeBasket", "basket/details");

            Answers page = new Answers();
            // The same Answers object is passed as both callbacks, so the reply lands in
            // page.answers whichever one the call uses.
            ShopServiceManager.addToBasket(app, request("10002", 1), page, null, false, page, false, false);
            BasketNotificationDetails first = ((BasketResponse) await(page)).getBasketDetails();
            // The first add requests one of "10002", so the basket's total count is 1.
            assertEquals(1, first.getTotalItemCount());
            assertEquals("10002", first.getOrderItems().get(0).getPartNumber());

            ShopServiceManager.addToBasket(app, request("10003.P", 2), page, null, false, page, false, false);
            BasketNotificationDetails second = ((BasketResponse) await(page)).getBasketDetails();
            // The count is 1 from the first add plus 2 from this one, which makes 3, on two lines;
            // the line requested as "10003.P" comes back at index 1 as part number "10003".
            assertEquals(3, second.getTotalItemCount());
            assertEquals(2, second.getOrderItems().size());
            assertEquals("10003", second.getOrderItems().get(1).getPartNumber());
            assertEquals(2, second.getOrderItems().get(1).getQuantity());

            Answers badge = new Answers();
            ShopServiceManager.fetchBasketCount(app, badge, badge, LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
            // The count call answers with its own lighter response type, and its item count
            // matches the total after the second add.
            assertEquals(3, ((LiteWeightBasketResponse) await(badge)).getItemCount());

            Answers basket = new Answers();
            BasketRequests.checkout(app, basket, basket, false, false, false, false);
            BasketItemsResponse listed = (BasketItemsResponse) await(basket);
            assertEquals(3, listed.getBasketDetails().getTotalItemCount());
            // In the detail list "10003" is at index 0, not at index 1 as in the add reply, and
            // its subtotal of 8.50 covers a quantity of 2 (4.25 each); the 0.001 tolerance allows
            // for double rounding.
            assertEquals("10003", listed.getBasketDetails().getOrderItems().get(0).getPartNumber());
            assertEquals(8.50, listed.getBasketDetails().getOrderItems().get(0).getSubTotal().getAmount(), 0.001);
        } finally {
            backend.stop();
        }
    }

    /**
     * Builds a one-line request with inventory calculation on; both adds use it with their own
     * part number and quantity.
     */
    static BasketRequest request(String partNumber, int quantity) {
        BasketRequest request = new BasketRequest();
        request.setCalculateInventory(Boolean.TRUE);
        OriginalOrderItem item = new OriginalOrderItem();
        item.setPartNumber(partNumber);
        item.setQuantity(quantity);
        ArrayList<OriginalOrderItem> items = new ArrayList<>();
        items.add(item);
        request.setOrderItem(items);
        return request;
    }

    /** The next answer, once the request's reply has reached the main looper. */
    public static Object await(Answers callback) throws InterruptedException {
        // The size on entry marks where the new reply will go, so older replies already in the
        // list never satisfy the wait.
        int seen = callback.answers.size();
        // The loop runs at most 500 rounds of idling the main looper and sleeping 20 ms, about ten
        // seconds. Idling runs the callbacks that the request's reply posts to the main thread.
        for (int i = 0; i < 500 && callback.answers.size() == seen; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one new reply is required, and a second one also fails; the message prints every
        // reply for diagnosis.
        assertEquals("one answer: " + callback.answers, seen + 1, callback.answers.size());
        Object answer = callback.answers.get(seen);
        assertNotNull(answer);
        return answer;
    }
}
