/*
 * Holds 317 int identifiers that Android code can pass to Resources lookups such as getDimension
 * or getDimensionPixelSize to fetch a dimension value; the class itself stores no sizes. Each
 * field is public, static and not final, and the fields share no state beyond their own values.
 * The numbers rise by exactly one from field to field in declaration order, so they form a dense
 * block with no gaps and no repeats. There are no methods and no required call order: callers only
 * read fields, and the first read of any field initializes all of them together.
 */
package com.nornenix.flagship.android;

/**
 * Dimension resource identifiers, from layout_content_padding_36dp through
 * m3_comp_time_picker_period_selector_outline_width.
 */
public final class R$dimen {
  /**
   * The block starts here. Under the standard Android resource ID layout, the top byte (0x7f)
   * marks the app's own package, the next byte (0x07) marks the resource type, and the low 16 bits
   * (0x0316) are the entry. Every later field keeps the same upper 16 bits. Its entry is 0x0316
   * plus its position, so the field declared n places below this one holds 0x7f070316 + n.
   */
  public static int layout_content_padding_36dp=0x7f070316;

  /**
   * These fields are not final, so Java does not treat them as constant expressions. A caller
   * cannot use them as case labels in a switch statement. Each use reads the field at run time,
   * and the number is not copied into the calling class.
   */
  public static int layout_content_padding_40dp=0x7f070317;

  /**
   * Because the top byte is 0x7f, below 0x80, every value in this block is a positive int. For
   * example, 0x7f070318 is 2131165976. Comparisons and subtraction between these IDs therefore
   * behave as they would on ordinary positive numbers.
   */
  public static int layout_content_padding_45dp=0x7f070318;

  public static int layout_content_padding_48dp=0x7f070319;

  /**
   * This entry comes after the 48dp one and before the 60dp one because the order follows the
   * characters of the names, not the sizes written in them. Comparing the first digit, '4' comes
   * before '5', which comes before '6'. So 0x7f070319, 0x7f07031a and 0x7f07031b line up with
   * 48dp, 5dp and 60dp.
   */
  public static int layout_content_padding_5dp=0x7f07031a;

  public static int layout_content_padding_60dp=0x7f07031b;

  public static int layout_content_padding_64dp=0x7f07031c;

  public static int layout_content_padding_80dp=0x7f07031d;

  /**
   * Worked check: this field sits eight places below the first, so its ID is 0x7f070316 + 8 =
   * 0x7f07031e, which matches the literal. Any field's expected value can be found the same way
   * from its position.
   */
  public static int layout_content_spacing=0x7f07031e;

  public static int layout_margin=0x7f07031f;

  public static int layout_min_width=0x7f070320;

  /**
   * Java callers bind to each field by its exact name, so a name here is part of the source
   * contract. Renaming a field without updating every caller makes those callers fail to compile.
   * Changing a value changes which resource each caller looks up.
   */
  public static int layout_screen_spacing=0x7f070321;

  public static int layout_textview_padding_left=0x7f070322;

  public static int left_action_image_height=0x7f070323;

  public static int left_action_image_width=0x7f070324;

  /**
   * This name sorts before line_spacing_extra_10dp because 'p' comes before 's'. That is why it
   * takes 0x7f070325 and the line_spacing_ fields follow at 0x7f070326 through 0x7f07032a.
   */
  public static int line_psacing_my_offers=0x7f070325;

  public static int line_spacing_extra_10dp=0x7f070326;

  public static int line_spacing_extra_4dp=0x7f070327;

  public static int line_spacing_extra_6dp=0x7f070328;

  public static int line_spacing_extra_8dp=0x7f070329;

  public static int line_spacing_redeem_offers_txt=0x7f07032a;

  /**
   * The four mixed-case list fields, listImagePaddingLeft through listTextSize, take 0x7f07032b to
   * 0x7f07032e. They come before list_row_checkbox_margin at 0x7f07032f because uppercase letters
   * come before the underscore in ASCII.
   */
  public static int listImagePaddingLeft=0x7f07032b;

