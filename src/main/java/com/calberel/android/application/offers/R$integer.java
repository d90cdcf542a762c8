/*
 * Maps integer resource names to ids under the 0x7f0c high half, covering animation durations and
 * delays, length limits, grid sizes and other tuning numbers. Resources.getInteger turns an id
 * into its value. As in the sibling classes, the fields are non-final statics in name order and a
 * private constructor blocks instantiation.
 */
package com.calberel.android.application.offers;

/**
 * Every field holds a lookup key, not the number its name describes. A duration or limit must be
 * loaded before use; passing the raw id where the value belongs would pass a large number starting
 * with 0x7f0c.
 */
public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0c0000;
  public static int abc_config_activityShortDur = 0x7f0c0001;
  /**
   * Entries 0x7f0c0002 through 0x7f0c0006 have no field, the first of several holes in this
   * numbering.
   */
  public static int appButtonTransparentAngle = 0x7f0c0007;
  public static int app_bar_elevation_anim_duration = 0x7f0c0008;
  public static int bottom_sheet_slide_duration = 0x7f0c000e;
  public static int bs_grid_colum            = 0x7f0c000f;
  public static int bs_grid_colum_for_two_values = 0x7f0c0010;
  public static int bs_grid_no_of_initial_rows = 0x7f0c0011;
  public static int cancel_button_image_alpha = 0x7f0c0013;
  /**
   * The max and min card number lengths are two independent resources. Nothing in this class
   * checks that the loaded minimum does not exceed the maximum, so code using both must not assume
   * that order.
   */
  public static int card_no_max_length       = 0x7f0c001a;
  public static int card_no_min_length       = 0x7f0c001b;
  public static int config_tooltipAnimTime   = 0x7f0c001d;
  public static int default_circle_indicator_orientation = 0x7f0c0020;
  public static int design_snackbar_text_max_lines = 0x7f0c0023;
  public static int design_tab_indicator_anim_duration_ms = 0x7f0c0024;
  public static int dob_min_length           = 0x7f0c0025;
  public static int google_play_services_version = 0x7f0c0028;
  public static int hide_password_duration   = 0x7f0c002c;
  public static int m3_badge_max_number      = 0x7f0c0032;
  public static int m3_btn_anim_delay_ms     = 0x7f0c0033;
  public static int m3_btn_anim_duration_ms  = 0x7f0c0034;
  public static int m3_card_anim_delay_ms    = 0x7f0c0035;
  public static int m3_card_anim_duration_ms = 0x7f0c0036;
  public static int m3_chip_anim_duration    = 0x7f0c0037;
  public static int m3_sys_motion_duration_extra_long1 = 0x7f0c0038;
  public static int m3_sys_motion_duration_extra_long2 = 0x7f0c0039;
  public static int m3_sys_motion_duration_extra_long3 = 0x7f0c003a;
  public static int m3_sys_motion_duration_extra_long4 = 0x7f0c003b;
  public static int m3_sys_motion_duration_long1 = 0x7f0c003c;
  public static int m3_sys_motion_duration_long2 = 0x7f0c003d;
  public static int m3_sys_motion_duration_long3 = 0x7f0c003e;
  public static int m3_sys_motion_duration_long4 = 0x7f0c003f;
  public static int m3_sys_motion_duration_medium1 = 0x7f0c0040;
  public static int m3_sys_motion_duration_medium2 = 0x7f0c0041;
  public static int m3_sys_motion_duration_medium3 = 0x7f0c0042;
  public static int m3_sys_motion_duration_medium4 = 0x7f0c0043;
  public static int m3_sys_motion_duration_short1 = 0x7f0c0044;
  public static int m3_sys_motion_duration_short2 = 0x7f0c0045;
  public static int m3_sys_motion_duration_short3 = 0x7f0c0046;
  public static int m3_sys_motion_duration_short4 = 0x7f0c0047;
  public static int m3_sys_motion_path       = 0x7f0c0048;
  public static int m3_sys_shape_corner_extra_large_corner_family = 0x7f0c0049;
  public static int m3_sys_shape_corner_extra_small_corner_family = 0x7f0c004a;
  public static int m3_sys_shape_corner_full_corner_family = 0x7f0c004b;
  public static int m3_sys_shape_corner_large_corner_family = 0x7f0c004c;
  public static int m3_sys_shape_corner_medium_corner_family = 0x7f0c004d;
  public static int m3_sys_shape_corner_small_corner_family = 0x7f0c004e;
  public static int m3c_window_layout_in_display_cutout_mode = 0x7f0c004f;
  public static int material_motion_duration_long_1 = 0x7f0c0050;
  public static int material_motion_duration_long_2 = 0x7f0c0051;
  public static int material_motion_duration_medium_1 = 0x7f0c0052;
  public static int material_motion_duration_medium_2 = 0x7f0c0053;
  public static int material_motion_duration_short_1 = 0x7f0c0054;
  public static int material_motion_duration_short_2 = 0x7f0c0055;
  public static int material_motion_path     = 0x7f0c0056;
  public static int mtrl_badge_max_character_count = 0x7f0c005e;
  public static int mtrl_btn_anim_delay_ms   = 0x7f0c005f;
  public static int mtrl_btn_anim_duration_ms = 0x7f0c0060;
  public static int mtrl_calendar_header_orientation = 0x7f0c0061;
  public static int mtrl_calendar_selection_text_lines = 0x7f0c0062;
  public static int mtrl_calendar_year_selector_span = 0x7f0c0063;
  public static int mtrl_card_anim_delay_ms  = 0x7f0c0064;
  public static int mtrl_card_anim_duration_ms = 0x7f0c0065;
  public static int mtrl_chip_anim_duration  = 0x7f0c0066;
  public static int mtrl_switch_thumb_motion_duration = 0x7f0c0067;
  public static int mtrl_switch_thumb_post_morphing_duration = 0x7f0c0068;
  public static int mtrl_switch_thumb_pre_morphing_duration = 0x7f0c0069;
  public static int mtrl_switch_thumb_pressed_duration = 0x7f0c006a;
  public static int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0c006b;
  public static int mtrl_switch_thumb_viewport_size = 0x7f0c006c;
  public static int mtrl_switch_track_viewport_height = 0x7f0c006d;
  public static int mtrl_switch_track_viewport_width = 0x7f0c006e;
  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0c006f;
  /**
   * These three ids name integer resources and are not View.GONE, View.INVISIBLE or View.VISIBLE
   * themselves. Each must be resolved with getInteger before its value can go to setVisibility.
   */
  public static int mtrl_view_gone           = 0x7f0c0070;
  public static int mtrl_view_invisible      = 0x7f0c0071;
  public static int mtrl_view_visible        = 0x7f0c0072;
  /**
   * The postal code bounds follow the same pattern as the card number bounds: each limit is its
   * own resource, read separately.
   */
  public static int offer_postal_code_max_length = 0x7f0c0073;
  public static int offer_postal_code_min_length = 0x7f0c0074;
  public static int offer_summary_try_again_limit = 0x7f0c0075;
  public static int offer_summary_txt_min_lines = 0x7f0c0076;
  /**
   * The numbering jumps from 0x7f0c0076 to 0x7f0c0088 here, so the entries in between have no
   * field in this class.
   */
  public static int show_password_duration   = 0x7f0c0088;
  public static int status_bar_notification_info_maxnum = 0x7f0c0089;
  public static int ua_iam_banner_animation_duration = 0x7f0c008b;
  public static int ua_iam_button_stroke_width_dps = 0x7f0c008c;
  public static int ua_layout_banner_animation_duration = 0x7f0c008d;
  public static int ub_anim_banner_duration  = 0x7f0c008e;
  public static int ub_anim_enter_bouncing_duration = 0x7f0c008f;
  public static int ub_anim_enter_bouncing_start_offset = 0x7f0c0090;
  public static int ub_anim_enter_translate_duration = 0x7f0c0091;
  public static int ub_anim_exit_translate_duration = 0x7f0c0092;

  private R$integer() {}
}
