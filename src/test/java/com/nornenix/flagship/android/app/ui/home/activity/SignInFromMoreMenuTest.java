package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.login2.LoginDialogFragment;
import app.login2.LoginSheet;
import app.login3.LoginUtils;
import localbackend.LocalBackend;

/**
 * The More menu's sign-in row opens the login sheet: the made-up account's password signs in (the
 * sign-in stand-in's session, the shop's signed-in session from the login identity) and the menu
 * then shows the account section; a wrong password is told so and the guest stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFromMoreMenuTest {

    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
    }

    @After
    public void tearDown() {
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void theRightPasswordSignsInAndTheMenuShowsTheAccount() throws Exception {
        LoginDialogFragment sheet = sheetFromTheMoreMenu();
        LoginSheet.logIn(sheet, LoginSheet.EMAIL, LoginSheet.PASSWORD);

        assertTrue(LoginUtils.isSessionValid());
        // The shop's session is the customer's (the login identity's answer).
        assertEquals(LoginSheet.CUSTOMER, PreferenceStore.getString(sheet.getContext(), "userId"));
        assertEquals(View.VISIBLE, sheet.loggedInLayout.getVisibility());
        assertEquals(View.GONE, sheet.loginLayout.getVisibility());
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        assertEquals(View.GONE, more.findViewById(R.id.uiLoginContainer).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.uiMyAccountContainer).getVisibility());
    }

    @Test
    public void aWrongPasswordIsToldAndTheGuestStays() throws Exception {
        LoginDialogFragment sheet = sheetFromTheMoreMenu();
        LoginSheet.logIn(sheet, LoginSheet.EMAIL, "not-the-password");

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(sheet.getString(R.string.message_invalid_credentials1) + " " + sheet.getString(R.string.message_invalid_credentials2),
                String.valueOf(shadowOf(alert).getMessage()));
        assertFalse(LoginUtils.isSessionValid());
        assertEquals(View.VISIBLE, sheet.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, MoreMenuFromHomeTest.moreMenu().findViewById(R.id.uiLoginContainer).getVisibility());
    }

    /** The login sheet, as the More menu's sign-in row opens it. */
    private static LoginDialogFragment sheetFromTheMoreMenu() {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        more.findViewById(R.id.login_btn).performClick();
        LoginActivity login = MoreMenuFromHomeTest.open(more, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return login.loginFragment;
    }
}
