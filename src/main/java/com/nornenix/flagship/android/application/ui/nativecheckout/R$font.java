/*
 * Maps font resource names to int IDs with type byte 0x09, for passing to a font lookup; the
 * entries are sparse, at 0x0e, 0x0f, 0x10, 0x12, 0x14 and 0x15.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout;

public final class R$font {
  private R$font() {}

  public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;

  public static int headline_klarna_inapp_sdk = 0x7f09000f;

  public static int paypalopen_regular = 0x7f090010;

  public static int roboto_medium_numbers = 0x7f090012;

  public static int text_klarna_inapp_sdk = 0x7f090014;

  public static int text_regular_klarna_inapp_sdk = 0x7f090015;
}
