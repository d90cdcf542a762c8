/*
 * Maps layout names to int IDs, one public static field per layout, that stand for layout
 * resources at run time. The class holds no behaviour: it is final, its only constructor is
 * private and empty, and callers simply read fields such as R$layout.toolbar. Every value shares
 * the 0x7f0d high half, and the fields are declared in strictly ascending ID order, so no two
 * fields share a value even where the names fall out of alphabetical order. The fields are not
 * final, so they are not compile-time constants: each read fetches the current static value, and
 * none can serve as a switch case label.
 */
package com.nornenix.flagship.android.app.ui.shop;

/**
 * Layout resources for the application.
 */
public final class R$layout {

	/**
	 * Private and empty so no instance can be made from outside the class; every member is static,
	 * so an instance would carry nothing that a plain field read does not already give.
	 */
	private R$layout() {
	}

	/**
	 * Each value is a packed Android resource ID: the top byte 0x7f is the application package
	 * slot, the next byte 0x0d is the type slot shared by every field in this class, and the low
	 * 16 bits are the entry index, here 0x0000, the lowest in the class.
	 */
	public static int abc_action_bar_title_item = 0x7f0d0000;

	public static int abc_action_bar_up_container = 0x7f0d0001;

	public static int abc_action_menu_item_layout = 0x7f0d0002;

	public static int abc_action_menu_layout = 0x7f0d0003;

	public static int abc_action_mode_bar = 0x7f0d0004;

	public static int abc_action_mode_close_item_material = 0x7f0d0005;

	public static int abc_activity_chooser_view = 0x7f0d0006;

	public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

	public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

	public static int abc_alert_dialog_material = 0x7f0d0009;

	public static int abc_alert_dialog_title_material = 0x7f0d000a;

	public static int abc_cascading_menu_item_layout = 0x7f0d000b;

	public static int abc_dialog_title_material = 0x7f0d000c;

	public static int abc_expanded_menu_layout = 0x7f0d000d;

	public static int abc_list_menu_item_checkbox = 0x7f0d000e;

	public static int abc_list_menu_item_icon = 0x7f0d000f;

	public static int abc_list_menu_item_layout = 0x7f0d0010;

	public static int abc_list_menu_item_radio = 0x7f0d0011;

	public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

	public static int abc_popup_menu_item_layout = 0x7f0d0013;

	public static int abc_screen_content_include = 0x7f0d0014;

	public static int abc_screen_simple = 0x7f0d0015;

	public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

	public static int abc_screen_toolbar = 0x7f0d0017;

	public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

	public static int abc_search_view = 0x7f0d0019;

	public static int abc_select_dialog_material = 0x7f0d001a;

	/**
	 * Ends a run of 28 IDs, 0x7f0d0000 through 0x7f0d001b, with no hole; this is the 28th field
	 * from the top, which matches 0x1b + 1 = 28.
	 */
	public static int abc_tooltip = 0x7f0d001b;

	/**
	 * The sequence resumes at entry 0x20 after the last abc_ field at 0x1b, so no field here holds
	 * 0x1c, 0x1d, 0x1e or 0x1f. From this point on, adjacent fields often differ by more than one,
	 * so an ID cannot be worked out by adding one to its neighbour's value.
	 */
	public static int activity_advantage_card = 0x7f0d0020;

	public static int activity_advantage_card_confirmation = 0x7f0d0021;

	public static int activity_advantage_card_landing = 0x7f0d0022;

	public static int activity_atoz_brand = 0x7f0d0023;

	/**
	 * Jumps from 0x23 to 0x26, so 0x24 and 0x25 have no field in this class.
	 */
	public static int activity_boots_holding = 0x7f0d0026;

	/**
	 * 0x30 - 0x26 = 10, so nine entry indices, 0x27 through 0x2f, sit between this field and the
	 * one above with no field of their own.
	 */
	public static int activity_common_android_native_web_view_new = 0x7f0d0030;

	public static int activity_delete_account_completed_page = 0x7f0d0038;

	public static int activity_delete_account_descriptions = 0x7f0d0039;

	public static int activity_delete_account_failure_page = 0x7f0d003a;

	public static int activity_delivery_details = 0x7f0d003c;

	public static int activity_empty_basket = 0x7f0d003d;

	public static int activity_f_a_q = 0x7f0d003e;

	public static int activity_filter_page = 0x7f0d0040;

	public static int activity_filter_rating = 0x7f0d0041;

	public static int activity_find_in_store = 0x7f0d0042;

	public static int activity_full_screen_image_viewer = 0x7f0d0043;

	public static int activity_getfeedbackunity_form = 0x7f0d0046;

	/**
	 * 0x4d - 0x46 = 7, so six indices lie between this field and activity_getfeedbackunity_form
	 * with no declaration here.
	 */
	public static int activity_info = 0x7f0d004d;

	public static int activity_internal_browser_klarna_inapp_sdk = 0x7f0d004f;

	public static int activity_manualbarcode = 0x7f0d0053;

	public static int activity_my_card_landing = 0x7f0d0057;

	public static int activity_my_offers_landing = 0x7f0d0059;

	public static int activity_myoffer_summary = 0x7f0d005a;

	public static int activity_offer_detail = 0x7f0d005e;

	public static int activity_order_billing_info = 0x7f0d0062;

	public static int activity_order_detail_offer = 0x7f0d0063;

	public static int activity_order_details = 0x7f0d0064;

	public static int activity_order_history = 0x7f0d0065;

