/*
 * Maps 1249 public names to distinct int values inside a final holder that cannot be instantiated,
 * so the only way to use it is to read a field by name. There are no methods besides the
 * constructor and no required call order: class initialization runs each field initializer once,
 * and every later read returns that int. Names run in character (code-point) order, and the values
 * rise with them, so the first field holds the smallest value, 2131165184, and the last holds the
 * largest, 2131167770. The 1249 values are spread over a range of 2587 possible ints, so many
 * neighbours differ by more than one, while long stretches sharing a name prefix are often exactly
 * one apart.
 */
package com.calberel.mobile.android.appupgrade;

/**
 * Final and given only a private constructor, so no subclass can exist and code outside this class
 * cannot create an instance; every use is a static read such as R$dimen.appTextSize. The dollar
 * sign is part of this top-level class's own identifier, so imports and references must spell it
 * exactly. Ints like these are what the platform's Resources getters, for example
 * getDimensionPixelSize(int), accept, and such a getter throws Resources.NotFoundException when
 * the loaded resource tables have no entry for the given ID.
 */
public final class R$dimen {
	/**
	 * Declaring any constructor stops Java from adding a public no-argument default one, and
	 * making it private leaves construction possible only from inside this class, where nothing
	 * calls it.
	 */
	private R$dimen() {}

