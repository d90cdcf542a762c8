package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.request;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.OrderDetails;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivityTest;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.checkout.adapters.AddressViewHolder;
import app.login2.LoginSheet;
import callback.BasketCallback;
import listener.ResultCallback;
import localbackend.LocalBackend;

/**
 * A guest's basket goes to checkout: the landing screen shows the order that the backend makes of
 * the basket (items plus standard delivery), and choosing next-day delivery on the delivery
 * options screen reprices the order. A guest who signs in at checkout checks the basket out signed in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class CheckoutLandingActivityTest {

    static final class Answers implements BasketCallback, ResultCallback {
        final List<Object> answers = new ArrayList<>();

        @Override public void onSuccess(Serializable response) { answers.add(response); }
        @Override public void onSuccess(BasketItemsResponse response) { answers.add(response); }
        @Override public void onError(int errorCode, String errorMessage) { answers.add(errorCode + ":" + errorMessage); }
    }

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @After
    public void tearDown() {
        LoginSheet.signOut();
    }

    @Test
    public void theLandingShowsTheBasketsOrderAndADeliveryChoiceRepricesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());

            // The guest's basket, as the product page fills it: 2 x 6.00.
            Answers page = new Answers();
            ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
            for (int i = 0; i < 500 && page.answers.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, page.answers.size());

            // As the basket's checkout button opens the landing screen.
            CheckoutLandingActivity landing = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    new Intent(app, CheckoutLandingActivity.class)).setup().get();
            for (int i = 0; i < 500 && landing.totalText.getText().length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("£15.50", landing.totalText.getText().toString());
            assertEquals("£3.50", landing.deliveryChargeText.getText().toString());
            assertEquals(1, landing.orderItemsAdapter.getItemCount());

            // The delivery option card opens the options; the shopper picks next-day delivery.
            landing.couponCard.performClick();
            Intent options = shadowOf(landing).getNextStartedActivity();
            assertNotNull(options);
            CheckoutDeliveryOptionActivity chooser = Robolectric.buildActivity(CheckoutDeliveryOptionActivity.class, options).setup().get();
            chooser.updateDeliveryOption(2, "Next day delivery");
            chooser.addDeliveryNoteButton.performClick();
            for (int i = 0; i < 500 && !chooser.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            OrderDetails order = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails();
            assertEquals("Next day delivery", order.getShippingDetails().getShippingMethod());
            assertEquals(5.99, order.getShippingDetails().getShippingAmount().getAmount(), 0.001);
            assertEquals(17.99, order.getGrandTotal().getAmount(), 0.001);
        } finally {
            backend.stop();
        }
    }

    /**
     * The shop no longer knows the guest's session (here: the backend restarted after the basket
     * was filled): the checkout's initialise answers 401, and the landing hands the guest back to
     * the basket with the renewed-session flag and closes.
     */
    @Test
    public void aSessionThatTheShopNoLongerKnowsTakesTheGuestBackToTheBasket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FirebaseApp, as the app's start leaves it: the initialise error is reported through it.
        FirebaseApp.initializeApp(app);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            Answers page = new Answers();
            ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
            waitFor(() -> !page.answers.isEmpty());
            backend.stop();
            backend = LocalBackend.start(URI.create(backend.baseUrl()).getPort());

            CheckoutLandingActivity landing = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    new Intent(app, CheckoutLandingActivity.class)).setup().get();
            waitFor(landing::isFinishing);
            Intent basket = shadowOf(landing).getNextStartedActivity();
            assertEquals(ShopBasketActivity.class.getName(), basket.getComponent().getClassName());
            assertTrue(basket.getBooleanExtra("checkout_flow_wcs_session_renewed", false));
        } finally {
            backend.stop();
        }
    }

    /**
     * On the guest checkout screen, with the performance consent given, an email that is not valid
     * shows its error untracked; a valid one goes on to checkout and is tracked as a guest checkout.
     */
    @Test
    public void aGuestCheckoutIsTrackedOnceItsEmailIsValid() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(app, "APP_CONSENT_PERFORMANCE_SELECTION", "true");
        GuestCheckoutLandingActivity guest = Robolectric.buildActivity(GuestCheckoutLandingActivity.class,
                new Intent(app, GuestCheckoutLandingActivity.class)).setup().get();
        String event = guest.getString(com.calberel.mobile.android.bootscommon.R.string.omnitureGuestCheckOutEvent);
        ShadowLog.clear();

        guest.emailEditText.setText("guest.example.com");
        guest.guestButton.performClick();
        assertEquals(0, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.startsWith(event + " ")).count());

        guest.emailEditText.setText("guest@example.com");
        guest.guestButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CheckoutLandingActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.startsWith(event + " ")).count());
    }

    /** A card's expiry typed with its year in four digits, some years ahead, is valid. */
    @Test
    public void aCardExpiryWithAFourDigitYearIsTakenAsValid() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutLandingActivity landing = ClickAndCollectStoreSearchTest.openLanding(backend).get();
            landing.expiryInput.setText("08/" + (Calendar.getInstance().get(Calendar.YEAR) + 3));
            landing.expiryInput.getOnFocusChangeListener().onFocusChange(landing.expiryInput, false);
            assertEquals(View.GONE, landing.addressPromptLabel.getVisibility());
        } finally {
            backend.stop();
        }
    }

    /**
     * The basket's checkout asks a guest to sign in; the shopper signs in on the login sheet and
     * continues to the basket, whose checkout then opens the landing with the basket's order; a
     * new delivery address, added from the saved addresses' last entry and saved on the order,
     * carries the account's email; the entry and the form's links read their words.
     */
    @Test
    public void aGuestWhoSignsInAtCheckoutChecksTheBasketOutSignedIn() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ActivityController<CheckoutLandingActivity> landingScreen = signInAtCheckout(backend);
            assertEquals("£15.50", landingScreen.get().totalText.getText().toString());
            SavedAddressActivity saved = openSavedAddresses(landingScreen.get(), landingScreen.get().addressContainer);
            AddressViewHolder addNew = (AddressViewHolder) CheckoutDeliveryAddressTest.row(saved.findViewById(R.id.rv_address_list), 2);
            // The add-new entry shows its own text, not a saved address's name and edit.
            assertTrue(addNew.getAddAddressText().isShown());
            assertFalse(addNew.getFullNameText().isShown());
            assertFalse(addNew.getEditAddressText().isShown());
            addNew.getAddAddressLayout().performClick();
            ActivityController<DeliveryToActivity> deliveryTo =
                    Robolectric.buildActivity(DeliveryToActivity.class, shadowOf(saved).getNextStartedActivity()).setup();
            CheckoutDeliveryAddressTest.saveFoundAddress(landingScreen, deliveryTo);
            // The found address's links read their words.
            assertEquals("Edit", deliveryTo.get().editAddressText.getText().toString());
            assertEquals("Choose a different address", deliveryTo.get().chooseDifferentAddressText.getText().toString());
            assertEquals(LoginSheet.EMAIL, CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails()
                    .getShippingContactDetails().getContact().getEmail().getEmail());
        } finally {
            backend.stop();
        }
    }

    /**
     * Signed in at checkout, the delivery address row lists the account's two saved addresses, and
     * the one confirmed is the order's delivery address, with its delivery options. With a billing
     * address on the order, the billing card's change lists them too; their edit and add-new
     * entries open the address form, and the one chosen and confirmed is the order's billing
     * address on the landing.
     */
    @Test
    public void aSignedInShopperChangesTheBillingAddressToASavedOne() throws Exception {
        // A new process holds no billing address.
        CheckoutLandingActivity.setBillingAddress(null);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ActivityController<CheckoutLandingActivity> landingScreen = signInAtCheckout(backend);
            CheckoutLandingActivity landing = landingScreen.get();
            SavedAddressActivity forDelivery = openSavedAddresses(landing, landing.addressContainer);
            RecyclerView addresses = forDelivery.findViewById(R.id.rv_address_list);
            assertEquals(3, addresses.getAdapter().getItemCount());
            ((AddressViewHolder) CheckoutDeliveryAddressTest.row(addresses, 1)).getSavedAddressLayout().performClick();
            forDelivery.btnConfirm.performClick();
            waitFor(forDelivery::isFinishing);
            landingScreen.newIntent(shadowOf(forDelivery).getNextStartedActivity());
            assertEquals("Sam Carter\n7, Corn Lane, Derby, DE1 2AB", landing.deliveryAddressText.getText().toString());
            assertEquals(View.VISIBLE, landing.couponCard.getVisibility());

            landing.billingSameAsDeliveryCheckBox.performClick();
            // The order's first billing address is typed on the form.
            BillingAddressTest.saveTypedAddress(landingScreen);

            SavedAddressActivity saved = openSavedAddresses(landing, landing.findViewById(R.id.checkout_landing_change_billing));
            RecyclerView list = saved.findViewById(R.id.rv_address_list);
            assertEquals(3, list.getAdapter().getItemCount());
            AddressViewHolder home = (AddressViewHolder) CheckoutDeliveryAddressTest.row(list, 0);
            AddressViewHolder work = (AddressViewHolder) CheckoutDeliveryAddressTest.row(list, 1);
            assertEquals("Sam Carter", home.getFullNameText().getText().toString());
            assertEquals("12 Willow Lane Northbridge Eastshire NB4 7QT", home.getFullAddressText().getText().toString());
            assertEquals("7 Corn Lane Derby Derbyshire DE1 2AB", work.getFullAddressText().getText().toString());

            // Edit opens the form on the saved address; the last entry opens it for a new one.
            home.getEditAddressText().performClick();
            Intent edit = shadowOf(saved).getNextStartedActivity();
            assertEquals(BillingAddressActivity.class.getName(), edit.getComponent().getClassName());
            assertTrue(edit.getBooleanExtra("isSavedAddress", false));
            ((AddressViewHolder) CheckoutDeliveryAddressTest.row(list, 2)).getAddAddressLayout().performClick();
            Intent add = shadowOf(saved).getNextStartedActivity();
            assertEquals(BillingAddressActivity.class.getName(), add.getComponent().getClassName());
            assertTrue(add.getBooleanExtra("add_address", false));

            work.getSavedAddressLayout().performClick();
            saved.btnConfirm.performClick();
            waitFor(saved::isFinishing);
            landingScreen.newIntent(shadowOf(saved).getNextStartedActivity());
            assertEquals("Sam Carter\n7, Corn Lane, Derby, DE1 2AB", landing.billingAddressDisplay.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /**
     * A guest's order with its delivery address, as the placement answers it confirmed ("M") and
     * without the points that it earned: the confirmation tells what the order could earn.
     */
    @Test
    public void aGuestsConfirmedOrderWithoutItsEarnedPointsShowsTheConfirmation() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            ActivityController<CheckoutLandingActivity> landingController = ClickAndCollectStoreSearchTest.openLanding(backend);
            CheckoutDeliveryAddressTest.saveFoundAddress(landingController);
            JsonObject placed = new Gson().toJsonTree(CheckoutLandingActivity.getCheckoutResponse()).getAsJsonObject();
            placed.getAsJsonObject("orderDetails").addProperty("orderStatus", "M");
            placed.add("contentFragment", new JsonObject());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                    .putExtra("KEY_PlaceOrderResponse", new Gson().fromJson(placed, CheckoutInitialiseResponse.class));

            OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
            assertEquals("You could earn 0 points on this order. Learn more", confirmation.getTelreZaInfoText().getText().toString());
        } finally {
            backend.stop();
        }
    }

    /**
     * A guest's basket (2 x 6.00), whose checkout asks for a sign-in: the shopper signs in on the
     * login sheet and continues to the basket, whose checkout then opens the landing with the
     * basket's order.
     */
    static ActivityController<CheckoutLandingActivity> signInAtCheckout(LocalBackend backend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        Answers page = new Answers();
        ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
        waitFor(() -> !page.answers.isEmpty());
        ActivityController<ShopBasketActivity> basketScreen = Robolectric.buildActivity(ShopBasketActivity.class,
                new Intent(app, ShopBasketActivity.class)).setup();
        ShopBasketActivity basket = basketScreen.get();
        waitFor(() -> basket.basketResponse != null);

        tapCheckout(basket);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                ShopBasketActivityTest.startedFrom(basket, LoginActivity.class)).setup().get();
        basketScreen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        login.loginFragment.loggedInLayout.findViewById(R.id.login_continue).performClick();
        assertTrue(login.isFinishing());
        basketScreen.restart().resume();

        tapCheckout(basket);
        ActivityController<CheckoutLandingActivity> landingScreen = Robolectric.buildActivity(CheckoutLandingActivity.class,
                ShopBasketActivityTest.startedFrom(basket, CheckoutLandingActivity.class)).setup();
        waitFor(() -> landingScreen.get().totalText.getText().length() > 0);
        return landingScreen;
    }

    /** The saved addresses list that the tap on the landing opens, once the addresses are read. */
    private static SavedAddressActivity openSavedAddresses(CheckoutLandingActivity landing, View tap) throws InterruptedException {
        tap.performClick();
        waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SavedAddressActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    /** The basket summary's checkout button, below the list. */
    private static void tapCheckout(ShopBasketActivity basket) throws InterruptedException {
        basket.basketItemsRecycler.scrollToPosition(basket.concatAdapter.getItemCount() - 1);
        waitFor(() -> basket.basketItemAdapter != null && basket.basketItemAdapter.attachedHolder != null);
        basket.basketItemAdapter.attachedHolder.checkoutNowText.performClick();
    }
}