  public static int listRightImageMargin=0x7f07032c;

  public static int listTextPadding=0x7f07032d;

  public static int listTextSize=0x7f07032e;

  public static int list_row_checkbox_margin=0x7f07032f;

  public static int list_row_content_margin_top=0x7f070330;

  public static int list_row_content_margins=0x7f070331;

  public static int list_row_image_height=0x7f070332;

  public static int list_row_image_widtht=0x7f070333;

  public static int list_row_margin_left=0x7f070334;

  public static int load_offer_marginTop=0x7f070335;

  public static int load_offer_text_size=0x7f070336;

  /**
   * The loaded_offer_ run covers eighteen consecutive IDs, from 0x7f070337 through 0x7f070348:
   * 0x348 minus 0x337 is 0x11, or 17, plus one for the first entry. No unrelated name falls
   * between them.
   */
  public static int loaded_offer_expire_date_margin_right=0x7f070337;

  public static int loaded_offer_expire_date_text_size=0x7f070338;

  public static int loaded_offer_item_height=0x7f070339;

  public static int loaded_offer_item_image_height=0x7f07033a;

  public static int loaded_offer_item_image_margin_top=0x7f07033b;

  public static int loaded_offer_item_image_width=0x7f07033c;

  public static int loaded_offer_layout_item_paddingBottom=0x7f07033d;

  public static int loaded_offer_store_mode_margin_left=0x7f07033e;

  public static int loaded_offer_store_mode_margin_top=0x7f07033f;

  public static int loaded_offer_store_mode_text_size=0x7f070340;

  public static int loaded_offer_summary_desc_line_space=0x7f070341;

  public static int loaded_offer_summary_desc_margin_left=0x7f070342;

  public static int loaded_offer_summary_desc_margin_right=0x7f070343;

  public static int loaded_offer_summary_desc_margin_top=0x7f070344;

  public static int loaded_offer_summary_desc_text_size=0x7f070345;

  public static int loaded_offer_title_margin_left=0x7f070346;

  public static int loaded_offer_title_margin_top=0x7f070347;

  public static int loaded_offer_title_text_size=0x7f070348;

  /**
   * Nothing in this class writes to any field after its initializer. If other code assigned a new
   * number to one field, only that field would change, the one-apart pattern would stop holding at
   * that spot, and every later lookup through it would use the new number.
   */
  public static int loading_icon_bottom_margin=0x7f070349;

  public static int loading_icon_top_margin=0x7f07034a;

  public static int lottie_animation_margin_bottom=0x7f07034b;

  /**
   * This is the first name with the m3_ prefix. It is 54 places after the start, so its ID is
   * 0x0316 + 54 = 0x0316 + 0x36 = 0x034c, giving 0x7f07034c. Every field from here to the end
   * shares the prefix: 263 of them, which together with the 54 before makes 317.
   */
  public static int m3_alert_dialog_action_bottom_padding=0x7f07034c;

  public static int m3_alert_dialog_action_top_padding=0x7f07034d;

  public static int m3_alert_dialog_corner_size=0x7f07034e;

  public static int m3_alert_dialog_elevation=0x7f07034f;

  public static int m3_alert_dialog_icon_margin=0x7f070350;

  public static int m3_alert_dialog_icon_size=0x7f070351;

  public static int m3_alert_dialog_title_bottom_margin=0x7f070352;

  public static int m3_appbar_expanded_title_margin_bottom=0x7f070353;

  public static int m3_appbar_expanded_title_margin_horizontal=0x7f070354;

  public static int m3_appbar_scrim_height_trigger=0x7f070355;

  public static int m3_appbar_scrim_height_trigger_large=0x7f070356;

  public static int m3_appbar_scrim_height_trigger_medium=0x7f070357;

  public static int m3_appbar_size_compact=0x7f070358;

  public static int m3_appbar_size_large=0x7f070359;

  public static int m3_appbar_size_medium=0x7f07035a;

