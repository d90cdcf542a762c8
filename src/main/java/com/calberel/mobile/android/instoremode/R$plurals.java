/*
 * Holds int identifiers for three plurals resources under the 0x7f12 prefix; the low half skips
 * 0x0007.
 */
package com.calberel.mobile.android.instoremode;

public final class R$plurals {
   public static int mtrl_badge_content_description = 0x7f120006;
   public static int place_details_ratings_content_description = 0x7f120008;
   public static int place_details_review_count_a11y_label = 0x7f120009;

   private R$plurals() {
   }
}
