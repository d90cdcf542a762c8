/*
 * Holds the int IDs of font resources, which are resolved to Typeface objects through Android's
 * font loading APIs. Values share the 0x7f09 prefix.
 */
package com.calberel.mobile.android.storelocator;

public final class R$font {
    public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;
    public static int headline_klarna_inapp_sdk = 0x7f09000f;
    public static int roboto_medium_numbers = 0x7f090012;
    public static int text_klarna_inapp_sdk = 0x7f090014;
    public static int text_regular_klarna_inapp_sdk = 0x7f090015;

    private R$font() {
    }
}
