/*
 * Holds five static int fields for menu entries, all sharing the high half 0x7F10 and ascending
 * from 0x7F100001 to 0x7F100012.
 */
package com.nornenix.flagship.android.shop.ui.shop;

public final class R$menu {
  public static int bottom_navigation_bar = 0x7F100001;

  public static int info_menu = 0x7F100005;

  public static int offer_summary_menu = 0x7F10000C;

  public static int ua_mc_action_mode = 0x7F100011;

  public static int ub_annotations_menu = 0x7F100012;

  private R$menu() {}
}
