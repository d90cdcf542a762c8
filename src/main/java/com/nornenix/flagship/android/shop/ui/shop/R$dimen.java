/*
 * Holds 1488 named int values as static fields of one final class whose only constructor is
 * private, so the values are read through the class name and no instance carries state. Every
 * value has the high 16 bits 0x7f07, and only the low 16 bits vary, from 0x0000 up to 0x0a22, so
 * every value is positive and non-zero. Values strictly increase down the declaration list, and
 * the fields appear in case-sensitive ASCII order of their names, so a field's place depends only
 * on its spelling. No method reads or combines the fields; each stands alone and is consumed by
 * whatever code takes its value.
 */
package com.nornenix.flagship.android.shop.ui.shop;

/**
 * Final, and every member is static, so there is nothing to subclass and no per-instance data. The
 * int fields are static but not final, so Java treats none of them as a compile-time constant.
 * Another class reads the current field value at run time instead of copying the literal into its
 * own code. An expression such as case R$dimen.appTextSize: in a switch, or one of these fields
 * used as an annotation argument, will not compile. Code that branches on these values has to
 * compare them with == or look them up in a map.
 */
public final class R$dimen {
  /**
   * Lowest value in the class: 0x7f070000 is 127 × 16777216 + 7 × 65536 = 2130706432 + 458752 =
   * 2131165184. Its low 16 bits are zero but the whole int is not, so a zero check on a stored
   * handle still tells this field apart from an int that was never set. It comes first because
   * uppercase F (70) sorts before every lowercase letter, and the whole list follows raw character
   * codes.
   */
  public static int FootNoteZoomTabletInTextSize = 0x7f070000;

  /**
   * Start of 81 abc_ fields holding the consecutive values 0x7f070002 through 0x7f070052 (0x52 −
   * 0x02 = 80, plus one). Just before it, the step from 0x7f070000 to 0x7f070002 is two, not one.
   * Code must therefore never derive one field's value by adding an offset to another's; each
   * field has to be read by name.
   */
  public static int abc_action_bar_content_inset_material = 0x7f070002;

  public static int abc_action_bar_content_inset_with_nav = 0x7f070003;

  public static int abc_action_bar_default_height_material = 0x7f070004;

  public static int abc_action_bar_default_padding_end_material = 0x7f070005;

  public static int abc_action_bar_default_padding_start_material = 0x7f070006;

  public static int abc_action_bar_elevation_material = 0x7f070007;

  public static int abc_action_bar_icon_vertical_padding_material = 0x7f070008;

  public static int abc_action_bar_overflow_padding_end_material = 0x7f070009;

  public static int abc_action_bar_overflow_padding_start_material = 0x7f07000a;

  public static int abc_action_bar_stacked_max_height = 0x7f07000b;

  public static int abc_action_bar_stacked_tab_max_width = 0x7f07000c;

  public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;

  public static int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;

  public static int abc_action_button_min_height_material = 0x7f07000f;

  public static int abc_action_button_min_width_material = 0x7f070010;

  public static int abc_action_button_min_width_overflow_material = 0x7f070011;

  public static int abc_alert_dialog_button_bar_height = 0x7f070012;

  public static int abc_alert_dialog_button_dimen = 0x7f070013;

  public static int abc_button_inset_horizontal_material = 0x7f070014;

  public static int abc_button_inset_vertical_material = 0x7f070015;

  public static int abc_button_padding_horizontal_material = 0x7f070016;

  public static int abc_button_padding_vertical_material = 0x7f070017;

  public static int abc_cascading_menus_min_smallest_width = 0x7f070018;

  public static int abc_config_prefDialogWidth = 0x7f070019;

  public static int abc_control_corner_material = 0x7f07001a;

  public static int abc_control_inset_material = 0x7f07001b;

  public static int abc_control_padding_material = 0x7f07001c;

  public static int abc_dialog_corner_radius_material = 0x7f07001d;

  public static int abc_dialog_fixed_height_major = 0x7f07001e;

  public static int abc_dialog_fixed_height_minor = 0x7f07001f;

  public static int abc_dialog_fixed_width_major = 0x7f070020;

  public static int abc_dialog_fixed_width_minor = 0x7f070021;

  public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;

  public static int abc_dialog_list_padding_top_no_title = 0x7f070023;

  public static int abc_dialog_min_width_major = 0x7f070024;

  public static int abc_dialog_min_width_minor = 0x7f070025;

  public static int abc_dialog_padding_material = 0x7f070026;

  public static int abc_dialog_padding_top_material = 0x7f070027;

  public static int abc_dialog_title_divider_material = 0x7f070028;

  /**
   * abc_disabled_alpha_material_dark (0x29) comes before its _light twin (0x2a) because d sorts
   * before l. The same dark-before-light order returns for the other paired names further down the
   * class.
   */
  public static int abc_disabled_alpha_material_dark = 0x7f070029;

  public static int abc_disabled_alpha_material_light = 0x7f07002a;

  public static int abc_dropdownitem_icon_width = 0x7f07002b;

  public static int abc_dropdownitem_text_padding_left = 0x7f07002c;

  public static int abc_dropdownitem_text_padding_right = 0x7f07002d;

  public static int abc_edit_text_inset_bottom_material = 0x7f07002e;

  public static int abc_edit_text_inset_horizontal_material = 0x7f07002f;

  public static int abc_edit_text_inset_top_material = 0x7f070030;

  public static int abc_floating_window_z = 0x7f070031;

  public static int abc_list_item_height_large_material = 0x7f070032;

  public static int abc_list_item_height_material = 0x7f070033;

  public static int abc_list_item_height_small_material = 0x7f070034;

  public static int abc_list_item_padding_horizontal_material = 0x7f070035;

  public static int abc_panel_menu_list_width = 0x7f070036;

  public static int abc_progress_bar_height_material = 0x7f070037;

  public static int abc_search_view_preferred_height = 0x7f070038;

  public static int abc_search_view_preferred_width = 0x7f070039;

  public static int abc_seekbar_track_background_height_material = 0x7f07003a;

  public static int abc_seekbar_track_progress_height_material = 0x7f07003b;

  public static int abc_select_dialog_padding_start_material = 0x7f07003c;

  public static int abc_star_big = 0x7f07003d;

  public static int abc_star_medium = 0x7f07003e;

  public static int abc_star_small = 0x7f07003f;

  public static int abc_switch_padding = 0x7f070040;

  /**
   * The abc_text_size_ names fill 0x41 through 0x52, 18 values. display_1 to display_4 land at
   * 0x45 to 0x48 in numeric order only because each suffix is a single digit, so the string sort
   * and the numeric sort happen to agree.
   */
  public static int abc_text_size_body_1_material = 0x7f070041;

  public static int abc_text_size_body_2_material = 0x7f070042;

  public static int abc_text_size_button_material = 0x7f070043;

  public static int abc_text_size_caption_material = 0x7f070044;

  public static int abc_text_size_display_1_material = 0x7f070045;

  public static int abc_text_size_display_2_material = 0x7f070046;

  public static int abc_text_size_display_3_material = 0x7f070047;

  public static int abc_text_size_display_4_material = 0x7f070048;

  public static int abc_text_size_headline_material = 0x7f070049;

  public static int abc_text_size_large_material = 0x7f07004a;

  public static int abc_text_size_medium_material = 0x7f07004b;

  public static int abc_text_size_menu_header_material = 0x7f07004c;

  public static int abc_text_size_menu_material = 0x7f07004d;

  public static int abc_text_size_small_material = 0x7f07004e;

  public static int abc_text_size_subhead_material = 0x7f07004f;

  public static int abc_text_size_subtitle_material_toolbar = 0x7f070050;

  public static int abc_text_size_title_material = 0x7f070051;

  public static int abc_text_size_title_material_toolbar = 0x7f070052;

  /**
   * 0x7f07005c is ten above the 0x7f070052 before it, the first step wider than two. The name with
   * its double underscore sorts after every abc_ name because s (115) follows c (99). It must be
   * written with both underscores exactly as declared.
   */
  public static int abs__action_bar_title_text_size = 0x7f07005c;

  /**
   * Four add_advantage_ fields take the consecutive values 0x6b to 0x6e after a jump of 15 from
   * 0x5c. The distance between neighbouring fields is therefore no guide to anything.
   */
  public static int add_advantage_card_number = 0x7f07006b;

  public static int add_advantage_dob_left_margin = 0x7f07006c;

  public static int add_advantage_post_right_margin = 0x7f07006d;

  public static int add_advantage_rightleft_margin = 0x7f07006e;

  /**
   * The six advan_ fields (0x6f to 0x74) come before the advantage_ fields because the underscore
   * after advan, code 95, sorts below t, code 116. A new name in either family lands in whichever
   * block its spelling dictates.
   */
  public static int advan_edit_text_size = 0x7f07006f;

  public static int advan_sign_later_bottom_padding = 0x7f070070;

  public static int advan_txt1_margin_top_padding = 0x7f070071;

  public static int advan_txt2_margin_top_padding = 0x7f070072;

  public static int advan_txt3_margin_top_padding = 0x7f070073;

  public static int advan_txt_font_size = 0x7f070074;

  /**
   * 42 advantage_ fields in an unbroken run from 0x7f070075 to 0x7f07009e (0x9e − 0x75 = 41, plus
   * one).
   */
  public static int advantage_advcard_textsize = 0x7f070075;

  public static int advantage_barcode_header_margin = 0x7f070076;

  public static int advantage_barcode_image_height = 0x7f070077;

  public static int advantage_barcode_image_width = 0x7f070078;

  public static int advantage_barcode_logo_image_height = 0x7f070079;

  public static int advantage_barcode_logo_image_width = 0x7f07007a;

  public static int advantage_barcode_textsize = 0x7f07007b;

  public static int advantage_barcodelayout_padding = 0x7f07007c;

  /**
   * Inside advantage_card_, the letter after the prefix decides the order.
   * advantage_card_change_text_margin (0x7d) and advantage_card_change_text_size (0x7e) precede
   * advantage_card_corner_radius (0x7f), with margin before size because m sorts below s.
   */
  public static int advantage_card_change_text_margin = 0x7f07007d;

  public static int advantage_card_change_text_size = 0x7f07007e;

  public static int advantage_card_corner_radius = 0x7f07007f;

  public static int advantage_card_divider_margin_top = 0x7f070080;

  public static int advantage_card_elevation = 0x7f070081;

  public static int advantage_card_height = 0x7f070082;

  public static int advantage_card_image_height = 0x7f070083;

  public static int advantage_card_image_width = 0x7f070084;

  public static int advantage_card_label_text_size = 0x7f070085;

  public static int advantage_card_last_updated_text_size = 0x7f070086;

  public static int advantage_card_layout_bottom_padding = 0x7f070087;

  public static int advantage_card_layout_height = 0x7f070088;

  public static int advantage_card_layout_padding = 0x7f070089;

  public static int advantage_card_layout_top_margin = 0x7f07008a;

  public static int advantage_card_layout_width = 0x7f07008b;

  public static int advantage_card_loaded_offers_text_size = 0x7f07008c;

  public static int advantage_card_loaded_offers_top_margin = 0x7f07008d;

  public static int advantage_card_loading_icon_size = 0x7f07008e;

  public static int advantage_card_logo_margin_top = 0x7f07008f;

  public static int advantage_card_looks_good_margin = 0x7f070090;

  public static int advantage_card_looks_good_text_size = 0x7f070091;

  public static int advantage_card_looks_good_top_margin = 0x7f070092;

  public static int advantage_card_margin_top = 0x7f070093;

  public static int advantage_card_name_text_size = 0x7f070094;

  public static int advantage_card_name_top_margin = 0x7f070095;

  public static int advantage_card_number_text_size = 0x7f070096;

  public static int advantage_card_number_top_margin = 0x7f070097;

  public static int advantage_card_points_last_updated_top_margin = 0x7f070098;

  public static int advantage_card_points_layout_top_margin = 0x7f070099;

  public static int advantage_card_text_margin_top = 0x7f07009a;

  public static int advantage_card_text_size = 0x7f07009b;

  public static int advantage_card_top_margin = 0x7f07009c;

  public static int advantage_card_value_layout_top_margin = 0x7f07009d;

  public static int advantage_card_view_loaded_offers_top_margin = 0x7f07009e;

  /**
   * 0x7f07009f follows the last advantage_ value directly, so this stretch has no gap where the
   * family changes.
   */
  public static int age_gate_description_margin_bottom = 0x7f07009f;

  /**
   * 0x7f0700a3 is four above the 0x7f07009f before it, and the next field, 0x7f0700a4, follows
   * directly.
   */
  public static int android_pay_button_top = 0x7f0700a3;

