/*
 * Assigns int identifiers to integer resources such as durations, limits and counts, so code can
 * fetch the configured number with Resources.getInteger. A field value is never the number itself:
 * max_days holds 2131492951, the key for the stored value, and reading the field directly yields
 * that large key instead. The class is final with a private constructor. Its public static fields
 * are not final, so they are not constant expressions and cannot label a switch case.
 */
package com.calberel.mobile.android.pillreminderui;

public final class R$integer
    {
    /**
     * IDs are not contiguous: abc_config_activityShortDur is 2131492865 and the next field,
     * add_instruction_txt_mx_length, is 2131492869, so neighbouring fields cannot be derived from
     * one another.
     */
    public static int abc_config_activityDefaultDur = 2131492864;
    public static int abc_config_activityShortDur = 2131492865;
    public static int add_instruction_txt_mx_length = 2131492869;
    public static int appButtonTransparentAngle = 2131492871;
    public static int app_bar_elevation_anim_duration = 2131492872;
    public static int beacons_minimized_view_height = 2131492874;

    /**
     * The blank line above marks no boundary in the numbering: this ID, 2131492878, continues
     * upward from beacons_minimized_view_height at 2131492874.
     */
    public static int bottom_sheet_slide_duration = 2131492878;
    public static int bs_grid_colum = 2131492879;
    public static int bs_grid_colum_for_two_values = 2131492880;
    public static int bs_grid_no_of_initial_rows = 2131492881;
    public static int cancel_button_image_alpha = 2131492883;
    public static int config_tooltipAnimTime = 2131492893;
    public static int default_circle_indicator_orientation = 2131492896;
    public static int default_interval = 2131492898;
    public static int design_snackbar_text_max_lines = 2131492899;
    public static int design_tab_indicator_anim_duration_ms = 2131492900;
    /**
     * Like every field here, google_play_services_version holds a resource ID, not a version
     * number; the stored value comes from the resource lookup.
     */
    public static int google_play_services_version = 2131492904;
    public static int hide_password_duration = 2131492908;
    public static int m3_badge_max_number = 2131492914;
    public static int m3_btn_anim_delay_ms = 2131492915;
    public static int m3_btn_anim_duration_ms = 2131492916;
    public static int m3_card_anim_delay_ms = 2131492917;
    public static int m3_card_anim_duration_ms = 2131492918;
    public static int m3_chip_anim_duration = 2131492919;
    /**
     * Sixteen m3_sys_motion_duration_ fields take the consecutive IDs 2131492920 to 2131492935,
     * ordered by name. The actual durations are stored in the resources, not in these ints.
     */
    public static int m3_sys_motion_duration_extra_long1 = 2131492920;
    public static int m3_sys_motion_duration_extra_long2 = 2131492921;
    public static int m3_sys_motion_duration_extra_long3 = 2131492922;
    public static int m3_sys_motion_duration_extra_long4 = 2131492923;
    public static int m3_sys_motion_duration_long1 = 2131492924;
    public static int m3_sys_motion_duration_long2 = 2131492925;
    public static int m3_sys_motion_duration_long3 = 2131492926;
    public static int m3_sys_motion_duration_long4 = 2131492927;
    public static int m3_sys_motion_duration_medium1 = 2131492928;
    public static int m3_sys_motion_duration_medium2 = 2131492929;
    public static int m3_sys_motion_duration_medium3 = 2131492930;
    public static int m3_sys_motion_duration_medium4 = 2131492931;
    public static int m3_sys_motion_duration_short1 = 2131492932;
    public static int m3_sys_motion_duration_short2 = 2131492933;
    public static int m3_sys_motion_duration_short3 = 2131492934;
    public static int m3_sys_motion_duration_short4 = 2131492935;
    public static int m3_sys_motion_path = 2131492936;
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131492937;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131492938;
    public static int m3_sys_shape_corner_full_corner_family = 2131492939;
    public static int m3_sys_shape_corner_large_corner_family = 2131492940;
    public static int m3_sys_shape_corner_medium_corner_family = 2131492941;
    public static int m3_sys_shape_corner_small_corner_family = 2131492942;
    public static int m3c_window_layout_in_display_cutout_mode = 2131492943;
    public static int material_motion_duration_long_1 = 2131492944;
    public static int material_motion_duration_long_2 = 2131492945;
    public static int material_motion_duration_medium_1 = 2131492946;
    public static int material_motion_duration_medium_2 = 2131492947;
    public static int material_motion_duration_short_1 = 2131492948;
    public static int material_motion_duration_short_2 = 2131492949;
    public static int material_motion_path = 2131492950;
    /**
     * max_days (2131492951) and min_days (2131492956) are two separate resources that this class
     * does not relate, and it performs no check that the min_days value is at most the max_days
     * value.
     */
    public static int max_days = 2131492951;
    public static int min_days = 2131492956;
    public static int mtrl_badge_max_character_count = 2131492958;
    public static int mtrl_btn_anim_delay_ms = 2131492959;
    public static int mtrl_btn_anim_duration_ms = 2131492960;
    public static int mtrl_calendar_header_orientation = 2131492961;
    public static int mtrl_calendar_selection_text_lines = 2131492962;
    public static int mtrl_calendar_year_selector_span = 2131492963;
    public static int mtrl_card_anim_delay_ms = 2131492964;
    public static int mtrl_card_anim_duration_ms = 2131492965;
    public static int mtrl_chip_anim_duration = 2131492966;
    public static int mtrl_switch_thumb_motion_duration = 2131492967;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131492968;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131492969;
    public static int mtrl_switch_thumb_pressed_duration = 2131492970;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131492971;
    public static int mtrl_switch_thumb_viewport_size = 2131492972;
    public static int mtrl_switch_track_viewport_height = 2131492973;
    public static int mtrl_switch_track_viewport_width = 2131492974;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131492975;
    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible are the resource IDs 2131492976 to
     * 2131492978, not the platform View visibility constants, so they must be resolved through
     * getInteger before being used as a visibility value.
     */
    public static int mtrl_view_gone = 2131492976;
    public static int mtrl_view_invisible = 2131492977;
    public static int mtrl_view_visible = 2131492978;
    /**
     * show_password_duration jumps to 2131493000 from mtrl_view_visible at 2131492978; the skipped
     * range is not assigned here.
     */
    public static int show_password_duration = 2131493000;
    public static int status_bar_notification_info_maxnum = 2131493001;
    public static int ua_iam_banner_animation_duration = 2131493003;
    public static int ua_iam_button_stroke_width_dps = 2131493004;
    public static int ua_layout_banner_animation_duration = 2131493005;
    /**
     * The five ub_anim_ entries are consecutive, 2131493006 to 2131493010, and close the class.
     */
    public static int ub_anim_banner_duration = 2131493006;
    public static int ub_anim_enter_bouncing_duration = 2131493007;
    public static int ub_anim_enter_bouncing_start_offset = 2131493008;
    public static int ub_anim_enter_translate_duration = 2131493009;
    public static int ub_anim_exit_translate_duration = 2131493010;

    /**
     * The private constructor prevents instances; the class is a static holder only.
     */
    private R$integer()
    {
    }
    }
