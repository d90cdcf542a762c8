/*
 * Maps menu resource names to int IDs with type byte 0x10, for passing to a menu inflater. Entries
 * are sparse, 0x01 to 0x12, with gaps such as 0x04 and 0x06 to 0x0b.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout;

public final class R$menu {
  private R$menu() {}

  public static int bottom_navigation_bar = 0x7f100001;

  public static int delete_all_menu = 0x7f100002;

  public static int help_menu = 0x7f100003;

  public static int info_menu = 0x7f100005;

  public static int offer_summary_menu = 0x7f10000c;

  public static int ua_mc_action_mode = 0x7f100011;

  public static int ub_annotations_menu = 0x7f100012;
}
