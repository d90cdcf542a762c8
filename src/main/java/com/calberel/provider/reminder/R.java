package com.calberel.provider.reminder;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int abc_fade_in = 2130771968;
        public static int abc_fade_out = 2130771969;
        public static int abc_grow_fade_in_from_bottom = 2130771970;
        public static int abc_popup_enter = 2130771971;
        public static int abc_popup_exit = 2130771972;
        public static int abc_shrink_fade_out_from_bottom = 2130771973;
        public static int abc_slide_in_bottom = 2130771974;
        public static int abc_slide_in_top = 2130771975;
        public static int abc_slide_out_bottom = 2130771976;
        public static int abc_slide_out_top = 2130771977;
        public static int abc_tooltip_enter = 2130771978;
        public static int abc_tooltip_exit = 2130771979;
        public static int anim_appear_scaling_klarna_inapp_sdk = 2130771980;
        public static int anim_disappear_scaling_klarna_inapp_sdk = 2130771981;
        public static int anim_fade_in_klarna_inapp_sdk = 2130771982;
        public static int anim_fade_out_klarna_inapp_sdk = 2130771983;
        public static int badge_zoom_in = 2130771984;
        public static int badge_zoom_out = 2130771985;
        public static int bs_list_item_in = 2130771988;
        public static int bs_list_layout_anim_in = 2130771989;
        public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;
        public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;
        public static int btn_checkbox_to_checked_icon_null_animation = 2130771992;
        public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;
        public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;
        public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;
        public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;
        public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;
        public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;
        public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;
        public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;
        public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;
        public static int design_bottom_sheet_slide_in = 2130772005;
        public static int design_bottom_sheet_slide_out = 2130772006;
        public static int design_snackbar_in = 2130772007;
        public static int design_snackbar_out = 2130772008;
        public static int dock_bottom_enter = 2130772009;
        public static int dock_bottom_exit = 2130772010;
        public static int fragment_fast_out_extra_slow_in = 2130772012;
        public static int fragment_slide_left_to_right = 2130772013;
        public static int fragment_slide_right_to_left = 2130772014;
        public static int line_collapse_anim = 2130772016;
        public static int line_expand_anim = 2130772017;
        public static int linear_indeterminate_line1_head_interpolator = 2130772018;
        public static int linear_indeterminate_line1_tail_interpolator = 2130772019;
        public static int linear_indeterminate_line2_head_interpolator = 2130772020;
        public static int linear_indeterminate_line2_tail_interpolator = 2130772021;
        public static int m3_bottom_sheet_slide_in = 2130772022;
        public static int m3_bottom_sheet_slide_out = 2130772023;
        public static int m3_motion_fade_enter = 2130772024;
        public static int m3_motion_fade_exit = 2130772025;
        public static int m3_side_sheet_enter_from_left = 2130772026;
        public static int m3_side_sheet_enter_from_right = 2130772027;
        public static int m3_side_sheet_exit_to_left = 2130772028;
        public static int m3_side_sheet_exit_to_right = 2130772029;
        public static int mtrl_bottom_sheet_slide_in = 2130772030;
        public static int mtrl_bottom_sheet_slide_out = 2130772031;
        public static int mtrl_card_lowers_interpolator = 2130772032;
        public static int slide_bottom = 2130772057;
        public static int slide_bottom_to_top = 2130772058;
        public static int slide_down_ot = 2130772059;
        public static int slide_in_left = 2130772060;
        public static int slide_in_right = 2130772061;
        public static int slide_left_to_right = 2130772062;
        public static int slide_out_left = 2130772063;
        public static int slide_out_right = 2130772064;
        public static int slide_right_to_left = 2130772065;
        public static int slide_top = 2130772066;
        public static int slide_top_to_bottum = 2130772067;
        public static int slide_up_ot = 2130772068;
        public static int static_anim = 2130772071;
        public static int ua_iam_fade_in = 2130772075;
        public static int ua_iam_fade_out = 2130772076;
        public static int ub_bottom_banner_enter = 2130772077;
        public static int ub_bottom_banner_exit = 2130772078;
        public static int ub_bottom_dialog_enter = 2130772079;
        public static int ub_bottom_dialog_exit = 2130772080;
        public static int ub_fade_out = 2130772081;
        public static int ub_top_banner_enter = 2130772082;
        public static int ub_top_banner_exit = 2130772083;
        public static int ub_top_dialog_enter = 2130772084;
        public static int ub_top_dialog_exit = 2130772085;
        public static int zoomin = 2130772089;

        private anim() {
        }
    }
    public static final class animator {
        public static int design_appbar_state_list_animator = 2130837504;
        public static int design_fab_hide_motion_spec = 2130837505;
        public static int design_fab_show_motion_spec = 2130837506;
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;
        public static int m3_appbar_state_list_animator = 2130837513;
        public static int m3_btn_elevated_btn_state_list_anim = 2130837514;
        public static int m3_btn_state_list_anim = 2130837515;
        public static int m3_card_elevated_state_list_anim = 2130837516;
        public static int m3_card_state_list_anim = 2130837517;
        public static int m3_chip_state_list_anim = 2130837518;
        public static int m3_elevated_chip_state_list_anim = 2130837519;
        public static int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;
        public static int m3_extended_fab_change_size_expand_motion_spec = 2130837521;
        public static int m3_extended_fab_hide_motion_spec = 2130837522;
        public static int m3_extended_fab_show_motion_spec = 2130837523;
        public static int m3_extended_fab_state_list_animator = 2130837524;
        public static int mtrl_btn_state_list_anim = 2130837525;
        public static int mtrl_btn_unelevated_state_list_anim = 2130837526;
        public static int mtrl_card_state_list_anim = 2130837527;
        public static int mtrl_chip_state_list_anim = 2130837528;
        public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
        public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
        public static int mtrl_extended_fab_hide_motion_spec = 2130837531;
        public static int mtrl_extended_fab_show_motion_spec = 2130837532;
        public static int mtrl_extended_fab_state_list_animator = 2130837533;
        public static int mtrl_fab_hide_motion_spec = 2130837534;
        public static int mtrl_fab_show_motion_spec = 2130837535;
        public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
        public static int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
        public static int ot_focus_in = 2130837542;
        public static int ot_focus_in_tt = 2130837543;
        public static int ot_round_btn_focus_in = 2130837544;
        public static int ua_iam_slide_in_bottom = 2130837545;
        public static int ua_iam_slide_in_top = 2130837546;
        public static int ua_iam_slide_out_bottom = 2130837547;
        public static int ua_iam_slide_out_top = 2130837548;
        public static int ua_layout_slide_in_bottom = 2130837549;
        public static int ua_layout_slide_in_top = 2130837550;
        public static int ua_layout_slide_out_bottom = 2130837551;
        public static int ua_layout_slide_out_top = 2130837552;

        private animator() {
        }
    }
    public static final class array {
        public static int com_google_android_gms_fonts_certs_dev = 2130903185;
        public static int com_google_android_gms_fonts_certs_prod = 2130903186;
        public static int notificationChannelIds = 2130903207;
        public static int notificationChannelNames = 2130903208;
        public static int ub_element_mood_five = 2130903232;
        public static int ub_element_mood_stars = 2130903233;
        public static int ub_element_mood_three = 2130903234;
        public static int ub_element_mood_two = 2130903235;

        private array() {
        }
    }
    public static final class bool {
        public static int IS_OFFER_ENABLED = 2131034112;
        public static int IS_ROI_BUILD = 2131034113;
        public static int abc_action_bar_embed_tabs = 2131034115;
        public static int abc_config_actionMenuItemAllCaps = 2131034116;
        public static int default_circle_indicator_centered = 2131034117;
        public static int default_circle_indicator_snap = 2131034118;
        public static int default_line_indicator_centered = 2131034119;
        public static int default_notification_status = 2131034120;
        public static int enable_camera = 2131034121;
        public static int enable_shop_web_link = 2131034122;
        public static int enable_system_alarm_service_default = 2131034123;
        public static int enable_system_foreground_service_default = 2131034124;
        public static int enable_system_job_service_default = 2131034125;
        public static int isTablet = 2131034126;
        public static int is_double_side_cards_enabled = 2131034127;
        public static int is_folded_cards_tab_fixed = 2131034128;
        public static int is_production = 2131034129;
        public static int mtrl_btn_textappearance_all_caps = 2131034130;
        public static int qp_terms_of_use_underline = 2131034131;
        public static int ua_iam_html_allow_fullscreen_display = 2131034132;
        public static int ua_iam_modal_allow_fullscreen_display = 2131034133;
        public static int wag_view_port_enable = 2131034134;
        public static int workmanager_test_configuration = 2131034135;

        private bool() {
        }
    }
    public static final class integer {
        public static int abc_config_activityDefaultDur = 2131492864;
        public static int abc_config_activityShortDur = 2131492865;
        public static int appButtonTransparentAngle = 2131492871;
        public static int app_bar_elevation_anim_duration = 2131492872;
        public static int beacons_minimized_view_height = 2131492874;
        public static int bottom_sheet_slide_duration = 2131492878;
        public static int bs_grid_colum = 2131492879;
        public static int bs_grid_colum_for_two_values = 2131492880;
        public static int bs_grid_no_of_initial_rows = 2131492881;
        public static int cancel_button_image_alpha = 2131492883;
        public static int config_tooltipAnimTime = 2131492893;
        public static int default_circle_indicator_orientation = 2131492896;
        public static int design_snackbar_text_max_lines = 2131492899;
        public static int design_tab_indicator_anim_duration_ms = 2131492900;
        public static int google_play_services_version = 2131492904;
        public static int hide_password_duration = 2131492908;
        public static int m3_badge_max_number = 2131492914;
        public static int m3_btn_anim_delay_ms = 2131492915;
        public static int m3_btn_anim_duration_ms = 2131492916;
        public static int m3_card_anim_delay_ms = 2131492917;
        public static int m3_card_anim_duration_ms = 2131492918;
        public static int m3_chip_anim_duration = 2131492919;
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
        public static int mtrl_view_gone = 2131492976;
        public static int mtrl_view_invisible = 2131492977;
        public static int mtrl_view_visible = 2131492978;
        public static int show_password_duration = 2131493000;
        public static int status_bar_notification_info_maxnum = 2131493001;
        public static int ua_iam_banner_animation_duration = 2131493003;
        public static int ua_iam_button_stroke_width_dps = 2131493004;
        public static int ua_layout_banner_animation_duration = 2131493005;
        public static int ub_anim_banner_duration = 2131493006;
        public static int ub_anim_enter_bouncing_duration = 2131493007;
        public static int ub_anim_enter_bouncing_start_offset = 2131493008;
        public static int ub_anim_enter_translate_duration = 2131493009;
        public static int ub_anim_exit_translate_duration = 2131493010;

        private integer() {
        }
    }
    public static final class interpolator {
        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400;
        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403;
        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404;
        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405;
        public static int fast_out_slow_in = 2131558406;
        public static int m3_sys_motion_easing_emphasized = 2131558407;
        public static int m3_sys_motion_easing_emphasized_accelerate = 2131558408;
        public static int m3_sys_motion_easing_emphasized_decelerate = 2131558409;
        public static int m3_sys_motion_easing_linear = 2131558410;
        public static int m3_sys_motion_easing_standard = 2131558411;
        public static int m3_sys_motion_easing_standard_accelerate = 2131558412;
        public static int m3_sys_motion_easing_standard_decelerate = 2131558413;
        public static int mtrl_fast_out_linear_in = 2131558414;
        public static int mtrl_fast_out_slow_in = 2131558415;
        public static int mtrl_linear = 2131558416;
        public static int mtrl_linear_out_slow_in = 2131558417;

        private interpolator() {
        }
    }
    public static final class font {
        public static int headline_bold_klarna_inapp_sdk = 2131296270;
        public static int headline_klarna_inapp_sdk = 2131296271;
        public static int text_klarna_inapp_sdk = 2131296276;
        public static int text_regular_klarna_inapp_sdk = 2131296277;

        private font() {
        }
    }
}
