/*
 * Robolectric tests of the login screen as the home's profile icon opens it for a guest. Each test
 * reopens it through openFromTheHomeProfileIcon, which builds LoginActivity from the intent that
 * LaunchIntentManager started and then drains the main looper. The tests then drive the
 * LoginDialogFragment's panels through clicks and text entry, and check which layouts are visible
 * and what they say. The launch flag and the configuration tables are static and shared by every
 * test in the process, so the @Before method resets them first.
 */
package com.nornenix.flagship.android.app.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;


import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.gigya.android.sdk.Gigya;
import com.nornenix.flagship.android.login.R;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import app.login2.LoginDialogFragment;
import app.login2.LoginSheet;
import app.login3.LoginUtils;

/**
 * Robolectric runs a plain Application here instead of the manifest's application class, so the
 * app's own start never runs; setUpConfiguration stands in for the parts of it that these screens
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class LoginActivityTest {

    // What the app's start leaves for its screens: the application (also handed to the sign-in
    // service) and the configuration tables that the assistant view and the web page read.
    @Before
    public void setUpConfiguration() {
        Application application = RuntimeEnvironment.getApplication();
        ScreenConfiguration.setUp();
        Gigya.setApplication(application);
        // The Shop table is added empty of entries, only under the name the screens look up.
        ScreenConfiguration.putTable("Shop", "cookie_set_urls");
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
    }

    // The home's profile icon for a guest (HomeClickAction): the full-size sheet for my account.
    private static LoginActivity openFromTheHomeProfileIcon() {
        // A bare Activity stands in for the home; only its record of the activities started from
        // it is used.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
        intent.putExtra(LoginUtils.loginIsFromMyAccountUrlKey, true);
        intent.putExtra(LoginUtils.isFromHomeIconLoginFlowKey, true);
        // Every test opens login through this call, which is why setUpConfiguration clears
        // isLoginLaunching before each one.
        LaunchIntentManager.launchLoginOnce(home, intent);
        // The intent carries the three extras above, so the LoginActivity built from it sees the
        // same launch as the home's icon gives.
        Intent started = shadowOf(home).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // Work that setup posted to the main looper, such as showing the sheet, must run before
        // the callers read the fragment's views.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void opensFromTheHomeProfileIconWithItsLoginPanel() {
        LoginActivity login = openFromTheHomeProfileIcon();

        LoginDialogFragment sheet = login.loginFragment;
        assertTrue(sheet.getDialog().isShowing());
        // True because the launch intent set loginIsFromMyAccountUrlKey.
        assertTrue(sheet.isFromMyAccount);
        assertEquals(View.VISIBLE, sheet.loginLayout.getVisibility());
        assertEquals(View.GONE, sheet.forgetPasswordLayout.getVisibility());
        assertEquals(login.getString(R.string.btn_checkout_signin), sheet.headerTitle.getText().toString());
    }

    @Test
    public void forgotPasswordChecksTheEmailThenSendsTheResetOfAKnownAddressOnly() {
        LoginActivity login = openFromTheHomeProfileIcon();
        LoginDialogFragment sheet = login.loginFragment;

        // The forgot-password link replaces the login panel with the reset panel inside the same
        // sheet.
        sheet.rootView.findViewById(R.id.forgot_password_checkout_flow).performClick();
        assertEquals(View.VISIBLE, sheet.forgetPasswordLayout.getVisibility());
        assertEquals(View.GONE, sheet.loginLayout.getVisibility());
        assertTrue(sheet.emailEditText.isShown());

        View submit = sheet.rootView.findViewById(R.id.submit_forgetpassword);
        // An address without "@" is rejected by the sheet's own check: the error text appears and
        // no dialog is shown.
        sheet.emailEditText.setText("ann.example.com");
        submit.performClick();
        // Each submit is followed by draining the main looper so any posted result has reached the
        // views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_enter_valid_email), sheet.emailErrorText.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An address of no account: the sign-in service says so (403047), inline; the form stays.
        sheet.emailEditText.setText("ann@example.com");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The service's refusal shows in the inline error layout, not in an alert dialog.
        assertEquals(View.VISIBLE, sheet.errorViewLayout.getVisibility());
        TextView error = sheet.errorViewLayout.findViewById(R.id.tv_error_view_text);
        assertTrue(error.getText().toString().startsWith(login.getString(R.string.str_there_is_no_account_registered_to_that_email)));
        assertEquals(View.VISIBLE, sheet.forgetPasswordLayout.getVisibility());

        // The account's address: the reset is sent, and the thank-you panel shows.
        sheet.emailEditText.setText(LoginSheet.EMAIL);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.forgetPasswordThankYouLayout.getVisibility());
        assertEquals("Thank you. We've sent you an email with a link to reset your password.",
                ((TextView) sheet.forgetPasswordThankYouLayout.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, sheet.forgetPasswordLayout.getVisibility());
        // The inline error from the unknown address is hidden again once the reset succeeds.
        assertEquals(View.GONE, sheet.errorViewLayout.getVisibility());
    }

    @Test
    public void theCodeChecksResendLinkGoesBackToSendingACode() {
        LoginDialogFragment sheet = openFromTheHomeProfileIcon().loginFragment;
        // The code check, as a sign-in whose second factor is still to be set up (403102) shows it.
        sheet.validateCodeLayout.setVisibility(View.VISIBLE);

        TextView resend = sheet.rootView.findViewById(R.id.txt_top_resend);
        assertEquals("Didn't get a code? RESEND", resend.getText().toString());
        // The link is a ClickableSpan in the text, and only a LinkMovementMethod passes taps on
        // the text to it.
        assertTrue(resend.getMovementMethod() instanceof LinkMovementMethod);
        ((Spanned) resend.getText()).getSpans(0, resend.length(), ClickableSpan.class)[0].onClick(resend);
        assertEquals(View.GONE, sheet.verificationCodeLayout.getVisibility());
        assertEquals(View.VISIBLE, sheet.registerCodeLayout.getVisibility());
    }
}
