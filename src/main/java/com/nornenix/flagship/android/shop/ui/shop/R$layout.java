/*
 * Holds one public static int per layout entry, each a bare number with no behaviour or shared
 * state attached, so nothing here has to be called in any order. Every value shares the high 16
 * bits 0x7F0E and differs only in the low 16 bits, which climb from 0x0000 to 0x041D. Fields are
 * declared in strictly ascending value order and no two share a value, so the low half both orders
 * and tells them apart. Many low values between the fields have no field at all.
 */
package com.nornenix.flagship.android.shop.ui.shop;

/**
 * Being final, the class cannot be subclassed, and with the empty private constructor at the end
 * only its own code can create an instance, so callers reach every member statically as
 * R$layout.name. The dollar sign is an ordinary identifier character in Java, so this is a
 * top-level class whose name happens to contain it.
 */
public final class R$layout {
  /**
   * The fields are static but not final, so they are not compile-time constants. Callers read the
   * current value at run time, any code can assign a new one, and none can serve as a case label
   * in a switch. 0x7F0E0000 is 2131623936, below Integer.MAX_VALUE of 2147483647, so every value
   * in this class is a positive int.
   */
  public static int abc_action_bar_title_item = 0x7F0E0000;

  public static int abc_action_bar_up_container = 0x7F0E0001;

  public static int abc_action_menu_item_layout = 0x7F0E0002;

  public static int abc_action_menu_layout = 0x7F0E0003;

  public static int abc_action_mode_bar = 0x7F0E0004;

  public static int abc_action_mode_close_item_material = 0x7F0E0005;

  public static int abc_activity_chooser_view = 0x7F0E0006;

  public static int abc_activity_chooser_view_list_item = 0x7F0E0007;

  public static int abc_alert_dialog_button_bar_material = 0x7F0E0008;

  public static int abc_alert_dialog_material = 0x7F0E0009;

  public static int abc_alert_dialog_title_material = 0x7F0E000A;

  public static int abc_cascading_menu_item_layout = 0x7F0E000B;

  public static int abc_dialog_title_material = 0x7F0E000C;

  public static int abc_expanded_menu_layout = 0x7F0E000D;

  public static int abc_list_menu_item_checkbox = 0x7F0E000E;

  public static int abc_list_menu_item_icon = 0x7F0E000F;

  public static int abc_list_menu_item_layout = 0x7F0E0010;

  public static int abc_list_menu_item_radio = 0x7F0E0011;

  public static int abc_popup_menu_header_item_layout = 0x7F0E0012;

  public static int abc_popup_menu_item_layout = 0x7F0E0013;

  public static int abc_screen_content_include = 0x7F0E0014;

  public static int abc_screen_simple = 0x7F0E0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7F0E0016;

  public static int abc_screen_toolbar = 0x7F0E0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7F0E0018;

  public static int abc_search_view = 0x7F0E0019;

  public static int abc_select_dialog_material = 0x7F0E001A;

  /**
   * abc_tooltip is 0x7F0E0000 + 0x1B = 2131623963. It closes the opening run of 28 consecutive
   * values, 0x0000 through 0x001B, and each field's value is 0x7F0E0000 plus its low half.
   */
  public static int abc_tooltip = 0x7F0E001B;

  /**
   * This is the first gap: 0x001C to 0x001F have no field. Neighbouring fields therefore cannot be
   * assumed to differ by one, and a field's position in the list does not give its value.
   */
  public static int activity_advantage_card = 0x7F0E0020;

  public static int activity_advantage_card_confirmation = 0x7F0E0021;

  public static int activity_advantage_card_landing = 0x7F0E0022;

  public static int activity_boots_holding = 0x7F0E0026;

  /**
   * The values jump from 0x0026 to 0x0030, leaving nine unused. The fields just before it sit at
   * 0x0020, 0x0021, 0x0022 and then 0x0026.
   */
  public static int activity_common_android_native_web_view_new = 0x7F0E0030;

