/*
 * Signs a customer in from the More menu and follows two rows that the signed-in menu shows. The
 * buy again row opens a product list, whose hits the test waits for from the LocalBackend, and
 * whose first grid row's Add puts the product in the basket. The games row opens a landing screen
 * that shows its no-game label and hides the play button. Each test builds the signed-in menu
 * through signedInMoreMenu. setUp points the basket and shop endpoints at a new backend and clears
 * LaunchIntentManager.isLoginLaunching; tearDown signs out before stopping the backend.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivityTest;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login2.LoginSheet;
import localbackend.LocalBackend;

/**
 * The More menu's rows of a signed-in customer: buy again lists the catalogue products of the
 * customer's orders, and a row's Add puts its product in the customer's basket; games opens the
 * game landing, which has no game to play.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInMoreMenuRowsTest {

    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        // The static flag carries over between tests in one process, so it is reset to let the
        // sign-in row's launch go ahead as in a new process.
        LaunchIntentManager.isLoginLaunching = false;
    }

    @After
    public void tearDown() {
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void buyAgainListsTheProductsOfTheCustomersOrders() throws Exception {
        NewMoreMenuActivity more = signedInMoreMenu();
        View row = more.findViewById(R.id.uiTvBuyAgain);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        ShopSearchListActivity list = MoreMenuFromHomeTest.open(more, ShopSearchListActivity.class);
        // The hits load asynchronously; waitFor runs the main looper until the fragment exists and
        // its currentHits is set, so the size check sees the loaded list.
        ProductReviewsTest.waitFor(() -> list.listFragment != null && list.listFragment.currentHits != null);
        // Order 6100003's two lines; the customer's other orders hold no catalogue product.
        assertEquals(2, list.listFragment.currentHits.size());
        assertEquals("Gentle Foaming Cleanser 150ml", list.listFragment.currentHits.get(0).getTitle());
        assertEquals("Sensitive Toothpaste 75ml", list.listFragment.currentHits.get(1).getTitle());
        // Besides its title, each hit carries the transaction time of the order it came from.
        assertEquals("2026-11-02T11:03:27.000Z", list.listFragment.currentHits.get(0).getTransactionDateTime());

        // Add on the cleanser's row puts it in the customer's basket; the row shows its quantity.
        ProductReviewsTest.waitFor(() -> ShopSearchListActivityTest.gridRow(list.listFragment.recyclerView) != null);
        // The grid row is the cleanser's, the first hit; the wait above makes sure the recycler
        // view has bound it, so it is not null here.
        ProductViewHolder2 cleanser = ShopSearchListActivityTest.gridRow(list.listFragment.recyclerView);
        assertEquals("Add to basket", cleanser.addToBasket.getText().toString());
        cleanser.addToBasket.performClick();
        // The row swaps its Add button for the quantity controls only once the add has gone
        // through, so the count is read after that layout shows.
        ProductReviewsTest.waitFor(() -> cleanser.quantityLayout.getVisibility() == View.VISIBLE);
        assertEquals("1", cleanser.countNumber.getText().toString());
        // The toast's custom view holds its message in the view with id text.
        assertEquals(list.getString(R.string.cart_added), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        // The basket holds the one product just added.
        assertEquals(1, ShopSearchListActivityTest.basketCount());
    }

    @Test
    public void theGamesRowOpensTheGameLanding() throws Exception {
        NewMoreMenuActivity more = signedInMoreMenu();
        View row = more.findViewById(R.id.uiTvGamification);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        GamificationLandingActivity landing = MoreMenuFromHomeTest.open(more, GamificationLandingActivity.class);
        // With no active game, the landing shows its label and hides the play button.
        assertEquals(View.VISIBLE, landing.noGameLabel.getVisibility());
        assertEquals(landing.getString(R.string.no_active_game_available), landing.noGameLabel.getText().toString());
        assertEquals(View.GONE, landing.playNowButton.getVisibility());
    }

    /** Signs in from the More menu's sign-in row, then opens the menu again from the home. */
    private static NewMoreMenuActivity signedInMoreMenu() throws InterruptedException {
        // The guest menu shows the sign-in row, which starts the login screen.
        NewMoreMenuActivity guest = MoreMenuFromHomeTest.moreMenu();
        guest.findViewById(R.id.login_btn).performClick();
        LoginActivity login = MoreMenuFromHomeTest.open(guest, LoginActivity.class);
        // Idling the main looper lets the login activity set up its loginFragment before logIn
        // uses it.
        shadowOf(Looper.getMainLooper()).idle();
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        // The menu is opened again after logIn, so it is built with the signed-in session and
        // shows the account rows.
        return MoreMenuFromHomeTest.moreMenu();
    }
}