  public static int android_pay_top_margin = 0x7f0700a4;

  /**
   * Mixed-case names sort by raw character code. appButtonBorderWidth (0xa5), appButtonCornerEdge
   * (0xa6) and appHeaderHeight (0xa7) all come before app_rate_dialog_margin_bottom (0xb0),
   * because uppercase letters (65 to 90) sort below the underscore (95).
   */
  public static int appButtonBorderWidth = 0x7f0700a5;

  public static int appButtonCornerEdge = 0x7f0700a6;

  public static int appHeaderHeight = 0x7f0700a7;

  /**
   * The values step from 0xa7 to 0xa9 and then to 0xab at appMediumTextSize, so even neighbours
   * inside one name family can be two apart.
   */
  public static int appHeaderTextSize = 0x7f0700a9;

  public static int appMediumTextSize = 0x7f0700ab;

  public static int appSmallTextSize = 0x7f0700ac;

  public static int appTextSize = 0x7f0700ad;

  public static int app_rate_dialog_margin_bottom = 0x7f0700b0;

  public static int app_rate_dialog_padding_bottom = 0x7f0700b1;

  /**
   * appcompat_dialog_background_inset (0xb2) follows the app_rate_ pair (0xb0, 0xb1) because the
   * underscore, 95, sorts below c, 99.
   */
  public static int appcompat_dialog_background_inset = 0x7f0700b2;

  /**
   * Seven badge_ fields sit at the consecutive values 0xb4 through 0xba (0xba − 0xb4 = 6, plus
   * one).
   */
  public static int badge_icon_margin_left = 0x7f0700b4;

  public static int badge_icon_margin_right = 0x7f0700b5;

  public static int badge_icon_margin_top = 0x7f0700b6;

  /**
   * This name ends in a capital L, unlike the lowercase right in the next field. Java identifiers
   * are case-sensitive, so references must match this spelling exactly; an all-lowercase left
   * would not resolve against this class.
   */
  public static int badge_menu_icon_margin_Left = 0x7f0700b7;

  public static int badge_menu_icon_margin_right = 0x7f0700b8;

  public static int badge_shape_size = 0x7f0700b9;

  public static int badge_text_size = 0x7f0700ba;

  /**
   * bannerContentWeight (0xbb) precedes bannerWeightSum (0xbc) because C (67) is below W (87).
   * Both precede the barcode_ fields because n sorts before r. Like every other field, each holds
   * a single 0x7f07 int, whatever its name suggests.
   */
  public static int bannerContentWeight = 0x7f0700bb;

  public static int bannerWeightSum = 0x7f0700bc;

  /**
   * Five barcode_ fields take 0xbd through 0xc1. barcode_img_margin_bottom_for_advantage_card
   * sorts right after barcode_img_margin_bottom because a string that is a prefix of another sorts
   * first.
   */
  public static int barcode_img_margin_bottom = 0x7f0700bd;

  public static int barcode_img_margin_bottom_for_advantage_card = 0x7f0700be;

  public static int barcode_img_margin_top = 0x7f0700bf;

  public static int barcode_layout_margin_bottom = 0x7f0700c0;

  public static int barcode_layout_margin_top = 0x7f0700c1;

  /**
   * 0xc7 is six above 0xc1, and the next field is three above it at 0xca.
   */
  public static int border_offset = 0x7f0700c7;

  public static int bottom_navigation_height = 0x7f0700ca;

  public static int browser_actions_context_menu_max_width = 0x7f0700dc;

  public static int browser_actions_context_menu_min_padding = 0x7f0700dd;

  /**
   * Eleven bs_ fields span 0xde through 0xea, thirteen values. No field here holds 0xe0 or 0xe1,
   * the two values between bs_grid_bottom_padding and bs_grid_item_total_height.
   */
  public static int bs_grid_bottom_notitle_padding = 0x7f0700de;

  public static int bs_grid_bottom_padding = 0x7f0700df;

  public static int bs_grid_item_total_height = 0x7f0700e2;

  public static int bs_head_icon_height = 0x7f0700e3;

  public static int bs_head_title_height = 0x7f0700e4;

  public static int bs_head_title_height_boots = 0x7f0700e5;

  public static int bs_head_title_margin = 0x7f0700e6;

  public static int bs_margin_bottom = 0x7f0700e7;

  public static int bs_padding_bottom = 0x7f0700e8;

  public static int bs_view_height = 0x7f0700e9;

  public static int bs_window_width = 0x7f0700ea;

  public static int button_height = 0x7f0700f3;

  /**
   * 0x7f070105 − 0x7f0700f3 = 18. From this field on, the low 16 bits exceed 0xff, so a value cut
   * down to its last byte would collide with another: 0x105 & 0xff is 0x05, the same low byte that
   * abc_action_bar_default_padding_end_material has.
   */
  public static int cardview_compat_inset_shadow = 0x7f070105;

  public static int cardview_default_elevation = 0x7f070106;

  public static int cardview_default_radius = 0x7f070107;

  /**
   * 0x12c is 37 above cardview_default_radius (0x107), the widest step so far. The seven compat_
   * fields after it run 0x12d through 0x133 without a break.
   */
  public static int clock_face_margin_start = 0x7f07012c;

  public static int compat_button_inset_horizontal_material = 0x7f07012d;

  public static int compat_button_inset_vertical_material = 0x7f07012e;

  public static int compat_button_padding_horizontal_material = 0x7f07012f;

  public static int compat_button_padding_vertical_material = 0x7f070130;

  public static int compat_control_corner_material = 0x7f070131;

  public static int compat_notification_large_icon_max_height = 0x7f070132;

  public static int compat_notification_large_icon_max_width = 0x7f070133;

  /**
   * Five confirmation_ fields at 0x136 through 0x13a. The three text_ names precede the title_
   * pair because after the shared t, e (101) sorts below i (105).
   */
  public static int confirmation_text_line_space = 0x7f070136;

  public static int confirmation_text_size = 0x7f070137;

  public static int confirmation_text_top_margin = 0x7f070138;

  public static int confirmation_title_size = 0x7f070139;

  public static int confirmation_title_top_margin = 0x7f07013a;

  public static int container_layout_marginTop = 0x7f070145;

  public static int def_drawer_elevation = 0x7f070157;

  /**
   * Three default_circle_indicator_ fields at 0x158 to 0x15a. def_drawer_elevation (0x157) comes
   * before them because the underscore after def sorts below the a of default.
   */
  public static int default_circle_indicator_radius = 0x7f070158;

  public static int default_circle_indicator_spacing = 0x7f070159;

  public static int default_circle_indicator_stroke_width = 0x7f07015a;

  /**
   * desc_advantage_card_onboarding_top_margin (0x162), desc_text_size (0x165) and
   * description_margin_top (0x167) step by three and then two. The desc_ names precede
   * description_ because the underscore sorts below r.
   */
  public static int desc_advantage_card_onboarding_top_margin = 0x7f070162;

  public static int desc_text_size = 0x7f070165;

  public static int description_margin_top = 0x7f070167;

  /**
   * 48 design_ fields with the consecutive values 0x168 through 0x197 (0x197 − 0x168 = 47, plus
   * one).
   */
  public static int design_appbar_elevation = 0x7f070168;

  public static int design_bottom_navigation_active_item_max_width = 0x7f070169;

  public static int design_bottom_navigation_active_item_min_width = 0x7f07016a;

  public static int design_bottom_navigation_active_text_size = 0x7f07016b;

  public static int design_bottom_navigation_elevation = 0x7f07016c;

  public static int design_bottom_navigation_height = 0x7f07016d;

  public static int design_bottom_navigation_icon_size = 0x7f07016e;

  public static int design_bottom_navigation_item_max_width = 0x7f07016f;

  public static int design_bottom_navigation_item_min_width = 0x7f070170;

  public static int design_bottom_navigation_label_padding = 0x7f070171;

  public static int design_bottom_navigation_margin = 0x7f070172;

  public static int design_bottom_navigation_shadow_height = 0x7f070173;

  public static int design_bottom_navigation_text_size = 0x7f070174;

  public static int design_bottom_sheet_elevation = 0x7f070175;

  public static int design_bottom_sheet_modal_elevation = 0x7f070176;

  public static int design_bottom_sheet_peek_height_min = 0x7f070177;

  public static int design_fab_border_width = 0x7f070178;

  public static int design_fab_elevation = 0x7f070179;

  public static int design_fab_image_size = 0x7f07017a;

  public static int design_fab_size_mini = 0x7f07017b;

  public static int design_fab_size_normal = 0x7f07017c;

  public static int design_fab_translation_z_hovered_focused = 0x7f07017d;

  public static int design_fab_translation_z_pressed = 0x7f07017e;

  public static int design_navigation_elevation = 0x7f07017f;

  public static int design_navigation_icon_padding = 0x7f070180;

  public static int design_navigation_icon_size = 0x7f070181;

  public static int design_navigation_item_horizontal_padding = 0x7f070182;

  public static int design_navigation_item_icon_padding = 0x7f070183;

  public static int design_navigation_item_vertical_padding = 0x7f070184;

  public static int design_navigation_max_width = 0x7f070185;

  public static int design_navigation_padding_bottom = 0x7f070186;

  public static int design_navigation_separator_vertical_padding = 0x7f070187;

  public static int design_snackbar_action_inline_max_width = 0x7f070188;

  public static int design_snackbar_action_text_color_alpha = 0x7f070189;

  public static int design_snackbar_background_corner_radius = 0x7f07018a;

  public static int design_snackbar_elevation = 0x7f07018b;

  public static int design_snackbar_extra_spacing_horizontal = 0x7f07018c;

  public static int design_snackbar_max_width = 0x7f07018d;

  public static int design_snackbar_min_width = 0x7f07018e;

  public static int design_snackbar_padding_horizontal = 0x7f07018f;

  public static int design_snackbar_padding_vertical = 0x7f070190;

  public static int design_snackbar_padding_vertical_2lines = 0x7f070191;

  public static int design_snackbar_text_size = 0x7f070192;

  public static int design_tab_max_width = 0x7f070193;

  public static int design_tab_scrollable_min_width = 0x7f070194;

  public static int design_tab_text_size = 0x7f070195;

  public static int design_tab_text_size_2line = 0x7f070196;

  public static int design_textinput_caption_translate_y = 0x7f070197;

  /**
   * dialogHeightPct (0x198) and dialogWidthPct (0x199) carry straight on from the last design_
   * value. They sort after design_ because the i in dialog follows the e in design, and H (72)
   * precedes W (87).
   */
  public static int dialogHeightPct = 0x7f070198;

  public static int dialogWidthPct = 0x7f070199;

  /**
   * The thirteen dimen_ names are ordered as strings, not as numbers: dimen_14sp (0x1a4),
   * dimen_160dp (0x1a8), dimen_16dp (0x1ab), dimen_1dp (0x1b4), then dimen_24, dimen_28, dimen_4
   * (0x1c9), dimen_45dp and dimen_4dp. The number in a name is not the field's value. dimen_4
   * holds 0x7f0701c9, which is 2131165184 + 457 = 2131165641.
   */
  public static int dimen_14sp = 0x7f0701a4;

  public static int dimen_160dp = 0x7f0701a8;

  public static int dimen_16dp = 0x7f0701ab;

  public static int dimen_1dp = 0x7f0701b4;

  public static int dimen_24 = 0x7f0701b8;

  public static int dimen_28 = 0x7f0701ba;

  public static int dimen_4 = 0x7f0701c9;

  public static int dimen_45dp = 0x7f0701cd;

  public static int dimen_4dp = 0x7f0701ce;

  public static int dimen_50dp = 0x7f0701cf;

  public static int dimen_6dp = 0x7f0701d3;

  public static int dimen_8 = 0x7f0701d6;

  public static int dimen_8dp = 0x7f0701d8;

  public static int disabled_alpha_material_dark = 0x7f0701dc;

  public static int disabled_alpha_material_light = 0x7f0701dd;

  /**
   * do_pagestrip_width (0x1e7) precedes dob_post_width (0x1e8) because the underscore, 95, sorts
   * below b, 98.
   */
  public static int do_pagestrip_width = 0x7f0701e7;

  public static int dob_post_width = 0x7f0701e8;

  public static int edit_text_content_padding = 0x7f0701ef;

  /**
   * The three fastscroll_ values, 0x21d to 0x21f, come 46 above edit_text_content_padding (0x1ef).
   */
  public static int fastscroll_default_thickness = 0x7f07021d;

  public static int fastscroll_margin = 0x7f07021e;

  public static int fastscroll_minimum_range = 0x7f07021f;