  /**
   * Since each ID is exactly one above the previous one, no two fields in this class hold the same
   * number. An int equality test therefore tells any two of these names apart, and a map keyed by
   * these IDs gets one distinct key per field.
   */
  public static int m3_back_progress_bottom_container_max_scale_x_distance=0x7f07035b;

  public static int m3_back_progress_bottom_container_max_scale_y_distance=0x7f07035c;

  public static int m3_back_progress_main_container_max_translation_y=0x7f07035d;

  public static int m3_back_progress_main_container_min_edge_gap=0x7f07035e;

  public static int m3_back_progress_side_container_max_scale_x_distance_grow=0x7f07035f;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink=0x7f070360;

  public static int m3_back_progress_side_container_max_scale_y_distance=0x7f070361;

  public static int m3_badge_horizontal_offset=0x7f070362;

  public static int m3_badge_offset=0x7f070363;

  public static int m3_badge_size=0x7f070364;

  public static int m3_badge_vertical_offset=0x7f070365;

  public static int m3_badge_with_text_horizontal_offset=0x7f070366;

  public static int m3_badge_with_text_offset=0x7f070367;

  public static int m3_badge_with_text_size=0x7f070368;

  public static int m3_badge_with_text_vertical_offset=0x7f070369;

  public static int m3_badge_with_text_vertical_padding=0x7f07036a;

  public static int m3_bottom_nav_item_active_indicator_height=0x7f07036b;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal=0x7f07036c;

  public static int m3_bottom_nav_item_active_indicator_width=0x7f07036d;

  /**
   * Worked check from the middle of the block: this field is 88 places after the first. 88 is
   * 0x58, and 0x0316 + 0x58 = 0x036e, which matches 0x7f07036e.
   */
  public static int m3_bottom_nav_item_padding_bottom=0x7f07036e;

  public static int m3_bottom_nav_item_padding_top=0x7f07036f;

  public static int m3_bottom_nav_min_height=0x7f070370;

  public static int m3_bottom_sheet_drag_handle_bottom_padding=0x7f070371;

  public static int m3_bottom_sheet_elevation=0x7f070372;

  public static int m3_bottom_sheet_modal_elevation=0x7f070373;

  /**
   * m3_bottomappbar_ comes after m3_bottom_sheet_ because '_' (0x5f) sorts before 'a' (0x61). So
   * the sheet fields end at 0x7f070373 and this run starts at 0x7f070374.
   */
  public static int m3_bottomappbar_fab_cradle_margin=0x7f070374;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius=0x7f070375;

  public static int m3_bottomappbar_fab_cradle_vertical_offset=0x7f070376;

  public static int m3_bottomappbar_fab_end_margin=0x7f070377;

  public static int m3_bottomappbar_height=0x7f070378;

  public static int m3_bottomappbar_horizontal_padding=0x7f070379;

  public static int m3_btn_dialog_btn_min_width=0x7f07037a;

  public static int m3_btn_dialog_btn_spacing=0x7f07037b;

  public static int m3_btn_disabled_elevation=0x7f07037c;

  public static int m3_btn_disabled_translation_z=0x7f07037d;

  public static int m3_btn_elevated_btn_elevation=0x7f07037e;

  public static int m3_btn_elevation=0x7f07037f;

  public static int m3_btn_icon_btn_padding_left=0x7f070380;

  public static int m3_btn_icon_btn_padding_right=0x7f070381;

  public static int m3_btn_icon_only_default_padding=0x7f070382;

  public static int m3_btn_icon_only_default_size=0x7f070383;

  public static int m3_btn_icon_only_icon_padding=0x7f070384;

  public static int m3_btn_icon_only_min_width=0x7f070385;

  public static int m3_btn_inset=0x7f070386;

  public static int m3_btn_max_width=0x7f070387;

  public static int m3_btn_padding_bottom=0x7f070388;

  public static int m3_btn_padding_left=0x7f070389;

  public static int m3_btn_padding_right=0x7f07038a;

  public static int m3_btn_padding_top=0x7f07038b;

  public static int m3_btn_stroke_size=0x7f07038c;

