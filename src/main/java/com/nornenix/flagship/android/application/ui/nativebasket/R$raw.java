/*
 * Holds integer identifiers for raw resources, which are files bundled as-is and opened as
 * streams, for example through Resources.openRawResource. The fields are static but not final, so
 * they are not compile-time constants and are read at run time wherever they are used.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$raw {

    public static int beep = 2131951616;

    public static int long_aggressive = 2131951622;

    public static int long_soft = 2131951623;

    public static int places_keep = 2131951624;

    public static int sc_barcode_ar_scan = 2131951625;

    public static int sc_barcode_count_failure = 2131951626;

    public static int sc_barcode_count_success = 2131951627;

    public static int sc_barcode_count_unrecognized = 2131951628;

    public static int sc_barcode_find_found = 2131951629;

    public static int sc_beep = 2131951630;

    public static int sc_selection_beep = 2131951631;

    public static int sc_spark_success_beep = 2131951632;

    public static int short_aggressive = 2131951633;

    public static int short_soft = 2131951634;

    public static int ua_blank_favicon = 2131951635;

    public static int ua_native_bridge = 2131951636;

    /**
     * The values do not follow declaration order: these last five hold lower numbers than the
     * fields above, so no code may assume the IDs are sorted by position.
     */
    public static int delete_payment_method_mutation = 2131951617;

    public static int firebase_common_keep = 2131951618;

    public static int firebase_crashlytics_keep = 2131951619;

    public static int klarna_installments_settings = 2131951620;

    public static int klarna_invoice_settings = 2131951621;

    /**
     * The private constructor prevents instances; only the static fields are meant to be used.
     */
    private R$raw() {
    }
}