	public static int activity_order_return_aem = 0x7f0d0066;

	/**
	 * 0x71 - 0x66 = 0xb, eleven, so ten entries between activity_order_return_aem and this field
	 * have no declaration; the three fields after it then run 0x72, 0x73 and 0x74 without a gap.
	 */
	public static int activity_product_detail = 0x7f0d0071;

	public static int activity_product_details_page = 0x7f0d0072;

	public static int activity_push_tfa = 0x7f0d0073;

	public static int activity_redirect_launcher = 0x7f0d0074;

	public static int activity_review_panel = 0x7f0d0076;

	public static int activity_reviews = 0x7f0d0077;

	/**
	 * Listed here because its ID, 0x78, falls between activity_reviews at 0x77 and
	 * activity_belritra_scanner_view at 0x79; declaration order follows the numeric value, not the
	 * alphabet, and the next line keeps the same rule.
	 */
	public static int activity_belritra_history = 0x7f0d0078;

	public static int activity_belritra_scanner_view = 0x7f0d0079;

	public static int activity_shop_landing = 0x7f0d007b;

	public static int activity_shop_on_boarding = 0x7f0d007c;

	public static int activity_sort_by = 0x7f0d0080;

	public static int activity_terms_and_condition = 0x7f0d0083;

	public static int activity_watch = 0x7f0d0086;

	public static int activity_write_review = 0x7f0d0088;

	public static int add_advantage_card = 0x7f0d008a;

	/**
	 * 0x91 - 0x8a = 7, leaving six indices with no field; from here the advantage_card fields and
	 * the three after them fill 0x91 through 0x99 without a gap.
	 */
	public static int advantage_card_fragment = 0x7f0d0091;

	public static int advantage_card_front_layout = 0x7f0d0092;

	public static int advantage_card_layout = 0x7f0d0093;

	public static int advantage_card_menuview = 0x7f0d0094;

	public static int advantage_card_onboarding_layout = 0x7f0d0095;

	public static int advantage_card_tool_bar = 0x7f0d0096;

	/**
	 * Sits between advantage_card_tool_bar (0x96) and aem_shop_bannerview (0x99) because of its
	 * value; with telreza_toolbar at 0x98 it fills both entries between them, keeping the
	 * ascending order that makes every ID in the class distinct.
	 */
	public static int telreza_activity_webview = 0x7f0d0097;

	public static int telreza_toolbar = 0x7f0d0098;

	public static int aem_shop_bannerview = 0x7f0d0099;

	/**
	 * Entries 0x9a through 0x9f, six in all, lie between aem_shop_bannerview and this field
	 * without a field of their own.
	 */
	public static int apprate_dialog = 0x7f0d00a0;

	public static int autocomplete_activity = 0x7f0d00a2;

	public static int autocomplete_fullscreen = 0x7f0d00a3;

	public static int autocomplete_google_maps_attribution = 0x7f0d00a4;

	public static int autocomplete_no_matching_results = 0x7f0d00a5;

	public static int autocomplete_prediction_item = 0x7f0d00a6;

	public static int autocomplete_search_bar = 0x7f0d00a7;

	public static int badge_layout = 0x7f0d00a9;

	public static int bagde_view = 0x7f0d00aa;

	public static int banner = 0x7f0d00ab;

	public static int banner_configurable = 0x7f0d00ac;

	public static int base_activity = 0x7f0d00ae;

	public static int base_fragment_layout = 0x7f0d00af;

	/**
	 * 0xb9 - 0xaf = 10, so nine indices after base_fragment_layout are skipped before this value.
	 */
	public static int basket_recommended_shimmer = 0x7f0d00b9;

	/**
	 * Opens an unbroken run of eleven IDs, 0x7f0d00bd to 0x7f0d00c7, ending at bundle_item_layout;
	 * within such a run each field's entry index is exactly one more than the field above.
	 */
	public static int boots_ai_assistant_widget = 0x7f0d00bd;

	public static int bottom_nav_base_layout = 0x7f0d00be;

	public static int bottom_sheet_dialog = 0x7f0d00bf;

	public static int bottom_sheet_list_item = 0x7f0d00c0;

	public static int brand_search_failure_layout = 0x7f0d00c1;

	public static int browser_actions_context_menu_page = 0x7f0d00c2;

	public static int browser_actions_context_menu_row = 0x7f0d00c3;

	public static int bs_grid_entry = 0x7f0d00c4;

	public static int bs_list_divider = 0x7f0d00c5;

	public static int bs_list_entry = 0x7f0d00c6;

	public static int bundle_item_layout = 0x7f0d00c7;

	public static int card = 0x7f0d00cd;

	public static int card_landscape_inner = 0x7f0d00ce;

	public static int card_portrait_inner = 0x7f0d00cf;

	public static int catagory_listitem = 0x7f0d00d0;

	/**
	 * 0xe2 - 0xd0 = 0x12, eighteen, so seventeen indices after catagory_listitem carry no field;
	 * the next field then skips again, to 0xe7.
	 */
	public static int checkout_forgot_password_page = 0x7f0d00e2;

	public static int checkout_login_page = 0x7f0d00e7;

	public static int choose_color_drop_down_item = 0x7f0d00ef;

	public static int chrometab_intermediate = 0x7f0d00f0;

	public static int collapsable_bold_view = 0x7f0d00f1;

	public static int collapsable_view = 0x7f0d00f2;

	public static int collapse_items = 0x7f0d00f3;

