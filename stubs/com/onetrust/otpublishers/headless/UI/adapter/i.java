// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's IAB illustration list,
// which holds the SDK object (h) and configuration (o) that it hands to the details screen, and
// the activity (p) that shows it.
package com.onetrust.otpublishers.headless.UI.adapter;

import android.content.Context;

public class i {
    public Object h;
    public Object o;
    public Context p;

    public i(Object h, Object o, Context p) {
        this.h = h;
        this.o = o;
        this.p = p;
    }
}
