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