	public static int common_bottom_nav_bar = 0x7f0d00f4;

	public static int common_tab_layout = 0x7f0d00f7;

	public static int content_pc = 0x7f0d00fc;

	public static int content_purpose_list = 0x7f0d00fd;

	public static int content_sdk_list_filter = 0x7f0d00fe;

	public static int content_uc_purposes = 0x7f0d00ff;

	/**
	 * Entry 0x0100 is decimal 256: the run from content_pc at 0xfc passes the 0xff boundary into
	 * the upper byte of the low half with the 0x7f0d prefix unchanged, which shows the entry index
	 * spans all 16 low bits rather than one byte.
	 */
	public static int content_uc_purposes_options = 0x7f0d0100;

	public static int country_list_spinner = 0x7f0d0101;

	public static int custom_action_mode = 0x7f0d0105;

	public static int custom_controller = 0x7f0d0106;

	public static int custom_delete_dialog = 0x7f0d0107;

	public static int custom_delete_menu = 0x7f0d0108;

	public static int custom_dialog = 0x7f0d0109;

	public static int custom_dialog_layout = 0x7f0d010b;

	public static int custom_tabs_view = 0x7f0d010f;

	public static int custom_toast = 0x7f0d0110;

	public static int custom_toast_fav = 0x7f0d0111;

	public static int custom_toast_rebuy_home = 0x7f0d0112;

	public static int custom_toast_rebuy_home_error = 0x7f0d0113;

	public static int custom_toolbar_prescription = 0x7f0d0114;

	public static int customspinnerdialog_layout = 0x7f0d0116;

	/**
	 * Starts a run of sixteen consecutive IDs, 0x11d through 0x12c, that ends at
	 * dialog_add_all_basket_error; customspinnerdialog_layout above sits at 0x116, so 0x117
	 * through 0x11c, six indices, have no field here.
	 */
	public static int design_bottom_navigation_item = 0x7f0d011d;

	public static int design_bottom_sheet_dialog = 0x7f0d011e;

	public static int design_layout_snackbar = 0x7f0d011f;

	public static int design_layout_snackbar_include = 0x7f0d0120;

	public static int design_layout_tab_icon = 0x7f0d0121;

	public static int design_layout_tab_text = 0x7f0d0122;

	public static int design_menu_item_action_area = 0x7f0d0123;

	public static int design_navigation_item = 0x7f0d0124;

	public static int design_navigation_item_header = 0x7f0d0125;

	public static int design_navigation_item_separator = 0x7f0d0126;

	public static int design_navigation_item_subheader = 0x7f0d0127;

	public static int design_navigation_menu = 0x7f0d0128;

	public static int design_navigation_menu_item = 0x7f0d0129;

	public static int design_text_input_end_icon = 0x7f0d012a;

	public static int design_text_input_start_icon = 0x7f0d012b;

	public static int dialog_add_all_basket_error = 0x7f0d012c;

	public static int divider_layout = 0x7f0d0130;

	public static int dot_loader = 0x7f0d0131;

	public static int dynamic_bottom_sheet = 0x7f0d0134;

	public static int dynamic_expand_collapse_view = 0x7f0d0135;

	public static int empty_basket_recommend_error_layout = 0x7f0d0137;

	/**
	 * Eleven consecutive IDs follow, 0x138 to 0x142, all under the exo_ prefix; 0x142 - 0x138 + 1
	 * = 11, matching the eleven fields from here through exo_track_selection_dialog.
	 */
	public static int exo_list_divider = 0x7f0d0138;

	public static int exo_player_control_view = 0x7f0d0139;

	public static int exo_player_view = 0x7f0d013a;

	public static int exo_styled_player_control_ffwd_button = 0x7f0d013b;

	public static int exo_styled_player_control_rewind_button = 0x7f0d013c;

	public static int exo_styled_player_control_view = 0x7f0d013d;

	public static int exo_styled_player_view = 0x7f0d013e;

	public static int exo_styled_settings_list = 0x7f0d013f;

	public static int exo_styled_settings_list_item = 0x7f0d0140;

	public static int exo_styled_sub_settings_list_item = 0x7f0d0141;

	public static int exo_track_selection_dialog = 0x7f0d0142;

	public static int favourite_alert_dialog = 0x7f0d0144;

	public static int favourite_email_share_success_layout = 0x7f0d0145;

	public static int favourite_generic_error_layout = 0x7f0d0146;

	public static int favourite_native_base_layout = 0x7f0d0148;

	public static int favourite_share_fragment = 0x7f0d0149;

	public static int filter_list_layout = 0x7f0d014a;

	public static int filter_review_layout2 = 0x7f0d014b;

	public static int footer_hold_item = 0x7f0d014e;

	public static int forget_password_input_layout = 0x7f0d0150;

	public static int forget_password_layout = 0x7f0d0151;

	public static int forget_password_thank_you_screen = 0x7f0d0152;

	public static int fragment_abandoned_basket_overlay = 0x7f0d0153;

	public static int fragment_common_web_view = 0x7f0d0157;

	public static int fragment_customer_info = 0x7f0d0158;

	public static int fragment_email_verification = 0x7f0d0159;

	/**
	 * 0x168 - 0x159 = 0xf, fifteen, leaving fourteen indices between fragment_email_verification
	 * and this field; from here to fragment_ot_vendors_list the IDs run without a break up to
	 * 0x172.
	 */
	public static int fragment_offer_summary_product_image = 0x7f0d0168;