  public static int m3_btn_text_btn_icon_padding_left=0x7f07038d;

  public static int m3_btn_text_btn_icon_padding_right=0x7f07038e;

  public static int m3_btn_text_btn_padding_left=0x7f07038f;

  public static int m3_btn_text_btn_padding_right=0x7f070390;

  public static int m3_btn_translation_z_base=0x7f070391;

  public static int m3_btn_translation_z_hovered=0x7f070392;

  /**
   * Within the m3_card_ fields, elevated_disabled_z through elevated_hovered_z sit between
   * dragged_z and elevation. Comparing "elevated" with "elevation" at the seventh character, 'e'
   * comes before 'i', so the elevated_ entries take 0x7f070395 to 0x7f070398 before
   * m3_card_elevation at 0x7f070399.
   */
  public static int m3_card_disabled_z=0x7f070393;

  public static int m3_card_dragged_z=0x7f070394;

  public static int m3_card_elevated_disabled_z=0x7f070395;

  public static int m3_card_elevated_dragged_z=0x7f070396;

  public static int m3_card_elevated_elevation=0x7f070397;

  public static int m3_card_elevated_hovered_z=0x7f070398;

  public static int m3_card_elevation=0x7f070399;

  public static int m3_card_hovered_z=0x7f07039a;

  public static int m3_card_stroke_width=0x7f07039b;

  public static int m3_carousel_debug_keyline_width=0x7f07039c;

  public static int m3_carousel_extra_small_item_size=0x7f07039d;

  public static int m3_carousel_gone_size=0x7f07039e;

  public static int m3_carousel_small_item_default_corner_size=0x7f07039f;

  public static int m3_carousel_small_item_size_max=0x7f0703a0;

  public static int m3_carousel_small_item_size_min=0x7f0703a1;

  public static int m3_chip_checked_hovered_translation_z=0x7f0703a2;

  public static int m3_chip_corner_size=0x7f0703a3;

  public static int m3_chip_disabled_translation_z=0x7f0703a4;

  public static int m3_chip_dragged_translation_z=0x7f0703a5;

  public static int m3_chip_elevated_elevation=0x7f0703a6;

  public static int m3_chip_hovered_translation_z=0x7f0703a7;

  public static int m3_chip_icon_size=0x7f0703a8;

  /**
   * The m3_comp_ run starts here, 147 places in. 147 is 0x93, and 0x0316 + 0x93 = 0x03a9. This run
   * continues without a break to the last field, 170 entries in all, the largest group in the
   * class.
   */
  public static int m3_comp_assist_chip_container_height=0x7f0703a9;

  public static int m3_comp_assist_chip_elevated_container_elevation=0x7f0703aa;

  public static int m3_comp_assist_chip_flat_container_elevation=0x7f0703ab;

  public static int m3_comp_assist_chip_flat_outline_width=0x7f0703ac;

  public static int m3_comp_assist_chip_with_icon_icon_size=0x7f0703ad;

  public static int m3_comp_badge_large_size=0x7f0703ae;

  public static int m3_comp_badge_size=0x7f0703af;

  public static int m3_comp_bottom_app_bar_container_elevation=0x7f0703b0;

  public static int m3_comp_bottom_app_bar_container_height=0x7f0703b1;

  public static int m3_comp_checkbox_selected_disabled_container_opacity=0x7f0703b2;

  public static int m3_comp_date_picker_modal_date_today_container_outline_width=0x7f0703b3;

  public static int m3_comp_date_picker_modal_header_container_height=0x7f0703b4;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height=0x7f0703b5;

  public static int m3_comp_divider_thickness=0x7f0703b6;

  public static int m3_comp_elevated_button_container_elevation=0x7f0703b7;

  public static int m3_comp_elevated_button_disabled_container_elevation=0x7f0703b8;

  public static int m3_comp_elevated_card_container_elevation=0x7f0703b9;

  public static int m3_comp_elevated_card_icon_size=0x7f0703ba;

  public static int m3_comp_extended_fab_primary_container_elevation=0x7f0703bb;

