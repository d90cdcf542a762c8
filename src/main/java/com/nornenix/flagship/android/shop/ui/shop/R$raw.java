/*
 * Holds ten static int fields for raw entries, sharing the high half 0x7F13 and ascending from
 * 0x7F130000 to 0x7F130014 with gaps, such as none at 0x0001.
 */
package com.nornenix.flagship.android.shop.ui.shop;

public final class R$raw {
  public static int beep = 0x7F130000;

  public static int firebase_common_keep = 0x7F130002;

  public static int firebase_crashlytics_keep = 0x7F130003;

  public static int long_aggressive = 0x7F130006;

  public static int long_soft = 0x7F130007;

  public static int places_keep = 0x7F130008;

  public static int short_aggressive = 0x7F130011;

  public static int short_soft = 0x7F130012;

  public static int ua_blank_favicon = 0x7F130013;

  public static int ua_native_bridge = 0x7F130014;

  private R$raw() {}
}
