/*
 * Holds integer IDs for dimension resources, with one public static int per named dimension. Other
 * code passes these IDs to Android's Resources getters, such as getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, to read the actual size from the app's
 * resource table. No logic runs here. The fields do not depend on each other, and there is no call
 * order to respect. Every value starts with 0x7f07, and the values rise by one per field in the
 * order declared, from 0x7f0705b9 to 0x7f070730, so no two fields share an ID.
 */
package com.nornenix.flagship.android;

/**
 * The class is final, so nothing can extend it, and callers read its fields statically as
 * R$dimen.name. The fields are not final, which means they are not compile-time constants. Java
 * reads each one from this class at run time instead of copying the number into the caller. For
 * the same reason, none of them can be a case label in a switch, so code that branches on these
 * IDs has to compare them with if statements.
 */
public final class R$dimen {
  /**
   * An Android resource ID packs a package byte, a type byte and a 16-bit entry index. Here
   * 0x7f0705b9 splits into package 0x7f, type 0x07 and entry 0x05b9, which is 1465 in decimal.
   * Each following field adds one to the entry, so the next field is 0x7f0705ba.
   */
  public static int mtrl_extended_fab_end_padding = 0x7f0705b9;

  /**
   * This is a separate resource from mtrl_extended_fab_end_padding, with entry 0x05ba against
   * 0x05b9. Reading one never returns the other's value, so a caller that needs the icon variant
   * must pass this ID itself.
   */
  public static int mtrl_extended_fab_end_padding_icon = 0x7f0705ba;

  public static int mtrl_extended_fab_icon_size = 0x7f0705bb;

  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0705bc;

  public static int mtrl_extended_fab_min_height = 0x7f0705bd;

  public static int mtrl_extended_fab_min_width = 0x7f0705be;

  public static int mtrl_extended_fab_start_padding = 0x7f0705bf;

  public static int mtrl_extended_fab_start_padding_icon = 0x7f0705c0;

  public static int mtrl_extended_fab_top_padding = 0x7f0705c1;

  /**
   * The three translation_z entries for the extended button have distinct IDs: 0x7f0705c2,
   * 0x7f0705c3 and 0x7f0705c4. A caller choosing among them gets whichever value the resource
   * table holds for the ID it passes. Nothing in this class links the three together.
   */
  public static int mtrl_extended_fab_translation_z_base = 0x7f0705c2;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0705c3;

  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0705c4;

  public static int mtrl_fab_elevation = 0x7f0705c5;

  /**
   * This ID (0x7f0705c6) is not the same as mtrl_min_touch_target_size (0x7f0705d1) further down,
   * even though the names are close. Each resolves to its own entry in the resource table.
   */
  public static int mtrl_fab_min_touch_target = 0x7f0705c6;

  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0705c7;

  public static int mtrl_fab_translation_z_pressed = 0x7f0705c8;

  /**
   * These alpha-named entries are still dimension resources with type byte 0x07. They are read
   * through the dimension getters, and the number they yield comes from the resource table, not
   * from this class. The high and low sets hold four IDs each, 0x7f0705c9 through 0x7f0705d0 in
   * order.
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

  /**
   * The navigation bar, navigation item and navigation rail entries run from 0x7f0705d2 to
   * 0x7f0705e2 without a gap. Each name maps to exactly one ID, so a change to one size in the
   * resources never moves another field's value.
   */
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
   * The circular progress entries are split by size name: plain, extra_small, medium and small.
   * They cover inset, size and track thickness. Passing the small ID where the medium one was
   * meant simply yields the other stored value; no check here catches the mix-up.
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

  /**
   * The three component corner sizes occupy consecutive entries 0x05f1, 0x05f2 and 0x05f3, in the
   * order large, medium, small.
   */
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

  /**
   * Here the entry index rolls over a byte boundary. The previous field ends at 0x7f0705ff, and
   * this one is 0x7f070600. The carry lands in the entry's high byte only; the package byte 0x7f
   * and the type byte 0x07 stay unchanged.
   */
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
   * Tooltip field names mix camelCase into the snake_case pattern. Callers must spell each field
   * exactly as declared, because the field name is the only handle code has on the resource.
   */
  public static int mtrl_tooltip_arrowSize = 0x7f070615;