  public static int m3_comp_extended_fab_primary_container_height=0x7f0703bc;

  public static int m3_comp_extended_fab_primary_focus_container_elevation=0x7f0703bd;

  public static int m3_comp_extended_fab_primary_focus_state_layer_opacity=0x7f0703be;

  public static int m3_comp_extended_fab_primary_hover_container_elevation=0x7f0703bf;

  public static int m3_comp_extended_fab_primary_hover_state_layer_opacity=0x7f0703c0;

  public static int m3_comp_extended_fab_primary_icon_size=0x7f0703c1;

  public static int m3_comp_extended_fab_primary_pressed_container_elevation=0x7f0703c2;

  public static int m3_comp_extended_fab_primary_pressed_state_layer_opacity=0x7f0703c3;

  public static int m3_comp_fab_primary_container_elevation=0x7f0703c4;

  public static int m3_comp_fab_primary_container_height=0x7f0703c5;

  public static int m3_comp_fab_primary_focus_state_layer_opacity=0x7f0703c6;

  public static int m3_comp_fab_primary_hover_container_elevation=0x7f0703c7;

  public static int m3_comp_fab_primary_hover_state_layer_opacity=0x7f0703c8;

  public static int m3_comp_fab_primary_icon_size=0x7f0703c9;

  public static int m3_comp_fab_primary_large_container_height=0x7f0703ca;

  public static int m3_comp_fab_primary_large_icon_size=0x7f0703cb;

  public static int m3_comp_fab_primary_pressed_container_elevation=0x7f0703cc;

  public static int m3_comp_fab_primary_pressed_state_layer_opacity=0x7f0703cd;

  public static int m3_comp_fab_primary_small_container_height=0x7f0703ce;

  public static int m3_comp_fab_primary_small_icon_size=0x7f0703cf;

  public static int m3_comp_filled_autocomplete_menu_container_elevation=0x7f0703d0;

  public static int m3_comp_filled_button_container_elevation=0x7f0703d1;

  public static int m3_comp_filled_button_with_icon_icon_size=0x7f0703d2;

  public static int m3_comp_filled_card_container_elevation=0x7f0703d3;

  public static int m3_comp_filled_card_dragged_state_layer_opacity=0x7f0703d4;

  public static int m3_comp_filled_card_focus_state_layer_opacity=0x7f0703d5;

  public static int m3_comp_filled_card_hover_state_layer_opacity=0x7f0703d6;

  public static int m3_comp_filled_card_icon_size=0x7f0703d7;

  public static int m3_comp_filled_card_pressed_state_layer_opacity=0x7f0703d8;

  /**
   * Check at this point: 195 places after the first, and 195 is 0xc3, so 0x0316 + 0xc3 = 0x03d9.
   * That matches the literal 0x7f0703d9.
   */
  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity=0x7f0703d9;

  public static int m3_comp_filter_chip_container_height=0x7f0703da;

  public static int m3_comp_filter_chip_elevated_container_elevation=0x7f0703db;

  public static int m3_comp_filter_chip_flat_container_elevation=0x7f0703dc;

  public static int m3_comp_filter_chip_flat_unselected_outline_width=0x7f0703dd;

  public static int m3_comp_filter_chip_with_icon_icon_size=0x7f0703de;

  public static int m3_comp_input_chip_container_elevation=0x7f0703df;

  public static int m3_comp_input_chip_container_height=0x7f0703e0;

  public static int m3_comp_input_chip_unselected_outline_width=0x7f0703e1;

  public static int m3_comp_input_chip_with_avatar_avatar_size=0x7f0703e2;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size=0x7f0703e3;

  public static int m3_comp_menu_container_elevation=0x7f0703e4;

  public static int m3_comp_navigation_bar_active_indicator_height=0x7f0703e5;

  public static int m3_comp_navigation_bar_active_indicator_width=0x7f0703e6;

  public static int m3_comp_navigation_bar_container_elevation=0x7f0703e7;

  public static int m3_comp_navigation_bar_container_height=0x7f0703e8;

