package com.lorrovia.sdk.ubform.utils.ext;

import android.content.Context;

/**
 * Size conversions of the feedback forms.
 */
public final class b {
    private b() {
    }

    /** dp in pixels on this screen, rounded. */
    public static int b(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
