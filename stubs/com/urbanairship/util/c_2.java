/*
 * Stand-in for the app store helper of the Airship messaging SDK, which no registry serves: a
 * builds the intent that opens the app's own page in the store, as the rate-app screen does.
 */
package com.urbanairship.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.AirshipConfigOptions;

public final class c_2 {

    private c_2() {
    }

    /**
     * The store page of the running app's package. The stand-in knows the Android platform only,
     * so every platform gets the Play store link.
     */
    public static Intent a(Context context, int platform, AirshipConfigOptions options) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