	public static int fragment_offerslist = 0x7f0d0169;

	public static int fragment_ot_age_gate = 0x7f0d016a;

	public static int fragment_ot_banner = 0x7f0d016b;

	public static int fragment_ot_pc = 0x7f0d016c;

	public static int fragment_ot_purpose_list = 0x7f0d016d;

	public static int fragment_ot_sdk_list = 0x7f0d016e;

	public static int fragment_ot_sdk_list_filter = 0x7f0d016f;

	public static int fragment_ot_uc_purposes = 0x7f0d0170;

	public static int fragment_ot_uc_purposes_options = 0x7f0d0171;

	public static int fragment_ot_vendors_list = 0x7f0d0172;

	public static int fragment_phone_registraion = 0x7f0d0176;

	public static int fragment_phone_verification = 0x7f0d0177;

	public static int fragment_provider_selection = 0x7f0d0179;

	public static int fragment_push_verification = 0x7f0d017a;

	public static int fragment_rich_relevance = 0x7f0d017c;

	public static int fragment_shop_brands = 0x7f0d017d;

	public static int fragment_shop_department = 0x7f0d017e;

	public static int fragment_toppicklist = 0x7f0d0180;

	public static int fragment_totp_registration = 0x7f0d0181;

	public static int fragment_totp_verification = 0x7f0d0182;

	public static int get_feedback_button_ui_for_nontab = 0x7f0d0188;

	public static int get_feedback_button_ui_for_tab = 0x7f0d0189;

	public static int get_feedback_generic_error_layout = 0x7f0d018a;

	public static int gigya_activity_web_provider = 0x7f0d018c;

	public static int gigya_fragment_webview = 0x7f0d018d;

	/**
	 * A wide jump: 0x1ac - 0x18d = 0x1f, thirty-one, so thirty indices after
	 * gigya_fragment_webview have no field in this class, more than any earlier gap.
	 */
	public static int hompage_favourite_listitem = 0x7f0d01ac;

	public static int image = 0x7f0d01ad;

	public static int ime_base_split_test_activity = 0x7f0d01ae;

	public static int ime_secondary_split_test_activity = 0x7f0d01af;

	public static int inflater_shop_category_list_header = 0x7f0d01b3;

	public static int inflater_shop_category_list_item = 0x7f0d01b4;

	public static int inflater_shop_category_list_item_tire1 = 0x7f0d01b5;

	public static int info_error_toast = 0x7f0d01b6;

	public static int info_item = 0x7f0d01b8;

	public static int item_applied_promo_order_level = 0x7f0d01c1;

	public static int item_atoz_brand = 0x7f0d01c2;

	public static int item_block_content_tile = 0x7f0d01c3;

	/**
	 * Begins twelve consecutive IDs, 0x1c8 through 0x1d3, ending at item_reviews_list; 0x1d3 -
	 * 0x1c8 + 1 = 12, one per field in that stretch.
	 */
	public static int item_content_tile = 0x7f0d01c8;

	public static int item_order_detail_offer = 0x7f0d01c9;

	public static int item_order_detail_orderinfo = 0x7f0d01ca;

	public static int item_order_detail_orderitem = 0x7f0d01cb;

	public static int item_order_detail_package = 0x7f0d01cc;

	public static int item_order_details_payment_card = 0x7f0d01cd;

	public static int item_order_history_footer_loader = 0x7f0d01ce;

	public static int item_order_history_packages = 0x7f0d01cf;

	public static int item_order_history_section_header = 0x7f0d01d0;

	public static int item_order_history_single_order_view = 0x7f0d01d1;

	public static int item_order_items_section_header = 0x7f0d01d2;

	public static int item_reviews_list = 0x7f0d01d3;

	public static int item_shop_aem_popular_deals = 0x7f0d01d5;

	public static int item_shop_brand_cta = 0x7f0d01d6;

	public static int item_shop_brand_details = 0x7f0d01d7;

	public static int item_shop_brand_title = 0x7f0d01d8;

	public static int item_shop_carousel = 0x7f0d01d9;

	public static int item_shop_department = 0x7f0d01da;

	public static int item_taggstar_pdp = 0x7f0d01db;

	public static int justforme_list_item = 0x7f0d01dc;

	public static int layout_comment_list = 0x7f0d01e3;

	public static int layout_savetoandroidpay = 0x7f0d01eb;

	public static int layout_search_product = 0x7f0d01ec;

	public static int layout_shop_category_filter = 0x7f0d01ed;

	public static int layout_shop_filter = 0x7f0d01ee;

	public static int layout_shop_filter_range_fragment = 0x7f0d01ef;

	public static int legal_disclosures_dialog = 0x7f0d01f0;

	public static int loaded_offer_error_layout = 0x7f0d01f2;

	public static int loaded_offer_list_item = 0x7f0d01f3;

	public static int loaded_offers_layout = 0x7f0d01f4;

	public static int logged_in_add_card_layout = 0x7f0d01f7;

	public static int logged_in_add_card_online_layout = 0x7f0d01f8;

	public static int logged_in_layout = 0x7f0d01f9;

	public static int logged_in_update_card_layout = 0x7f0d01fa;

	public static int login_activity_layout = 0x7f0d01fb;

	public static int login_page = 0x7f0d01fc;

	/**
	 * Five consecutive IDs, 0x1fd to 0x201, run from here to m3_side_sheet_dialog, again crossing
	 * an 0xff boundary: 0x1ff is followed by 0x200 with the prefix untouched.
	 */
	public static int m3_alert_dialog = 0x7f0d01fd;