  public static int activity_delete_account_completed_page = 0x7F0E0038;

  public static int activity_delete_account_descriptions = 0x7F0E0039;

  public static int activity_delete_account_failure_page = 0x7F0E003A;

  public static int activity_getfeedbackunity_form = 0x7F0E0046;

  public static int activity_info = 0x7F0E004D;

  public static int activity_internal_browser_klarna_inapp_sdk = 0x7F0E004F;

  public static int activity_my_card_landing = 0x7F0E0057;

  public static int activity_my_offers_landing = 0x7F0E0059;

  public static int activity_myoffer_summary = 0x7F0E005A;

  public static int activity_offer_detail = 0x7F0E005E;

  /**
   * Twenty values, 0x005F through 0x0072, are skipped between activity_offer_detail and this
   * field.
   */
  public static int activity_push_tfa = 0x7F0E0073;

  public static int activity_redirect_launcher = 0x7F0E0074;

  /**
   * Another gap of 21 values, 0x0075 to 0x0089, comes before add_advantage_card. The six fields
   * from 0x0091 to 0x0096 that follow it are consecutive.
   */
  public static int add_advantage_card = 0x7F0E008A;

  public static int advantage_card_fragment = 0x7F0E0091;

  public static int advantage_card_front_layout = 0x7F0E0092;

  public static int advantage_card_layout = 0x7F0E0093;

  public static int advantage_card_menuview = 0x7F0E0094;

  public static int advantage_card_onboarding_layout = 0x7F0E0095;

  public static int advantage_card_tool_bar = 0x7F0E0096;

  /**
   * telreza_activity_webview breaks the alphabetical order after advantage_card_tool_bar but
   * carries the numbers on at 0x0097, and telreza_toolbar takes 0x0098. Declaration order follows
   * value, not name, so a new field placed by name alone would break the ascending sequence.
   */
  public static int telreza_activity_webview = 0x7F0E0097;

  public static int telreza_toolbar = 0x7F0E0098;

  /**
   * After telreza_toolbar at 0x0098 the next value is 0x00A0, so 0x0099 to 0x009F are unused.
   * 0x00A1 is also skipped before autocomplete_activity.
   */
  public static int apprate_dialog = 0x7F0E00A0;

  public static int autocomplete_activity = 0x7F0E00A2;

  public static int autocomplete_fullscreen = 0x7F0E00A3;

  public static int autocomplete_google_maps_attribution = 0x7F0E00A4;

  public static int autocomplete_no_matching_results = 0x7F0E00A5;

  public static int autocomplete_prediction_item = 0x7F0E00A6;

  public static int autocomplete_search_bar = 0x7F0E00A7;

  public static int badge_layout = 0x7F0E00A9;

  public static int bagde_view = 0x7F0E00AA;

  public static int banner = 0x7F0E00AB;

  public static int banner_configurable = 0x7F0E00AC;

  public static int base_activity = 0x7F0E00AE;

  public static int base_fragment_layout = 0x7F0E00AF;

  /**
   * Nine values, 0x00B0 to 0x00B8, are unused before basket_recommended_shimmer, and three more,
   * 0x00BA to 0x00BC, before the next field.
   */
  public static int basket_recommended_shimmer = 0x7F0E00B9;

  public static int boots_ai_assistant_widget = 0x7F0E00BD;

  public static int bottom_nav_base_layout = 0x7F0E00BE;

  public static int bottom_sheet_dialog = 0x7F0E00BF;

  public static int browser_actions_context_menu_page = 0x7F0E00C2;

  public static int browser_actions_context_menu_row = 0x7F0E00C3;

  public static int bs_grid_entry = 0x7F0E00C4;

  public static int bs_list_divider = 0x7F0E00C5;

  public static int bs_list_entry = 0x7F0E00C6;

  public static int card = 0x7F0E00CD;