  public static int mtrl_tooltip_cornerSize = 0x7f070616;

  public static int mtrl_tooltip_minHeight = 0x7f070617;

  public static int mtrl_tooltip_minWidth = 0x7f070618;

  public static int mtrl_tooltip_padding = 0x7f070619;

  public static int mtrl_transition_shared_axis_slide_distance = 0x7f07061a;

  /**
   * The my_account entries, starting at 0x7f07061b, are distinct IDs. That includes pairs whose
   * names differ in one word, such as card_top_marginTop and delete_card_top_marginTop.
   */
  public static int my_account_add_advantage_layout_marginLeft = 0x7f07061b;

  public static int my_account_add_advantage_textSize = 0x7f07061c;

  public static int my_account_card_des_marginTop = 0x7f07061d;

  public static int my_account_card_des_paddingLeft = 0x7f07061e;

  public static int my_account_card_des_textSize = 0x7f07061f;

  public static int my_account_card_layout_height = 0x7f070620;

  public static int my_account_card_layout_width = 0x7f070621;

  public static int my_account_card_paddingBottom = 0x7f070622;

  public static int my_account_card_paddingLeft = 0x7f070623;

  public static int my_account_card_paddingTop = 0x7f070624;

  public static int my_account_card_textSize = 0x7f070625;

  public static int my_account_card_top_marginTop = 0x7f070626;

  public static int my_account_delete_card_marginTop = 0x7f070627;

  public static int my_account_delete_card_top_marginTop = 0x7f070628;

  public static int my_account_heading_textSize = 0x7f070629;

  public static int my_account_hello_paddingTop = 0x7f07062a;

  public static int my_account_hello_textSize = 0x7f07062b;

  public static int my_account_link_paddingBottom = 0x7f07062c;

  public static int my_account_notification_paddingTop = 0x7f07062d;

  public static int my_account_notification_textSize = 0x7f07062e;

  public static int my_account_personal_paddingBottom = 0x7f07062f;

  public static int my_account_personal_paddingTop = 0x7f070630;

  public static int my_account_setting_paddingBottom = 0x7f070631;

  public static int my_account_setting_paddingTop = 0x7f070632;

  public static int my_account_setting_textSize = 0x7f070633;

  public static int my_accounts_heading_paddingTop = 0x7f070634;

  public static int my_advantage_card_image_height = 0x7f070635;

  public static int my_offers_header_margin_top = 0x7f070636;

  /**
   * Despite a name that sounds like a message, this is a dimension ID, like every field in the
   * class. It yields a size through the dimension getters, not text.
   */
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

  /**
   * Like the other my_offers entries, this ID stands for a dimension, which is how callers must
   * read it.
   */
  public static int my_offers_try_again = 0x7f070641;

  public static int mycard_image_padding_top = 0x7f070642;

  public static int mycard_offers_text_margin_bottom = 0x7f070643;

  public static int mycard_offers_text_margin_top = 0x7f070644;

  public static int mycard_offers_text_size = 0x7f070645;

  public static int mycard_text_padding_bottom = 0x7f070646;

  public static int myofferbadge_size = 0x7f070647;

  public static int nav_bar_login_text_size = 0x7f070648;

  public static int nav_bottom_text_padding = 0x7f070649;

  public static int nav_bottom_text_size = 0x7f07064a;

  public static int nav_close_padding_left = 0x7f07064b;

  public static int nav_divider_padding_top = 0x7f07064c;

  public static int nav_header_vertical_spacing = 0x7f07064d;

  /**
   * Names here carry figures such as 8dp, 11dp, 18dp and 22dp. The ID does not encode any size,
   * though. The size a getter returns is whatever the resource table holds for 0x7f07064e and its
   * neighbours, and that value can differ from the figure in the name.
   */
  public static int nav_menu_margin_8dp = 0x7f07064e;

