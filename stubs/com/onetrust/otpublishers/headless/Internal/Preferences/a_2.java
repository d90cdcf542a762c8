// Stand-in for the OneTrust consent SDK (no registry serves it): the pair of consent stores in
// use when several profiles are enabled, the default user's (a) and the active profile's (b).
package com.onetrust.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

public class a_2 {
    public final SharedPreferences a;
    public final SharedPreferences b;

    public a_2(SharedPreferences defaultPreferences, SharedPreferences profilePreferences) {
        this.a = defaultPreferences;
        this.b = profilePreferences;
    }
}
