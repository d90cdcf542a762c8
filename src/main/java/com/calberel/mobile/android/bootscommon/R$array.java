/*
 * Holds the int IDs of array resources, which code reads with Resources.getStringArray,
 * getIntArray or obtainTypedArray. Each value carries type byte 0x03, as in 0x7f030091.
 */
package com.calberel.mobile.android.bootscommon;

public final class R$array {
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030091;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030092;
        public static int notificationChannelIds = 0x7f0300a7;
        public static int notificationChannelNames = 0x7f0300a8;
        public static int ub_element_mood_five = 0x7f0300c0;
        public static int ub_element_mood_stars = 0x7f0300c1;
        public static int ub_element_mood_three = 0x7f0300c2;
        public static int ub_element_mood_two = 0x7f0300c3;

        private R$array() {
        }
    }
