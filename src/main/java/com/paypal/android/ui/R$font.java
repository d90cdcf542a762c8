/*
 * Holds a single public static int resource identifier for a font.
 */
package com.paypal.android.ui;

public final class R$font {
    public static int paypalopen_regular = 0x7f090010;
    private R$font() {}
}