	public static int m3_alert_dialog_actions = 0x7f0d01fe;

	public static int m3_alert_dialog_title = 0x7f0d01ff;

	public static int m3_auto_complete_simple_item = 0x7f0d0200;

	public static int m3_side_sheet_dialog = 0x7f0d0201;

	/**
	 * 0x20a - 0x201 = 9, so eight indices have no field; a run of fourteen then follows to
	 * material_timepicker_textinput_display at 0x217.
	 */
	public static int material_chip_input_combo = 0x7f0d020a;

	public static int material_clock_display = 0x7f0d020b;

	public static int material_clock_display_divider = 0x7f0d020c;

	public static int material_clock_period_toggle = 0x7f0d020d;

	public static int material_clock_period_toggle_land = 0x7f0d020e;

	public static int material_clockface_textview = 0x7f0d020f;

	public static int material_clockface_view = 0x7f0d0210;

	public static int material_radial_view_group = 0x7f0d0211;

	public static int material_textinput_timepicker = 0x7f0d0212;

	public static int material_time_chip = 0x7f0d0213;

	public static int material_time_input = 0x7f0d0214;

	public static int material_timepicker = 0x7f0d0215;

	public static int material_timepicker_dialog = 0x7f0d0216;

	public static int material_timepicker_textinput_display = 0x7f0d0217;

	public static int mfa_enrolment_fragment = 0x7f0d0219;

	public static int mfa_progress_layout = 0x7f0d021a;

	public static int mfa_resend_otp_fragment = 0x7f0d021b;

	public static int modal = 0x7f0d021c;

	public static int modal_portrait_inner = 0x7f0d021d;

	public static int more_offer_list_item = 0x7f0d0223;

	/**
	 * Thirty-two IDs, 0x224 through 0x243, run unbroken from here to mtrl_search_view, and
	 * more_offer_list_item just above at 0x223 joins them, giving thirty-three consecutive values,
	 * longer than the opening run of 28.
	 */
	public static int mtrl_alert_dialog = 0x7f0d0224;

	public static int mtrl_alert_dialog_actions = 0x7f0d0225;

	public static int mtrl_alert_dialog_title = 0x7f0d0226;

	public static int mtrl_alert_select_dialog_item = 0x7f0d0227;

	public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0228;

	public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0229;

	public static int mtrl_auto_complete_simple_item = 0x7f0d022a;

	public static int mtrl_calendar_day = 0x7f0d022b;

	public static int mtrl_calendar_day_of_week = 0x7f0d022c;

	public static int mtrl_calendar_days_of_week = 0x7f0d022d;

	public static int mtrl_calendar_horizontal = 0x7f0d022e;

	public static int mtrl_calendar_month = 0x7f0d022f;

	public static int mtrl_calendar_month_labeled = 0x7f0d0230;

	public static int mtrl_calendar_month_navigation = 0x7f0d0231;

	public static int mtrl_calendar_months = 0x7f0d0232;

	public static int mtrl_calendar_vertical = 0x7f0d0233;

	public static int mtrl_calendar_year = 0x7f0d0234;

	public static int mtrl_layout_snackbar = 0x7f0d0235;

	public static int mtrl_layout_snackbar_include = 0x7f0d0236;

	public static int mtrl_navigation_rail_item = 0x7f0d0237;

	public static int mtrl_picker_actions = 0x7f0d0238;

	public static int mtrl_picker_dialog = 0x7f0d0239;

	public static int mtrl_picker_fullscreen = 0x7f0d023a;

	public static int mtrl_picker_header_dialog = 0x7f0d023b;

	public static int mtrl_picker_header_fullscreen = 0x7f0d023c;

	public static int mtrl_picker_header_selection_text = 0x7f0d023d;

	public static int mtrl_picker_header_title_text = 0x7f0d023e;

	public static int mtrl_picker_header_toggle = 0x7f0d023f;

	public static int mtrl_picker_text_input_date = 0x7f0d0240;

	public static int mtrl_picker_text_input_date_range = 0x7f0d0241;

	public static int mtrl_search_bar = 0x7f0d0242;

	public static int mtrl_search_view = 0x7f0d0243;

	public static int my_advantage_card_layout = 0x7f0d0247;

	public static int my_card_error_layout = 0x7f0d0249;

	public static int my_offer_error_layout = 0x7f0d024b;

	public static int my_offers_tutorial = 0x7f0d024c;

	public static int native_fav_filter_layout = 0x7f0d024f;

	public static int native_favourite_header = 0x7f0d0250;

	public static int native_favourite_result_footer = 0x7f0d0251;

	public static int no_gmm_or_browser_dialog = 0x7f0d0253;

	/**
	 * Two consecutive IDs here, then a skip from 0x257 to 0x25b leaves three indices without a
	 * field before the thirteen notification_ entries from 0x25b to 0x267.
	 */
	public static int notification_action = 0x7f0d0256;

	public static int notification_action_tombstone = 0x7f0d0257;

	public static int notification_media_action = 0x7f0d025b;

	public static int notification_media_cancel_action = 0x7f0d025c;

	public static int notification_template_big_media = 0x7f0d025d;

	public static int notification_template_big_media_custom = 0x7f0d025e;

	public static int notification_template_big_media_narrow = 0x7f0d025f;

	public static int notification_template_big_media_narrow_custom = 0x7f0d0260;

	public static int notification_template_custom_big = 0x7f0d0261;

