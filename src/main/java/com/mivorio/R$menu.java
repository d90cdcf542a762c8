/*
 * Holds menu resource IDs, all with type byte 0x10, which code uses to inflate menus by field.
 */
package com.mivorio;

public final class R$menu {
  public static int bottom_navigation_bar = 0x7f100001;

  public static int info_menu = 0x7f100005;

  public static int ua_mc_action_mode = 0x7f100011;

  public static int ub_annotations_menu = 0x7f100012;

  private R$menu() {}
}