  public static int m3_comp_navigation_bar_focus_state_layer_opacity=0x7f0703e9;

  public static int m3_comp_navigation_bar_hover_state_layer_opacity=0x7f0703ea;

  public static int m3_comp_navigation_bar_icon_size=0x7f0703eb;

  public static int m3_comp_navigation_bar_pressed_state_layer_opacity=0x7f0703ec;

  public static int m3_comp_navigation_drawer_container_width=0x7f0703ed;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity=0x7f0703ee;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity=0x7f0703ef;

  public static int m3_comp_navigation_drawer_icon_size=0x7f0703f0;

  public static int m3_comp_navigation_drawer_modal_container_elevation=0x7f0703f1;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity=0x7f0703f2;

  public static int m3_comp_navigation_drawer_standard_container_elevation=0x7f0703f3;

  public static int m3_comp_navigation_rail_active_indicator_height=0x7f0703f4;

  public static int m3_comp_navigation_rail_active_indicator_width=0x7f0703f5;

  public static int m3_comp_navigation_rail_container_elevation=0x7f0703f6;

  public static int m3_comp_navigation_rail_container_width=0x7f0703f7;

  public static int m3_comp_navigation_rail_focus_state_layer_opacity=0x7f0703f8;

  public static int m3_comp_navigation_rail_hover_state_layer_opacity=0x7f0703f9;

  public static int m3_comp_navigation_rail_icon_size=0x7f0703fa;

  public static int m3_comp_navigation_rail_pressed_state_layer_opacity=0x7f0703fb;

  public static int m3_comp_outlined_autocomplete_menu_container_elevation=0x7f0703fc;

  public static int m3_comp_outlined_button_disabled_outline_opacity=0x7f0703fd;

  public static int m3_comp_outlined_button_outline_width=0x7f0703fe;

  /**
   * The IDs cross from 0x7f0703ff to 0x7f070400 here. Only the low 16 bits carry the increment, so
   * the 0x7f07 upper half stays the same across the rollover.
   */
  public static int m3_comp_outlined_card_container_elevation=0x7f0703ff;

  public static int m3_comp_outlined_card_disabled_outline_opacity=0x7f070400;

  public static int m3_comp_outlined_card_icon_size=0x7f070401;

  public static int m3_comp_outlined_card_outline_width=0x7f070402;

  public static int m3_comp_outlined_icon_button_unselected_outline_width=0x7f070403;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity=0x7f070404;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity=0x7f070405;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity=0x7f070406;

  public static int m3_comp_outlined_text_field_focus_outline_width=0x7f070407;

  public static int m3_comp_outlined_text_field_outline_width=0x7f070408;

  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity=0x7f070409;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity=0x7f07040a;

  public static int m3_comp_primary_navigation_tab_active_indicator_height=0x7f07040b;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity=0x7f07040c;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity=0x7f07040d;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity=0x7f07040e;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity=0x7f07040f;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size=0x7f070410;

  public static int m3_comp_progress_indicator_active_indicator_track_space=0x7f070411;

  public static int m3_comp_progress_indicator_stop_indicator_size=0x7f070412;

  public static int m3_comp_progress_indicator_track_thickness=0x7f070413;

  public static int m3_comp_radio_button_disabled_selected_icon_opacity=0x7f070414;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity=0x7f070415;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity=0x7f070416;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity=0x7f070417;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity=0x7f070418;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity=0x7f070419;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity=0x7f07041a;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity=0x7f07041b;

  /**
   * 262 places after the first. 262 is 0x106, and 0x0316 + 0x106 = 0x041c. That matches
   * 0x7f07041c, so the block is still continuous this far down.
   */
  public static int m3_comp_scrim_container_opacity=0x7f07041c;

  public static int m3_comp_search_bar_avatar_size=0x7f07041d;

  public static int m3_comp_search_bar_container_elevation=0x7f07041e;

  public static int m3_comp_search_bar_container_height=0x7f07041f;