	public static int notification_template_icon_group = 0x7f0d0262;

	public static int notification_template_lines_media = 0x7f0d0263;

	public static int notification_template_media = 0x7f0d0264;

	public static int notification_template_media_custom = 0x7f0d0265;

	public static int notification_template_part_chronometer = 0x7f0d0266;

	public static int notification_template_part_time = 0x7f0d0267;

	public static int offers_onboarding_activity = 0x7f0d026e;

	public static int offerstab_list_item = 0x7f0d026f;

	/**
	 * 0x2ad - 0x26f = 0x3e, sixty-two, so sixty-one indices after offerstab_list_item have no
	 * field here. From this field through pager_item at 0x2df the IDs are unbroken: 0x2df - 0x2ad
	 * + 1 = 0x33, fifty-one fields, the longest run in the class.
	 */
	public static int ordernewcard_webview = 0x7f0d02ad;

	public static int ot_banner_tvfragment = 0x7f0d02ae;

	public static int ot_general_vendor_details_purpose_item = 0x7f0d02af;

	public static int ot_general_vendors_details_fragment = 0x7f0d02b0;

	public static int ot_google_vendor_list_item = 0x7f0d02b1;

	public static int ot_iab_illustration_details_purpose_item = 0x7f0d02b2;

	public static int ot_iab_illustration_details_purpose_tv_item = 0x7f0d02b3;

	public static int ot_iab_illustrations_details_fragment = 0x7f0d02b4;

	public static int ot_pc_content_tvfrgament = 0x7f0d02b5;

	public static int ot_pc_groupdetail_tv = 0x7f0d02b6;

	public static int ot_pc_groupitem_tv = 0x7f0d02b7;

	public static int ot_pc_illustration_detail_tv = 0x7f0d02b8;

	public static int ot_pc_list_item_tv = 0x7f0d02b9;

	public static int ot_pc_main_tvfragment = 0x7f0d02ba;

	public static int ot_pc_subgroupdetail_tv = 0x7f0d02bb;

	public static int ot_pc_tv_dsid_layout = 0x7f0d02bc;

	public static int ot_pc_tvfragment = 0x7f0d02bd;

	public static int ot_preference_center_details_fragment = 0x7f0d02be;

	public static int ot_preference_center_details_item = 0x7f0d02bf;

	public static int ot_preference_center_item = 0x7f0d02c0;

	public static int ot_preference_center_subgrp_item = 0x7f0d02c1;

	public static int ot_purpose_list_item = 0x7f0d02c2;

	public static int ot_sdk_details_tv_fragment = 0x7f0d02c3;

	public static int ot_sdk_list_filter_item = 0x7f0d02c4;

	public static int ot_sdk_list_item = 0x7f0d02c5;

	public static int ot_sdk_list_layout = 0x7f0d02c6;

	public static int ot_sdk_list_tvfragment = 0x7f0d02c7;

	public static int ot_sync_notification = 0x7f0d02c8;

	public static int ot_tv_purpose_filter = 0x7f0d02c9;

	public static int ot_tv_purpose_filter_item = 0x7f0d02ca;

	public static int ot_tv_sync_notification = 0x7f0d02cb;

	public static int ot_tv_vendor_details_purpose_item = 0x7f0d02cc;

	public static int ot_tv_vendor_details_purpose_title_item = 0x7f0d02cd;

	public static int ot_tv_vendor_details_standard_retention_item = 0x7f0d02ce;

	public static int ot_tv_vendor_disclosure_item = 0x7f0d02cf;

	public static int ot_tv_vendor_domains_used_item = 0x7f0d02d0;

	public static int ot_tv_vendor_qrcode = 0x7f0d02d1;

	public static int ot_uc_purposes_item_list = 0x7f0d02d2;

	public static int ot_uc_purposes_list = 0x7f0d02d3;

	public static int ot_uc_purposes_options_item = 0x7f0d02d4;

	public static int ot_vendor_details_purpose_item = 0x7f0d02d5;

	public static int ot_vendor_details_tv_fragment = 0x7f0d02d6;

	public static int ot_vendor_disclosure_item = 0x7f0d02d7;

	public static int ot_vendor_domains_used_item = 0x7f0d02d8;

	public static int ot_vendor_list_tvfragment = 0x7f0d02d9;

	public static int ot_vendors_details_fragment = 0x7f0d02da;

	public static int ot_vendors_list_item = 0x7f0d02db;

	public static int ot_vendors_list_layout = 0x7f0d02dc;

	public static int otp_verification_fragment = 0x7f0d02dd;

	public static int overlay_belritra_onboarding = 0x7f0d02de;

	public static int pager_item = 0x7f0d02df;

	/**
	 * The largest jump in the class: 0x321 - 0x2df = 0x42, sixty-six, so sixty-five entry indices
	 * lie between pager_item and this field with no declaration.
	 */
	public static int pdp_title = 0x7f0d0321;

	public static int permission_message = 0x7f0d0322;

	public static int permission_message_fragment = 0x7f0d0323;

	public static int permission_message_layout = 0x7f0d0324;

	public static int permission_message_view = 0x7f0d0325;

	public static int pharmacy_zxing_footer = 0x7f0d0327;

	public static int pharmacy_zxing_header = 0x7f0d0328;

	/**
	 * Starts seventeen consecutive IDs, 0x33b through 0x34b, ending at plp_variant_outofstock;
	 * pharmacy_zxing_header above sits at 0x328, nineteen lower, leaving eighteen indices with no
	 * field here.
	 */
	public static int place_details_compact_content = 0x7f0d033b;

