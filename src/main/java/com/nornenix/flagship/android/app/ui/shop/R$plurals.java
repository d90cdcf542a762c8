/*
 * Names eight plural-string entries as int ids under the high half 0x7f12, strictly rising from
 * 0x7f120003 to 0x7f12000d.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$plurals {
    public static int exo_controls_fastforward_by_amount_description = 0x7f120003;
    public static int exo_controls_rewind_by_amount_description = 0x7f120004;
    public static int mtrl_badge_content_description = 0x7f120006;
    public static int place_details_ratings_content_description = 0x7f120008;
    public static int place_details_review_count_a11y_label = 0x7f120009;
    public static int ua_mc_description_deleted = 0x7f12000b;
    public static int ua_mc_description_marked_read = 0x7f12000c;
    public static int ua_selected_count = 0x7f12000d;

    /**
     * The constructor is private, so the class is never instantiated and its ids are reached
     * through the class name.
     */
    private R$plurals() {
    }
}
