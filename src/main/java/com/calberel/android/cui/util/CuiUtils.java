package com.calberel.android.cui.util;

import com.calberel.android.application.model.PreferenceStore;

import prefs.OfferPrefsKeys;

/**
 * Whether the app may send its own analytics events: only with the user's consent to performance
 * tracking, stored as "true" by the consent screen.
 */
public final class CuiUtils {

    private CuiUtils() {
    }

    public static boolean isEnabled() {
        return Boolean.parseBoolean(PreferenceStore.getString(OfferPrefsKeys.context, "APP_CONSENT_PERFORMANCE_SELECTION"));
    }
}
