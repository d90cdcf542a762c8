package com.nornenix.flagship.android.app.ui.shop.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels for the shop's custom views.
 */
public final class PixelUtil {
    private PixelUtil() {
    }

    /** The pixel size of dp on the context's display, rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
