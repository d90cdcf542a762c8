// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobileCore {
    public static Core a;
    public static AndroidPlatformServices b;
    public static final Object c = new Object();

    public static Core d() {
        return a;
    }

    /** Starts the core's event hub; the callback runs once it has started. */
    public static void h(AdobeCallback<Object> callback) {
        Core core = d();
        if (core == null) {
            Log.a("MobileCore", "%s (core), failed to start", "Unexpected Null Value");
            return;
        }
        core.b.start(callback);
    }

    /** The SDK's configuration; null until it is first read. */
    private static Map<String, Object> configuration;

    /**
     * The SDK's configuration: the app's bundled ADBMobileConfig.json (assets), with the values of
     * updateConfiguration over it.
     */
    public static synchronized Map<String, Object> configuration() {
        if (configuration == null) {
            configuration = new ConcurrentHashMap<>();
            Application application = v_2.d();
            if (application != null) {
                try (Reader in = new InputStreamReader(application.getAssets().open("ADBMobileConfig.json"), StandardCharsets.UTF_8)) {
                    Map<String, Object> bundled = new Gson().fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
                    if (bundled != null) {
                        configuration.putAll(bundled);
                    }
                } catch (Exception e) {
                    Log.a("MobileCore", "No bundled configuration: %s", e);
                }
            }
        }
        return configuration;
    }

    /** Puts the values into the SDK's configuration over those it holds. */
    public static void updateConfiguration(Map<String, Object> values) {
        configuration().putAll(values);
    }
}
