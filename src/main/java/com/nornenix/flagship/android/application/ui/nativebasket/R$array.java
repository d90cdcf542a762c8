/*
 * Lists IDs of array resources (type byte 0x03), whose contents are fetched with calls such as
 * Resources.getStringArray or obtainTypedArray. The field holds only the key, not the items.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$array {
    /**
     * Entries here start at 0x77, not 0, and skip values between fields (0x78 to 0x8f, for
     * instance), so no code should assume a dense range.
     */
    public static int telreZaTabTitles = 0x7f030077;
    public static int assume_strong_biometrics_models = 0x7f030078;
    public static int category_ids_with_count_issue = 0x7f03008f;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030091;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030092;
    public static int crypto_fingerprint_fallback_prefixes = 0x7f030093;
    public static int crypto_fingerprint_fallback_vendors = 0x7f030094;
    public static int delay_showing_prompt_models = 0x7f030095;
    public static int emv_aids_array    = 0x7f030097;
    public static int env_array          = 0x7f030098;
    public static int exo_playback_speeds = 0x7f030099;
    public static int exo_speed_multiplied_by_100 = 0x7f03009a;
    public static int fav_sort_by_options = 0x7f03009b;
    public static int hide_fingerprint_instantly_prefixes = 0x7f0300a2;
    public static int mfa_country_list   = 0x7f0300a3;
    public static int mfa_country_mobile_number_length = 0x7f0300a4;
    public static int myOffersTabTitles  = 0x7f0300a5;
    /**
     * Channel IDs and channel names are two separate arrays, and nothing here links their lengths.
     * Code that pairs them by index depends on both resources keeping the same order and size.
     */
    public static int notificationChannelIds = 0x7f0300a7;
    public static int notificationChannelNames = 0x7f0300a8;
    public static int reBuy_sort_by_options = 0x7f0300ac;
    public static int shop_sort_by_options = 0x7f0300bb;
    public static int ub_element_mood_five = 0x7f0300c0;
    public static int ub_element_mood_stars = 0x7f0300c1;
    public static int ub_element_mood_three = 0x7f0300c2;
    public static int ub_element_mood_two = 0x7f0300c3;

    private R$array() {}
}
