/*
 * Holds int identifiers for seven raw resources, all prefixed 0x7f13; the values rise down the
 * list but skip 0x0004 to 0x0005 and 0x0009 to 0x0010.
 */
package com.calberel.mobile.android.instoremode;

public final class R$raw {
   public static int firebase_common_keep = 0x7f130002;
   public static int firebase_crashlytics_keep = 0x7f130003;
   public static int long_aggressive = 0x7f130006;
   public static int long_soft = 0x7f130007;
   public static int places_keep = 0x7f130008;
   public static int short_aggressive = 0x7f130011;
   public static int short_soft = 0x7f130012;

   private R$raw() {
   }
}
