/*
 * Holds integer IDs for two raw resources as static fields.
 */
package com.calberel.android.framework.ui;

public final class R$raw {

    public static int
            firebase_common_keep = 2131951618,
            firebase_crashlytics_keep = 2131951619;

    private R$raw() {}

}