  /**
   * Thirty gmp_ fields run unbroken from 0x241 to 0x25e (0x25e − 0x241 = 29, plus one). The
   * two-digit icon_size_ suffixes 14, 18, 24 and 32 happen to sort numerically. Among the spacing_
   * fields, though, 12, 16, 20 and 24 come before 4 and 8, again because the list is ordered as
   * text.
   */
  public static int gmp_ref_measurement_icon_size_14 = 0x7f070241;

  public static int gmp_ref_measurement_icon_size_18 = 0x7f070242;

  public static int gmp_ref_measurement_icon_size_24 = 0x7f070243;

  public static int gmp_ref_measurement_icon_size_32 = 0x7f070244;

  public static int gmp_ref_measurement_spacing_12 = 0x7f070245;

  public static int gmp_ref_measurement_spacing_16 = 0x7f070246;

  public static int gmp_ref_measurement_spacing_20 = 0x7f070247;

  public static int gmp_ref_measurement_spacing_24 = 0x7f070248;

  public static int gmp_ref_measurement_spacing_4 = 0x7f070249;

  public static int gmp_ref_measurement_spacing_8 = 0x7f07024a;

  /**
   * gmp_sys_ follows gmp_ref_ because s follows r. Its 20 fields cover 0x24b through 0x25e.
   */
  public static int gmp_sys_measurement_gutter = 0x7f07024b;

  public static int gmp_sys_measurement_horizontal_margin = 0x7f07024c;

  public static int gmp_sys_measurement_icon_size_extra_small = 0x7f07024d;

  public static int gmp_sys_measurement_icon_size_large = 0x7f07024e;

  public static int gmp_sys_measurement_icon_size_medium = 0x7f07024f;

  public static int gmp_sys_measurement_icon_size_small = 0x7f070250;

  public static int gmp_sys_measurement_keyline = 0x7f070251;

  public static int gmp_sys_measurement_spacing_extra_large = 0x7f070252;

  public static int gmp_sys_measurement_spacing_extra_small = 0x7f070253;

  public static int gmp_sys_measurement_spacing_large = 0x7f070254;

  public static int gmp_sys_measurement_spacing_medium = 0x7f070255;

  public static int gmp_sys_measurement_spacing_small = 0x7f070256;

  public static int gmp_sys_measurement_spacing_two_extra_large = 0x7f070257;

  public static int gmp_sys_measurement_tap_target = 0x7f070258;

  public static int gmp_sys_shape_corner_extra_large_corner_size = 0x7f070259;

  public static int gmp_sys_shape_corner_extra_small_corner_size = 0x7f07025a;

  public static int gmp_sys_shape_corner_large_corner_size = 0x7f07025b;

  public static int gmp_sys_shape_corner_medium_corner_size = 0x7f07025c;

  public static int gmp_sys_shape_corner_none_corner_size = 0x7f07025d;

  public static int gmp_sys_shape_corner_small_corner_size = 0x7f07025e;

  /**
   * The two fields here take 0x25f and 0x260, continuing the gmp_ run without a gap, and
   * half_layout_content_padding follows at 0x261.
   */
  public static int google_play_button_height = 0x7f07025f;

  public static int google_play_button_width = 0x7f070260;

  public static int half_layout_content_padding = 0x7f070261;

  /**
   * header_text_size_large (0x264) precedes header_text_size_medium (0x265) by spelling, not by
   * size. The four height_ fields then fill 0x266 to 0x269, with height_187 before height_seven
   * because digits (48 to 57) sort below letters.
   */
  public static int header_text_size_large = 0x7f070264;

  public static int header_text_size_medium = 0x7f070265;

  public static int height_187 = 0x7f070266;

  public static int height_seven = 0x7f070267;

  public static int height_textview_68 = 0x7f070268;

  public static int height_textview_91 = 0x7f070269;

  /**
   * Seven fields, the highlight_ names and then the hint_ names, fill 0x275 to 0x27b. hint_alpha
   * precedes hint_pressed because a sorts before p, and each dark entry comes before its light
   * twin.
   */
  public static int highlight_alpha_material_colored = 0x7f070275;

  public static int highlight_alpha_material_dark = 0x7f070276;

  public static int highlight_alpha_material_light = 0x7f070277;

  public static int hint_alpha_material_dark = 0x7f070278;

  public static int hint_alpha_material_light = 0x7f070279;

  public static int hint_pressed_alpha_material_dark = 0x7f07027a;

  public static int hint_pressed_alpha_material_light = 0x7f07027b;

  /**
   * home_badge_size (0x27e), horizontal_margin_spacing (0x292) and icon_height_24dp (0x298) are
   * separated by steps of 20 and 6.
   */
  public static int home_badge_size = 0x7f07027e;

  public static int horizontal_margin_spacing = 0x7f070292;

  public static int icon_height_24dp = 0x7f070298;

  /**
   * indicator_radius (0x2ac) and indicator_top_margin (0x2ad) are neighbours, while
   * intro_text_size jumps 46 to 0x2db.
   */
  public static int indicator_radius = 0x7f0702ac;

  public static int indicator_top_margin = 0x7f0702ad;

  public static int intro_text_size = 0x7f0702db;

  /**
   * Three item_touch_helper_ fields at 0x2e0 to 0x2e2. The field after them begins an unbroken run
   * of 38 values.
   */
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0702e0;

  public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0702e1;

  public static int item_touch_helper_swipe_escape_velocity = 0x7f0702e2;

  /**
   * From here to the last kn_ field, 38 fields take the unbroken values 0x2e3 through 0x308 (0x308
   * − 0x2e3 = 37, plus one): five keb_ fields, four fields sharing the next prefix, then 29 kn_
   * fields. Every name in this run except the middle four ends with _inapp_sdk, and that suffix is
   * part of the identifier.
   */
  public static int keb_min_height_klarna_inapp_sdk = 0x7f0702e3;

  public static int keb_min_width_klarna_inapp_sdk = 0x7f0702e4;

  public static int keb_padding_klarna_inapp_sdk = 0x7f0702e5;

  public static int keb_radius_default_klarna_inapp_sdk = 0x7f0702e6;

  public static int keb_radius_pill_klarna_inapp_sdk = 0x7f0702e7;

  public static int klarna_msdk_content_padding = 0x7f0702e8;

  public static int klarna_msdk_icon_imageview_size = 0x7f0702e9;

  public static int klarna_msdk_icon_padding = 0x7f0702ea;

  public static int klarna_msdk_icon_size = 0x7f0702eb;

  /**
   * The 29 kn_ fields divide into 17 kn_identity_ names at 0x2ec to 0x2fc and 12 kn_payment_ names
   * at 0x2fd to 0x308. identity sorts first because i precedes p.
   */
  public static int kn_identity_button_badge_max_height_klarna_inapp_sdk = 0x7f0702ec;

  public static int kn_identity_button_badge_max_width_klarna_inapp_sdk = 0x7f0702ed;

  public static int kn_identity_button_badge_min_height_klarna_inapp_sdk = 0x7f0702ee;

  public static int kn_identity_button_badge_min_width_klarna_inapp_sdk = 0x7f0702ef;

  public static int kn_identity_button_badge_vertical_padding_klarna_inapp_sdk = 0x7f0702f0;

  public static int kn_identity_button_loading_height_klarna_inapp_sdk = 0x7f0702f1;

  public static int kn_identity_button_loading_width_klarna_inapp_sdk = 0x7f0702f2;

  public static int kn_identity_button_logo_max_height_klarna_inapp_sdk = 0x7f0702f3;

  public static int kn_identity_button_logo_max_width_klarna_inapp_sdk = 0x7f0702f4;

  public static int kn_identity_button_logo_min_height_klarna_inapp_sdk = 0x7f0702f5;

  public static int kn_identity_button_logo_min_width_klarna_inapp_sdk = 0x7f0702f6;

  public static int kn_identity_button_logo_vertical_padding_klarna_inapp_sdk = 0x7f0702f7;

  public static int kn_identity_button_min_height_klarna_inapp_sdk = 0x7f0702f8;

  public static int kn_identity_button_min_width_klarna_inapp_sdk = 0x7f0702f9;

  public static int kn_identity_button_radius_default_klarna_inapp_sdk = 0x7f0702fa;

  public static int kn_identity_button_radius_pill_klarna_inapp_sdk = 0x7f0702fb;

  public static int kn_identity_padding_klarna_inapp_sdk = 0x7f0702fc;

  public static int kn_payment_button_loading_height_klarna_inapp_sdk = 0x7f0702fd;

  public static int kn_payment_button_loading_width_klarna_inapp_sdk = 0x7f0702fe;

  public static int kn_payment_button_logo_max_height_klarna_inapp_sdk = 0x7f0702ff;

  public static int kn_payment_button_logo_max_width_klarna_inapp_sdk = 0x7f070300;

  public static int kn_payment_button_logo_min_height_klarna_inapp_sdk = 0x7f070301;

  public static int kn_payment_button_logo_min_width_klarna_inapp_sdk = 0x7f070302;

  public static int kn_payment_button_min_height_klarna_inapp_sdk = 0x7f070303;

  public static int kn_payment_button_min_width_klarna_inapp_sdk = 0x7f070304;

  public static int kn_payment_button_outline_width_default_klarna_inapp_sdk = 0x7f070305;

  public static int kn_payment_button_padding_klarna_inapp_sdk = 0x7f070306;

  public static int kn_payment_button_radius_default_klarna_inapp_sdk = 0x7f070307;

  public static int kn_payment_button_radius_pill_klarna_inapp_sdk = 0x7f070308;

  /**
   * Four last_updated_ fields at 0x30a through 0x30d. last_updated_text_size comes before the
   * three last_updated_view_ names because t sorts below v.
   */
  public static int last_updated_text_size = 0x7f07030a;

  public static int last_updated_view_bottom_padding = 0x7f07030b;

  public static int last_updated_view_height = 0x7f07030c;

  public static int last_updated_view_top_padding = 0x7f07030d;

  /**
   * layout_content_padding (0x30f) is a prefix of the next three names and so sorts first.
   * layout_content_padding_132dp (0x310) then precedes _32dp (0x314) and _48dp (0x319), because
   * the character 1 sorts before 3 and 4 even though 132 is the larger number.
   */
  public static int layout_content_padding = 0x7f07030f;

  public static int layout_content_padding_132dp = 0x7f070310;

  public static int layout_content_padding_32dp = 0x7f070314;

  public static int layout_content_padding_48dp = 0x7f070319;

  public static int layout_min_width = 0x7f070320;

  /**
   * line_psacing_my_offers (0x325) sorts ahead of the line_spacing_ fields (0x328, 0x329, 0x32a)
   * because p precedes s. The identifier must be written exactly as declared.
   */
  public static int line_psacing_my_offers = 0x7f070325;

  public static int line_spacing_extra_6dp = 0x7f070328;

  public static int line_spacing_extra_8dp = 0x7f070329;

  public static int line_spacing_redeem_offers_txt = 0x7f07032a;

  /**
   * load_offer_marginTop (0x335) comes before load_offer_text_size (0x336) because the two names
   * already differ at m versus t, so the capital T plays no part.
   */
  public static int load_offer_marginTop = 0x7f070335;

  public static int load_offer_text_size = 0x7f070336;

  /**
   * Eighteen loaded_offer_ fields with the consecutive values 0x337 through 0x348. They sort after
   * load_offer_ because, at the fifth character, e (101) is above the underscore (95).
   */
  public static int loaded_offer_expire_date_margin_right = 0x7f070337;

  public static int loaded_offer_expire_date_text_size = 0x7f070338;

  public static int loaded_offer_item_height = 0x7f070339;

  public static int loaded_offer_item_image_height = 0x7f07033a;

  public static int loaded_offer_item_image_margin_top = 0x7f07033b;

  public static int loaded_offer_item_image_width = 0x7f07033c;

  public static int loaded_offer_layout_item_paddingBottom = 0x7f07033d;

  public static int loaded_offer_store_mode_margin_left = 0x7f07033e;

  public static int loaded_offer_store_mode_margin_top = 0x7f07033f;

  public static int loaded_offer_store_mode_text_size = 0x7f070340;

  public static int loaded_offer_summary_desc_line_space = 0x7f070341;

  public static int loaded_offer_summary_desc_margin_left = 0x7f070342;

  public static int loaded_offer_summary_desc_margin_right = 0x7f070343;

  public static int loaded_offer_summary_desc_margin_top = 0x7f070344;

  public static int loaded_offer_summary_desc_text_size = 0x7f070345;

  public static int loaded_offer_title_margin_left = 0x7f070346;

  public static int loaded_offer_title_margin_top = 0x7f070347;

  public static int loaded_offer_title_text_size = 0x7f070348;

