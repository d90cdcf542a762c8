package com.nornenix.flagship.android.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.calberel.android.application.model.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import app.context.CookieHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootsUpgradeReceiverTest {

    /**
     * The reminders' store (QuasaTraProvider) is a SQLCipher database, whose native library has no
     * build for this machine: a store without reminders stands in for it.
     */
    public static class NoReminders extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return new MatrixCursor(new String[] {"_id"}); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void anUpgradeRecordsTheVersionsAndMarksTheUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        CookieHelper.application = app;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.initialize(app);
        PreferenceStore.putString(app, "PREVIOUS_VERSION", "49.5");
        PreferenceStore.putBoolean(app, "IS_FROM_LOGIN_FLOW", true);
        ShadowContentResolver.registerProviderInternal("com.nornenix.uk.provider.pill", new NoReminders());

        new BootsUpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        assertEquals("50.0", PreferenceStore.getString(app, "PREVIOUS_VERSION"));
        assertEquals("49.5", PreferenceStore.getString(app, "PREVIOUS_VERSION_FROM"));
        assertTrue(PreferenceStore.getBoolean(app, "APP_UPGRADE", false));
        assertFalse(PreferenceStore.getBoolean(app, "IS_FROM_LOGIN_FLOW", true));
        assertEquals("0", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
    }
}
