package com.calberel.android.cui.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import config.RemoteConfig;

/**
 * Helpers of the offer screens: the digital offers switch and the permission rationale check.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether the offers open on the digital offers landing rather than the offer list: the
     * "Offers" configuration's "isDigitalOffersEnabled" flag, true only when it says "true".
     */
    public static boolean isDigitalOffersEnabled() {
        return "true".equalsIgnoreCase(RemoteConfig.getValue("Offers", "isDigitalOffersEnabled"));
    }

    /**
     * Whether the system would explain any of the permissions before asking again; false once
     * the user has chosen never to be asked.
     */
    public static boolean shouldShowPermissionRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
