/*
 * Drives the upgrade receiver's onReceive directly with a package-replaced intent under
 * Robolectric, then checks what an upgrade leaves behind. The first test seeds a previous version,
 * a login-flow flag and one recent search. It then reads the stored preferences and polls the Room
 * table that the search moves into, because that move finishes on another thread. The second test
 * saves a daily reminder before the upgrade and checks that the reminder-service flag is still set
 * afterwards.
 */
package com.nornenix.flagship.android.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.nornenix.flagship.android.app.AppComponent2;
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDataSource;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.storeutil.AppUtils;
import database.RecentSearchStore;

@RunWith(RobolectricTestRunner.class)
public class BootsUpgradeReceiverTest {

    @Test
    public void anUpgradeRecordsTheVersionsAndMovesTheRecentSearchesToRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager's package info supplies the installed version, so with 49.5
        // stored as previous, the receiver is expected to record 50.0 as current and 49.5 as the
        // version it came from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.putString(app, "PREVIOUS_VERSION", "49.5");
        PreferenceStore.putBoolean(app, "IS_FROM_LOGIN_FLOW", true);
        // Called only for its effect before save, which is static and is not given the
        // application.
        RecentSearchStore.getInstance(app);
        ShopSearchResultObject term = new ShopSearchResultObject();
        term.setTerm("sun cream");
        RecentSearchStore.save(term);

        new BootsUpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        assertEquals("50.0", PreferenceStore.getString(app, "PREVIOUS_VERSION"));
        assertEquals("49.5", PreferenceStore.getString(app, "PREVIOUS_VERSION_FROM"));
        assertTrue(PreferenceStore.getBoolean(app, "APP_UPGRADE", false));
        assertFalse(PreferenceStore.getBoolean(app, "IS_FROM_LOGIN_FLOW", true));
        assertEquals("0", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
        // The search migration runs on a background coroutine, which empties the old store last.
        RoomDatabase room = (RoomDatabase) ((AppComponent2) AppUtils.getEntryPoint(app, ShopLocalDataSource.class)).getAppRoomDatabase().get();
        String moved = null;
        // Polls at most 100 times, 50 ms apart (about five seconds), until the Room table has a
        // row and the old store is empty; if time runs out, the assertions below fail.
        for (int i = 0; i < 100 && (moved == null || !RecentSearchStore.loadAll().isEmpty()); i++) {
            Thread.sleep(50);
            // Reads only the first row's searchTerm; null means nothing has moved yet.
            try (Cursor cursor = room.getOpenHelper().getReadableDatabase().query("SELECT searchTerm FROM SearchSuggestionTable")) {
                moved = cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        assertEquals("sun cream", moved);
        assertTrue(RecentSearchStore.loadAll().isEmpty());
    }

    @Test
    public void anUpgradeKeepsTheReminderServiceOnWhileAReminderIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.putBoolean(app, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", true);
        // From here on, AsyncTask work runs inline on the test thread instead of waiting on a
        // paused executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReminderScreens.saveDailyReminder(app);

        new BootsUpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        // The flag was set before the upgrade, so this checks that it is kept, not cleared, while
        // the saved daily reminder is on.
        assertTrue(PreferenceStore.getBoolean(app, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", false));
    }
}
