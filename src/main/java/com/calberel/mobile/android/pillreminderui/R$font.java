/*
 * Names four font resource IDs, 2131296270, 2131296271, 2131296276 and 2131296277, for the
 * platform font lookup; the private constructor prevents instances.
 */
package com.calberel.mobile.android.pillreminderui;

public final class R$font
    {
    public static int headline_bold_klarna_inapp_sdk = 2131296270;
    public static int headline_klarna_inapp_sdk = 2131296271;
    public static int text_klarna_inapp_sdk = 2131296276;
    public static int text_regular_klarna_inapp_sdk = 2131296277;

    private R$font()
    {
    }
    }
