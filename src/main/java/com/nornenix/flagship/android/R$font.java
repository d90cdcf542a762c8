/*
 * Holds int resource identifiers for font resources: 22 fields from 0x7f090000 to 0x7f090015, one
 * per font name in name order. The numbers only name fonts, and a typeface is loaded by passing
 * one of these ids to the platform's font lookup.
 */
package com.nornenix.flagship.android;

public final class R$font {
  public static int boots_sharp_bold = 0x7f090000;

  public static int boots_sharp_regular = 0x7f090001;

  public static int gmp_ref_typeface_brand_bold = 0x7f090002;

  public static int gmp_ref_typeface_brand_medium = 0x7f090003;

  public static int gmp_ref_typeface_brand_regular = 0x7f090004;

  public static int gmp_ref_typeface_plain_bold = 0x7f090005;

  public static int gmp_ref_typeface_plain_medium = 0x7f090006;

  public static int gmp_ref_typeface_plain_regular = 0x7f090007;

  public static int google_sans_bold_compat = 0x7f090008;

  /**
   * google_sans_bold_compat (0x08) comes before google_sans_compat (0x09) because 'b' is below
   * 'c'. The ids follow name order, not font weight.
   */
  public static int google_sans_compat = 0x7f090009;

  public static int google_sans_medium_compat = 0x7f09000a;

  public static int google_sans_text_bold_compat = 0x7f09000b;

  public static int google_sans_text_compat = 0x7f09000c;

  public static int google_sans_text_medium_compat = 0x7f09000d;

  public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;

  public static int headline_klarna_inapp_sdk = 0x7f09000f;

  public static int paypalopen_regular = 0x7f090010;

  public static int roboto_bold = 0x7f090011;

  public static int roboto_medium_numbers = 0x7f090012;

  public static int roboto_regular = 0x7f090013;

  public static int text_klarna_inapp_sdk = 0x7f090014;

  public static int text_regular_klarna_inapp_sdk = 0x7f090015;

  private R$font() {}
}