	public static int place_details_compact_horizontal_fragment = 0x7f0d033c;

	public static int place_details_compact_vertical_fragment = 0x7f0d033d;

	public static int places_autocomplete_activity = 0x7f0d033e;

	public static int places_autocomplete_fragment = 0x7f0d033f;

	public static int places_autocomplete_impl_error = 0x7f0d0340;

	public static int places_autocomplete_impl_fragment_fullscreen = 0x7f0d0341;

	public static int places_autocomplete_impl_fragment_overlay = 0x7f0d0342;

	public static int places_autocomplete_impl_powered_by_google = 0x7f0d0343;

	public static int places_autocomplete_impl_search_bar = 0x7f0d0344;

	public static int places_autocomplete_prediction = 0x7f0d0345;

	public static int plp_itemview_layout = 0x7f0d0346;

	public static int plp_variant_cta_add_to_basket = 0x7f0d0347;

	public static int plp_variant_cta_colorvariant = 0x7f0d0348;

	public static int plp_variant_cta_qty_selector = 0x7f0d0349;

	public static int plp_variant_cta_viewproduct = 0x7f0d034a;

	public static int plp_variant_outofstock = 0x7f0d034b;

	public static int popular_departments_list_item = 0x7f0d034e;

	public static int product_detail_item = 0x7f0d0351;

	public static int product_detail_viewpager_fragment = 0x7f0d0352;

	public static int product_image_tile_icon_item = 0x7f0d0353;

	public static int product_remove_cell_layout = 0x7f0d0354;

	public static int progress_bar_layout = 0x7f0d0356;

	public static int progress_dialog_layout = 0x7f0d0357;

	/**
	 * 0x369 opens a run of seven values up to redeem_offers_tutorial at 0x36f; after that,
	 * review_comment_list_layout resumes at 0x383, twenty higher.
	 */
	public static int rcv_item_out_of_stock = 0x7f0d0369;

	public static int rebuy_home_error_service_error = 0x7f0d036a;

	public static int rebuy_home_list_itemview = 0x7f0d036b;

	public static int rebuy_list_header = 0x7f0d036c;

	public static int rebuy_listitem = 0x7f0d036d;

	public static int recommended_custom_list = 0x7f0d036e;

	public static int redeem_offers_tutorial = 0x7f0d036f;

	public static int review_comment_list_layout = 0x7f0d0383;

	public static int review_old_sheet = 0x7f0d0384;

	public static int review_recommented_sheet = 0x7f0d0385;

	/**
	 * Fifteen consecutive IDs, 0x388 to 0x396, run from here through scan_bottom_sheet_view; 0x396
	 * - 0x388 + 1 = 15.
	 */
	public static int rxscan = 0x7f0d0388;

	public static int sc_barcode_count_grid_splash = 0x7f0d0389;

	public static int sc_barcode_count_grid_step_back_guidance = 0x7f0d038a;

	public static int sc_barcode_count_toolbar = 0x7f0d038b;

	public static int sc_barcode_count_toolbar_item = 0x7f0d038c;

	public static int sc_barcode_spatial_grid_editor = 0x7f0d038d;

	public static int sc_card_carousel_editable_item = 0x7f0d038e;

	public static int sc_card_carousel_editable_item_flat = 0x7f0d038f;

	public static int sc_card_carousel_text_item = 0x7f0d0390;

	public static int sc_hint_view = 0x7f0d0391;

	public static int sc_hint_view_v2 = 0x7f0d0392;

	public static int sc_pick_status = 0x7f0d0393;

	public static int sc_spark_scan_toast_view = 0x7f0d0394;

	public static int sc_spark_scan_view_button_triggers_layout = 0x7f0d0395;

	public static int scan_bottom_sheet_view = 0x7f0d0396;

	/**
	 * Its value 0x398 places it after scan_bottom_sheet_view (0x396) and before
	 * search_result_layout (0x3a0), which is why it is not listed next to the other belritra
	 * fields; 0x397 has no field.
	 */
	public static int belritra_history_item_layout = 0x7f0d0398;

	public static int search_result_layout = 0x7f0d03a0;

	public static int search_widget_view = 0x7f0d03a2;

	public static int select_dialog_item_material = 0x7f0d03a5;

	public static int select_dialog_multichoice_material = 0x7f0d03a6;

	public static int select_dialog_singlechoice_material = 0x7f0d03a7;

	/**
	 * Seven consecutive IDs, 0x3a9 to 0x3af, then 0x3b0 is skipped and a second run of fourteen,
	 * 0x3b1 to 0x3be, ends at snackbar.
	 */
	public static int shop_error_view = 0x7f0d03a9;

	public static int shop_filter_category_list_item = 0x7f0d03aa;

	public static int shop_filter_color_list_item = 0x7f0d03ab;

	public static int shop_filter_list_item = 0x7f0d03ac;

	public static int shop_filter_promotion_list_row = 0x7f0d03ad;

	public static int shop_filter_rating_item = 0x7f0d03ae;

	public static int shop_filter_toolbar = 0x7f0d03af;

	public static int shop_matching_product_widget = 0x7f0d03b1;

	public static int shop_native_search_row = 0x7f0d03b2;

	public static int shop_offer_dialog = 0x7f0d03b3;

	public static int shop_old_search_view_row = 0x7f0d03b4;

	public static int shop_pharmacy_product = 0x7f0d03b5;