  public static int m3_comp_search_bar_hover_state_layer_opacity=0x7f070420;

  public static int m3_comp_search_bar_pressed_state_layer_opacity=0x7f070421;

  public static int m3_comp_search_view_container_elevation=0x7f070422;

  public static int m3_comp_search_view_docked_header_container_height=0x7f070423;

  public static int m3_comp_search_view_full_screen_header_container_height=0x7f070424;

  public static int m3_comp_secondary_navigation_tab_active_indicator_height=0x7f070425;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity=0x7f070426;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity=0x7f070427;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity=0x7f070428;

  public static int m3_comp_sheet_bottom_docked_drag_handle_height=0x7f070429;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width=0x7f07042a;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation=0x7f07042b;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation=0x7f07042c;

  public static int m3_comp_sheet_side_docked_container_width=0x7f07042d;

  public static int m3_comp_sheet_side_docked_modal_container_elevation=0x7f07042e;

  public static int m3_comp_sheet_side_docked_standard_container_elevation=0x7f07042f;

  public static int m3_comp_slider_active_handle_height=0x7f070430;

  public static int m3_comp_slider_active_handle_leading_space=0x7f070431;

  public static int m3_comp_slider_active_handle_width=0x7f070432;

  public static int m3_comp_slider_disabled_active_track_opacity=0x7f070433;

  public static int m3_comp_slider_disabled_handle_opacity=0x7f070434;

  public static int m3_comp_slider_disabled_inactive_track_opacity=0x7f070435;

  public static int m3_comp_slider_inactive_track_height=0x7f070436;

  public static int m3_comp_slider_stop_indicator_size=0x7f070437;

  /**
   * 290 places in. 290 is 0x122, and 0x0316 + 0x122 = 0x0438. That agrees with the literal
   * 0x7f070438, confirming no entry was skipped between here and the m3_comp_ start.
   */
  public static int m3_comp_snackbar_container_elevation=0x7f070438;

  public static int m3_comp_suggestion_chip_container_height=0x7f070439;

  public static int m3_comp_suggestion_chip_elevated_container_elevation=0x7f07043a;

  public static int m3_comp_suggestion_chip_flat_container_elevation=0x7f07043b;

  public static int m3_comp_suggestion_chip_flat_outline_width=0x7f07043c;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size=0x7f07043d;

  public static int m3_comp_switch_disabled_selected_handle_opacity=0x7f07043e;

  public static int m3_comp_switch_disabled_selected_icon_opacity=0x7f07043f;

  public static int m3_comp_switch_disabled_track_opacity=0x7f070440;

  public static int m3_comp_switch_disabled_unselected_handle_opacity=0x7f070441;

  public static int m3_comp_switch_disabled_unselected_icon_opacity=0x7f070442;

  public static int m3_comp_switch_selected_focus_state_layer_opacity=0x7f070443;

  public static int m3_comp_switch_selected_hover_state_layer_opacity=0x7f070444;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity=0x7f070445;

  public static int m3_comp_switch_track_height=0x7f070446;

  public static int m3_comp_switch_track_width=0x7f070447;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity=0x7f070448;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity=0x7f070449;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity=0x7f07044a;

  public static int m3_comp_text_button_focus_state_layer_opacity=0x7f07044b;

  public static int m3_comp_text_button_hover_state_layer_opacity=0x7f07044c;

  public static int m3_comp_text_button_pressed_state_layer_opacity=0x7f07044d;

  public static int m3_comp_time_input_time_input_field_focus_outline_width=0x7f07044e;

  public static int m3_comp_time_picker_container_elevation=0x7f07044f;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity=0x7f070450;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity=0x7f070451;

  /**
   * The last field is 316 places after the first. 316 is 0x13c, and 0x0316 + 0x13c = 0x0452, which
   * matches. This confirms 317 fields in total and shows that every value from 0x7f070316 through
   * 0x7f070452 belongs to exactly one field here.
   */
  public static int m3_comp_time_picker_period_selector_outline_width=0x7f070452;
}
