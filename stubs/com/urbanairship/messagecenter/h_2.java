// Stand-in for the Airship messaging SDK (no registry serves it): one message of the message
// center inbox, as the inbox hands it out: its id (e), title (i), sent and expiry times in epoch
// milliseconds (c, d), whether it is unread (l_2), its listing icon (c()) and its extras (b()).
package com.urbanairship.messagecenter;

import android.os.Bundle;

public class h_2 {
    public final String e;
    public final String i;
    public final long c;
    public final Long d;
    public boolean l_2;
    private final String listingIconUrl;
    private final Bundle extras;

    public h_2(String id, String title, long sentMillis, Long expiryMillis, boolean unread,
               String listingIconUrl, Bundle extras) {
        e = id;
        i = title;
        c = sentMillis;
        d = expiryMillis;
        l_2 = unread;
        this.listingIconUrl = listingIconUrl;
        this.extras = extras == null ? new Bundle() : extras;
    }

    /** The listing icon's URL; null when the message has none. */
    public String c() {
        return listingIconUrl;
    }

    /** The message's extras. */
    public Bundle b() {
        return extras;
    }
}
