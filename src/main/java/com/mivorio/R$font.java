/*
 * Holds four font resource ids under the 0x7f09 prefix on a class that cannot be instantiated.
 */
package com.mivorio;

public final class R$font {
  public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;

  public static int headline_klarna_inapp_sdk = 0x7f09000f;

  public static int text_klarna_inapp_sdk = 0x7f090014;

  public static int text_regular_klarna_inapp_sdk = 0x7f090015;

  private R$font() {
  }
}
