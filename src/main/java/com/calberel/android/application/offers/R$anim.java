/*
 * Maps each animation resource name to the int id that Android resource calls such as
 * AnimationUtils.loadAnimation take. It holds no logic: every member is a static int field, and
 * the private constructor keeps it from being instantiated, so it is only read through its fields.
 * All values share the 0x7f01 high half. Each of the other id classes in this package uses its own
 * second byte instead, so an anim id never equals an id from those classes.
 */
package com.calberel.android.application.offers;

/**
 * The class is final and has only static members, so it works as a namespace and cannot be
 * subclassed. The fields are not final, so they are not compile-time constants. javac does not
 * inline them into callers, and each read fetches the current value at run time. For the same
 * reason none of them can be used as a switch case label.
 */
public final class R$anim {
  /**
   * Values rise with the names in alphabetical order, starting at entry 0x0000 for this type. Each
   * id names an entry in the app's resource table, so it is meant to be passed to resource APIs
   * rather than used as a number in its own right.
   */
  public static int abc_fade_in              = 0x7f010000;
  public static int abc_fade_out             = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter          = 0x7f010003;
  public static int abc_popup_exit           = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom      = 0x7f010006;
  public static int abc_slide_in_top         = 0x7f010007;
  public static int abc_slide_out_bottom     = 0x7f010008;
  public static int abc_slide_out_top        = 0x7f010009;
  public static int abc_tooltip_enter        = 0x7f01000a;
  public static int abc_tooltip_exit         = 0x7f01000b;
  public static int anim_appear_scaling_klarna_inapp_sdk = 0x7f01000c;
  public static int anim_disappear_scaling_klarna_inapp_sdk = 0x7f01000d;
  public static int anim_fade_in_klarna_inapp_sdk = 0x7f01000e;
  public static int anim_fade_out_klarna_inapp_sdk = 0x7f01000f;
  public static int badge_zoom_in            = 0x7f010010;
  public static int badge_zoom_out           = 0x7f010011;
  public static int bounce_anim              = 0x7f010012;
  /**
   * The numbering skips 0x7f010013 here. Later jumps, such as 0x7f010021 to 0x7f010025 and
   * 0x7f010040 to 0x7f010059, leave larger holes. An id therefore cannot be found by adding to a
   * neighbour's value; each must be read from its own field.
   */
  public static int bs_list_item_in          = 0x7f010014;
  public static int bs_list_layout_anim_in   = 0x7f010015;
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
  public static int design_bottom_sheet_slide_in = 0x7f010025;
  public static int design_bottom_sheet_slide_out = 0x7f010026;
  public static int design_snackbar_in       = 0x7f010027;
  public static int design_snackbar_out      = 0x7f010028;
  public static int dock_bottom_enter        = 0x7f010029;
  public static int dock_bottom_exit         = 0x7f01002a;
  public static int fragment_fast_out_extra_slow_in = 0x7f01002c;
  public static int fragment_slide_left_to_right = 0x7f01002d;
  public static int fragment_slide_right_to_left = 0x7f01002e;
  public static int from_middle              = 0x7f01002f;
  public static int line_collapse_anim       = 0x7f010030;
  public static int line_expand_anim         = 0x7f010031;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f010032;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010033;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f010034;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010035;
  public static int m3_bottom_sheet_slide_in = 0x7f010036;
  public static int m3_bottom_sheet_slide_out = 0x7f010037;
  public static int m3_motion_fade_enter     = 0x7f010038;
  public static int m3_motion_fade_exit      = 0x7f010039;
  public static int m3_side_sheet_enter_from_left = 0x7f01003a;
  public static int m3_side_sheet_enter_from_right = 0x7f01003b;
  public static int m3_side_sheet_exit_to_left = 0x7f01003c;
  public static int m3_side_sheet_exit_to_right = 0x7f01003d;
  public static int mtrl_bottom_sheet_slide_in = 0x7f01003e;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01003f;
  public static int mtrl_card_lowers_interpolator = 0x7f010040;
  public static int slide_bottom            = 0x7f010059;
  public static int slide_bottom_to_top      = 0x7f01005a;
  public static int slide_down_ot            = 0x7f01005b;
  public static int slide_in_left            = 0x7f01005c;
  public static int slide_in_right           = 0x7f01005d;
  public static int slide_left_to_right      = 0x7f01005e;
  public static int slide_out_left           = 0x7f01005f;
  public static int slide_out_right          = 0x7f010060;
  public static int slide_right_to_left      = 0x7f010061;
  public static int slide_top                = 0x7f010062;
  public static int slide_top_to_bottum      = 0x7f010063;
  public static int slide_up_ot              = 0x7f010064;
  /**
   * The entries between static_anim at 0x7f010067 and to_middle at 0x7f01006a also have no field
   * here, so code that walks the numeric range would hit values that no field names.
   */
  public static int static_anim              = 0x7f010067;
  public static int to_middle                = 0x7f01006a;
  public static int ua_iam_fade_in           = 0x7f01006b;
  public static int ua_iam_fade_out          = 0x7f01006c;
  public static int ub_bottom_banner_enter   = 0x7f01006d;
  public static int ub_bottom_banner_exit    = 0x7f01006e;
  public static int ub_bottom_dialog_enter   = 0x7f01006f;
  public static int ub_bottom_dialog_exit    = 0x7f010070;
  public static int ub_fade_out              = 0x7f010071;
  public static int ub_top_banner_enter      = 0x7f010072;
  public static int ub_top_banner_exit       = 0x7f010073;
  public static int ub_top_dialog_enter      = 0x7f010074;
  public static int ub_top_dialog_exit       = 0x7f010075;
  public static int zoom_enter               = 0x7f010076;
  public static int zoom_exit                = 0x7f010077;
  public static int zoomin                   = 0x7f010079;

  /**
   * This private constructor is the only one, so no instance can be created, even by code in this
   * package. Since every field is static, an instance would serve no purpose.
   */
  private R$anim() {}
}