  /**
   * loading_icon_bottom_margin (0x349) and loading_icon_top_margin (0x34a) close the gap-free
   * stretch that began at 0x335 with load_offer_marginTop: 0x34a − 0x335 = 21, so 22 values in
   * all.
   */
  public static int loading_icon_bottom_margin = 0x7f070349;

  public static int loading_icon_top_margin = 0x7f07034a;

  /**
   * Start of the largest block: 388 m3_ fields with the unbroken values 0x7f07034c through
   * 0x7f0704cf (0x4cf − 0x34c = 387, plus one). 0x34c is two above loading_icon_top_margin, the
   * only step between the two runs.
   */
  public static int m3_alert_dialog_action_bottom_padding = 0x7f07034c;

  public static int m3_alert_dialog_action_top_padding = 0x7f07034d;

  public static int m3_alert_dialog_corner_size = 0x7f07034e;

  public static int m3_alert_dialog_elevation = 0x7f07034f;

  public static int m3_alert_dialog_icon_margin = 0x7f070350;

  public static int m3_alert_dialog_icon_size = 0x7f070351;

  public static int m3_alert_dialog_title_bottom_margin = 0x7f070352;

  public static int m3_appbar_expanded_title_margin_bottom = 0x7f070353;

  public static int m3_appbar_expanded_title_margin_horizontal = 0x7f070354;

  public static int m3_appbar_scrim_height_trigger = 0x7f070355;

  public static int m3_appbar_scrim_height_trigger_large = 0x7f070356;

  public static int m3_appbar_scrim_height_trigger_medium = 0x7f070357;

  public static int m3_appbar_size_compact = 0x7f070358;

  public static int m3_appbar_size_large = 0x7f070359;

  public static int m3_appbar_size_medium = 0x7f07035a;

  public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f07035b;

  public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f07035c;

  public static int m3_back_progress_main_container_max_translation_y = 0x7f07035d;

  public static int m3_back_progress_main_container_min_edge_gap = 0x7f07035e;

  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f07035f;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f070360;

  public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f070361;

  /**
   * The m3_badge_ names at 0x362 to 0x36a put horizontal_offset, offset, size and vertical_offset
   * ahead of the with_text_ group, because w follows h, o, s and v.
   */
  public static int m3_badge_horizontal_offset = 0x7f070362;

  public static int m3_badge_offset = 0x7f070363;

  public static int m3_badge_size = 0x7f070364;

  public static int m3_badge_vertical_offset = 0x7f070365;

  public static int m3_badge_with_text_horizontal_offset = 0x7f070366;

  public static int m3_badge_with_text_offset = 0x7f070367;

  public static int m3_badge_with_text_size = 0x7f070368;

  public static int m3_badge_with_text_vertical_offset = 0x7f070369;

  public static int m3_badge_with_text_vertical_padding = 0x7f07036a;

  public static int m3_bottom_nav_item_active_indicator_height = 0x7f07036b;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f07036c;

  public static int m3_bottom_nav_item_active_indicator_width = 0x7f07036d;

  public static int m3_bottom_nav_item_padding_bottom = 0x7f07036e;

  public static int m3_bottom_nav_item_padding_top = 0x7f07036f;

  public static int m3_bottom_nav_min_height = 0x7f070370;

  public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f070371;

  public static int m3_bottom_sheet_elevation = 0x7f070372;

  public static int m3_bottom_sheet_modal_elevation = 0x7f070373;

  public static int m3_bottomappbar_fab_cradle_margin = 0x7f070374;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070375;

  public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f070376;

  public static int m3_bottomappbar_fab_end_margin = 0x7f070377;

  public static int m3_bottomappbar_height = 0x7f070378;

  public static int m3_bottomappbar_horizontal_padding = 0x7f070379;

  /**
   * m3_btn_ covers 25 fields with the consecutive values 0x37a to 0x392 (0x392 − 0x37a = 24, plus
   * one).
   */
  public static int m3_btn_dialog_btn_min_width = 0x7f07037a;

  public static int m3_btn_dialog_btn_spacing = 0x7f07037b;

  public static int m3_btn_disabled_elevation = 0x7f07037c;

  public static int m3_btn_disabled_translation_z = 0x7f07037d;

  public static int m3_btn_elevated_btn_elevation = 0x7f07037e;

  public static int m3_btn_elevation = 0x7f07037f;

  public static int m3_btn_icon_btn_padding_left = 0x7f070380;

  public static int m3_btn_icon_btn_padding_right = 0x7f070381;

  public static int m3_btn_icon_only_default_padding = 0x7f070382;

  public static int m3_btn_icon_only_default_size = 0x7f070383;

  public static int m3_btn_icon_only_icon_padding = 0x7f070384;

  public static int m3_btn_icon_only_min_width = 0x7f070385;

  public static int m3_btn_inset = 0x7f070386;

  public static int m3_btn_max_width = 0x7f070387;

  public static int m3_btn_padding_bottom = 0x7f070388;

  public static int m3_btn_padding_left = 0x7f070389;

  public static int m3_btn_padding_right = 0x7f07038a;

  public static int m3_btn_padding_top = 0x7f07038b;

  public static int m3_btn_stroke_size = 0x7f07038c;

  public static int m3_btn_text_btn_icon_padding_left = 0x7f07038d;

  public static int m3_btn_text_btn_icon_padding_right = 0x7f07038e;

  public static int m3_btn_text_btn_padding_left = 0x7f07038f;

  public static int m3_btn_text_btn_padding_right = 0x7f070390;

  public static int m3_btn_translation_z_base = 0x7f070391;

  public static int m3_btn_translation_z_hovered = 0x7f070392;

  /**
   * Nine m3_card_ fields at 0x393 to 0x39b. The elevated_ names sit between dragged_z and
   * elevation: m3_card_elevated_ sorts before m3_card_elevation because the d of elevated precedes
   * the i of elevation.
   */
  public static int m3_card_disabled_z = 0x7f070393;

  public static int m3_card_dragged_z = 0x7f070394;

  public static int m3_card_elevated_disabled_z = 0x7f070395;

  public static int m3_card_elevated_dragged_z = 0x7f070396;

  public static int m3_card_elevated_elevation = 0x7f070397;

  public static int m3_card_elevated_hovered_z = 0x7f070398;

  public static int m3_card_elevation = 0x7f070399;

  public static int m3_card_hovered_z = 0x7f07039a;

  public static int m3_card_stroke_width = 0x7f07039b;

  /**
   * Six m3_carousel_ fields at 0x39c to 0x3a1. small_item_size_max (0x3a0) precedes
   * small_item_size_min (0x3a1) because a sorts before i, whatever the words mean.
   */
  public static int m3_carousel_debug_keyline_width = 0x7f07039c;

  public static int m3_carousel_extra_small_item_size = 0x7f07039d;

  public static int m3_carousel_gone_size = 0x7f07039e;

  public static int m3_carousel_small_item_default_corner_size = 0x7f07039f;

  public static int m3_carousel_small_item_size_max = 0x7f0703a0;

  public static int m3_carousel_small_item_size_min = 0x7f0703a1;

  public static int m3_chip_checked_hovered_translation_z = 0x7f0703a2;

  public static int m3_chip_corner_size = 0x7f0703a3;

  public static int m3_chip_disabled_translation_z = 0x7f0703a4;

  public static int m3_chip_dragged_translation_z = 0x7f0703a5;

  public static int m3_chip_elevated_elevation = 0x7f0703a6;

  public static int m3_chip_hovered_translation_z = 0x7f0703a7;

  public static int m3_chip_icon_size = 0x7f0703a8;

  /**
   * Start of 179 m3_comp_ fields, 0x3a9 through 0x45b (0x45b − 0x3a9 = 178, plus one). This family
   * makes up close to half of the m3_ block.
   */
  public static int m3_comp_assist_chip_container_height = 0x7f0703a9;

  public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f0703aa;

  public static int m3_comp_assist_chip_flat_container_elevation = 0x7f0703ab;

  public static int m3_comp_assist_chip_flat_outline_width = 0x7f0703ac;

  public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f0703ad;

  public static int m3_comp_badge_large_size = 0x7f0703ae;

  public static int m3_comp_badge_size = 0x7f0703af;

  public static int m3_comp_bottom_app_bar_container_elevation = 0x7f0703b0;

  public static int m3_comp_bottom_app_bar_container_height = 0x7f0703b1;

  public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f0703b2;

  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f0703b3;

  public static int m3_comp_date_picker_modal_header_container_height = 0x7f0703b4;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f0703b5;

  public static int m3_comp_divider_thickness = 0x7f0703b6;

  public static int m3_comp_elevated_button_container_elevation = 0x7f0703b7;

  public static int m3_comp_elevated_button_disabled_container_elevation = 0x7f0703b8;

  public static int m3_comp_elevated_card_container_elevation = 0x7f0703b9;

  public static int m3_comp_elevated_card_icon_size = 0x7f0703ba;

  public static int m3_comp_extended_fab_primary_container_elevation = 0x7f0703bb;

  public static int m3_comp_extended_fab_primary_container_height = 0x7f0703bc;

  public static int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f0703bd;

  public static int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7f0703be;

  public static int m3_comp_extended_fab_primary_hover_container_elevation = 0x7f0703bf;

  public static int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7f0703c0;

  public static int m3_comp_extended_fab_primary_icon_size = 0x7f0703c1;

  public static int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7f0703c2;

  public static int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7f0703c3;

  public static int m3_comp_fab_primary_container_elevation = 0x7f0703c4;

  public static int m3_comp_fab_primary_container_height = 0x7f0703c5;

  public static int m3_comp_fab_primary_focus_state_layer_opacity = 0x7f0703c6;

  public static int m3_comp_fab_primary_hover_container_elevation = 0x7f0703c7;

  public static int m3_comp_fab_primary_hover_state_layer_opacity = 0x7f0703c8;

  public static int m3_comp_fab_primary_icon_size = 0x7f0703c9;

  public static int m3_comp_fab_primary_large_container_height = 0x7f0703ca;

  public static int m3_comp_fab_primary_large_icon_size = 0x7f0703cb;

  public static int m3_comp_fab_primary_pressed_container_elevation = 0x7f0703cc;

  public static int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7f0703cd;

  public static int m3_comp_fab_primary_small_container_height = 0x7f0703ce;

  public static int m3_comp_fab_primary_small_icon_size = 0x7f0703cf;

  public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0703d0;

  public static int m3_comp_filled_button_container_elevation = 0x7f0703d1;

  public static int m3_comp_filled_button_with_icon_icon_size = 0x7f0703d2;

  public static int m3_comp_filled_card_container_elevation = 0x7f0703d3;

  public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0703d4;

  public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0703d5;

  public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0703d6;

  public static int m3_comp_filled_card_icon_size = 0x7f0703d7;

  public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0703d8;

  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0703d9;

  public static int m3_comp_filter_chip_container_height = 0x7f0703da;

  public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f0703db;

  public static int m3_comp_filter_chip_flat_container_elevation = 0x7f0703dc;

  public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0703dd;

  public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f0703de;

  public static int m3_comp_input_chip_container_elevation = 0x7f0703df;

  public static int m3_comp_input_chip_container_height = 0x7f0703e0;

  public static int m3_comp_input_chip_unselected_outline_width = 0x7f0703e1;

  public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f0703e2;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f0703e3;

  public static int m3_comp_menu_container_elevation = 0x7f0703e4;

  public static int m3_comp_navigation_bar_active_indicator_height = 0x7f0703e5;

  public static int m3_comp_navigation_bar_active_indicator_width = 0x7f0703e6;

  public static int m3_comp_navigation_bar_container_elevation = 0x7f0703e7;

  public static int m3_comp_navigation_bar_container_height = 0x7f0703e8;

  public static int m3_comp_navigation_bar_focus_state_layer_opacity = 0x7f0703e9;

  public static int m3_comp_navigation_bar_hover_state_layer_opacity = 0x7f0703ea;

  public static int m3_comp_navigation_bar_icon_size = 0x7f0703eb;

  public static int m3_comp_navigation_bar_pressed_state_layer_opacity = 0x7f0703ec;

  public static int m3_comp_navigation_drawer_container_width = 0x7f0703ed;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f0703ee;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f0703ef;

  public static int m3_comp_navigation_drawer_icon_size = 0x7f0703f0;

  public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f0703f1;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f0703f2;

  public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f0703f3;

  public static int m3_comp_navigation_rail_active_indicator_height = 0x7f0703f4;

  public static int m3_comp_navigation_rail_active_indicator_width = 0x7f0703f5;

  public static int m3_comp_navigation_rail_container_elevation = 0x7f0703f6;

  public static int m3_comp_navigation_rail_container_width = 0x7f0703f7;