	public static int shop_search_failure_layout = 0x7f0d03b6;

	public static int shop_search_offeritem = 0x7f0d03b7;

	public static int shop_search_result_footer = 0x7f0d03b8;

	public static int shop_search_result_listitem = 0x7f0d03b9;

	public static int shop_search_sort_filter_layout = 0x7f0d03ba;

	public static int shop_short_by_list_item = 0x7f0d03bb;

	public static int shop_web_activity_layout = 0x7f0d03bc;

	public static int shop_widget_search = 0x7f0d03bd;

	public static int snackbar = 0x7f0d03be;

	public static int store_department_hours_layout = 0x7f0d03c2;

	public static int store_dept_individual_layout = 0x7f0d03c3;

	public static int support_simple_spinner_dropdown_item = 0x7f0d03d2;

	public static int tab_custom_view = 0x7f0d03d4;

	public static int tax_exampt = 0x7f0d03d6;

	public static int tfa_register_and_receive_verification_code = 0x7f0d03d9;

	public static int tfa_validate_verification_code = 0x7f0d03da;

	public static int thank_you_layout = 0x7f0d03db;

	public static int toast_custom_layout = 0x7f0d03e6;

	public static int toolbar = 0x7f0d03e8;

	public static int tooltip_layout = 0x7f0d03e9;

	public static int tooltip_layout_buy_again = 0x7f0d03ea;

	/**
	 * Opens a run of thirty-six consecutive IDs, 0x3f1 to 0x414, through
	 * unregistered_advantage_card_layout, spanning both the ua_ and ub_ prefixes: 0x414 - 0x3f1 +
	 * 1 = 0x24 = 36.
	 */
	public static int ua_activity_wallet_loading = 0x7f0d03f1;

	public static int ua_fragment_mc = 0x7f0d03f2;

	public static int ua_fragment_message = 0x7f0d03f3;

	public static int ua_fragment_message_list = 0x7f0d03f4;

	public static int ua_fragment_no_message_selected = 0x7f0d03f5;

	public static int ua_iam_banner_bottom = 0x7f0d03f6;

	public static int ua_iam_banner_button = 0x7f0d03f7;

	public static int ua_iam_banner_content_left_media = 0x7f0d03f8;

	public static int ua_iam_banner_content_right_media = 0x7f0d03f9;

	public static int ua_iam_banner_top = 0x7f0d03fa;

	public static int ua_iam_fullscreen_button = 0x7f0d03fb;

	public static int ua_iam_fullscreen_header_body_media = 0x7f0d03fc;

	public static int ua_iam_fullscreen_header_media_body = 0x7f0d03fd;

	public static int ua_iam_fullscreen_media_header_body = 0x7f0d03fe;

	public static int ua_iam_html = 0x7f0d03ff;

	/**
	 * The run passes from 0x3ff to 0x400 here, as it did at 0x0ff to 0x100 and 0x1ff to 0x200,
	 * while the 0x7f0d prefix stays the same.
	 */
	public static int ua_iam_html_fullscreen = 0x7f0d0400;

	public static int ua_iam_modal = 0x7f0d0401;

	public static int ua_iam_modal_button = 0x7f0d0402;

	public static int ua_iam_modal_fullscreen = 0x7f0d0403;

	public static int ua_iam_modal_header_body_media = 0x7f0d0404;

	public static int ua_iam_modal_header_media_body = 0x7f0d0405;

	public static int ua_iam_modal_media_header_body = 0x7f0d0406;

	public static int ua_item_mc = 0x7f0d0407;

	public static int ua_item_mc_content = 0x7f0d0408;

	public static int ua_item_mc_icon_content = 0x7f0d0409;

	public static int ub_activity_screenshot = 0x7f0d040a;

	public static int ub_banner_content = 0x7f0d040b;

	public static int ub_bottom_banner = 0x7f0d040c;

	public static int ub_field_screenshot = 0x7f0d040d;

	public static int ub_form = 0x7f0d040e;

	public static int ub_fragment_annotation = 0x7f0d040f;

	public static int ub_page = 0x7f0d0410;

	public static int ub_picker_dropdown = 0x7f0d0411;

	public static int ub_top_banner = 0x7f0d0412;

	public static int ub_view_annotation = 0x7f0d0413;

	public static int unregistered_advantage_card_layout = 0x7f0d0414;

	/**
	 * 0x419 follows 0x414 with four indices skipped; the three wag_zxing_ fields then take 0x419,
	 * 0x41a and 0x41b in turn.
	 */
	public static int wag_zxing_footer = 0x7f0d0419;

	public static int wag_zxing_header = 0x7f0d041a;

	public static int wag_zxing_scanner = 0x7f0d041b;

	public static int webview_progress = 0x7f0d041d;

	/**
	 * 0x420 follows webview_progress at 0x41d, leaving 0x41e and 0x41f without a field; the last
	 * three fields then run 0x420, 0x421 and 0x422.
	 */
	public static int write_all_ready_review_layout = 0x7f0d0420;

	public static int write_first_review_layout = 0x7f0d0421;

	/**
	 * The last and highest ID, entry 0x422, decimal 1058. Entries 0 through 1058 give 1059
	 * possible indices, and the 530 fields declared here use 530 of them, so about half the range
	 * has no field in this class. A field placed where its value falls keeps the ascending order,
	 * and with it the guarantee that no two fields share an ID.
	 */
	public static int write_review_success_attempt_layout = 0x7f0d0422;

}
