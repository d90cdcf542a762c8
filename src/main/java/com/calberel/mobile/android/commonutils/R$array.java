/*
 * Maps each array resource name to its resource ID. The static block fills the fields once, for
 * use with Android calls that take an array resource ID.
 */
package com.calberel.mobile.android.commonutils;

public final class R$array {
    public static int com_google_android_gms_fonts_certs_dev;

    public static int com_google_android_gms_fonts_certs_prod;

    public static int ub_element_mood_five;

    public static int ub_element_mood_stars;

    public static int ub_element_mood_three;

    public static int ub_element_mood_two;

    static {
        // The IDs share the upper half 0x7F03 and start at 0x0091 rather than zero, with a jump
        // from 0x0092 to 0x00C0.
        R$array.com_google_android_gms_fonts_certs_dev = 0x7F030091;
        R$array.com_google_android_gms_fonts_certs_prod = 0x7F030092;
        R$array.ub_element_mood_five = 0x7F0300C0;
        R$array.ub_element_mood_stars = 0x7F0300C1;
        R$array.ub_element_mood_three = 0x7F0300C2;
        R$array.ub_element_mood_two = 0x7F0300C3;
    }

    private R$array() {
        super();
    }
}