  public static int card_landscape_inner = 0x7F0E00CE;

  public static int card_portrait_inner = 0x7F0E00CF;

  /**
   * Eighteen values, 0x00D0 to 0x00E1, are skipped after card_portrait_inner. Four more, 0x00E3 to
   * 0x00E6, are skipped before checkout_login_page.
   */
  public static int checkout_forgot_password_page = 0x7F0E00E2;

  public static int checkout_login_page = 0x7F0E00E7;

  public static int chrometab_intermediate = 0x7F0E00F0;

  public static int collapsable_bold_view = 0x7F0E00F1;

  public static int collapsable_view = 0x7F0E00F2;

  public static int collapse_items = 0x7F0E00F3;

  public static int common_bottom_nav_bar = 0x7F0E00F4;

  public static int common_tab_layout = 0x7F0E00F7;

  public static int content_pc = 0x7F0E00FC;

  public static int content_purpose_list = 0x7F0E00FD;

  public static int content_sdk_list_filter = 0x7F0E00FE;

  public static int content_uc_purposes = 0x7F0E00FF;

  /**
   * content_uc_purposes_options at 0x0100 directly follows 0x00FF. The low half carries past a
   * byte boundary while the high half stays 0x7F0E, so adding one to a value never spills into the
   * shared prefix within this range.
   */
  public static int content_uc_purposes_options = 0x7F0E0100;

  public static int country_list_spinner = 0x7F0E0101;

  public static int custom_action_mode = 0x7F0E0105;

  public static int custom_dialog = 0x7F0E0109;

  public static int custom_dialog_layout = 0x7F0E010B;

  public static int custom_tabs_view = 0x7F0E010F;

  public static int customspinnerdialog_layout = 0x7F0E0116;

  /**
   * Fifteen consecutive values, 0x011D through 0x012B, run from design_bottom_navigation_item to
   * design_text_input_start_icon. They follow a skip of 0x0117 to 0x011C after
   * customspinnerdialog_layout.
   */
  public static int design_bottom_navigation_item = 0x7F0E011D;

  public static int design_bottom_sheet_dialog = 0x7F0E011E;

  public static int design_layout_snackbar = 0x7F0E011F;

  public static int design_layout_snackbar_include = 0x7F0E0120;

  public static int design_layout_tab_icon = 0x7F0E0121;

  public static int design_layout_tab_text = 0x7F0E0122;

  public static int design_menu_item_action_area = 0x7F0E0123;

  public static int design_navigation_item = 0x7F0E0124;

  public static int design_navigation_item_header = 0x7F0E0125;

  public static int design_navigation_item_separator = 0x7F0E0126;

  public static int design_navigation_item_subheader = 0x7F0E0127;

  public static int design_navigation_menu = 0x7F0E0128;

  public static int design_navigation_menu_item = 0x7F0E0129;

  public static int design_text_input_end_icon = 0x7F0E012A;

  public static int design_text_input_start_icon = 0x7F0E012B;

  public static int divider_layout = 0x7F0E0130;

  public static int dot_loader = 0x7F0E0131;

  /**
   * Twenty-eight values, 0x0132 to 0x014D, lie unused between dot_loader and footer_hold_item, and
   * 0x014F is skipped right after this field.
   */
  public static int footer_hold_item = 0x7F0E014E;

  public static int forget_password_input_layout = 0x7F0E0150;

  public static int forget_password_layout = 0x7F0E0151;

  public static int forget_password_thank_you_screen = 0x7F0E0152;

  public static int fragment_common_web_view = 0x7F0E0157;

  public static int fragment_customer_info = 0x7F0E0158;

  public static int fragment_email_verification = 0x7F0E0159;

  /**
   * Eleven consecutive values, 0x0168 through 0x0172, end at fragment_ot_vendors_list. They follow
   * a gap of fourteen values, 0x015A to 0x0167, and the next field skips to 0x0176.
   */
  public static int fragment_offer_summary_product_image = 0x7F0E0168;

