/*
 * Maps animator resource names to integer ids under the 0x7f02 prefix, as public static fields on
 * a class that cannot be instantiated. Nothing here runs logic: callers read a field and hand the
 * number to a resource lookup.
 */
package com.mivorio;

/**
 * Like the other holders in this package, this class is final, has a private constructor and uses
 * non-final fields, so its values are read at runtime rather than folded into callers as
 * constants.
 */
public final class R$animator {
  /**
   * Type byte 0x02 in 0x7f020000 marks every entry here as one resource type, distinct from the
   * 0x01 type of the animation ids, so no id in this class equals an id in that one.
   */
  public static int design_appbar_state_list_animator = 0x7f020000;

  public static int design_fab_hide_motion_spec = 0x7f020001;

  public static int design_fab_show_motion_spec = 0x7f020002;

  public static int fragment_close_enter = 0x7f020003;

  public static int fragment_close_exit = 0x7f020004;

  public static int fragment_fade_enter = 0x7f020005;

  public static int fragment_fade_exit = 0x7f020006;

  public static int fragment_open_enter = 0x7f020007;

  public static int fragment_open_exit = 0x7f020008;

  public static int m3_appbar_state_list_animator = 0x7f020009;

  public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000a;

  public static int m3_btn_state_list_anim = 0x7f02000b;

  public static int m3_card_elevated_state_list_anim = 0x7f02000c;

  public static int m3_card_state_list_anim = 0x7f02000d;

  public static int m3_chip_state_list_anim = 0x7f02000e;

  public static int m3_elevated_chip_state_list_anim = 0x7f02000f;

  public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020010;

  public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020011;

  public static int m3_extended_fab_hide_motion_spec = 0x7f020012;

  public static int m3_extended_fab_show_motion_spec = 0x7f020013;

  public static int m3_extended_fab_state_list_animator = 0x7f020014;

  public static int mtrl_btn_state_list_anim = 0x7f020015;

  public static int mtrl_btn_unelevated_state_list_anim = 0x7f020016;

  public static int mtrl_card_state_list_anim = 0x7f020017;

  public static int mtrl_chip_state_list_anim = 0x7f020018;

  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020019;

  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001a;

  public static int mtrl_extended_fab_hide_motion_spec = 0x7f02001b;

  public static int mtrl_extended_fab_show_motion_spec = 0x7f02001c;

  public static int mtrl_extended_fab_state_list_animator = 0x7f02001d;

  public static int mtrl_fab_hide_motion_spec = 0x7f02001e;

  public static int mtrl_fab_show_motion_spec = 0x7f02001f;

  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020020;

  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020021;

  /**
   * Entries jump from 0x0021 to 0x0026 at this point, so the values do not form a dense range.
   */
  public static int ot_focus_in = 0x7f020026;

  public static int ot_focus_in_tt = 0x7f020027;

  public static int ot_round_btn_focus_in = 0x7f020028;

  /**
   * The four ua_iam and four ua_layout slide ids that follow run consecutively from 0x0029 to
   * 0x0030.
   */
  public static int ua_iam_slide_in_bottom = 0x7f020029;

  public static int ua_iam_slide_in_top = 0x7f02002a;

  public static int ua_iam_slide_out_bottom = 0x7f02002b;

  public static int ua_iam_slide_out_top = 0x7f02002c;

  public static int ua_layout_slide_in_bottom = 0x7f02002d;

  public static int ua_layout_slide_in_top = 0x7f02002e;

  public static int ua_layout_slide_out_bottom = 0x7f02002f;

  public static int ua_layout_slide_out_top = 0x7f020030;

  /**
   * Private constructor keeps instances from being created.
   */
  private R$animator() {
  }
}
