// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

/** A named data store over SharedPreferences: a reads, b writes. */
public class AndroidDataStore {
    public final SharedPreferences a;
    public final SharedPreferences.Editor b;

    AndroidDataStore(SharedPreferences preferences) {
        a = preferences;
        b = preferences.edit();
    }

    /** Null while the SDK has no application context. */
    public static AndroidDataStore l(String name) {
        if (App.a == null) {
            return null;
        }
        return new AndroidDataStore(App.a.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
