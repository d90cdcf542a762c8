/*
 * Holds one int resource identifier per animator resource, 49 fields in all. The upper half is
 * fixed at 0x7f02, and the lower half counts from 0x0000 to 0x0030 in name order. The values start
 * above those of R$anim, whose values begin at 0x7f010000, so the third byte (02 against 01) tells
 * the two lists apart even where a name repeats.
 */
package com.nornenix.flagship.android;

/**
 * The static fields are not final, so they are not constant expressions. They cannot be switch
 * labels or annotation values, and any assignment is seen by every later reader.
 */
public final class R$animator {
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
   * R$anim has a field with this same name holding 0x7f010041. The two values are not
   * interchangeable, so the class qualifier decides which resource kind a caller gets.
   */
  public static int nav_default_enter_anim = 0x7f020022;

  public static int nav_default_exit_anim = 0x7f020023;

  public static int nav_default_pop_enter_anim = 0x7f020024;

  public static int nav_default_pop_exit_anim = 0x7f020025;

  /**
   * ot_focus_in (0x26) is a prefix of ot_focus_in_tt, so it takes the lower number and
   * ot_focus_in_tt gets 0x27.
   */
  public static int ot_focus_in = 0x7f020026;

  public static int ot_focus_in_tt = 0x7f020027;

  public static int ot_round_btn_focus_in = 0x7f020028;

  public static int ua_iam_slide_in_bottom = 0x7f020029;

  public static int ua_iam_slide_in_top = 0x7f02002a;

  public static int ua_iam_slide_out_bottom = 0x7f02002b;

  public static int ua_iam_slide_out_top = 0x7f02002c;

  public static int ua_layout_slide_in_bottom = 0x7f02002d;

  public static int ua_layout_slide_in_top = 0x7f02002e;

  public static int ua_layout_slide_out_bottom = 0x7f02002f;

  public static int ua_layout_slide_out_top = 0x7f020030;

  /**
   * The private constructor blocks instances of a class that has only static members.
   */
  private R$animator() {}
}