	/**
	 * Holds the smallest value here, 2131165184, and comes first because uppercase letters (codes
	 * 65 to 90) sort ahead of lowercase ones (97 to 122). No field holds 2131165185, so the next
	 * field is two higher. None of the fields is final, so none is a constant expression: they
	 * cannot serve as switch case labels or annotation arguments, and a reader gets the value
	 * assigned at class initialization rather than a copy fixed at compile time.
	 */
	public static int FootNoteZoomTabletInTextSize=2131165184;
	/**
	 * Opens 81 abc_ fields that are each exactly one above the field before, from 2131165186 here
	 * to 2131165266 at abc_text_size_title_material_toolbar; 2131165266 minus 2131165186 is 80,
	 * one step per later field. Inside such a run a value can be checked by counting: the tenth
	 * field after this one, abc_action_bar_stacked_tab_max_width, holds 2131165186 + 10 =
	 * 2131165196.
	 */
	public static int abc_action_bar_content_inset_material=2131165186;
	/**
	 * Comes right after the _material name, at 2131165187, because after the shared prefix
	 * abc_action_bar_content_inset_ the letter 'm' (109) sorts before 'w' (119).
	 */
	public static int abc_action_bar_content_inset_with_nav=2131165187;
	public static int abc_action_bar_default_height_material=2131165188;
	public static int abc_action_bar_default_padding_end_material=2131165189;
	public static int abc_action_bar_default_padding_start_material=2131165190;
	public static int abc_action_bar_elevation_material=2131165191;
	public static int abc_action_bar_icon_vertical_padding_material=2131165192;
	public static int abc_action_bar_overflow_padding_end_material=2131165193;
	public static int abc_action_bar_overflow_padding_start_material=2131165194;
	public static int abc_action_bar_stacked_max_height=2131165195;
	public static int abc_action_bar_stacked_tab_max_width=2131165196;
	public static int abc_action_bar_subtitle_bottom_margin_material=2131165197;
	public static int abc_action_bar_subtitle_top_margin_material=2131165198;
	public static int abc_action_button_min_height_material=2131165199;
	public static int abc_action_button_min_width_material=2131165200;
	public static int abc_action_button_min_width_overflow_material=2131165201;
	public static int abc_alert_dialog_button_bar_height=2131165202;
	public static int abc_alert_dialog_button_dimen=2131165203;
	/**
	 * abc_button_inset_horizontal_material (2131165204) and
	 * compat_button_inset_horizontal_material (2131165485) are separate fields with separate
	 * values, though the names differ only in the first word; the vertical inset and both padding
	 * names pair up the same way, so a reference must use the exact prefix it means.
	 */
	public static int abc_button_inset_horizontal_material=2131165204;
	public static int abc_button_inset_vertical_material=2131165205;
	public static int abc_button_padding_horizontal_material=2131165206;
	public static int abc_button_padding_vertical_material=2131165207;
	public static int abc_cascading_menus_min_smallest_width=2131165208;
	public static int abc_config_prefDialogWidth=2131165209;
	/**
	 * Another name with a compat_ twin: compat_control_corner_material holds 2131165489, which is
	 * 279 above this field's 2131165210, so the two are not interchangeable.
	 */
	public static int abc_control_corner_material=2131165210;
	public static int abc_control_inset_material=2131165211;
	public static int abc_control_padding_material=2131165212;
	public static int abc_dialog_corner_radius_material=2131165213;
	/**
	 * Four fields one apart: height sorts before width ('h' before 'w') and major before minor
	 * ('a' before 'i'), giving height_major 2131165214, height_minor 2131165215, width_major
	 * 2131165216 and width_minor 2131165217.
	 */
	public static int abc_dialog_fixed_height_major=2131165214;
	public static int abc_dialog_fixed_height_minor=2131165215;
	public static int abc_dialog_fixed_width_major=2131165216;
	public static int abc_dialog_fixed_width_minor=2131165217;
	public static int abc_dialog_list_padding_bottom_no_buttons=2131165218;
	public static int abc_dialog_list_padding_top_no_title=2131165219;
	public static int abc_dialog_min_width_major=2131165220;
	public static int abc_dialog_min_width_minor=2131165221;
	public static int abc_dialog_padding_material=2131165222;
	public static int abc_dialog_padding_top_material=2131165223;
	public static int abc_dialog_title_divider_material=2131165224;
	/**
	 * Not the same field as disabled_alpha_material_dark further down, which holds 2131165660, 435
	 * above this field's 2131165225; the names differ only by the abc_ prefix, so swapping them
	 * changes which entry a lookup reaches without any compile error.
	 */
	public static int abc_disabled_alpha_material_dark=2131165225;
	public static int abc_disabled_alpha_material_light=2131165226;
	public static int abc_dropdownitem_icon_width=2131165227;
	public static int abc_dropdownitem_text_padding_left=2131165228;
	public static int abc_dropdownitem_text_padding_right=2131165229;
	public static int abc_edit_text_inset_bottom_material=2131165230;
	public static int abc_edit_text_inset_horizontal_material=2131165231;
	public static int abc_edit_text_inset_top_material=2131165232;
	public static int abc_floating_window_z=2131165233;
	public static int abc_list_item_height_large_material=2131165234;
	public static int abc_list_item_height_material=2131165235;
	public static int abc_list_item_height_small_material=2131165236;
	public static int abc_list_item_padding_horizontal_material=2131165237;
	public static int abc_panel_menu_list_width=2131165238;
	public static int abc_progress_bar_height_material=2131165239;
	public static int abc_search_view_preferred_height=2131165240;
	public static int abc_search_view_preferred_width=2131165241;
	public static int abc_seekbar_track_background_height_material=2131165242;
	public static int abc_seekbar_track_progress_height_material=2131165243;
	public static int abc_select_dialog_padding_start_material=2131165244;
	/**
	 * The three star names run big, medium, small only because b, m and s are in alphabetical
	 * order; their values, 2131165245, 2131165246 and 2131165247, follow that spelling, not any
	 * size.
	 */
	public static int abc_star_big=2131165245;
	public static int abc_star_medium=2131165246;
	public static int abc_star_small=2131165247;
	public static int abc_switch_padding=2131165248;
	/**
	 * Opens 18 abc_text_size_ fields, 2131165249 to 2131165266, that close the one-apart abc_ run;
	 * the digits in body_1, body_2 and display_1 to display_4 match the order of their values only
	 * because those digits are single characters.
	 */
	public static int abc_text_size_body_1_material=2131165249;
	public static int abc_text_size_body_2_material=2131165250;
	public static int abc_text_size_button_material=2131165251;
	public static int abc_text_size_caption_material=2131165252;
	public static int abc_text_size_display_1_material=2131165253;
	public static int abc_text_size_display_2_material=2131165254;
	public static int abc_text_size_display_3_material=2131165255;
	public static int abc_text_size_display_4_material=2131165256;
	public static int abc_text_size_headline_material=2131165257;
	public static int abc_text_size_large_material=2131165258;
	public static int abc_text_size_medium_material=2131165259;
	/**
	 * menu_header_material (2131165260) sits before menu_material (2131165261) because after the
	 * shared prefix abc_text_size_menu_ the letter 'h' sorts before 'm'.
	 */
	public static int abc_text_size_menu_header_material=2131165260;
	public static int abc_text_size_menu_material=2131165261;
	public static int abc_text_size_small_material=2131165262;
	public static int abc_text_size_subhead_material=2131165263;
	public static int abc_text_size_subtitle_material_toolbar=2131165264;
	/**
	 * A name that is a prefix of a longer name sorts first, so title_material holds 2131165265 and
	 * title_material_toolbar, which extends it, holds 2131165266.
	 */
	public static int abc_text_size_title_material=2131165265;
	public static int abc_text_size_title_material_toolbar=2131165266;
	/**
	 * Holds 2131165276, ten above the last abc_ value, 2131165266; the doubled underscore is part
	 * of the name, and abs sorts after abc because 's' follows 'c'.
	 */
	public static int abs__action_bar_title_text_size=2131165276;
	/**
	 * 2131165343 is 67 above the previous field, so no arithmetic on neighbouring names predicts
	 * it; it must be read by name.
	 */
	public static int age_gate_description_margin_bottom=2131165343;
	/**
	 * Opens seven camelCase app names, 2131165349 to 2131165357, which are not all one apart:
	 * appHeaderHeight holds 2131165351 and appHeaderTextSize 2131165353. They all precede
	 * app_rate_dialog_margin_bottom because every uppercase letter sorts before the underscore
	 * (code 95).
	 */
	public static int appButtonBorderWidth=2131165349;
	public static int appButtonCornerEdge=2131165350;
	public static int appHeaderHeight=2131165351;
	public static int appHeaderTextSize=2131165353;
	public static int appMediumTextSize=2131165355;
	public static int appSmallTextSize=2131165356;
	public static int appTextSize=2131165357;
	/**
	 * The two app_rate_dialog_ fields hold 2131165360 and 2131165361;
	 * appcompat_dialog_background_inset follows them at 2131165362 because '_' (95) sorts before
	 * 'c' (99).
	 */
	public static int app_rate_dialog_margin_bottom=2131165360;
	public static int app_rate_dialog_padding_bottom=2131165361;
	public static int appcompat_dialog_background_inset=2131165362;
	public static int badge_shape_size=2131165369;
	public static int bannerContentWeight=2131165371;
	public static int bannerWeightSum=2131165372;
	public static int border_offset=2131165383;
	/**
	 * Holds 2131165386 and is unrelated to design_bottom_navigation_height, which holds
	 * 2131165549, 163 higher; a change to one never touches the other.
	 */
	public static int bottom_navigation_height=2131165386;
	/**
	 * Four values one apart, 2131165404 to 2131165407, run across the browser_actions_ fields and
	 * the first two bs_ fields; then bs_grid_item_total_height jumps to 2131165410, and from there
	 * the bs_ fields climb by one again up to bs_window_width at 2131165418.
	 */
	public static int browser_actions_context_menu_max_width=2131165404;
	public static int browser_actions_context_menu_min_padding=2131165405;
	/**
	 * bs_grid_bottom_notitle_padding (2131165406) precedes bs_grid_bottom_padding (2131165407)
	 * because 'n' sorts before 'p' after the shared bs_grid_bottom_ prefix.
	 */
	public static int bs_grid_bottom_notitle_padding=2131165406;
	public static int bs_grid_bottom_padding=2131165407;
	public static int bs_grid_item_total_height=2131165410;
	public static int bs_head_icon_height=2131165411;
	public static int bs_head_title_height=2131165412;
	public static int bs_head_title_height_boots=2131165413;
	public static int bs_head_title_margin=2131165414;
	public static int bs_margin_bottom=2131165415;
	public static int bs_padding_bottom=2131165416;
	public static int bs_view_height=2131165417;
	public static int bs_window_width=2131165418;
	/**
	 * button_height (2131165427), permission_button_height (2131167240) and
	 * rectangle_button_height (2131167396) all end in button_height yet hold three different
	 * values.
	 */
	public static int button_height=2131165427;
	/**
	 * The three cardview_ fields hold 2131165445, 2131165446 and 2131165447, in the order
	 * compat_inset_shadow, default_elevation, default_radius set by their spelling.
	 */
	public static int cardview_compat_inset_shadow=2131165445;
	public static int cardview_default_elevation=2131165446;
	public static int cardview_default_radius=2131165447;
	/**
	 * Heads eight values one apart, 2131165484 through compat_notification_large_icon_max_width at
	 * 2131165491. This field is distinct from material_clock_face_margin_top, which holds
	 * 2131166491, 1007 higher.
	 */
	public static int clock_face_margin_start=2131165484;
	public static int compat_button_inset_horizontal_material=2131165485;
	public static int compat_button_inset_vertical_material=2131165486;
	public static int compat_button_padding_horizontal_material=2131165487;
	public static int compat_button_padding_vertical_material=2131165488;
	public static int compat_control_corner_material=2131165489;
	/**
	 * compat_notification_large_icon_max_height (2131165490) is a separate field from
	 * notification_large_icon_height (2131166826); the extra compat_ and max_ words make a
	 * different entry.
	 */
	public static int compat_notification_large_icon_max_height=2131165490;
	public static int compat_notification_large_icon_max_width=2131165491;
	public static int container_layout_marginTop=2131165509;
	/**
	 * def_drawer_elevation (2131165527) comes before the default_circle_indicator_ fields
	 * (2131165528 to 2131165530) because the underscore (95) sorts before 'a' (97), keeping all
	 * four one apart.
	 */
	public static int def_drawer_elevation=2131165527;
	/**
	 * Distinct from indicator_radius, which holds 2131165868, 340 above this field's 2131165528.
	 */
	public static int default_circle_indicator_radius=2131165528;
	public static int default_circle_indicator_spacing=2131165529;
	public static int default_circle_indicator_stroke_width=2131165530;
	/**
	 * Opens 50 fields one apart, from 2131165544 here to dialogWidthPct at 2131165593. The dialog
	 * names join this run because "dia" sorts after "des" ('i' follows 'e'), placing
	 * dialogHeightPct at 2131165592 right after design_textinput_caption_translate_y at
	 * 2131165591.
	 */
	public static int design_appbar_elevation=2131165544;
	public static int design_bottom_navigation_active_item_max_width=2131165545;
	public static int design_bottom_navigation_active_item_min_width=2131165546;
	public static int design_bottom_navigation_active_text_size=2131165547;
	public static int design_bottom_navigation_elevation=2131165548;
	public static int design_bottom_navigation_height=2131165549;
	public static int design_bottom_navigation_icon_size=2131165550;
	public static int design_bottom_navigation_item_max_width=2131165551;
	public static int design_bottom_navigation_item_min_width=2131165552;
	public static int design_bottom_navigation_label_padding=2131165553;
	public static int design_bottom_navigation_margin=2131165554;
	public static int design_bottom_navigation_shadow_height=2131165555;
	public static int design_bottom_navigation_text_size=2131165556;
	public static int design_bottom_sheet_elevation=2131165557;
	public static int design_bottom_sheet_modal_elevation=2131165558;
	public static int design_bottom_sheet_peek_height_min=2131165559;
	/**
	 * The seven design_fab_ fields hold 2131165560 to 2131165566; design_fab_border_width here and
	 * m3_fab_border_width (2131166308) are different fields.
	 */
	public static int design_fab_border_width=2131165560;
	public static int design_fab_elevation=2131165561;
	public static int design_fab_image_size=2131165562;
	public static int design_fab_size_mini=2131165563;
	public static int design_fab_size_normal=2131165564;
	public static int design_fab_translation_z_hovered_focused=2131165565;
	public static int design_fab_translation_z_pressed=2131165566;
	public static int design_navigation_elevation=2131165567;
	public static int design_navigation_icon_padding=2131165568;
	public static int design_navigation_icon_size=2131165569;
	public static int design_navigation_item_horizontal_padding=2131165570;
	public static int design_navigation_item_icon_padding=2131165571;
	public static int design_navigation_item_vertical_padding=2131165572;
	public static int design_navigation_max_width=2131165573;
	public static int design_navigation_padding_bottom=2131165574;
	public static int design_navigation_separator_vertical_padding=2131165575;
	/**
	 * Opens eleven design_snackbar_ fields, 2131165576 to 2131165586; padding_vertical
	 * (2131165584) precedes padding_vertical_2lines (2131165585) because the shorter name is a
	 * prefix of the longer.
	 */
	public static int design_snackbar_action_inline_max_width=2131165576;
	public static int design_snackbar_action_text_color_alpha=2131165577;
	public static int design_snackbar_background_corner_radius=2131165578;
	public static int design_snackbar_elevation=2131165579;
	public static int design_snackbar_extra_spacing_horizontal=2131165580;
	public static int design_snackbar_max_width=2131165581;
	public static int design_snackbar_min_width=2131165582;
	public static int design_snackbar_padding_horizontal=2131165583;
	public static int design_snackbar_padding_vertical=2131165584;
	public static int design_snackbar_padding_vertical_2lines=2131165585;
	public static int design_snackbar_text_size=2131165586;
	public static int design_tab_max_width=2131165587;
	public static int design_tab_scrollable_min_width=2131165588;
	public static int design_tab_text_size=2131165589;
	public static int design_tab_text_size_2line=2131165590;
	public static int design_textinput_caption_translate_y=2131165591;
	public static int dialogHeightPct=2131165592;
	public static int dialogWidthPct=2131165593;
	/**
	 * The dimen_ names sort by character, not by the number in them: dimen_160dp (2131165608)
	 * precedes dimen_16dp (2131165611), and dimen_1dp (2131165620) comes after both, because
	 * digits (48 to 57) sort before the letter 'd' (100).
	 */
	public static int dimen_14sp=2131165604;
	public static int dimen_160dp=2131165608;
	public static int dimen_16dp=2131165611;
	public static int dimen_1dp=2131165620;
	public static int dimen_24=2131165624;
	public static int dimen_28=2131165626;
	public static int dimen_4=2131165641;
	public static int dimen_45dp=2131165645;
	/**
	 * dimen_4dp holds 2131165646, right after dimen_45dp at 2131165645, since '5' sorts before
	 * 'd'; dimen_4 without a suffix is a different field at 2131165641.
	 */
	public static int dimen_4dp=2131165646;
	public static int dimen_50dp=2131165647;
	public static int dimen_6dp=2131165651;
	public static int dimen_8=2131165654;
	public static int dimen_8dp=2131165656;
	/**
	 * These two hold 2131165660 and 2131165661, separate from the abc_ names with the same ending
	 * at 2131165225 and 2131165226.
	 */
	public static int disabled_alpha_material_dark=2131165660;
	public static int disabled_alpha_material_light=2131165661;
	public static int do_pagestrip_width=2131165671;
	public static int edit_text_content_padding=2131165679;
	/**
	 * The three fastscroll_ fields hold 2131165725, 2131165726 and 2131165727.
	 */
	public static int fastscroll_default_thickness=2131165725;
	public static int fastscroll_margin=2131165726;
	public static int fastscroll_minimum_range=2131165727;
	/**
	 * Opens 30 gmp_ fields one apart, 2131165761 to 2131165790: four ref icon sizes, six ref
	 * spacings, fourteen sys measurements (2131165771 to 2131165784) and six sys shape corners
	 * (2131165785 to 2131165790).
	 */
	public static int gmp_ref_measurement_icon_size_14=2131165761;
	public static int gmp_ref_measurement_icon_size_18=2131165762;
	public static int gmp_ref_measurement_icon_size_24=2131165763;
	public static int gmp_ref_measurement_icon_size_32=2131165764;
	/**
	 * The spacing suffixes sort as text, so spacing_12, 16, 20 and 24 hold 2131165765 to
	 * 2131165768 and spacing_4 and spacing_8 come after them at 2131165769 and 2131165770.
	 */
	public static int gmp_ref_measurement_spacing_12=2131165765;
	public static int gmp_ref_measurement_spacing_16=2131165766;
	public static int gmp_ref_measurement_spacing_20=2131165767;
	public static int gmp_ref_measurement_spacing_24=2131165768;
	public static int gmp_ref_measurement_spacing_4=2131165769;
	public static int gmp_ref_measurement_spacing_8=2131165770;
	public static int gmp_sys_measurement_gutter=2131165771;
	public static int gmp_sys_measurement_horizontal_margin=2131165772;
	public static int gmp_sys_measurement_icon_size_extra_small=2131165773;
	public static int gmp_sys_measurement_icon_size_large=2131165774;
	public static int gmp_sys_measurement_icon_size_medium=2131165775;
	public static int gmp_sys_measurement_icon_size_small=2131165776;
	public static int gmp_sys_measurement_keyline=2131165777;
	public static int gmp_sys_measurement_spacing_extra_large=2131165778;
	public static int gmp_sys_measurement_spacing_extra_small=2131165779;
	public static int gmp_sys_measurement_spacing_large=2131165780;
	public static int gmp_sys_measurement_spacing_medium=2131165781;
	public static int gmp_sys_measurement_spacing_small=2131165782;
	public static int gmp_sys_measurement_spacing_two_extra_large=2131165783;
	public static int gmp_sys_measurement_tap_target=2131165784;
	public static int gmp_sys_shape_corner_extra_large_corner_size=2131165785;
	public static int gmp_sys_shape_corner_extra_small_corner_size=2131165786;
	public static int gmp_sys_shape_corner_large_corner_size=2131165787;
	public static int gmp_sys_shape_corner_medium_corner_size=2131165788;
	public static int gmp_sys_shape_corner_none_corner_size=2131165789;
	public static int gmp_sys_shape_corner_small_corner_size=2131165790;
	public static int half_layout_content_padding=2131165793;
	/**
	 * header_text_size_large holds 2131165796 and header_text_size_medium 2131165797, ordered by
	 * 'l' before 'm'.
	 */
	public static int header_text_size_large=2131165796;
	public static int header_text_size_medium=2131165797;
	/**
	 * Seven fields one apart, 2131165813 to 2131165819: three highlight_alpha_ names, then four
	 * hint_ names, since "hig" sorts before "hin".
	 */
	public static int highlight_alpha_material_colored=2131165813;
	public static int highlight_alpha_material_dark=2131165814;
	public static int highlight_alpha_material_light=2131165815;
	public static int hint_alpha_material_dark=2131165816;
	public static int hint_alpha_material_light=2131165817;
	public static int hint_pressed_alpha_material_dark=2131165818;
	public static int hint_pressed_alpha_material_light=2131165819;
	public static int horizontal_margin_spacing=2131165842;
	/**
	 * Holds 2131165868; indicator_top_margin follows at 2131165869.
	 */
	public static int indicator_radius=2131165868;
	public static int indicator_top_margin=2131165869;
	/**
	 * Opens 41 fields one apart, 2131165920 to 2131165960, crossing several name prefixes: three
	 * item_touch_helper_ fields, five keb_ fields, four msdk fields and the kn_ fields.
	 */
	public static int item_touch_helper_max_drag_scroll_per_frame=2131165920;
	public static int item_touch_helper_swipe_escape_max_velocity=2131165921;
	public static int item_touch_helper_swipe_escape_velocity=2131165922;
	public static int keb_min_height_klarna_inapp_sdk=2131165923;
	public static int keb_min_width_klarna_inapp_sdk=2131165924;
	public static int keb_padding_klarna_inapp_sdk=2131165925;
	public static int keb_radius_default_klarna_inapp_sdk=2131165926;
	public static int keb_radius_pill_klarna_inapp_sdk=2131165927;
	public static int klarna_msdk_content_padding=2131165928;
	public static int klarna_msdk_icon_imageview_size=2131165929;
	public static int klarna_msdk_icon_padding=2131165930;
	public static int klarna_msdk_icon_size=2131165931;
	/**
	 * Opens 29 kn_ fields: 17 kn_identity_ names from 2131165932 to 2131165948, then 12
	 * kn_payment_ names from 2131165949 to 2131165960.
	 */
	public static int kn_identity_button_badge_max_height_klarna_inapp_sdk=2131165932;
	public static int kn_identity_button_badge_max_width_klarna_inapp_sdk=2131165933;
	public static int kn_identity_button_badge_min_height_klarna_inapp_sdk=2131165934;
	public static int kn_identity_button_badge_min_width_klarna_inapp_sdk=2131165935;
	public static int kn_identity_button_badge_vertical_padding_klarna_inapp_sdk=2131165936;
	public static int kn_identity_button_loading_height_klarna_inapp_sdk=2131165937;
	public static int kn_identity_button_loading_width_klarna_inapp_sdk=2131165938;
	public static int kn_identity_button_logo_max_height_klarna_inapp_sdk=2131165939;
	public static int kn_identity_button_logo_max_width_klarna_inapp_sdk=2131165940;
	public static int kn_identity_button_logo_min_height_klarna_inapp_sdk=2131165941;
	public static int kn_identity_button_logo_min_width_klarna_inapp_sdk=2131165942;
	public static int kn_identity_button_logo_vertical_padding_klarna_inapp_sdk=2131165943;
	public static int kn_identity_button_min_height_klarna_inapp_sdk=2131165944;
	public static int kn_identity_button_min_width_klarna_inapp_sdk=2131165945;
	public static int kn_identity_button_radius_default_klarna_inapp_sdk=2131165946;
	public static int kn_identity_button_radius_pill_klarna_inapp_sdk=2131165947;
	public static int kn_identity_padding_klarna_inapp_sdk=2131165948;
	public static int kn_payment_button_loading_height_klarna_inapp_sdk=2131165949;
	public static int kn_payment_button_loading_width_klarna_inapp_sdk=2131165950;
	public static int kn_payment_button_logo_max_height_klarna_inapp_sdk=2131165951;
	public static int kn_payment_button_logo_max_width_klarna_inapp_sdk=2131165952;
	public static int kn_payment_button_logo_min_height_klarna_inapp_sdk=2131165953;
	public static int kn_payment_button_logo_min_width_klarna_inapp_sdk=2131165954;
	public static int kn_payment_button_min_height_klarna_inapp_sdk=2131165955;
	public static int kn_payment_button_min_width_klarna_inapp_sdk=2131165956;
	public static int kn_payment_button_outline_width_default_klarna_inapp_sdk=2131165957;
	public static int kn_payment_button_padding_klarna_inapp_sdk=2131165958;
	public static int kn_payment_button_radius_default_klarna_inapp_sdk=2131165959;
	public static int kn_payment_button_radius_pill_klarna_inapp_sdk=2131165960;
	/**
	 * layout_content_padding holds 2131165967, then _132dp 2131165968, _32dp 2131165972 and _48dp
	 * 2131165977; _132dp precedes _32dp because '1' sorts before '3', not because of size.
	 */
	public static int layout_content_padding=2131165967;
	public static int layout_content_padding_132dp=2131165968;
	public static int layout_content_padding_32dp=2131165972;
	public static int layout_content_padding_48dp=2131165977;
	/**
	 * 2131165984 is seven above the last layout_content_padding_ value, 2131165977.
	 */
	public static int layout_min_width=2131165984;
	public static int line_spacing_extra_6dp=2131165992;
	public static int line_spacing_extra_8dp=2131165993;
	/**
	 * Opens 388 m3_ fields one apart, from 2131166028 here to m3_toolbar_text_size_title at
	 * 2131166415; 2131166415 minus 2131166028 is 387, one step per later field.
	 */
	public static int m3_alert_dialog_action_bottom_padding=2131166028;
	public static int m3_alert_dialog_action_top_padding=2131166029;
	public static int m3_alert_dialog_corner_size=2131166030;
	public static int m3_alert_dialog_elevation=2131166031;
	public static int m3_alert_dialog_icon_margin=2131166032;
	public static int m3_alert_dialog_icon_size=2131166033;
	public static int m3_alert_dialog_title_bottom_margin=2131166034;
	public static int m3_appbar_expanded_title_margin_bottom=2131166035;
	public static int m3_appbar_expanded_title_margin_horizontal=2131166036;
	public static int m3_appbar_scrim_height_trigger=2131166037;
	public static int m3_appbar_scrim_height_trigger_large=2131166038;
	public static int m3_appbar_scrim_height_trigger_medium=2131166039;
	/**
	 * The size names run compact, large, medium by spelling, at 2131166040, 2131166041 and
	 * 2131166042.
	 */
	public static int m3_appbar_size_compact=2131166040;
	public static int m3_appbar_size_large=2131166041;
	public static int m3_appbar_size_medium=2131166042;
	public static int m3_back_progress_bottom_container_max_scale_x_distance=2131166043;
	public static int m3_back_progress_bottom_container_max_scale_y_distance=2131166044;
	public static int m3_back_progress_main_container_max_translation_y=2131166045;
	public static int m3_back_progress_main_container_min_edge_gap=2131166046;
	public static int m3_back_progress_side_container_max_scale_x_distance_grow=2131166047;
	public static int m3_back_progress_side_container_max_scale_x_distance_shrink=2131166048;
	public static int m3_back_progress_side_container_max_scale_y_distance=2131166049;
	/**
	 * Opens nine m3_badge_ fields, 2131166050 to 2131166058; the with_text_ names come after the
	 * plain ones because 'w' follows 'h', 'o', 's' and 'v'.
	 */
	public static int m3_badge_horizontal_offset=2131166050;
	public static int m3_badge_offset=2131166051;
	public static int m3_badge_size=2131166052;
	public static int m3_badge_vertical_offset=2131166053;
	public static int m3_badge_with_text_horizontal_offset=2131166054;
	public static int m3_badge_with_text_offset=2131166055;
	public static int m3_badge_with_text_size=2131166056;
	public static int m3_badge_with_text_vertical_offset=2131166057;
	public static int m3_badge_with_text_vertical_padding=2131166058;
	public static int m3_bottom_nav_item_active_indicator_height=2131166059;
	public static int m3_bottom_nav_item_active_indicator_margin_horizontal=2131166060;
	public static int m3_bottom_nav_item_active_indicator_width=2131166061;
	public static int m3_bottom_nav_item_padding_bottom=2131166062;
	public static int m3_bottom_nav_item_padding_top=2131166063;
	public static int m3_bottom_nav_min_height=2131166064;
	public static int m3_bottom_sheet_drag_handle_bottom_padding=2131166065;
	public static int m3_bottom_sheet_elevation=2131166066;
	public static int m3_bottom_sheet_modal_elevation=2131166067;
	public static int m3_bottomappbar_fab_cradle_margin=2131166068;
	public static int m3_bottomappbar_fab_cradle_rounded_corner_radius=2131166069;
	public static int m3_bottomappbar_fab_cradle_vertical_offset=2131166070;
	public static int m3_bottomappbar_fab_end_margin=2131166071;
	public static int m3_bottomappbar_height=2131166072;
	public static int m3_bottomappbar_horizontal_padding=2131166073;
	/**
	 * Opens 25 m3_btn_ fields, 2131166074 to 2131166098, separate from the mtrl_btn_ fields that
	 * begin at 2131166568.
	 */
	public static int m3_btn_dialog_btn_min_width=2131166074;
	public static int m3_btn_dialog_btn_spacing=2131166075;
	public static int m3_btn_disabled_elevation=2131166076;
	public static int m3_btn_disabled_translation_z=2131166077;
	public static int m3_btn_elevated_btn_elevation=2131166078;
	public static int m3_btn_elevation=2131166079;
	public static int m3_btn_icon_btn_padding_left=2131166080;
	public static int m3_btn_icon_btn_padding_right=2131166081;
	public static int m3_btn_icon_only_default_padding=2131166082;
	public static int m3_btn_icon_only_default_size=2131166083;
	public static int m3_btn_icon_only_icon_padding=2131166084;
	public static int m3_btn_icon_only_min_width=2131166085;
	public static int m3_btn_inset=2131166086;
	public static int m3_btn_max_width=2131166087;
	public static int m3_btn_padding_bottom=2131166088;
	/**
	 * m3_btn_padding_left (2131166089) and mtrl_btn_padding_left (2131166581) are 492 apart.
	 */
	public static int m3_btn_padding_left=2131166089;
	public static int m3_btn_padding_right=2131166090;
	public static int m3_btn_padding_top=2131166091;
	public static int m3_btn_stroke_size=2131166092;
	public static int m3_btn_text_btn_icon_padding_left=2131166093;
	public static int m3_btn_text_btn_icon_padding_right=2131166094;
	public static int m3_btn_text_btn_padding_left=2131166095;
	public static int m3_btn_text_btn_padding_right=2131166096;
	public static int m3_btn_translation_z_base=2131166097;
	public static int m3_btn_translation_z_hovered=2131166098;
	/**
	 * Opens nine m3_card_ fields, 2131166099 to 2131166107.
	 */
	public static int m3_card_disabled_z=2131166099;
	public static int m3_card_dragged_z=2131166100;
	public static int m3_card_elevated_disabled_z=2131166101;
	public static int m3_card_elevated_dragged_z=2131166102;
	public static int m3_card_elevated_elevation=2131166103;
	public static int m3_card_elevated_hovered_z=2131166104;
	public static int m3_card_elevation=2131166105;
	public static int m3_card_hovered_z=2131166106;
	public static int m3_card_stroke_width=2131166107;
	public static int m3_carousel_debug_keyline_width=2131166108;
	public static int m3_carousel_extra_small_item_size=2131166109;
	public static int m3_carousel_gone_size=2131166110;
	public static int m3_carousel_small_item_default_corner_size=2131166111;
	public static int m3_carousel_small_item_size_max=2131166112;
	public static int m3_carousel_small_item_size_min=2131166113;
	public static int m3_chip_checked_hovered_translation_z=2131166114;
	public static int m3_chip_corner_size=2131166115;
	public static int m3_chip_disabled_translation_z=2131166116;
	public static int m3_chip_dragged_translation_z=2131166117;
	public static int m3_chip_elevated_elevation=2131166118;
	public static int m3_chip_hovered_translation_z=2131166119;
	public static int m3_chip_icon_size=2131166120;
	/**
	 * Opens 179 m3_comp_ fields one apart, 2131166121 to 2131166299; 2131166299 minus 2131166121
	 * is 178.
	 */
	public static int m3_comp_assist_chip_container_height=2131166121;
	public static int m3_comp_assist_chip_elevated_container_elevation=2131166122;
	public static int m3_comp_assist_chip_flat_container_elevation=2131166123;
	public static int m3_comp_assist_chip_flat_outline_width=2131166124;
	public static int m3_comp_assist_chip_with_icon_icon_size=2131166125;
	public static int m3_comp_badge_large_size=2131166126;
	public static int m3_comp_badge_size=2131166127;
	public static int m3_comp_bottom_app_bar_container_elevation=2131166128;
	public static int m3_comp_bottom_app_bar_container_height=2131166129;
	public static int m3_comp_checkbox_selected_disabled_container_opacity=2131166130;
	public static int m3_comp_date_picker_modal_date_today_container_outline_width=2131166131;
	public static int m3_comp_date_picker_modal_header_container_height=2131166132;
	public static int m3_comp_date_picker_modal_range_selection_header_container_height=2131166133;
	public static int m3_comp_divider_thickness=2131166134;
	public static int m3_comp_elevated_button_container_elevation=2131166135;
	public static int m3_comp_elevated_button_disabled_container_elevation=2131166136;
	public static int m3_comp_elevated_card_container_elevation=2131166137;
	public static int m3_comp_elevated_card_icon_size=2131166138;
	public static int m3_comp_extended_fab_primary_container_elevation=2131166139;
	public static int m3_comp_extended_fab_primary_container_height=2131166140;
	public static int m3_comp_extended_fab_primary_focus_container_elevation=2131166141;
	public static int m3_comp_extended_fab_primary_focus_state_layer_opacity=2131166142;
	public static int m3_comp_extended_fab_primary_hover_container_elevation=2131166143;
	public static int m3_comp_extended_fab_primary_hover_state_layer_opacity=2131166144;
	public static int m3_comp_extended_fab_primary_icon_size=2131166145;
	public static int m3_comp_extended_fab_primary_pressed_container_elevation=2131166146;
	public static int m3_comp_extended_fab_primary_pressed_state_layer_opacity=2131166147;
	public static int m3_comp_fab_primary_container_elevation=2131166148;
	public static int m3_comp_fab_primary_container_height=2131166149;
	public static int m3_comp_fab_primary_focus_state_layer_opacity=2131166150;
	public static int m3_comp_fab_primary_hover_container_elevation=2131166151;
	public static int m3_comp_fab_primary_hover_state_layer_opacity=2131166152;
	public static int m3_comp_fab_primary_icon_size=2131166153;
	public static int m3_comp_fab_primary_large_container_height=2131166154;
	public static int m3_comp_fab_primary_large_icon_size=2131166155;
	public static int m3_comp_fab_primary_pressed_container_elevation=2131166156;
	public static int m3_comp_fab_primary_pressed_state_layer_opacity=2131166157;
	public static int m3_comp_fab_primary_small_container_height=2131166158;
	public static int m3_comp_fab_primary_small_icon_size=2131166159;
	public static int m3_comp_filled_autocomplete_menu_container_elevation=2131166160;
	public static int m3_comp_filled_button_container_elevation=2131166161;
	public static int m3_comp_filled_button_with_icon_icon_size=2131166162;
	public static int m3_comp_filled_card_container_elevation=2131166163;
	public static int m3_comp_filled_card_dragged_state_layer_opacity=2131166164;
	public static int m3_comp_filled_card_focus_state_layer_opacity=2131166165;
	public static int m3_comp_filled_card_hover_state_layer_opacity=2131166166;
	public static int m3_comp_filled_card_icon_size=2131166167;
	public static int m3_comp_filled_card_pressed_state_layer_opacity=2131166168;
	public static int m3_comp_filled_text_field_disabled_active_indicator_opacity=2131166169;
	public static int m3_comp_filter_chip_container_height=2131166170;
	public static int m3_comp_filter_chip_elevated_container_elevation=2131166171;
	public static int m3_comp_filter_chip_flat_container_elevation=2131166172;
	public static int m3_comp_filter_chip_flat_unselected_outline_width=2131166173;
	public static int m3_comp_filter_chip_with_icon_icon_size=2131166174;
	public static int m3_comp_input_chip_container_elevation=2131166175;
	public static int m3_comp_input_chip_container_height=2131166176;
	public static int m3_comp_input_chip_unselected_outline_width=2131166177;
	public static int m3_comp_input_chip_with_avatar_avatar_size=2131166178;
	public static int m3_comp_input_chip_with_leading_icon_leading_icon_size=2131166179;
	public static int m3_comp_menu_container_elevation=2131166180;
	/**
	 * The eight m3_comp_navigation_bar_ fields hold 2131166181 to 2131166188, just before the
	 * navigation_drawer_ ones at 2131166189.
	 */
	public static int m3_comp_navigation_bar_active_indicator_height=2131166181;
	public static int m3_comp_navigation_bar_active_indicator_width=2131166182;
	public static int m3_comp_navigation_bar_container_elevation=2131166183;
	public static int m3_comp_navigation_bar_container_height=2131166184;
	public static int m3_comp_navigation_bar_focus_state_layer_opacity=2131166185;
	public static int m3_comp_navigation_bar_hover_state_layer_opacity=2131166186;
	public static int m3_comp_navigation_bar_icon_size=2131166187;
	public static int m3_comp_navigation_bar_pressed_state_layer_opacity=2131166188;
	public static int m3_comp_navigation_drawer_container_width=2131166189;
	public static int m3_comp_navigation_drawer_focus_state_layer_opacity=2131166190;
	public static int m3_comp_navigation_drawer_hover_state_layer_opacity=2131166191;
	public static int m3_comp_navigation_drawer_icon_size=2131166192;
	public static int m3_comp_navigation_drawer_modal_container_elevation=2131166193;
	public static int m3_comp_navigation_drawer_pressed_state_layer_opacity=2131166194;
	public static int m3_comp_navigation_drawer_standard_container_elevation=2131166195;
	public static int m3_comp_navigation_rail_active_indicator_height=2131166196;
	public static int m3_comp_navigation_rail_active_indicator_width=2131166197;
	public static int m3_comp_navigation_rail_container_elevation=2131166198;
	public static int m3_comp_navigation_rail_container_width=2131166199;
	public static int m3_comp_navigation_rail_focus_state_layer_opacity=2131166200;
	public static int m3_comp_navigation_rail_hover_state_layer_opacity=2131166201;
	public static int m3_comp_navigation_rail_icon_size=2131166202;
	public static int m3_comp_navigation_rail_pressed_state_layer_opacity=2131166203;
	public static int m3_comp_outlined_autocomplete_menu_container_elevation=2131166204;
	public static int m3_comp_outlined_button_disabled_outline_opacity=2131166205;
	public static int m3_comp_outlined_button_outline_width=2131166206;
	public static int m3_comp_outlined_card_container_elevation=2131166207;
	public static int m3_comp_outlined_card_disabled_outline_opacity=2131166208;
	public static int m3_comp_outlined_card_icon_size=2131166209;
	public static int m3_comp_outlined_card_outline_width=2131166210;
	public static int m3_comp_outlined_icon_button_unselected_outline_width=2131166211;
	public static int m3_comp_outlined_text_field_disabled_input_text_opacity=2131166212;
	public static int m3_comp_outlined_text_field_disabled_label_text_opacity=2131166213;
	public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity=2131166214;
	public static int m3_comp_outlined_text_field_focus_outline_width=2131166215;
	public static int m3_comp_outlined_text_field_outline_width=2131166216;
	public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity=2131166217;
	public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity=2131166218;
	public static int m3_comp_primary_navigation_tab_active_indicator_height=2131166219;
	public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity=2131166220;
	public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity=2131166221;
	public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity=2131166222;
	public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity=2131166223;
	public static int m3_comp_primary_navigation_tab_with_icon_icon_size=2131166224;
	public static int m3_comp_progress_indicator_active_indicator_track_space=2131166225;
	public static int m3_comp_progress_indicator_stop_indicator_size=2131166226;
	public static int m3_comp_progress_indicator_track_thickness=2131166227;
	public static int m3_comp_radio_button_disabled_selected_icon_opacity=2131166228;
	public static int m3_comp_radio_button_disabled_unselected_icon_opacity=2131166229;
	public static int m3_comp_radio_button_selected_focus_state_layer_opacity=2131166230;
	public static int m3_comp_radio_button_selected_hover_state_layer_opacity=2131166231;
	public static int m3_comp_radio_button_selected_pressed_state_layer_opacity=2131166232;
	public static int m3_comp_radio_button_unselected_focus_state_layer_opacity=2131166233;
	public static int m3_comp_radio_button_unselected_hover_state_layer_opacity=2131166234;
	public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity=2131166235;
	public static int m3_comp_scrim_container_opacity=2131166236;
	public static int m3_comp_search_bar_avatar_size=2131166237;
	public static int m3_comp_search_bar_container_elevation=2131166238;
	public static int m3_comp_search_bar_container_height=2131166239;
	public static int m3_comp_search_bar_hover_state_layer_opacity=2131166240;
	public static int m3_comp_search_bar_pressed_state_layer_opacity=2131166241;
	public static int m3_comp_search_view_container_elevation=2131166242;
	public static int m3_comp_search_view_docked_header_container_height=2131166243;
	public static int m3_comp_search_view_full_screen_header_container_height=2131166244;
	public static int m3_comp_secondary_navigation_tab_active_indicator_height=2131166245;
	public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity=2131166246;
	public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity=2131166247;
	public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity=2131166248;
	public static int m3_comp_sheet_bottom_docked_drag_handle_height=2131166249;
	public static int m3_comp_sheet_bottom_docked_drag_handle_width=2131166250;
	public static int m3_comp_sheet_bottom_docked_modal_container_elevation=2131166251;
	public static int m3_comp_sheet_bottom_docked_standard_container_elevation=2131166252;
	public static int m3_comp_sheet_side_docked_container_width=2131166253;
	public static int m3_comp_sheet_side_docked_modal_container_elevation=2131166254;
	public static int m3_comp_sheet_side_docked_standard_container_elevation=2131166255;
	public static int m3_comp_slider_active_handle_height=2131166256;
	public static int m3_comp_slider_active_handle_leading_space=2131166257;
	public static int m3_comp_slider_active_handle_width=2131166258;
	public static int m3_comp_slider_disabled_active_track_opacity=2131166259;
	public static int m3_comp_slider_disabled_handle_opacity=2131166260;
	public static int m3_comp_slider_disabled_inactive_track_opacity=2131166261;
	public static int m3_comp_slider_inactive_track_height=2131166262;
	public static int m3_comp_slider_stop_indicator_size=2131166263;
	public static int m3_comp_snackbar_container_elevation=2131166264;
	public static int m3_comp_suggestion_chip_container_height=2131166265;
	public static int m3_comp_suggestion_chip_elevated_container_elevation=2131166266;
	public static int m3_comp_suggestion_chip_flat_container_elevation=2131166267;
	public static int m3_comp_suggestion_chip_flat_outline_width=2131166268;
	public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size=2131166269;
	public static int m3_comp_switch_disabled_selected_handle_opacity=2131166270;
	public static int m3_comp_switch_disabled_selected_icon_opacity=2131166271;
	public static int m3_comp_switch_disabled_track_opacity=2131166272;
	public static int m3_comp_switch_disabled_unselected_handle_opacity=2131166273;
	public static int m3_comp_switch_disabled_unselected_icon_opacity=2131166274;
	public static int m3_comp_switch_selected_focus_state_layer_opacity=2131166275;
	public static int m3_comp_switch_selected_hover_state_layer_opacity=2131166276;
	public static int m3_comp_switch_selected_pressed_state_layer_opacity=2131166277;
	public static int m3_comp_switch_track_height=2131166278;
	public static int m3_comp_switch_track_width=2131166279;
	public static int m3_comp_switch_unselected_focus_state_layer_opacity=2131166280;
	public static int m3_comp_switch_unselected_hover_state_layer_opacity=2131166281;
	public static int m3_comp_switch_unselected_pressed_state_layer_opacity=2131166282;
	public static int m3_comp_text_button_focus_state_layer_opacity=2131166283;
	public static int m3_comp_text_button_hover_state_layer_opacity=2131166284;
	public static int m3_comp_text_button_pressed_state_layer_opacity=2131166285;
	public static int m3_comp_time_input_time_input_field_focus_outline_width=2131166286;
	public static int m3_comp_time_picker_container_elevation=2131166287;
	public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity=2131166288;
	public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity=2131166289;
	public static int m3_comp_time_picker_period_selector_outline_width=2131166290;
	public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity=2131166291;
	public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity=2131166292;
	public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity=2131166293;
	public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity=2131166294;
	/**
	 * Last five m3_comp_ fields, 2131166295 to 2131166299; m3_datepicker_elevation continues the
	 * run at 2131166300.
	 */
	public static int m3_comp_top_app_bar_large_container_height=2131166295;
	public static int m3_comp_top_app_bar_medium_container_height=2131166296;
	public static int m3_comp_top_app_bar_small_container_elevation=2131166297;
	public static int m3_comp_top_app_bar_small_container_height=2131166298;
	public static int m3_comp_top_app_bar_small_on_scroll_container_elevation=2131166299;
	public static int m3_datepicker_elevation=2131166300;
	public static int m3_divider_heavy_thickness=2131166301;
	public static int m3_extended_fab_bottom_padding=2131166302;
	public static int m3_extended_fab_end_padding=2131166303;
	public static int m3_extended_fab_icon_padding=2131166304;
	public static int m3_extended_fab_min_height=2131166305;
	public static int m3_extended_fab_start_padding=2131166306;
	public static int m3_extended_fab_top_padding=2131166307;
	public static int m3_fab_border_width=2131166308;
	public static int m3_fab_corner_size=2131166309;
	public static int m3_fab_translation_z_hovered_focused=2131166310;
	public static int m3_fab_translation_z_pressed=2131166311;
	public static int m3_large_fab_max_image_size=2131166312;
	public static int m3_large_fab_size=2131166313;
	public static int m3_large_text_vertical_offset_adjustment=2131166314;
	public static int m3_menu_elevation=2131166315;
	public static int m3_nav_badge_with_text_vertical_offset=2131166316;
	public static int m3_navigation_drawer_layout_corner_size=2131166317;
	public static int m3_navigation_item_active_indicator_label_padding=2131166318;
	public static int m3_navigation_item_horizontal_padding=2131166319;
	public static int m3_navigation_item_icon_padding=2131166320;
	public static int m3_navigation_item_shape_inset_bottom=2131166321;
	public static int m3_navigation_item_shape_inset_end=2131166322;
	public static int m3_navigation_item_shape_inset_start=2131166323;
	public static int m3_navigation_item_shape_inset_top=2131166324;
	public static int m3_navigation_item_vertical_padding=2131166325;
	public static int m3_navigation_menu_divider_horizontal_padding=2131166326;
	public static int m3_navigation_menu_headline_horizontal_padding=2131166327;
	public static int m3_navigation_rail_default_width=2131166328;
	public static int m3_navigation_rail_elevation=2131166329;
	public static int m3_navigation_rail_icon_size=2131166330;
	public static int m3_navigation_rail_item_active_indicator_height=2131166331;
	public static int m3_navigation_rail_item_active_indicator_margin_horizontal=2131166332;
	public static int m3_navigation_rail_item_active_indicator_width=2131166333;
	public static int m3_navigation_rail_item_min_height=2131166334;
	/**
	 * padding_bottom (2131166335) precedes padding_bottom_with_large_font (2131166336), the
	 * shorter name being a prefix of the longer one.
	 */
	public static int m3_navigation_rail_item_padding_bottom=2131166335;
	public static int m3_navigation_rail_item_padding_bottom_with_large_font=2131166336;
	public static int m3_navigation_rail_item_padding_top=2131166337;
	public static int m3_navigation_rail_item_padding_top_with_large_font=2131166338;
	public static int m3_navigation_rail_label_padding_horizontal=2131166339;
	/**
	 * The five m3_ripple_ fields hold 2131166340 to 2131166344, separate from the mtrl_ ripple
	 * alphas at 2131166665 to 2131166672.
	 */
	public static int m3_ripple_default_alpha=2131166340;
	public static int m3_ripple_focused_alpha=2131166341;
	public static int m3_ripple_hovered_alpha=2131166342;
	public static int m3_ripple_pressed_alpha=2131166343;
	public static int m3_ripple_selectable_pressed_alpha=2131166344;
	public static int m3_searchbar_elevation=2131166345;
	public static int m3_searchbar_height=2131166346;
	public static int m3_searchbar_margin_horizontal=2131166347;
	public static int m3_searchbar_margin_vertical=2131166348;
	public static int m3_searchbar_outlined_stroke_width=2131166349;
	public static int m3_searchbar_padding_start=2131166350;
	public static int m3_searchbar_text_margin_start_no_navigation_icon=2131166351;
	public static int m3_searchbar_text_size=2131166352;
	public static int m3_searchview_divider_size=2131166353;
	public static int m3_searchview_elevation=2131166354;
	public static int m3_searchview_height=2131166355;
	public static int m3_side_sheet_margin_detached=2131166356;
	public static int m3_side_sheet_modal_elevation=2131166357;
	public static int m3_side_sheet_standard_elevation=2131166358;
	public static int m3_side_sheet_width=2131166359;
	public static int m3_simple_item_color_hovered_alpha=2131166360;
	public static int m3_simple_item_color_selected_alpha=2131166361;
	public static int m3_slider_thumb_elevation=2131166362;
	public static int m3_small_fab_max_image_size=2131166363;
	public static int m3_small_fab_size=2131166364;
	public static int m3_snackbar_action_text_color_alpha=2131166365;
	public static int m3_snackbar_margin=2131166366;
	/**
	 * The six elevation levels follow their digit: level n holds 2131166367 + n, so level3 is
	 * 2131166367 + 3 = 2131166370.
	 */
	public static int m3_sys_elevation_level0=2131166367;
	public static int m3_sys_elevation_level1=2131166368;
	public static int m3_sys_elevation_level2=2131166369;
	public static int m3_sys_elevation_level3=2131166370;
	public static int m3_sys_elevation_level4=2131166371;
	public static int m3_sys_elevation_level5=2131166372;
	/**
	 * Opens 36 fields, 2131166373 to 2131166408: nine easing names, each with four suffixes x1,
	 * x2, y1, y2 one apart, e.g. standard_control_x1 2131166401 through standard_control_y2
	 * 2131166404. legacy_accelerate (2131166381 to 2131166384) precedes legacy_control (2131166385
	 * to 2131166388) because 'a' sorts before 'c'.
	 */
	public static int m3_sys_motion_easing_emphasized_accelerate_control_x1=2131166373;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_x2=2131166374;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_y1=2131166375;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_y2=2131166376;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_x1=2131166377;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_x2=2131166378;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_y1=2131166379;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_y2=2131166380;
	public static int m3_sys_motion_easing_legacy_accelerate_control_x1=2131166381;
	public static int m3_sys_motion_easing_legacy_accelerate_control_x2=2131166382;
	public static int m3_sys_motion_easing_legacy_accelerate_control_y1=2131166383;
	public static int m3_sys_motion_easing_legacy_accelerate_control_y2=2131166384;
	public static int m3_sys_motion_easing_legacy_control_x1=2131166385;
	public static int m3_sys_motion_easing_legacy_control_x2=2131166386;
	public static int m3_sys_motion_easing_legacy_control_y1=2131166387;
	public static int m3_sys_motion_easing_legacy_control_y2=2131166388;
	public static int m3_sys_motion_easing_legacy_decelerate_control_x1=2131166389;
	public static int m3_sys_motion_easing_legacy_decelerate_control_x2=2131166390;
	public static int m3_sys_motion_easing_legacy_decelerate_control_y1=2131166391;
	public static int m3_sys_motion_easing_legacy_decelerate_control_y2=2131166392;
	public static int m3_sys_motion_easing_linear_control_x1=2131166393;
	public static int m3_sys_motion_easing_linear_control_x2=2131166394;
	public static int m3_sys_motion_easing_linear_control_y1=2131166395;
	public static int m3_sys_motion_easing_linear_control_y2=2131166396;
	public static int m3_sys_motion_easing_standard_accelerate_control_x1=2131166397;
	public static int m3_sys_motion_easing_standard_accelerate_control_x2=2131166398;
	public static int m3_sys_motion_easing_standard_accelerate_control_y1=2131166399;
	public static int m3_sys_motion_easing_standard_accelerate_control_y2=2131166400;
	public static int m3_sys_motion_easing_standard_control_x1=2131166401;
	public static int m3_sys_motion_easing_standard_control_x2=2131166402;
	public static int m3_sys_motion_easing_standard_control_y1=2131166403;
	public static int m3_sys_motion_easing_standard_control_y2=2131166404;
	public static int m3_sys_motion_easing_standard_decelerate_control_x1=2131166405;
	public static int m3_sys_motion_easing_standard_decelerate_control_x2=2131166406;
	public static int m3_sys_motion_easing_standard_decelerate_control_y1=2131166407;
	public static int m3_sys_motion_easing_standard_decelerate_control_y2=2131166408;
	/**
	 * The four m3_sys_state_ fields hold 2131166409 to 2131166412.
	 */
	public static int m3_sys_state_dragged_state_layer_opacity=2131166409;
	public static int m3_sys_state_focus_state_layer_opacity=2131166410;
	public static int m3_sys_state_hover_state_layer_opacity=2131166411;
	public static int m3_sys_state_pressed_state_layer_opacity=2131166412;
	public static int m3_timepicker_display_stroke_width=2131166413;
	public static int m3_timepicker_window_elevation=2131166414;
	/**
	 * Closes the m3_ run at 2131166415; margin_1 follows five higher, at 2131166420.
	 */
	public static int m3_toolbar_text_size_title=2131166415;
	/**
	 * Opens 29 margin_ fields that sort as text: margin_1, then margin_10 to margin_19, then
	 * margin_20 to margin_24, margin_24dp and so on. Their values, 2131166420 to 2131166481, rise
	 * with that order but skip in places, for example margin_12 at 2131166423 and margin_13 at
	 * 2131166425.
	 */
	public static int margin_1=2131166420;
	public static int margin_10=2131166421;
	public static int margin_11=2131166422;
	public static int margin_12=2131166423;
	public static int margin_13=2131166425;
	public static int margin_14=2131166426;
	public static int margin_15=2131166427;
	public static int margin_16=2131166428;
	public static int margin_17=2131166431;
	public static int margin_18=2131166433;
	public static int margin_19=2131166434;
	public static int margin_20=2131166436;
	public static int margin_21=2131166438;
	public static int margin_22=2131166439;
	public static int margin_23=2131166441;
	public static int margin_24=2131166443;
	public static int margin_24dp=2131166444;
	public static int margin_28dp=2131166450;
	public static int margin_32dp=2131166455;
	public static int margin_36=2131166458;
	/**
	 * margin_4 holds 2131166460, after margin_36 at 2131166458, not before margin_10, because '4'
	 * sorts after '3'.
	 */
	public static int margin_4=2131166460;
	public static int margin_40dp=2131166462;
	public static int margin_44=2131166463;
	public static int margin_5=2131166469;
	public static int margin_55dp=2131166470;
	public static int margin_7=2131166477;
	public static int margin_75dp=2131166478;
	public static int margin_8=2131166479;
	public static int margin_9=2131166481;
	/**
	 * Holds 2131166484 and comes after margin_9 (2131166481) because the letter 'l' sorts after
	 * every digit.
	 */
	public static int margin_left_right_help_size=2131166484;
	/**
	 * Opens 38 fields one apart, 2131166486 to 2131166523, covering all material_ names and the
	 * field that follows them.
	 */
	public static int material_bottom_sheet_max_width=2131166486;
	public static int material_clock_display_height=2131166487;
	public static int material_clock_display_padding=2131166488;
	public static int material_clock_display_width=2131166489;
	public static int material_clock_face_margin_bottom=2131166490;
	/**
	 * Separate from clock_face_margin_start (2131165484); only the material_ prefix and the last
	 * word differ.
	 */
	public static int material_clock_face_margin_top=2131166491;
	public static int material_clock_hand_center_dot_radius=2131166492;
	public static int material_clock_hand_padding=2131166493;
	public static int material_clock_hand_stroke_width=2131166494;
	public static int material_clock_number_text_size=2131166495;
	public static int material_clock_period_toggle_height=2131166496;
	public static int material_clock_period_toggle_horizontal_gap=2131166497;
	public static int material_clock_period_toggle_vertical_gap=2131166498;
	public static int material_clock_period_toggle_width=2131166499;
	public static int material_clock_size=2131166500;
	public static int material_cursor_inset=2131166501;
	public static int material_cursor_width=2131166502;
	public static int material_divider_thickness=2131166503;
	/**
	 * The four material_emphasis_ fields hold 2131166504 to 2131166507, and the four
	 * material_filled_edittext_ fields after them hold 2131166508 to 2131166511.
	 */
	public static int material_emphasis_disabled=2131166504;
	public static int material_emphasis_disabled_background=2131166505;
	public static int material_emphasis_high_type=2131166506;
	public static int material_emphasis_medium=2131166507;
	public static int material_filled_edittext_font_1_3_padding_bottom=2131166508;
	public static int material_filled_edittext_font_1_3_padding_top=2131166509;
	public static int material_filled_edittext_font_2_0_padding_bottom=2131166510;
	public static int material_filled_edittext_font_2_0_padding_top=2131166511;
	public static int material_font_1_3_box_collapsed_padding_top=2131166512;
	public static int material_font_2_0_box_collapsed_padding_top=2131166513;
	public static int material_helper_text_default_padding_top=2131166514;
	public static int material_helper_text_font_1_3_padding_horizontal=2131166515;
	public static int material_helper_text_font_1_3_padding_top=2131166516;
	public static int material_input_text_to_prefix_suffix_padding=2131166517;
	public static int material_textinput_default_width=2131166518;
	public static int material_textinput_max_width=2131166519;
	public static int material_textinput_min_width=2131166520;
	public static int material_time_picker_minimum_screen_height=2131166521;
	public static int material_time_picker_minimum_screen_width=2131166522;
	public static int mdlive_permission_size=2131166523;
	/**
	 * minImageHeight (2131166545) and minImageWidth (2131166546) precede
	 * min_touch_target_size_for_a11y (2131166547) because 'I' (73) sorts before '_' (95).
	 */
	public static int minImageHeight=2131166545;
	public static int minImageWidth=2131166546;
	public static int min_touch_target_size_for_a11y=2131166547;
	/**
	 * Opens 198 mtrl_ fields one apart, 2131166549 to 2131166746; 2131166746 minus 2131166549 is
	 * 197.
	 */
	public static int mtrl_alert_dialog_background_inset_bottom=2131166549;
	public static int mtrl_alert_dialog_background_inset_end=2131166550;
	public static int mtrl_alert_dialog_background_inset_start=2131166551;
	public static int mtrl_alert_dialog_background_inset_top=2131166552;
	public static int mtrl_alert_dialog_picker_background_inset=2131166553;
	public static int mtrl_badge_horizontal_edge_offset=2131166554;
	public static int mtrl_badge_long_text_horizontal_padding=2131166555;
	public static int mtrl_badge_size=2131166556;
	public static int mtrl_badge_text_horizontal_edge_offset=2131166557;
	public static int mtrl_badge_text_size=2131166558;
	public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset=2131166559;
	public static int mtrl_badge_toolbar_action_menu_item_vertical_offset=2131166560;
	public static int mtrl_badge_with_text_size=2131166561;
	public static int mtrl_bottomappbar_fabOffsetEndMode=2131166562;
	public static int mtrl_bottomappbar_fab_bottom_margin=2131166563;
	public static int mtrl_bottomappbar_fab_cradle_margin=2131166564;
	public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=2131166565;
	public static int mtrl_bottomappbar_fab_cradle_vertical_offset=2131166566;
	public static int mtrl_bottomappbar_height=2131166567;
	/**
	 * Opens 24 mtrl_btn_ fields, 2131166568 to 2131166591.
	 */
	public static int mtrl_btn_corner_radius=2131166568;
	public static int mtrl_btn_dialog_btn_min_width=2131166569;
	public static int mtrl_btn_disabled_elevation=2131166570;
	public static int mtrl_btn_disabled_z=2131166571;
	public static int mtrl_btn_elevation=2131166572;
	public static int mtrl_btn_focused_z=2131166573;
	public static int mtrl_btn_hovered_z=2131166574;
	public static int mtrl_btn_icon_btn_padding_left=2131166575;
	public static int mtrl_btn_icon_padding=2131166576;
	public static int mtrl_btn_inset=2131166577;
	public static int mtrl_btn_letter_spacing=2131166578;
	public static int mtrl_btn_max_width=2131166579;
	public static int mtrl_btn_padding_bottom=2131166580;
	public static int mtrl_btn_padding_left=2131166581;
	public static int mtrl_btn_padding_right=2131166582;
	public static int mtrl_btn_padding_top=2131166583;
	public static int mtrl_btn_pressed_z=2131166584;
	public static int mtrl_btn_snackbar_margin_horizontal=2131166585;
	public static int mtrl_btn_stroke_size=2131166586;
	public static int mtrl_btn_text_btn_icon_padding=2131166587;
	public static int mtrl_btn_text_btn_padding_left=2131166588;
	public static int mtrl_btn_text_btn_padding_right=2131166589;
	public static int mtrl_btn_text_size=2131166590;
	public static int mtrl_btn_z=2131166591;
	/**
	 * Opens 42 mtrl_calendar_ fields, 2131166592 to 2131166633.
	 */
	public static int mtrl_calendar_action_confirm_button_min_width=2131166592;
	public static int mtrl_calendar_action_height=2131166593;
	public static int mtrl_calendar_action_padding=2131166594;
	public static int mtrl_calendar_bottom_padding=2131166595;
	public static int mtrl_calendar_content_padding=2131166596;
	public static int mtrl_calendar_day_corner=2131166597;
	public static int mtrl_calendar_day_height=2131166598;
	public static int mtrl_calendar_day_horizontal_padding=2131166599;
	public static int mtrl_calendar_day_today_stroke=2131166600;
	public static int mtrl_calendar_day_vertical_padding=2131166601;
	public static int mtrl_calendar_day_width=2131166602;
	public static int mtrl_calendar_days_of_week_height=2131166603;
	public static int mtrl_calendar_dialog_background_inset=2131166604;
	public static int mtrl_calendar_header_content_padding=2131166605;
	public static int mtrl_calendar_header_content_padding_fullscreen=2131166606;
	public static int mtrl_calendar_header_divider_thickness=2131166607;
	public static int mtrl_calendar_header_height=2131166608;
	public static int mtrl_calendar_header_height_fullscreen=2131166609;
	public static int mtrl_calendar_header_selection_line_height=2131166610;
	public static int mtrl_calendar_header_text_padding=2131166611;
	public static int mtrl_calendar_header_toggle_margin_bottom=2131166612;
	public static int mtrl_calendar_header_toggle_margin_top=2131166613;
	public static int mtrl_calendar_landscape_header_width=2131166614;
	public static int mtrl_calendar_maximum_default_fullscreen_minor_axis=2131166615;
	public static int mtrl_calendar_month_horizontal_padding=2131166616;
	public static int mtrl_calendar_month_vertical_padding=2131166617;
	public static int mtrl_calendar_navigation_bottom_padding=2131166618;
	public static int mtrl_calendar_navigation_height=2131166619;
	public static int mtrl_calendar_navigation_top_padding=2131166620;
	public static int mtrl_calendar_pre_l_text_clip_padding=2131166621;
	public static int mtrl_calendar_selection_baseline_to_top_fullscreen=2131166622;
	public static int mtrl_calendar_selection_text_baseline_to_bottom=2131166623;
	public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=2131166624;
	public static int mtrl_calendar_selection_text_baseline_to_top=2131166625;
	public static int mtrl_calendar_text_input_padding_top=2131166626;
	public static int mtrl_calendar_title_baseline_to_top=2131166627;
	public static int mtrl_calendar_title_baseline_to_top_fullscreen=2131166628;
	public static int mtrl_calendar_year_corner=2131166629;
	public static int mtrl_calendar_year_height=2131166630;
	public static int mtrl_calendar_year_horizontal_padding=2131166631;
	public static int mtrl_calendar_year_vertical_padding=2131166632;
	public static int mtrl_calendar_year_width=2131166633;
	/**
	 * The six mtrl_card_ fields hold 2131166634 to 2131166639.
	 */
	public static int mtrl_card_checked_icon_margin=2131166634;
	public static int mtrl_card_checked_icon_size=2131166635;
	public static int mtrl_card_corner_radius=2131166636;
	public static int mtrl_card_dragged_z=2131166637;
	public static int mtrl_card_elevation=2131166638;
	public static int mtrl_card_spacing=2131166639;
	public static int mtrl_chip_pressed_translation_z=2131166640;
	public static int mtrl_chip_text_size=2131166641;
	public static int mtrl_exposed_dropdown_menu_popup_elevation=2131166642;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_offset=2131166643;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_padding=2131166644;
	public static int mtrl_extended_fab_bottom_padding=2131166645;
	public static int mtrl_extended_fab_disabled_elevation=2131166646;
	public static int mtrl_extended_fab_disabled_translation_z=2131166647;
	public static int mtrl_extended_fab_elevation=2131166648;
	public static int mtrl_extended_fab_end_padding=2131166649;
	public static int mtrl_extended_fab_end_padding_icon=2131166650;
	public static int mtrl_extended_fab_icon_size=2131166651;
	public static int mtrl_extended_fab_icon_text_spacing=2131166652;
	public static int mtrl_extended_fab_min_height=2131166653;
	public static int mtrl_extended_fab_min_width=2131166654;
	public static int mtrl_extended_fab_start_padding=2131166655;
	public static int mtrl_extended_fab_start_padding_icon=2131166656;
	public static int mtrl_extended_fab_top_padding=2131166657;
	public static int mtrl_extended_fab_translation_z_base=2131166658;
	public static int mtrl_extended_fab_translation_z_hovered_focused=2131166659;
	public static int mtrl_extended_fab_translation_z_pressed=2131166660;
	public static int mtrl_fab_elevation=2131166661;
	public static int mtrl_fab_min_touch_target=2131166662;
	public static int mtrl_fab_translation_z_hovered_focused=2131166663;
	public static int mtrl_fab_translation_z_pressed=2131166664;
	/**
	 * Eight ripple alphas, 2131166665 to 2131166672: the four high_ names come first because 'h'
	 * sorts before 'l', each set ordered default, focused, hovered, pressed by spelling.
	 */
	public static int mtrl_high_ripple_default_alpha=2131166665;
	public static int mtrl_high_ripple_focused_alpha=2131166666;
	public static int mtrl_high_ripple_hovered_alpha=2131166667;
	public static int mtrl_high_ripple_pressed_alpha=2131166668;
	public static int mtrl_low_ripple_default_alpha=2131166669;
	public static int mtrl_low_ripple_focused_alpha=2131166670;
	public static int mtrl_low_ripple_hovered_alpha=2131166671;
	public static int mtrl_low_ripple_pressed_alpha=2131166672;
	/**
	 * Three touch-target names hold three values: mtrl_min_touch_target_size 2131166673,
	 * mtrl_fab_min_touch_target 2131166662 and min_touch_target_size_for_a11y 2131166547.
	 */
	public static int mtrl_min_touch_target_size=2131166673;
	public static int mtrl_navigation_bar_item_default_icon_size=2131166674;
	public static int mtrl_navigation_bar_item_default_margin=2131166675;
	public static int mtrl_navigation_elevation=2131166676;
	public static int mtrl_navigation_item_horizontal_padding=2131166677;
	public static int mtrl_navigation_item_icon_padding=2131166678;
	public static int mtrl_navigation_item_icon_size=2131166679;
	public static int mtrl_navigation_item_shape_horizontal_margin=2131166680;
	public static int mtrl_navigation_item_shape_vertical_margin=2131166681;
	public static int mtrl_navigation_rail_active_text_size=2131166682;
	public static int mtrl_navigation_rail_compact_width=2131166683;
	public static int mtrl_navigation_rail_default_width=2131166684;
	public static int mtrl_navigation_rail_elevation=2131166685;
	public static int mtrl_navigation_rail_icon_margin=2131166686;
	public static int mtrl_navigation_rail_icon_size=2131166687;
	public static int mtrl_navigation_rail_margin=2131166688;
	public static int mtrl_navigation_rail_text_bottom_margin=2131166689;
	public static int mtrl_navigation_rail_text_size=2131166690;
	/**
	 * The twelve mtrl_progress_circular_ fields hold 2131166691 to 2131166702.
	 */
	public static int mtrl_progress_circular_inset=2131166691;
	public static int mtrl_progress_circular_inset_extra_small=2131166692;
	public static int mtrl_progress_circular_inset_medium=2131166693;
	public static int mtrl_progress_circular_inset_small=2131166694;
	public static int mtrl_progress_circular_radius=2131166695;
	public static int mtrl_progress_circular_size=2131166696;
	public static int mtrl_progress_circular_size_extra_small=2131166697;
	public static int mtrl_progress_circular_size_medium=2131166698;
	public static int mtrl_progress_circular_size_small=2131166699;
	public static int mtrl_progress_circular_track_thickness_extra_small=2131166700;
	public static int mtrl_progress_circular_track_thickness_medium=2131166701;
	public static int mtrl_progress_circular_track_thickness_small=2131166702;
	public static int mtrl_progress_indicator_full_rounded_corner_radius=2131166703;
	public static int mtrl_progress_track_thickness=2131166704;
	public static int mtrl_shape_corner_size_large_component=2131166705;
	public static int mtrl_shape_corner_size_medium_component=2131166706;
	public static int mtrl_shape_corner_size_small_component=2131166707;
	public static int mtrl_slider_halo_radius=2131166708;
	public static int mtrl_slider_label_padding=2131166709;
	public static int mtrl_slider_label_radius=2131166710;
	public static int mtrl_slider_label_square_side=2131166711;
	public static int mtrl_slider_thumb_elevation=2131166712;
	public static int mtrl_slider_thumb_radius=2131166713;
	public static int mtrl_slider_tick_min_spacing=2131166714;
	public static int mtrl_slider_tick_radius=2131166715;
	public static int mtrl_slider_track_height=2131166716;
	public static int mtrl_slider_track_side_padding=2131166717;
	public static int mtrl_slider_widget_height=2131166718;
	public static int mtrl_snackbar_action_text_color_alpha=2131166719;
	public static int mtrl_snackbar_background_corner_radius=2131166720;
	public static int mtrl_snackbar_background_overlay_color_alpha=2131166721;
	public static int mtrl_snackbar_margin=2131166722;
	public static int mtrl_snackbar_message_margin_horizontal=2131166723;
	public static int mtrl_snackbar_padding_horizontal=2131166724;
	public static int mtrl_switch_text_padding=2131166725;
	public static int mtrl_switch_thumb_elevation=2131166726;
	public static int mtrl_switch_thumb_icon_size=2131166727;
	public static int mtrl_switch_thumb_size=2131166728;
	public static int mtrl_switch_track_height=2131166729;
	public static int mtrl_switch_track_width=2131166730;
	public static int mtrl_textinput_box_corner_radius_medium=2131166731;
	public static int mtrl_textinput_box_corner_radius_small=2131166732;
	public static int mtrl_textinput_box_label_cutout_padding=2131166733;
	public static int mtrl_textinput_box_stroke_width_default=2131166734;
	public static int mtrl_textinput_box_stroke_width_focused=2131166735;
	public static int mtrl_textinput_counter_margin_start=2131166736;
	public static int mtrl_textinput_end_icon_margin_start=2131166737;
	public static int mtrl_textinput_outline_box_expanded_padding=2131166738;
	public static int mtrl_textinput_start_icon_margin_end=2131166739;
	public static int mtrl_toolbar_default_height=2131166740;
	/**
	 * The camelCase mtrl_tooltip_ fields hold 2131166741 to 2131166745 and are unrelated to the
	 * tooltip_ fields at 2131167661 to 2131167668.
	 */
	public static int mtrl_tooltip_arrowSize=2131166741;
	public static int mtrl_tooltip_cornerSize=2131166742;
	public static int mtrl_tooltip_minHeight=2131166743;
	public static int mtrl_tooltip_minWidth=2131166744;
	public static int mtrl_tooltip_padding=2131166745;
	public static int mtrl_transition_shared_axis_slide_distance=2131166746;
	/**
	 * Holds 2131166798, which is 52 above the last mtrl_ value, 2131166746.
	 */
	public static int nav_menu_margin_8dp=2131166798;
	/**
	 * Fifteen notification_ fields span 2131166821 to 2131166836, sixteen values, so exactly one
	 * value in that span has no field.
	 */
	public static int notification_action_icon_size=2131166821;
	public static int notification_action_text_size=2131166822;
	public static int notification_big_circle_margin=2131166823;
	/**
	 * The skipped value sits here: notification_big_circle_margin holds 2131166823 and this field
	 * 2131166825.
	 */
	public static int notification_content_margin_start=2131166825;
	public static int notification_large_icon_height=2131166826;
	public static int notification_large_icon_width=2131166827;
	public static int notification_main_column_padding_top=2131166828;
	public static int notification_media_narrow_margin=2131166829;
	public static int notification_right_icon_size=2131166830;
	public static int notification_right_side_padding_top=2131166831;
	public static int notification_small_icon_background_padding=2131166832;
	public static int notification_small_icon_size_as_large=2131166833;
	public static int notification_subtext_size=2131166834;
	public static int notification_top_pad=2131166835;
	public static int notification_top_pad_large_text=2131166836;
	/**
	 * This field and the two after it, then every ot_ field, form 120 values one apart, 2131166940
	 * to 2131167059; 2131167059 minus 2131166940 is 119.
	 */
	public static int osm_badge_min_height_klarna_inapp_sdk=2131166940;
	public static int osm_badge_width_klarna_inapp_sdk=2131166941;
	public static int osm_padding_klarna_inapp_sdk=2131166942;
	public static int ot_ag_img_height=2131166943;
	public static int ot_ag_img_width=2131166944;
	public static int ot_button_layout_padding=2131166945;
	public static int ot_button_margin=2131166946;
	public static int ot_button_minimum_height=2131166947;
	public static int ot_button_text_size=2131166948;
	public static int ot_description_text_size=2131166949;
	public static int ot_divider_height_primary=2131166950;
	public static int ot_divider_height_secondary=2131166951;
	public static int ot_drawable_padding=2131166952;
	public static int ot_fab_margin=2131166953;
	public static int ot_filter_drawable_margin=2131166954;
	public static int ot_filter_icon_height=2131166955;
	public static int ot_filter_icon_margin=2131166956;
	public static int ot_filter_icon_width=2131166957;
	public static int ot_icon_margin_small=2131166958;
	public static int ot_illustration_divider_margin=2131166959;
	public static int ot_illustration_margin_bottom=2131166960;
	public static int ot_illustration_margin_top=2131166961;
	public static int ot_image_height=2131166962;
	public static int ot_image_width=2131166963;
	public static int ot_layout_elevation=2131166964;
	public static int ot_layout_padding=2131166965;
	public static int ot_line_spacing_small=2131166966;
	public static int ot_link_padding=2131166967;
	public static int ot_link_padding_small=2131166968;
	public static int ot_links_text_size=2131166969;
	public static int ot_logo_height=2131166970;
	public static int ot_logo_margin=2131166971;
	public static int ot_logo_width=2131166972;
	public static int ot_margin_medium=2131166973;
	public static int ot_margin_small=2131166974;
	public static int ot_margin_text=2131166975;
	public static int ot_margin_very_small=2131166976;
	/**
	 * The twelve ot_pc_ fields hold 2131166977 to 2131166988.
	 */
	public static int ot_pc_always_active_margin=2131166977;
	public static int ot_pc_arrow_margin=2131166978;
	public static int ot_pc_detail_link_margin=2131166979;
	public static int ot_pc_detail_padding_large=2131166980;
	public static int ot_pc_detail_padding_medium=2131166981;
	public static int ot_pc_detail_sdk_link_margin=2131166982;
	public static int ot_pc_detail_vendor_link_margin=2131166983;
	public static int ot_pc_divider_margin=2131166984;
	public static int ot_pc_group_items_left_margin=2131166985;
	public static int ot_pc_image_padding=2131166986;
	public static int ot_pc_subgrp_li_margin=2131166987;
	public static int ot_pc_switch_margin=2131166988;
	public static int ot_powered_by_logo_padding_vertical=2131166989;
	public static int ot_scrollbar_size=2131166990;
	public static int ot_sdk_button_padding=2131166991;
	public static int ot_sdk_cancel_button_padding=2131166992;
	public static int ot_sdk_list_name_padding=2131166993;
	public static int ot_sdk_search_margin=2131166994;
	public static int ot_sdklist_desc_padding=2131166995;
	public static int ot_search_margin=2131166996;
	public static int ot_subtitle_text_size=2131166997;
	public static int ot_text_padding=2131166998;
	public static int ot_title_large_text_size=2131166999;
	public static int ot_title_padding=2131167000;
	public static int ot_title_text_size=2131167001;
	/**
	 * Opens 40 ot_tv_ fields, 2131167002 to 2131167041.
	 */
	public static int ot_tv_banner_desc_text_size=2131167002;
	public static int ot_tv_banner_div_margin_top=2131167003;
	public static int ot_tv_banner_title_padding=2131167004;
	public static int ot_tv_button_layout_margin_large=2131167005;
	public static int ot_tv_button_margin_top=2131167006;
	public static int ot_tv_button_min_height=2131167007;
	public static int ot_tv_button_min_width=2131167008;
	public static int ot_tv_button_padding=2131167009;
	public static int ot_tv_card_elevation=2131167010;
	public static int ot_tv_card_padding=2131167011;
	public static int ot_tv_description_margin_small=2131167012;
	public static int ot_tv_div_margin_small=2131167013;
	public static int ot_tv_icon_height=2131167014;
	public static int ot_tv_icon_padding=2131167015;
	public static int ot_tv_layout_margin_bottom=2131167016;
	public static int ot_tv_layout_margin_small=2131167017;
	public static int ot_tv_layout_padding=2131167018;
	public static int ot_tv_list_item_text_size=2131167019;
	public static int ot_tv_margin_button=2131167020;
	public static int ot_tv_margin_medium=2131167021;
	public static int ot_tv_margin_primary=2131167022;
	public static int ot_tv_margin_primary_large=2131167023;
	public static int ot_tv_margin_secondary=2131167024;
	public static int ot_tv_pc_details_padding=2131167025;
	public static int ot_tv_qr_code_margin=2131167026;
	public static int ot_tv_qr_code_view_height=2131167027;
	public static int ot_tv_qr_code_view_width=2131167028;
	public static int ot_tv_qr_vendor_vertical_margin=2131167029;
	public static int ot_tv_scrollable_text_height=2131167030;
	public static int ot_tv_scrollbar_size=2131167031;
	public static int ot_tv_text_line_spacing=2131167032;
	public static int ot_tv_text_margin_small=2131167033;
	public static int ot_tv_text_margin_very_small=2131167034;
	public static int ot_tv_text_padding_large=2131167035;
	public static int ot_tv_title_padding=2131167036;
	public static int ot_tv_title_text_size_large=2131167037;
	public static int ot_tv_title_text_size_medium=2131167038;
	public static int ot_tv_toggle_text_padding=2131167039;
	public static int ot_tv_vendor_tab_text_size=2131167040;
	public static int ot_tv_vl_header_margin=2131167041;
	/**
	 * The five ot_vd_ fields hold 2131167042 to 2131167046.
	 */
	public static int ot_vd_bullet_padding=2131167042;
	public static int ot_vd_filler_view_height=2131167043;
	public static int ot_vd_link_text_size=2131167044;
	public static int ot_vd_purpose_item_margin=2131167045;
	public static int ot_vd_purpose_item_padding=2131167046;
	public static int ot_vendor_details_padding=2131167047;
	public static int ot_vendor_list_allow_all_margin=2131167048;
	public static int ot_vendor_list_allow_all_padding=2131167049;
	public static int ot_vl_li_margin=2131167050;
	public static int ot_vl_li_text_margin=2131167051;
	public static int ot_vl_title_padding=2131167052;
	public static int ot_vl_toggle_margin=2131167053;
	public static int ot_vl_toggle_padding_large=2131167054;
	public static int ot_vl_toggle_padding_small=2131167055;
	public static int ot_vl_toggle_text_size=2131167056;
	public static int ot_vl_toggle_title_padding_large=2131167057;
	public static int ot_vl_vendor_name_padding=2131167058;
	/**
	 * Closes the run at 2131167059; paddingSmall follows four higher, at 2131167063.
	 */
	public static int ot_width_zero=2131167059;
	/**
	 * Sorts before the permission_ fields because the second letters compare 'a' (97) to 'e'
	 * (101).
	 */
	public static int paddingSmall=2131167063;
	/**
	 * Opens 22 permission_ fields one apart, 2131167238 to 2131167259;
	 * tap_permission_description_margin_top is a separate field at 2131167605.
	 */
	public static int permission_background_image_height=2131167238;
	public static int permission_background_image_width=2131167239;
	public static int permission_button_height=2131167240;
	public static int permission_button_text_size=2131167241;
	public static int permission_content_desc_width=2131167242;
	public static int permission_content_list_margin_top=2131167243;
	public static int permission_des_margin_top=2131167244;
	public static int permission_description_margin_top=2131167245;
	public static int permission_description_margin_top_layout=2131167246;
	public static int permission_head_size=2131167247;
	public static int permission_header_margin_top=2131167248;
	public static int permission_left_margin=2131167249;
	public static int permission_name_margin_top=2131167250;
	public static int permission_right_margin=2131167251;
	public static int permission_sub_description_margin_bottom=2131167252;
	public static int permission_tap_margin_top=2131167253;
	public static int permission_tap_text_size=2131167254;
	public static int permission_text_size=2131167255;
	public static int permission_text_top=2131167256;
	public static int permission_title_margin_top=2131167257;
	public static int permission_title_text_size=2131167258;
	public static int permission_top_margin=2131167259;
	/**
	 * Opens 18 fields one apart, 2131167333 to 2131167350: four place_details_ names, then
	 * fourteen places_ names, since '_' (95) sorts before 's' (115).
	 */
	public static int place_details_compact_widget_horizontal_image_size=2131167333;
	public static int place_details_widget_border_width=2131167334;
	public static int place_details_widget_full_button_horizontal_padding=2131167335;
	public static int place_details_widget_full_button_vertical_padding=2131167336;
	public static int places_autocomplete_button_padding=2131167337;
	public static int places_autocomplete_overlay_padding=2131167338;
	public static int places_autocomplete_powered_by_google_height=2131167339;
	public static int places_autocomplete_prediction_height=2131167340;
	public static int places_autocomplete_prediction_primary_text=2131167341;
	public static int places_autocomplete_prediction_secondary_text=2131167342;
	public static int places_autocomplete_progress_horizontal_margin=2131167343;
	public static int places_autocomplete_progress_size=2131167344;
	public static int places_autocomplete_search_bar_button_padding=2131167345;
	public static int places_autocomplete_search_bar_margin=2131167346;
	public static int places_autocomplete_search_bar_padding=2131167347;
	public static int places_autocomplete_search_input_padding=2131167348;
	public static int places_autocomplete_search_input_text=2131167349;
	public static int places_autocomplete_vertical_dropdown=2131167350;
	public static int rectangle_button_height=2131167396;
	/**
	 * rounded_corner_radius and the two rx_ fields hold 2131167449, 2131167450 and 2131167451.
	 */
	public static int rounded_corner_radius=2131167449;
	public static int rx_bottom_btn_margin_top=2131167450;
	public static int rx_manual_btn_margin_top=2131167451;
	/**
	 * The shop_ values skip about: shop_margin_10dp 2131167468, _15dp 2131167470, _27dp
	 * 2131167473, _64dp 2131167474, so the numbers in the names do not predict the values.
	 */
	public static int shop_icon_height_24dp=2131167467;
	public static int shop_margin_10dp=2131167468;
	public static int shop_margin_15dp=2131167470;
	public static int shop_margin_27dp=2131167473;
	public static int shop_margin_64dp=2131167474;
	/**
	 * Holds 2131167495 and starts 17 values one apart that run through the 16 sign_in_ fields to
	 * 2131167511.
	 */
	public static int shop_title_textsize=2131167495;
	public static int sign_in_badge_max_height_klarna_inapp_sdk=2131167496;
	public static int sign_in_badge_max_width_klarna_inapp_sdk=2131167497;
	public static int sign_in_badge_min_height_klarna_inapp_sdk=2131167498;
	public static int sign_in_badge_min_width_klarna_inapp_sdk=2131167499;
	public static int sign_in_badge_vertical_padding_klarna_inapp_sdk=2131167500;
	public static int sign_in_button_radius_default_klarna_inapp_sdk=2131167501;
	public static int sign_in_button_radius_pill_klarna_inapp_sdk=2131167502;
	public static int sign_in_inner_gap_klarna_inapp_sdk=2131167503;
	public static int sign_in_loading_height_klarna_inapp_sdk=2131167504;
	public static int sign_in_loading_width_klarna_inapp_sdk=2131167505;
	public static int sign_in_logo_max_height_klarna_inapp_sdk=2131167506;
	public static int sign_in_logo_max_width_klarna_inapp_sdk=2131167507;
	public static int sign_in_logo_min_height_klarna_inapp_sdk=2131167508;
	public static int sign_in_logo_min_width_klarna_inapp_sdk=2131167509;
	public static int sign_in_logo_vertical_padding_klarna_inapp_sdk=2131167510;
	public static int sign_in_padding_klarna_inapp_sdk=2131167511;
	public static int store_locator_header_width=2131167566;
	public static int tap_permission_description_margin_top=2131167605;
	public static int tc_item_padding_top=2131167609;
	public static int tc_item_text_padding_left_and_right=2131167610;
	/**
	 * Three names ending in 14sp hold three values: text_14sp 2131167619, text_size_14sp
	 * 2131167628 and dimen_14sp 2131165604.
	 */
	public static int text_14sp=2131167619;
	public static int text_22sp=2131167621;
	/**
	 * The eight text_size_ fields sort as text, 12sp, 14sp, 15sp, 16sp, 20sp, 24sp, 28sp, 6sp,
	 * holding 2131167626 up to 2131167642.
	 */
	public static int text_size_12sp=2131167626;
	public static int text_size_14sp=2131167628;
	public static int text_size_15sp=2131167629;
	public static int text_size_16sp=2131167631;
	public static int text_size_20sp=2131167635;
	public static int text_size_24sp=2131167638;
	public static int text_size_28sp=2131167640;
	public static int text_size_6sp=2131167642;
	/**
	 * Opens eight tooltip_ fields one apart, 2131167661 to 2131167668.
	 */
	public static int tooltip_corner_radius=2131167661;
	public static int tooltip_horizontal_padding=2131167662;
	public static int tooltip_margin=2131167663;
	public static int tooltip_precise_anchor_extra_offset=2131167664;
	public static int tooltip_precise_anchor_threshold=2131167665;
	public static int tooltip_vertical_padding=2131167666;
	/**
	 * y_offset_non_touch (2131167667) precedes y_offset_touch (2131167668) because 'n' sorts
	 * before 't'.
	 */
	public static int tooltip_y_offset_non_touch=2131167667;
	public static int tooltip_y_offset_touch=2131167668;
	/**
	 * Holds 2131167679 and is unrelated to ot_tv_banner_desc_text_size at 2131167002.
	 */
	public static int tv_banner_desc_margin=2131167679;
	/**
	 * Opens 75 ub_ fields one apart, 2131167692 to 2131167766; 2131167766 minus 2131167692 is 74.
	 */
	public static int ub_banner_content_min_height=2131167692;
	public static int ub_banner_line_height=2131167693;
	public static int ub_banner_margin_right=2131167694;
	public static int ub_banner_padding=2131167695;
	public static int ub_banner_shadow_radius=2131167696;
	public static int ub_banner_width=2131167697;
	public static int ub_card_error_stroke_width=2131167698;
	public static int ub_card_radius=2131167699;
	public static int ub_close_camera_margin=2131167700;
	public static int ub_color_picker_border_offset=2131167701;
	public static int ub_color_picker_padding=2131167702;
	public static int ub_color_picker_selected_border_offset=2131167703;
	public static int ub_color_picker_size=2131167704;
	public static int ub_container_buttons_height=2131167705;
	/**
	 * The 34 ub_element_ fields hold 2131167706 to 2131167739.
	 */
	public static int ub_element_border_radius=2131167706;
	public static int ub_element_border_stroke=2131167707;
	public static int ub_element_checkbox_corners=2131167708;
	public static int ub_element_checkbox_dimension=2131167709;
	public static int ub_element_checkbox_icon_padding=2131167710;
	public static int ub_element_checkbox_text_bottom_margin=2131167711;
	public static int ub_element_checkbox_text_left_padding=2131167712;
	public static int ub_element_checkbox_unselected_border=2131167713;
	public static int ub_element_margin_bottom=2131167714;
	public static int ub_element_max_width=2131167715;
	public static int ub_element_mood_icon_height=2131167716;
	public static int ub_element_mood_icon_margin=2131167717;
	public static int ub_element_mood_max_spacing=2131167718;
	public static int ub_element_mood_star_dimension=2131167719;
	public static int ub_element_mood_star_margin=2131167720;
	public static int ub_element_padding=2131167721;
	public static int ub_element_picker_container_padding=2131167722;
	public static int ub_element_picker_dropdown_horizontal_padding=2131167723;
	public static int ub_element_picker_dropdown_offset=2131167724;
	public static int ub_element_picker_dropdown_vertical_padding=2131167725;
	public static int ub_element_picker_padding=2131167726;
	public static int ub_element_radio_icon_size=2131167727;
	public static int ub_element_radio_padding=2131167728;
	public static int ub_element_radio_stroke_checked=2131167729;
	public static int ub_element_radio_stroke_not_checked=2131167730;
	public static int ub_element_screenshot_button_distance=2131167731;
	public static int ub_element_screenshot_button_size=2131167732;
	public static int ub_element_screenshot_buttons_margin=2131167733;
	public static int ub_element_screenshot_icon_padding=2131167734;
	public static int ub_element_slider_labels_top_margin=2131167735;
	public static int ub_element_slider_result_height=2131167736;
	public static int ub_element_slider_result_left_margin=2131167737;
	public static int ub_element_text_area_text_padding=2131167738;
	public static int ub_element_title_margin_bottom=2131167739;
	public static int ub_form_padding=2131167740;
	public static int ub_gallery_preview_margin=2131167741;
	public static int ub_gallery_preview_size=2131167742;
	public static int ub_marker_padding_sides=2131167743;
	public static int ub_marker_stroke_width=2131167744;
	/**
	 * The nine ub_page_ fields hold 2131167745 to 2131167753.
	 */
	public static int ub_page_buttons_padding_sides=2131167745;
	public static int ub_page_buttons_padding_top_bottom=2131167746;
	public static int ub_page_footer_margin_bottom=2131167747;
	public static int ub_page_footer_margin_top=2131167748;
	public static int ub_page_footer_padding_sides=2131167749;
	public static int ub_page_getfeedback_logo_height=2131167750;
	public static int ub_page_getfeedback_logo_width=2131167751;
	public static int ub_page_last_buttons_topMargin=2131167752;
	public static int ub_page_top_label_margin=2131167753;
	public static int ub_paint_space_width=2131167754;
	public static int ub_pencil_padding_sides=2131167755;
	public static int ub_pencil_stroke_width=2131167756;
	public static int ub_plugin_container_height=2131167757;
	public static int ub_plugin_icon_padding=2131167758;
	public static int ub_plugin_icon_size=2131167759;
	public static int ub_screenshot_margin=2131167760;
	/**
	 * textParagraph_size (2131167761) precedes text_marginTop (2131167762) because 'P' (80) sorts
	 * before '_' (95), and text_marginTop precedes text_size (2131167763) because 'm' sorts before
	 * 's'.
	 */
	public static int ub_thankyou_page_textParagraph_size=2131167761;
	public static int ub_thankyou_page_text_marginTop=2131167762;
	public static int ub_thankyou_page_text_size=2131167763;
	public static int ub_toast_vertical_offset=2131167764;
	public static int ub_trash_icon_margin=2131167765;
	public static int ub_trash_icon_size=2131167766;
	/**
	 * Largest value here, 2131167770, four above the last ub_ field. It is 16315877 below
	 * Integer.MAX_VALUE (2147483647), so every value fits a positive int, and the full spread from
	 * the smallest, 2131167770 minus 2131165184 = 2586, fits with no overflow.
	 */
	public static int unity_banner_padding=2131167770;

}
