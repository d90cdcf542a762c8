/*
 * Holds integer identifiers for plural string resources; code passes one, together with a count,
 * to a lookup such as Resources.getQuantityString, which picks the grammatical form that matches
 * that count.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$plurals {
    public static int mtrl_badge_content_description = 2131886086;

    public static int exo_controls_fastforward_by_amount_description = 2131886083;

    public static int exo_controls_rewind_by_amount_description = 2131886084;

    public static int place_details_ratings_content_description = 2131886088;

    public static int place_details_review_count_a11y_label = 2131886089;

    public static int ua_mc_description_deleted = 2131886091;

    public static int ua_mc_description_marked_read = 2131886092;

    public static int ua_selected_count = 2131886093;

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder of static
     * fields.
     */
    private R$plurals() {
    }
}