  public static int fragment_offerslist = 0x7F0E0169;

  public static int fragment_ot_age_gate = 0x7F0E016A;

  public static int fragment_ot_banner = 0x7F0E016B;

  public static int fragment_ot_pc = 0x7F0E016C;

  public static int fragment_ot_purpose_list = 0x7F0E016D;

  public static int fragment_ot_sdk_list = 0x7F0E016E;

  public static int fragment_ot_sdk_list_filter = 0x7F0E016F;

  public static int fragment_ot_uc_purposes = 0x7F0E0170;

  public static int fragment_ot_uc_purposes_options = 0x7F0E0171;

  public static int fragment_ot_vendors_list = 0x7F0E0172;

  public static int fragment_phone_registraion = 0x7F0E0176;

  public static int fragment_phone_verification = 0x7F0E0177;

  public static int fragment_provider_selection = 0x7F0E0179;

  public static int fragment_push_verification = 0x7F0E017A;

  public static int fragment_toppicklist = 0x7F0E0180;

  public static int fragment_totp_registration = 0x7F0E0181;

  public static int fragment_totp_verification = 0x7F0E0182;

  public static int get_feedback_button_ui_for_nontab = 0x7F0E0188;

  public static int get_feedback_button_ui_for_tab = 0x7F0E0189;

  public static int get_feedback_generic_error_layout = 0x7F0E018A;

  public static int gigya_activity_web_provider = 0x7F0E018C;

  public static int gigya_fragment_webview = 0x7F0E018D;

  /**
   * A gap of 31 low values comes before this field. From 0x018D + 1 = 0x018E up to 0x01AC there is
   * no field.
   */
  public static int image = 0x7F0E01AD;

  public static int ime_base_split_test_activity = 0x7F0E01AE;

  public static int ime_secondary_split_test_activity = 0x7F0E01AF;

  public static int info_error_toast = 0x7F0E01B6;

  public static int info_item = 0x7F0E01B8;

  /**
   * item_block_content_tile at 0x01C3 and item_content_tile at 0x01C8 are five apart, and
   * justforme_list_item at 0x01DC is twenty further on. Alphabetical neighbours need not be
   * numeric neighbours.
   */
  public static int item_block_content_tile = 0x7F0E01C3;

  public static int item_content_tile = 0x7F0E01C8;

  public static int justforme_list_item = 0x7F0E01DC;

  public static int layout_savetoandroidpay = 0x7F0E01EB;

  public static int legal_disclosures_dialog = 0x7F0E01F0;

  public static int loaded_offer_error_layout = 0x7F0E01F2;

  public static int loaded_offer_list_item = 0x7F0E01F3;

  public static int loaded_offers_layout = 0x7F0E01F4;

  /**
   * Eleven consecutive values, 0x01F7 through 0x0201, pass from 0x01FF to 0x0200 in the middle,
   * between login_page and m3_alert_dialog.
   */
  public static int logged_in_add_card_layout = 0x7F0E01F7;

  public static int logged_in_add_card_online_layout = 0x7F0E01F8;

  public static int logged_in_layout = 0x7F0E01F9;

  public static int logged_in_update_card_layout = 0x7F0E01FA;

  public static int login_activity_layout = 0x7F0E01FB;

  public static int login_page = 0x7F0E01FC;

  public static int m3_alert_dialog = 0x7F0E01FD;

  public static int m3_alert_dialog_actions = 0x7F0E01FE;

  public static int m3_alert_dialog_title = 0x7F0E01FF;

  public static int m3_auto_complete_simple_item = 0x7F0E0200;

  public static int m3_side_sheet_dialog = 0x7F0E0201;

  /**
   * Fourteen consecutive values, 0x020A through 0x0217, belong to the material_ fields. 0x0218 is
   * skipped before mfa_enrolment_fragment.
   */
  public static int material_chip_input_combo = 0x7F0E020A;

