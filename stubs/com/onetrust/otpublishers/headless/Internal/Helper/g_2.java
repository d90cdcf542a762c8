// Stand-in for the OneTrust consent SDK (no registry serves it): its device helper, built for a
// context; a gives the language the device's system is set to (the only kind callers ask for is 1).
package com.onetrust.otpublishers.headless.Internal.Helper;

import android.content.Context;

public final class g_2 {
    private final Context context;

    public g_2(Context context, int kind) {
        this.context = context;
    }

    public String a() {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
