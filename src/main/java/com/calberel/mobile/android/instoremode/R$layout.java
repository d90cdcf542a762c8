/*
 * Assigns each layout name a distinct int resource identifier, with the class acting only as a
 * static namespace: it is final, its constructor is private, and every member is a public static
 * int. All values share the upper 16 bits 0x7f0e, and the lower 16 bits rise strictly down the
 * list, which keeps each id unique. The fields are not final, so they are not compile-time
 * constants. javac cannot inline them, and they cannot serve as case labels in a switch, so code
 * that compares against them must use if chains.
 */
package com.calberel.mobile.android.instoremode;

public final class R$layout {
   /**
    * The abc_ fields form one unbroken run from 0x7f0e0000 to 0x7f0e001b; 0x1b is 27, so counting
    * from zero gives the 28 fields up to the first gap. Each field is a single shared static, so
    * any assignment to it changes the value that every later reader in the same class loader sees.
    */
   public static int abc_action_bar_title_item = 0x7f0e0000;
   public static int abc_action_bar_up_container = 0x7f0e0001;
   public static int abc_action_menu_item_layout = 0x7f0e0002;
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
   public static int abc_tooltip = 0x7f0e001b;
   /**
    * Numbering jumps here from 0x001b to 0x0030, so the twenty low values 0x001c through 0x002f
    * belong to no field in this class; no id may be derived by adding an offset to a neighbour's
    * value.
    */
   public static int activity_common_android_native_web_view_new = 0x7f0e0030;
   /**
    * Another jump follows, 0x0030 to 0x0046, a step of 22 in decimal rather than 1.
    */
   public static int activity_getfeedbackunity_form = 0x7f0e0046;
   public static int activity_info = 0x7f0e004d;
   /**
    * 0x004e is skipped between this field and the one above, so even adjacent names are not always
    * one apart.
    */
   public static int activity_internal_browser_klarna_inapp_sdk = 0x7f0e004f;
   public static int activity_redirect_launcher = 0x7f0e0074;
   /**
    * The low half leaps from 0x0074 to 0x00a0, a difference of 44, before the next short run.
    */
   public static int apprate_dialog = 0x7f0e00a0;
   /**
    * Six consecutive values, 0x00a2 through 0x00a7, cover the autocomplete_ fields in listed
    * order.
    */
   public static int autocomplete_activity = 0x7f0e00a2;
   public static int autocomplete_fullscreen = 0x7f0e00a3;
   public static int autocomplete_google_maps_attribution = 0x7f0e00a4;
   public static int autocomplete_no_matching_results = 0x7f0e00a5;
   public static int autocomplete_prediction_item = 0x7f0e00a6;
   public static int autocomplete_search_bar = 0x7f0e00a7;
   /**
    * banner and banner_configurable are consecutive at 0x00ab and 0x00ac, while base_activity
    * skips 0x00ad.
    */
   public static int banner = 0x7f0e00ab;
   public static int banner_configurable = 0x7f0e00ac;
   public static int base_activity = 0x7f0e00ae;
   public static int basket_recommended_shimmer = 0x7f0e00b9;
   public static int boots_ai_assistant_widget = 0x7f0e00bd;
   public static int bottom_sheet_dialog = 0x7f0e00bf;
   public static int browser_actions_context_menu_page = 0x7f0e00c2;
   public static int browser_actions_context_menu_row = 0x7f0e00c3;
   public static int bs_grid_entry = 0x7f0e00c4;
   public static int bs_list_divider = 0x7f0e00c5;
   public static int bs_list_entry = 0x7f0e00c6;
   /**
    * The three card fields take 0x00cd to 0x00cf without a hole.
    */
   public static int card = 0x7f0e00cd;
   public static int card_landscape_inner = 0x7f0e00ce;
   public static int card_portrait_inner = 0x7f0e00cf;
   /**
    * From 0x00cf the numbering jumps to 0x00f0, a step of 33 in decimal.
    */
   public static int chrometab_intermediate = 0x7f0e00f0;
   public static int collapsable_bold_view = 0x7f0e00f1;
   public static int collapsable_view = 0x7f0e00f2;
   /**
    * The content_ run 0x00fc to 0x0100 crosses from 0x00ff to 0x0100; the carry stays inside the
    * low 16 bits, so the 0x7f0e upper half is unchanged.
    */
   public static int content_pc = 0x7f0e00fc;
   public static int content_purpose_list = 0x7f0e00fd;
   public static int content_sdk_list_filter = 0x7f0e00fe;
   public static int content_uc_purposes = 0x7f0e00ff;
   public static int content_uc_purposes_options = 0x7f0e0100;
   public static int custom_dialog = 0x7f0e0109;
   public static int customspinnerdialog_layout = 0x7f0e0116;
   /**
    * The design_ fields are contiguous from 0x011d to 0x012b, which is 14 steps and so 15 fields.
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
   public static int divider_layout = 0x7f0e0130;
   public static int dot_loader = 0x7f0e0131;
   /**
    * This field stands alone at 0x0157, well above divider_layout and dot_loader at 0x0130 and
    * 0x0131.
    */
   public static int fragment_common_web_view = 0x7f0e0157;
   /**
    * The fragment_ot_ fields occupy nine consecutive values, 0x016a through 0x0172.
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
   /**
    * image and the two ime_ fields sit at consecutive values 0x01ad to 0x01af.
    */
   public static int image = 0x7f0e01ad;
   public static int ime_base_split_test_activity = 0x7f0e01ae;
   public static int ime_secondary_split_test_activity = 0x7f0e01af;
   public static int info_item = 0x7f0e01b8;
   public static int legal_disclosures_dialog = 0x7f0e01f0;
   /**
    * The m3_ fields run from 0x01fd to 0x0201, five values that again cross a low-byte boundary
    * without touching the upper half.
    */
   public static int m3_alert_dialog = 0x7f0e01fd;
   public static int m3_alert_dialog_actions = 0x7f0e01fe;
   public static int m3_alert_dialog_title = 0x7f0e01ff;
   public static int m3_auto_complete_simple_item = 0x7f0e0200;
   public static int m3_side_sheet_dialog = 0x7f0e0201;
   /**
    * The material_ fields are 14 consecutive values, 0x020a to 0x0217.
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
   /**
    * modal and modal_portrait_inner are consecutive at 0x021c and 0x021d, after 0x0218 to 0x021b
    * are skipped.
    */
   public static int modal = 0x7f0e021c;
   public static int modal_portrait_inner = 0x7f0e021d;
   /**
    * The mtrl_ fields form a 32-entry run from 0x0224 to 0x0243, since 0x0243 minus 0x0224 is 31.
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
   public static int no_gmm_or_browser_dialog = 0x7f0e0253;
   /**
    * After notification_action_tombstone at 0x0257, the values 0x0258 to 0x025a are skipped, so
    * the next field starts at 0x025b.
    */
   public static int notification_action = 0x7f0e0256;
   public static int notification_action_tombstone = 0x7f0e0257;
   /**
    * From here the notification_ fields continue without gaps to 0x0267, thirteen values in all.
    */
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
   /**
    * The ot_ fields make the longest unbroken run in the class: 0x02ae to 0x02dc, 46 steps and so
    * 47 fields.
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
   /**
    * The four permission_message fields are consecutive, 0x0322 to 0x0325.
    */
   public static int permission_message = 0x7f0e0322;
   public static int permission_message_fragment = 0x7f0e0323;
   public static int permission_message_layout = 0x7f0e0324;
   public static int permission_message_view = 0x7f0e0325;
   /**
    * The place_ and places_ fields share one run of eleven values, 0x033b to 0x0345.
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
   /**
    * progress_dialog_layout at 0x0357 is followed by a jump to 0x03a5, a gap of 78 in decimal.
    */
   public static int progress_dialog_layout = 0x7f0e0357;
   /**
    * The select_dialog_ fields are consecutive at 0x03a5, 0x03a6 and 0x03a7.
    */
   public static int select_dialog_item_material = 0x7f0e03a5;
   public static int select_dialog_multichoice_material = 0x7f0e03a6;
   public static int select_dialog_singlechoice_material = 0x7f0e03a7;
   /**
    * snackbar at 0x03be is followed by 0x03c2, so 0x03bf to 0x03c1 are unused here.
    */
   public static int snackbar = 0x7f0e03be;
   public static int store_department_hours_layout = 0x7f0e03c2;
   public static int store_dept_individual_layout = 0x7f0e03c3;
   public static int support_simple_spinner_dropdown_item = 0x7f0e03d2;
   /**
    * The ub_ fields take ten consecutive values, 0x040a through 0x0413.
    */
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
   /**
    * At 0x7f0e041d this is the largest value in the class, which keeps the list in ascending order
    * from the first field to the last.
    */
   public static int webview_progress = 0x7f0e041d;

   /**
    * Private so that no instance can be built from outside; every member is static, so none is
    * needed.
    */
   private R$layout() {
   }
}