  public static int nav_menu_margin_top_11dp = 0x7f07064f;

  public static int nav_menu_margin_top_18dp = 0x7f070650;

  public static int nav_menu_margin_top_22dp = 0x7f070651;

  /**
   * The field name is spelled marging and must be used exactly as written. Its ID, 0x7f070652,
   * follows nav_menu_margin_top_22dp (0x7f070651) by one.
   */
  public static int nav_menu_marging_top_20dp = 0x7f070652;

  public static int nav_text_header_padding_btm = 0x7f070653;

  public static int nav_text_padding = 0x7f070654;

  public static int nav_text_padding_bottom = 0x7f070655;

  public static int nav_text_padding_left = 0x7f070656;

  public static int nav_text_size = 0x7f070657;

  public static int navbar_button1_save_text_size = 0x7f070658;

  public static int next_margin_bottom = 0x7f070659;

  public static int no_history_reminder_margin_top = 0x7f07065a;

  public static int no_message_text_inbox = 0x7f07065b;

  public static int no_message_text_linespacing = 0x7f07065c;

  public static int no_message_text_padding_top = 0x7f07065d;

  public static int no_offer_marginTop = 0x7f07065e;

  /**
   * This field and no_offer_textsize on the next line are two separate resources, with IDs
   * 0x7f07065f and 0x7f070660. Code that reads one is unaffected by the value stored for the
   * other.
   */
  public static int no_offer_text_size = 0x7f07065f;

  public static int no_offer_textsize = 0x7f070660;

  public static int no_reminder_icon_height = 0x7f070661;

  public static int no_reminder_icon_width = 0x7f070662;

  public static int no_reminder_subtext_size = 0x7f070663;

  public static int no_reminder_text_size = 0x7f070664;

  /**
   * The notification entries run from 0x7f070665 to 0x7f070674, and each name has its own ID. The
   * large icon's height and width, for example, are separate entries (0x7f07066a and 0x7f07066b),
   * so they can differ.
   */
  public static int notification_action_icon_size = 0x7f070665;

  public static int notification_action_text_size = 0x7f070666;

  public static int notification_big_circle_margin = 0x7f070667;

  public static int notification_big_picture_height = 0x7f070668;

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
   * The field name is written as one run of lowercase letters, and callers must use it exactly so.
   */
  public static int notificationtextsizeinimage = 0x7f070675;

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
   * This is a separate ID from offer_list_tab_height, 0x7f070693 against 0x7f070692. Choosing
   * between the two picks a different stored dimension.
   */
  public static int offer_list_tab_height_forty_four = 0x7f070693;

  public static int offer_list_tab_text_size = 0x7f070694;

  public static int offer_list_terms_margin_top_size = 0x7f070695;

  public static int offer_list_title_margin_top_size = 0x7f070696;

  public static int offer_list_title_text_size = 0x7f070697;

  public static int offer_more_text_paddingTop = 0x7f070698;

  /**
   * The offer_on_boarding entries run from 0x7f070699 to 0x7f0706a8. Each margin, padding, size
   * and spacing name maps to a single ID.
   */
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

  /**
   * The name reads margint and has to be written that way in any reference. Its ID, 0x7f0706b2,
   * sits between the redeem gif margin (0x7f0706b1) and offer_ui_padding (0x7f0706b3).
   */
  public static int offer_tutorial_redeem_text_margint_top = 0x7f0706b2;

  public static int offer_ui_padding = 0x7f0706b3;

  public static int offers_collapsableview_divider_margin_top = 0x7f0706b4;

  public static int offers_detail_layout_margin_top = 0x7f0706b5;

  public static int on_boarding_layout_margin = 0x7f0706b6;

  public static int on_boarding_layout_margin_new = 0x7f0706b7;

  public static int onboard_beacons_bottom = 0x7f0706b8;

  public static int onboard_beacons_bt_top = 0x7f0706b9;

  public static int onboard_beacons_button_margin = 0x7f0706ba;

  public static int onboard_beacons_button_margin_bottom = 0x7f0706bb;

