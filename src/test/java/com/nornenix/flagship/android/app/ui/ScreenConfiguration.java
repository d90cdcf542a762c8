package com.nornenix.flagship.android.app.ui;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.config4.DefaultConfig;
import app.config4.Registry;
import app.context.CookieHelper;
import app.navigation2.AppUtils;
import com.gigya.android.sdk.Gigya;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.lorvofen.analytics.Tracker;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import modules.framework.base.core.state.AppState;

/**
 * What the app's start leaves for its screens in the tests: the application and the
 * configuration tables that the assistant view reads.
 */
public final class ScreenConfiguration {

    private ScreenConfiguration() {
    }

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CookieHelper.application = app;
        // WorkManager, which the app starts on demand (BootsApp, its configuration's provider): a
        // test's plain application gets one of its own (the screens send the offer notice, which
        // queues work).
        WorkManagerImpl.setDelegate(app instanceof Configuration.Provider ? null
                : WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
        putTable("Boots", "Aff_ID");
        putTable("Device_Registration", "Authorization");
        // A new process has no basket session recovery running and no retry counted (an earlier
        // test's recovery may still wait on its stopped backend, and would queue every failure).
        ShopServiceManager.inProgress = false;
        ShopServiceManager.pendingOperations = new ArrayList<>();
        ShopServiceManager.guestIdentityRetryCount = 0;
        ShopServiceManager.loginRetryCount = 0;
        ShopServiceManager.refreshRetryCount = 0;
        // Nor the HTTP client's cookies: an earlier backend's session cookie of the same name would
        // go out beside this test's, and the backend could read the stale one.
        NetworkManager2.clearAllCookies();
    }

    /** setUp, with the sign-in SDK's and the app state's application, the analytics tracker and the shipped configuration. */
    public static void setUpApp() {
        setUp();
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppState.application = RuntimeEnvironment.getApplication();
        AppUtils.analyticsTracker = Tracker.getInstance();
        DefaultConfig.load(RuntimeEnvironment.getApplication());
    }

    /** One value of the configuration, as the config service's answer gives it; the table's other values stay. */
    @SuppressWarnings("unchecked")
    public static void put(String table, String key, String value) {
        ArrayMap<String, String> values = (ArrayMap<String, String>) Registry.cache.get(table);
        if (values == null) {
            values = new ArrayMap<>();
            Registry.cache.put(table, values);
        }
        values.put(key, value);
    }

    /** A configuration table with one empty value, as the config service's answer gives it. */
    public static void putTable(String table, String key) {
        ArrayMap<String, String> values = new ArrayMap<>();
        values.put(key, "");
        Registry.cache.put(table, values);
    }
}
