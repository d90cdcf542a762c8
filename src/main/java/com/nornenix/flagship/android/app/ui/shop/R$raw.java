/*
 * Holds int ids for raw entries, all under the high half 0x7f13, rising strictly from 0x7f130000
 * for beep to 0x7f130014.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$raw {
    public static int beep = 0x7f130000;
    public static int firebase_common_keep = 0x7f130002;

    public static int firebase_crashlytics_keep = 0x7f130003;

    public static int long_aggressive = 0x7f130006;

    public static int long_soft = 0x7f130007;

    public static int places_keep = 0x7f130008;

    /**
     * From sc_barcode_ar_scan at 0x7f130009, the remaining twelve fields take consecutive ids
     * through 0x7f130014, while the earlier ones step unevenly.
     */
    public static int sc_barcode_ar_scan = 0x7f130009;
    public static int sc_barcode_count_failure = 0x7f13000a;
    public static int sc_barcode_count_success = 0x7f13000b;
    public static int sc_barcode_count_unrecognized = 0x7f13000c;
    public static int sc_barcode_find_found = 0x7f13000d;
    public static int sc_beep = 0x7f13000e;
    public static int sc_selection_beep = 0x7f13000f;
    public static int sc_spark_success_beep = 0x7f130010;
    public static int short_aggressive = 0x7f130011;
    public static int short_soft = 0x7f130012;
    public static int ua_blank_favicon = 0x7f130013;
    public static int ua_native_bridge = 0x7f130014;

    /**
     * No instance can be made, so access is static.
     */
    private R$raw() {
    }
}
