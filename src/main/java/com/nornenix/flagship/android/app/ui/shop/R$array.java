/*
 * Holds int identifiers for array entries, each under the shared high half 0x7f03, rising strictly
 * down the list from 0x7f030077 to 0x7f0300eb.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$array {
    /**
     * Declaration order matches the rising ids rather than alphabetical names: telreZaTabTitles at
     * 0x7f030077 comes before category_ids_with_count_issue at 0x7f0300b7.
     */
    public static int telreZaTabTitles = 0x7f030077;
    public static int category_ids_with_count_issue = 0x7f0300b7;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f0300b9;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f0300ba;
    public static int exo_playback_speeds = 0x7f0300c1;
    public static int exo_speed_multiplied_by_100 = 0x7f0300c2;
    public static int fav_sort_by_options = 0x7f0300c3;
    public static int mfa_country_list = 0x7f0300cb;
    public static int mfa_country_mobile_number_length = 0x7f0300cc;
    public static int myOffersTabTitles = 0x7f0300cd;
    public static int notificationChannelIds = 0x7f0300cf;
    public static int notificationChannelNames = 0x7f0300d0;
    public static int reBuy_sort_by_options = 0x7f0300d4;
    public static int shop_sort_by_options = 0x7f0300e3;
    public static int ub_element_mood_five = 0x7f0300e8;
    public static int ub_element_mood_stars = 0x7f0300e9;
    public static int ub_element_mood_three = 0x7f0300ea;
    public static int ub_element_mood_two = 0x7f0300eb;

    private R$array() {
    }
}
