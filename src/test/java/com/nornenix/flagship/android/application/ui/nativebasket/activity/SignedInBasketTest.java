package com.nornenix.flagship.android.application.ui.nativebasket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.ui.nativebasket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.basket3.BasketItemHolder;
import app.basket3.BasketSummaryViewHolder;
import app.login2.LoginDialogFragment;
import app.login2.LoginSheet;
import app.login3.LoginUtils;
import localbackend.LocalBackend;
import prefs.livedata.BasketClickPreferences;

/**
 * The basket of a shopper who signs in from it: from the summary's sign-in the basket syncs and
 * shows the signed-in basket, which holds the guest's lines; from a row's heart the product goes
 * into the customer's favourites once signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInBasketTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    Application app;
    LocalBackend backend;

    /** A new process: BootsApp registers its basket tap listener and observer afresh. */
    @BeforeClass
    public static void newProcess() {
        BasketClickPreferences.basketClickPrefs = null;
        BasketClickPreferences.basketClickLiveData = null;
    }

    @Before
    public void setUp() throws Exception {
        app = ReminderScreens.startApp();
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        LaunchIntentManager.isLoginLaunching = false;
    }

    @After
    public void tearDown() {
        newProcess();
        LoginSheet.signOut();
        ShopServiceManager.guestIdentityRetryCount = 0;
        backend.stop();
    }

    @Test
    public void aGuestWhoSignsInFromTheBasketGetsTheSignedInBasketHoldingTheGuestsLines() throws Exception {
        ShopBasketActivity basket = ShopBasketActivityTest.basketWith(app, backend, "10002", 2);
        waitFor(() -> basket.basketResponse != null);
        long guestOrder = basket.basketResponse.getBasketDetails().getOrderID();
        summary(basket).signInButton.performClick();
        LoginActivity login = open(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra(LoginUtils.loginFromBasketTelreZaFlowKey, false));
        signInAndContinue(login);

        // Told of the sign-in, the basket syncs and loads the customer's basket, which holds the
        // guest's lines; its summary offers a shopper without a card to link one.
        waitFor(() -> basket.basketResponse.getBasketDetails().getOrderID() != guestOrder);
        assertEquals(1, basket.basketResponse.getBasketDetails().getOrderItems().size());
        assertEquals("2 items", basket.getTotalItemsText().getText().toString());
        assertEquals(basket.getString(R.string.link_card), summary(basket).signInButton.getText().toString());
        // The guest's basket, without a card, showed the card's error; the customer's, with one, does not.
        assertEquals(View.GONE, summary(basket).advantageErrorLayout.getVisibility());
    }

    @Test
    public void aGuestsHeartOnABasketRowAsksToSignInAndThenFavouritesTheProduct() throws Exception {
        ShopBasketActivity basket = ShopBasketActivityTest.basketWith(app, backend, "10002", 1);
        waitFor(() -> basket.basketResponse != null && ShopBasketActivityTest.row(basket) != null);
        long guestOrder = basket.basketResponse.getBasketDetails().getOrderID();
        ShopBasketActivityTest.row(basket).favContainers.performClick();
        LoginActivity login = open(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra(LoginUtils.loginFromBasketFavouriteFlowKey, false));
        signInAndContinue(login);

        // Told of the sign-in, the basket loads the customer's basket and replays the heart: the
        // customer's favourites hold the product.
        waitFor(() -> basket.basketResponse.getBasketDetails().getOrderID() != guestOrder);
        assertEquals(1, basket.basketResponse.getBasketDetails().getOrderItems().size());
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShopServiceManager.wishlistCallback == null);
        Intent list = new Intent(app, ShopSearchListActivity.class);
        list.putExtra("Name", "Favourites");
        list.putExtra("isNativeFav", true);
        ShopSearchListActivity favourites = Robolectric.buildActivity(ShopSearchListActivity.class, list).setup().get();
        waitFor(() -> favourites.listFragment != null && favourites.listFragment.currentHits != null);
        assertEquals(1, favourites.listFragment.currentHits.size());
        assertEquals("Gentle Foaming Cleanser 150ml", favourites.listFragment.currentHits.get(0).getTitle());

        // Signed in, the row's heart favourites the product at once.
        BasketItemHolder row = ShopBasketActivityTest.row(basket);
        row.favContainers.performClick();
        waitFor(() -> basket.getString(R.string.basket_favourited).equals(row.favouriteText.getText().toString()));
    }

    /** The basket's summary, below the list. */
    private static BasketSummaryViewHolder summary(ShopBasketActivity basket) throws Exception {
        basket.basketItemsRecycler.scrollToPosition(basket.concatAdapter.getItemCount() - 1);
        waitFor(() -> basket.basketItemAdapter != null && basket.basketItemAdapter.attachedHolder != null);
        return basket.basketItemAdapter.attachedHolder;
    }

    /** Types the made-up account into the sheet, waits for the sign-in and taps its continue. */
    private static void signInAndContinue(LoginActivity login) throws Exception {
        LoginDialogFragment sheet = login.loginFragment;
        LoginSheet.logIn(sheet, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        assertEquals(View.VISIBLE, sheet.loggedInLayout.getVisibility());
        sheet.rootView.findViewById(com.nornenix.flagship.android.R.id.login_continue).performClick();
        assertTrue(login.isFinishing());
    }

    /** The screen of the given class once it is started (by any screen or the app), opened with its intent. */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
