/*
 * Holds five font entry ids as int fields under the high half 0x7f09, rising from 0x7f09000e to
 * 0x7f090015, with a private constructor that blocks instances.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$font {
    public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;

    public static int headline_klarna_inapp_sdk = 0x7f09000f;

    public static int roboto_medium_numbers = 0x7f090012;

    public static int text_klarna_inapp_sdk = 0x7f090014;

    public static int text_regular_klarna_inapp_sdk = 0x7f090015;

    private R$font() {
    }
}
