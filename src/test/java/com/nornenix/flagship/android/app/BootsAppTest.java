/*
 * Robolectric tests drive the app's start activity and the application's configuration. The first
 * test starts AppStart twice. The first start has no onboarding flags stored, and the second comes
 * after the flags the onboarding writes. The test checks which activity each start opens, then
 * builds the home from the second start's intent. The second test moves the shadowed location
 * about a kilometre from a kept store and checks that creating AppStart empties the store list.
 * The third checks the manifest's application and that a service answer replaces a shipped
 * configuration value. WorkManager and the preference stores outlive each test, so every test sets
 * up the state it reads.
 */
package com.nornenix.flagship.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.platform.network.response.Store;
import com.google.gson.Gson;
import com.nornenix.flagship.android.app.model.StoreNumberStorage;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.bridge3.AppServiceHandler;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.util2.AppUtils;
import appconfig.AppConfigManager;
import playservices.PlayServicesShadows;

/** The app's start with the manifest's Application, and the app configuration that it reads. */
@RunWith(RobolectricTestRunner.class)
public class BootsAppTest {

    @Test
    public void startShowsTheOnboardingOnAFreshInstallAndTheHomeOnceItIsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates WorkManager's start provider with the process; Robolectric does not.
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        // The first start runs after the provider is attached, with none of the onboarding
        // preferences written below.
        AppStart fresh = Robolectric.buildActivity(AppStart.class).setup().get();
        // Under Robolectric WorkManager runs the start's unique encryption work only once per
        // process (an earlier test may have run it), so each start's work is done here, as
        // EncryptionWorker.doWork does it.
        AppUtils.migrateDatabaseEncryption(app);
        // Runs what is posted to the main looper over the next 4 seconds of its clock, so the
        // start's navigation has been queued before the started activity is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // getNextStartedActivity takes the intent off the shadow's queue, so the second start's
        // read below sees only its own navigation.
        Intent onboarding = shadowOf(fresh).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());

        // A second start (one per test: WorkManager and the app's stores outlive a test), after what
        // the onboarding's last button (OnboardingNextListener) and its permission screens
        // (OnBoardingPermissionActivity) store.
        PreferenceStore.saveBoolean(app, "USER_VIEWED_ONBORADING_SCREENS", true);
        // Written false explicitly, like the others, so the second start reads values stored in
        // this test and not ones an earlier test left.
        PreferenceStore.saveBoolean(app, "APP_UPGRADE_ONBOARDING_FLOW", false);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", true);
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // The second start's encryption work is done by hand as well, for the reason given above
        // the first call.
        AppUtils.migrateDatabaseEncryption(app);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        // The route "go", bound by the manifest's routeNodeName.
        assertEquals(BootsComposeMainActivity.class.getName(), next.getComponent().getClassName());

        // Called before the home is set up, so the home's first composition already sees the
        // tooltip state this call leaves.
        HomeScreensKt.assistantTooltipClosed();
        // Built from the start's own intent, so the home gets whatever the start put into it.
        BootsComposeMainActivity home = Robolectric.buildActivity(BootsComposeMainActivity.class, next).setup().get();
        // Runs the posted tasks that put the home's content into the frame before the views are
        // looked up.
        ShadowLooper.idleMainLooper();
        ViewGroup frame = home.findViewById(R.id.bottomnav_frameContainer);
        assertTrue(frame.getChildAt(0) instanceof ComposeView);
        // The activity's field and the view found by the navigation id must be one and the same
        // object.
        assertSame(home.bottomNavigationView, home.findViewById(R.id.navigation));
        assertEquals(View.VISIBLE, home.findViewById(R.id.getFeedBackView).getVisibility());
    }

    @Test
    @Config(shadows = PlayServicesShadows.ShadowLocationServices.class)
    public void inStoreModeAStartAwayFromTheKeptStoresForgetsThem() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The shadow's position is static and outlives the test, so it is kept here and put back
        // in finally.
        Location position = PlayServicesShadows.position;
        try {
            new InitializationProvider().attachInfo(application, application.getPackageManager().getProviderInfo(
                    new ComponentName(application, InitializationProvider.class), PackageManager.GET_META_DATA));
            // In-store mode, as the app ships it; the device's location is on and allowed.
            Settings.Secure.putInt(application.getContentResolver(), "location_mode", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            // Both location permissions are granted, so the start takes the branch where location
            // is on and allowed.
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // A store kept from an earlier visit, and the device a kilometre north of it.
            StoreNumberStorage.saveStores(application, Collections.singletonList(new Gson().fromJson(
                    "{\"storeNum\":\"1001\",\"latitude\":\"52.9540\",\"longitude\":\"-1.1550\"}", Store.class)));
            PlayServicesShadows.position = new Location("fused");
            // 52.9630 − 52.9540 = 0.009 degrees of latitude at the same longitude, about 0.009 ×
            // 111 km ≈ 1.0 km north of store 1001.
            PlayServicesShadows.position.setLatitude(52.9630);
            PlayServicesShadows.position.setLongitude(-1.1550);

            // Only create() runs, with no looper idle, so the list must already be cleared when
            // onCreate returns.
            Robolectric.buildActivity(AppStart.class).create();
            assertTrue(StoreNumberStorage.getStoreList(application).isEmpty());
        } finally {
            PlayServicesShadows.position = position;
        }
    }

    @Test
    public void startReadsTheShippedConfigurationAndTheServiceAnswerReplacesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class is the one the sandbox created, and its start has set
        // CookieHelper's static application.
        assertSame(BootsApp.class, app.getClass());
        assertSame(app, CookieHelper.application);
        // The shipped configuration has in-store mode enabled before any service answer arrives.
        assertEquals("true", ShopUtils.lookupString("InstoreMode", "isEnabled"));

        AppConfigManager.application = app;
        // The answer is handed straight to onResponse with no request made, after the config
        // manager's static application has been set.
        new AppServiceHandler(11).onResponse(new JSONObject(
                "{\"appConfigParams\":{\"InstoreMode\":{\"isEnabled\":\"false\"},\"Shop\":{\"isHoldingBypass\":null}}}"));
        assertEquals("false", ShopUtils.lookupString("InstoreMode", "isEnabled"));
        // A JSON null in the answer reads back as an empty string, not as the text "null".
        assertEquals("", ShopUtils.lookupString("Shop", "isHoldingBypass"));
    }
}