  public static int material_clock_display = 0x7F0E020B;

  public static int material_clock_display_divider = 0x7F0E020C;

  public static int material_clock_period_toggle = 0x7F0E020D;

  public static int material_clock_period_toggle_land = 0x7F0E020E;

  public static int material_clockface_textview = 0x7F0E020F;

  public static int material_clockface_view = 0x7F0E0210;

  public static int material_radial_view_group = 0x7F0E0211;

  public static int material_textinput_timepicker = 0x7F0E0212;

  public static int material_time_chip = 0x7F0E0213;

  public static int material_time_input = 0x7F0E0214;

  public static int material_timepicker = 0x7F0E0215;

  public static int material_timepicker_dialog = 0x7F0E0216;

  public static int material_timepicker_textinput_display = 0x7F0E0217;

  public static int mfa_enrolment_fragment = 0x7F0E0219;

  public static int mfa_progress_layout = 0x7F0E021A;

  public static int mfa_resend_otp_fragment = 0x7F0E021B;

  public static int modal = 0x7F0E021C;

  public static int modal_portrait_inner = 0x7F0E021D;

  /**
   * Thirty-three consecutive values, 0x0223 through 0x0243, run from more_offer_list_item to
   * mtrl_search_view.
   */
  public static int more_offer_list_item = 0x7F0E0223;

  public static int mtrl_alert_dialog = 0x7F0E0224;

  public static int mtrl_alert_dialog_actions = 0x7F0E0225;

  public static int mtrl_alert_dialog_title = 0x7F0E0226;

  public static int mtrl_alert_select_dialog_item = 0x7F0E0227;

  public static int mtrl_alert_select_dialog_multichoice = 0x7F0E0228;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7F0E0229;

  public static int mtrl_auto_complete_simple_item = 0x7F0E022A;

  public static int mtrl_calendar_day = 0x7F0E022B;

  public static int mtrl_calendar_day_of_week = 0x7F0E022C;

  public static int mtrl_calendar_days_of_week = 0x7F0E022D;

  public static int mtrl_calendar_horizontal = 0x7F0E022E;

  public static int mtrl_calendar_month = 0x7F0E022F;

  public static int mtrl_calendar_month_labeled = 0x7F0E0230;

  public static int mtrl_calendar_month_navigation = 0x7F0E0231;

  public static int mtrl_calendar_months = 0x7F0E0232;

  public static int mtrl_calendar_vertical = 0x7F0E0233;

  public static int mtrl_calendar_year = 0x7F0E0234;

  public static int mtrl_layout_snackbar = 0x7F0E0235;

  public static int mtrl_layout_snackbar_include = 0x7F0E0236;

  public static int mtrl_navigation_rail_item = 0x7F0E0237;

  public static int mtrl_picker_actions = 0x7F0E0238;

  public static int mtrl_picker_dialog = 0x7F0E0239;

  public static int mtrl_picker_fullscreen = 0x7F0E023A;

  public static int mtrl_picker_header_dialog = 0x7F0E023B;

  public static int mtrl_picker_header_fullscreen = 0x7F0E023C;

  public static int mtrl_picker_header_selection_text = 0x7F0E023D;

  public static int mtrl_picker_header_title_text = 0x7F0E023E;

  public static int mtrl_picker_header_toggle = 0x7F0E023F;

  public static int mtrl_picker_text_input_date = 0x7F0E0240;

  public static int mtrl_picker_text_input_date_range = 0x7F0E0241;

  public static int mtrl_search_bar = 0x7F0E0242;

  public static int mtrl_search_view = 0x7F0E0243;

  public static int my_advantage_card_layout = 0x7F0E0247;

  public static int my_card_error_layout = 0x7F0E0249;

  public static int my_offer_error_layout = 0x7F0E024B;

  public static int my_offers_tutorial = 0x7F0E024C;

