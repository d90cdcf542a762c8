/*
 * Holds IDs of font resources (type byte 0x09), numbered from 0x0e with gaps, for loaders such as
 * Resources.getFont.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$font {
    public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;
    public static int headline_klarna_inapp_sdk = 0x7f09000f;
    public static int paypalopen_regular = 0x7f090010;
    public static int roboto_medium_numbers = 0x7f090012;
    public static int text_klarna_inapp_sdk = 0x7f090014;
    public static int text_regular_klarna_inapp_sdk = 0x7f090015;

    private R$font() {}
}
