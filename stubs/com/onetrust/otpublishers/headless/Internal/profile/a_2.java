// Stand-in for the OneTrust consent SDK (no registry serves it): the multi-profile helper, which
// names the consent store of a profile (n: the store of profile X is "...OTT_USER_" + n(X)).
package com.onetrust.otpublishers.headless.Internal.profile;

import android.content.Context;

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
}
