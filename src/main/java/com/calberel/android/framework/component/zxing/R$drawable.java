/*
 * Maps drawable resource names to integer IDs with type byte 0x08, for code that passes an ID to a
 * call such as Resources.getDrawable or ContextCompat.getDrawable, or sets it as a view's image or
 * background resource. Fields are grouped by name prefix, and in the listed order the values
 * strictly increase, so each ID is unique within the class. As in the sibling ID classes, the
 * fields are public, static and non-final, so reads are resolved at runtime rather than inlined,
 * and none can be a switch case label.
 */
package com.calberel.android.framework.component.zxing;

/**
 * None of these values is 0, which Android uses as Resources.ID_NULL for "no resource". A 0 held
 * in a variable therefore means no drawable was chosen, not one of these.
 */
public final class R$drawable {
    /**
     * The first block runs without gaps from entry 0x00a5 (165) to 0x00f3 (243). That is 79 IDs
     * for the 79 abc_ fields that follow.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;
    public static int abc_action_bar_item_background_material = 0x7f0800a6;
    public static int abc_btn_borderless_material = 0x7f0800a7;
    public static int abc_btn_check_material = 0x7f0800a8;
    public static int abc_btn_check_material_anim = 0x7f0800a9;
    /**
     * Digits in a name are not encoded in its ID: _000 and _015 get 0x7f0800aa and 0x7f0800ab,
     * which are simply neighbouring entries.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800aa;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ab;
    public static int abc_btn_colored_material = 0x7f0800ac;
    public static int abc_btn_default_mtrl_shape = 0x7f0800ad;
    public static int abc_btn_radio_material = 0x7f0800ae;
    public static int abc_btn_radio_material_anim = 0x7f0800af;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b0;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b1;
    /**
     * The same holds here: _00001 and _00012 map to 0x7f0800b2 and 0x7f0800b3.
     */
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
    public static int abc_ic_clear_material  = 0x7f0800bc;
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
    public static int abc_list_divider_material = 0x7f0800c9;
    public static int abc_list_divider_mtrl_alpha = 0x7f0800ca;
    public static int abc_list_focused_holo  = 0x7f0800cb;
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
    public static int abc_seekbar_thumb_material = 0x7f0800df;
    public static int abc_seekbar_tick_mark_material = 0x7f0800e0;
    public static int abc_seekbar_track_material = 0x7f0800e1;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0800e2;
    public static int abc_spinner_textfield_background_material = 0x7f0800e3;
    public static int abc_star_black_48dp    = 0x7f0800e4;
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
     * This is the last entry of the contiguous block: 0x7f0800f3 & 0xFFFF = 0xf3 = 243.
     */
    public static int abc_vector_test        = 0x7f0800f3;
    /**
     * The next entry is 0x013f, 76 past 0x00f3, so IDs from here on cannot be counted from the
     * block above.
     */
    public static int avd_hide_password      = 0x7f08013f;
    public static int avd_show_password      = 0x7f080140;
    /**
     * The three blue_corner_button IDs step by two (0x199, 0x19b, 0x19d), so names that sort
     * together need not hold adjacent IDs.
     */
    public static int blue_corner_button_select = 0x7f080199;
    public static int blue_corner_button_select_new = 0x7f08019b;
    public static int blue_corner_button_un_select = 0x7f08019d;
    /**
     * The checkbox and radio IDs run from 0x1c9 to 0x1d1 and skip only 0x1cd, which falls between
     * the last checkbox field and btn_radio_off_mtrl.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0801c9;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ca;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0801cb;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801cc;
    public static int btn_radio_off_mtrl     = 0x7f0801ce;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801cf;
    public static int btn_radio_on_mtrl      = 0x7f0801d0;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801d1;
    public static int custom_scanner_dialog_background = 0x7f08025f;
    public static int design_fab_background  = 0x7f08026e;
    public static int design_ic_visibility   = 0x7f08026f;
    public static int design_ic_visibility_off = 0x7f080270;
    public static int design_password_eye    = 0x7f080271;
    public static int design_snackbar_background = 0x7f080272;
    /**
     * down_icon sits at 0x27a, eight entries past design_snackbar_background at 0x272. No field
     * holds the seven values in between.
     */
    public static int down_icon              = 0x7f08027a;
    /**
     * The ic_ group spans 0x33b to 0x447 with several gaps; for example, no field holds 0x33d,
     * which lies between ic_arrow_back_blue_new and ic_arrow_back_white.
     */
    public static int ic_arrow_back_black_24 = 0x7f08033b;
    public static int ic_arrow_back_blue_new = 0x7f08033c;
    public static int ic_arrow_back_white    = 0x7f08033e;
    /**
     * The six ic_call IDs are consecutive, 0x36b through 0x370, so ic_call_decline_low is 0x36b +
     * 5.
     */
    public static int ic_call_answer         = 0x7f08036b;
    public static int ic_call_answer_low     = 0x7f08036c;
    public static int ic_call_answer_video   = 0x7f08036d;
    public static int ic_call_answer_video_low = 0x7f08036e;
    public static int ic_call_decline        = 0x7f08036f;
    public static int ic_call_decline_low    = 0x7f080370;
    public static int ic_clear_black_24      = 0x7f080382;
    public static int ic_clock_black_24dp    = 0x7f080383;
    public static int ic_keyboard_black_24dp = 0x7f0803d1;
    /**
     * The ic_m3_chip IDs (0x3d4 to 0x3d6) and the ic_mtrl IDs (0x3e2 to 0x3e5) are each
     * consecutive, with eleven unused entries between the two runs.
     */
    public static int ic_m3_chip_check       = 0x7f0803d4;
    public static int ic_m3_chip_checked_circle = 0x7f0803d5;
    public static int ic_m3_chip_close       = 0x7f0803d6;
    public static int ic_mtrl_checked_circle = 0x7f0803e2;
    public static int ic_mtrl_chip_checked_black = 0x7f0803e3;
    public static int ic_mtrl_chip_checked_circle = 0x7f0803e4;
    public static int ic_mtrl_chip_close_circle = 0x7f0803e5;
    public static int ic_search_black_24     = 0x7f08041d;
    public static int ic_shop_home           = 0x7f080422;
    public static int ic_virtual_assistant   = 0x7f080447;
    /**
     * indeterminate_static at 0x485 is followed by m3_avd_hide_password at 0x4d4, a jump of 0x4f =
     * 79 entries.
     */
    public static int indeterminate_static   = 0x7f080485;
    /**
     * The ten m3_ IDs run unbroken from 0x4d4 to 0x4dd.
     */
    public static int m3_avd_hide_password   = 0x7f0804d4;
    public static int m3_avd_show_password   = 0x7f0804d5;
    public static int m3_bottom_sheet_drag_handle = 0x7f0804d6;
    public static int m3_password_eye        = 0x7f0804d7;
    public static int m3_popupmenu_background_overlay = 0x7f0804d8;
    public static int m3_radiobutton_ripple  = 0x7f0804d9;
    public static int m3_selection_control_ripple = 0x7f0804da;
    public static int m3_tabs_background     = 0x7f0804db;
    public static int m3_tabs_line_indicator = 0x7f0804dc;
    public static int m3_tabs_rounded_line_indicator = 0x7f0804dd;
    public static int m3_tabs_transparent_background = 0x7f0804de;
    /**
     * The material_ IDs run unbroken from 0x4e6 to 0x4ef, ten in all, matching the ten fields.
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
     * From here to mtrl_tabs_default_indicator the entries form one unbroken run of 37 IDs, 0x4fe
     * to 0x522, one per field.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0804fe;
    public static int mtrl_checkbox_button   = 0x7f0804ff;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080500;
    public static int mtrl_checkbox_button_icon = 0x7f080501;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080502;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080503;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080504;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080505;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080506;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080507;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080508;
    public static int mtrl_dialog_background = 0x7f080509;
    public static int mtrl_dropdown_arrow   = 0x7f08050a;
    public static int mtrl_ic_arrow_drop_down = 0x7f08050b;
    public static int mtrl_ic_arrow_drop_up = 0x7f08050c;
    public static int mtrl_ic_cancel         = 0x7f08050d;
    public static int mtrl_ic_check_mark     = 0x7f08050e;
    public static int mtrl_ic_checkbox_checked = 0x7f08050f;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080510;
    public static int mtrl_ic_error          = 0x7f080511;
    public static int mtrl_ic_indeterminate  = 0x7f080512;
    public static int mtrl_navigation_bar_item_background = 0x7f080513;
    public static int mtrl_popupmenu_background = 0x7f080514;
    public static int mtrl_popupmenu_background_overlay = 0x7f080515;
    /**
     * The switch thumb names carry state words in their suffixes, but the IDs still follow plain
     * name order: mtrl_switch_thumb is 0x516 and mtrl_switch_thumb_unchecked_pressed is 0x51f.
     */
    public static int mtrl_switch_thumb      = 0x7f080516;
    public static int mtrl_switch_thumb_checked = 0x7f080517;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080518;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080519;
    public static int mtrl_switch_thumb_pressed = 0x7f08051a;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f08051b;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08051c;
    public static int mtrl_switch_thumb_unchecked = 0x7f08051d;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08051e;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08051f;
    public static int mtrl_switch_track      = 0x7f080520;
    public static int mtrl_switch_track_decoration = 0x7f080521;
    public static int mtrl_tabs_default_indicator = 0x7f080522;
    /**
     * navigation_empty_icon at 0x52b opens the last sparse stretch, where gaps widen toward the
     * end of the class.
     */
    public static int navigation_empty_icon  = 0x7f08052b;
    /**
     * The notification IDs skip 0x536 before notification_bg and 0x542 before
     * notify_panel_notification_icon_bg; otherwise they are consecutive.
     */
    public static int notification_action_background = 0x7f080535;
    public static int notification_bg        = 0x7f080537;
    public static int notification_bg_low    = 0x7f080538;
    public static int notification_bg_low_normal = 0x7f080539;
    public static int notification_bg_low_pressed = 0x7f08053a;
    public static int notification_bg_normal = 0x7f08053b;
    public static int notification_bg_normal_pressed = 0x7f08053c;
    public static int notification_icon_background = 0x7f08053d;
    public static int notification_oversize_large_icon_bg = 0x7f08053e;
    public static int notification_template_icon_bg = 0x7f08053f;
    public static int notification_template_icon_low_bg = 0x7f080540;
    public static int notification_tile_bg   = 0x7f080541;
    public static int notify_panel_notification_icon_bg = 0x7f080543;
    /**
     * After 0x543 the entries jump to 0x884, and submit_button_selector and its _new variant are
     * adjacent at 0x884 and 0x885.
     */
    public static int submit_button_selector = 0x7f080884;
    public static int submit_button_selector_new = 0x7f080885;
    /**
     * test_level_drawable is entry 0x894, that is 8·256 + 9·16 + 4 = 2196.
     */
    public static int test_level_drawable    = 0x7f080894;
    /**
     * The tooltip frame pair closes the class with the highest entries, 0x8a9 and 0x8aa;
     * 0x7f0808aa & 0xFFFF = 2218.
     */
    public static int tooltip_frame_dark     = 0x7f0808a9;
    public static int tooltip_frame_light    = 0x7f0808aa;

    /**
     * The private constructor stops instantiation, so the class serves only as a namespace for
     * these static IDs.
     */
    private R$drawable() {}
}