  public static int m3_comp_navigation_rail_focus_state_layer_opacity = 0x7f0703f8;

  public static int m3_comp_navigation_rail_hover_state_layer_opacity = 0x7f0703f9;

  public static int m3_comp_navigation_rail_icon_size = 0x7f0703fa;

  public static int m3_comp_navigation_rail_pressed_state_layer_opacity = 0x7f0703fb;

  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f0703fc;

  public static int m3_comp_outlined_button_disabled_outline_opacity = 0x7f0703fd;

  public static int m3_comp_outlined_button_outline_width = 0x7f0703fe;

  public static int m3_comp_outlined_card_container_elevation = 0x7f0703ff;

  public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f070400;

  public static int m3_comp_outlined_card_icon_size = 0x7f070401;

  public static int m3_comp_outlined_card_outline_width = 0x7f070402;

  public static int m3_comp_outlined_icon_button_unselected_outline_width = 0x7f070403;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f070404;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f070405;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070406;

  public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f070407;

  public static int m3_comp_outlined_text_field_outline_width = 0x7f070408;

  /**
   * Eight m3_comp_primary_navigation_tab_ fields at 0x409 to 0x410. active_indicator_height
   * (0x40b) sits between the active hover and active pressed fields because i sorts between h and
   * p.
   */
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f070409;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f07040a;

  public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f07040b;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f07040c;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f07040d;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f07040e;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f07040f;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f070410;

  public static int m3_comp_progress_indicator_active_indicator_track_space = 0x7f070411;

  public static int m3_comp_progress_indicator_stop_indicator_size = 0x7f070412;

  public static int m3_comp_progress_indicator_track_thickness = 0x7f070413;

  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070414;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070415;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070416;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f070417;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070418;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070419;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f07041a;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f07041b;

  public static int m3_comp_scrim_container_opacity = 0x7f07041c;

  public static int m3_comp_search_bar_avatar_size = 0x7f07041d;

  public static int m3_comp_search_bar_container_elevation = 0x7f07041e;

  public static int m3_comp_search_bar_container_height = 0x7f07041f;

  public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f070420;

  public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f070421;

  public static int m3_comp_search_view_container_elevation = 0x7f070422;

  public static int m3_comp_search_view_docked_header_container_height = 0x7f070423;

  public static int m3_comp_search_view_full_screen_header_container_height = 0x7f070424;

  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f070425;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f070426;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f070427;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070428;

  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f070429;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f07042a;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f07042b;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f07042c;

  public static int m3_comp_sheet_side_docked_container_width = 0x7f07042d;

  public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f07042e;

  public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f07042f;

  public static int m3_comp_slider_active_handle_height = 0x7f070430;

  public static int m3_comp_slider_active_handle_leading_space = 0x7f070431;

  public static int m3_comp_slider_active_handle_width = 0x7f070432;

  public static int m3_comp_slider_disabled_active_track_opacity = 0x7f070433;

  public static int m3_comp_slider_disabled_handle_opacity = 0x7f070434;

  public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f070435;

  public static int m3_comp_slider_inactive_track_height = 0x7f070436;

  public static int m3_comp_slider_stop_indicator_size = 0x7f070437;

  public static int m3_comp_snackbar_container_elevation = 0x7f070438;

  public static int m3_comp_suggestion_chip_container_height = 0x7f070439;

  public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f07043a;

  public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f07043b;

  public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f07043c;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f07043d;

  public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f07043e;

  public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f07043f;

  public static int m3_comp_switch_disabled_track_opacity = 0x7f070440;

  public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f070441;

  public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f070442;

  public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f070443;

  public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f070444;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f070445;

  public static int m3_comp_switch_track_height = 0x7f070446;

  public static int m3_comp_switch_track_width = 0x7f070447;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f070448;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f070449;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f07044a;

  public static int m3_comp_text_button_focus_state_layer_opacity = 0x7f07044b;

  public static int m3_comp_text_button_hover_state_layer_opacity = 0x7f07044c;

  public static int m3_comp_text_button_pressed_state_layer_opacity = 0x7f07044d;

  public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f07044e;

  public static int m3_comp_time_picker_container_elevation = 0x7f07044f;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f070450;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f070451;

  public static int m3_comp_time_picker_period_selector_outline_width = 0x7f070452;

  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f070453;

  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f070454;

  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f070455;

  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f070456;

  public static int m3_comp_top_app_bar_large_container_height = 0x7f070457;

  public static int m3_comp_top_app_bar_medium_container_height = 0x7f070458;

  public static int m3_comp_top_app_bar_small_container_elevation = 0x7f070459;

  public static int m3_comp_top_app_bar_small_container_height = 0x7f07045a;

  public static int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f07045b;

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
   * m3_sys_elevation_level0 to level5 take six consecutive values, 0x49f to 0x4a4. With
   * single-digit suffixes, level order and value order match.
   */
  public static int m3_sys_elevation_level0 = 0x7f07049f;

  public static int m3_sys_elevation_level1 = 0x7f0704a0;

  public static int m3_sys_elevation_level2 = 0x7f0704a1;

  public static int m3_sys_elevation_level3 = 0x7f0704a2;

  public static int m3_sys_elevation_level4 = 0x7f0704a3;

  public static int m3_sys_elevation_level5 = 0x7f0704a4;

  /**
   * 36 easing fields, four per curve name (x1, x2, y1 and y2) for nine names, with the values
   * 0x4a5 to 0x4c8 (0x4c8 − 0x4a5 = 35, plus one). Within the legacy names, legacy_accelerate_
   * comes before legacy_control_, which comes before legacy_decelerate_, since a, c and d sort in
   * that order; the standard_ names follow the same pattern.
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
   * Four m3_sys_state_ fields at 0x4c9 to 0x4cc, ordered dragged, focus, hover and pressed by
   * their first letter.
   */
  public static int m3_sys_state_dragged_state_layer_opacity = 0x7f0704c9;

  public static int m3_sys_state_focus_state_layer_opacity = 0x7f0704ca;

  public static int m3_sys_state_hover_state_layer_opacity = 0x7f0704cb;

  public static int m3_sys_state_pressed_state_layer_opacity = 0x7f0704cc;

  /**
   * The last three m3_ values, 0x4cd to 0x4cf, end the block. m3_ sorts before margin_ because the
   * digit 3 (51) is below a (97).
   */
  public static int m3_timepicker_display_stroke_width = 0x7f0704cd;

  public static int m3_timepicker_window_elevation = 0x7f0704ce;

  public static int m3_toolbar_text_size_title = 0x7f0704cf;

  /**
   * 32 margin_ fields lie between 0x4d4 and 0x511 in string order: margin_221 (0x4e8) falls
   * between margin_22 and margin_23, margin_4 (0x4fc) comes after margin_36, and margin_5 (0x505)
   * comes after margin_47. Steps inside the run vary, such as margin_12 at 0x4d7 and margin_13 at
   * 0x4d9, so no arithmetic on a suffix yields a value.
   */
  public static int margin_1 = 0x7f0704d4;

  public static int margin_10 = 0x7f0704d5;

  public static int margin_11 = 0x7f0704d6;

  public static int margin_12 = 0x7f0704d7;

  public static int margin_13 = 0x7f0704d9;

  public static int margin_14 = 0x7f0704da;

  public static int margin_15 = 0x7f0704db;

  public static int margin_16 = 0x7f0704dc;

  public static int margin_17 = 0x7f0704df;

  /**
   * margin_17dp (0x4e0) comes directly after margin_17 (0x4df) because the shorter name is its
   * prefix.
   */
  public static int margin_17dp = 0x7f0704e0;

  public static int margin_18 = 0x7f0704e1;

  public static int margin_19 = 0x7f0704e2;

  public static int margin_20 = 0x7f0704e4;

  public static int margin_21 = 0x7f0704e6;

  public static int margin_22 = 0x7f0704e7;

  public static int margin_221 = 0x7f0704e8;

  public static int margin_23 = 0x7f0704e9;

  public static int margin_24 = 0x7f0704eb;

  public static int margin_24dp = 0x7f0704ec;

  public static int margin_28dp = 0x7f0704f2;

  public static int margin_32dp = 0x7f0704f7;

  public static int margin_36 = 0x7f0704fa;

  public static int margin_4 = 0x7f0704fc;

  public static int margin_40dp = 0x7f0704fe;

  public static int margin_44 = 0x7f0704ff;

  public static int margin_47 = 0x7f070501;

  public static int margin_5 = 0x7f070505;

  public static int margin_55dp = 0x7f070506;

  public static int margin_7 = 0x7f07050d;

  public static int margin_75dp = 0x7f07050e;

  public static int margin_8 = 0x7f07050f;

  public static int margin_9 = 0x7f070511;

  /**
   * The two margin_left_ fields, 0x513 and 0x514, come after margin_9 because every letter sorts
   * above every digit.
   */
  public static int margin_left_from_boots_img_to_text = 0x7f070513;

  public static int margin_left_right_help_size = 0x7f070514;

  /**
   * 37 material_ fields in an unbroken run from 0x516 to 0x53a (0x53a − 0x516 = 36, plus one).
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
   * The four material_filled_edittext_font_ fields put 1_3 before 2_0, and within each pair
   * padding_bottom before padding_top, giving 0x52c, 0x52d, 0x52e and 0x52f.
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

  /**
   * 0x53b follows material_time_picker_minimum_screen_width directly and is the only field between
   * the material_ and mfa_otp_ families.
   */
  public static int mdlive_permission_size = 0x7f07053b;

  /**
   * Twenty mfa_otp_ fields at 0x53c through 0x54f. As strings, margin_63 precedes margin_9 and
   * padding_16 precedes padding_2, so the numbers in these names give no hint of position or
   * value.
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

  /**
   * minImageHeight (0x551) and minImageWidth (0x552) precede min_touch_target_size_for_a11y
   * (0x553) because uppercase I (73) sorts below the underscore. No field here holds 0x550, the
   * value between the last mfa_otp_ field and this one.
   */
  public static int minImageHeight = 0x7f070551;

  public static int minImageWidth = 0x7f070552;

  public static int min_touch_target_size_for_a11y = 0x7f070553;

  /**
   * 198 mtrl_ fields in an unbroken run from 0x555 through 0x61a (0x61a − 0x555 = 197, plus one),
   * the second-largest block after m3_.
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
   * mtrl_bottomappbar_fabOffsetEndMode (0x562) sorts ahead of mtrl_bottomappbar_fab_bottom_margin
   * (0x563) because uppercase O (79) is below the underscore (95).
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070562;

  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070563;

  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f070564;

  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070565;

  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070566;

  public static int mtrl_bottomappbar_height = 0x7f070567;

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
   * 42 mtrl_calendar_ fields, 0x580 to 0x5a9 (0x5a9 − 0x580 = 41, plus one), form the largest
   * family inside the mtrl_ block.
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

  public static int mtrl_extended_fab_bottom_padding = 0x7f0705b5;

  public static int mtrl_extended_fab_disabled_elevation = 0x7f0705b6;

  public static int mtrl_extended_fab_disabled_translation_z = 0x7f0705b7;

  public static int mtrl_extended_fab_elevation = 0x7f0705b8;

  public static int mtrl_extended_fab_end_padding = 0x7f0705b9;

  public static int mtrl_extended_fab_end_padding_icon = 0x7f0705ba;

  public static int mtrl_extended_fab_icon_size = 0x7f0705bb;

  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0705bc;

  public static int mtrl_extended_fab_min_height = 0x7f0705bd;

  public static int mtrl_extended_fab_min_width = 0x7f0705be;

  public static int mtrl_extended_fab_start_padding = 0x7f0705bf;

  public static int mtrl_extended_fab_start_padding_icon = 0x7f0705c0;

  public static int mtrl_extended_fab_top_padding = 0x7f0705c1;

  public static int mtrl_extended_fab_translation_z_base = 0x7f0705c2;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0705c3;

  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0705c4;

  public static int mtrl_fab_elevation = 0x7f0705c5;

  public static int mtrl_fab_min_touch_target = 0x7f0705c6;

  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0705c7;

  public static int mtrl_fab_translation_z_pressed = 0x7f0705c8;

  /**
   * Eight ripple alpha fields: the high_ names (0x5c9 to 0x5cc) before the low_ names (0x5cd to
   * 0x5d0), each set ordered default, focused, hovered, pressed by first letter.
   */
  public static int mtrl_high_ripple_default_alpha = 0x7f0705c9;

  public static int mtrl_high_ripple_focused_alpha = 0x7f0705ca;

  public static int mtrl_high_ripple_hovered_alpha = 0x7f0705cb;

  public static int mtrl_high_ripple_pressed_alpha = 0x7f0705cc;

