package com.nornenix.flagship.android.app.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;


import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.gigya.android.sdk.Gigya;
import com.nornenix.flagship.android.login.R;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import app.login2.LoginDialogFragment;
import app.login3.LoginUtils;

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
        ScreenConfiguration.putTable("Shop", "cookie_set_urls");
    }

    @Test
    public void opensFromTheHomeProfileIconWithItsLoginPanel() {
        // The home's profile icon for a guest (HomeClickAction): the full-size sheet for my account.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
        intent.putExtra(LoginUtils.loginIsFromMyAccountUrlKey, true);
        intent.putExtra(LoginUtils.isFromHomeIconLoginFlowKey, true);
        LaunchIntentManager.launchLoginOnce(home, intent);
        Intent started = shadowOf(home).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LoginDialogFragment sheet = login.loginFragment;
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(sheet.isFromMyAccount);
        assertEquals(View.VISIBLE, sheet.loginLayout.getVisibility());
        assertEquals(View.GONE, sheet.forgetPasswordLayout.getVisibility());
        assertEquals(login.getString(R.string.btn_checkout_signin), sheet.headerTitle.getText().toString());
    }
}