  public static int no_gmm_or_browser_dialog = 0x7F0E0253;

  public static int notification_action = 0x7F0E0256;

  public static int notification_action_tombstone = 0x7F0E0257;

  /**
   * Thirteen consecutive values, 0x025B through 0x0267, run to notification_template_part_time.
   * The three values before them, 0x0258 to 0x025A, have no field.
   */
  public static int notification_media_action = 0x7F0E025B;

  public static int notification_media_cancel_action = 0x7F0E025C;

  public static int notification_template_big_media = 0x7F0E025D;

  public static int notification_template_big_media_custom = 0x7F0E025E;

  public static int notification_template_big_media_narrow = 0x7F0E025F;

  public static int notification_template_big_media_narrow_custom = 0x7F0E0260;

  public static int notification_template_custom_big = 0x7F0E0261;

  public static int notification_template_icon_group = 0x7F0E0262;

  public static int notification_template_lines_media = 0x7F0E0263;

  public static int notification_template_media = 0x7F0E0264;

  public static int notification_template_media_custom = 0x7F0E0265;

  public static int notification_template_part_chronometer = 0x7F0E0266;

  public static int notification_template_part_time = 0x7F0E0267;

  public static int offers_onboarding_activity = 0x7F0E026E;

  public static int offerstab_list_item = 0x7F0E026F;

  /**
   * This is the second-widest gap: after offerstab_list_item at 0x026F the next field is 0x02AD,
   * so 61 values, 0x0270 to 0x02AC, are unused.
   */
  public static int ordernewcard_webview = 0x7F0E02AD;

  /**
   * This starts the longest unbroken run in the class: 48 values from 0x02AE through 0x02DD,
   * ending at otp_verification_fragment.
   */
  public static int ot_banner_tvfragment = 0x7F0E02AE;

  public static int ot_general_vendor_details_purpose_item = 0x7F0E02AF;

  public static int ot_general_vendors_details_fragment = 0x7F0E02B0;

  public static int ot_google_vendor_list_item = 0x7F0E02B1;

  public static int ot_iab_illustration_details_purpose_item = 0x7F0E02B2;

  public static int ot_iab_illustration_details_purpose_tv_item = 0x7F0E02B3;

  public static int ot_iab_illustrations_details_fragment = 0x7F0E02B4;

  public static int ot_pc_content_tvfrgament = 0x7F0E02B5;

  public static int ot_pc_groupdetail_tv = 0x7F0E02B6;

  public static int ot_pc_groupitem_tv = 0x7F0E02B7;

  public static int ot_pc_illustration_detail_tv = 0x7F0E02B8;

  public static int ot_pc_list_item_tv = 0x7F0E02B9;

  public static int ot_pc_main_tvfragment = 0x7F0E02BA;

  public static int ot_pc_subgroupdetail_tv = 0x7F0E02BB;

  public static int ot_pc_tv_dsid_layout = 0x7F0E02BC;

  public static int ot_pc_tvfragment = 0x7F0E02BD;

  public static int ot_preference_center_details_fragment = 0x7F0E02BE;

  public static int ot_preference_center_details_item = 0x7F0E02BF;

  public static int ot_preference_center_item = 0x7F0E02C0;

  public static int ot_preference_center_subgrp_item = 0x7F0E02C1;

  public static int ot_purpose_list_item = 0x7F0E02C2;

  public static int ot_sdk_details_tv_fragment = 0x7F0E02C3;

  public static int ot_sdk_list_filter_item = 0x7F0E02C4;

  public static int ot_sdk_list_item = 0x7F0E02C5;

  public static int ot_sdk_list_layout = 0x7F0E02C6;

  public static int ot_sdk_list_tvfragment = 0x7F0E02C7;

  public static int ot_sync_notification = 0x7F0E02C8;

  public static int ot_tv_purpose_filter = 0x7F0E02C9;

  public static int ot_tv_purpose_filter_item = 0x7F0E02CA;

