/*
 * Each test starts a local backend, points the favourites, search and shop-domain configuration at
 * it, and follows one path through a signed-in More menu obtained from MoreMenuFromHomeTest.
 * Screens the menu starts are opened with MoreMenuFromHomeTest.open, and posted work runs by
 * idling the main looper. Replies in the deactivation flow arrive off the main thread, so that
 * test polls for the next started activity. tearDown signs out and stops the backend, so each test
 * begins signed out.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.offers.activity.AddTelreZaActivity;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccount;
import com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccountSuccessActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.login2.LoginDialogFragment;
import app.login2.LoginSheet;
import app.login3.LoginUtils;
import localbackend.LocalBackend;

/**
 * The More menu's account section, as a shopper signed in through the sheet (without a card) sees
 * it: its favourites row opens the favourites list, its sign-out ends the session; the link-card
 * button opens the card's add form; my details deactivate the account after a password check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFromMoreMenuTest {

    /**
     * Started in setUp and stopped in tearDown, giving one backend per test.
     */
    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        // put keeps the tables' other values, so only these three endpoints are redirected to the
        // backend.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Signs out before stopping the backend, so the next test does not start with this
        // session.
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void theFavouritesRowOpensTheFavouritesListAndSignOutEndsTheSession() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        more.findViewById(R.id.uiTvFavourites).performClick();
        Intent favourites = shadowOf(more).getNextStartedActivity();
        assertEquals("com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity", favourites.getComponent().getClassName());
        // The favourites row reuses the shop search list, marked by the isNativeFav extra.
        assertTrue(favourites.getBooleanExtra("isNativeFav", false));

        View signOut = more.findViewById(R.id.uiBtnSignOut);
        assertTrue(signOut.isShown());
        signOut.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog's sign-out is its negative button, labelled with the logout string.
        assertEquals(more.getString(R.string.logout), confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted; only afterwards are the session invalid and the menu
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginUtils.isSessionValid());
        assertTrue(more.isFinishing());
        // A freshly opened More menu then shows the login container again.
        assertEquals(View.VISIBLE, MoreMenuFromHomeTest.moreMenu().findViewById(R.id.uiLoginContainer).getVisibility());
    }

    /** With the logout page configured, the sign-out shows its loading dialog and closes it again. */
    @Test
    public void signOutClosesItsLoadingDialog() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        // With a logout page set, the sign-out shows a loading dialog; the finally block clears
        // the value again.
        ScreenConfiguration.put("Login", "logoutUrl", "logout/%s");
        try {
            more.findViewById(R.id.uiBtnSignOut).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog must differ from the confirm dialog and must already be dismissed.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotSame(confirm, loading);
            assertFalse(loading.isShowing());
            assertTrue(more.isFinishing());
            assertFalse(LoginUtils.isSessionValid());
        } finally {
            // The shipped configuration has no logout page.
            ScreenConfiguration.put("Login", "logoutUrl", null);
        }
    }

    @Test
    public void theLinkCardButtonOpensTheCardsAddFormForAShopperWithoutACard() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        assertEquals(View.VISIBLE, more.findViewById(R.id.uiNonLoyaltyContainer).getVisibility());
        more.findViewById(R.id.link_card_btn).performClick();
        TelreZaOnBoardingActivity onboarding = MoreMenuFromHomeTest.open(more, TelreZaOnBoardingActivity.class);
        // The onboarding screen passes the flow value it was started with, 19, on to the add form
        // as telreZaFlow, then finishes.
        assertEquals(19, onboarding.getIntent().getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", -1));
        Intent form = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AddTelreZaActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(19, form.getIntExtra("telreZaFlow", -1));
        assertTrue(onboarding.isFinishing());
    }

    /**
     * My details' deactivate row: with the customer's token the explanation opens; its continue
     * asks for the password again on the sheet, whose re-authentication sends the deactivation;
     * the success screen ends the session.
     */
    @Test
    public void myDetailsDeactivateTheAccountAfterThePasswordIsEnteredAgain() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        more.findViewById(R.id.uiTvMyDetails).performClick();
        MyDetailsOptionsActivity details = MoreMenuFromHomeTest.open(more, MyDetailsOptionsActivity.class);
        assertEquals(View.VISIBLE, details.deactivateAccountText.getVisibility());
        // Each row and button reads its label.
        assertEquals("[Personal information, My address book, My card details, Preferences, Change login details, "
                + "Deactivate account]", Arrays.asList(details.personalInformationText.getText(), details.addressBookText.getText(),
                details.cardDetailsText.getText(), details.preferencesText.getText(), details.changeLoginDetailsText.getText(),
                details.deactivateAccountText.getText()).toString());
        details.deactivateAccountText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeactivateAccount explanation = MoreMenuFromHomeTest.open(details, DeactivateAccount.class);

        // The shopper reads the explanation (the login opens at most once in two seconds).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Keep my account", ((TextView) explanation.findViewById(R.id.tv_keep_myAccount)).getText().toString());
        TextView proceed = explanation.findViewById(R.id.tv_continue_deactivation);
        assertEquals("Continue", proceed.getText().toString());
        proceed.performClick();
        // Continue opens the login screen, whose sheet shows the deactivate button and has the
        // signed-in email prefilled.
        LoginActivity login = MoreMenuFromHomeTest.open(explanation, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment sheet = login.loginFragment;
        assertEquals(View.VISIBLE, sheet.deactivateButton.getVisibility());
        assertEquals(LoginSheet.EMAIL, sheet.userEmail);
        // Only the password is typed; the sheet already holds the email.
        sheet.passwordField.setText(LoginSheet.PASSWORD);
        sheet.deactivateButton.performClick();

        Intent done = null;
        // Polls up to 300 times with 20 ms sleeps (about six seconds) for the re-authentication
        // and deactivation replies, idling the main looper each time so their callbacks run.
        for (int i = 0; i < 300 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            done = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(DeactivateAccountSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen receives the signed-in customer's id as the gigyaId extra.
        assertEquals(LoginSheet.CUSTOMER, done.getStringExtra("gigyaId"));
        TextView finish = Robolectric.buildActivity(DeactivateAccountSuccessActivity.class, done).setup().get()
                .findViewById(R.id.tvSuccessDone);
        assertEquals("Done", finish.getText().toString());
        // Once the success screen is set up, the session is no longer valid.
        assertFalse(LoginUtils.isSessionValid());
    }
}
