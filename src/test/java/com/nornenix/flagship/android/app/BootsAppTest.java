package com.nornenix.flagship.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.startup.InitializationProvider;

import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bridge3.AppServiceHandler;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import appconfig.AppConfigManager;

/** The app's start with the manifest's Application, and the app configuration that it reads. */
@RunWith(RobolectricTestRunner.class)
public class BootsAppTest {

    @Test
    public void startShowsTheOnboardingOnAFreshInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates WorkManager's start provider with the process; Robolectric does not.
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startReadsTheShippedConfigurationAndTheServiceAnswerReplacesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(BootsApp.class, app.getClass());
        assertSame(app, CookieHelper.application);
        assertEquals("false", ShopUtils.lookupString("InstoreMode", "isEnabled"));

        AppConfigManager.application = app;
        new AppServiceHandler(11).onResponse(new JSONObject(
                "{\"appConfigParams\":{\"InstoreMode\":{\"isEnabled\":\"true\"},\"Shop\":{\"isHoldingBypass\":null}}}"));
        assertEquals("true", ShopUtils.lookupString("InstoreMode", "isEnabled"));
        assertEquals("", ShopUtils.lookupString("Shop", "isHoldingBypass"));
    }
}
