package com.nornenix.flagship.android.app.ui;

import androidx.collection.ArrayMap;

import org.robolectric.RuntimeEnvironment;

import app.config4.Registry;
import app.context.CookieHelper;

/**
 * What the app's start leaves for its screens in the tests: the application and the
 * configuration tables that the assistant view reads.
 */
public final class ScreenConfiguration {

    private ScreenConfiguration() {
    }

    public static void setUp() {
        CookieHelper.application = RuntimeEnvironment.getApplication();
        putTable("Boots", "Aff_ID");
        putTable("Device_Registration", "Authorization");
    }

    /** A configuration table with one empty value, as the config service's answer gives it. */
    public static void putTable(String table, String key) {
        ArrayMap<String, String> values = new ArrayMap<>();
        values.put(key, "");
        Registry.cache.put(table, values);
    }
}
