/*
 * Holds one int id per layout name as a public static field, so code can refer to a layout by a
 * field name instead of a literal number. Every value starts with the same upper 16 bits, 0x7f0e,
 * and varies only in its lower 16 bits. In the Android resource-id scheme, the top byte is the
 * package, the next byte is the resource type, and the low 16 bits are the entry index. Going down
 * the list, the values rise strictly, with gaps between some neighbours. The class has no
 * behaviour and needs no call order: callers just read the fields. Its private constructor means
 * it is never instantiated.
 */
package com.calberel.mobile.android.storelocator;

/**
 *  class file for layout resource information
 */
public final class R$layout 
{
    /**
     * Like every field here, it is static but not final, so it is not a compile-time constant.
     * javac does not inline it into callers, each use reads the field at run time, and it cannot
     * be used as a switch case label. Code that branches on these ids needs an if-else chain
     * instead.
     */
    public static int abc_action_bar_title_item = 0x7f0e0000;
    /**
     * In decimal, 0x7f0e0001 is 2131623937. 0x7f0e times 65536 gives 2131623936, and adding the
     * low bits gives 1 more. To match a decimal id from a log to a field, subtract 2131623936 and
     * look up the remainder in hex.
     */
    public static int abc_action_bar_up_container = 0x7f0e0001;
    public static int abc_action_menu_item_layout = 0x7f0e0002;
    /**
     * The top byte 0x7f leaves the sign bit clear, and no value has all-zero low and high parts.
     * So every id here is a positive, nonzero int and never equals 0, the value Android's
     * Resources.ID_NULL uses for no resource.
     */
    public static int abc_action_menu_layout = 0x7f0e0003;
    public static int abc_action_mode_bar = 0x7f0e0004;
    public static int abc_action_mode_close_item_material = 0x7f0e0005;
    public static int abc_activity_chooser_view = 0x7f0e0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0e0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static int abc_alert_dialog_material = 0x7f0e0009;
    public static int abc_alert_dialog_title_material = 0x7f0e000a;
    public static int abc_cascading_menu_item_layout = 0x7f0e000b;
    public static int abc_dialog_title_material = 0x7f0e000c;
    public static int abc_expanded_menu_layout = 0x7f0e000d;
    public static int abc_list_menu_item_checkbox = 0x7f0e000e;
    public static int abc_list_menu_item_icon = 0x7f0e000f;
    public static int abc_list_menu_item_layout = 0x7f0e0010;
    public static int abc_list_menu_item_radio = 0x7f0e0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0e0012;
    public static int abc_popup_menu_item_layout = 0x7f0e0013;
    public static int abc_screen_content_include = 0x7f0e0014;
    public static int abc_screen_simple = 0x7f0e0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static int abc_screen_toolbar = 0x7f0e0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static int abc_search_view = 0x7f0e0019;
    public static int abc_select_dialog_material = 0x7f0e001a;
    /**
     * This closes the run that starts at abc_action_bar_title_item. Low bits 0x0000 through 0x001b
     * give 28 consecutive values, one for each of the 28 fields from there to here, with no gaps.
     */
    public static int abc_tooltip = 0x7f0e001b;
    /**
     * The low bits jump here from 0x001b to 0x0020. The four values 0x001c through 0x001f belong
     * to no field in this list. Code must not assume the ids are contiguous, or derive one id by
     * adding an offset to another.
     */
    public static int activity_advantage_card = 0x7f0e0020;
    public static int activity_advantage_card_confirmation = 0x7f0e0021;
    public static int activity_advantage_card_landing = 0x7f0e0022;
    public static int activity_atoz_brand = 0x7f0e0023;
    /**
     * 0x0026 follows 0x0023 directly, skipping two values. The next field then jumps ten, to
     * 0x0030. Position in the list therefore does not map to an id by any fixed stride.
     */
    public static int activity_boots_holding = 0x7f0e0026;
    public static int activity_common_android_native_web_view_new = 0x7f0e0030;
    public static int activity_delete_account_completed_page = 0x7f0e0038;
    public static int activity_delete_account_descriptions = 0x7f0e0039;
    public static int activity_delete_account_failure_page = 0x7f0e003a;
    public static int activity_delivery_details = 0x7f0e003c;
    public static int activity_empty_basket = 0x7f0e003d;
    public static int activity_f_a_q = 0x7f0e003e;
    public static int activity_filter_page = 0x7f0e0040;
    public static int activity_filter_rating = 0x7f0e0041;
    public static int activity_find_in_store = 0x7f0e0042;
    public static int activity_full_screen_image_viewer = 0x7f0e0043;
    public static int activity_getfeedbackunity_form = 0x7f0e0046;
    public static int activity_info = 0x7f0e004d;
    public static int activity_internal_browser_klarna_inapp_sdk = 0x7f0e004f;
    public static int activity_manualbarcode = 0x7f0e0053;
    public static int activity_my_card_landing = 0x7f0e0057;
    public static int activity_my_offers_landing = 0x7f0e0059;
    public static int activity_myoffer_summary = 0x7f0e005a;
    public static int activity_offer_detail = 0x7f0e005e;
    public static int activity_order_billing_info = 0x7f0e0062;
    public static int activity_order_detail_offer = 0x7f0e0063;
    public static int activity_order_details = 0x7f0e0064;
    public static int activity_order_history = 0x7f0e0065;
    public static int activity_order_return_aem = 0x7f0e0066;
    public static int activity_product_detail = 0x7f0e0071;
    public static int activity_product_details_page = 0x7f0e0072;
    public static int activity_push_tfa = 0x7f0e0073;
    public static int activity_redirect_launcher = 0x7f0e0074;
    public static int activity_review_panel = 0x7f0e0076;
    public static int activity_reviews = 0x7f0e0077;
    /**
     * Ids rise with position in this list, not with alphabetical order of names. This field sits
     * between activity_reviews (0x0077) and activity_shop_landing (0x007b) and takes 0x0078, one
     * above its predecessor.
     */
    public static int activity_belritra_history = 0x7f0e0078;
    public static int activity_belritra_scanner_view = 0x7f0e0079;
    public static int activity_shop_landing = 0x7f0e007b;
    public static int activity_shop_on_boarding = 0x7f0e007c;
    public static int activity_sort_by = 0x7f0e0080;
    public static int activity_terms_and_condition = 0x7f0e0083;
    public static int activity_watch = 0x7f0e0086;
    public static int activity_write_review = 0x7f0e0088;
    public static int add_advantage_card = 0x7f0e008a;
    public static int advantage_card_fragment = 0x7f0e0091;
    public static int advantage_card_front_layout = 0x7f0e0092;
    public static int advantage_card_layout = 0x7f0e0093;
    public static int advantage_card_menuview = 0x7f0e0094;
    public static int advantage_card_onboarding_layout = 0x7f0e0095;
    public static int advantage_card_tool_bar = 0x7f0e0096;
    /**
     * This follows advantage_card_tool_bar at 0x0096 with 0x0097, so the same position rule holds.
     * An alphabetical search through the names will not find fields in id order at points like
     * this.
     */
    public static int telreza_activity_webview = 0x7f0e0097;
    public static int telreza_toolbar = 0x7f0e0098;
    public static int aem_shop_bannerview = 0x7f0e0099;
    public static int apprate_dialog = 0x7f0e00a0;
    public static int autocomplete_activity = 0x7f0e00a2;
    public static int autocomplete_fullscreen = 0x7f0e00a3;
    public static int autocomplete_google_maps_attribution = 0x7f0e00a4;
    public static int autocomplete_no_matching_results = 0x7f0e00a5;
    public static int autocomplete_prediction_item = 0x7f0e00a6;
    public static int autocomplete_search_bar = 0x7f0e00a7;
    public static int badge_layout = 0x7f0e00a9;
    public static int bagde_view = 0x7f0e00aa;
    /**
     * banner and banner_configurable take the adjacent values 0x00ab and 0x00ac. Adjacent ids show
     * only where two layouts fall in the numbering, not any link between the layouts themselves.
     */
    public static int banner = 0x7f0e00ab;
    public static int banner_configurable = 0x7f0e00ac;
    public static int base_activity = 0x7f0e00ae;
    public static int base_fragment_layout = 0x7f0e00af;
    public static int basket_recommended_shimmer = 0x7f0e00b9;
    public static int boots_ai_assistant_widget = 0x7f0e00bd;
    public static int bottom_nav_base_layout = 0x7f0e00be;
    public static int bottom_sheet_dialog = 0x7f0e00bf;
    public static int bottom_sheet_list_item = 0x7f0e00c0;
    public static int brand_search_failure_layout = 0x7f0e00c1;
    public static int browser_actions_context_menu_page = 0x7f0e00c2;
    public static int browser_actions_context_menu_row = 0x7f0e00c3;
    public static int bs_grid_entry = 0x7f0e00c4;
    public static int bs_list_divider = 0x7f0e00c5;
    public static int bs_list_entry = 0x7f0e00c6;
    public static int bundle_item_layout = 0x7f0e00c7;
    /**
     * References compile against the field name. Renaming or deleting a one-word field such as
     * card (0x00cd) breaks every source line that names it, even though the numeric value would be
     * unchanged.
     */
    public static int card = 0x7f0e00cd;
    public static int card_landscape_inner = 0x7f0e00ce;
    public static int card_portrait_inner = 0x7f0e00cf;
    public static int catagory_listitem = 0x7f0e00d0;
    /**
     * From catagory_listitem at 0x00d0 to this field at 0x00e2, the low bits rise by 18. That
     * leaves 17 values in between with no field in this class.
     */
    public static int checkout_forgot_password_page = 0x7f0e00e2;
    public static int checkout_login_page = 0x7f0e00e7;
    public static int choose_color_drop_down_item = 0x7f0e00ef;
    public static int chrometab_intermediate = 0x7f0e00f0;
    public static int collapsable_bold_view = 0x7f0e00f1;
    public static int collapsable_view = 0x7f0e00f2;
    public static int collapse_items = 0x7f0e00f3;
    public static int common_bottom_nav_bar = 0x7f0e00f4;
    public static int common_tab_layout = 0x7f0e00f7;
    public static int content_pc = 0x7f0e00fc;
    public static int content_purpose_list = 0x7f0e00fd;
    public static int content_sdk_list_filter = 0x7f0e00fe;
    public static int content_uc_purposes = 0x7f0e00ff;
    public static int content_uc_purposes_options = 0x7f0e0100;
    public static int country_list_spinner = 0x7f0e0101;
    public static int custom_action_bar = 0x7f0e0103;
    public static int custom_action_mode = 0x7f0e0105;
    public static int custom_controller = 0x7f0e0106;
    public static int custom_delete_dialog = 0x7f0e0107;
    public static int custom_delete_menu = 0x7f0e0108;
    public static int custom_dialog = 0x7f0e0109;
    public static int custom_dialog_layout = 0x7f0e010b;
    public static int custom_drop_down_item = 0x7f0e010d;
    public static int custom_tabs_view = 0x7f0e010f;
    public static int custom_toast = 0x7f0e0110;
    public static int custom_toast_fav = 0x7f0e0111;
    public static int custom_toast_rebuy_home = 0x7f0e0112;
    public static int custom_toast_rebuy_home_error = 0x7f0e0113;
    public static int custom_toolbar_prescription = 0x7f0e0114;
    public static int customlistrow = 0x7f0e0115;
    public static int customspinnerdialog_layout = 0x7f0e0116;
    public static int customstorefilter = 0x7f0e0117;
    public static int customstorelist = 0x7f0e0118;
    /**
     * This starts a contiguous run: design_bottom_navigation_item at 0x011d through
     * design_text_input_start_icon at 0x012b. That is 15 fields in 15 consecutive values, so
     * within the run, subtracting 0x011d from an id gives its position counted from zero.
     */
    public static int design_bottom_navigation_item = 0x7f0e011d;
    public static int design_bottom_sheet_dialog = 0x7f0e011e;
    public static int design_layout_snackbar = 0x7f0e011f;
    public static int design_layout_snackbar_include = 0x7f0e0120;
    public static int design_layout_tab_icon = 0x7f0e0121;
    public static int design_layout_tab_text = 0x7f0e0122;
    public static int design_menu_item_action_area = 0x7f0e0123;
    public static int design_navigation_item = 0x7f0e0124;
    public static int design_navigation_item_header = 0x7f0e0125;
    public static int design_navigation_item_separator = 0x7f0e0126;
    public static int design_navigation_item_subheader = 0x7f0e0127;
    public static int design_navigation_menu = 0x7f0e0128;
    public static int design_navigation_menu_item = 0x7f0e0129;
    public static int design_text_input_end_icon = 0x7f0e012a;
    public static int design_text_input_start_icon = 0x7f0e012b;
    public static int dialog_add_all_basket_error = 0x7f0e012c;
    public static int divider_layout = 0x7f0e0130;
    public static int dot_loader = 0x7f0e0131;
    /**
     * No two fields share a value, because the values rise strictly from top to bottom.
     * drop_down_item (0x0132), custom_drop_down_item (0x010d) and choose_color_drop_down_item
     * (0x00ef) therefore stay distinct, and comparing an id against the fields matches at most one
     * name.
     */
    public static int drop_down_item = 0x7f0e0132;
    public static int dynamic_bottom_sheet = 0x7f0e0134;
    public static int dynamic_expand_collapse_view = 0x7f0e0135;
    public static int empty_basket_recommend_error_layout = 0x7f0e0137;
    /**
     * The exo_ fields run contiguously from 0x0138 here to 0x0142 at exo_track_selection_dialog.
     * 0x0142 minus 0x0138 plus one gives 11 values for 11 fields.
     */
    public static int exo_list_divider = 0x7f0e0138;
    public static int exo_player_control_view = 0x7f0e0139;
    public static int exo_player_view = 0x7f0e013a;
    public static int exo_styled_player_control_ffwd_button = 0x7f0e013b;
    public static int exo_styled_player_control_rewind_button = 0x7f0e013c;
    public static int exo_styled_player_control_view = 0x7f0e013d;
    public static int exo_styled_player_view = 0x7f0e013e;
    public static int exo_styled_settings_list = 0x7f0e013f;
    public static int exo_styled_settings_list_item = 0x7f0e0140;
    public static int exo_styled_sub_settings_list_item = 0x7f0e0141;
    public static int exo_track_selection_dialog = 0x7f0e0142;
    public static int favourite_alert_dialog = 0x7f0e0144;
    public static int favourite_email_share_success_layout = 0x7f0e0145;
    public static int favourite_generic_error_layout = 0x7f0e0146;
    public static int favourite_native_base_layout = 0x7f0e0148;
    public static int favourite_share_fragment = 0x7f0e0149;
    public static int filter_list_layout = 0x7f0e014a;
    public static int filter_review_layout2 = 0x7f0e014b;
    public static int footer_hold_item = 0x7f0e014e;
    public static int footer_one_button_layout = 0x7f0e014f;
    public static int forget_password_input_layout = 0x7f0e0150;
    public static int forget_password_layout = 0x7f0e0151;
    public static int forget_password_thank_you_screen = 0x7f0e0152;
    /**
     * The low bits move from 0x0152 to 0x0153 here. The next field then jumps to 0x0157, leaving
     * 0x0154 through 0x0156, three values, unassigned in this list.
     */
    public static int fragment_abandoned_basket_overlay = 0x7f0e0153;
    public static int fragment_common_web_view = 0x7f0e0157;
    public static int fragment_customer_info = 0x7f0e0158;
    public static int fragment_email_verification = 0x7f0e0159;
    /**
     * From fragment_email_verification at 0x0159 to 0x0168 here, the step is 15. Fourteen values
     * lie between with no matching field.
     */
    public static int fragment_offer_summary_product_image = 0x7f0e0168;
    public static int fragment_offerslist = 0x7f0e0169;
    /**
     * The fragment_ot_ fields from 0x016a to 0x0172 form an unbroken run of nine values for nine
     * fields. A lookup by id offset works only inside such a run, not across the gaps around it.
     */
    public static int fragment_ot_age_gate = 0x7f0e016a;
    public static int fragment_ot_banner = 0x7f0e016b;
    public static int fragment_ot_pc = 0x7f0e016c;
    public static int fragment_ot_purpose_list = 0x7f0e016d;
    public static int fragment_ot_sdk_list = 0x7f0e016e;
    public static int fragment_ot_sdk_list_filter = 0x7f0e016f;
    public static int fragment_ot_uc_purposes = 0x7f0e0170;
    public static int fragment_ot_uc_purposes_options = 0x7f0e0171;
    public static int fragment_ot_vendors_list = 0x7f0e0172;
    public static int fragment_phone_registraion = 0x7f0e0176;
    public static int fragment_phone_verification = 0x7f0e0177;
    public static int fragment_provider_selection = 0x7f0e0179;
    public static int fragment_push_verification = 0x7f0e017a;
    public static int fragment_rich_relevance = 0x7f0e017c;
    public static int fragment_shop_brands = 0x7f0e017d;
    public static int fragment_shop_department = 0x7f0e017e;
    public static int fragment_toppicklist = 0x7f0e0180;
    public static int fragment_totp_registration = 0x7f0e0181;
    public static int fragment_totp_verification = 0x7f0e0182;
    public static int get_feedback_button_ui_for_nontab = 0x7f0e0188;
    public static int get_feedback_button_ui_for_tab = 0x7f0e0189;
    public static int get_feedback_generic_error_layout = 0x7f0e018a;
    public static int gigya_activity_web_provider = 0x7f0e018c;
    public static int gigya_fragment_webview = 0x7f0e018d;
    /**
     * The low bits jump from 0x018d at gigya_fragment_webview to 0x01ac here, a step of 31. Thirty
     * values in between belong to no field in this class.
     */
    public static int hompage_favourite_listitem = 0x7f0e01ac;
    public static int image = 0x7f0e01ad;
    public static int ime_base_split_test_activity = 0x7f0e01ae;
    public static int ime_secondary_split_test_activity = 0x7f0e01af;
    public static int inflater_shop_category_list_header = 0x7f0e01b3;
    public static int inflater_shop_category_list_item = 0x7f0e01b4;
    public static int inflater_shop_category_list_item_tire1 = 0x7f0e01b5;
    public static int info_error_toast = 0x7f0e01b6;
    public static int info_item = 0x7f0e01b8;
    public static int instore_list_item = 0x7f0e01be;
    public static int item_applied_promo_order_level = 0x7f0e01c1;
    public static int item_atoz_brand = 0x7f0e01c2;
    public static int item_block_content_tile = 0x7f0e01c3;
    public static int item_content_tile = 0x7f0e01c8;
    /**
     * item_order_detail_offer at 0x01c9 through item_order_items_section_header at 0x01d2 are ten
     * fields on ten consecutive values.
     */
    public static int item_order_detail_offer = 0x7f0e01c9;
    public static int item_order_detail_orderinfo = 0x7f0e01ca;
    public static int item_order_detail_orderitem = 0x7f0e01cb;
    public static int item_order_detail_package = 0x7f0e01cc;
    public static int item_order_details_payment_card = 0x7f0e01cd;
    public static int item_order_history_footer_loader = 0x7f0e01ce;
    public static int item_order_history_packages = 0x7f0e01cf;
    public static int item_order_history_section_header = 0x7f0e01d0;
    public static int item_order_history_single_order_view = 0x7f0e01d1;
    public static int item_order_items_section_header = 0x7f0e01d2;
    public static int item_reviews_list = 0x7f0e01d3;
    public static int item_shop_aem_popular_deals = 0x7f0e01d5;
    public static int item_shop_brand_cta = 0x7f0e01d6;
    public static int item_shop_brand_details = 0x7f0e01d7;
    public static int item_shop_brand_title = 0x7f0e01d8;
    public static int item_shop_carousel = 0x7f0e01d9;
    public static int item_shop_department = 0x7f0e01da;
    public static int item_taggstar_pdp = 0x7f0e01db;
    public static int justforme_list_item = 0x7f0e01dc;
    public static int label_and_content = 0x7f0e01e0;
    public static int layout_comment_list = 0x7f0e01e3;
    public static int layout_savetoandroidpay = 0x7f0e01eb;
    public static int layout_search_product = 0x7f0e01ec;
    public static int layout_shop_category_filter = 0x7f0e01ed;
    public static int layout_shop_filter = 0x7f0e01ee;
    public static int layout_shop_filter_range_fragment = 0x7f0e01ef;
    public static int legal_disclosures_dialog = 0x7f0e01f0;
    public static int loaded_offer_error_layout = 0x7f0e01f2;
    public static int loaded_offer_list_item = 0x7f0e01f3;
    public static int loaded_offers_layout = 0x7f0e01f4;
    public static int location_list_layout = 0x7f0e01f6;
    public static int logged_in_add_card_layout = 0x7f0e01f7;
    public static int logged_in_add_card_online_layout = 0x7f0e01f8;
    public static int logged_in_layout = 0x7f0e01f9;
    public static int logged_in_update_card_layout = 0x7f0e01fa;
    public static int login_activity_layout = 0x7f0e01fb;
    public static int login_page = 0x7f0e01fc;
    /**
     * The m3_ fields take 0x01fd through 0x0201, five consecutive values. The next field,
     * mapdirectionfragment, skips to 0x0208, leaving six values unassigned.
     */
    public static int m3_alert_dialog = 0x7f0e01fd;
    public static int m3_alert_dialog_actions = 0x7f0e01fe;
    public static int m3_alert_dialog_title = 0x7f0e01ff;
    public static int m3_auto_complete_simple_item = 0x7f0e0200;
    public static int m3_side_sheet_dialog = 0x7f0e0201;
    public static int mapdirectionfragment = 0x7f0e0208;
    public static int mapviewerfragment = 0x7f0e0209;
    /**
     * The material_ fields run without a break from 0x020a to 0x0217. 0x0217 minus 0x020a is 13,
     * so there are 14 values for the 14 fields down to material_timepicker_textinput_display.
     */
    public static int material_chip_input_combo = 0x7f0e020a;
    public static int material_clock_display = 0x7f0e020b;
    public static int material_clock_display_divider = 0x7f0e020c;
    public static int material_clock_period_toggle = 0x7f0e020d;
    public static int material_clock_period_toggle_land = 0x7f0e020e;
    public static int material_clockface_textview = 0x7f0e020f;
    public static int material_clockface_view = 0x7f0e0210;
    public static int material_radial_view_group = 0x7f0e0211;
    public static int material_textinput_timepicker = 0x7f0e0212;
    public static int material_time_chip = 0x7f0e0213;
    public static int material_time_input = 0x7f0e0214;
    public static int material_timepicker = 0x7f0e0215;
    public static int material_timepicker_dialog = 0x7f0e0216;
    public static int material_timepicker_textinput_display = 0x7f0e0217;
    public static int mfa_enrolment_fragment = 0x7f0e0219;
    public static int mfa_progress_layout = 0x7f0e021a;
    public static int mfa_resend_otp_fragment = 0x7f0e021b;
    public static int modal = 0x7f0e021c;
    public static int modal_portrait_inner = 0x7f0e021d;
    public static int more_offer_list_item = 0x7f0e0223;
    /**
     * The mtrl_ fields from 0x0224 here to mtrl_search_view at 0x0243 are contiguous. 0x0243 minus
     * 0x0224 plus one gives 32 values for 32 fields.
     */
    public static int mtrl_alert_dialog = 0x7f0e0224;
    public static int mtrl_alert_dialog_actions = 0x7f0e0225;
    public static int mtrl_alert_dialog_title = 0x7f0e0226;
    public static int mtrl_alert_select_dialog_item = 0x7f0e0227;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0e0228;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0e0229;
    public static int mtrl_auto_complete_simple_item = 0x7f0e022a;
    public static int mtrl_calendar_day = 0x7f0e022b;
    public static int mtrl_calendar_day_of_week = 0x7f0e022c;
    public static int mtrl_calendar_days_of_week = 0x7f0e022d;
    public static int mtrl_calendar_horizontal = 0x7f0e022e;
    public static int mtrl_calendar_month = 0x7f0e022f;
    public static int mtrl_calendar_month_labeled = 0x7f0e0230;
    public static int mtrl_calendar_month_navigation = 0x7f0e0231;
    public static int mtrl_calendar_months = 0x7f0e0232;
    public static int mtrl_calendar_vertical = 0x7f0e0233;
    public static int mtrl_calendar_year = 0x7f0e0234;
    public static int mtrl_layout_snackbar = 0x7f0e0235;
    public static int mtrl_layout_snackbar_include = 0x7f0e0236;
    public static int mtrl_navigation_rail_item = 0x7f0e0237;
    public static int mtrl_picker_actions = 0x7f0e0238;
    public static int mtrl_picker_dialog = 0x7f0e0239;
    public static int mtrl_picker_fullscreen = 0x7f0e023a;
    public static int mtrl_picker_header_dialog = 0x7f0e023b;
    public static int mtrl_picker_header_fullscreen = 0x7f0e023c;
    public static int mtrl_picker_header_selection_text = 0x7f0e023d;
    public static int mtrl_picker_header_title_text = 0x7f0e023e;
    public static int mtrl_picker_header_toggle = 0x7f0e023f;
    public static int mtrl_picker_text_input_date = 0x7f0e0240;
    public static int mtrl_picker_text_input_date_range = 0x7f0e0241;
    public static int mtrl_search_bar = 0x7f0e0242;
    public static int mtrl_search_view = 0x7f0e0243;
    public static int multiple_cities = 0x7f0e0245;
    public static int my_advantage_card_layout = 0x7f0e0247;
    public static int my_card_error_layout = 0x7f0e0249;
    public static int my_offer_error_layout = 0x7f0e024b;
    public static int my_offers_tutorial = 0x7f0e024c;
    public static int native_fav_filter_layout = 0x7f0e024f;
    public static int native_favourite_header = 0x7f0e0250;
    public static int native_favourite_result_footer = 0x7f0e0251;
    public static int no_gmm_or_browser_dialog = 0x7f0e0253;
    /**
     * notification_action and notification_action_tombstone take 0x0256 and 0x0257. The list then
     * resumes at 0x025b, skipping three values, and runs contiguously to 0x0267: 13 values for 13
     * fields.
     */
    public static int notification_action = 0x7f0e0256;
    public static int notification_action_tombstone = 0x7f0e0257;
    public static int notification_media_action = 0x7f0e025b;
    public static int notification_media_cancel_action = 0x7f0e025c;
    public static int notification_template_big_media = 0x7f0e025d;
    public static int notification_template_big_media_custom = 0x7f0e025e;
    public static int notification_template_big_media_narrow = 0x7f0e025f;
    public static int notification_template_big_media_narrow_custom = 0x7f0e0260;
    public static int notification_template_custom_big = 0x7f0e0261;
    public static int notification_template_icon_group = 0x7f0e0262;
    public static int notification_template_lines_media = 0x7f0e0263;
    public static int notification_template_media = 0x7f0e0264;
    public static int notification_template_media_custom = 0x7f0e0265;
    public static int notification_template_part_chronometer = 0x7f0e0266;
    public static int notification_template_part_time = 0x7f0e0267;
    public static int offers_onboarding_activity = 0x7f0e026e;
    public static int offerstab_list_item = 0x7f0e026f;
    /**
     * The step from offerstab_list_item at 0x026f to 0x02ad here is 62. That leaves 61
     * intermediate values with no field in this class.
     */
    public static int ordernewcard_webview = 0x7f0e02ad;
    /**
     * From here to ot_vendors_list_layout at 0x02dc, the ot_ fields are contiguous. 0x02dc minus
     * 0x02ae is 46, giving 47 values for 47 fields, and the three fields after them continue the
     * run up to 0x02df.
     */
    public static int ot_banner_tvfragment = 0x7f0e02ae;
    public static int ot_general_vendor_details_purpose_item = 0x7f0e02af;
    public static int ot_general_vendors_details_fragment = 0x7f0e02b0;
    public static int ot_google_vendor_list_item = 0x7f0e02b1;
    public static int ot_iab_illustration_details_purpose_item = 0x7f0e02b2;
    public static int ot_iab_illustration_details_purpose_tv_item = 0x7f0e02b3;
    public static int ot_iab_illustrations_details_fragment = 0x7f0e02b4;
    public static int ot_pc_content_tvfrgament = 0x7f0e02b5;
    public static int ot_pc_groupdetail_tv = 0x7f0e02b6;
    public static int ot_pc_groupitem_tv = 0x7f0e02b7;
    public static int ot_pc_illustration_detail_tv = 0x7f0e02b8;
    public static int ot_pc_list_item_tv = 0x7f0e02b9;
    public static int ot_pc_main_tvfragment = 0x7f0e02ba;
    public static int ot_pc_subgroupdetail_tv = 0x7f0e02bb;
    public static int ot_pc_tv_dsid_layout = 0x7f0e02bc;
    public static int ot_pc_tvfragment = 0x7f0e02bd;
    public static int ot_preference_center_details_fragment = 0x7f0e02be;
    public static int ot_preference_center_details_item = 0x7f0e02bf;
    public static int ot_preference_center_item = 0x7f0e02c0;
    public static int ot_preference_center_subgrp_item = 0x7f0e02c1;
    public static int ot_purpose_list_item = 0x7f0e02c2;
    public static int ot_sdk_details_tv_fragment = 0x7f0e02c3;
    public static int ot_sdk_list_filter_item = 0x7f0e02c4;
    public static int ot_sdk_list_item = 0x7f0e02c5;
    public static int ot_sdk_list_layout = 0x7f0e02c6;
    public static int ot_sdk_list_tvfragment = 0x7f0e02c7;
    public static int ot_sync_notification = 0x7f0e02c8;
    public static int ot_tv_purpose_filter = 0x7f0e02c9;
    public static int ot_tv_purpose_filter_item = 0x7f0e02ca;
    public static int ot_tv_sync_notification = 0x7f0e02cb;
    public static int ot_tv_vendor_details_purpose_item = 0x7f0e02cc;
    public static int ot_tv_vendor_details_purpose_title_item = 0x7f0e02cd;
    public static int ot_tv_vendor_details_standard_retention_item = 0x7f0e02ce;
    public static int ot_tv_vendor_disclosure_item = 0x7f0e02cf;
    public static int ot_tv_vendor_domains_used_item = 0x7f0e02d0;
    public static int ot_tv_vendor_qrcode = 0x7f0e02d1;
    public static int ot_uc_purposes_item_list = 0x7f0e02d2;
    public static int ot_uc_purposes_list = 0x7f0e02d3;
    public static int ot_uc_purposes_options_item = 0x7f0e02d4;
    public static int ot_vendor_details_purpose_item = 0x7f0e02d5;
    public static int ot_vendor_details_tv_fragment = 0x7f0e02d6;
    public static int ot_vendor_disclosure_item = 0x7f0e02d7;
    public static int ot_vendor_domains_used_item = 0x7f0e02d8;
    public static int ot_vendor_list_tvfragment = 0x7f0e02d9;
    public static int ot_vendors_details_fragment = 0x7f0e02da;
    public static int ot_vendors_list_item = 0x7f0e02db;
    public static int ot_vendors_list_layout = 0x7f0e02dc;
    public static int otp_verification_fragment = 0x7f0e02dd;
    public static int overlay_belritra_onboarding = 0x7f0e02de;
    public static int pager_item = 0x7f0e02df;
    /**
     * From pager_item at 0x02df, the low bits jump by 0x42, which is 66. That leaves 65 values
     * between the two fields with no entry here.
     */
    public static int pdp_title = 0x7f0e0321;
    public static int permission_message = 0x7f0e0322;
    public static int permission_message_fragment = 0x7f0e0323;
    public static int permission_message_layout = 0x7f0e0324;
    public static int permission_message_view = 0x7f0e0325;
    public static int pharmacy_zxing_footer = 0x7f0e0327;
    public static int pharmacy_zxing_header = 0x7f0e0328;
    public static int pick_up_location_row = 0x7f0e0329;
    public static int pickup_location_widget = 0x7f0e032a;
    /**
     * place_details_compact_content at 0x033b through places_autocomplete_prediction at 0x0345 are
     * 11 fields on 11 consecutive values, spanning both name prefixes.
     */
    public static int place_details_compact_content = 0x7f0e033b;
    public static int place_details_compact_horizontal_fragment = 0x7f0e033c;
    public static int place_details_compact_vertical_fragment = 0x7f0e033d;
    public static int places_autocomplete_activity = 0x7f0e033e;
    public static int places_autocomplete_fragment = 0x7f0e033f;
    public static int places_autocomplete_impl_error = 0x7f0e0340;
    public static int places_autocomplete_impl_fragment_fullscreen = 0x7f0e0341;
    public static int places_autocomplete_impl_fragment_overlay = 0x7f0e0342;
    public static int places_autocomplete_impl_powered_by_google = 0x7f0e0343;
    public static int places_autocomplete_impl_search_bar = 0x7f0e0344;
    public static int places_autocomplete_prediction = 0x7f0e0345;
    public static int plp_itemview_layout = 0x7f0e0346;
    public static int plp_variant_cta_add_to_basket = 0x7f0e0347;
    public static int plp_variant_cta_colorvariant = 0x7f0e0348;
    public static int plp_variant_cta_qty_selector = 0x7f0e0349;
    public static int plp_variant_cta_viewproduct = 0x7f0e034a;
    public static int plp_variant_outofstock = 0x7f0e034b;
    public static int popular_departments_list_item = 0x7f0e034e;
    public static int product_detail_item = 0x7f0e0351;
    public static int product_detail_viewpager_fragment = 0x7f0e0352;
    public static int product_image_tile_icon_item = 0x7f0e0353;
    public static int product_remove_cell_layout = 0x7f0e0354;
    public static int product_search = 0x7f0e0355;
    public static int progress_bar_layout = 0x7f0e0356;
    public static int progress_dialog_layout = 0x7f0e0357;
    /**
     * From progress_dialog_layout at 0x0357 to 0x0369 here, the step is 18, so 17 values in
     * between are unassigned in this list.
     */
    public static int rcv_item_out_of_stock = 0x7f0e0369;
    public static int rebuy_home_error_service_error = 0x7f0e036a;
    public static int rebuy_home_list_itemview = 0x7f0e036b;
    public static int rebuy_list_header = 0x7f0e036c;
    public static int rebuy_listitem = 0x7f0e036d;
    public static int recommended_custom_list = 0x7f0e036e;
    public static int redeem_offers_tutorial = 0x7f0e036f;
    public static int review_comment_list_layout = 0x7f0e0383;
    public static int review_old_sheet = 0x7f0e0384;
    public static int review_recommented_sheet = 0x7f0e0385;
    public static int routenavigation = 0x7f0e0386;
    /**
     * rxscan takes 0x0388, one value after routenavigation skips 0x0387. The sc_ fields that
     * follow run contiguously from 0x0389 to 0x0395, giving 13 values for 13 fields.
     */
    public static int rxscan = 0x7f0e0388;
    public static int sc_barcode_count_grid_splash = 0x7f0e0389;
    public static int sc_barcode_count_grid_step_back_guidance = 0x7f0e038a;
    public static int sc_barcode_count_toolbar = 0x7f0e038b;
    public static int sc_barcode_count_toolbar_item = 0x7f0e038c;
    public static int sc_barcode_spatial_grid_editor = 0x7f0e038d;
    public static int sc_card_carousel_editable_item = 0x7f0e038e;
    public static int sc_card_carousel_editable_item_flat = 0x7f0e038f;
    public static int sc_card_carousel_text_item = 0x7f0e0390;
    public static int sc_hint_view = 0x7f0e0391;
    public static int sc_hint_view_v2 = 0x7f0e0392;
    public static int sc_pick_status = 0x7f0e0393;
    public static int sc_spark_scan_toast_view = 0x7f0e0394;
    public static int sc_spark_scan_view_button_triggers_layout = 0x7f0e0395;
    public static int scan_bottom_sheet_view = 0x7f0e0396;
    /**
     * This takes 0x0398 after scan_bottom_sheet_view at 0x0396, so 0x0397 belongs to no field in
     * this class.
     */
    public static int belritra_history_item_layout = 0x7f0e0398;
    public static int sd_timing_detail = 0x7f0e0399;
    public static int sd_timing_row = 0x7f0e039a;
    public static int sd_todays_timing_row = 0x7f0e039b;
    public static int search_result_layout = 0x7f0e03a0;
    public static int search_suggestion_item = 0x7f0e03a1;
    public static int search_widget_view = 0x7f0e03a2;
    public static int searchlocation = 0x7f0e03a3;
    public static int searchstore = 0x7f0e03a4;
    public static int select_dialog_item_material = 0x7f0e03a5;
    public static int select_dialog_multichoice_material = 0x7f0e03a6;
    public static int select_dialog_singlechoice_material = 0x7f0e03a7;
    public static int shop_error_view = 0x7f0e03a9;
    public static int shop_filter_category_list_item = 0x7f0e03aa;
    public static int shop_filter_color_list_item = 0x7f0e03ab;
    public static int shop_filter_list_item = 0x7f0e03ac;
    public static int shop_filter_promotion_list_row = 0x7f0e03ad;
    public static int shop_filter_rating_item = 0x7f0e03ae;
    public static int shop_filter_toolbar = 0x7f0e03af;
    public static int shop_hours_layout = 0x7f0e03b0;
    public static int shop_matching_product_widget = 0x7f0e03b1;
    public static int shop_native_search_row = 0x7f0e03b2;
    public static int shop_offer_dialog = 0x7f0e03b3;
    public static int shop_old_search_view_row = 0x7f0e03b4;
    public static int shop_pharmacy_product = 0x7f0e03b5;
    public static int shop_search_failure_layout = 0x7f0e03b6;
    public static int shop_search_offeritem = 0x7f0e03b7;
    public static int shop_search_result_footer = 0x7f0e03b8;
    public static int shop_search_result_listitem = 0x7f0e03b9;
    public static int shop_search_sort_filter_layout = 0x7f0e03ba;
    public static int shop_short_by_list_item = 0x7f0e03bb;
    public static int shop_web_activity_layout = 0x7f0e03bc;
    public static int shop_widget_search = 0x7f0e03bd;
    public static int snackbar = 0x7f0e03be;
    public static int store_department_hours_layout = 0x7f0e03c2;
    public static int store_dept_individual_layout = 0x7f0e03c3;
    public static int store_filter_list_item = 0x7f0e03c4;
    public static int store_filters_layout = 0x7f0e03c5;
    public static int store_locator_activity = 0x7f0e03c6;
    public static int storedetail_layout = 0x7f0e03c9;
    public static int storedetails_full_screen = 0x7f0e03ca;
    public static int storefilter = 0x7f0e03cb;
    public static int storelist = 0x7f0e03cc;
    public static int storelist_layout = 0x7f0e03cd;
    public static int storelocatorfullmapview = 0x7f0e03ce;
    public static int storeoverlaypopup = 0x7f0e03cf;
    public static int street_view = 0x7f0e03d0;
    public static int support_simple_spinner_dropdown_item = 0x7f0e03d2;
    public static int tab_custom_view = 0x7f0e03d4;
    public static int tax_exampt = 0x7f0e03d6;
    public static int tfa_register_and_receive_verification_code = 0x7f0e03d9;
    public static int tfa_validate_verification_code = 0x7f0e03da;
    public static int thank_you_layout = 0x7f0e03db;
    public static int toast_custom_layout = 0x7f0e03e6;
    /**
     * The low bits 0x03e8 equal 1000, so this id is 2131624936 in decimal (2131623936 plus 1000).
     * A decimal value like this in a log can be traced straight back to this field.
     */
    public static int toolbar = 0x7f0e03e8;
    public static int tooltip_layout = 0x7f0e03e9;
    public static int tooltip_layout_buy_again = 0x7f0e03ea;
    /**
     * The ua_ fields from here (0x03f1) to ua_item_mc_icon_content (0x0409) are 25 consecutive
     * values. The ub_ fields continue without a break from 0x040a to 0x0413, giving 35 contiguous
     * values across both prefixes.
     */
    public static int ua_activity_wallet_loading = 0x7f0e03f1;
    public static int ua_fragment_mc = 0x7f0e03f2;
    public static int ua_fragment_message = 0x7f0e03f3;
    public static int ua_fragment_message_list = 0x7f0e03f4;
    public static int ua_fragment_no_message_selected = 0x7f0e03f5;
    public static int ua_iam_banner_bottom = 0x7f0e03f6;
    public static int ua_iam_banner_button = 0x7f0e03f7;
    public static int ua_iam_banner_content_left_media = 0x7f0e03f8;
    public static int ua_iam_banner_content_right_media = 0x7f0e03f9;
    public static int ua_iam_banner_top = 0x7f0e03fa;
    public static int ua_iam_fullscreen_button = 0x7f0e03fb;
    public static int ua_iam_fullscreen_header_body_media = 0x7f0e03fc;
    public static int ua_iam_fullscreen_header_media_body = 0x7f0e03fd;
    public static int ua_iam_fullscreen_media_header_body = 0x7f0e03fe;
    public static int ua_iam_html = 0x7f0e03ff;
    /**
     * Going from 0x03ff to 0x0400 is an ordinary step of one, 1023 to 1024. The carry into the
     * third hex digit changes nothing about how the id is used.
     */
    public static int ua_iam_html_fullscreen = 0x7f0e0400;
    public static int ua_iam_modal = 0x7f0e0401;
    public static int ua_iam_modal_button = 0x7f0e0402;
    public static int ua_iam_modal_fullscreen = 0x7f0e0403;
    public static int ua_iam_modal_header_body_media = 0x7f0e0404;
    public static int ua_iam_modal_header_media_body = 0x7f0e0405;
    public static int ua_iam_modal_media_header_body = 0x7f0e0406;
    public static int ua_item_mc = 0x7f0e0407;
    public static int ua_item_mc_content = 0x7f0e0408;
    public static int ua_item_mc_icon_content = 0x7f0e0409;
    public static int ub_activity_screenshot = 0x7f0e040a;
    public static int ub_banner_content = 0x7f0e040b;
    public static int ub_bottom_banner = 0x7f0e040c;
    public static int ub_field_screenshot = 0x7f0e040d;
    public static int ub_form = 0x7f0e040e;
    public static int ub_fragment_annotation = 0x7f0e040f;
    public static int ub_page = 0x7f0e0410;
    public static int ub_picker_dropdown = 0x7f0e0411;
    public static int ub_top_banner = 0x7f0e0412;
    public static int ub_view_annotation = 0x7f0e0413;
    public static int unregistered_advantage_card_layout = 0x7f0e0414;
    /**
     * This jumps from unregistered_advantage_card_layout at 0x0414 to 0x0419. The four values
     * 0x0415 through 0x0418 are unassigned in this list.
     */
    public static int wag_zxing_footer = 0x7f0e0419;
    public static int wag_zxing_header = 0x7f0e041a;
    public static int wag_zxing_scanner = 0x7f0e041b;
    public static int webview_progress = 0x7f0e041d;
    public static int write_all_ready_review_layout = 0x7f0e0420;
    public static int write_first_review_layout = 0x7f0e0421;
    /**
     * This is the highest value, with low bits 0x0422 = 1058, or 2131624994 in decimal. Every id
     * here lies between 2131623936 and 2131624994 inclusive, a span of 1059 values. The 565 fields
     * fill only part of that span, so 494 values in the range match no field.
     */
    public static int write_review_success_attempt_layout = 0x7f0e0422;

    /**
     * This private, empty constructor blocks instantiation from outside the class. Because the
     * class is also final, its fields are reached only through the class name, for example
     * R$layout.toolbar, never through an instance or subclass.
     */
    private R$layout() 
    {
    }
}
