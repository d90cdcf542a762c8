/*
 * Maps drawable resource names to int IDs that all share package byte 0x7f and type byte 0x08, so
 * (id >>> 16) & 0xff yields 8 for every field. Names are sorted and the values ascend with them,
 * falling into runs that follow the name prefixes, with gaps between runs and sometimes inside
 * them. Because the fields are public, static and not final, any code can reassign them, and
 * readers get the current value rather than one inlined by javac.
 */
package com.calberel.mobile.android.analyticsutils;

/**
 * A final class with a private constructor: it can't be subclassed or instantiated, only read
 * through its static fields.
 */
public final class R$drawable {
    /**
     * The abc_ run is one unbroken block from 0x7f0800a5 to 0x7f0800f3: 0xf3 - 0xa5 = 0x4e = 78,
     * plus one gives 79 consecutive fields.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;
    /**
     * Every value here is positive as a signed int because the top byte 0x7f is below 0x80, and
     * none is zero, so 0 never equals one of these IDs.
     */
    public static int abc_action_bar_item_background_material = 0x7f0800a6;
    public static int abc_btn_borderless_material = 0x7f0800a7;
    public static int abc_btn_check_material = 0x7f0800a8;
    public static int abc_btn_check_material_anim = 0x7f0800a9;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800aa;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ab;
    public static int abc_btn_colored_material = 0x7f0800ac;
    public static int abc_btn_default_mtrl_shape = 0x7f0800ad;
    public static int abc_btn_radio_material = 0x7f0800ae;
    public static int abc_btn_radio_material_anim = 0x7f0800af;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b0;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b1;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800b2;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800b3;
    public static int abc_cab_background_internal_bg = 0x7f0800b4;
    public static int abc_cab_background_top_material = 0x7f0800b5;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f0800b6;
    public static int abc_control_background_material = 0x7f0800b7;
    public static int abc_dialog_material_background = 0x7f0800b8;
    public static int abc_edit_text_material = 0x7f0800b9;
    public static int abc_ic_ab_back_material = 0x7f0800ba;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800bb;
    public static int abc_ic_clear_material = 0x7f0800bc;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800bd;
    public static int abc_ic_go_search_api_material = 0x7f0800be;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800bf;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800c0;
    public static int abc_ic_menu_overflow_material = 0x7f0800c1;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800c2;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800c3;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800c4;
    public static int abc_ic_search_api_material = 0x7f0800c5;
    public static int abc_ic_voice_search_api_material = 0x7f0800c6;
    public static int abc_item_background_holo_dark = 0x7f0800c7;
    public static int abc_item_background_holo_light = 0x7f0800c8;
    /**
     * Mid-run check: 0x7f0800c9 is 0x7f0800a5 plus 36, which matches its place as the 37th abc_
     * field.
     */
    public static int abc_list_divider_material = 0x7f0800c9;
    public static int abc_list_divider_mtrl_alpha = 0x7f0800ca;
    public static int abc_list_focused_holo = 0x7f0800cb;
    public static int abc_list_longpressed_holo = 0x7f0800cc;
    public static int abc_list_pressed_holo_dark = 0x7f0800cd;
    public static int abc_list_pressed_holo_light = 0x7f0800ce;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800cf;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0800d0;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0800d1;
    public static int abc_list_selector_disabled_holo_light = 0x7f0800d2;
    public static int abc_list_selector_holo_dark = 0x7f0800d3;
    public static int abc_list_selector_holo_light = 0x7f0800d4;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d5;
    public static int abc_popup_background_mtrl_mult = 0x7f0800d6;
    public static int abc_ratingbar_indicator_material = 0x7f0800d7;
    public static int abc_ratingbar_material = 0x7f0800d8;
    public static int abc_ratingbar_small_material = 0x7f0800d9;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800da;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800db;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800dc;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800dd;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0800de;
    /**
     * Entry indices can be read off directly: 0x7f0800df & 0xffff = 0xdf = 223.
     */
    public static int abc_seekbar_thumb_material = 0x7f0800df;
    public static int abc_seekbar_tick_mark_material = 0x7f0800e0;
    public static int abc_seekbar_track_material = 0x7f0800e1;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0800e2;
    public static int abc_spinner_textfield_background_material = 0x7f0800e3;
    public static int abc_star_black_48dp = 0x7f0800e4;
    public static int abc_star_half_black_48dp = 0x7f0800e5;
    public static int abc_switch_thumb_material = 0x7f0800e6;
    public static int abc_switch_track_mtrl_alpha = 0x7f0800e7;
    public static int abc_tab_indicator_material = 0x7f0800e8;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800e9;
    public static int abc_text_cursor_material = 0x7f0800ea;
    public static int abc_text_select_handle_left_mtrl = 0x7f0800eb;
    public static int abc_text_select_handle_middle_mtrl = 0x7f0800ec;
    public static int abc_text_select_handle_right_mtrl = 0x7f0800ed;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800ee;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0800ef;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800f0;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800f1;
    public static int abc_textfield_search_material = 0x7f0800f2;
    /**
     * Last field of the abc_ run; the next value, 0x7f08013f, jumps ahead by 0x13f - 0xf3 = 0x4c =
     * 76 entries.
     */
    public static int abc_vector_test = 0x7f0800f3;
    /**
     * Two consecutive IDs, 0x7f08013f and 0x7f080140; the second carries into the third hex digit
     * of the entry index, which is ordinary counting and not a change of type byte.
     */
    public static int avd_hide_password = 0x7f08013f;
    public static int avd_show_password = 0x7f080140;
    /**
     * These four fields take 0x7f0801c9 to 0x7f0801cc; the radio fields below start at 0x7f0801ce,
     * so the value steps over 0x7f0801cd between the two groups.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0801c9;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ca;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0801cb;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801cc;
    /**
     * The radio fields take 0x01ce to 0x01d1 consecutively, straight after the step over 0x01cd.
     */
    public static int btn_radio_off_mtrl = 0x7f0801ce;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801cf;
    public static int btn_radio_on_mtrl = 0x7f0801d0;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801d1;
    /**
     * The common_ fields form a consecutive block of 19, from 0x7f08023b to 0x7f08024d: 0x24d -
     * 0x23b = 0x12 = 18, plus one.
     */
    public static int common_full_open_on_phone = 0x7f08023b;
    public static int common_google_signin_btn_icon_dark = 0x7f08023c;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f08023d;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f08023e;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f08023f;
    public static int common_google_signin_btn_icon_disabled = 0x7f080240;
    public static int common_google_signin_btn_icon_light = 0x7f080241;
    public static int common_google_signin_btn_icon_light_focused = 0x7f080242;
    public static int common_google_signin_btn_icon_light_normal = 0x7f080243;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f080244;
    public static int common_google_signin_btn_text_dark = 0x7f080245;
    public static int common_google_signin_btn_text_dark_focused = 0x7f080246;
    public static int common_google_signin_btn_text_dark_normal = 0x7f080247;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f080248;
    public static int common_google_signin_btn_text_disabled = 0x7f080249;
    public static int common_google_signin_btn_text_light = 0x7f08024a;
    public static int common_google_signin_btn_text_light_focused = 0x7f08024b;
    public static int common_google_signin_btn_text_light_normal = 0x7f08024c;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f08024d;
    /**
     * Five consecutive entries, 0x026e to 0x0272.
     */
    public static int design_fab_background = 0x7f08026e;
    public static int design_ic_visibility = 0x7f08026f;
    public static int design_ic_visibility_off = 0x7f080270;
    public static int design_password_eye = 0x7f080271;
    public static int design_snackbar_background = 0x7f080272;
    /**
     * Values jump from the previous field by 0x304 - 0x272 = 0x92 = 146.
     */
    public static int googleg_disabled_color_18 = 0x7f080304;
    public static int googleg_standard_color_18 = 0x7f080305;
    /**
     * The ic_ fields are scattered rather than consecutive, for example 0x7f08033b followed by
     * 0x7f08036b, so no value in this group can be computed by offset; use the named field.
     */
    public static int ic_arrow_back_black_24 = 0x7f08033b;
    /**
     * The call_ entries run from 0x036b through 0x0370 without a break, six fields.
     */
    public static int ic_call_answer = 0x7f08036b;
    public static int ic_call_answer_low = 0x7f08036c;
    public static int ic_call_answer_video = 0x7f08036d;
    public static int ic_call_answer_video_low = 0x7f08036e;
    public static int ic_call_decline = 0x7f08036f;
    public static int ic_call_decline_low = 0x7f080370;
    public static int ic_clear_black_24 = 0x7f080382;
    public static int ic_clock_black_24dp = 0x7f080383;
    public static int ic_keyboard_black_24dp = 0x7f0803d1;
    /**
     * These three take 0x03d4 to 0x03d6; the value then jumps to 0x03e2 for the next name.
     */
    public static int ic_m3_chip_check = 0x7f0803d4;
    public static int ic_m3_chip_checked_circle = 0x7f0803d5;
    public static int ic_m3_chip_close = 0x7f0803d6;
    public static int ic_mtrl_checked_circle = 0x7f0803e2;
    public static int ic_mtrl_chip_checked_black = 0x7f0803e3;
    public static int ic_mtrl_chip_checked_circle = 0x7f0803e4;
    public static int ic_mtrl_chip_close_circle = 0x7f0803e5;
    public static int ic_search_black_24 = 0x7f08041d;
    /**
     * In the m3_ run the value goes from 0x7f0804d5 to 0x7f0804d7, stepping over 0x04d6, then
     * continues without gaps through 0x7f0804de.
     */
    public static int m3_avd_hide_password = 0x7f0804d4;
    public static int m3_avd_show_password = 0x7f0804d5;
    public static int m3_password_eye = 0x7f0804d7;
    public static int m3_popupmenu_background_overlay = 0x7f0804d8;
    public static int m3_radiobutton_ripple = 0x7f0804d9;
    public static int m3_selection_control_ripple = 0x7f0804da;
    public static int m3_tabs_background = 0x7f0804db;
    public static int m3_tabs_line_indicator = 0x7f0804dc;
    public static int m3_tabs_rounded_line_indicator = 0x7f0804dd;
    public static int m3_tabs_transparent_background = 0x7f0804de;
    /**
     * Ten consecutive entries, 0x04e6 through 0x04ef.
     */
    public static int material_cursor_drawable = 0x7f0804e6;
    public static int material_ic_calendar_black_24dp = 0x7f0804e7;
    public static int material_ic_clear_black_24dp = 0x7f0804e8;
    public static int material_ic_edit_black_24dp = 0x7f0804e9;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804ea;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804eb;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804ec;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804ed;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0804ee;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0804ef;
    /**
     * After the abc_ run, the mtrl_ run is the largest unbroken block: 37 fields from 0x7f0804fe
     * to 0x7f080522, since 0x522 - 0x4fe = 0x24 = 36, plus one.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0804fe;
    public static int mtrl_checkbox_button = 0x7f0804ff;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080500;
    public static int mtrl_checkbox_button_icon = 0x7f080501;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080502;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080503;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080504;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080505;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080506;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080507;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080508;
    /**
     * Further along the same run: 0x7f080509 - 0x7f0804fe = 11, and this is the twelfth mtrl_
     * field.
     */
    public static int mtrl_dialog_background = 0x7f080509;
    public static int mtrl_dropdown_arrow = 0x7f08050a;
    public static int mtrl_ic_arrow_drop_down = 0x7f08050b;
    public static int mtrl_ic_arrow_drop_up = 0x7f08050c;
    public static int mtrl_ic_cancel = 0x7f08050d;
    public static int mtrl_ic_check_mark = 0x7f08050e;
    public static int mtrl_ic_checkbox_checked = 0x7f08050f;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080510;
    public static int mtrl_ic_error = 0x7f080511;
    public static int mtrl_ic_indeterminate = 0x7f080512;
    public static int mtrl_navigation_bar_item_background = 0x7f080513;
    public static int mtrl_popupmenu_background = 0x7f080514;
    public static int mtrl_popupmenu_background_overlay = 0x7f080515;
    /**
     * The switch-thumb fields continue the same run; 0x7f080516 & 0xffff = 0x516 = 1302.
     */
    public static int mtrl_switch_thumb = 0x7f080516;
    public static int mtrl_switch_thumb_checked = 0x7f080517;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080518;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080519;
    public static int mtrl_switch_thumb_pressed = 0x7f08051a;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f08051b;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08051c;
    public static int mtrl_switch_thumb_unchecked = 0x7f08051d;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08051e;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08051f;
    /**
     * The track entries 0x0520 and 0x0521 sit just before the run's last field at 0x0522.
     */
    public static int mtrl_switch_track = 0x7f080520;
    public static int mtrl_switch_track_decoration = 0x7f080521;
    public static int mtrl_tabs_default_indicator = 0x7f080522;
    /**
     * A lone entry at 0x052b, nine past the end of the mtrl_ run.
     */
    public static int navigation_empty_icon = 0x7f08052b;
    /**
     * Notification values step from 0x0535 to 0x0537 and later from 0x0541 to 0x0543, so even this
     * prefix group has holes; each ID must be read from its own field.
     */
    public static int notification_action_background = 0x7f080535;
    public static int notification_bg = 0x7f080537;
    public static int notification_bg_low = 0x7f080538;
    public static int notification_bg_low_normal = 0x7f080539;
    public static int notification_bg_low_pressed = 0x7f08053a;
    public static int notification_bg_normal = 0x7f08053b;
    public static int notification_bg_normal_pressed = 0x7f08053c;
    public static int notification_icon_background = 0x7f08053d;
    public static int notification_oversize_large_icon_bg = 0x7f08053e;
    public static int notification_template_icon_bg = 0x7f08053f;
    public static int notification_template_icon_low_bg = 0x7f080540;
    public static int notification_tile_bg = 0x7f080541;
    public static int notify_panel_notification_icon_bg = 0x7f080543;
    /**
     * This is the largest jump in the class: 0x894 - 0x543 = 0x351 = 849. Its entry index, 0x894 =
     * 2196, still fits easily in the 16-bit low half.
     */
    public static int test_level_drawable = 0x7f080894;
    /**
     * The last two fields, 0x7f0808a9 and 0x7f0808aa, hold the highest values in the class.
     */
    public static int tooltip_frame_dark = 0x7f0808a9;
    public static int tooltip_frame_light = 0x7f0808aa;

    /**
     * Private and empty: no instance is needed, since every member is static.
     */
    private R$drawable() {
    }
}
