// Stand-in for the OneTrust consent SDK (no registry serves it): the multi-profile helper, which
// names the consent store of a profile (n: the store of profile X is "...OTT_USER_" + n(X)) and
// keeps the map of the profiles seen (d); b is told that a profile's data failed to download.
package com.onetrust.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adobe.marketing.mobile.analytics.internal.m;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** The store suffix of a profile: its id in lower case, as the active id is kept; "" for none. */
    public String n(String profileId) {
        return profileId == null ? "" : profileId.toLowerCase(Locale.US);
    }

    /**
     * Records the profile id in the multi-profile map that the store keeps (lower-case id to the id
     * as given). True when the id was not there yet: a new profile has no saved data to restore.
     */
    public static boolean d(m preferences, String profileId) throws JSONException {
        SharedPreferences prefs = preferences.i();
        JSONObject map = new JSONObject(prefs.getString("OT_MULTI_PROFILE_ID_MAP", "{}"));
        String key = profileId.toLowerCase(Locale.US);
        if (map.has(key)) {
            return false;
        }
        map.put(key, profileId);
        prefs.edit().putString("OT_MULTI_PROFILE_ID_MAP", map.toString()).apply();
        return true;
    }

    /** A profile's data failed to download: the stored data of the active profile stays as it was. */
    public void b() {
        Log.w("MultiProfileFile", "Profile data download failed; stored consent data kept");
    }
}