  public static int onboard_beacons_button_padding = 0x7f0706bc;

  public static int onboard_beacons_image_margin = 0x7f0706bd;

  public static int onboard_beacons_img_height = 0x7f0706be;

  public static int onboard_beacons_line_space_extra = 0x7f0706bf;

  public static int onboard_beacons_not_now_text_size = 0x7f0706c0;

  public static int onboard_beacons_text_margin = 0x7f0706c1;

  public static int onboard_beacons_text_margin_privacy = 0x7f0706c2;

  public static int onboard_beacons_text_size = 0x7f0706c3;

  public static int onboard_beacons_top = 0x7f0706c4;

  public static int onboard_circular_left_padding = 0x7f0706c5;

  public static int onboard_header_margin_bottom = 0x7f0706c6;

  public static int onboard_header_margin_top = 0x7f0706c7;

  public static int onboarding_desc_margin_bottom = 0x7f0706c8;

  public static int onboarding_head_text_size = 0x7f0706c9;

  public static int onboarding_header_margin_bottom = 0x7f0706ca;

  public static int onboarding_header_margin_top = 0x7f0706cb;

  public static int onboarding_skip_text_height = 0x7f0706cc;

  public static int onboarding_skip_text_size = 0x7f0706cd;

  /**
   * These two entries are named out of order with their neighbours, but their IDs continue the run
   * unbroken. onboarding_skip_text_size is 0x7f0706cd, these two are 0x7f0706ce and 0x7f0706cf,
   * and order_info_bordor follows at 0x7f0706d0. The IDs follow declaration order here, not the
   * alphabetical order of the names.
   */
  public static int zentero_checkout_grouped_cards_grid_item_height = 0x7f0706ce;

  public static int zentero_checkout_grouped_cards_grid_item_width = 0x7f0706cf;

  public static int order_info_bordor = 0x7f0706d0;

  public static int order_list_row_margin_left = 0x7f0706d1;

  public static int order_listview_child_view_margin = 0x7f0706d2;

  public static int order_listview_parent_view_margin = 0x7f0706d3;

  public static int order_summary_add_count_text = 0x7f0706d4;

  public static int order_summary_add_size_text = 0x7f0706d5;

  public static int order_summary_footer_bar_height = 0x7f0706d6;

  public static int order_summary_footer_bar_text = 0x7f0706d7;

  public static int order_summary_print_individual_text_height = 0x7f0706d8;

  public static int order_summary_print_row_padding = 0x7f0706d9;

  public static int order_summary_print_text_height = 0x7f0706da;

  public static int order_summary_square_text_size = 0x7f0706db;

  /**
   * The three osm_ entries take IDs 0x7f0706dc, 0x7f0706dd and 0x7f0706de. Like every field here
   * they are nonzero, so none equals 0, the value Android APIs treat as no resource.
   */
  public static int osm_badge_min_height_klarna_inapp_sdk = 0x7f0706dc;

  public static int osm_badge_width_klarna_inapp_sdk = 0x7f0706dd;

  public static int osm_padding_klarna_inapp_sdk = 0x7f0706de;

  /**
   * The ot_ entries run from here to the end of the class, which is the largest group in the file.
   * Each one is a separate dimension ID, read the same way as the entries above.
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

  /**
   * A second carry happens here. The previous field is 0x7f0706ff and this one is 0x7f070700, so
   * the entry index goes from 0x06ff to 0x0700 while the leading 0x7f07 stays fixed.
   */
  public static int ot_margin_very_small = 0x7f070700;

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
   * The ot_tv_ subset starts at 0x7f07071a and fills the rest of the class. Its margin, padding,
   * button and card entries each have their own ID.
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

  /**
   * This is the last field, 0x7f070730, with entry 0x0730, which is 1840 in decimal. Counting from
   * the first entry at 1465 gives 1840 − 1465 + 1 = 376 fields. That matches the number declared
   * here, so the run has no gaps and no repeats.
   */
  public static int ot_tv_margin_secondary = 0x7f070730;
}
