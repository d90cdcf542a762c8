package com.nornenix.flagship.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge3.AppServiceHandler;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import appconfig.AppConfigManager;

/** The app's start with the manifest's Application, and the app configuration that it reads. */
@RunWith(RobolectricTestRunner.class)
public class BootsAppTest {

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