  public static int mtrl_low_ripple_default_alpha = 0x7f0705cd;

  public static int mtrl_low_ripple_focused_alpha = 0x7f0705ce;

  public static int mtrl_low_ripple_hovered_alpha = 0x7f0705cf;

  public static int mtrl_low_ripple_pressed_alpha = 0x7f0705d0;

  public static int mtrl_min_touch_target_size = 0x7f0705d1;

  public static int mtrl_navigation_bar_item_default_icon_size = 0x7f0705d2;

  public static int mtrl_navigation_bar_item_default_margin = 0x7f0705d3;

  public static int mtrl_navigation_elevation = 0x7f0705d4;

  public static int mtrl_navigation_item_horizontal_padding = 0x7f0705d5;

  public static int mtrl_navigation_item_icon_padding = 0x7f0705d6;

  public static int mtrl_navigation_item_icon_size = 0x7f0705d7;

  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0705d8;

  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0705d9;

  public static int mtrl_navigation_rail_active_text_size = 0x7f0705da;

  public static int mtrl_navigation_rail_compact_width = 0x7f0705db;

  public static int mtrl_navigation_rail_default_width = 0x7f0705dc;

  public static int mtrl_navigation_rail_elevation = 0x7f0705dd;

  public static int mtrl_navigation_rail_icon_margin = 0x7f0705de;

  public static int mtrl_navigation_rail_icon_size = 0x7f0705df;

  public static int mtrl_navigation_rail_margin = 0x7f0705e0;

  public static int mtrl_navigation_rail_text_bottom_margin = 0x7f0705e1;

  public static int mtrl_navigation_rail_text_size = 0x7f0705e2;

  /**
   * The bare mtrl_progress_circular_inset (0x5e3) comes first as a prefix, then inset_extra_small,
   * inset_medium and inset_small. That order is by first letter, not by size.
   */
  public static int mtrl_progress_circular_inset = 0x7f0705e3;

  public static int mtrl_progress_circular_inset_extra_small = 0x7f0705e4;

  public static int mtrl_progress_circular_inset_medium = 0x7f0705e5;

  public static int mtrl_progress_circular_inset_small = 0x7f0705e6;

  public static int mtrl_progress_circular_radius = 0x7f0705e7;

  public static int mtrl_progress_circular_size = 0x7f0705e8;

  public static int mtrl_progress_circular_size_extra_small = 0x7f0705e9;

  public static int mtrl_progress_circular_size_medium = 0x7f0705ea;

  public static int mtrl_progress_circular_size_small = 0x7f0705eb;

  public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0705ec;

  public static int mtrl_progress_circular_track_thickness_medium = 0x7f0705ed;

  public static int mtrl_progress_circular_track_thickness_small = 0x7f0705ee;

  public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0705ef;

  public static int mtrl_progress_track_thickness = 0x7f0705f0;

  public static int mtrl_shape_corner_size_large_component = 0x7f0705f1;

  public static int mtrl_shape_corner_size_medium_component = 0x7f0705f2;

  public static int mtrl_shape_corner_size_small_component = 0x7f0705f3;

  public static int mtrl_slider_halo_radius = 0x7f0705f4;

  public static int mtrl_slider_label_padding = 0x7f0705f5;

  public static int mtrl_slider_label_radius = 0x7f0705f6;

  public static int mtrl_slider_label_square_side = 0x7f0705f7;

  public static int mtrl_slider_thumb_elevation = 0x7f0705f8;

  public static int mtrl_slider_thumb_radius = 0x7f0705f9;

  public static int mtrl_slider_tick_min_spacing = 0x7f0705fa;

  public static int mtrl_slider_tick_radius = 0x7f0705fb;

  public static int mtrl_slider_track_height = 0x7f0705fc;

  public static int mtrl_slider_track_side_padding = 0x7f0705fd;

  public static int mtrl_slider_widget_height = 0x7f0705fe;

  public static int mtrl_snackbar_action_text_color_alpha = 0x7f0705ff;

  public static int mtrl_snackbar_background_corner_radius = 0x7f070600;

  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f070601;

  public static int mtrl_snackbar_margin = 0x7f070602;

  public static int mtrl_snackbar_message_margin_horizontal = 0x7f070603;

  public static int mtrl_snackbar_padding_horizontal = 0x7f070604;

  public static int mtrl_switch_text_padding = 0x7f070605;

  public static int mtrl_switch_thumb_elevation = 0x7f070606;

  public static int mtrl_switch_thumb_icon_size = 0x7f070607;

  public static int mtrl_switch_thumb_size = 0x7f070608;

  public static int mtrl_switch_track_height = 0x7f070609;

  public static int mtrl_switch_track_width = 0x7f07060a;

  public static int mtrl_textinput_box_corner_radius_medium = 0x7f07060b;

  public static int mtrl_textinput_box_corner_radius_small = 0x7f07060c;

  public static int mtrl_textinput_box_label_cutout_padding = 0x7f07060d;

  public static int mtrl_textinput_box_stroke_width_default = 0x7f07060e;

  public static int mtrl_textinput_box_stroke_width_focused = 0x7f07060f;

  public static int mtrl_textinput_counter_margin_start = 0x7f070610;

  public static int mtrl_textinput_end_icon_margin_start = 0x7f070611;

  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f070612;

  public static int mtrl_textinput_start_icon_margin_end = 0x7f070613;

  public static int mtrl_toolbar_default_height = 0x7f070614;

  /**
   * The mtrl_tooltip_ suffixes are mixed-case. minHeight (0x617) precedes minWidth (0x618) because
   * H (72) is below W (87).
   */
  public static int mtrl_tooltip_arrowSize = 0x7f070615;

  public static int mtrl_tooltip_cornerSize = 0x7f070616;

  public static int mtrl_tooltip_minHeight = 0x7f070617;

  public static int mtrl_tooltip_minWidth = 0x7f070618;

  public static int mtrl_tooltip_padding = 0x7f070619;

  public static int mtrl_transition_shared_axis_slide_distance = 0x7f07061a;

  /**
   * The my_ fields begin 27 above the last mtrl_ value (0x635 − 0x61a = 0x1b = 27) and run
   * unbroken for 13 fields to 0x641.
   */
  public static int my_advantage_card_image_height = 0x7f070635;

  public static int my_offers_header_margin_top = 0x7f070636;

  public static int my_offers_internet_connection_error = 0x7f070637;

  public static int my_offers_internet_connection_layout_padding = 0x7f070638;

  public static int my_offers_internet_connection_request = 0x7f070639;

  public static int my_offers_internet_connection_request_top_margin = 0x7f07063a;

  public static int my_offers_internet_connection_top_margin = 0x7f07063b;

  public static int my_offers_no_internet_connection = 0x7f07063c;

  public static int my_offers_no_internet_connection_layout_height = 0x7f07063d;

  public static int my_offers_no_internet_connection_layout_padding = 0x7f07063e;

  public static int my_offers_sub_header_margin_top = 0x7f07063f;

  public static int my_offers_title_txt_size = 0x7f070640;

  public static int my_offers_try_again = 0x7f070641;

  /**
   * nav_menu_margin_8dp (0x64e), next_margin_bottom (0x659) and the no_offer_ pair (0x65e, 0x65f)
   * step by 11, 5 and 1.
   */
  public static int nav_menu_margin_8dp = 0x7f07064e;

  public static int next_margin_bottom = 0x7f070659;

  public static int no_offer_marginTop = 0x7f07065e;

  public static int no_offer_text_size = 0x7f07065f;

  /**
   * Fifteen notification_ fields span 0x665 to 0x674, sixteen values. The one value in that span
   * that no field here holds is 0x668, between notification_big_circle_margin (0x667) and
   * notification_content_margin_start (0x669).
   */
  public static int notification_action_icon_size = 0x7f070665;

  public static int notification_action_text_size = 0x7f070666;

  public static int notification_big_circle_margin = 0x7f070667;

  public static int notification_content_margin_start = 0x7f070669;

  public static int notification_large_icon_height = 0x7f07066a;

  public static int notification_large_icon_width = 0x7f07066b;

  public static int notification_main_column_padding_top = 0x7f07066c;

  public static int notification_media_narrow_margin = 0x7f07066d;

  public static int notification_right_icon_size = 0x7f07066e;

  public static int notification_right_side_padding_top = 0x7f07066f;

  public static int notification_small_icon_background_padding = 0x7f070670;

  public static int notification_small_icon_size_as_large = 0x7f070671;

  public static int notification_subtext_size = 0x7f070672;

  public static int notification_top_pad = 0x7f070673;

  public static int notification_top_pad_large_text = 0x7f070674;

  /**
   * 62 offer_ fields in an unbroken run from 0x676 to 0x6b3 (0x6b3 − 0x676 = 61, plus one).
   */
  public static int offer_description_textSize = 0x7f070676;

  public static int offer_handpick_text_lineSpacingExtra = 0x7f070677;

  public static int offer_handpick_text_paddingTop = 0x7f070678;

  public static int offer_header_textSize = 0x7f070679;

  public static int offer_image_height = 0x7f07067a;

  public static int offer_image_padding = 0x7f07067b;

  public static int offer_item_height = 0x7f07067c;

  public static int offer_landing_desc_one_top_margin = 0x7f07067d;

  public static int offer_landing_desc_three_bottom_margin = 0x7f07067e;

  public static int offer_landing_desc_three_top_margin = 0x7f07067f;

  public static int offer_landing_desc_top_margin = 0x7f070680;

  public static int offer_landing_footer_btn_margin = 0x7f070681;

  public static int offer_landing_header_text_margin = 0x7f070682;

  public static int offer_landing_top_margin = 0x7f070683;

  public static int offer_list_bottom_divider_height = 0x7f070684;

  public static int offer_list_divider_margin_top = 0x7f070685;

  public static int offer_list_divider_top = 0x7f070686;

  public static int offer_list_left_right_padding = 0x7f070687;

  public static int offer_list_load_icon_size = 0x7f070688;

  public static int offer_list_loading_icon_padding_top = 0x7f070689;

  public static int offer_list_loading_icon_size = 0x7f07068a;

  public static int offer_list_loading_text_size = 0x7f07068b;

  public static int offer_list_padding_bottom = 0x7f07068c;

  public static int offer_list_product_layout_height = 0x7f07068d;

  public static int offer_list_shop_now_btn_height = 0x7f07068e;

  public static int offer_list_shop_now_btn_width = 0x7f07068f;

  public static int offer_list_summary_margin_top_size = 0x7f070690;

  public static int offer_list_summary_text_size = 0x7f070691;

  public static int offer_list_tab_height = 0x7f070692;

  /**
   * offer_list_tab_height (0x692) precedes offer_list_tab_height_forty_four (0x693) as its prefix.
   * The suffix is spelled in words, and it is part of the identifier, not a number to parse.
   */
  public static int offer_list_tab_height_forty_four = 0x7f070693;

  public static int offer_list_tab_text_size = 0x7f070694;

  public static int offer_list_terms_margin_top_size = 0x7f070695;

  public static int offer_list_title_margin_top_size = 0x7f070696;

  public static int offer_list_title_text_size = 0x7f070697;

  public static int offer_more_text_paddingTop = 0x7f070698;

  public static int offer_on_boarding_boots_redeem_info_textSize = 0x7f070699;

  public static int offer_on_boarding_desc4_margin_top = 0x7f07069a;

  public static int offer_on_boarding_desc_three_bottom_margin = 0x7f07069b;

  public static int offer_on_boarding_desc_three_top_margin = 0x7f07069c;

  public static int offer_on_boarding_desc_top_margin = 0x7f07069d;

  public static int offer_on_boarding_description_line_spacing = 0x7f07069e;

  public static int offer_on_boarding_header_text_margin = 0x7f07069f;

  public static int offer_on_boarding_header_text_size_medium = 0x7f0706a0;

  public static int offer_on_boarding_info_line_spacing = 0x7f0706a1;

  public static int offer_on_boarding_info_paddingTop = 0x7f0706a2;

  public static int offer_on_boarding_layout_content_padding = 0x7f0706a3;

  public static int offer_on_boarding_layout_content_padding_bottom = 0x7f0706a4;

  public static int offer_on_boarding_layout_content_padding_right = 0x7f0706a5;

  public static int offer_on_boarding_middle_data_top_margin = 0x7f0706a6;

  public static int offer_on_boarding_title_text_size = 0x7f0706a7;

  public static int offer_on_boarding_top_margin = 0x7f0706a8;

  public static int offer_summary_txt_line_space = 0x7f0706a9;

  public static int offer_summary_txt_two_height = 0x7f0706aa;

  public static int offer_summary_txt_two_padding_bottom = 0x7f0706ab;

