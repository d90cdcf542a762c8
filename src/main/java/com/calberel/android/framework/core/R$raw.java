/*
 * Holds the identifiers of two raw resources, 0x7f130002 and 0x7f130003.
 */
package com.calberel.android.framework.core;

public final class R$raw {

    public static int firebase_common_keep = 0x7f130002;
    public static int firebase_crashlytics_keep = 0x7f130003;

    private R$raw() {
    }
}
