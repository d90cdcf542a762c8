/*
 * Maps each dimension resource name to a fixed int ID, with one public static int field per name,
 * so code elsewhere can pass R$dimen.<name> to Android's Resources lookups instead of a raw
 * number. The class has no methods or logic, and no field refers to another. The IDs run without
 * gaps from 0x7f070453 to 0x7f0705b8, one per field, in the character-code order of the names. All
 * 358 values share the 0x7f07 upper half, so only the low four hex digits tell entries apart.
 */
package com.nornenix.flagship.android;

/**
 * The class is final, so it can't be subclassed, and every member is static, so an instance would
 * hold no state of its own. Callers reach the fields through the class name, and the dollar sign
 * is part of that identifier. The fields are not final, so by Java rules each reference compiles
 * to a field read rather than an inlined constant. A value changed here therefore reaches every
 * caller without recompiling them.
 */
public final class R$dimen {
    /**
     * The IDs are plain hex and step by one from field to field. A gap between two fields is
     * counted in hex digits. For example, m3_comp_top_app_bar_small_container_elevation at
     * 0x7f070459 and m3_large_fab_size at 0x7f070469 are sixteen fields apart, not ten.
     */
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f070453;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f070454;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f070455;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f070456;
    public static int m3_comp_top_app_bar_large_container_height = 0x7f070457;
    public static int m3_comp_top_app_bar_medium_container_height = 0x7f070458;
    public static int m3_comp_top_app_bar_small_container_elevation = 0x7f070459;
    public static int m3_comp_top_app_bar_small_container_height = 0x7f07045a;
    public static int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f07045b;
    /**
     * Each field is only an int key. What the key resolves to is decided by the resource tables it
     * is looked up in, not by anything in this class. Callers should name the field rather than
     * hard-code its number or compute it from a neighbour.
     */
    public static int m3_datepicker_elevation = 0x7f07045c;
    public static int m3_divider_heavy_thickness = 0x7f07045d;
    public static int m3_extended_fab_bottom_padding = 0x7f07045e;
    public static int m3_extended_fab_end_padding = 0x7f07045f;
    public static int m3_extended_fab_icon_padding = 0x7f070460;
    public static int m3_extended_fab_min_height = 0x7f070461;
    public static int m3_extended_fab_start_padding = 0x7f070462;
    public static int m3_extended_fab_top_padding = 0x7f070463;
    public static int m3_fab_border_width = 0x7f070464;
    public static int m3_fab_corner_size = 0x7f070465;
    public static int m3_fab_translation_z_hovered_focused = 0x7f070466;
    public static int m3_fab_translation_z_pressed = 0x7f070467;
    public static int m3_large_fab_max_image_size = 0x7f070468;
    public static int m3_large_fab_size = 0x7f070469;
    public static int m3_large_text_vertical_offset_adjustment = 0x7f07046a;
    /**
     * Related names sit together only because they sort together. For instance, m3_menu_elevation
     * at 0x7f07046b lies between a large-text offset and a badge offset, and the code places no
     * meaning on that adjacency.
     */
    public static int m3_menu_elevation = 0x7f07046b;
    public static int m3_nav_badge_with_text_vertical_offset = 0x7f07046c;
    public static int m3_navigation_drawer_layout_corner_size = 0x7f07046d;
    public static int m3_navigation_item_active_indicator_label_padding = 0x7f07046e;
    public static int m3_navigation_item_horizontal_padding = 0x7f07046f;
    public static int m3_navigation_item_icon_padding = 0x7f070470;
    public static int m3_navigation_item_shape_inset_bottom = 0x7f070471;
    public static int m3_navigation_item_shape_inset_end = 0x7f070472;
    public static int m3_navigation_item_shape_inset_start = 0x7f070473;
    public static int m3_navigation_item_shape_inset_top = 0x7f070474;
    public static int m3_navigation_item_vertical_padding = 0x7f070475;
    public static int m3_navigation_menu_divider_horizontal_padding = 0x7f070476;
    public static int m3_navigation_menu_headline_horizontal_padding = 0x7f070477;
    /**
     * A name that extends another sorts directly after it. Here
     * m3_navigation_rail_item_padding_bottom (0x7f07047f) is followed by its _with_large_font
     * variant (0x7f070480) and only then by padding_top (0x7f070481). Paired keys are therefore
     * not always next to each other.
     */
    public static int m3_navigation_rail_default_width = 0x7f070478;
    public static int m3_navigation_rail_elevation = 0x7f070479;
    public static int m3_navigation_rail_icon_size = 0x7f07047a;
    public static int m3_navigation_rail_item_active_indicator_height = 0x7f07047b;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f07047c;
    public static int m3_navigation_rail_item_active_indicator_width = 0x7f07047d;
    public static int m3_navigation_rail_item_min_height = 0x7f07047e;
    public static int m3_navigation_rail_item_padding_bottom = 0x7f07047f;
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f070480;
    public static int m3_navigation_rail_item_padding_top = 0x7f070481;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f070482;
    public static int m3_navigation_rail_label_padding_horizontal = 0x7f070483;
    /**
     * The alpha and opacity names share the same 0x7f07 prefix as the size and padding names, so
     * nothing in the ID marks them as a different kind of value. Whichever Resources accessor the
     * caller uses decides how the entry is read.
     */
    public static int m3_ripple_default_alpha = 0x7f070484;
    public static int m3_ripple_focused_alpha = 0x7f070485;
    public static int m3_ripple_hovered_alpha = 0x7f070486;
    public static int m3_ripple_pressed_alpha = 0x7f070487;
    public static int m3_ripple_selectable_pressed_alpha = 0x7f070488;
    public static int m3_searchbar_elevation = 0x7f070489;
    public static int m3_searchbar_height = 0x7f07048a;
    public static int m3_searchbar_margin_horizontal = 0x7f07048b;
    public static int m3_searchbar_margin_vertical = 0x7f07048c;
    public static int m3_searchbar_outlined_stroke_width = 0x7f07048d;
    public static int m3_searchbar_padding_start = 0x7f07048e;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f07048f;
    public static int m3_searchbar_text_size = 0x7f070490;
    public static int m3_searchview_divider_size = 0x7f070491;
    public static int m3_searchview_elevation = 0x7f070492;
    public static int m3_searchview_height = 0x7f070493;
    public static int m3_side_sheet_margin_detached = 0x7f070494;
    public static int m3_side_sheet_modal_elevation = 0x7f070495;
    public static int m3_side_sheet_standard_elevation = 0x7f070496;
    public static int m3_side_sheet_width = 0x7f070497;
    public static int m3_simple_item_color_hovered_alpha = 0x7f070498;
    public static int m3_simple_item_color_selected_alpha = 0x7f070499;
    public static int m3_slider_thumb_elevation = 0x7f07049a;
    public static int m3_small_fab_max_image_size = 0x7f07049b;
    public static int m3_small_fab_size = 0x7f07049c;
    public static int m3_snackbar_action_text_color_alpha = 0x7f07049d;
    public static int m3_snackbar_margin = 0x7f07049e;
    /**
     * The six elevation levels run from 0x7f07049f for level0 to 0x7f0704a4 for level5, so here
     * levelN equals level0 plus N. That holds only because no other name sorts between them, so
     * callers should still use the named fields.
     */
    public static int m3_sys_elevation_level0 = 0x7f07049f;
    public static int m3_sys_elevation_level1 = 0x7f0704a0;
    public static int m3_sys_elevation_level2 = 0x7f0704a1;
    public static int m3_sys_elevation_level3 = 0x7f0704a2;
    public static int m3_sys_elevation_level4 = 0x7f0704a3;
    public static int m3_sys_elevation_level5 = 0x7f0704a4;
    /**
     * Each easing curve has four keys in the order x1, x2, y1, y2, not x1, y1, x2, y2, because the
     * names sort that way. For the emphasized accelerate curve that gives x1 0x7f0704a5, x2
     * 0x7f0704a6, y1 0x7f0704a7 and y2 0x7f0704a8. Any code that reads the points in pairs must
     * take them by name, not by adjacent ID.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f0704a5;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f0704a6;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f0704a7;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f0704a8;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f0704a9;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f0704aa;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f0704ab;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f0704ac;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f0704ad;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f0704ae;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f0704af;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f0704b0;
    public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f0704b1;
    public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f0704b2;
    public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f0704b3;
    public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f0704b4;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f0704b5;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f0704b6;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f0704b7;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f0704b8;
    public static int m3_sys_motion_easing_linear_control_x1 = 0x7f0704b9;
    public static int m3_sys_motion_easing_linear_control_x2 = 0x7f0704ba;
    public static int m3_sys_motion_easing_linear_control_y1 = 0x7f0704bb;
    public static int m3_sys_motion_easing_linear_control_y2 = 0x7f0704bc;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f0704bd;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f0704be;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f0704bf;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f0704c0;
    public static int m3_sys_motion_easing_standard_control_x1 = 0x7f0704c1;
    public static int m3_sys_motion_easing_standard_control_x2 = 0x7f0704c2;
    public static int m3_sys_motion_easing_standard_control_y1 = 0x7f0704c3;
    public static int m3_sys_motion_easing_standard_control_y2 = 0x7f0704c4;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f0704c5;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f0704c6;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f0704c7;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f0704c8;
    /**
     * The four system state-layer opacity keys, from dragged to pressed, fill 0x7f0704c9 to
     * 0x7f0704cc in alphabetical order of the state word, not in any order of interaction.
     */
    public static int m3_sys_state_dragged_state_layer_opacity = 0x7f0704c9;
    public static int m3_sys_state_focus_state_layer_opacity = 0x7f0704ca;
    public static int m3_sys_state_hover_state_layer_opacity = 0x7f0704cb;
    public static int m3_sys_state_pressed_state_layer_opacity = 0x7f0704cc;
    public static int m3_timepicker_display_stroke_width = 0x7f0704cd;
    public static int m3_timepicker_window_elevation = 0x7f0704ce;
    public static int m3_toolbar_text_size_title = 0x7f0704cf;
    /**
     * Sorting is by character code, which places every m3_ name before these margin names because
     * '3' (0x33) is below 'a'. The last m3_ key, m3_toolbar_text_size_title, sits at 0x7f0704cf,
     * directly before marginBottom at 0x7f0704d0.
     */
    public static int marginBottom = 0x7f0704d0;
    public static int marginBottom_10 = 0x7f0704d1;
    public static int marginTop = 0x7f0704d2;
    public static int marginTop_20 = 0x7f0704d3;
    /**
     * The names with an underscore come after the camel-case ones because 'B' (0x42) and 'T'
     * (0x54) sort below '_' (0x5f). That is why marginBottom, marginBottom_10, marginTop and
     * marginTop_20 take 0x7f0704d0 to 0x7f0704d3 and margin_1 starts at 0x7f0704d4.
     */
    public static int margin_1 = 0x7f0704d4;
    public static int margin_10 = 0x7f0704d5;
    public static int margin_11 = 0x7f0704d6;
    public static int margin_12 = 0x7f0704d7;
    public static int margin_12x = 0x7f0704d8;
    public static int margin_13 = 0x7f0704d9;
    public static int margin_14 = 0x7f0704da;
    public static int margin_15 = 0x7f0704db;
    public static int margin_16 = 0x7f0704dc;
    /**
     * The number in each name is compared as text, not as a value. margin_16 (0x7f0704dc) is
     * followed by margin_162 (0x7f0704dd), because a prefix sorts first, and then by margin_16x
     * (0x7f0704de), because '2' is below 'x'. Only after those comes margin_17.
     */
    public static int margin_162 = 0x7f0704dd;
    public static int margin_16x = 0x7f0704de;
    public static int margin_17 = 0x7f0704df;
    public static int margin_17dp = 0x7f0704e0;
    public static int margin_18 = 0x7f0704e1;
    public static int margin_19 = 0x7f0704e2;
    /**
     * Text ordering puts margin_2 (0x7f0704e3) after margin_19 (0x7f0704e2), since '1' is below
     * '2' at the first differing character. Neither the position nor the ID of a margin key
     * follows the number in its name.
     */
    public static int margin_2 = 0x7f0704e3;
    public static int margin_20 = 0x7f0704e4;
    public static int margin_20x = 0x7f0704e5;
    public static int margin_21 = 0x7f0704e6;
    public static int margin_22 = 0x7f0704e7;
    public static int margin_221 = 0x7f0704e8;
    public static int margin_23 = 0x7f0704e9;
    public static int margin_23dp = 0x7f0704ea;
    public static int margin_24 = 0x7f0704eb;
    public static int margin_24dp = 0x7f0704ec;
    public static int margin_24x = 0x7f0704ed;
    public static int margin_25 = 0x7f0704ee;
    public static int margin_26 = 0x7f0704ef;
    public static int margin_26dp = 0x7f0704f0;
    public static int margin_28 = 0x7f0704f1;
    public static int margin_28dp = 0x7f0704f2;
    public static int margin_28x = 0x7f0704f3;
    /**
     * margin_2x (0x7f0704f4) lands after margin_28x (0x7f0704f3) and before margin_3 (0x7f0704f5).
     * Comparing after "margin_2" sets '8' against 'x', and the digit wins. The code shown ties
     * none of these suffixes to an actual size.
     */
    public static int margin_2x = 0x7f0704f4;
    public static int margin_3 = 0x7f0704f5;
    public static int margin_30 = 0x7f0704f6;
    public static int margin_32dp = 0x7f0704f7;
    public static int margin_32x = 0x7f0704f8;
    public static int margin_35 = 0x7f0704f9;
    public static int margin_36 = 0x7f0704fa;
    public static int margin_36x = 0x7f0704fb;
    public static int margin_4 = 0x7f0704fc;
    public static int margin_40 = 0x7f0704fd;
    public static int margin_40dp = 0x7f0704fe;
    public static int margin_44 = 0x7f0704ff;
    public static int margin_44x = 0x7f070500;
    public static int margin_47 = 0x7f070501;
    public static int margin_48dp = 0x7f070502;
    public static int margin_48x = 0x7f070503;
    public static int margin_4x = 0x7f070504;
    public static int margin_5 = 0x7f070505;
    public static int margin_55dp = 0x7f070506;
    public static int margin_56dp = 0x7f070507;
    public static int margin_56x = 0x7f070508;
    public static int margin_5x = 0x7f070509;
    public static int margin_6 = 0x7f07050a;
    public static int margin_60x = 0x7f07050b;
    public static int margin_64x = 0x7f07050c;
    public static int margin_7 = 0x7f07050d;
    public static int margin_75dp = 0x7f07050e;
    public static int margin_8 = 0x7f07050f;
    public static int margin_8x = 0x7f070510;
    public static int margin_9 = 0x7f070511;
    /**
     * margin_left_9dp (0x7f070512) follows margin_9 (0x7f070511) because 'l' (0x6c) sorts above
     * every digit. As a result, all of the numbered margin_ keys come before any margin_ key with
     * a word after the underscore.
     */
    public static int margin_left_9dp = 0x7f070512;
    public static int margin_left_from_boots_img_to_text = 0x7f070513;
    public static int margin_left_right_help_size = 0x7f070514;
    public static int mark_individual_sub_title_txt_size = 0x7f070515;
    /**
     * The material_ names start at 0x7f070516 and sort among themselves by the next word, so
     * clock, cursor, divider, emphasis and the text-field keys appear in that alphabetical run,
     * each one higher than the last.
     */
    public static int material_bottom_sheet_max_width = 0x7f070516;
    public static int material_clock_display_height = 0x7f070517;
    public static int material_clock_display_padding = 0x7f070518;
    public static int material_clock_display_width = 0x7f070519;
    public static int material_clock_face_margin_bottom = 0x7f07051a;
    public static int material_clock_face_margin_top = 0x7f07051b;
    public static int material_clock_hand_center_dot_radius = 0x7f07051c;
    public static int material_clock_hand_padding = 0x7f07051d;
    public static int material_clock_hand_stroke_width = 0x7f07051e;
    public static int material_clock_number_text_size = 0x7f07051f;
    public static int material_clock_period_toggle_height = 0x7f070520;
    public static int material_clock_period_toggle_horizontal_gap = 0x7f070521;
    public static int material_clock_period_toggle_vertical_gap = 0x7f070522;
    public static int material_clock_period_toggle_width = 0x7f070523;
    public static int material_clock_size = 0x7f070524;
    public static int material_cursor_inset = 0x7f070525;
    public static int material_cursor_width = 0x7f070526;
    public static int material_divider_thickness = 0x7f070527;
    public static int material_emphasis_disabled = 0x7f070528;
    public static int material_emphasis_disabled_background = 0x7f070529;
    public static int material_emphasis_high_type = 0x7f07052a;
    public static int material_emphasis_medium = 0x7f07052b;
    /**
     * The variants for a font scale differ only in a middle part of the name, 1_3 or 2_0. The four
     * filled edit-text padding keys therefore alternate bottom and top within each scale, from
     * 0x7f07052c to 0x7f07052f.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f07052c;
    public static int material_filled_edittext_font_1_3_padding_top = 0x7f07052d;
    public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f07052e;
    public static int material_filled_edittext_font_2_0_padding_top = 0x7f07052f;
    public static int material_font_1_3_box_collapsed_padding_top = 0x7f070530;
    public static int material_font_2_0_box_collapsed_padding_top = 0x7f070531;
    public static int material_helper_text_default_padding_top = 0x7f070532;
    public static int material_helper_text_font_1_3_padding_horizontal = 0x7f070533;
    public static int material_helper_text_font_1_3_padding_top = 0x7f070534;
    public static int material_input_text_to_prefix_suffix_padding = 0x7f070535;
    public static int material_textinput_default_width = 0x7f070536;
    public static int material_textinput_max_width = 0x7f070537;
    public static int material_textinput_min_width = 0x7f070538;
    public static int material_time_picker_minimum_screen_height = 0x7f070539;
    public static int material_time_picker_minimum_screen_width = 0x7f07053a;
    public static int mdlive_permission_size = 0x7f07053b;
    /**
     * The mfa_otp_ keys sort their numbers as text too. Within margins, _35 (0x7f070545) is
     * followed by _5 (0x7f070546), then _63 (0x7f070547) and finally _9 (0x7f070548). The paddings
     * run _16, _2, _7, _8 from 0x7f070549 to 0x7f07054c.
     */
    public static int mfa_otp_height_44 = 0x7f07053c;
    public static int mfa_otp_margin_10 = 0x7f07053d;
    public static int mfa_otp_margin_11 = 0x7f07053e;
    public static int mfa_otp_margin_13 = 0x7f07053f;
    public static int mfa_otp_margin_15 = 0x7f070540;
    public static int mfa_otp_margin_20 = 0x7f070541;
    public static int mfa_otp_margin_24 = 0x7f070542;
    public static int mfa_otp_margin_25 = 0x7f070543;
    public static int mfa_otp_margin_32 = 0x7f070544;
    public static int mfa_otp_margin_35 = 0x7f070545;
    public static int mfa_otp_margin_5 = 0x7f070546;
    public static int mfa_otp_margin_63 = 0x7f070547;
    public static int mfa_otp_margin_9 = 0x7f070548;
    public static int mfa_otp_padding_16 = 0x7f070549;
    public static int mfa_otp_padding_2 = 0x7f07054a;
    public static int mfa_otp_padding_7 = 0x7f07054b;
    public static int mfa_otp_padding_8 = 0x7f07054c;
    public static int mfa_otp_text_size_14 = 0x7f07054d;
    public static int mfa_otp_text_size_16 = 0x7f07054e;
    public static int mfa_otp_text_size_24 = 0x7f07054f;
    public static int mic_image_width = 0x7f070550;
    /**
     * mic_image_width (0x7f070550) comes before these because 'c' is below 'n'. minImageHeight and
     * minImageWidth then come before min_touch_target_size_for_a11y (0x7f070553), because 'I'
     * (0x49) sorts below '_'.
     */
    public static int minImageHeight = 0x7f070551;
    public static int minImageWidth = 0x7f070552;
    public static int min_touch_target_size_for_a11y = 0x7f070553;
    public static int mor_relative_marginTop = 0x7f070554;
    /**
     * mor_relative_marginTop (0x7f070554) sits just before the mtrl_ run, since 'o' is below 't'.
     * From 0x7f070555 onward every key in the listing carries the mtrl_ prefix.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 0x7f070555;
    public static int mtrl_alert_dialog_background_inset_end = 0x7f070556;
    public static int mtrl_alert_dialog_background_inset_start = 0x7f070557;
    public static int mtrl_alert_dialog_background_inset_top = 0x7f070558;
    public static int mtrl_alert_dialog_picker_background_inset = 0x7f070559;
    public static int mtrl_badge_horizontal_edge_offset = 0x7f07055a;
    public static int mtrl_badge_long_text_horizontal_padding = 0x7f07055b;
    public static int mtrl_badge_size = 0x7f07055c;
    public static int mtrl_badge_text_horizontal_edge_offset = 0x7f07055d;
    public static int mtrl_badge_text_size = 0x7f07055e;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f07055f;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070560;
    public static int mtrl_badge_with_text_size = 0x7f070561;
    /**
     * In camel-case names the capital letter sorts first. mtrl_bottomappbar_fabOffsetEndMode
     * (0x7f070562) comes before mtrl_bottomappbar_fab_bottom_margin (0x7f070563) because 'O'
     * (0x4f) is below '_' (0x5f).
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070562;
    public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070563;
    public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f070564;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070565;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070566;
    public static int mtrl_bottomappbar_height = 0x7f070567;
    /**
     * The button keys run from 0x7f070568 to 0x7f07057f. Names that share a stem stay together,
     * such as disabled_elevation and disabled_z. mtrl_btn_z comes last because 'z' sorts after
     * every other letter used here.
     */
    public static int mtrl_btn_corner_radius = 0x7f070568;
    public static int mtrl_btn_dialog_btn_min_width = 0x7f070569;
    public static int mtrl_btn_disabled_elevation = 0x7f07056a;
    public static int mtrl_btn_disabled_z = 0x7f07056b;
    public static int mtrl_btn_elevation = 0x7f07056c;
    public static int mtrl_btn_focused_z = 0x7f07056d;
    public static int mtrl_btn_hovered_z = 0x7f07056e;
    public static int mtrl_btn_icon_btn_padding_left = 0x7f07056f;
    public static int mtrl_btn_icon_padding = 0x7f070570;
    public static int mtrl_btn_inset = 0x7f070571;
    public static int mtrl_btn_letter_spacing = 0x7f070572;
    public static int mtrl_btn_max_width = 0x7f070573;
    public static int mtrl_btn_padding_bottom = 0x7f070574;
    public static int mtrl_btn_padding_left = 0x7f070575;
    public static int mtrl_btn_padding_right = 0x7f070576;
    public static int mtrl_btn_padding_top = 0x7f070577;
    public static int mtrl_btn_pressed_z = 0x7f070578;
    public static int mtrl_btn_snackbar_margin_horizontal = 0x7f070579;
    public static int mtrl_btn_stroke_size = 0x7f07057a;
    public static int mtrl_btn_text_btn_icon_padding = 0x7f07057b;
    public static int mtrl_btn_text_btn_padding_left = 0x7f07057c;
    public static int mtrl_btn_text_btn_padding_right = 0x7f07057d;
    public static int mtrl_btn_text_size = 0x7f07057e;
    public static int mtrl_btn_z = 0x7f07057f;
    /**
     * Each fullscreen variant follows its base name, because a name that extends another sorts
     * right after it. For example, header_content_padding is at 0x7f07058d and
     * header_content_padding_fullscreen is at 0x7f07058e.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 0x7f070580;
    public static int mtrl_calendar_action_height = 0x7f070581;
    public static int mtrl_calendar_action_padding = 0x7f070582;
    public static int mtrl_calendar_bottom_padding = 0x7f070583;
    public static int mtrl_calendar_content_padding = 0x7f070584;
    public static int mtrl_calendar_day_corner = 0x7f070585;
    public static int mtrl_calendar_day_height = 0x7f070586;
    public static int mtrl_calendar_day_horizontal_padding = 0x7f070587;
    public static int mtrl_calendar_day_today_stroke = 0x7f070588;
    public static int mtrl_calendar_day_vertical_padding = 0x7f070589;
    public static int mtrl_calendar_day_width = 0x7f07058a;
    public static int mtrl_calendar_days_of_week_height = 0x7f07058b;
    public static int mtrl_calendar_dialog_background_inset = 0x7f07058c;
    public static int mtrl_calendar_header_content_padding = 0x7f07058d;
    public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f07058e;
    public static int mtrl_calendar_header_divider_thickness = 0x7f07058f;
    public static int mtrl_calendar_header_height = 0x7f070590;
    public static int mtrl_calendar_header_height_fullscreen = 0x7f070591;
    public static int mtrl_calendar_header_selection_line_height = 0x7f070592;
    public static int mtrl_calendar_header_text_padding = 0x7f070593;
    public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f070594;
    public static int mtrl_calendar_header_toggle_margin_top = 0x7f070595;
    public static int mtrl_calendar_landscape_header_width = 0x7f070596;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070597;
    public static int mtrl_calendar_month_horizontal_padding = 0x7f070598;
    public static int mtrl_calendar_month_vertical_padding = 0x7f070599;
    public static int mtrl_calendar_navigation_bottom_padding = 0x7f07059a;
    public static int mtrl_calendar_navigation_height = 0x7f07059b;
    public static int mtrl_calendar_navigation_top_padding = 0x7f07059c;
    public static int mtrl_calendar_pre_l_text_clip_padding = 0x7f07059d;
    /**
     * selection_baseline_to_top_fullscreen (0x7f07059e) comes before the selection_text_ keys
     * (0x7f07059f to 0x7f0705a1) because 'b' is below 't'. So the names that look like siblings
     * are split by this one entry.
     */
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07059e;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07059f;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0705a0;
    public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f0705a1;
    public static int mtrl_calendar_text_input_padding_top = 0x7f0705a2;
    public static int mtrl_calendar_title_baseline_to_top = 0x7f0705a3;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0705a4;
    public static int mtrl_calendar_year_corner = 0x7f0705a5;
    public static int mtrl_calendar_year_height = 0x7f0705a6;
    public static int mtrl_calendar_year_horizontal_padding = 0x7f0705a7;
    public static int mtrl_calendar_year_vertical_padding = 0x7f0705a8;
    public static int mtrl_calendar_year_width = 0x7f0705a9;
    /**
     * The card keys run from 0x7f0705aa to 0x7f0705af in name order, with checked_icon_margin and
     * checked_icon_size first. Their order says nothing about how any layout applies them.
     */
    public static int mtrl_card_checked_icon_margin = 0x7f0705aa;
    public static int mtrl_card_checked_icon_size = 0x7f0705ab;
    public static int mtrl_card_corner_radius = 0x7f0705ac;
    public static int mtrl_card_dragged_z = 0x7f0705ad;
    public static int mtrl_card_elevation = 0x7f0705ae;
    public static int mtrl_card_spacing = 0x7f0705af;
    public static int mtrl_chip_pressed_translation_z = 0x7f0705b0;
    public static int mtrl_chip_text_size = 0x7f0705b1;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0705b2;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0705b3;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0705b4;
    /**
     * The extended-FAB keys close the listing at 0x7f0705b8. That value is 357, or 0x165, above
     * the first ID 0x7f070453, which matches the 358 fields declared with no ID repeated or
     * skipped.
     */
    public static int mtrl_extended_fab_bottom_padding = 0x7f0705b5;
    public static int mtrl_extended_fab_disabled_elevation = 0x7f0705b6;
    public static int mtrl_extended_fab_disabled_translation_z = 0x7f0705b7;
    public static int mtrl_extended_fab_elevation = 0x7f0705b8;
}
