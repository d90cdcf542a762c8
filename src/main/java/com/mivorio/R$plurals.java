/*
 * Holds plural string resource IDs with type byte 0x12, which code passes to quantity-string
 * lookups that pick the wording from a count.
 */
package com.mivorio;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f120006;

  public static int place_details_ratings_content_description = 0x7f120008;

  public static int place_details_review_count_a11y_label = 0x7f120009;

  public static int ua_mc_description_deleted = 0x7f12000b;

  public static int ua_mc_description_marked_read = 0x7f12000c;

  public static int ua_selected_count = 0x7f12000d;

  private R$plurals() {}
}
