package com.nornenix.flagship.android.application.ui.nativebasket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowWebView;

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ActivityHistory;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.emptybasket.EmptyBasketActivity;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.GuestCheckoutLandingActivity;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.basket.adapter.OfferViewHolder2;
import app.basket.adapter.RecommendedProductViewHolder;
import app.basket.adapter.VariantViewHolder;
import app.basket3.BasketItemHolder;
import app.basket3.BasketLoadingHolder;
import app.basket3.BasketMessageHolder;
import app.basket3.BasketSummaryViewHolder;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.login3.LoginUtils;
import callback.BasketCallback;
import events.EventPayload;
import listener.ResultCallback;
import localbackend.LocalBackend;
import localbackend.Stock;

/**
 * A guest's basket opens from the shop header's cart icon and lists the product with its count
 * and total; the row's plus raises the quantity and its remove, which a swipe uncovers, empties
 * the basket, which hands on to the empty basket screen. The summary's checkout button hands a guest on, through the login's
 * checkout as guest, to the checkout landing, which shows the basket's order; its register opens
 * the card's sign-up page. The basket's
 * recommendation carousel shows catalogue products that the basket lacks and opens their page. A
 * row's size picker changes the line to another size of its product. A row's offers open the
 * line's offers, the one that its quantity meets applied. A VAT exempt row's link opens the
 * line's VAT relief form in the web shop, a pharmacy medicine's link its patient form. A row's
 * product tap opens the product's page. A basket whose only line ran out of stock opens the empty
 * basket with the backend's message; with other lines, it shows them under that message.
 * The summary's offer code refuses an unknown code and takes a seed code off the total; a quantity
 * typed into a row and sent with the keyboard's done changes the line.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ShopBasketActivityTest {

    static final class Answers implements BasketCallback, ResultCallback {
        final List<Object> answers = new ArrayList<>();

        @Override public void onSuccess(Serializable response) { answers.add(response); }
        @Override public void onSuccess(BasketItemsResponse response) { answers.add(response); }
        @Override public void onError(int errorCode, String errorMessage) { answers.add(errorCode + ":" + errorMessage); }
    }

    // What the app's start leaves for its screens: the application, FirebaseApp (the screen's error
    // reports), the performance tracker and the shipped configuration.
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // A new process has no login launch in its two-second window (an earlier test's window,
        // whose reset the looper drops between tests, would hold the checkout's sign-in back).
        LaunchIntentManager.isLoginLaunching = false;
    }

    /** A guest's basket holding the product, opened as the basket tab opens it, on the backend. */
    public static ShopBasketActivity basketWith(Application app, LocalBackend backend, String partNumber, int quantity) throws Exception {
        addAsGuest(app, backend, partNumber, quantity);
        return Robolectric.buildActivity(ShopBasketActivity.class, new Intent(app, ShopBasketActivity.class)).setup().get();
    }

    /** The product put in a guest's basket on the backend, as the product page adds it. */
    private static void addAsGuest(Application app, LocalBackend backend, String partNumber, int quantity) throws Exception {
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        Answers page = new Answers();
        ShopServiceManager.addToBasket(app, request(partNumber, quantity), page, null, false, page, false, false);
        waitFor(() -> !page.answers.isEmpty());
    }

    @Test
    public void theCartIconOpensTheGuestsBasketAndItsRowChangesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());

            // The guest's basket, as the product page fills it: 2 x 6.00.
            Answers page = new Answers();
            ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
            waitFor(() -> !page.answers.isEmpty());

            // The shop header's cart icon opens the basket.
            Intent search = new Intent(app, ShopSearchListActivity.class);
            search.putExtra("Name", "vitamin");
            ShopSearchListActivity shop = Robolectric.buildActivity(ShopSearchListActivity.class, search).setup().get();
            shop.cartBadgeMenu.performClick();
            Intent opened = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShopBasketActivity.class.getName(), opened.getComponent().getClassName());

            ShopBasketActivity basket = Robolectric.buildActivity(ShopBasketActivity.class, opened).setup().get();
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            assertEquals("2 items", basket.getTotalItemsText().getText().toString());
            assertEquals("Total: £12.00", basket.totalAmountText.getText().toString());
            BasketItemHolder row = row(basket);
            assertTrue(row.productTitle.getText().toString().startsWith("Gentle Foaming Cleanser 150ml"));
            assertEquals("£12.00", row.productPrice.getText().toString());

            // The row's plus: one more of the product.
            row.plusContainer.performClick();
            waitFor(() -> basket.getTotalItemsText().getText().toString().equals("3 items"));
            assertEquals("Total: £18.00", basket.totalAmountText.getText().toString());

            // The row swiped to the left uncovers its remove, whose tap empties the basket, and the
            // empty basket screen takes over.
            BasketItemHolder swiped = row(basket);
            View tile = swiped.itemView;
            float middle = tile.getTop() + tile.getHeight() / 2f;
            touch(basket.basketItemsRecycler, tile.getWidth() * 0.9f, middle, tile.getWidth() * 0.1f, middle);
            assertEquals(SwipeLayout.Status.Open, swiped.swipeLayout.getOpenStatus());
            int[] list = new int[2];
            int[] remove = new int[2];
            basket.basketItemsRecycler.getLocationInWindow(list);
            swiped.deleteItemLayout.getLocationInWindow(remove);
            float x = remove[0] - list[0] + swiped.deleteItemLayout.getWidth() / 2f;
            float y = remove[1] - list[1] + swiped.deleteItemLayout.getHeight() / 2f;
            touch(basket.basketItemsRecycler, x, y, x, y);
            waitFor(basket::isFinishing);
            List<String> started = new ArrayList<>();
            for (Intent next = shadowOf(basket).getNextStartedActivity(); next != null; next = shadowOf(basket).getNextStartedActivity()) {
                started.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
            }
            assertTrue(started.toString(), started.contains(EmptyBasketActivity.class.getName()));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theCheckoutButtonHandsAGuestOnToTheCheckoutOfTheBasketsOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutLandingActivity.checkoutResponse = null;
            ShopBasketActivity basket = basketWith(app, backend, "10002", 2);
            waitFor(() -> basket.basketResponse != null);

            // The summary's checkout button, below the list: the checkout check passes and a guest is
            // asked to sign in for checkout, where they choose to check out as a guest with their email.
            basket.basketItemsRecycler.scrollToPosition(basket.concatAdapter.getItemCount() - 1);
            waitFor(() -> basket.basketItemAdapter != null && basket.basketItemAdapter.attachedHolder != null);
            basket.basketItemAdapter.attachedHolder.checkoutNowText.performClick();
            Intent signIn = startedFrom(basket, LoginActivity.class);
            assertTrue(signIn.getBooleanExtra(LoginUtils.loginIsFromCheckoutFlowKey, false));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            login.loginFragment.checkoutAsGuestText.performClick();
            GuestCheckoutLandingActivity guest = Robolectric.buildActivity(GuestCheckoutLandingActivity.class,
                    startedFrom(login, GuestCheckoutLandingActivity.class)).setup().get();
            guest.emailEditText.setText("guest@example.com");
            guest.guestButton.performClick();

            // The checkout landing shows the basket's order: 2 x 6.00 and standard delivery.
            CheckoutLandingActivity landing = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    startedFrom(guest, CheckoutLandingActivity.class)).setup().get();
            waitFor(() -> landing.totalText.getText().length() > 0);
            assertEquals("£15.50", landing.totalText.getText().toString());
            assertEquals(1, landing.orderItemsAdapter.getItemCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theSummarysRegisterOpensTheAdvantageCardSignUpPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 1);
            waitFor(() -> basket.basketResponse != null);

            // The summary, below the list, offers a guest the card's sign-up.
            basket.basketItemsRecycler.scrollToPosition(basket.concatAdapter.getItemCount() - 1);
            waitFor(() -> basket.basketItemAdapter != null && basket.basketItemAdapter.attachedHolder != null);
            TextView register = basket.basketItemAdapter.attachedHolder.registerButton;
            assertTrue(register.isShown());
            register.performClick();

            // The app's web screen, without the bottom navigation, on the configured sign-up page.
            Intent opened = startedFrom(basket, CommonNativeWebActivity.class);
            assertEquals("http://127.0.0.1:8089/advantage-card/register", opened.getStringExtra("COOKIE_DOMAIN"));
            assertTrue(opened.getBooleanExtra("IS_FROM_REGISTRATION", false));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theCarouselRecommendsACatalogueProductThatTheBasketLacksAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 1);
            waitFor(() -> basket.carouselAdapter != null && basket.carouselAdapter.response != null);

            // The carousel, below the basket's rows: the cleanser's closest match first, the cleanser not among them.
            int position = 0;
            for (RecyclerView.Adapter<?> adapter : basket.concatAdapter.getAdapters()) {
                if (adapter == basket.carouselAdapter) break;
                position += adapter.getItemCount();
            }
            basket.basketItemsRecycler.scrollToPosition(position);
            RecommendedProductViewHolder[] card = new RecommendedProductViewHolder[1];
            waitFor(() -> (card[0] = firstCard(basket)) != null);
            assertEquals("Daily Moisture Cream 50ml", card[0].productTitle.getText().toString());
            assertEquals("\u00a38.50", card[0].currentPrice.getText().toString());
            for (BasketRecommendedProducts product : basket.recommendResponse.getRecommendations().getRecommendedProducts()) {
                assertTrue(!"10002".equals(product.getId()));
            }

            // Its "view product" opens the product page, where it can be added.
            card[0].viewProductButton.performClick();
            Intent pdp = startedFrom(basket, ProductDetailsPageActivity.class);
            assertEquals("10001", pdp.getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aBasketReloadedWithoutRecommendationsShowsItsSectionsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        ScreenConfiguration.put("Basket", "isBasketRecommendationEnabled", "false");
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 1);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            BasketItemsResponse first = basket.basketResponse;
            int shown = basket.concatAdapter.getItemCount();

            // A favourite's change reloads the basket, which shows the same sections again, once.
            EventPayload favourite = new EventPayload();
            favourite.activityType = 80050;
            basket.onEvent(new IEvent(favourite, 0));
            waitFor(() -> basket.basketResponse != first);
            assertEquals(shown, basket.concatAdapter.getItemCount());
        } finally {
            ScreenConfiguration.put("Basket", "isBasketRecommendationEnabled", "true");
            backend.stop();
        }
    }

    @Test
    public void aRowsSizePickerChangesTheLineToTheChosenSizeKeepingItsQuantity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10005", 2);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            assertEquals("75ml", row(basket).variantSpinner.getText().toString());
            assertEquals("Total: \u00a36.00", basket.totalAmountText.getText().toString());

            // The row's size opens the picker; the other size, 125ml, is chosen.
            row(basket).chooseVariantContainer.performClick();
            RecyclerView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
            VariantViewHolder[] size = new VariantViewHolder[1];
            waitFor(() -> {
                for (int i = 0; i < sizes.getChildCount(); i++) {
                    VariantViewHolder holder = (VariantViewHolder) sizes.getChildViewHolder(sizes.getChildAt(i));
                    size[0] = "125ml".contentEquals(holder.contentText.getText()) ? holder : size[0];
                }
                return size[0] != null;
            });
            size[0].constraintLayout.performClick();

            // The line is the 125ml tube, two of them.
            waitFor(() -> row(basket).productTitle.getText().toString().startsWith("Sensitive Toothpaste 125ml"));
            assertEquals("125ml", row(basket).variantSpinner.getText().toString());
            assertEquals("2 items", basket.getTotalItemsText().getText().toString());
            assertEquals("Total: \u00a39.00", basket.totalAmountText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsOffersOpenTheLinesOffersWithTheOneItMeetsApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Two of the cream (8.50 each): its "Buy 2, save 10%" is met, "Buy 3, save 20%" is not.
            ShopBasketActivity basket = basketWith(app, backend, "10001", 2);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            assertEquals("Total: \u00a315.30", basket.totalAmountText.getText().toString());
            assertEquals("1 of 1 offers applied", row(basket).yourOffersText.getText().toString());

            row(basket).yourOffersContainer.performClick();
            YourOffersActivity offers = Robolectric.buildActivity(YourOffersActivity.class,
                    startedFrom(basket, YourOffersActivity.class)).setup().get();
            waitFor(() -> offers.offersRecyclerView.getChildCount() == 2);
            OfferViewHolder2 first = (OfferViewHolder2) offers.offersRecyclerView.getChildViewHolder(offers.offersRecyclerView.getChildAt(0));
            OfferViewHolder2 second = (OfferViewHolder2) offers.offersRecyclerView.getChildViewHolder(offers.offersRecyclerView.getChildAt(1));
            assertEquals("Buy 2, save 10%", first.titleView.getText().toString());
            assertEquals("Applied", first.appliedView.getText().toString());
            assertEquals("Buy 3, save 20%", second.titleView.getText().toString());
            assertEquals("Not applied", second.appliedView.getText().toString());
            assertEquals("\u00a315.30", offers.productPriceView.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aVatExemptRowsLinkOpensItsVatReliefFormInTheWebShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The app's record of its open screens, which the web shop reads on resume.
            app.registerActivityLifecycleCallbacks(new ActivityHistory());
            // The after sun gel is eligible for VAT relief.
            ShopBasketActivity basket = basketWith(app, backend, "10007", 1);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            String form = backend.baseUrl() + "vat-relief/form?partNumber=10007";
            assertEquals("This item is VAT exempt", row(basket).vatExemptText.getText().toString());

            row(basket).externalLinkContainer.performClick();
            Intent opened = startedFrom(basket, ShopWebActivity.class);
            assertEquals(form, opened.getStringExtra("WEB_URL"));
            assertTrue(opened.getBooleanExtra("COOKIE_SET", false));
            ShopWebActivity web = Robolectric.buildActivity(ShopWebActivity.class, opened).setup().get();
            ShadowWebView page = shadowOf(web.webFragment.webView);
            waitFor(() -> page.getLastLoadedUrl() != null);
            assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(form));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPharmacyMedicinesRowsLinkOpensItsPatientFormInTheWebShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The pain relief tablets are a pharmacy medicine.
            ShopBasketActivity basket = basketWith(app, backend, "10009", 1);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);
            assertEquals(View.VISIBLE, row(basket).pmedContainer.getVisibility());
            assertEquals("Pharmacy medicine: a pharmacist checks this order before it is sent",
                    row(basket).otherDetailsCta.getText().toString());

            row(basket).pmedContainer.performClick();
            Intent opened = startedFrom(basket, ShopWebActivity.class);
            assertEquals(backend.baseUrl() + "pharmacy/patient-form?partNumber=10009", opened.getStringExtra("WEB_URL"));
            assertTrue(opened.getBooleanExtra("COOKIE_SET", false));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsProductTapOpensTheProductsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 1);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);

            // The row's title opens the product's page in the basket's place.
            row(basket).productTitle.performClick();
            Intent opened = startedFrom(basket, ProductDetailsPageActivity.class);
            assertEquals("10002", opened.getStringExtra("partNumber"));
            assertEquals("10002", opened.getStringExtra("catentryId"));
            assertTrue(basket.isFinishing());
            ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, opened).setup().get();
            waitFor(() -> page.titleText.getText().length() > 0);
            assertEquals("Gentle Foaming Cleanser 150ml 10002", page.titleText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aBasketWhoseOnlyLineRanOutOfStockOpensTheEmptyBasketSayingSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The cleanser sells out while it sits in the guest's basket.
            addAsGuest(app, backend, "10002", 1);
            Stock.set("10002", false);
            ShopBasketActivity basket = Robolectric.buildActivity(ShopBasketActivity.class, new Intent(app, ShopBasketActivity.class)).setup().get();

            // The basket comes back without it, so the empty basket takes over and shows why.
            EmptyBasketActivity empty = Robolectric.buildActivity(EmptyBasketActivity.class,
                    startedFrom(basket, EmptyBasketActivity.class)).setup().get();
            assertTrue(basket.isFinishing());
            assertEquals(View.VISIBLE, empty.messageErrorLayout.getVisibility());
            assertEquals("Gentle Foaming Cleanser 150ml is out of stock and has been removed from your basket",
                    ((TextView) empty.messageErrorLayout.findViewById(R.id.message_info)).getText().toString());
        } finally {
            Stock.set("10002", true);
            backend.stop();
        }
    }

    @Test
    public void aLineThatRanOutOfStockLeavesTheOtherLinesUnderTheBackendsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The cleanser sells out while it sits in the guest's basket beside the cream.
            addAsGuest(app, backend, "10002", 1);
            addAsGuest(app, backend, "10001", 1);
            Stock.set("10002", false);
            ShopBasketActivity basket = Robolectric.buildActivity(ShopBasketActivity.class, new Intent(app, ShopBasketActivity.class)).setup().get();
            waitFor(() -> basket.basketResponse != null && row(basket) != null);

            // The basket keeps the cream, and the message above its rows says why the cleanser went.
            assertEquals("1 item", basket.getTotalItemsText().getText().toString());
            assertTrue(row(basket).productTitle.getText().toString().startsWith("Daily Moisture Cream 50ml"));
            BasketMessageHolder message = (BasketMessageHolder) basket.basketItemsRecycler.findViewHolderForAdapterPosition(0);
            assertEquals("Gentle Foaming Cleanser 150ml is out of stock and has been removed from your basket",
                    message.messageText.getText().toString());
            assertEquals(View.GONE, message.titleText.getVisibility());
        } finally {
            Stock.set("10002", true);
            backend.stop();
        }
    }

    @Test
    public void theSummarysOfferCodeRefusesAnUnknownCodeAndTakesASeedCodeOffTheTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 2);
            waitFor(() -> basket.basketResponse != null);
            basket.basketItemsRecycler.scrollToPosition(basket.concatAdapter.getItemCount() - 1);
            waitFor(() -> basket.basketItemAdapter != null && basket.basketItemAdapter.attachedHolder != null);
            BasketSummaryViewHolder summary = basket.basketItemAdapter.attachedHolder;

            // A code that the shop does not give out: the backend's message, the total as it was.
            summary.offerCodeEditText.setText("NOCODE");
            summary.applyOfferCodeButton.performClick();
            waitFor(() -> summary.offerCodeMessageText.getText().toString().contains("NOCODE"));
            assertEquals("The offer code \"NOCODE\" is invalid, please check and try again. Offer codes will be case sensitive",
                    summary.offerCodeMessageText.getText().toString());
            assertEquals("Total: \u00a312.00", basket.totalAmountText.getText().toString());

            // A seed code, 10% off the order: the basket is repriced and shows the code applied.
            summary.offerCodeEditText.setText("SAVE10");
            summary.applyOfferCodeButton.performClick();
            waitFor(() -> basket.totalAmountText.getText().toString().equals("Total: \u00a310.80"));
            BasketSummaryViewHolder applied = basket.basketItemAdapter.attachedHolder;
            assertEquals("SAVE10", applied.offerCodeEditText.getText().toString());
            assertEquals("Remove", applied.applyOfferCodeButton.getText().toString());
            assertEquals("Offer code applied", applied.offerCodeMessageText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aQuantityTypedIntoARowAndSentWithDoneChangesTheLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 2);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);

            row(basket).itemValueEdit.setText("4");
            row(basket).itemValueEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitFor(() -> basket.getTotalItemsText().getText().toString().equals("4 items"));
            assertEquals("Total: \u00a324.00", basket.totalAmountText.getText().toString());

            // A typed 0 keeps one on the line.
            row(basket).itemValueEdit.setText("0");
            row(basket).itemValueEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitFor(() -> basket.getTotalItemsText().getText().toString().equals("1 item"));
            assertEquals("1", row(basket).itemValueEdit.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aQuantityTooLargeToReadPutsBackTheLinesQuantity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopBasketActivity basket = basketWith(app, backend, "10002", 2);
            waitFor(() -> basket.basketResponse != null && row(basket) != null);

            row(basket).itemValueEdit.setText("99999999999");
            row(basket).itemValueEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals("2", row(basket).itemValueEdit.getText().toString());
            assertEquals("2 items", basket.getTotalItemsText().getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** A finger put down on the list, moved in ten steps and lifted (in place: a tap). */
    private static void touch(RecyclerView list, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The carousel's first card, once the carousel row and its cards are laid out. */
    private static RecommendedProductViewHolder firstCard(ShopBasketActivity basket) {
        RecyclerView list = basket.basketItemsRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof BasketLoadingHolder && ((BasketLoadingHolder) holder).recyclerView.getChildCount() > 0) {
                RecyclerView cards = ((BasketLoadingHolder) holder).recyclerView;
                return (RecommendedProductViewHolder) cards.getChildViewHolder(cards.getChildAt(0));
            }
        }
        return null;
    }

    /** The basket row that the list shows first. */
    public static BasketItemHolder row(ShopBasketActivity basket) {
        RecyclerView list = basket.basketItemsRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof BasketItemHolder) {
                return (BasketItemHolder) holder;
            }
        }
        return null;
    }

    /** The intent of the screen that the activity starts (once it has), among those it starts. */
    public static Intent startedFrom(android.app.Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null; next = shadowOf(activity).getNextStartedActivity()) {
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static BasketRequest request(String partNumber, int quantity) {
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
}
