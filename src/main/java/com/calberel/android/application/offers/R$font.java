/*
 * Holds int ids for font resources under the 0x7f09 high half, which ResourcesCompat.getFont turns
 * into a Typeface.
 */
package com.calberel.android.application.offers;

public final class R$font {
  public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;
  public static int headline_klarna_inapp_sdk = 0x7f09000f;
  public static int text_klarna_inapp_sdk    = 0x7f090014;
  public static int text_regular_klarna_inapp_sdk = 0x7f090015;

  private R$font() {}
}
