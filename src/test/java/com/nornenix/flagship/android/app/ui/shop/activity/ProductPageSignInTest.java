package com.nornenix.flagship.android.app.ui.shop.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import app.login2.LoginDialogFragment;
import app.login2.LoginSheet;
import localbackend.LocalBackend;

/**
 * The product page's steps that need a signed-in shopper: a guest's heart opens the sign-in, and
 * once signed in the page loads the shopper's favourites and favourites the product, whose heart
 * then takes it off again; a guest's add of a pharmacy medicine opens the sign-in, and once signed
 * in the add goes into the shopper's basket.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductPageSignInTest {

    private LocalBackend backend;
    private ActivityController<ProductDetailsPageActivity> pageController;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
        LoginSheet.leaveEarlierTestsScreens(ProductDetailsPageActivity.class);
        startWorkManager();
    }

    @After
    public void tearDown() {
        // The page leaves the event bus, which outlives the test.
        pageController.pause().stop().destroy();
        LoginSheet.signOut();
        WorkManagerImpl.setDelegate(null);
        backend.stop();
    }

    /** The app's WorkManager, as the app's start gives it: a sign-in enqueues the bottom navigation's worker. */
    static void startWorkManager() {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager runs work only in the app's main process, which the sandbox leaves unnamed.
        app.getApplicationInfo().processName = app.getPackageName();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
    }

    @Test
    public void aGuestsHeartSignsInAndFavouritesTheProductWhoseHeartThenTakesItOff() throws Exception {
        ProductDetailsPageActivity page = openPage("10002");
        page.favouriteImage.performClick();
        LoginDialogFragment sheet = signIn(page);
        assertTrue(sheet.isLoginRequired);

        waitFor(() -> page.isFavourite && page.favouriteImage.isEnabled());
        assertEquals("10002", favourites().getItems().get(0).getProductID());

        page.favouriteImage.performClick();
        waitFor(() -> !page.isFavourite && page.favouriteImage.isEnabled());
        assertTrue(favourites().getItems().isEmpty());
    }

    @Test
    public void aGuestsAddOfAPharmacyMedicineSignsInAndPutsItInTheBasket() throws Exception {
        ProductDetailsPageActivity page = openPage("10009");
        assertTrue(page.isPmedProduct);
        page.quantityEditText.setText("2");
        page.addToBasketButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        LoginDialogFragment sheet = signIn(page);
        assertTrue(sheet.isEmailFlow);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("2", page.cartBadgeMenu.getCount().toString());
    }

    /** The login sheet that the screen opened: the made-up account signs in and its panel's continue is tapped. */
    static LoginDialogFragment signIn(Activity page) throws InterruptedException {
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment sheet = login.loginFragment;
        assertFalse(sheet.loggedInLayout.isShown());
        LoginSheet.logIn(sheet, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        sheet.rootView.findViewById(R.id.login_continue).performClick();
        assertTrue(login.isFinishing());
        return sheet;
    }

    /** The signed-in shopper's favourites, as the service lists them. */
    static GetFavouriteResponse favourites() throws InterruptedException {
        GuestBasketTest.Answers answers = new GuestBasketTest.Answers();
        ShopServiceManager.fetchFavourites(RuntimeEnvironment.getApplication(), answers);
        return (GetFavouriteResponse) GuestBasketTest.await(answers);
    }

    /** The page as an order's line opens it (ShopUtils.openProductDetailsPage, by part number), once it shows the product. */
    private ProductDetailsPageActivity openPage(String partNumber) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShopUtils.openProductDetailsPage(null, caller, partNumber, false, false, false);
        pageController = Robolectric.buildActivity(ProductDetailsPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ProductDetailsPageActivity shown = pageController.get();
        waitFor(() -> shown.titleText.getText().length() > 0);
        return shown;
    }
}
