/*
 * Maps each layout resource name to its int ID as a public static field, so code can name a layout
 * by field instead of by a literal number, for example when inflating a view or setting a screen's
 * content. The private constructor stops instances from being made, so static field access is the
 * only way in. The fields are not final, so each use is a plain runtime read rather than a
 * compile-time constant, and any code may assign a new value that every later reader of that field
 * will then see.
 */
package com.calberel.provider.reminder;

/**
 * Reading down the list, the 286 field names run in ASCII order and the values strictly rise.
 * Every value is therefore distinct, and no two layout names here share an ID.
 */
public final class R$layout {
	
	/**
	 * Private so that no instance can be created. Nothing in the class needs one, because every
	 * member is static.
	 */
	private R$layout() {
		// Explicitly calls Object's no-argument constructor, which would run anyway if omitted.
		// The constructor does no other work.
		super();
	}

	/**
	 * The values sit near the top of the int range: 2131623936 here is below Integer.MAX_VALUE,
	 * 2147483647, so it fits in an int. Storing one in a short or char would cut off its high bits
	 * and yield a different number.
	 */
	public static int abc_action_bar_title_item = 2131623936;
	public static int abc_action_bar_up_container = 2131623937;
	public static int abc_action_menu_item_layout = 2131623938;
	public static int abc_action_menu_layout = 2131623939;
	public static int abc_action_mode_bar = 2131623940;
	public static int abc_action_mode_close_item_material = 2131623941;
	public static int abc_activity_chooser_view = 2131623942;
	public static int abc_activity_chooser_view_list_item = 2131623943;
	public static int abc_alert_dialog_button_bar_material = 2131623944;
	public static int abc_alert_dialog_material = 2131623945;
	public static int abc_alert_dialog_title_material = 2131623946;
	public static int abc_cascading_menu_item_layout = 2131623947;
	public static int abc_dialog_title_material = 2131623948;
	public static int abc_expanded_menu_layout = 2131623949;
	public static int abc_list_menu_item_checkbox = 2131623950;
	public static int abc_list_menu_item_icon = 2131623951;
	public static int abc_list_menu_item_layout = 2131623952;
	public static int abc_list_menu_item_radio = 2131623953;
	public static int abc_popup_menu_header_item_layout = 2131623954;
	public static int abc_popup_menu_item_layout = 2131623955;
	/**
	 * These IDs can be used both to inflate a layout and to compare against an ID handed back by
	 * the framework. Because the fields are not final, the comparison must use if/else, since a
	 * switch case label needs a constant expression.
	 */
	public static int abc_screen_content_include = 2131623956;
	public static int abc_screen_simple = 2131623957;
	public static int abc_screen_simple_overlay_action_mode = 2131623958;
	public static int abc_screen_toolbar = 2131623959;
	public static int abc_search_dropdown_item_icons_2line = 2131623960;
	public static int abc_search_view = 2131623961;
	public static int abc_select_dialog_material = 2131623962;
	public static int abc_tooltip = 2131623963;
	/**
	 * Only the field name is fixed here. If code copies a value into a constant or a saved
	 * setting, that copy keeps the old number even after the field is reassigned.
	 */
	public static int activity_boots_holding = 2131623974;
	public static int activity_common_android_native_web_view_new = 2131623984;
	public static int activity_getfeedbackunity_form = 2131624006;
	public static int activity_info = 2131624013;
	public static int activity_internal_browser_klarna_inapp_sdk = 2131624015;
	public static int activity_redirect_launcher = 2131624052;
	public static int apprate_dialog = 2131624096;
	public static int autocomplete_activity = 2131624098;
	public static int autocomplete_fullscreen = 2131624099;
	public static int autocomplete_google_maps_attribution = 2131624100;
	public static int autocomplete_no_matching_results = 2131624101;
	public static int autocomplete_prediction_item = 2131624102;
	public static int autocomplete_search_bar = 2131624103;
	/**
	 * badge_layout and bagde_view, on the next line, are separate fields with different values.
	 * Callers must use the exact spelling, because a mistyped name fails at compile time rather
	 * than resolving to the nearer match.
	 */
	public static int badge_layout = 2131624105;
	public static int bagde_view = 2131624106;
	/**
	 * A short name like banner belongs to this class only. A field called banner in another
	 * resource-ID class would be a separate field, and R$layout.banner picks this one.
	 */
	public static int banner = 2131624107;
	public static int banner_configurable = 2131624108;
	public static int base_activity = 2131624110;
	public static int base_fragment_layout = 2131624111;
	public static int basket_recommended_shimmer = 2131624121;
	public static int boots_ai_assistant_widget = 2131624125;
	public static int bottom_nav_base_layout = 2131624126;
	public static int bottom_sheet_dialog = 2131624127;
	public static int browser_actions_context_menu_page = 2131624130;
	public static int browser_actions_context_menu_row = 2131624131;
	/**
	 * bs_grid_entry, bs_list_divider and bs_list_entry are adjacent in name and value, 2131624132
	 * to 2131624134, but each stands alone. Code must not reach one ID by adding an offset to
	 * another.
	 */
	public static int bs_grid_entry = 2131624132;
	public static int bs_list_divider = 2131624133;
	public static int bs_list_entry = 2131624134;
	/**
	 * card, card_landscape_inner and card_portrait_inner are three independent IDs. If code
	 * chooses between the two inner layouts by orientation, it must pick the field itself, because
	 * the values are not derived from each other.
	 */
	public static int card = 2131624141;
	public static int card_landscape_inner = 2131624142;
	public static int card_portrait_inner = 2131624143;
	public static int chrometab_intermediate = 2131624176;
	public static int collapsable_bold_view = 2131624177;
	public static int collapsable_view = 2131624178;
	public static int common_bottom_nav_bar = 2131624180;
	public static int common_tab_layout = 2131624183;
	public static int content_pc = 2131624188;
	public static int content_purpose_list = 2131624189;
	public static int content_sdk_list_filter = 2131624190;
	public static int content_uc_purposes = 2131624191;
	public static int content_uc_purposes_options = 2131624192;
	public static int custom_action_mode = 2131624197;
	public static int custom_dialog = 2131624201;
	/**
	 * The name customspinnerdialog_layout is spelled with no underscores between its words and
	 * must be written exactly that way. It sorts after custom_dialog because '_' comes before 's'
	 * in ASCII.
	 */
	public static int customspinnerdialog_layout = 2131624214;
	public static int design_bottom_navigation_item = 2131624221;
	public static int design_bottom_sheet_dialog = 2131624222;
	public static int design_layout_snackbar = 2131624223;
	public static int design_layout_snackbar_include = 2131624224;
	public static int design_layout_tab_icon = 2131624225;
	public static int design_layout_tab_text = 2131624226;
	public static int design_menu_item_action_area = 2131624227;
	public static int design_navigation_item = 2131624228;
	public static int design_navigation_item_header = 2131624229;
	public static int design_navigation_item_separator = 2131624230;
	public static int design_navigation_item_subheader = 2131624231;
	public static int design_navigation_menu = 2131624232;
	public static int design_navigation_menu_item = 2131624233;
	public static int design_text_input_end_icon = 2131624234;
	public static int design_text_input_start_icon = 2131624235;
	public static int divider_layout = 2131624240;
	public static int dot_loader = 2131624241;
	public static int footer_hold_item = 2131624270;
	public static int fragment_common_web_view = 2131624279;
	/**
	 * The nine fragment_ot_ fields run from 2131624298 to 2131624306 with no gaps. Each is still
	 * an independent ID to look up by name, not an index into a range.
	 */
	public static int fragment_ot_age_gate = 2131624298;
	public static int fragment_ot_banner = 2131624299;
	public static int fragment_ot_pc = 2131624300;
	public static int fragment_ot_purpose_list = 2131624301;
	public static int fragment_ot_sdk_list = 2131624302;
	public static int fragment_ot_sdk_list_filter = 2131624303;
	public static int fragment_ot_uc_purposes = 2131624304;
	public static int fragment_ot_uc_purposes_options = 2131624305;
	public static int fragment_ot_vendors_list = 2131624306;
	public static int get_feedback_button_ui_for_nontab = 2131624328;
	public static int get_feedback_button_ui_for_tab = 2131624329;
	public static int get_feedback_generic_error_layout = 2131624330;
	/**
	 * image is one of the bare short names in this class. Code should qualify it as R$layout.image
	 * where a local variable or another class's field of the same name could shadow it.
	 */
	public static int image = 2131624365;
	public static int ime_base_split_test_activity = 2131624366;
	public static int ime_secondary_split_test_activity = 2131624367;
	public static int info_item = 2131624376;
	public static int item_block_content_tile = 2131624387;
	public static int item_content_tile = 2131624392;
	public static int legal_disclosures_dialog = 2131624432;
	/**
	 * The m3_ and mtrl_ prefixes mark separate fields even where the rest of the name matches. For
	 * example, m3_alert_dialog is 2131624445 and mtrl_alert_dialog is 2131624484, so swapping one
	 * prefix for the other inflates a different layout.
	 */
	public static int m3_alert_dialog = 2131624445;
	public static int m3_alert_dialog_actions = 2131624446;
	public static int m3_alert_dialog_title = 2131624447;
	public static int m3_auto_complete_simple_item = 2131624448;
	public static int m3_side_sheet_dialog = 2131624449;
	public static int material_chip_input_combo = 2131624458;
	public static int material_clock_display = 2131624459;
	public static int material_clock_display_divider = 2131624460;
	public static int material_clock_period_toggle = 2131624461;
	public static int material_clock_period_toggle_land = 2131624462;
	public static int material_clockface_textview = 2131624463;
	public static int material_clockface_view = 2131624464;
	public static int material_radial_view_group = 2131624465;
	public static int material_textinput_timepicker = 2131624466;
	public static int material_time_chip = 2131624467;
	public static int material_time_input = 2131624468;
	public static int material_timepicker = 2131624469;
	public static int material_timepicker_dialog = 2131624470;
	public static int material_timepicker_textinput_display = 2131624471;
	public static int modal = 2131624476;
	public static int modal_portrait_inner = 2131624477;
	public static int mtrl_alert_dialog = 2131624484;
	public static int mtrl_alert_dialog_actions = 2131624485;
	public static int mtrl_alert_dialog_title = 2131624486;
	public static int mtrl_alert_select_dialog_item = 2131624487;
	public static int mtrl_alert_select_dialog_multichoice = 2131624488;
	public static int mtrl_alert_select_dialog_singlechoice = 2131624489;
	public static int mtrl_auto_complete_simple_item = 2131624490;
	/**
	 * In mtrl_calendar_day_of_week and mtrl_calendar_days_of_week, the names differ by a single
	 * letter and the values by one: 2131624492 against 2131624493. A typo between them still
	 * compiles and silently selects the other layout.
	 */
	public static int mtrl_calendar_day = 2131624491;
	public static int mtrl_calendar_day_of_week = 2131624492;
	public static int mtrl_calendar_days_of_week = 2131624493;
	public static int mtrl_calendar_horizontal = 2131624494;
	public static int mtrl_calendar_month = 2131624495;
	public static int mtrl_calendar_month_labeled = 2131624496;
	public static int mtrl_calendar_month_navigation = 2131624497;
	public static int mtrl_calendar_months = 2131624498;
	public static int mtrl_calendar_vertical = 2131624499;
	public static int mtrl_calendar_year = 2131624500;
	public static int mtrl_layout_snackbar = 2131624501;
	public static int mtrl_layout_snackbar_include = 2131624502;
	public static int mtrl_navigation_rail_item = 2131624503;
	public static int mtrl_picker_actions = 2131624504;
	public static int mtrl_picker_dialog = 2131624505;
	public static int mtrl_picker_fullscreen = 2131624506;
	public static int mtrl_picker_header_dialog = 2131624507;
	public static int mtrl_picker_header_fullscreen = 2131624508;
	public static int mtrl_picker_header_selection_text = 2131624509;
	public static int mtrl_picker_header_title_text = 2131624510;
	public static int mtrl_picker_header_toggle = 2131624511;
	public static int mtrl_picker_text_input_date = 2131624512;
	public static int mtrl_picker_text_input_date_range = 2131624513;
	public static int mtrl_search_bar = 2131624514;
	public static int mtrl_search_view = 2131624515;
	public static int no_gmm_or_browser_dialog = 2131624531;
	/**
	 * notification_action and notification_action_tombstone are separate IDs with consecutive
	 * values. Code that picks between them has to name the field it wants.
	 */
	public static int notification_action = 2131624534;
	public static int notification_action_tombstone = 2131624535;
	public static int notification_media_action = 2131624539;
	public static int notification_media_cancel_action = 2131624540;
	public static int notification_template_big_media = 2131624541;
	public static int notification_template_big_media_custom = 2131624542;
	public static int notification_template_big_media_narrow = 2131624543;
	public static int notification_template_big_media_narrow_custom = 2131624544;
	public static int notification_template_custom_big = 2131624545;
	public static int notification_template_icon_group = 2131624546;
	public static int notification_template_lines_media = 2131624547;
	public static int notification_template_media = 2131624548;
	public static int notification_template_media_custom = 2131624549;
	public static int notification_template_part_chronometer = 2131624550;
	public static int notification_template_part_time = 2131624551;
	public static int ot_banner_tvfragment = 2131624622;
	public static int ot_general_vendor_details_purpose_item = 2131624623;
	public static int ot_general_vendors_details_fragment = 2131624624;
	public static int ot_google_vendor_list_item = 2131624625;
	public static int ot_iab_illustration_details_purpose_item = 2131624626;
	public static int ot_iab_illustration_details_purpose_tv_item = 2131624627;
	public static int ot_iab_illustrations_details_fragment = 2131624628;
	/**
	 * The name ot_pc_content_tvfrgament is spelled this way and must be referenced exactly like
	 * that. It is a distinct field from ot_pc_tvfragment, two lines below.
	 */
	public static int ot_pc_content_tvfrgament = 2131624629;
	public static int ot_pc_groupdetail_tv = 2131624630;
	public static int ot_pc_groupitem_tv = 2131624631;
	public static int ot_pc_illustration_detail_tv = 2131624632;
	public static int ot_pc_list_item_tv = 2131624633;
	public static int ot_pc_main_tvfragment = 2131624634;
	public static int ot_pc_subgroupdetail_tv = 2131624635;
	public static int ot_pc_tv_dsid_layout = 2131624636;
	public static int ot_pc_tvfragment = 2131624637;
	public static int ot_preference_center_details_fragment = 2131624638;
	public static int ot_preference_center_details_item = 2131624639;
	public static int ot_preference_center_item = 2131624640;
	public static int ot_preference_center_subgrp_item = 2131624641;
	public static int ot_purpose_list_item = 2131624642;
	public static int ot_sdk_details_tv_fragment = 2131624643;
	public static int ot_sdk_list_filter_item = 2131624644;
	public static int ot_sdk_list_item = 2131624645;
	public static int ot_sdk_list_layout = 2131624646;
	public static int ot_sdk_list_tvfragment = 2131624647;
	public static int ot_sync_notification = 2131624648;
	public static int ot_tv_purpose_filter = 2131624649;
	public static int ot_tv_purpose_filter_item = 2131624650;
	public static int ot_tv_sync_notification = 2131624651;
	public static int ot_tv_vendor_details_purpose_item = 2131624652;
	public static int ot_tv_vendor_details_purpose_title_item = 2131624653;
	public static int ot_tv_vendor_details_standard_retention_item = 2131624654;
	public static int ot_tv_vendor_disclosure_item = 2131624655;
	public static int ot_tv_vendor_domains_used_item = 2131624656;
	public static int ot_tv_vendor_qrcode = 2131624657;
	public static int ot_uc_purposes_item_list = 2131624658;
	public static int ot_uc_purposes_list = 2131624659;
	public static int ot_uc_purposes_options_item = 2131624660;
	public static int ot_vendor_details_purpose_item = 2131624661;
	public static int ot_vendor_details_tv_fragment = 2131624662;
	public static int ot_vendor_disclosure_item = 2131624663;
	public static int ot_vendor_domains_used_item = 2131624664;
	public static int ot_vendor_list_tvfragment = 2131624665;
	public static int ot_vendors_details_fragment = 2131624666;
	public static int ot_vendors_list_item = 2131624667;
	public static int ot_vendors_list_layout = 2131624668;
	/**
	 * The four permission_message fields share a prefix but hold unrelated values. Inflating
	 * permission_message when permission_message_layout is expected produces a different view
	 * hierarchy, and the compiler does not flag it.
	 */
	public static int permission_message = 2131624738;
	public static int permission_message_fragment = 2131624739;
	public static int permission_message_layout = 2131624740;
	public static int permission_message_view = 2131624741;
	public static int place_details_compact_content = 2131624763;
	public static int place_details_compact_horizontal_fragment = 2131624764;
	public static int place_details_compact_vertical_fragment = 2131624765;
	public static int places_autocomplete_activity = 2131624766;
	public static int places_autocomplete_fragment = 2131624767;
	public static int places_autocomplete_impl_error = 2131624768;
	public static int places_autocomplete_impl_fragment_fullscreen = 2131624769;
	public static int places_autocomplete_impl_fragment_overlay = 2131624770;
	public static int places_autocomplete_impl_powered_by_google = 2131624771;
	public static int places_autocomplete_impl_search_bar = 2131624772;
	public static int places_autocomplete_prediction = 2131624773;
	public static int progress_dialog_layout = 2131624791;
	public static int select_dialog_item_material = 2131624869;
	public static int select_dialog_multichoice_material = 2131624870;
	public static int select_dialog_singlechoice_material = 2131624871;
	public static int snackbar = 2131624894;
	public static int store_department_hours_layout = 2131624898;
	public static int store_dept_individual_layout = 2131624899;
	public static int support_simple_spinner_dropdown_item = 2131624914;
	public static int tab_custom_view = 2131624916;
	public static int ua_activity_wallet_loading = 2131624945;
	public static int ua_fragment_mc = 2131624946;
	public static int ua_fragment_message = 2131624947;
	public static int ua_fragment_message_list = 2131624948;
	public static int ua_fragment_no_message_selected = 2131624949;
	/**
	 * The ua_iam_ fields that differ only in the order of header, body and media, such as
	 * ua_iam_modal_header_body_media and ua_iam_modal_media_header_body, are separate IDs.
	 * Choosing among them by runtime data needs an explicit mapping to each field.
	 */
	public static int ua_iam_banner_bottom = 2131624950;
	public static int ua_iam_banner_button = 2131624951;
	public static int ua_iam_banner_content_left_media = 2131624952;
	public static int ua_iam_banner_content_right_media = 2131624953;
	public static int ua_iam_banner_top = 2131624954;
	public static int ua_iam_fullscreen_button = 2131624955;
	public static int ua_iam_fullscreen_header_body_media = 2131624956;
	public static int ua_iam_fullscreen_header_media_body = 2131624957;
	public static int ua_iam_fullscreen_media_header_body = 2131624958;
	public static int ua_iam_html = 2131624959;
	public static int ua_iam_html_fullscreen = 2131624960;
	public static int ua_iam_modal = 2131624961;
	public static int ua_iam_modal_button = 2131624962;
	public static int ua_iam_modal_fullscreen = 2131624963;
	public static int ua_iam_modal_header_body_media = 2131624964;
	public static int ua_iam_modal_header_media_body = 2131624965;
	public static int ua_iam_modal_media_header_body = 2131624966;
	public static int ua_item_mc = 2131624967;
	public static int ua_item_mc_content = 2131624968;
	public static int ua_item_mc_icon_content = 2131624969;
	/**
	 * The ub_ entries run from 2131624970 to 2131624979. Like every field here, their values can
	 * be reassigned at runtime, because none is declared final.
	 */
	public static int ub_activity_screenshot = 2131624970;
	public static int ub_banner_content = 2131624971;
	public static int ub_bottom_banner = 2131624972;
	public static int ub_field_screenshot = 2131624973;
	public static int ub_form = 2131624974;
	public static int ub_fragment_annotation = 2131624975;
	public static int ub_page = 2131624976;
	public static int ub_picker_dropdown = 2131624977;
	public static int ub_top_banner = 2131624978;
	public static int ub_view_annotation = 2131624979;
	/**
	 * This is the last name in ASCII order and the largest value in the class, 2131624989.
	 */
	public static int webview_progress = 2131624989;
}
