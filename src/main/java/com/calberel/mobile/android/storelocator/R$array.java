/*
 * Gives the int IDs of array resources, which are read at runtime through Resources calls such as
 * getStringArray or getIntArray. The field itself is only a key, never the array contents. Values
 * share the 0x7f03 prefix.
 */
package com.calberel.mobile.android.storelocator;

public final class R$array {
    public static int telreZaTabTitles = 0x7f030077;
    public static int category_ids_with_count_issue = 0x7f03008f;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030091;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030092;
    public static int exo_playback_speeds = 0x7f030099;
    public static int exo_speed_multiplied_by_100 = 0x7f03009a;
    public static int fav_sort_by_options = 0x7f03009b;
    /**
     * This field and the next are separate resources with separate IDs. Any pairing of their
     * elements by position has to be kept in the resource files, not here.
     */
    public static int mfa_country_list = 0x7f0300a3;
    public static int mfa_country_mobile_number_length = 0x7f0300a4;
    public static int myOffersTabTitles = 0x7f0300a5;
    public static int notificationChannelIds = 0x7f0300a7;
    public static int notificationChannelNames = 0x7f0300a8;
    public static int reBuy_sort_by_options = 0x7f0300ac;
    public static int shop_sort_by_options = 0x7f0300bb;
    public static int ub_element_mood_five = 0x7f0300c0;
    public static int ub_element_mood_stars = 0x7f0300c1;
    public static int ub_element_mood_three = 0x7f0300c2;
    public static int ub_element_mood_two = 0x7f0300c3;

    /**
     * Private constructor; only the static fields are used.
     */
    private R$array() {
    }
}
