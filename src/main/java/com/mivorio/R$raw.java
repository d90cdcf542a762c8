/*
 * Holds IDs of raw resources, type byte 0x13, that code opens by field as unprocessed byte
 * streams. The values rise with the alphabetical field names, with gaps between them.
 */
package com.mivorio;

public final class R$raw {
  public static int firebase_common_keep = 0x7f130002;

  public static int firebase_crashlytics_keep = 0x7f130003;

  public static int long_aggressive = 0x7f130006;

  public static int long_soft = 0x7f130007;

  public static int places_keep = 0x7f130008;

  public static int short_aggressive = 0x7f130011;

  public static int short_soft = 0x7f130012;

  public static int ua_blank_favicon = 0x7f130013;

  public static int ua_native_bridge = 0x7f130014;

  private R$raw() {}
}