  public static int offer_summary_txt_view_height = 0x7f0706ac;

  public static int offer_toppick_text_paddingTop = 0x7f0706ad;

  public static int offer_tutorial_redeem_button_margin_top = 0x7f0706ae;

  public static int offer_tutorial_redeem_gif_image_height = 0x7f0706af;

  public static int offer_tutorial_redeem_gif_image_width = 0x7f0706b0;

  public static int offer_tutorial_redeem_gif_margin_top = 0x7f0706b1;

  public static int offer_tutorial_redeem_text_margint_top = 0x7f0706b2;

  public static int offer_ui_padding = 0x7f0706b3;

  /**
   * The offers_ fields, 0x6b4 and 0x6b5, follow every offer_ field because the underscore (95)
   * sorts below s (115).
   */
  public static int offers_collapsableview_divider_margin_top = 0x7f0706b4;

  public static int offers_detail_layout_margin_top = 0x7f0706b5;

  /**
   * on_boarding_layout_margin (0x6b6) precedes the onboarding_ pair (0x6cc, 0x6cd) because the
   * underscore, 95, sorts below b, 98. The step between them is 22.
   */
  public static int on_boarding_layout_margin = 0x7f0706b6;

  public static int onboarding_skip_text_height = 0x7f0706cc;

  public static int onboarding_skip_text_size = 0x7f0706cd;

  /**
   * Three osm_ fields at 0x6dc to 0x6de. The ot_ block starts at 0x6df with no step in between.
   */
  public static int osm_badge_min_height_klarna_inapp_sdk = 0x7f0706dc;

  public static int osm_badge_width_klarna_inapp_sdk = 0x7f0706dd;

  public static int osm_padding_klarna_inapp_sdk = 0x7f0706de;

  /**
   * 117 ot_ fields in an unbroken run from 0x6df to 0x753 (0x753 − 0x6df = 116, plus one), the
   * third-largest block in the class.
   */
  public static int ot_ag_img_height = 0x7f0706df;

  public static int ot_ag_img_width = 0x7f0706e0;

  public static int ot_button_layout_padding = 0x7f0706e1;

  public static int ot_button_margin = 0x7f0706e2;

  public static int ot_button_minimum_height = 0x7f0706e3;

  public static int ot_button_text_size = 0x7f0706e4;

  public static int ot_description_text_size = 0x7f0706e5;

  public static int ot_divider_height_primary = 0x7f0706e6;

  public static int ot_divider_height_secondary = 0x7f0706e7;

  public static int ot_drawable_padding = 0x7f0706e8;

  public static int ot_fab_margin = 0x7f0706e9;

  public static int ot_filter_drawable_margin = 0x7f0706ea;

  public static int ot_filter_icon_height = 0x7f0706eb;

  public static int ot_filter_icon_margin = 0x7f0706ec;

  public static int ot_filter_icon_width = 0x7f0706ed;

  public static int ot_icon_margin_small = 0x7f0706ee;

  public static int ot_illustration_divider_margin = 0x7f0706ef;

  public static int ot_illustration_margin_bottom = 0x7f0706f0;

  public static int ot_illustration_margin_top = 0x7f0706f1;

  public static int ot_image_height = 0x7f0706f2;

  public static int ot_image_width = 0x7f0706f3;

  public static int ot_layout_elevation = 0x7f0706f4;

  public static int ot_layout_padding = 0x7f0706f5;

  public static int ot_line_spacing_small = 0x7f0706f6;

  public static int ot_link_padding = 0x7f0706f7;

  public static int ot_link_padding_small = 0x7f0706f8;

  public static int ot_links_text_size = 0x7f0706f9;

  public static int ot_logo_height = 0x7f0706fa;

  public static int ot_logo_margin = 0x7f0706fb;

  public static int ot_logo_width = 0x7f0706fc;

  public static int ot_margin_medium = 0x7f0706fd;

  public static int ot_margin_small = 0x7f0706fe;

  public static int ot_margin_text = 0x7f0706ff;

  public static int ot_margin_very_small = 0x7f070700;

  /**
   * Twelve ot_pc_ fields at 0x701 to 0x70c, placed after ot_margin_ names because p sorts above m.
   */
  public static int ot_pc_always_active_margin = 0x7f070701;

  public static int ot_pc_arrow_margin = 0x7f070702;

  public static int ot_pc_detail_link_margin = 0x7f070703;

  public static int ot_pc_detail_padding_large = 0x7f070704;

  public static int ot_pc_detail_padding_medium = 0x7f070705;

  public static int ot_pc_detail_sdk_link_margin = 0x7f070706;

  public static int ot_pc_detail_vendor_link_margin = 0x7f070707;

  public static int ot_pc_divider_margin = 0x7f070708;

  public static int ot_pc_group_items_left_margin = 0x7f070709;

  public static int ot_pc_image_padding = 0x7f07070a;

  public static int ot_pc_subgrp_li_margin = 0x7f07070b;

  public static int ot_pc_switch_margin = 0x7f07070c;

  public static int ot_powered_by_logo_padding_vertical = 0x7f07070d;

  public static int ot_scrollbar_size = 0x7f07070e;

  public static int ot_sdk_button_padding = 0x7f07070f;

  public static int ot_sdk_cancel_button_padding = 0x7f070710;

  public static int ot_sdk_list_name_padding = 0x7f070711;

  public static int ot_sdk_search_margin = 0x7f070712;

  public static int ot_sdklist_desc_padding = 0x7f070713;

  public static int ot_search_margin = 0x7f070714;

  public static int ot_subtitle_text_size = 0x7f070715;

  public static int ot_text_padding = 0x7f070716;

  public static int ot_title_large_text_size = 0x7f070717;

  public static int ot_title_padding = 0x7f070718;

  public static int ot_title_text_size = 0x7f070719;

  /**
   * 40 ot_tv_ fields at 0x71a to 0x741 (0x741 − 0x71a = 39, plus one). They sort after ot_title_
   * because v follows i.
   */
  public static int ot_tv_banner_desc_text_size = 0x7f07071a;

  public static int ot_tv_banner_div_margin_top = 0x7f07071b;

  public static int ot_tv_banner_title_padding = 0x7f07071c;

  public static int ot_tv_button_layout_margin_large = 0x7f07071d;

  public static int ot_tv_button_margin_top = 0x7f07071e;

  public static int ot_tv_button_min_height = 0x7f07071f;

  public static int ot_tv_button_min_width = 0x7f070720;

  public static int ot_tv_button_padding = 0x7f070721;

  public static int ot_tv_card_elevation = 0x7f070722;

  public static int ot_tv_card_padding = 0x7f070723;

  public static int ot_tv_description_margin_small = 0x7f070724;

  public static int ot_tv_div_margin_small = 0x7f070725;

  public static int ot_tv_icon_height = 0x7f070726;

  public static int ot_tv_icon_padding = 0x7f070727;

  public static int ot_tv_layout_margin_bottom = 0x7f070728;

  public static int ot_tv_layout_margin_small = 0x7f070729;

  public static int ot_tv_layout_padding = 0x7f07072a;

  public static int ot_tv_list_item_text_size = 0x7f07072b;

  public static int ot_tv_margin_button = 0x7f07072c;

  public static int ot_tv_margin_medium = 0x7f07072d;

  public static int ot_tv_margin_primary = 0x7f07072e;

  public static int ot_tv_margin_primary_large = 0x7f07072f;

  public static int ot_tv_margin_secondary = 0x7f070730;

  public static int ot_tv_pc_details_padding = 0x7f070731;

  public static int ot_tv_qr_code_margin = 0x7f070732;

  public static int ot_tv_qr_code_view_height = 0x7f070733;

  public static int ot_tv_qr_code_view_width = 0x7f070734;

  public static int ot_tv_qr_vendor_vertical_margin = 0x7f070735;

  public static int ot_tv_scrollable_text_height = 0x7f070736;

  public static int ot_tv_scrollbar_size = 0x7f070737;

  public static int ot_tv_text_line_spacing = 0x7f070738;

  public static int ot_tv_text_margin_small = 0x7f070739;

  public static int ot_tv_text_margin_very_small = 0x7f07073a;

  public static int ot_tv_text_padding_large = 0x7f07073b;

  public static int ot_tv_title_padding = 0x7f07073c;

  public static int ot_tv_title_text_size_large = 0x7f07073d;

  public static int ot_tv_title_text_size_medium = 0x7f07073e;

  public static int ot_tv_toggle_text_padding = 0x7f07073f;

  public static int ot_tv_vendor_tab_text_size = 0x7f070740;

  public static int ot_tv_vl_header_margin = 0x7f070741;

  public static int ot_vd_bullet_padding = 0x7f070742;

  public static int ot_vd_filler_view_height = 0x7f070743;

  public static int ot_vd_link_text_size = 0x7f070744;

  public static int ot_vd_purpose_item_margin = 0x7f070745;

  public static int ot_vd_purpose_item_padding = 0x7f070746;

  public static int ot_vendor_details_padding = 0x7f070747;

  public static int ot_vendor_list_allow_all_margin = 0x7f070748;

  public static int ot_vendor_list_allow_all_padding = 0x7f070749;

  public static int ot_vl_li_margin = 0x7f07074a;

  public static int ot_vl_li_text_margin = 0x7f07074b;

  public static int ot_vl_title_padding = 0x7f07074c;

  public static int ot_vl_toggle_margin = 0x7f07074d;

  public static int ot_vl_toggle_padding_large = 0x7f07074e;

  public static int ot_vl_toggle_padding_small = 0x7f07074f;

  public static int ot_vl_toggle_text_size = 0x7f070750;

  public static int ot_vl_toggle_title_padding_large = 0x7f070751;

  public static int ot_vl_vendor_name_padding = 0x7f070752;

  /**
   * Despite the word zero in its name, this field holds 0x7f070753, which is 2131165184 + 1875 =
   * 2131167059. A check for value 0 will not match it.
   */
  public static int ot_width_zero = 0x7f070753;

  /**
   * 0x757, and the next field at 0x806 is 175 higher (0x806 − 0x757 = 0xaf), the widest step
   * between neighbouring fields in the class.
   */
  public static int paddingSmall = 0x7f070757;

  /**
   * 22 permission_ fields at 0x806 to 0x81b (0x81b − 0x806 = 21, plus one).
   */
  public static int permission_background_image_height = 0x7f070806;

  public static int permission_background_image_width = 0x7f070807;

  public static int permission_button_height = 0x7f070808;

  public static int permission_button_text_size = 0x7f070809;

  public static int permission_content_desc_width = 0x7f07080a;

  public static int permission_content_list_margin_top = 0x7f07080b;

  public static int permission_des_margin_top = 0x7f07080c;

  public static int permission_description_margin_top = 0x7f07080d;

  public static int permission_description_margin_top_layout = 0x7f07080e;

  public static int permission_head_size = 0x7f07080f;

  public static int permission_header_margin_top = 0x7f070810;

  public static int permission_left_margin = 0x7f070811;

  public static int permission_name_margin_top = 0x7f070812;

  public static int permission_right_margin = 0x7f070813;

  public static int permission_sub_description_margin_bottom = 0x7f070814;

  public static int permission_tap_margin_top = 0x7f070815;

  public static int permission_tap_text_size = 0x7f070816;

  public static int permission_text_size = 0x7f070817;

  public static int permission_text_top = 0x7f070818;

  public static int permission_title_margin_top = 0x7f070819;

  public static int permission_title_text_size = 0x7f07081a;

  public static int permission_top_margin = 0x7f07081b;

  /**
   * Four place_details_ names and 14 places_autocomplete_ names form 18 unbroken values, 0x865 to
   * 0x876. place_ sorts before places_ because the underscore is below s.
   */
  public static int place_details_compact_widget_horizontal_image_size = 0x7f070865;

  public static int place_details_widget_border_width = 0x7f070866;

  public static int place_details_widget_full_button_horizontal_padding = 0x7f070867;

  public static int place_details_widget_full_button_vertical_padding = 0x7f070868;

  public static int places_autocomplete_button_padding = 0x7f070869;

  public static int places_autocomplete_overlay_padding = 0x7f07086a;

  public static int places_autocomplete_powered_by_google_height = 0x7f07086b;

  public static int places_autocomplete_prediction_height = 0x7f07086c;

  public static int places_autocomplete_prediction_primary_text = 0x7f07086d;

  public static int places_autocomplete_prediction_secondary_text = 0x7f07086e;

  public static int places_autocomplete_progress_horizontal_margin = 0x7f07086f;

  public static int places_autocomplete_progress_size = 0x7f070870;

  public static int places_autocomplete_search_bar_button_padding = 0x7f070871;

