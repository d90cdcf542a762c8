/*
 * Holds the single int resource identifier for a fraction resource.
 */
package com.nornenix.flagship.android;

public final class R$fraction {
  public static int gmp_sys_shape_corner_full_corner_size = 0x7f0a0000;

  private R$fraction() {}
}
