/*
 * Holds integer IDs of plural string resources; code passes one with a count to Android's
 * quantity-string lookup, which picks the matching grammatical form.
 */
package com.calberel.android.application.offers;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7F120006;
    public static int place_details_ratings_content_description = 0x7F120008;
    public static int place_details_review_count_a11y_label = 0x7F120009;
    public static int ua_mc_description_deleted = 0x7F12000B;
    public static int ua_mc_description_marked_read = 0x7F12000C;
    public static int ua_selected_count = 0x7F12000D;

    private R$plurals() {
    }
}