  public static int ot_tv_sync_notification = 0x7F0E02CB;

  public static int ot_tv_vendor_details_purpose_item = 0x7F0E02CC;

  public static int ot_tv_vendor_details_purpose_title_item = 0x7F0E02CD;

  public static int ot_tv_vendor_details_standard_retention_item = 0x7F0E02CE;

  public static int ot_tv_vendor_disclosure_item = 0x7F0E02CF;

  public static int ot_tv_vendor_domains_used_item = 0x7F0E02D0;

  public static int ot_tv_vendor_qrcode = 0x7F0E02D1;

  public static int ot_uc_purposes_item_list = 0x7F0E02D2;

  public static int ot_uc_purposes_list = 0x7F0E02D3;

  public static int ot_uc_purposes_options_item = 0x7F0E02D4;

  public static int ot_vendor_details_purpose_item = 0x7F0E02D5;

  public static int ot_vendor_details_tv_fragment = 0x7F0E02D6;

  public static int ot_vendor_disclosure_item = 0x7F0E02D7;

  public static int ot_vendor_domains_used_item = 0x7F0E02D8;

  public static int ot_vendor_list_tvfragment = 0x7F0E02D9;

  public static int ot_vendors_details_fragment = 0x7F0E02DA;

  public static int ot_vendors_list_item = 0x7F0E02DB;

  public static int ot_vendors_list_layout = 0x7F0E02DC;

  public static int otp_verification_fragment = 0x7F0E02DD;

  public static int pager_item = 0x7F0E02DF;

  /**
   * This is the widest gap in the class: after pager_item at 0x02DF the next field is 0x0322,
   * leaving 66 values, 0x02E0 to 0x0321, without a field. 0x02DE, just before pager_item, is
   * skipped too.
   */
  public static int permission_message = 0x7F0E0322;

  public static int permission_message_fragment = 0x7F0E0323;

  public static int permission_message_layout = 0x7F0E0324;

  public static int permission_message_view = 0x7F0E0325;

  public static int pharmacy_zxing_footer = 0x7F0E0327;

  public static int pharmacy_zxing_header = 0x7F0E0328;

  /**
   * Eleven consecutive values, 0x033B through 0x0345, run from here to
   * places_autocomplete_prediction. Eighteen values, 0x0329 to 0x033A, come before them without a
   * field.
   */
  public static int place_details_compact_content = 0x7F0E033B;

  public static int place_details_compact_horizontal_fragment = 0x7F0E033C;

  public static int place_details_compact_vertical_fragment = 0x7F0E033D;

  public static int places_autocomplete_activity = 0x7F0E033E;

  public static int places_autocomplete_fragment = 0x7F0E033F;

  public static int places_autocomplete_impl_error = 0x7F0E0340;

  public static int places_autocomplete_impl_fragment_fullscreen = 0x7F0E0341;

  public static int places_autocomplete_impl_fragment_overlay = 0x7F0E0342;

  public static int places_autocomplete_impl_powered_by_google = 0x7F0E0343;

  public static int places_autocomplete_impl_search_bar = 0x7F0E0344;

  public static int places_autocomplete_prediction = 0x7F0E0345;

  public static int progress_bar_layout = 0x7F0E0356;

  public static int progress_dialog_layout = 0x7F0E0357;

  /**
   * Gaps widen here: 23 unused values, 0x0358 to 0x036E, come before this field, and 24, 0x0370 to
   * 0x0387, come before rxscan.
   */
  public static int redeem_offers_tutorial = 0x7F0E036F;

  public static int rxscan = 0x7F0E0388;

  public static int scan_bottom_sheet_view = 0x7F0E0396;

  public static int select_dialog_item_material = 0x7F0E03A5;

  public static int select_dialog_multichoice_material = 0x7F0E03A6;

  public static int select_dialog_singlechoice_material = 0x7F0E03A7;

