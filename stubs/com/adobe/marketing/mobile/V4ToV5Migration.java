// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

/** Moves data that SDK v4 stored into the v5 data stores. */
public class V4ToV5Migration {

    /** The v4 preferences, or null while the SDK has no application context. */
    public static SharedPreferences a() {
        if (App.a == null) {
            return null;
        }
        return App.a.getSharedPreferences("APP_MEASUREMENT_CACHE", Context.MODE_PRIVATE);
    }

    /** Moves the v4 privacy status into the configuration store. */
    public void b() {
        SharedPreferences legacy = a();
        AndroidDataStore config = AndroidDataStore.l("AdobeMobile_ConfigState");
        if (legacy == null || config == null || !legacy.contains("PrivacyStatus")) {
            return;
        }
        config.b.putInt("PrivacyStatus", legacy.getInt("PrivacyStatus", 0));
        config.b.commit();
        legacy.edit().remove("PrivacyStatus").apply();
        Log.a("Configuration", "Migration complete for Configuration data.");
    }
}