  public static int places_autocomplete_search_bar_margin = 0x7f070872;

  public static int places_autocomplete_search_bar_padding = 0x7f070873;

  public static int places_autocomplete_search_input_padding = 0x7f070874;

  public static int places_autocomplete_search_input_text = 0x7f070875;

  public static int places_autocomplete_vertical_dropdown = 0x7f070876;

  /**
   * rectangle_button_height (0x8a4) comes 46 above 0x876. It is followed by 13 consecutive values
   * to 0x8b1, the last of which belongs to the redemm_ name, sorted after every redeem_ name
   * because m is above e.
   */
  public static int rectangle_button_height = 0x7f0708a4;

  public static int redeem_header_height = 0x7f0708a5;

  public static int redeem_line_spacing_text = 0x7f0708a6;

  public static int redeem_offers_bottom_height = 0x7f0708a7;

  public static int redeem_offers_image_margin_left = 0x7f0708a8;

  public static int redeem_offers_image_margin_top = 0x7f0708a9;

  public static int redeem_offers_margin_left = 0x7f0708aa;

  public static int redeem_offers_margin_top = 0x7f0708ab;

  public static int redeem_offers_mobile_bg = 0x7f0708ac;

  public static int redeem_offers_padding = 0x7f0708ad;

  public static int redeem_offers_padding_left = 0x7f0708ae;

  public static int redeem_offers_text_size = 0x7f0708af;

  public static int redeem_offers_top_margin = 0x7f0708b0;

  public static int redemm_offers_tap_text_margin_top = 0x7f0708b1;

  /**
   * rounded_corner_radius (0x8d9) sits 40 above 0x8b1, and the two rx_ fields follow at 0x8da and
   * 0x8db.
   */
  public static int rounded_corner_radius = 0x7f0708d9;

  public static int rx_bottom_btn_margin_top = 0x7f0708da;

  public static int rx_manual_btn_margin_top = 0x7f0708db;

  /**
   * Six shop_ fields at 0x8eb, 0x8ec, 0x8ee, 0x8f1, 0x8f2 and 0x907, with a step of 21 before the
   * last. shop_margin_64dp sorts after 27dp because 6 is above 2.
   */
  public static int shop_icon_height_24dp = 0x7f0708eb;

  public static int shop_margin_10dp = 0x7f0708ec;

  public static int shop_margin_15dp = 0x7f0708ee;

  public static int shop_margin_27dp = 0x7f0708f1;

  public static int shop_margin_64dp = 0x7f0708f2;

  public static int shop_title_textsize = 0x7f070907;

  /**
   * Sixteen sign_in_ fields in an unbroken run from 0x908 to 0x917. Every one ends in _inapp_sdk,
   * and that suffix must be spelled out in each reference.
   */
  public static int sign_in_badge_max_height_klarna_inapp_sdk = 0x7f070908;

  public static int sign_in_badge_max_width_klarna_inapp_sdk = 0x7f070909;

  public static int sign_in_badge_min_height_klarna_inapp_sdk = 0x7f07090a;

  public static int sign_in_badge_min_width_klarna_inapp_sdk = 0x7f07090b;

  public static int sign_in_badge_vertical_padding_klarna_inapp_sdk = 0x7f07090c;

  public static int sign_in_button_radius_default_klarna_inapp_sdk = 0x7f07090d;

  public static int sign_in_button_radius_pill_klarna_inapp_sdk = 0x7f07090e;

  public static int sign_in_inner_gap_klarna_inapp_sdk = 0x7f07090f;

  public static int sign_in_loading_height_klarna_inapp_sdk = 0x7f070910;

  public static int sign_in_loading_width_klarna_inapp_sdk = 0x7f070911;

  public static int sign_in_logo_max_height_klarna_inapp_sdk = 0x7f070912;

  public static int sign_in_logo_max_width_klarna_inapp_sdk = 0x7f070913;

  public static int sign_in_logo_min_height_klarna_inapp_sdk = 0x7f070914;

  public static int sign_in_logo_min_width_klarna_inapp_sdk = 0x7f070915;

  public static int sign_in_logo_vertical_padding_klarna_inapp_sdk = 0x7f070916;

  public static int sign_in_padding_klarna_inapp_sdk = 0x7f070917;

  /**
   * store_locator_header_width (0x94e) is 55 above 0x917. The fields after it step by 31, 8 and 4,
   * reaching the tc_item_ pair at 0x979 and 0x97a.
   */
  public static int store_locator_header_width = 0x7f07094e;

  public static int sub_description_margin_top = 0x7f07096d;

  public static int tap_permission_description_margin_top = 0x7f070975;

  public static int tc_item_padding_top = 0x7f070979;

  public static int tc_item_text_padding_left_and_right = 0x7f07097a;

  /**
   * Ten text_ fields. text_14sp (0x983) and text_22sp (0x985) precede the text_size_ names because
   * digits sort below s, and text_size_6sp (0x99a) comes last because 6 is above the 1 and 2 that
   * start the other sizes.
   */
  public static int text_14sp = 0x7f070983;

  public static int text_22sp = 0x7f070985;

  public static int text_size_12sp = 0x7f07098a;

  public static int text_size_14sp = 0x7f07098c;

  public static int text_size_15sp = 0x7f07098d;

  public static int text_size_16sp = 0x7f07098f;

  public static int text_size_20sp = 0x7f070993;

  public static int text_size_24sp = 0x7f070996;

  public static int text_size_28sp = 0x7f070998;

  public static int text_size_6sp = 0x7f07099a;

  /**
   * Eight tooltip_ fields at 0x9ad to 0x9b4. tooltip_y_offset_non_touch precedes
   * tooltip_y_offset_touch because n sorts before t.
   */
  public static int tooltip_corner_radius = 0x7f0709ad;

  public static int tooltip_horizontal_padding = 0x7f0709ae;

  public static int tooltip_margin = 0x7f0709af;

  public static int tooltip_precise_anchor_extra_offset = 0x7f0709b0;

  public static int tooltip_precise_anchor_threshold = 0x7f0709b1;

  public static int tooltip_vertical_padding = 0x7f0709b2;

  public static int tooltip_y_offset_non_touch = 0x7f0709b3;

  public static int tooltip_y_offset_touch = 0x7f0709b4;

  /**
   * try_again_top_margin (0x9b6) and tv_banner_desc_margin (0x9bf) are 9 apart, and the ub_ block
   * starts 13 later.
   */
  public static int try_again_top_margin = 0x7f0709b6;

  public static int tv_banner_desc_margin = 0x7f0709bf;

  /**
   * 75 ub_ fields in an unbroken run from 0x9cc to 0xa16 (0xa16 − 0x9cc = 74, plus one).
   */
  public static int ub_banner_content_min_height = 0x7f0709cc;

  public static int ub_banner_line_height = 0x7f0709cd;

  public static int ub_banner_margin_right = 0x7f0709ce;

  public static int ub_banner_padding = 0x7f0709cf;

  public static int ub_banner_shadow_radius = 0x7f0709d0;

  public static int ub_banner_width = 0x7f0709d1;

  public static int ub_card_error_stroke_width = 0x7f0709d2;

  public static int ub_card_radius = 0x7f0709d3;

  public static int ub_close_camera_margin = 0x7f0709d4;

  public static int ub_color_picker_border_offset = 0x7f0709d5;

  public static int ub_color_picker_padding = 0x7f0709d6;

  public static int ub_color_picker_selected_border_offset = 0x7f0709d7;

  public static int ub_color_picker_size = 0x7f0709d8;

  public static int ub_container_buttons_height = 0x7f0709d9;

  public static int ub_element_border_radius = 0x7f0709da;

  public static int ub_element_border_stroke = 0x7f0709db;

  public static int ub_element_checkbox_corners = 0x7f0709dc;

  public static int ub_element_checkbox_dimension = 0x7f0709dd;

  public static int ub_element_checkbox_icon_padding = 0x7f0709de;

  public static int ub_element_checkbox_text_bottom_margin = 0x7f0709df;

  public static int ub_element_checkbox_text_left_padding = 0x7f0709e0;

  public static int ub_element_checkbox_unselected_border = 0x7f0709e1;

  public static int ub_element_margin_bottom = 0x7f0709e2;

  public static int ub_element_max_width = 0x7f0709e3;

  public static int ub_element_mood_icon_height = 0x7f0709e4;

  public static int ub_element_mood_icon_margin = 0x7f0709e5;

  public static int ub_element_mood_max_spacing = 0x7f0709e6;

  public static int ub_element_mood_star_dimension = 0x7f0709e7;

  public static int ub_element_mood_star_margin = 0x7f0709e8;

  public static int ub_element_padding = 0x7f0709e9;

  public static int ub_element_picker_container_padding = 0x7f0709ea;

  public static int ub_element_picker_dropdown_horizontal_padding = 0x7f0709eb;

  public static int ub_element_picker_dropdown_offset = 0x7f0709ec;

  public static int ub_element_picker_dropdown_vertical_padding = 0x7f0709ed;

  public static int ub_element_picker_padding = 0x7f0709ee;

  public static int ub_element_radio_icon_size = 0x7f0709ef;

  public static int ub_element_radio_padding = 0x7f0709f0;

  public static int ub_element_radio_stroke_checked = 0x7f0709f1;

  public static int ub_element_radio_stroke_not_checked = 0x7f0709f2;

  public static int ub_element_screenshot_button_distance = 0x7f0709f3;

  public static int ub_element_screenshot_button_size = 0x7f0709f4;

  public static int ub_element_screenshot_buttons_margin = 0x7f0709f5;

  public static int ub_element_screenshot_icon_padding = 0x7f0709f6;

  public static int ub_element_slider_labels_top_margin = 0x7f0709f7;

  public static int ub_element_slider_result_height = 0x7f0709f8;

  public static int ub_element_slider_result_left_margin = 0x7f0709f9;

  public static int ub_element_text_area_text_padding = 0x7f0709fa;

  public static int ub_element_title_margin_bottom = 0x7f0709fb;

  public static int ub_form_padding = 0x7f0709fc;

  public static int ub_gallery_preview_margin = 0x7f0709fd;

  public static int ub_gallery_preview_size = 0x7f0709fe;

  public static int ub_marker_padding_sides = 0x7f0709ff;

  public static int ub_marker_stroke_width = 0x7f070a00;

  public static int ub_page_buttons_padding_sides = 0x7f070a01;

  public static int ub_page_buttons_padding_top_bottom = 0x7f070a02;

  public static int ub_page_footer_margin_bottom = 0x7f070a03;

  public static int ub_page_footer_margin_top = 0x7f070a04;

  public static int ub_page_footer_padding_sides = 0x7f070a05;

  public static int ub_page_getfeedback_logo_height = 0x7f070a06;

  public static int ub_page_getfeedback_logo_width = 0x7f070a07;

  public static int ub_page_last_buttons_topMargin = 0x7f070a08;

  public static int ub_page_top_label_margin = 0x7f070a09;

  public static int ub_paint_space_width = 0x7f070a0a;

  public static int ub_pencil_padding_sides = 0x7f070a0b;

  public static int ub_pencil_stroke_width = 0x7f070a0c;

  public static int ub_plugin_container_height = 0x7f070a0d;

  public static int ub_plugin_icon_padding = 0x7f070a0e;

  public static int ub_plugin_icon_size = 0x7f070a0f;

  public static int ub_screenshot_margin = 0x7f070a10;

  public static int ub_thankyou_page_textParagraph_size = 0x7f070a11;

  public static int ub_thankyou_page_text_marginTop = 0x7f070a12;

  public static int ub_thankyou_page_text_size = 0x7f070a13;

  public static int ub_toast_vertical_offset = 0x7f070a14;

  public static int ub_trash_icon_margin = 0x7f070a15;

  public static int ub_trash_icon_size = 0x7f070a16;

  /**
   * 0xa1a, four above the last ub_ value, is the only field between the ub_ and view_ families.
   */
  public static int unity_banner_padding = 0x7f070a1a;

  /**
   * Six view_ fields at 0xa1d to 0xa22. The last one, 0x7f070a22 = 2131165184 + 2594 = 2131167778,
   * is the highest value in the class.
   */
  public static int view_divider_height = 0x7f070a1d;

  public static int view_indicator_margin_right = 0x7f070a1e;

  public static int view_indicator_round_img_height = 0x7f070a1f;

  public static int view_pager_indicator_height = 0x7f070a20;

  public static int view_pager_indicator_margin = 0x7f070a21;

  public static int view_pager_txt_size = 0x7f070a22;

  /**
   * Private and empty, so code outside the class cannot create an instance, and the fields are
   * reached only as R$dimen.name. Nothing in the class calls it.
   */
  private R$dimen() {}
}