  /**
   * Twenty-two values, 0x03A8 to 0x03BD, are skipped after select_dialog_singlechoice_material.
   */
  public static int snackbar = 0x7F0E03BE;

  public static int store_department_hours_layout = 0x7F0E03C2;

  public static int store_dept_individual_layout = 0x7F0E03C3;

  public static int support_simple_spinner_dropdown_item = 0x7F0E03D2;

  public static int tab_custom_view = 0x7F0E03D4;

  public static int tfa_register_and_receive_verification_code = 0x7F0E03D9;

  public static int tfa_validate_verification_code = 0x7F0E03DA;

  public static int thank_you_layout = 0x7F0E03DB;

  public static int toolbar = 0x7F0E03E8;

  /**
   * Thirty-six consecutive values, 0x03F1 through 0x0414, run from here to
   * unregistered_advantage_card_layout, the second-longest run after the 48 starting at 0x02AE.
   */
  public static int ua_activity_wallet_loading = 0x7F0E03F1;

  public static int ua_fragment_mc = 0x7F0E03F2;

  public static int ua_fragment_message = 0x7F0E03F3;

  public static int ua_fragment_message_list = 0x7F0E03F4;

  public static int ua_fragment_no_message_selected = 0x7F0E03F5;

  public static int ua_iam_banner_bottom = 0x7F0E03F6;

  public static int ua_iam_banner_button = 0x7F0E03F7;

  public static int ua_iam_banner_content_left_media = 0x7F0E03F8;

  public static int ua_iam_banner_content_right_media = 0x7F0E03F9;

  public static int ua_iam_banner_top = 0x7F0E03FA;

  public static int ua_iam_fullscreen_button = 0x7F0E03FB;

  public static int ua_iam_fullscreen_header_body_media = 0x7F0E03FC;

  public static int ua_iam_fullscreen_header_media_body = 0x7F0E03FD;

  public static int ua_iam_fullscreen_media_header_body = 0x7F0E03FE;

  public static int ua_iam_html = 0x7F0E03FF;

  public static int ua_iam_html_fullscreen = 0x7F0E0400;

  public static int ua_iam_modal = 0x7F0E0401;

  public static int ua_iam_modal_button = 0x7F0E0402;

  public static int ua_iam_modal_fullscreen = 0x7F0E0403;

  public static int ua_iam_modal_header_body_media = 0x7F0E0404;

  public static int ua_iam_modal_header_media_body = 0x7F0E0405;

  public static int ua_iam_modal_media_header_body = 0x7F0E0406;

  public static int ua_item_mc = 0x7F0E0407;

  public static int ua_item_mc_content = 0x7F0E0408;

  public static int ua_item_mc_icon_content = 0x7F0E0409;

  public static int ub_activity_screenshot = 0x7F0E040A;

  public static int ub_banner_content = 0x7F0E040B;

  public static int ub_bottom_banner = 0x7F0E040C;

  public static int ub_field_screenshot = 0x7F0E040D;

  public static int ub_form = 0x7F0E040E;

  public static int ub_fragment_annotation = 0x7F0E040F;

  public static int ub_page = 0x7F0E0410;

  public static int ub_picker_dropdown = 0x7F0E0411;

  public static int ub_top_banner = 0x7F0E0412;

  public static int ub_view_annotation = 0x7F0E0413;

  public static int unregistered_advantage_card_layout = 0x7F0E0414;

  public static int wag_zxing_footer = 0x7F0E0419;

  public static int wag_zxing_header = 0x7F0E041A;

  public static int wag_zxing_scanner = 0x7F0E041B;

  /**
   * This is the highest value, 0x7F0E041D. The low half spans 0x0000 to 0x041D, which is 1054
   * numbers, and the 367 fields here use only about a third of them.
   */
  public static int webview_progress = 0x7F0E041D;

  /**
   * Private and empty, so no instance is created from outside and all access goes through the
   * static fields.
   */
  private R$layout() {}
}
