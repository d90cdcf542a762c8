package com.nornenix.flagship.android.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calberel.android.application.model.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.context.CookieHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootsUpgradeReceiverTest {

    @Test
    public void anUpgradeRecordsTheVersionsAndMarksTheUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        CookieHelper.application = app;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.initialize(app);
        PreferenceStore.putString(app, "PREVIOUS_VERSION", "49.5");
        PreferenceStore.putBoolean(app, "IS_FROM_LOGIN_FLOW", true);

        new BootsUpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        assertEquals("50.0", PreferenceStore.getString(app, "PREVIOUS_VERSION"));
        assertEquals("49.5", PreferenceStore.getString(app, "PREVIOUS_VERSION_FROM"));
        assertTrue(PreferenceStore.getBoolean(app, "APP_UPGRADE", false));
        assertFalse(PreferenceStore.getBoolean(app, "IS_FROM_LOGIN_FLOW", true));
        assertEquals("0", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
    }
}
