/*
 * Maps drawable resource names to the int ids that Android resource calls take, such as a view's
 * setImageResource or Resources.getDrawable. A caller reads a field by name and passes the int on,
 * and the platform resolves it against the packaged resource table at run time, so nothing here
 * loads or draws anything. Every value shares the high half 0x7f08, so the ids differ only in
 * their low 16 bits, and in declaration order they rise from 0x7f0800a4 to 0x7f08092a. The class
 * holds no state beyond these static ints, which are set when it is initialised, and needs no call
 * order.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout;

/**
 * The class is final and its constructor is private, so the ids are reached only through static
 * reads such as R$drawable.add_card. The fields are not final, so javac does not fold their values
 * into callers: each use reads the field at run time. For the same reason the names cannot be case
 * labels in a switch, and code that branches on a drawable id has to compare against these fields
 * with if/else.
 */
public final class R$drawable {
  /**
   * Each value packs three parts. The top byte 0x7f is the id Android uses for the app's own
   * package, where the framework uses 0x01. The next byte 0x08 is the type id shared by every
   * field here. The low 16 bits are the entry index. For 0x7f0800a4, id >>> 24 is 0x7f, (id >>>
   * 16) & 0xff is 0x08, and id & 0xffff is 0xa4, entry 164, the lowest entry in the class.
   */
  public static int ab_split_item_line = 0x7f0800a4;

  public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;

  public static int abc_action_bar_item_background_material = 0x7f0800a6;

  public static int abc_btn_borderless_material = 0x7f0800a7;

  public static int abc_btn_check_material = 0x7f0800a8;

  public static int abc_btn_check_material_anim = 0x7f0800a9;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800aa;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ab;

  public static int abc_btn_colored_material = 0x7f0800ac;

  public static int abc_btn_default_mtrl_shape = 0x7f0800ad;

  public static int abc_btn_radio_material = 0x7f0800ae;

  public static int abc_btn_radio_material_anim = 0x7f0800af;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b0;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b1;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800b2;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800b3;

  public static int abc_cab_background_internal_bg = 0x7f0800b4;

  public static int abc_cab_background_top_material = 0x7f0800b5;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f0800b6;

  public static int abc_control_background_material = 0x7f0800b7;

  public static int abc_dialog_material_background = 0x7f0800b8;

  public static int abc_edit_text_material = 0x7f0800b9;

  public static int abc_ic_ab_back_material = 0x7f0800ba;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800bb;

  public static int abc_ic_clear_material = 0x7f0800bc;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800bd;

  public static int abc_ic_go_search_api_material = 0x7f0800be;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800bf;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800c0;

  public static int abc_ic_menu_overflow_material = 0x7f0800c1;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800c2;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800c3;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800c4;

  public static int abc_ic_search_api_material = 0x7f0800c5;

  public static int abc_ic_voice_search_api_material = 0x7f0800c6;

  public static int abc_item_background_holo_dark = 0x7f0800c7;

  public static int abc_item_background_holo_light = 0x7f0800c8;

  public static int abc_list_divider_material = 0x7f0800c9;

  public static int abc_list_divider_mtrl_alpha = 0x7f0800ca;

  public static int abc_list_focused_holo = 0x7f0800cb;

  public static int abc_list_longpressed_holo = 0x7f0800cc;

  public static int abc_list_pressed_holo_dark = 0x7f0800cd;

  public static int abc_list_pressed_holo_light = 0x7f0800ce;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f0800cf;

  public static int abc_list_selector_background_transition_holo_light = 0x7f0800d0;

  public static int abc_list_selector_disabled_holo_dark = 0x7f0800d1;

  public static int abc_list_selector_disabled_holo_light = 0x7f0800d2;

  public static int abc_list_selector_holo_dark = 0x7f0800d3;

  public static int abc_list_selector_holo_light = 0x7f0800d4;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d5;

  public static int abc_popup_background_mtrl_mult = 0x7f0800d6;

  public static int abc_ratingbar_indicator_material = 0x7f0800d7;

  public static int abc_ratingbar_material = 0x7f0800d8;

  public static int abc_ratingbar_small_material = 0x7f0800d9;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800da;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800db;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800dc;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800dd;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f0800de;

  public static int abc_seekbar_thumb_material = 0x7f0800df;

  public static int abc_seekbar_tick_mark_material = 0x7f0800e0;

  public static int abc_seekbar_track_material = 0x7f0800e1;

  public static int abc_spinner_mtrl_am_alpha = 0x7f0800e2;

  public static int abc_spinner_textfield_background_material = 0x7f0800e3;

  public static int abc_star_black_48dp = 0x7f0800e4;

  public static int abc_star_half_black_48dp = 0x7f0800e5;

  public static int abc_switch_thumb_material = 0x7f0800e6;

  public static int abc_switch_track_mtrl_alpha = 0x7f0800e7;

  public static int abc_tab_indicator_material = 0x7f0800e8;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f0800e9;

  public static int abc_text_cursor_material = 0x7f0800ea;

  public static int abc_text_select_handle_left_mtrl = 0x7f0800eb;

  public static int abc_text_select_handle_middle_mtrl = 0x7f0800ec;

  public static int abc_text_select_handle_right_mtrl = 0x7f0800ed;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f0800ee;

  public static int abc_textfield_default_mtrl_alpha = 0x7f0800ef;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800f0;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800f1;

  public static int abc_textfield_search_material = 0x7f0800f2;

  /**
   * The run from ab_split_item_line (0xa4) to abc_vector_test (0xf3) has no gaps: 80 fields over
   * the consecutive entries 164 to 243. A loop that steps through such a run by adding 1 works
   * only while no gap lies inside it, and the very next field already breaks that.
   */
  public static int abc_vector_test = 0x7f0800f3;

  /**
   * The entries jump here from 0xf3 to 0xf8, passing over 0xf4 to 0xf7, so abs_back is
   * abc_vector_test + 5, not + 1. Never derive an id from a neighbour's value; read each one from
   * its own field.
   */
  public static int abs_back = 0x7f0800f8;

  public static int abs_btn_done_bg_focused = 0x7f0800f9;

  public static int abs_btn_done_bg_normal = 0x7f0800fa;

  public static int abs_btn_done_bg_pressed = 0x7f0800fb;

  public static int abs_cancel_icon = 0x7f0800fc;

  public static int abs_done_icon = 0x7f0800fd;

  public static int abs_item_line = 0x7f0800fe;

  public static int abs_textfield_search_selected_white = 0x7f0800ff;

  /**
   * The step from 0x7f0800ff to 0x7f080100 carries into the third byte of the int but stays inside
   * the low 16 bits. The entry goes from 255 to 256 while the type byte stays 0x08, so reading the
   * entry needs the mask 0xffff. With 0xff, 0x100 would read as 0.
   */
  public static int abs_textfield_searchview = 0x7f080100;

  public static int accent_border_background_4 = 0x7f080101;

  public static int access_photo_storeage = 0x7f080102;

  /**
   * action_btn_selected is 0x10b and access_photo_storeage before it is 0x102, eight entries apart
   * (0x103 to 0x10a skipped). Declaration order follows id order, but the numbering is not dense.
   */
  public static int action_btn_selected = 0x7f08010b;

  /**
   * add_card is 0x7f08011a, fourteen entries past 0x10b. Given the resource table built alongside
   * these ids, Resources.getResourceEntryName(0x7f08011a) returns the entry name "add_card", which
   * is how a logged int can be matched back to a field.
   */
  public static int add_card = 0x7f08011a;

  public static int add_card_sad = 0x7f08011b;

  public static int add_to_basket_unselect = 0x7f08011e;

  public static int addicon = 0x7f08011f;

  public static int advantage_card = 0x7f080125;

  public static int advantage_card_button_selector = 0x7f080126;

  public static int advantage_card_button_selector_new = 0x7f080127;

  public static int advantage_card_onboarding_icon = 0x7f080128;

  public static int aem_shop_banner = 0x7f080129;

  public static int alert_icon = 0x7f08012b;

  public static int amex = 0x7f08012c;

  public static int amex_card_payment_option = 0x7f08012d;

  /**
   * These ids come out of the resource build step and can shift when drawables are added or
   * removed. An int saved to preferences, a database or a notification may name a different
   * drawable after the app is rebuilt, so store the field name for anything that outlives one
   * build, and resolve it again with Resources.getIdentifier.
   */
  public static int amp_banner = 0x7f08012e;

  public static int amp_button_bg = 0x7f08012f;

  public static int amp_cancel = 0x7f080130;

  public static int amp_logo = 0x7f080131;

  public static int app_icon = 0x7f080132;

  public static int apprate_button_selector = 0x7f080135;

  public static int apprate_icon = 0x7f080136;

  public static int arrow_back = 0x7f080137;

  public static int arrow_down_black = 0x7f080138;

  public static int arrow_up_black = 0x7f080139;

  public static int arrowbutton = 0x7f08013b;

  public static int auto_reorder = 0x7f08013d;

  public static int autocomplete_list_item_icon_background = 0x7f08013e;

  public static int avd_hide_password = 0x7f08013f;

  public static int avd_show_password = 0x7f080140;

  public static int back_klarna_inapp_sdk = 0x7f080142;

  public static int background_cancelled_status = 0x7f080143;

  public static int background_delivered_status = 0x7f080144;

  public static int background_hold_ui = 0x7f080145;

  public static int background_holding_page_block_content = 0x7f080146;

  public static int background_received_status = 0x7f080147;

  /**
   * badge_circle is 0x14a and background_received_status is 0x147, so two entries, 0x148 and
   * 0x149, lie between them. Neighbouring names in this listing are not guaranteed neighbouring
   * ids.
   */
  public static int badge_circle = 0x7f08014a;

  public static int badge_icon_shape = 0x7f08014b;

  public static int badge_klarna_inapp_sdk = 0x7f08014c;

  public static int barcode_button = 0x7f08014d;

  public static int barcode_button_touch = 0x7f08014e;

  public static int barcode_normal = 0x7f08014f;

  public static int barcode_onstate = 0x7f080150;

  public static int barcode_scan_icon = 0x7f080151;

  public static int basket_happy = 0x7f080152;

  public static int bg_accent_round_corner = 0x7f080153;

  public static int bg_add_to_basket = 0x7f080154;

  /**
   * bg_blue_rectangle is 0x156 while bg_add_to_basket is 0x154. Entry 0x155 falls between them, so
   * the bg_ names do not form one dense block either.
   */
  public static int bg_blue_rectangle = 0x7f080156;

  public static int bg_blue_round_corner = 0x7f080157;

  public static int bg_blue_rounded_cordner = 0x7f080158;

  public static int bg_border_gift_dark_stroke = 0x7f08015a;

  public static int bg_button_blue_background = 0x7f08015b;

  public static int bg_button_blue_filled = 0x7f08015c;

  public static int bg_button_blue_filled_disabled = 0x7f08015d;

  public static int bg_button_pink_filled = 0x7f08015e;

  public static int bg_card = 0x7f08015f;

  public static int bg_curved_get_feedback = 0x7f080160;

  public static int bg_deactivate_account_btn_red = 0x7f080161;

  public static int bg_default_select_board = 0x7f080162;

  public static int bg_disabled_gray_rectangle = 0x7f080163;

  public static int bg_do_dropshadow_imagetrans = 0x7f080164;

  public static int bg_dropship_cta_disabled = 0x7f080165;

  public static int bg_error_outline_view = 0x7f080166;

  public static int bg_find_in_store_button = 0x7f080167;

  public static int bg_gc_round_blue = 0x7f080168;

  public static int bg_gc_round_red = 0x7f080169;

  public static int bg_get_feedback_error_message_layout = 0x7f08016a;

  public static int bg_get_feedback_floating = 0x7f08016b;

  public static int bg_gigya_custom = 0x7f08016c;

  public static int bg_gray_round_black = 0x7f08016d;

  public static int bg_green_round_corner = 0x7f08016e;

  public static int bg_green_round_corner_filled = 0x7f08016f;

  public static int bg_green_rounded_corner = 0x7f080170;

  public static int bg_grey_rectangle = 0x7f080171;

  public static int bg_grey_rectangle_filled = 0x7f080172;

  public static int bg_grey_rounded_corner_8 = 0x7f080173;

  public static int bg_info_login_unavailable = 0x7f080174;

  public static int bg_klarna_basket = 0x7f080175;

  public static int bg_klarna_pdp = 0x7f080176;

  public static int bg_klarna_shimmer = 0x7f080177;

  /**
   * bg_marketing_card_round_corner is 0x179 after bg_klarna_shimmer at 0x177, skipping 0x178. Any
   * table that indexes drawables by (id & 0xffff) minus a base must allow for such holes or it
   * will map a hole to the wrong name.
   */
  public static int bg_marketing_card_round_corner = 0x7f080179;

  public static int bg_out_of_stock = 0x7f08017b;

  public static int bg_ovel_indicator_white = 0x7f08017c;

  public static int bg_product_color = 0x7f08017d;

  public static int bg_recommended_dislike = 0x7f08017e;

  public static int bg_recommended_like = 0x7f08017f;

  public static int bg_red_round_corner = 0x7f080180;

  public static int bg_red_round_corner_filled = 0x7f080181;

  public static int bg_review_rating = 0x7f080182;

  public static int bg_sticky_letter = 0x7f080183;

  public static int bg_syndicate_review = 0x7f080184;

  public static int bg_white_blue_outline_ovel = 0x7f080185;

  public static int bg_white_round_black = 0x7f080186;

  public static int bg_white_round_blue = 0x7f080187;

  public static int bg_white_round_red = 0x7f080188;

  public static int bg_white_rounded_corner = 0x7f080189;

  public static int bg_white_rounded_corner_4 = 0x7f08018a;

  public static int black_back_arrow = 0x7f08018e;

  public static int blue_background_circle = 0x7f080191;

  public static int blue_border_cornor_4dp_radius = 0x7f080192;

  public static int blue_border_white_background = 0x7f080195;

  public static int blue_button_selecter = 0x7f080197;

  public static int blue_circle_dot = 0x7f080198;

  public static int blue_corner_button_select = 0x7f080199;

  public static int blue_corner_button_select_4_dp = 0x7f08019a;

  public static int blue_corner_button_select_new = 0x7f08019b;

  public static int blue_corner_button_select_new_dyson = 0x7f08019c;

  public static int blue_corner_button_un_select = 0x7f08019d;

  public static int blue_corner_white_background_button = 0x7f08019e;

  public static int blue_loginbutton = 0x7f0801a0;

  public static int blue_outline_rectang_button = 0x7f0801a1;

  public static int blueprogress = 0x7f0801a4;

  /**
   * Every value is the sum 0x7f080000 + entry, where 0x7f080000 is 2131230720 in decimal. For
   * example, 0x7f0801a5 is 2131230720 + 421. Logs and debuggers often print ids in decimal, and
   * subtracting 2131230720 gives the entry to look up here.
   */
  public static int boots_advantage_card_disabled = 0x7f0801a5;

  public static int boots_card_payment_option = 0x7f0801a8;

  public static int boots_gift_card_payment_option = 0x7f0801a9;

  public static int boots_home_logo = 0x7f0801aa;

  public static int boots_logo_default = 0x7f0801ac;

  public static int boots_logo_header = 0x7f0801ad;

  public static int boots_logo_holding_page = 0x7f0801ae;

  public static int border_button = 0x7f0801b1;

  public static int border_button_new = 0x7f0801b2;

  public static int border_button_new_four_radius = 0x7f0801b3;

  public static int border_button_pressed = 0x7f0801b4;

  public static int border_view = 0x7f0801b8;

  public static int border_view_adcard_pink = 0x7f0801b9;

  public static int border_view_error = 0x7f0801ba;

  public static int border_view_pdp_color = 0x7f0801bb;

  public static int bottomnav_itemline_selector = 0x7f0801bd;

  public static int bs_list_dark_selector = 0x7f0801bf;

  public static int bs_list_selector = 0x7f0801c0;

  public static int btm_sheet_camera = 0x7f0801c1;

  public static int btm_sheet_edit = 0x7f0801c3;

  public static int btm_sheet_w = 0x7f0801c8;

  public static int btn_checkbox_checked_mtrl = 0x7f0801c9;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ca;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0801cb;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801cc;

  public static int btn_clear = 0x7f0801cd;

  public static int btn_radio_off_mtrl = 0x7f0801ce;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801cf;

  public static int btn_radio_on_mtrl = 0x7f0801d0;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801d1;

  public static int btndonestyle = 0x7f0801d2;

  public static int bttmnav_basket = 0x7f0801d4;

  public static int bttmnav_home = 0x7f0801d5;

  public static int bttmnav_more = 0x7f0801d6;

  public static int bttmnav_mycard = 0x7f0801d7;

  public static int bttmnav_search = 0x7f0801d8;

  public static int bubbles_scrubber = 0x7f0801d9;

  public static int bullet_circle = 0x7f0801da;

  public static int button_background = 0x7f0801db;

  public static int button_base_background = 0x7f0801dc;

  public static int button_bg_line_disabled = 0x7f0801df;

  public static int button_bg_line_disabled_review_comment = 0x7f0801e0;

  public static int button_bg_lite_new = 0x7f0801e3;

  public static int button_touch = 0x7f0801e6;

  /**
   * calendar is entry 0x1e7 and calendar_select is 0x1ee, six entries apart (0x1e8 to 0x1ed
   * skipped). Two names that read as a state pair are not adjacent ids, so pair them by field,
   * never by an offset.
   */
  public static int calendar = 0x7f0801e7;

  public static int calendar_select = 0x7f0801ee;

  /**
   * camera_denied at 0x1f4 comes after calendar_select at 0x1ee, with 0x1ef to 0x1f3 skipped.
   * Together with the earlier gaps, this means the count of fields is well below (highest entry −
   * lowest entry + 1).
   */
  public static int camera_denied = 0x7f0801f4;

  public static int camera_denied_forever = 0x7f0801f5;

  public static int camera_denied_tab = 0x7f0801f6;

  public static int cancel_icon = 0x7f0801f9;

  public static int card = 0x7f0801fc;

  public static int card_corner_transparent = 0x7f0801fd;

  public static int card_icon = 0x7f0801ff;

  public static int card_load_icon = 0x7f080200;

  public static int card_network = 0x7f080201;

  public static int card_sad = 0x7f080202;

  public static int cardscanning_loading_klarna_inapp_sdk = 0x7f080204;

  public static int check_payment_option = 0x7f080206;

  public static int checkbox = 0x7f080207;

  public static int checkbox_btn_custom = 0x7f080209;

  public static int checkbox_btn_custom_grey = 0x7f08020a;

  public static int checkbox_selection = 0x7f08020b;

  public static int checkbox_unchecked_blue = 0x7f08020c;

  public static int checkbox_unchecked_grey = 0x7f08020d;

  public static int checked_preferred_type = 0x7f08020e;

  public static int checked_remember_me = 0x7f08020f;

  public static int checkout_address_lock_icon = 0x7f080210;

  public static int checkout_advantage_card_ic = 0x7f080211;

  public static int checkout_back_icon = 0x7f080212;

  public static int checkout_blue_background = 0x7f080213;

  public static int checkout_chevron_right = 0x7f080214;

  public static int checkout_click_collect_address_background = 0x7f080215;

  public static int checkout_close = 0x7f080216;

  public static int checkout_date_selected_icon = 0x7f080217;

  public static int checkout_delivery_address_background = 0x7f080218;

  public static int checkout_delivery_address_transferent_background = 0x7f080219;

  public static int checkout_guest_login_blue_corner_button_select = 0x7f08021a;

  public static int checkout_guest_login_sky_blue_corner_button_select = 0x7f08021b;

  public static int checkout_info_icon = 0x7f08021c;

  public static int checkout_list_disclosure = 0x7f08021d;

  public static int checkout_list_mark = 0x7f08021e;

  public static int checkout_login_error_input_background = 0x7f08021f;

  public static int checkout_login_input_background = 0x7f080220;

  public static int checkout_parcel_icon = 0x7f080221;

  public static int checkout_payment_pay_with_card_card_security = 0x7f080222;

  public static int checkout_plus_icon = 0x7f080223;

  public static int checkout_right_arrow = 0x7f080224;

  public static int checkout_right_arrow_black = 0x7f080225;

  public static int checkout_search_address_background = 0x7f080226;

  public static int checkout_store_detail_location_pin = 0x7f080227;

  public static int checkout_store_location_pin_selected_icon = 0x7f080228;

  public static int chevron_down = 0x7f080229;

  public static int chkbox = 0x7f08022a;

  public static int circle = 0x7f08022b;

  public static int circle_effect_selector = 0x7f08022d;

  public static int circle_pressed = 0x7f08022e;

  public static int circular_progress = 0x7f080230;

  public static int close = 0x7f080231;

  public static int close_action_button = 0x7f080232;

  public static int close_klarna_inapp_sdk = 0x7f080233;

  public static int close_small = 0x7f080234;

  public static int close_text_icon = 0x7f080235;

  public static int collapse = 0x7f080236;

  public static int color_cursor = 0x7f080237;

  public static int colour_icon = 0x7f080238;

  public static int colour_icon_slp_plp = 0x7f080239;

  public static int colour_swatch = 0x7f08023a;

  /**
   * The common_ run from 0x23b to 0x24e has no gaps: 20 fields over 19 steps, so inside it each
   * value is exactly one more than the one before. The next field breaks that again, jumping to
   * 0x251.
   */
  public static int common_full_open_on_phone = 0x7f08023b;

  public static int common_google_signin_btn_icon_dark = 0x7f08023c;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f08023d;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f08023e;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f08023f;

  public static int common_google_signin_btn_icon_disabled = 0x7f080240;

  public static int common_google_signin_btn_icon_light = 0x7f080241;

  public static int common_google_signin_btn_icon_light_focused = 0x7f080242;

  public static int common_google_signin_btn_icon_light_normal = 0x7f080243;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f080244;

  public static int common_google_signin_btn_text_dark = 0x7f080245;

  public static int common_google_signin_btn_text_dark_focused = 0x7f080246;

  public static int common_google_signin_btn_text_dark_normal = 0x7f080247;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f080248;

  public static int common_google_signin_btn_text_disabled = 0x7f080249;

  public static int common_google_signin_btn_text_light = 0x7f08024a;

  public static int common_google_signin_btn_text_light_focused = 0x7f08024b;

  public static int common_google_signin_btn_text_light_normal = 0x7f08024c;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f08024d;

  public static int common_spinner_dialog = 0x7f08024e;

  public static int contact_camera_denied = 0x7f080251;

  public static int contact_camera_denied_forever = 0x7f080252;

  public static int contact_camera_denied_tab = 0x7f080253;

  public static int continue_shoping = 0x7f080254;

  public static int continue_shopping_layout = 0x7f080255;

  public static int copy_dialog_button = 0x7f080256;

  public static int cornerimage = 0x7f080257;

  public static int crop_qp = 0x7f080259;

  public static int cursor_blue = 0x7f08025a;

  public static int custom_action_mode_bg = 0x7f08025b;

  public static int custom_alert_icon = 0x7f08025c;

  public static int custom_checkbox = 0x7f08025d;

  public static int custom_scanner_dialog_background = 0x7f08025f;

  public static int custom_toast_background = 0x7f080260;

  public static int dark_blue_corner_button_select = 0x7f080261;

  public static int dark_grey_round_corner = 0x7f080262;

  public static int date_check_tick = 0x7f080264;

  public static int default_category_grey = 0x7f080268;

  public static int delivery = 0x7f08026b;

  public static int delivery_select = 0x7f08026c;

  public static int delivery_textbox = 0x7f08026d;

  public static int design_fab_background = 0x7f08026e;

  public static int design_ic_visibility = 0x7f08026f;

  public static int design_ic_visibility_off = 0x7f080270;

  public static int design_password_eye = 0x7f080271;

  public static int design_snackbar_background = 0x7f080272;

  public static int disabled_preferred_type = 0x7f080275;

  public static int divider_res = 0x7f080277;

  public static int do_shortlist_inactive = 0x7f080278;

  public static int down_icon = 0x7f08027a;

  public static int download_button_background_corner = 0x7f08027b;

  public static int edit_text_border = 0x7f08027e;

  public static int edittext_background = 0x7f08027f;

  public static int email_share_input_background = 0x7f080282;

  public static int empty_credit_payment_option = 0x7f080283;

  public static int enter_card_button = 0x7f080285;

  public static int enter_card_button_touch = 0x7f080286;

  public static int error_view_shop = 0x7f080288;

  public static int et_background = 0x7f080289;

  /**
   * The exo_ run covers 0x28c (entry 652) to 0x2da (entry 730): 79 fields with no gaps. It is one
   * of the longer dense blocks, followed directly by expand at 0x2db.
   */
  public static int exo_controls_fastforward = 0x7f08028c;

  public static int exo_controls_fullscreen_enter = 0x7f08028d;

  public static int exo_controls_fullscreen_exit = 0x7f08028e;

  public static int exo_controls_next = 0x7f08028f;

  public static int exo_controls_pause = 0x7f080290;

  public static int exo_controls_play = 0x7f080291;

  public static int exo_controls_previous = 0x7f080292;

  public static int exo_controls_repeat_all = 0x7f080293;

  public static int exo_controls_repeat_off = 0x7f080294;

  public static int exo_controls_repeat_one = 0x7f080295;

  public static int exo_controls_rewind = 0x7f080296;

  public static int exo_controls_shuffle_off = 0x7f080297;

  public static int exo_controls_shuffle_on = 0x7f080298;

  public static int exo_controls_vr = 0x7f080299;

  public static int exo_edit_mode_logo = 0x7f08029a;

  public static int exo_ic_audiotrack = 0x7f08029b;

  public static int exo_ic_check = 0x7f08029c;

  public static int exo_ic_chevron_left = 0x7f08029d;

  public static int exo_ic_chevron_right = 0x7f08029e;

  public static int exo_ic_default_album_image = 0x7f08029f;

  public static int exo_ic_forward = 0x7f0802a0;

  public static int exo_ic_fullscreen_enter = 0x7f0802a1;

  public static int exo_ic_fullscreen_exit = 0x7f0802a2;

  public static int exo_ic_pause_circle_filled = 0x7f0802a3;

  public static int exo_ic_play_circle_filled = 0x7f0802a4;

  public static int exo_ic_rewind = 0x7f0802a5;

  public static int exo_ic_settings = 0x7f0802a6;

  public static int exo_ic_skip_next = 0x7f0802a7;

  public static int exo_ic_skip_previous = 0x7f0802a8;

  public static int exo_ic_speed = 0x7f0802a9;

  public static int exo_ic_subtitle_off = 0x7f0802aa;

  public static int exo_ic_subtitle_on = 0x7f0802ab;

  public static int exo_icon_circular_play = 0x7f0802ac;

  public static int exo_icon_fastforward = 0x7f0802ad;

  public static int exo_icon_fullscreen_enter = 0x7f0802ae;

  public static int exo_icon_fullscreen_exit = 0x7f0802af;

  public static int exo_icon_next = 0x7f0802b0;

  public static int exo_icon_pause = 0x7f0802b1;

  public static int exo_icon_play = 0x7f0802b2;

  public static int exo_icon_previous = 0x7f0802b3;

  public static int exo_icon_repeat_all = 0x7f0802b4;

  public static int exo_icon_repeat_off = 0x7f0802b5;

  public static int exo_icon_repeat_one = 0x7f0802b6;

  public static int exo_icon_rewind = 0x7f0802b7;

  public static int exo_icon_shuffle_off = 0x7f0802b8;

  public static int exo_icon_shuffle_on = 0x7f0802b9;

  public static int exo_icon_stop = 0x7f0802ba;

  public static int exo_icon_vr = 0x7f0802bb;

  public static int exo_notification_fastforward = 0x7f0802bc;

  public static int exo_notification_next = 0x7f0802bd;

  public static int exo_notification_pause = 0x7f0802be;

  public static int exo_notification_play = 0x7f0802bf;

  public static int exo_notification_previous = 0x7f0802c0;

  public static int exo_notification_rewind = 0x7f0802c1;

  public static int exo_notification_small_icon = 0x7f0802c2;

  public static int exo_notification_stop = 0x7f0802c3;

  public static int exo_rounded_rectangle = 0x7f0802c4;

  public static int exo_styled_controls_audiotrack = 0x7f0802c5;

  public static int exo_styled_controls_check = 0x7f0802c6;

  public static int exo_styled_controls_fastforward = 0x7f0802c7;

  public static int exo_styled_controls_fullscreen_enter = 0x7f0802c8;

  public static int exo_styled_controls_fullscreen_exit = 0x7f0802c9;

  public static int exo_styled_controls_next = 0x7f0802ca;

  public static int exo_styled_controls_overflow_hide = 0x7f0802cb;

  public static int exo_styled_controls_overflow_show = 0x7f0802cc;

  public static int exo_styled_controls_pause = 0x7f0802cd;

  public static int exo_styled_controls_play = 0x7f0802ce;

  public static int exo_styled_controls_previous = 0x7f0802cf;

  public static int exo_styled_controls_repeat_all = 0x7f0802d0;

  public static int exo_styled_controls_repeat_off = 0x7f0802d1;

  public static int exo_styled_controls_repeat_one = 0x7f0802d2;

  public static int exo_styled_controls_rewind = 0x7f0802d3;

  public static int exo_styled_controls_settings = 0x7f0802d4;

  public static int exo_styled_controls_shuffle_off = 0x7f0802d5;

  public static int exo_styled_controls_shuffle_on = 0x7f0802d6;

  public static int exo_styled_controls_speed = 0x7f0802d7;

  public static int exo_styled_controls_subtitle_off = 0x7f0802d8;

  public static int exo_styled_controls_subtitle_on = 0x7f0802d9;

  public static int exo_styled_controls_vr = 0x7f0802da;

  public static int expand = 0x7f0802db;

  public static int fab_add_white = 0x7f0802dc;

  public static int favlist_error_icon = 0x7f0802dd;

  public static int favourite_alert_bg = 0x7f0802de;

  public static int favourite_base_new = 0x7f0802df;

  public static int favourite_base_withoutcircle = 0x7f0802e0;

  public static int favourite_bg_red_fill = 0x7f0802e1;

  public static int favourite_bg_red_fill_rose = 0x7f0802e2;

  public static int favourite_error_message_layout = 0x7f0802e3;

  public static int favourite_native_list_selection = 0x7f0802e4;

  public static int favourite_selection = 0x7f0802e6;

  public static int favourite_share_toast_background = 0x7f0802e7;

  public static int favouriteheart_bg_white_fill = 0x7f0802ea;

  public static int favouriteheart_bg_white_outline = 0x7f0802eb;

  public static int favouriteheart_fill = 0x7f0802ec;

  public static int favouriteheart_outline = 0x7f0802ed;

  public static int filter = 0x7f0802ee;

  public static int filter_edit_text_bg_line_disabled = 0x7f0802ef;

  public static int filter_selected_color = 0x7f0802f1;

  public static int fingerprint_dialog_error = 0x7f0802f2;

  public static int fingerprint_dialog_fp_icon = 0x7f0802f3;

  public static int flash_light_icon = 0x7f0802f4;

  public static int flat_creditcard = 0x7f0802f5;

  public static int flat_home = 0x7f0802f6;

  public static int flat_more = 0x7f0802f7;

  public static int flat_searching = 0x7f0802f8;

  public static int flat_shoppingbasket = 0x7f0802f9;

  public static int floor_map_icon = 0x7f0802fb;

  public static int forward_klarna_inapp_sdk = 0x7f0802fe;

  public static int front_avd_card = 0x7f080300;

  public static int gf_getfeedback_logo = 0x7f080301;

  public static int gift_image_bg_layout = 0x7f080302;

  public static int google_maps_attribution_image = 0x7f080303;

  public static int googleg_disabled_color_18 = 0x7f080304;

  public static int googleg_standard_color_18 = 0x7f080305;

  public static int googlepay = 0x7f080306;

  public static int googlepay_button_background = 0x7f080307;

  public static int googlepay_button_background_image = 0x7f080308;

  public static int googlepay_button_content = 0x7f080309;

  public static int googlepay_button_overlay = 0x7f08030a;

  public static int gpay_logo_generic_dark = 0x7f08030b;

  public static int gpay_logo_generic_light = 0x7f08030c;

  public static int gray_border_background = 0x7f08030e;

  public static int gray_border_background_4 = 0x7f08030f;

  public static int gray_outline_rectangle = 0x7f080310;

  public static int gray_outline_rectangle_four_corner = 0x7f080311;

  public static int green_tick = 0x7f080312;

  public static int greenprogress = 0x7f080313;

  public static int grey_border_white_bg = 0x7f080314;

  public static int grey_corner_button_disable = 0x7f080315;

  public static int grey_rounded_corner_background = 0x7f080316;

  public static int gs_accessible_forward_vd_24 = 0x7f080317;

  public static int gs_cancel_vd_theme_24 = 0x7f080318;

  public static int gs_info_vd_24 = 0x7f080319;

  public static int gs_open_in_new_vd_24 = 0x7f08031a;

  public static int header_bottom_line_pointer = 0x7f08031b;

  public static int hlv_overscroll_edge = 0x7f08031e;

  public static int hlv_overscroll_glow = 0x7f08031f;

  public static int home_header_page = 0x7f080322;

  public static int home_icon_loading = 0x7f080324;

  public static int home_navigation_item_selected = 0x7f080325;

  /**
   * ic_32_px_delete is 0x32a after home_navigation_item_selected at 0x325, so the ic_ fields start
   * four entries past the previous field, not one.
   */
  public static int ic_32_px_delete = 0x7f08032a;

  public static int ic_add_to_google_wallet_wallet_button_new = 0x7f08032d;

  public static int ic_ag = 0x7f080335;

  public static int ic_arrow_back = 0x7f08033a;

  public static int ic_arrow_back_black_24 = 0x7f08033b;

  public static int ic_arrow_back_blue_new = 0x7f08033c;

  public static int ic_arrow_back_icon = 0x7f08033d;

  public static int ic_arrow_back_white = 0x7f08033e;

  public static int ic_arrow_back_white_new = 0x7f08033f;

  public static int ic_assurance_active = 0x7f080340;

  public static int ic_assurance_inactive = 0x7f080341;

  public static int ic_av_play_circle_outline = 0x7f080342;

  public static int ic_b_image = 0x7f080343;

  public static int ic_bar_code_scan = 0x7f080344;

  public static int ic_barcode_search_close = 0x7f080345;

  public static int ic_baseline_forward = 0x7f080346;

  public static int ic_baseline_pause = 0x7f080347;

  public static int ic_baseline_play_arrow = 0x7f080348;

  public static int ic_baseline_play_circle_filled_24 = 0x7f080349;

  public static int ic_baseline_replay = 0x7f08034a;

  public static int ic_baseline_volume_off_24 = 0x7f08034b;

  public static int ic_baseline_volume_up_24 = 0x7f08034c;

  /**
   * ic_blue_dot_filled is 0x35c while ic_baseline_volume_up_24 before it is 0x34c. Fifteen entries
   * (0x34d to 0x35b) separate them, the widest gap in this part of the listing.
   */
  public static int ic_blue_dot_filled = 0x7f08035c;

  public static int ic_blue_dot_outline = 0x7f08035d;

  public static int ic_boots_adv_card_pts = 0x7f08035f;

  public static int ic_boots_adv_disabled = 0x7f080360;

  public static int ic_boots_advantage_card = 0x7f080361;

  public static int ic_boots_blue_tick = 0x7f080363;

  public static int ic_call_answer = 0x7f08036b;

  public static int ic_call_answer_low = 0x7f08036c;

  public static int ic_call_answer_video = 0x7f08036d;

  public static int ic_call_answer_video_low = 0x7f08036e;

  public static int ic_call_decline = 0x7f08036f;

  public static int ic_call_decline_low = 0x7f080370;

  public static int ic_camera = 0x7f080371;

  public static int ic_camera_flip = 0x7f080372;

  public static int ic_card_scan_camera = 0x7f080373;

  public static int ic_card_scan_nfc = 0x7f080374;

  public static int ic_check = 0x7f080375;

  public static int ic_check_circle = 0x7f080376;

  public static int ic_checkbox_checked = 0x7f080377;

  public static int ic_checkbox_checked_blue = 0x7f080378;

  public static int ic_checkbox_checked_blue_20 = 0x7f080379;

  public static int ic_checkbox_empty = 0x7f08037a;

  public static int ic_checked_box = 0x7f08037b;

  public static int ic_checkmark = 0x7f08037c;

  public static int ic_checkout_delivery_search = 0x7f08037d;

  public static int ic_checkout_gift_card = 0x7f08037e;

  public static int ic_checkout_order_confirmation_success = 0x7f08037f;

  public static int ic_checkout_question_mark = 0x7f080380;

  public static int ic_chevron_right = 0x7f080381;

  public static int ic_clear_black_24 = 0x7f080382;

  public static int ic_clock_black_24dp = 0x7f080383;

  public static int ic_close = 0x7f080384;

  public static int ic_close_24px = 0x7f080385;

  public static int ic_close_basket = 0x7f080386;

  public static int ic_close_bottomsheet = 0x7f080387;

  public static int ic_close_mfa = 0x7f080389;

  public static int ic_close_red = 0x7f08038a;

  public static int ic_dior_brand = 0x7f08038d;

  public static int ic_down_arrow = 0x7f08038e;

  public static int ic_down_black_arrow_24 = 0x7f08038f;

  public static int ic_download = 0x7f080390;

  public static int ic_edit_text_lock = 0x7f080391;

  public static int ic_empty_basket = 0x7f080392;

  public static int ic_error = 0x7f080393;

  public static int ic_exit_icon = 0x7f080394;

  public static int ic_fav_close = 0x7f080397;

  public static int ic_favourite_select = 0x7f080399;

  public static int ic_favourite_sort = 0x7f08039a;

  public static int ic_favourite_un_select = 0x7f08039b;

  public static int ic_featureicon_health_pharmacy = 0x7f08039c;

  public static int ic_fingerprint = 0x7f08039e;

  public static int ic_flash_off = 0x7f08039f;

  public static int ic_flash_on = 0x7f0803a0;

  public static int ic_fv_heart_16px = 0x7f0803a1;

  public static int ic_fv_heart_24px = 0x7f0803a2;

  public static int ic_fv_heart_32px = 0x7f0803a3;

  public static int ic_hamburger_close = 0x7f0803a8;

  public static int ic_hamburger_favourites = 0x7f0803a9;

  public static int ic_hamburger_help_faq = 0x7f0803aa;

  public static int ic_header_back = 0x7f0803b1;

  public static int ic_header_close = 0x7f0803b2;

  public static int ic_header_paypal_mark_color = 0x7f0803b3;

  public static int ic_hide_password = 0x7f0803b4;

  public static int ic_history = 0x7f0803b5;

  public static int ic_home_holding_page = 0x7f0803b6;

  /**
   * ic_icons_credit_card at 0x3b7 starts a dense stretch of ic_icons_ fields up to
   * ic_icons_pharmacy at 0x3c0. The payment-icon names inside it run 0x3b8 to 0x3bf, so any
   * per-method lookup should still go through the named fields and not through 0x3b8 + index.
   */
  public static int ic_icons_credit_card = 0x7f0803b7;

  public static int ic_icons_payments_advantage_card = 0x7f0803b8;

  public static int ic_icons_payments_amex = 0x7f0803b9;

  public static int ic_icons_payments_apple_pay = 0x7f0803ba;

  public static int ic_icons_payments_gift_card = 0x7f0803bb;

  public static int ic_icons_payments_mastercard = 0x7f0803bc;

  public static int ic_icons_payments_paypal = 0x7f0803bd;

  public static int ic_icons_payments_visa = 0x7f0803be;

  public static int ic_icons_payments_visa_new = 0x7f0803bf;

  public static int ic_icons_pharmacy = 0x7f0803c0;

  public static int ic_incentivised_badge = 0x7f0803c2;

  public static int ic_indicator_bootsblue = 0x7f0803c3;

  public static int ic_indicator_lightgrey = 0x7f0803c4;

  public static int ic_indicator_video_boots_blue = 0x7f0803c5;

  public static int ic_indicator_video_lightgrey = 0x7f0803c6;

  public static int ic_info = 0x7f0803c7;

  public static int ic_info_accent_blue = 0x7f0803c8;

  public static int ic_info_basket = 0x7f0803c9;

  public static int ic_info_login_unavailable = 0x7f0803ca;

  public static int ic_info_red = 0x7f0803cb;

  public static int ic_info_success = 0x7f0803cc;

  public static int ic_information = 0x7f0803cd;

  public static int ic_instore_load_offer = 0x7f0803cf;

  public static int ic_keyboard_black_24dp = 0x7f0803d1;

  public static int ic_klarna_disabled = 0x7f0803d2;

  public static int ic_location_pin_filled = 0x7f0803d3;

  public static int ic_m3_chip_check = 0x7f0803d4;

  public static int ic_m3_chip_checked_circle = 0x7f0803d5;

  public static int ic_m3_chip_close = 0x7f0803d6;

  public static int ic_message_close = 0x7f0803d8;

  public static int ic_mfa_info = 0x7f0803d9;

  /**
   * ic_mtrl_checked_circle is 0x3e2 after ic_mfa_info at 0x3d9, skipping eight entries (0x3da to
   * 0x3e1).
   */
  public static int ic_mtrl_checked_circle = 0x7f0803e2;

  public static int ic_mtrl_chip_checked_black = 0x7f0803e3;

  public static int ic_mtrl_chip_checked_circle = 0x7f0803e4;

  public static int ic_mtrl_chip_close_circle = 0x7f0803e5;

  public static int ic_new_close_red = 0x7f0803e8;

  public static int ic_offer_applied = 0x7f0803ea;

  public static int ic_offer_code = 0x7f0803eb;

  public static int ic_offer_invalid = 0x7f0803ec;

  public static int ic_offers_find_store = 0x7f0803ed;

  public static int ic_offers_shopnow = 0x7f0803ee;

  public static int ic_onboarding_scanner_barcode = 0x7f0803f1;

  public static int ic_onboarding_scanner_qr = 0x7f0803f2;

  public static int ic_option_credit_card = 0x7f0803f7;

  public static int ic_option_gift_cards = 0x7f0803f8;

  public static int ic_option_klarna = 0x7f0803f9;

  public static int ic_option_pay_pal = 0x7f0803fa;

  public static int ic_ot = 0x7f0803fb;

  public static int ic_payment_cards_klarna = 0x7f0803fc;

  public static int ic_payment_options = 0x7f0803fd;

  public static int ic_paypal_color = 0x7f0803fe;

  public static int ic_paypal_disabled = 0x7f0803ff;

  public static int ic_paypal_mark_color = 0x7f080400;

  public static int ic_pdp_taggstar_trending = 0x7f080401;

  public static int ic_pdp_taggstart_basket = 0x7f080402;

  public static int ic_pmed_plus = 0x7f080405;

  public static int ic_popluar_deal = 0x7f080406;

  public static int ic_profile_avatar = 0x7f080408;

  public static int ic_radio_button_unchecked = 0x7f080409;

  public static int ic_recommended_dislike = 0x7f08040c;

  public static int ic_recommended_like = 0x7f08040d;

  public static int ic_red_dot = 0x7f08040e;

  public static int ic_review_boots = 0x7f080411;

  public static int ic_review_dislike = 0x7f080412;

  public static int ic_review_flag = 0x7f080413;

  public static int ic_review_gift = 0x7f080414;

  public static int ic_review_like = 0x7f080415;

  public static int ic_right_arrow = 0x7f080416;

  public static int ic_right_arrow_24_dp = 0x7f080417;

  public static int ic_right_arrow_more = 0x7f080418;

  public static int ic_round_close = 0x7f080419;

  public static int ic_sad = 0x7f08041a;

  public static int ic_search = 0x7f08041b;

  public static int ic_search_bar_barcode_icon_new = 0x7f08041c;

  public static int ic_search_black_24 = 0x7f08041d;

  public static int ic_shop_cart = 0x7f080420;

  public static int ic_shop_cart_new = 0x7f080421;

  public static int ic_shop_home = 0x7f080422;

  public static int ic_shop_search_close = 0x7f080424;

  public static int ic_shop_search_item_close = 0x7f080425;

  public static int ic_shop_shadow = 0x7f080426;

  public static int ic_show_password = 0x7f08042b;

  public static int ic_small_marker = 0x7f08042d;

  public static int ic_speedy_delivery = 0x7f08042f;

  /**
   * ic_star_filled (0x431), ic_star_half_filled (0x432) and ic_star_unfilled (0x433) are
   * consecutive in this build. A rating view that computes star ids as ic_star_filled + k would
   * still break as soon as a drawable sorting between them is added, so select each state by its
   * field.
   */
  public static int ic_star_filled = 0x7f080431;

  public static int ic_star_half_filled = 0x7f080432;

  public static int ic_star_unfilled = 0x7f080433;

  public static int ic_success_favourite = 0x7f080434;

  public static int ic_tab_indicator_default = 0x7f080435;

  public static int ic_tab_indicator_home_selection = 0x7f080436;

  public static int ic_tab_indicator_home_unselection = 0x7f080437;

  public static int ic_tab_indicator_selected = 0x7f080438;

  public static int ic_tagstar_plp = 0x7f080439;

  public static int ic_tick = 0x7f08043c;

  public static int ic_tick_green = 0x7f08043d;

  public static int ic_uncheck_box = 0x7f080443;

  public static int ic_up_arrow = 0x7f080444;

  public static int ic_up_black_arrow_24 = 0x7f080445;

  public static int ic_verified_user_fill = 0x7f080446;

  public static int ic_virtual_assistant = 0x7f080447;

  public static int ic_virual_assistant = 0x7f080448;

  public static int ic_voice_mic = 0x7f080449;

  public static int ic_warning = 0x7f08044a;

  public static int ic_white_tick_load_offer = 0x7f08044c;

  public static int icn_cross_white = 0x7f08044d;

  public static int icon_16_px_close = 0x7f08044e;

  public static int icon_camera = 0x7f080452;

  public static int icon_feedback_close_cta = 0x7f080455;

  public static int icon_inbox_message_loading = 0x7f080457;

  public static int icon_plp_cart = 0x7f08045c;

  public static int icon_rebuy_home_error = 0x7f08045e;

  public static int icon_share = 0x7f08045f;

  public static int icon_signup_intermediate = 0x7f080460;

  public static int icon_tick = 0x7f080462;

  public static int icon_tick_blue = 0x7f080463;

  public static int icons_16_px_checkmark = 0x7f080464;

  public static int icons_16_px_close = 0x7f080465;

  public static int icons_24_px_filter = 0x7f08046b;

  public static int icons_24_px_sort = 0x7f08046e;

  public static int icons_32_px_close = 0x7f08046f;

  public static int icons_32_px_close_red = 0x7f080470;

  public static int icons_32_px_share_aos = 0x7f080474;

  public static int icons_checkmark = 0x7f080475;

  public static int icons_comment = 0x7f080476;

  public static int icons_filter = 0x7f080477;

  public static int icons_flag = 0x7f080478;

  public static int icons_px_sort = 0x7f080479;

  public static int icons_sort = 0x7f08047a;

  public static int icons_vat_close = 0x7f08047b;

  public static int ideal = 0x7f08047c;

  public static int identification_advantage_card = 0x7f08047d;

  public static int image_placeholder = 0x7f08047f;

  public static int img_adobelogo = 0x7f080480;

  public static int img_placeholder_small = 0x7f080481;

  public static int img_quick_connect = 0x7f080482;

  public static int img_select_tick = 0x7f080483;

  public static int indeterminate_static = 0x7f080485;

  public static int info_icon = 0x7f080486;

  public static int infoicon = 0x7f080487;

  /**
   * The ipworks3ds_ fields start at 0x48e, while info_icon and infoicon sit at 0x486 and 0x487.
   * Entries 0x488 to 0x48d fall between, so prefix blocks do not begin directly after the previous
   * block.
   */
  public static int ipworks3ds_collapse_section_indicator = 0x7f08048e;

  public static int ipworks3ds_expand_section_indicator = 0x7f08048f;

  public static int ipworks3ds_warning_indicator = 0x7f080490;

  public static int item_background_selector = 0x7f080492;

  public static int jcb = 0x7f080495;

  public static int keb_background_default_dark_klarna_inapp_sdk = 0x7f080496;

  public static int keb_background_default_default_klarna_inapp_sdk = 0x7f080497;

  public static int keb_background_default_light_klarna_inapp_sdk = 0x7f080498;

  public static int keb_background_pill_dark_klarna_inapp_sdk = 0x7f080499;

  public static int keb_background_pill_default_klarna_inapp_sdk = 0x7f08049a;

  public static int keb_background_pill_light_klarna_inapp_sdk = 0x7f08049b;

  public static int keb_background_rectangle_dark_klarna_inapp_sdk = 0x7f08049c;

  public static int keb_background_rectangle_default_klarna_inapp_sdk = 0x7f08049d;

  public static int keb_background_rectangle_light_klarna_inapp_sdk = 0x7f08049e;

  public static int klanra_card_payment_option = 0x7f08049f;

  public static int klarna_credit_warning = 0x7f0804a0;

  public static int klarna_invoice = 0x7f0804a1;

  public static int klarna_msdk_icon_close = 0x7f0804a2;

  public static int klarna_payments_paylater = 0x7f0804a3;

  public static int km_icon = 0x7f0804a4;

  public static int light_blue_corner_button_select = 0x7f0804a5;

  public static int light_blue_corner_button_un_select = 0x7f0804a6;

  public static int light_gray_corner_bg = 0x7f0804a8;

  public static int lineonbottomnav = 0x7f0804ae;

  public static int list_divider_dot = 0x7f0804b1;

  public static int load = 0x7f0804b4;

  public static int loaded_offer_loading_image = 0x7f0804b5;

  public static int loading_circle = 0x7f0804b7;

  public static int loading_icon = 0x7f0804b8;

  public static int loading_offers = 0x7f0804b9;

  public static int location_on_icon = 0x7f0804bb;

  public static int location_permission_banner_image = 0x7f0804bc;

  public static int location_permission_banner_image_tab = 0x7f0804bd;

  public static int lock_klarna_inapp_sdk = 0x7f0804be;

  public static int loding_album = 0x7f0804bf;

  public static int login_access_favourite = 0x7f0804c0;

  public static int login_artboard = 0x7f0804c1;

  public static int login_blue_corner_button_select = 0x7f0804c2;

  public static int login_button_blue = 0x7f0804c3;

  public static int login_combined_shape = 0x7f0804c4;

  public static int login_faster_checkout = 0x7f0804c5;

  public static int login_quick_access = 0x7f0804c6;

  public static int login_round_corner_shape = 0x7f0804c7;

  public static int login_snooze = 0x7f0804c8;

  public static int login_synced_basket = 0x7f0804c9;

  public static int logo_black_klarna_inapp_sdk = 0x7f0804ca;

  public static int logo_klarna_inapp_sdk = 0x7f0804cb;

  public static int logo_klarna_letter_black_klarna_inapp_sdk = 0x7f0804cc;

  public static int logo_klarna_letter_white_klarna_inapp_sdk = 0x7f0804cd;

  public static int logo_klarna_single_inapp_sdk = 0x7f0804ce;

  public static int logo_paypal_color = 0x7f0804cf;

  public static int logo_paypal_monochrome = 0x7f0804d0;

  public static int logos_my_advantage_card = 0x7f0804d1;

  public static int lolli_nav_arrow = 0x7f0804d2;

  public static int loyalty_btntouchstate = 0x7f0804d3;

  /**
   * The m3_ run from 0x4d4 to 0x4de is dense: 11 fields over 10 steps. mada follows at 0x4df, so
   * the next prefix begins at the very next entry here, unlike the gaps elsewhere.
   */
  public static int m3_avd_hide_password = 0x7f0804d4;

  public static int m3_avd_show_password = 0x7f0804d5;

  public static int m3_bottom_sheet_drag_handle = 0x7f0804d6;

  public static int m3_password_eye = 0x7f0804d7;

  public static int m3_popupmenu_background_overlay = 0x7f0804d8;

  public static int m3_radiobutton_ripple = 0x7f0804d9;

  public static int m3_selection_control_ripple = 0x7f0804da;

  public static int m3_tabs_background = 0x7f0804db;

  public static int m3_tabs_line_indicator = 0x7f0804dc;

  public static int m3_tabs_rounded_line_indicator = 0x7f0804dd;

  public static int m3_tabs_transparent_background = 0x7f0804de;

  public static int mada = 0x7f0804df;

  public static int master = 0x7f0804e3;

  public static int master_card_payment_option = 0x7f0804e4;

  public static int matching_products_tile_background = 0x7f0804e5;

  public static int material_cursor_drawable = 0x7f0804e6;

  public static int material_ic_calendar_black_24dp = 0x7f0804e7;

  public static int material_ic_clear_black_24dp = 0x7f0804e8;

  public static int material_ic_edit_black_24dp = 0x7f0804e9;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804ea;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804eb;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804ec;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804ed;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0804ee;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0804ef;

  public static int mbway = 0x7f0804f0;

  public static int menu_divier = 0x7f0804f2;

  public static int menu_message_icon = 0x7f0804f3;

  public static int menu_search = 0x7f0804f4;

  public static int mfa_error_view_background = 0x7f0804f5;

  public static int mic = 0x7f0804f6;

  public static int minus = 0x7f0804f9;

  public static int minus_active = 0x7f0804fa;

  public static int minus_enable_variant_two = 0x7f0804fb;

  /**
   * The mtrl_ run from 0x4fe to 0x522 is dense: 37 fields over 36 steps. The checkbox and
   * switch-thumb state names inside it still vary in order (checked_unchecked before icon, pressed
   * before unchecked), so map state to drawable by name.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0804fe;

  public static int mtrl_checkbox_button = 0x7f0804ff;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080500;

  public static int mtrl_checkbox_button_icon = 0x7f080501;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080502;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080503;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080504;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080505;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080506;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080507;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080508;

  public static int mtrl_dialog_background = 0x7f080509;

  public static int mtrl_dropdown_arrow = 0x7f08050a;

  public static int mtrl_ic_arrow_drop_down = 0x7f08050b;

  public static int mtrl_ic_arrow_drop_up = 0x7f08050c;

  public static int mtrl_ic_cancel = 0x7f08050d;

  public static int mtrl_ic_check_mark = 0x7f08050e;

  public static int mtrl_ic_checkbox_checked = 0x7f08050f;

  public static int mtrl_ic_checkbox_unchecked = 0x7f080510;

  public static int mtrl_ic_error = 0x7f080511;

  public static int mtrl_ic_indeterminate = 0x7f080512;

  public static int mtrl_navigation_bar_item_background = 0x7f080513;

  public static int mtrl_popupmenu_background = 0x7f080514;

  public static int mtrl_popupmenu_background_overlay = 0x7f080515;

  public static int mtrl_switch_thumb = 0x7f080516;

  public static int mtrl_switch_thumb_checked = 0x7f080517;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f080518;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080519;

  public static int mtrl_switch_thumb_pressed = 0x7f08051a;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f08051b;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08051c;

  public static int mtrl_switch_thumb_unchecked = 0x7f08051d;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f08051e;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08051f;

  public static int mtrl_switch_track = 0x7f080520;

  public static int mtrl_switch_track_decoration = 0x7f080521;

  public static int mtrl_tabs_default_indicator = 0x7f080522;

  public static int multiscan_barcode = 0x7f080523;

  public static int multiscan_prescription = 0x7f080524;

  public static int multiscan_qr = 0x7f080525;

  public static int my_adv_card = 0x7f080526;

  public static int my_offer_summary_spin_icon = 0x7f080527;

  public static int mystore_icon = 0x7f080529;

  public static int nav_bar_arrow = 0x7f08052a;

  public static int navigation_empty_icon = 0x7f08052b;

  /**
   * Like every field here, no_image is non-zero. The 0x7f top byte rules out 0, which the platform
   * treats as no resource (Resources.ID_NULL), so callers can keep 0 to mean "no drawable" and it
   * will never collide with a real id from this class.
   */
  public static int no_image = 0x7f08052f;

  public static int not_in_of_stock_layout = 0x7f080534;

  public static int notification_action_background = 0x7f080535;

  public static int notification_bg = 0x7f080537;

  public static int notification_bg_low = 0x7f080538;

  public static int notification_bg_low_normal = 0x7f080539;

  public static int notification_bg_low_pressed = 0x7f08053a;

  public static int notification_bg_normal = 0x7f08053b;

  public static int notification_bg_normal_pressed = 0x7f08053c;

  public static int notification_icon_background = 0x7f08053d;

  public static int notification_oversize_large_icon_bg = 0x7f08053e;

  public static int notification_template_icon_bg = 0x7f08053f;

  public static int notification_template_icon_low_bg = 0x7f080540;

  public static int notification_tile_bg = 0x7f080541;

  public static int notify_drawer_icon = 0x7f080542;

  public static int notify_panel_notification_icon_bg = 0x7f080543;

  public static int notify_status_icon = 0x7f080544;

  public static int offer_blue_btn_new = 0x7f080545;

  public static int offer_blue_btn_new_light = 0x7f080546;

  public static int offer_brand_bg = 0x7f080547;

  public static int offer_bundle_img = 0x7f080548;

  public static int offer_layout = 0x7f080549;

  public static int offer_layout_pdp = 0x7f08054a;

  public static int offer_loader_new = 0x7f08054b;

  public static int offer_loader_white = 0x7f08054c;

  public static int offer_loading_image = 0x7f08054d;

  public static int offer_price_advantage = 0x7f08054e;

  public static int offer_price_advantage_slp_plp = 0x7f08054f;

  public static int offer_shop = 0x7f080550;

  public static int offer_shop_slp = 0x7f080551;

  public static int open_in_new = 0x7f080556;

  /**
   * The opp_ run from 0x557 to 0x564 is dense, and it sits inside a longer unbroken block:
   * open_in_new at 0x556 through out_of_stock_layout at 0x588 is 51 fields over 50 steps.
   */
  public static int opp_background_card_brand = 0x7f080557;

  public static int opp_background_card_brand_selected = 0x7f080558;

  public static int opp_blik_background = 0x7f080559;

  public static int opp_btn_background_payment = 0x7f08055a;

  public static int opp_btn_selector_actionbar = 0x7f08055b;

  public static int opp_btn_selector_checkout = 0x7f08055c;

  public static int opp_btn_selector_checkout_small = 0x7f08055d;

  public static int opp_ic_fingerprint_error = 0x7f08055e;

  public static int opp_ic_fingerprint_success = 0x7f08055f;

  public static int opp_item_background_checkout = 0x7f080560;

  public static int opp_item_background_checkout_payment_method = 0x7f080561;

  public static int opp_item_selector = 0x7f080562;

  public static int opp_selector_card_brand = 0x7f080563;

  public static int opp_token_background_payment = 0x7f080564;

  /**
   * The zentero_ fields, 0x565 to 0x56a, sit between the opp_ and ot_ fields because the listing
   * follows id order, not alphabetical order. Code or tooling that scans these declarations must
   * not assume they are sorted by name.
   */
  public static int zentero_bottom_sheet_background = 0x7f080565;

  public static int zentero_bottom_sheet_handler = 0x7f080566;

  public static int zentero_nfc_card_background = 0x7f080567;

  public static int zentero_nfc_enable_button_background = 0x7f080568;

  public static int zentero_nfc_helper_anim = 0x7f080569;

  public static int zentero_nfc_progress_anim = 0x7f08056a;

  /**
   * The ot_ run from 0x56b to 0x582 is dense: 24 fields over 23 steps. It continues straight into
   * the otp_ fields at 0x583, so the prefix changes without any gap in the ids.
   */
  public static int ot_back_arrow = 0x7f08056b;

  public static int ot_back_tvarrow = 0x7f08056c;

  public static int ot_banner_round_bg = 0x7f08056d;

  public static int ot_filter_icon_search = 0x7f08056e;

  public static int ot_filter_list_grayed_out = 0x7f08056f;

  public static int ot_forward_arrow = 0x7f080570;

  public static int ot_forward_tvarrow = 0x7f080571;

  public static int ot_group_item_bg_style = 0x7f080572;

  public static int ot_ic_close = 0x7f080573;

  public static int ot_ic_close_dark = 0x7f080574;

  public static int ot_ic_copy = 0x7f080575;

  public static int ot_ic_filter_selected = 0x7f080576;

  public static int ot_list_bullet = 0x7f080577;

  public static int ot_notif_loading = 0x7f080578;

  public static int ot_notif_tick = 0x7f080579;

  public static int ot_search_border = 0x7f08057a;

  public static int ot_tv_close = 0x7f08057b;

  public static int ot_tv_round_bg = 0x7f08057c;

  public static int ot_tv_round_bg_selected = 0x7f08057d;

  public static int ot_tv_scrollbar = 0x7f08057e;

  public static int ot_tv_tickmark = 0x7f08057f;

  public static int ot_tv_tickmark_white = 0x7f080580;

  public static int ot_vendor_filter_bg = 0x7f080581;

  public static int ot_vl_alphabet_button_bg = 0x7f080582;

  public static int otp_input_background = 0x7f080583;

  public static int otp_input_background_error = 0x7f080584;

  public static int otp_remember_me_check_box_background = 0x7f080585;

  public static int otp_resend_code_background = 0x7f080586;

  public static int ottv_layout_bg = 0x7f080587;

  /**
   * out_of_stock_layout at 0x588 ends the dense block that began at 0x556. The next field, parcel,
   * is 0x58a, so entry 0x589 is skipped between them.
   */
  public static int out_of_stock_layout = 0x7f080588;

  /**
   * parcel at 0x58a starts the longest dense block in the class: through permission_storage at
   * 0x6d4 there are 331 fields over 330 steps, spanning several name prefixes.
   */
  public static int parcel = 0x7f08058a;

  public static int parcel_icon = 0x7f08058b;

  public static int parcel_select = 0x7f08058c;

  public static int pay_button_generic_background_dark = 0x7f08058d;

  public static int pay_button_generic_background_light = 0x7f08058e;

  public static int pay_button_generic_background_mask_dark = 0x7f08058f;

  public static int pay_button_generic_background_mask_light = 0x7f080590;

  public static int paypal = 0x7f080591;

  public static int paypal_auth_cursor = 0x7f080592;

  public static int paypal_card_payment_option = 0x7f080593;

  public static int paypal_checkout_action_button = 0x7f080594;

  public static int paypal_checkout_add_manually_arrow = 0x7f080595;

  public static int paypal_checkout_address_button_background = 0x7f080596;

  public static int paypal_checkout_button_dialog_shape_negative = 0x7f080597;

  public static int paypal_checkout_button_dialog_shape_positive = 0x7f080598;

  public static int paypal_checkout_circle = 0x7f080599;

  public static int paypal_checkout_circular_shadow = 0x7f08059a;

  public static int paypal_checkout_cursor_blue = 0x7f08059b;

  public static int paypal_checkout_custom_progress = 0x7f08059c;

  public static int paypal_checkout_custom_progress_faster = 0x7f08059d;

  public static int paypal_checkout_dashed_border = 0x7f08059e;

  public static int paypal_checkout_dialog_maker_shape = 0x7f08059f;

  public static int paypal_checkout_divider = 0x7f0805a0;

  public static int paypal_checkout_exit_icon = 0x7f0805a1;

  /**
   * The _flag_ run from 0x5a2 (entry 1442) to 0x66e (entry 1646) is 205 fields with no gaps. The
   * fields with two-letter suffixes are ordered by suffix, but flag_globe at 0x5e8 sits among
   * them, so a suffix cannot be turned into an id by counting.
   */
  public static int paypal_checkout_flag_ad = 0x7f0805a2;

  public static int paypal_checkout_flag_ae = 0x7f0805a3;

  public static int paypal_checkout_flag_ag = 0x7f0805a4;

  public static int paypal_checkout_flag_ai = 0x7f0805a5;

  public static int paypal_checkout_flag_al = 0x7f0805a6;

  public static int paypal_checkout_flag_am = 0x7f0805a7;

  public static int paypal_checkout_flag_an = 0x7f0805a8;

  public static int paypal_checkout_flag_ao = 0x7f0805a9;

  public static int paypal_checkout_flag_ar = 0x7f0805aa;

  public static int paypal_checkout_flag_at = 0x7f0805ab;

  public static int paypal_checkout_flag_au = 0x7f0805ac;

  public static int paypal_checkout_flag_aw = 0x7f0805ad;

  public static int paypal_checkout_flag_az = 0x7f0805ae;

  public static int paypal_checkout_flag_ba = 0x7f0805af;

  public static int paypal_checkout_flag_bb = 0x7f0805b0;

  public static int paypal_checkout_flag_be = 0x7f0805b1;

  public static int paypal_checkout_flag_bf = 0x7f0805b2;

  public static int paypal_checkout_flag_bg = 0x7f0805b3;

  public static int paypal_checkout_flag_bh = 0x7f0805b4;

  public static int paypal_checkout_flag_bi = 0x7f0805b5;

  public static int paypal_checkout_flag_bj = 0x7f0805b6;

  public static int paypal_checkout_flag_bm = 0x7f0805b7;

  public static int paypal_checkout_flag_bn = 0x7f0805b8;

  public static int paypal_checkout_flag_bo = 0x7f0805b9;

  public static int paypal_checkout_flag_br = 0x7f0805ba;

  public static int paypal_checkout_flag_bs = 0x7f0805bb;

  public static int paypal_checkout_flag_bt = 0x7f0805bc;

  public static int paypal_checkout_flag_bw = 0x7f0805bd;

  public static int paypal_checkout_flag_by = 0x7f0805be;

  public static int paypal_checkout_flag_bz = 0x7f0805bf;

  public static int paypal_checkout_flag_ca = 0x7f0805c0;

  public static int paypal_checkout_flag_cd = 0x7f0805c1;

  public static int paypal_checkout_flag_cg = 0x7f0805c2;

  public static int paypal_checkout_flag_ch = 0x7f0805c3;

  public static int paypal_checkout_flag_ci = 0x7f0805c4;

  public static int paypal_checkout_flag_ck = 0x7f0805c5;

  public static int paypal_checkout_flag_cl = 0x7f0805c6;

  public static int paypal_checkout_flag_cm = 0x7f0805c7;

  public static int paypal_checkout_flag_cn = 0x7f0805c8;

  public static int paypal_checkout_flag_co = 0x7f0805c9;

  public static int paypal_checkout_flag_cr = 0x7f0805ca;

  public static int paypal_checkout_flag_cv = 0x7f0805cb;

  public static int paypal_checkout_flag_cy = 0x7f0805cc;

  public static int paypal_checkout_flag_cz = 0x7f0805cd;

  public static int paypal_checkout_flag_de = 0x7f0805ce;

  public static int paypal_checkout_flag_dj = 0x7f0805cf;

  public static int paypal_checkout_flag_dk = 0x7f0805d0;

  public static int paypal_checkout_flag_dm = 0x7f0805d1;

  public static int paypal_checkout_flag_do = 0x7f0805d2;

  public static int paypal_checkout_flag_dz = 0x7f0805d3;

  public static int paypal_checkout_flag_ec = 0x7f0805d4;

  public static int paypal_checkout_flag_ee = 0x7f0805d5;

  public static int paypal_checkout_flag_eg = 0x7f0805d6;

  public static int paypal_checkout_flag_er = 0x7f0805d7;

  public static int paypal_checkout_flag_es = 0x7f0805d8;

  public static int paypal_checkout_flag_et = 0x7f0805d9;

  public static int paypal_checkout_flag_eu = 0x7f0805da;

  public static int paypal_checkout_flag_fi = 0x7f0805db;

  public static int paypal_checkout_flag_fj = 0x7f0805dc;

  public static int paypal_checkout_flag_fk = 0x7f0805dd;

  public static int paypal_checkout_flag_fm = 0x7f0805de;

  public static int paypal_checkout_flag_fo = 0x7f0805df;

  public static int paypal_checkout_flag_fr = 0x7f0805e0;

  public static int paypal_checkout_flag_ga = 0x7f0805e1;

  public static int paypal_checkout_flag_gb = 0x7f0805e2;

  public static int paypal_checkout_flag_gd = 0x7f0805e3;

  public static int paypal_checkout_flag_ge = 0x7f0805e4;

  public static int paypal_checkout_flag_gf = 0x7f0805e5;

  public static int paypal_checkout_flag_gi = 0x7f0805e6;

  public static int paypal_checkout_flag_gl = 0x7f0805e7;

  /**
   * flag_globe at 0x5e8 falls between flag_gl (0x5e7) and flag_gm (0x5e9) because ids follow the
   * full names in order. Adding or removing one such field shifts the ids of every later field in
   * the run at the next build.
   */
  public static int paypal_checkout_flag_globe = 0x7f0805e8;

  public static int paypal_checkout_flag_gm = 0x7f0805e9;

  public static int paypal_checkout_flag_gn = 0x7f0805ea;

  public static int paypal_checkout_flag_gp = 0x7f0805eb;

  public static int paypal_checkout_flag_gr = 0x7f0805ec;

  public static int paypal_checkout_flag_gt = 0x7f0805ed;

  public static int paypal_checkout_flag_gw = 0x7f0805ee;

  public static int paypal_checkout_flag_gy = 0x7f0805ef;

  public static int paypal_checkout_flag_hk = 0x7f0805f0;

  public static int paypal_checkout_flag_hn = 0x7f0805f1;

  public static int paypal_checkout_flag_hr = 0x7f0805f2;

  public static int paypal_checkout_flag_hu = 0x7f0805f3;

  public static int paypal_checkout_flag_id = 0x7f0805f4;

  public static int paypal_checkout_flag_ie = 0x7f0805f5;

  public static int paypal_checkout_flag_il = 0x7f0805f6;

  public static int paypal_checkout_flag_in = 0x7f0805f7;

  public static int paypal_checkout_flag_is = 0x7f0805f8;

  public static int paypal_checkout_flag_it = 0x7f0805f9;

  public static int paypal_checkout_flag_jm = 0x7f0805fa;

  public static int paypal_checkout_flag_jo = 0x7f0805fb;

  public static int paypal_checkout_flag_jp = 0x7f0805fc;

  public static int paypal_checkout_flag_ke = 0x7f0805fd;

  public static int paypal_checkout_flag_kg = 0x7f0805fe;

  public static int paypal_checkout_flag_kh = 0x7f0805ff;

  public static int paypal_checkout_flag_ki = 0x7f080600;

  public static int paypal_checkout_flag_km = 0x7f080601;

  public static int paypal_checkout_flag_kn = 0x7f080602;

  public static int paypal_checkout_flag_kr = 0x7f080603;

  public static int paypal_checkout_flag_kw = 0x7f080604;

  public static int paypal_checkout_flag_ky = 0x7f080605;

  public static int paypal_checkout_flag_kz = 0x7f080606;

  public static int paypal_checkout_flag_la = 0x7f080607;

  public static int paypal_checkout_flag_lc = 0x7f080608;

  public static int paypal_checkout_flag_li = 0x7f080609;

  public static int paypal_checkout_flag_lk = 0x7f08060a;

  public static int paypal_checkout_flag_ls = 0x7f08060b;

  public static int paypal_checkout_flag_lt = 0x7f08060c;

  public static int paypal_checkout_flag_lu = 0x7f08060d;

  public static int paypal_checkout_flag_lv = 0x7f08060e;

  public static int paypal_checkout_flag_ma = 0x7f08060f;

  public static int paypal_checkout_flag_mc = 0x7f080610;

  public static int paypal_checkout_flag_md = 0x7f080611;

  public static int paypal_checkout_flag_me = 0x7f080612;

  public static int paypal_checkout_flag_mg = 0x7f080613;

  public static int paypal_checkout_flag_mh = 0x7f080614;

  public static int paypal_checkout_flag_mk = 0x7f080615;

  public static int paypal_checkout_flag_ml = 0x7f080616;

  public static int paypal_checkout_flag_mn = 0x7f080617;

  public static int paypal_checkout_flag_mq = 0x7f080618;

  public static int paypal_checkout_flag_mr = 0x7f080619;

  public static int paypal_checkout_flag_ms = 0x7f08061a;

  public static int paypal_checkout_flag_mt = 0x7f08061b;

  public static int paypal_checkout_flag_mu = 0x7f08061c;

  public static int paypal_checkout_flag_mv = 0x7f08061d;

  public static int paypal_checkout_flag_mw = 0x7f08061e;

  public static int paypal_checkout_flag_mx = 0x7f08061f;

  public static int paypal_checkout_flag_my = 0x7f080620;

  public static int paypal_checkout_flag_mz = 0x7f080621;

  public static int paypal_checkout_flag_na = 0x7f080622;

  public static int paypal_checkout_flag_nc = 0x7f080623;

  public static int paypal_checkout_flag_ne = 0x7f080624;

  public static int paypal_checkout_flag_nf = 0x7f080625;

  public static int paypal_checkout_flag_ng = 0x7f080626;

  public static int paypal_checkout_flag_ni = 0x7f080627;

  public static int paypal_checkout_flag_nl = 0x7f080628;

  public static int paypal_checkout_flag_no = 0x7f080629;

  public static int paypal_checkout_flag_np = 0x7f08062a;

  public static int paypal_checkout_flag_nr = 0x7f08062b;

  public static int paypal_checkout_flag_nu = 0x7f08062c;

  public static int paypal_checkout_flag_nz = 0x7f08062d;

  public static int paypal_checkout_flag_om = 0x7f08062e;

  public static int paypal_checkout_flag_pa = 0x7f08062f;

  public static int paypal_checkout_flag_pe = 0x7f080630;

  public static int paypal_checkout_flag_pf = 0x7f080631;

  public static int paypal_checkout_flag_pg = 0x7f080632;

  public static int paypal_checkout_flag_ph = 0x7f080633;

  public static int paypal_checkout_flag_pl = 0x7f080634;

  public static int paypal_checkout_flag_pm = 0x7f080635;

  public static int paypal_checkout_flag_pn = 0x7f080636;

  public static int paypal_checkout_flag_pt = 0x7f080637;

  public static int paypal_checkout_flag_pw = 0x7f080638;

  public static int paypal_checkout_flag_py = 0x7f080639;

  public static int paypal_checkout_flag_qa = 0x7f08063a;

  public static int paypal_checkout_flag_re = 0x7f08063b;

  public static int paypal_checkout_flag_ro = 0x7f08063c;

  public static int paypal_checkout_flag_rs = 0x7f08063d;

  public static int paypal_checkout_flag_ru = 0x7f08063e;

  public static int paypal_checkout_flag_rw = 0x7f08063f;

  public static int paypal_checkout_flag_sa = 0x7f080640;

  public static int paypal_checkout_flag_sb = 0x7f080641;

  public static int paypal_checkout_flag_sc = 0x7f080642;

  public static int paypal_checkout_flag_se = 0x7f080643;

  public static int paypal_checkout_flag_sg = 0x7f080644;

  public static int paypal_checkout_flag_sh = 0x7f080645;

  public static int paypal_checkout_flag_si = 0x7f080646;

  public static int paypal_checkout_flag_sj = 0x7f080647;

  public static int paypal_checkout_flag_sk = 0x7f080648;

  public static int paypal_checkout_flag_sl = 0x7f080649;

  public static int paypal_checkout_flag_sm = 0x7f08064a;

  public static int paypal_checkout_flag_sn = 0x7f08064b;

  public static int paypal_checkout_flag_so = 0x7f08064c;

  public static int paypal_checkout_flag_sr = 0x7f08064d;

  public static int paypal_checkout_flag_st = 0x7f08064e;

  public static int paypal_checkout_flag_sv = 0x7f08064f;

  public static int paypal_checkout_flag_sz = 0x7f080650;

  public static int paypal_checkout_flag_tc = 0x7f080651;

  public static int paypal_checkout_flag_td = 0x7f080652;

  public static int paypal_checkout_flag_tg = 0x7f080653;

  public static int paypal_checkout_flag_th = 0x7f080654;

  public static int paypal_checkout_flag_tj = 0x7f080655;

  public static int paypal_checkout_flag_tm = 0x7f080656;

  public static int paypal_checkout_flag_tn = 0x7f080657;

  public static int paypal_checkout_flag_to = 0x7f080658;

  public static int paypal_checkout_flag_tr = 0x7f080659;

  public static int paypal_checkout_flag_tt = 0x7f08065a;

  public static int paypal_checkout_flag_tv = 0x7f08065b;

  public static int paypal_checkout_flag_tw = 0x7f08065c;

  public static int paypal_checkout_flag_tz = 0x7f08065d;

  public static int paypal_checkout_flag_ua = 0x7f08065e;

  public static int paypal_checkout_flag_ug = 0x7f08065f;

  public static int paypal_checkout_flag_us = 0x7f080660;

  public static int paypal_checkout_flag_uy = 0x7f080661;

  public static int paypal_checkout_flag_va = 0x7f080662;

  public static int paypal_checkout_flag_vc = 0x7f080663;

  public static int paypal_checkout_flag_ve = 0x7f080664;

  public static int paypal_checkout_flag_vg = 0x7f080665;

  public static int paypal_checkout_flag_vn = 0x7f080666;

  public static int paypal_checkout_flag_vu = 0x7f080667;

  public static int paypal_checkout_flag_wf = 0x7f080668;

  public static int paypal_checkout_flag_ws = 0x7f080669;

  public static int paypal_checkout_flag_ye = 0x7f08066a;

  public static int paypal_checkout_flag_yt = 0x7f08066b;

  public static int paypal_checkout_flag_za = 0x7f08066c;

  public static int paypal_checkout_flag_zm = 0x7f08066d;

  public static int paypal_checkout_flag_zw = 0x7f08066e;

  /**
   * The paypal_checkout_ic_ fields, 0x66f to 0x6b9, follow the flag run's last entry 0x66e with no
   * gap. They form 75 more fields inside the 331-field block that began at 0x58a.
   */
  public static int paypal_checkout_ic_add = 0x7f08066f;

  public static int paypal_checkout_ic_add_card_error = 0x7f080670;

  public static int paypal_checkout_ic_address_book_icon = 0x7f080671;

  public static int paypal_checkout_ic_amex = 0x7f080672;

  public static int paypal_checkout_ic_amex_mini = 0x7f080673;

  public static int paypal_checkout_ic_applynoshadow = 0x7f080674;

  public static int paypal_checkout_ic_arrow_back_icon = 0x7f080675;

  public static int paypal_checkout_ic_attention = 0x7f080676;

  public static int paypal_checkout_ic_aurore = 0x7f080677;

  public static int paypal_checkout_ic_back_arrow_white = 0x7f080678;

  public static int paypal_checkout_ic_balance_blue = 0x7f080679;

  public static int paypal_checkout_ic_balance_blue_vector = 0x7f08067a;

  public static int paypal_checkout_ic_bank_dark_bg = 0x7f08067b;

  public static int paypal_checkout_ic_blue_bg = 0x7f08067c;

  public static int paypal_checkout_ic_boa = 0x7f08067d;

  public static int paypal_checkout_ic_calculator = 0x7f08067e;

  public static int paypal_checkout_ic_capitolone = 0x7f08067f;

  public static int paypal_checkout_ic_card = 0x7f080680;

  public static int paypal_checkout_ic_card_csc = 0x7f080681;

  public static int paypal_checkout_ic_card_empty_state = 0x7f080682;

  public static int paypal_checkout_ic_cb = 0x7f080683;

  public static int paypal_checkout_ic_chase = 0x7f080684;

  public static int paypal_checkout_ic_check = 0x7f080685;

  public static int paypal_checkout_ic_checkmark_circle = 0x7f080686;

  public static int paypal_checkout_ic_checkmark_circle_blue = 0x7f080687;

  public static int paypal_checkout_ic_close = 0x7f080688;

  public static int paypal_checkout_ic_cofinoga = 0x7f080689;

  public static int paypal_checkout_ic_crypto = 0x7f08068a;

  public static int paypal_checkout_ic_crypto_bg = 0x7f08068b;

  public static int paypal_checkout_ic_currency_conversion_icon = 0x7f08068c;

  public static int paypal_checkout_ic_diners_mini = 0x7f08068d;

  public static int paypal_checkout_ic_discover = 0x7f08068e;

  public static int paypal_checkout_ic_discover_mini = 0x7f08068f;

  public static int paypal_checkout_ic_done_check = 0x7f080690;

  public static int paypal_checkout_ic_downarrowproductname = 0x7f080691;

  public static int paypal_checkout_ic_ebay_mastercard = 0x7f080692;

  public static int paypal_checkout_ic_elo = 0x7f080693;

  public static int paypal_checkout_ic_error = 0x7f080694;

  public static int paypal_checkout_ic_error_cricle = 0x7f080695;

  public static int paypal_checkout_ic_expand_close = 0x7f080696;

  public static int paypal_checkout_ic_expand_open = 0x7f080697;

  public static int paypal_checkout_ic_hiper = 0x7f080698;

  public static int paypal_checkout_ic_hipercard = 0x7f080699;

  public static int paypal_checkout_ic_lock_72_hour = 0x7f08069a;

  public static int paypal_checkout_ic_logo = 0x7f08069b;

  public static int paypal_checkout_ic_maestro = 0x7f08069c;

  public static int paypal_checkout_ic_master_mini = 0x7f08069d;

  public static int paypal_checkout_ic_mc = 0x7f08069e;

  public static int paypal_checkout_ic_newestpplogoforspinner = 0x7f08069f;

  public static int paypal_checkout_ic_newtruck = 0x7f0806a0;

  public static int paypal_checkout_ic_path = 0x7f0806a1;

  public static int paypal_checkout_ic_pay_later_bg_green = 0x7f0806a2;

  public static int paypal_checkout_ic_payment_card_gray_bgd = 0x7f0806a3;

  public static int paypal_checkout_ic_payment_card_gray_bgd_vector = 0x7f0806a4;

  public static int paypal_checkout_ic_paypal_cashback_mastercard = 0x7f0806a5;

  public static int paypal_checkout_ic_pick_up = 0x7f0806a6;

  public static int paypal_checkout_ic_pp_credit = 0x7f0806a7;

  public static int paypal_checkout_ic_pp_smart_connect = 0x7f0806a8;

  public static int paypal_checkout_ic_ppc_cardart = 0x7f0806a9;

  public static int paypal_checkout_ic_pplogo3 = 0x7f0806aa;

  public static int paypal_checkout_ic_ppmc = 0x7f0806ab;

  public static int paypal_checkout_ic_preferred_bg_orange_border = 0x7f0806ac;

  public static int paypal_checkout_ic_preferred_bg_white = 0x7f0806ad;

  public static int paypal_checkout_ic_preferred_gray = 0x7f0806ae;

  public static int paypal_checkout_ic_preferred_orange = 0x7f0806af;

  public static int paypal_checkout_ic_selling_crypto = 0x7f0806b0;

  public static int paypal_checkout_ic_shipping_option = 0x7f0806b1;

  public static int paypal_checkout_ic_store_exit_animation = 0x7f0806b2;

  public static int paypal_checkout_ic_store_exit_crypto = 0x7f0806b3;

  public static int paypal_checkout_ic_store_exit_transition = 0x7f0806b4;

  public static int paypal_checkout_ic_union_pay = 0x7f0806b5;

  public static int paypal_checkout_ic_updatedvisa = 0x7f0806b6;

  public static int paypal_checkout_ic_visa_mini = 0x7f0806b7;

  public static int paypal_checkout_ic_warning = 0x7f0806b8;

  public static int paypal_checkout_ic_warning_grey_24dp = 0x7f0806b9;

  public static int paypal_checkout_large_progress = 0x7f0806ba;

  public static int paypal_checkout_loading_gifts = 0x7f0806bb;

  public static int paypal_checkout_logo_paypal_color = 0x7f0806bc;

  public static int paypal_checkout_logo_paypal_monochrome = 0x7f0806bd;

  public static int paypal_checkout_native_add_card_rectangle = 0x7f0806be;

  public static int paypal_checkout_pick_up_options_ic_info = 0x7f0806bf;

  public static int paypal_checkout_plus = 0x7f0806c0;

  public static int paypal_checkout_pypl_cards_banner_background = 0x7f0806c1;

  public static int paypal_checkout_round_button_background_for_profile = 0x7f0806c2;

  public static int paypal_checkout_rounded_dialog = 0x7f0806c3;

  public static int paypal_checkout_rounded_dialog_loading = 0x7f0806c4;

  public static int paypal_checkout_rounded_view = 0x7f0806c5;

  public static int paypal_checkout_three_ds_anim = 0x7f0806c6;

  public static int paypal_checkout_warning_shape_bg = 0x7f0806c7;

  public static int paypal_checkout_wider9patch = 0x7f0806c8;

  public static int paypal_checkout_wordmark_paypal_color = 0x7f0806c9;

  public static int paypal_checkout_wordmark_paypal_credit_monochrome = 0x7f0806ca;

  public static int paypal_checkout_wordmark_paypal_monochrome = 0x7f0806cb;

  public static int paypal_edittext = 0x7f0806cc;

  public static int pdp_offer_price_advantage = 0x7f0806cd;

  public static int pdp_speedy_delivery_icon = 0x7f0806ce;

  public static int pdp_taggstar_curve_background = 0x7f0806cf;

  public static int pdpgiftbackground = 0x7f0806d0;

  public static int permission_camera = 0x7f0806d1;

  public static int permission_location = 0x7f0806d2;

  public static int permission_prescription = 0x7f0806d3;

  public static int permission_storage = 0x7f0806d4;

  /**
   * phone at 0x6d9 follows permission_storage at 0x6d4, skipping 0x6d5 to 0x6d8. This is where the
   * long dense block from 0x58a ends.
   */
  public static int phone = 0x7f0806d9;

  public static int phone_icon = 0x7f0806da;

  public static int phone_icon_list = 0x7f0806dc;

  public static int photo_denied_forever = 0x7f0806df;

  public static int photo_denied_tabstrip = 0x7f0806e0;

  public static int photo_header_camera = 0x7f0806e1;

  public static int photo_img_select_tick = 0x7f0806e2;

  /**
   * place_details_circle_button_background is 0x6ed after photo_img_select_tick at 0x6e2, a gap of
   * ten entries (0x6e3 to 0x6ec).
   */
  public static int place_details_circle_button_background = 0x7f0806ed;

  public static int place_details_foreground = 0x7f0806ee;

  public static int place_details_image_loading_background = 0x7f0806ef;

  public static int place_details_placeholder_horizontal = 0x7f0806f0;

  public static int place_details_placeholder_vertical = 0x7f0806f1;

  public static int placeholder_boots_image = 0x7f0806f2;

  public static int placeholder_inbox_banner = 0x7f0806f3;

  public static int placeholder_inbox_item = 0x7f0806f4;

  public static int placeholder_offer = 0x7f0806f5;

  public static int places_autocomplete_toolbar_shadow = 0x7f0806f6;

  public static int places_powered_by_google_dark = 0x7f0806f7;

  public static int places_powered_by_google_light = 0x7f0806f8;

  public static int places_widgets_button_background = 0x7f0806f9;

  public static int places_widgets_dialog_background = 0x7f0806fa;

  public static int play = 0x7f0806fb;

  public static int plp_default_image = 0x7f0806fc;

  public static int plp_view_colours = 0x7f0806fd;

  public static int plp_white_spinner = 0x7f0806fe;

  public static int plpvarianttwo_item_curve = 0x7f0806ff;

  public static int plus = 0x7f080700;

  public static int plus_btn = 0x7f080701;

  public static int plus_disable_variant_two = 0x7f080702;

  public static int plus_enable_variant_two = 0x7f080703;

  public static int popup_divider = 0x7f080705;

  public static int popup_icon = 0x7f080706;

  public static int powered_by_ot = 0x7f080708;

  public static int prescription_normal = 0x7f080710;

  public static int price_seekbar_indicator = 0x7f080715;

  public static int progress_bar_bg = 0x7f080717;

  public static int progress_border = 0x7f080718;

  public static int progress_browser_klarna_inapp_sdk = 0x7f080719;

  public static int progress_spinner = 0x7f08071a;

  public static int przelewy = 0x7f08071b;

  public static int qrcode_normal = 0x7f08071c;

  public static int quantum_ic_arrow_back_grey600_24 = 0x7f08071d;

  public static int quantum_ic_clear_grey600_24 = 0x7f08071e;

  public static int quantum_ic_cloud_off_vd_theme_24 = 0x7f08071f;

  public static int quantum_ic_search_grey600_24 = 0x7f080720;

  public static int rating_bar_style = 0x7f080723;

  public static int rating_star = 0x7f080724;

  public static int rebuy_accordin = 0x7f080725;

  public static int rebuy_empty = 0x7f080726;

  public static int rebuy_fail = 0x7f080727;

  public static int rebuy_placeholder_minus_icon = 0x7f080728;

  public static int rebuy_placeholder_plus_icon = 0x7f080729;

  public static int recommended_dislike_icon = 0x7f08072a;

  public static int recommended_like_icon = 0x7f08072b;

  public static int recommended_offer_layout = 0x7f08072c;

  public static int recommended_offer_layout_dyson = 0x7f08072d;

  public static int recommended_round_favourite_unfill = 0x7f08072e;

  public static int rectangle_blue_border = 0x7f080730;

  public static int rectangle_blue_border_rating = 0x7f080731;

  public static int rectangle_border_shop_landing = 0x7f080732;

  public static int rectangle_border_shop_landing_key_line_color = 0x7f080733;

  public static int rectangle_button_border = 0x7f080734;

  public static int rectangle_checkbox = 0x7f080735;

  public static int rectangle_gray_border = 0x7f080736;

  public static int rectangle_ligh_gray_filled_four_radius = 0x7f080737;

  public static int rectangle_offer_bundle = 0x7f080738;

  public static int rectangle_toast_background = 0x7f080739;

  public static int recyclerview_line_divider = 0x7f08073a;

  public static int redeem_offers_bg = 0x7f080741;

  public static int register_round_corner_shape = 0x7f080743;

  public static int remove_item_cross = 0x7f080751;

  public static int review_boots_icon = 0x7f080752;

  public static int review_child_list_bg_line_disabled = 0x7f080753;

  public static int review_gift_icon = 0x7f080754;

  public static int review_rating_bar_style = 0x7f080755;

  public static int review_star_empty = 0x7f080756;

  public static int review_star_filled = 0x7f080757;

  public static int round_corner_advantage_edit_text = 0x7f080760;

  public static int round_corner_checkout = 0x7f080761;

  public static int round_corner_shop_search = 0x7f080766;

  public static int round_favourite_fill = 0x7f080767;

  public static int round_favourite_unfill = 0x7f080768;

  public static int rounded_bottom_sheet_loading = 0x7f08076f;

  public static int rounded_corner = 0x7f080771;

  public static int rounded_corner_blue = 0x7f080772;

  public static int rounded_layout = 0x7f080778;

  public static int save_layout_pdp = 0x7f08077b;

  public static int save_to_android_pay_icon = 0x7f08077c;

  /**
   * The sc_ run from 0x77d to 0x827 is 171 fields with no gaps. save_layout_pdp (0x77b) and
   * save_to_android_pay_icon (0x77c) lead directly into it, while rounded_layout at 0x778 is
   * separated from them by 0x779 and 0x77a.
   */
  public static int sc_arrow_down = 0x7f08077d;

  public static int sc_barcode_ar_camera_switch_control_primary_camera = 0x7f08077e;

  public static int sc_barcode_ar_camera_switch_control_primary_camera_pressed = 0x7f08077f;

  public static int sc_barcode_ar_camera_switch_control_secondary_camera = 0x7f080780;

  public static int sc_barcode_ar_camera_switch_control_secondary_camera_pressed = 0x7f080781;

  public static int sc_barcode_ar_status_icon_tip = 0x7f080782;

  public static int sc_barcode_ar_status_icon_view_background = 0x7f080783;

  public static int sc_barcode_ar_torch_control_off = 0x7f080784;

  public static int sc_barcode_ar_torch_control_off_pressed = 0x7f080785;

  public static int sc_barcode_ar_torch_control_on = 0x7f080786;

  public static int sc_barcode_ar_torch_control_on_pressed = 0x7f080787;

  public static int sc_barcode_ar_zoom_control_zoomed_in = 0x7f080788;

  public static int sc_barcode_ar_zoom_control_zoomed_in_pressed = 0x7f080789;

  public static int sc_barcode_ar_zoom_control_zoomed_out = 0x7f08078a;

  public static int sc_barcode_ar_zoom_control_zoomed_out_pressed = 0x7f08078b;

  public static int sc_barcode_count_grid = 0x7f08078c;

  public static int sc_barcode_count_grid_phone = 0x7f08078d;

  public static int sc_button_clear_highlights_background = 0x7f08078e;

  public static int sc_button_clear_ripple = 0x7f08078f;

  public static int sc_button_exit_ripple = 0x7f080790;

  public static int sc_button_fast_find_ripple = 0x7f080791;

  public static int sc_button_ghost_background = 0x7f080792;

  public static int sc_button_list_badge = 0x7f080793;

  public static int sc_button_list_ripple = 0x7f080794;

  public static int sc_button_ms_count_ripple = 0x7f080795;

  public static int sc_button_next_ripple = 0x7f080796;

  public static int sc_button_primary_background = 0x7f080797;

  public static int sc_button_redo_scan_ripple = 0x7f080798;

  public static int sc_button_restart = 0x7f080799;

  public static int sc_button_restart_disabled = 0x7f08079a;

  public static int sc_button_restart_enabled = 0x7f08079b;

  public static int sc_button_shutter = 0x7f08079c;

  public static int sc_button_shutter_pause = 0x7f08079d;

  public static int sc_button_shutter_play = 0x7f08079e;

  public static int sc_button_shutter_play_pause = 0x7f08079f;

  public static int sc_button_slc_ripple = 0x7f0807a0;

  public static int sc_button_status_active = 0x7f0807a1;

  public static int sc_button_status_disabled = 0x7f0807a2;

  public static int sc_button_status_enabled = 0x7f0807a3;

  public static int sc_collapse_button_background = 0x7f0807a4;

  public static int sc_count_popup_accept = 0x7f0807a5;

  public static int sc_count_popup_accept_alt = 0x7f0807a6;

  public static int sc_count_popup_accept_disabled = 0x7f0807a7;

  public static int sc_count_popup_accept_disabled_alt = 0x7f0807a8;

  public static int sc_count_popup_accept_enabled = 0x7f0807a9;

  public static int sc_count_popup_accept_enabled_alt = 0x7f0807aa;

  public static int sc_count_popup_background = 0x7f0807ab;

  public static int sc_count_popup_cancel = 0x7f0807ac;

  public static int sc_count_popup_reject = 0x7f0807ad;

  public static int sc_count_popup_reject_disabled = 0x7f0807ae;

  public static int sc_count_popup_reject_enabled = 0x7f0807af;

  public static int sc_hint_view_background = 0x7f0807b0;

  public static int sc_ic_arrow_down = 0x7f0807b1;

  public static int sc_ic_arrow_left = 0x7f0807b2;

  public static int sc_ic_arrow_right = 0x7f0807b3;

  public static int sc_ic_arrow_up = 0x7f0807b4;

  public static int sc_ic_audio_feedback_off = 0x7f0807b5;

  public static int sc_ic_audio_feedback_on = 0x7f0807b6;

  public static int sc_ic_audio_feedback_selector = 0x7f0807b7;

  public static int sc_ic_barcode_accepted = 0x7f0807b8;

  public static int sc_ic_barcode_dot = 0x7f0807b9;

  public static int sc_ic_barcode_not_in_list = 0x7f0807ba;

  public static int sc_ic_barcode_not_in_list_alt = 0x7f0807bb;

  public static int sc_ic_barcode_pick_picked = 0x7f0807bc;

  public static int sc_ic_barcode_pick_plus = 0x7f0807bd;

  public static int sc_ic_barcode_rejected = 0x7f0807be;

  public static int sc_ic_barcode_scanned = 0x7f0807bf;

  public static int sc_ic_barcode_scanned_alt = 0x7f0807c0;

  public static int sc_ic_barcode_unscanned = 0x7f0807c1;

  public static int sc_ic_barcode_unscanned_alt = 0x7f0807c2;

  public static int sc_ic_barcode_unscanned_background = 0x7f0807c3;

  public static int sc_ic_barcode_unscanned_background_alt = 0x7f0807c4;

  public static int sc_ic_camera_primary = 0x7f0807c5;

  public static int sc_ic_camera_primary_pressed = 0x7f0807c6;

  public static int sc_ic_camera_secondary = 0x7f0807c7;

  public static int sc_ic_camera_secondary_pressed = 0x7f0807c8;

  public static int sc_ic_checkmark = 0x7f0807c9;

  public static int sc_ic_chevron_down = 0x7f0807ca;

  public static int sc_ic_chevron_left = 0x7f0807cb;

  public static int sc_ic_chevron_right = 0x7f0807cc;

  public static int sc_ic_chevron_up = 0x7f0807cd;

  public static int sc_ic_clear_screen = 0x7f0807ce;

  public static int sc_ic_color_filter = 0x7f0807cf;

  public static int sc_ic_delete_clusters = 0x7f0807d0;

  public static int sc_ic_exclamation_mark = 0x7f0807d1;

  public static int sc_ic_exit = 0x7f0807d2;

  public static int sc_ic_exit_light = 0x7f0807d3;

  public static int sc_ic_expired_item = 0x7f0807d4;

  public static int sc_ic_fragile_item = 0x7f0807d5;

  public static int sc_ic_haptic_feedback_off = 0x7f0807d6;

  public static int sc_ic_haptic_feedback_on = 0x7f0807d7;

  public static int sc_ic_haptic_feedback_selector = 0x7f0807d8;

  public static int sc_ic_hint_check = 0x7f0807d9;

  public static int sc_ic_hint_exclamation_mark = 0x7f0807da;

  public static int sc_ic_inspect_item = 0x7f0807db;

  public static int sc_ic_list = 0x7f0807dc;

  public static int sc_ic_low_stock = 0x7f0807dd;

  public static int sc_ic_move_away_bot = 0x7f0807de;

  public static int sc_ic_move_away_mid = 0x7f0807df;

  public static int sc_ic_move_away_top = 0x7f0807e0;

  public static int sc_ic_move_closer_bot = 0x7f0807e1;

  public static int sc_ic_move_closer_mid = 0x7f0807e2;

  public static int sc_ic_move_closer_top = 0x7f0807e3;

  public static int sc_ic_next = 0x7f0807e4;

  public static int sc_ic_print = 0x7f0807e5;

  public static int sc_ic_question_mark = 0x7f0807e6;

  public static int sc_ic_redo_scan = 0x7f0807e7;

  public static int sc_ic_single_scan = 0x7f0807e8;

  public static int sc_ic_spark_scan_barcode_count = 0x7f0807e9;

  public static int sc_ic_spark_scan_camera_primary = 0x7f0807ea;

  public static int sc_ic_spark_scan_camera_secondary = 0x7f0807eb;

  public static int sc_ic_spark_scan_close = 0x7f0807ec;

  public static int sc_ic_spark_scan_close_disabled = 0x7f0807ed;

  public static int sc_ic_spark_scan_close_pressed = 0x7f0807ee;

  public static int sc_ic_spark_scan_continuous_capture_mode = 0x7f0807ef;

  public static int sc_ic_spark_scan_fast_find = 0x7f0807f0;

  public static int sc_ic_spark_scan_smart_label_capture = 0x7f0807f1;

  public static int sc_ic_spark_scan_target_mode = 0x7f0807f2;

  public static int sc_ic_spark_scan_torch_off = 0x7f0807f3;

  public static int sc_ic_spark_scan_torch_off_pressed = 0x7f0807f4;

  public static int sc_ic_spark_scan_torch_on = 0x7f0807f5;

  public static int sc_ic_spark_scan_torch_on_pressed = 0x7f0807f6;

  public static int sc_ic_spark_scan_view_button = 0x7f0807f7;

  /**
   * sc_ic_star_filled (0x7f8), sc_ic_star_half_filled (0x7f9) and sc_ic_star_outlined (0x7fa) are
   * consecutive here, and ic_star_filled, ic_star_half_filled and ic_star_unfilled are consecutive
   * at 0x431 to 0x433. The two sets are separate resources with separate ids, so one cannot stand
   * in for the other by value.
   */
  public static int sc_ic_star_filled = 0x7f0807f8;

  public static int sc_ic_star_half_filled = 0x7f0807f9;

  public static int sc_ic_star_outlined = 0x7f0807fa;

  public static int sc_ic_status_expired = 0x7f0807fb;

  public static int sc_ic_status_expiring_soon = 0x7f0807fc;

  public static int sc_ic_status_fragile = 0x7f0807fd;

  public static int sc_ic_status_low_stock = 0x7f0807fe;

  public static int sc_ic_status_none = 0x7f0807ff;

  public static int sc_ic_status_not_available = 0x7f080800;

  public static int sc_ic_status_quality_check = 0x7f080801;

  public static int sc_ic_status_wrong = 0x7f080802;

  public static int sc_ic_strap_mode = 0x7f080803;

  public static int sc_ic_to_pick = 0x7f080804;

  public static int sc_ic_toolbar_collapse = 0x7f080805;

  public static int sc_ic_toolbar_expand = 0x7f080806;

  public static int sc_ic_torch_off = 0x7f080807;

  public static int sc_ic_torch_off_pressed = 0x7f080808;

  public static int sc_ic_torch_on = 0x7f080809;

  public static int sc_ic_torch_on_pressed = 0x7f08080a;

  public static int sc_ic_user_swipe = 0x7f08080b;

  public static int sc_ic_wrong_item = 0x7f08080c;

  public static int sc_ic_x_mark = 0x7f08080d;

  public static int sc_ic_zoomed_in = 0x7f08080e;

  public static int sc_ic_zoomed_in_pressed = 0x7f08080f;

  public static int sc_ic_zoomed_out = 0x7f080810;

  public static int sc_ic_zoomed_out_pressed = 0x7f080811;

  public static int sc_item_card_background = 0x7f080812;

  public static int sc_label_validation_accept_scan = 0x7f080813;

  public static int sc_label_validation_cancel_scan = 0x7f080814;

  public static int sc_label_validation_restart_scan = 0x7f080815;

  public static int sc_line = 0x7f080816;

  public static int sc_magnifying_glass_check = 0x7f080817;

  public static int sc_map_editor_grab = 0x7f080818;

  public static int sc_pick_status_arrow = 0x7f080819;

  public static int sc_pick_status_background = 0x7f08081a;

  public static int sc_pick_status_icon = 0x7f08081b;

  public static int sc_pick_status_icon_background = 0x7f08081c;

  public static int sc_pick_status_icon_default = 0x7f08081d;

  public static int sc_single_scan = 0x7f08081e;

  public static int sc_spark_scan_collapsed = 0x7f08081f;

  public static int sc_spark_scan_collapsed_button_background = 0x7f080820;

  public static int sc_spark_scan_collapsed_pressed = 0x7f080821;

  public static int sc_spark_scan_expanded = 0x7f080822;

  public static int sc_spark_scan_expanded_capture_button_background = 0x7f080823;

  public static int sc_spark_scan_expanded_pressed = 0x7f080824;

  public static int sc_spark_scan_toolbar_gradient_left = 0x7f080825;

  public static int sc_spark_scan_toolbar_gradient_right = 0x7f080826;

  public static int sc_toolbar_divider = 0x7f080827;

  /**
   * scan at 0x828 sits right after sc_toolbar_divider at 0x827. search_address_cancel then jumps
   * to 0x82b, skipping 0x829 and 0x82a.
   */
  public static int scan = 0x7f080828;

  public static int search_address_cancel = 0x7f08082b;

  public static int search_bar_background = 0x7f08082c;

  public static int search_icon = 0x7f080830;

  public static int search_icon_actionbar = 0x7f080831;

  public static int search_menu_item_icon = 0x7f080832;

  public static int seekbar_thumb = 0x7f080833;

  public static int selected_item_background = 0x7f080835;

  public static int shadow = 0x7f08083c;

  public static int shadow_cropped_trans = 0x7f08083e;

  public static int shape_custom_button_filled = 0x7f080841;

  public static int shape_custom_button_inactive = 0x7f080842;

  public static int shape_custom_button_outlined = 0x7f080843;

  public static int share = 0x7f080844;

  public static int shimmer_bg = 0x7f080845;

  public static int shop_camera_denied = 0x7f080848;

  public static int shop_camera_denied_forever = 0x7f080849;

  public static int shop_camera_denied_tab = 0x7f08084a;

  public static int shop_light_blue_background = 0x7f08084c;

  public static int shop_light_blue_select = 0x7f08084d;

  public static int shop_light_blue_un_select = 0x7f08084e;

  public static int shop_now_background = 0x7f08084f;

  public static int shop_round_view_more = 0x7f080850;

  public static int shop_search_delivery_drawable = 0x7f080851;

  public static int shop_search_icon = 0x7f080852;

  public static int shop_search_offer_layout = 0x7f080854;

  public static int slp_plus_disable = 0x7f08085d;

  public static int snackbar_background = 0x7f08085e;

  public static int solid_blue_rectangle = 0x7f080861;

  public static int solid_light_pink = 0x7f080862;

  public static int solid_pink_rectangle = 0x7f080863;

  public static int sort = 0x7f080864;

  public static int sort_touch = 0x7f080865;

  public static int speedy_delivery_icon = 0x7f080866;

  public static int speedy_delivery_icon_slp = 0x7f080867;

  public static int speedy_delivery_select = 0x7f080868;

  /**
   * spinner is 0x869 and spinner_icon is 0x878, so fourteen entries (0x86a to 0x877) lie between
   * them. This is another place where adjacent names are far apart in id.
   */
  public static int spinner = 0x7f080869;

  public static int spinner_icon = 0x7f080878;

  public static int star = 0x7f080879;

  public static int star_empty = 0x7f08087a;

  public static int startoverall = 0x7f08087c;

  public static int staticcontent_bg = 0x7f08087d;

  public static int status_icon = 0x7f08087e;

  public static int submit_button_selector = 0x7f080884;

  public static int submit_button_selector_new = 0x7f080885;

  public static int summary_circle_progress = 0x7f080886;

  public static int swipeview_curve_addtobasket_drawable = 0x7f080889;

  public static int swipeview_curve_outofstock_drawable = 0x7f08088a;

  public static int swipeview_curve_qtyselector_drawable = 0x7f08088b;

  public static int swipeview_curve_viewcolors_drawable = 0x7f08088c;

  public static int tab_bg_selector = 0x7f08088d;

  public static int tab_indicator_layout = 0x7f08088e;

  public static int tagbasket = 0x7f08088f;

  public static int tagcurvebackground = 0x7f080890;

  public static int tagtrending = 0x7f080891;

  public static int terms_downward_arrow = 0x7f080893;

  public static int test_level_drawable = 0x7f080894;

  public static int text_selector = 0x7f080895;

  public static int textview_bottom_line = 0x7f080898;

  public static int thumb_down = 0x7f080899;

  public static int thumb_up = 0x7f08089a;

  public static int thumbnail_image_large = 0x7f08089b;

  public static int tick_blue = 0x7f08089c;

  public static int tick_mark = 0x7f08089d;

  public static int tick_new_icon = 0x7f08089e;

  public static int tick_pink_new = 0x7f08089f;

  public static int tick_pink_offer = 0x7f0808a0;

  public static int tick_white = 0x7f0808a1;

  public static int time_icon = 0x7f0808a2;

  public static int title_gray = 0x7f0808a3;

  public static int toast_background_fav = 0x7f0808a4;

  public static int toast_background_rebuy_home = 0x7f0808a5;

  public static int toast_background_rebuy_home_error = 0x7f0808a6;

  public static int tooltip_background = 0x7f0808a8;

  public static int tooltip_frame_dark = 0x7f0808a9;

  public static int tooltip_frame_light = 0x7f0808aa;

  public static int tooltip_navigation_up_arrow = 0x7f0808ab;

  public static int top_banner_title = 0x7f0808ac;

  public static int transfer_rx_denied_forever = 0x7f0808ad;

  public static int transfer_rx_denied_forever_tab = 0x7f0808ae;

  /**
   * The ua_ run from 0x8b0 to 0x8ca is dense: 27 fields over 26 steps. ua_item_mc_background then
   * jumps to 0x8cd, skipping 0x8cb and 0x8cc, so the prefix does not form one unbroken block.
   */
  public static int ua_default_ic_notification = 0x7f0808b0;

  public static int ua_iam_banner_pull_background = 0x7f0808b1;

  public static int ua_iam_dismiss_background = 0x7f0808b2;

  public static int ua_ic_close = 0x7f0808b3;

  public static int ua_ic_close_white = 0x7f0808b4;

  public static int ua_ic_image_placeholder = 0x7f0808b5;

  public static int ua_ic_notification_button_accept = 0x7f0808b6;

  public static int ua_ic_notification_button_add = 0x7f0808b7;

  public static int ua_ic_notification_button_book = 0x7f0808b8;

  public static int ua_ic_notification_button_cart = 0x7f0808b9;

  public static int ua_ic_notification_button_copy = 0x7f0808ba;

  public static int ua_ic_notification_button_decline = 0x7f0808bb;

  public static int ua_ic_notification_button_download = 0x7f0808bc;

  public static int ua_ic_notification_button_event = 0x7f0808bd;

  public static int ua_ic_notification_button_follow = 0x7f0808be;

  public static int ua_ic_notification_button_happy = 0x7f0808bf;

  public static int ua_ic_notification_button_info = 0x7f0808c0;

  public static int ua_ic_notification_button_open_browser = 0x7f0808c1;

  public static int ua_ic_notification_button_remind = 0x7f0808c2;

  public static int ua_ic_notification_button_sad = 0x7f0808c3;

  public static int ua_ic_notification_button_save = 0x7f0808c4;

  public static int ua_ic_notification_button_search = 0x7f0808c5;

  public static int ua_ic_notification_button_send = 0x7f0808c6;

  public static int ua_ic_notification_button_share = 0x7f0808c7;

  public static int ua_ic_notification_button_thumbs_down = 0x7f0808c8;

  public static int ua_ic_notification_button_thumbs_up = 0x7f0808c9;

  public static int ua_ic_notification_button_unfollow = 0x7f0808ca;

  public static int ua_item_mc_background = 0x7f0808cd;

  public static int ua_layout_ic_arrow_back = 0x7f0808ce;

  public static int ua_layout_ic_arrow_forward = 0x7f0808cf;

  public static int ua_layout_ic_check = 0x7f0808d0;

  public static int ua_layout_ic_close = 0x7f0808d1;

  public static int ua_layout_ic_error_circle_filled = 0x7f0808d2;

  public static int ua_layout_imagebutton_ripple = 0x7f0808d3;

  /**
   * The ub_ run from 0x8d4 to 0x8fc is dense: 41 fields over 40 steps, after
   * ua_layout_imagebutton_ripple at 0x8d3.
   */
  public static int ub_arrow_drop_down = 0x7f0808d4;

  public static int ub_banner_shadow_bottom = 0x7f0808d5;

  public static int ub_banner_shadow_bottom_line = 0x7f0808d6;

  public static int ub_banner_shadow_top = 0x7f0808d7;

  public static int ub_banner_shadow_top_line = 0x7f0808d8;

  public static int ub_button_screenshot_add = 0x7f0808d9;

  public static int ub_checkbox_mark = 0x7f0808da;

  public static int ub_checkbox_selected = 0x7f0808db;

  public static int ub_checkbox_unselected = 0x7f0808dc;

  public static int ub_color_picker_item = 0x7f0808dd;

  public static int ub_ic_camera = 0x7f0808de;

  public static int ub_ic_check_confirm = 0x7f0808df;

  public static int ub_ic_close = 0x7f0808e0;

  public static int ub_ic_pencil = 0x7f0808e1;

  public static int ub_ic_photo_gallery = 0x7f0808e2;

  public static int ub_ic_trash = 0x7f0808e3;

  public static int ub_ic_trash_close = 0x7f0808e4;

  public static int ub_ic_trash_open = 0x7f0808e5;

  public static int ub_ic_undo = 0x7f0808e6;

  public static int ub_marker_color = 0x7f0808e7;

  public static int ub_marker_inactive = 0x7f0808e8;

  public static int ub_marker_outline = 0x7f0808e9;

  /**
   * In this build ub_mood_1 to ub_mood_5 are 0x8ea to 0x8ee, so ub_mood_1 + (n − 1) equals
   * ub_mood_n for n from 1 to 5. One step further, ub_mood_1 + 5 is 0x8ef, which is ub_mood_bmp_1
   * and not a sixth mood. Arithmetic on these ids gives no bounds check, so hold the five fields
   * in an array and index that instead.
   */
  public static int ub_mood_1 = 0x7f0808ea;

  public static int ub_mood_2 = 0x7f0808eb;

  public static int ub_mood_3 = 0x7f0808ec;

  public static int ub_mood_4 = 0x7f0808ed;

  public static int ub_mood_5 = 0x7f0808ee;

  /**
   * ub_mood_bmp_1 to ub_mood_bmp_5 run 0x8ef to 0x8f3, directly after the ub_mood_ set. Index k in
   * one set is therefore the other set's id ± 5, but that offset exists only because of the
   * current names and must not be relied on.
   */
  public static int ub_mood_bmp_1 = 0x7f0808ef;

  public static int ub_mood_bmp_2 = 0x7f0808f0;

  public static int ub_mood_bmp_3 = 0x7f0808f1;

  public static int ub_mood_bmp_4 = 0x7f0808f2;

  public static int ub_mood_bmp_5 = 0x7f0808f3;

  public static int ub_pencil_color = 0x7f0808f4;

  public static int ub_pencil_inactive = 0x7f0808f5;

  public static int ub_pencil_outline = 0x7f0808f6;

  public static int ub_shape_oval = 0x7f0808f7;

  public static int ub_slider_view_thumb = 0x7f0808f8;

  public static int ub_star_bar = 0x7f0808f9;

  public static int ub_star_blank = 0x7f0808fa;

  public static int ub_star_empty = 0x7f0808fb;

  public static int ub_star_full = 0x7f0808fc;

  public static int unchecked_preferred_type = 0x7f0808fd;

  public static int unchecked_remember_me = 0x7f0808fe;

  public static int unchkbox = 0x7f0808ff;

  public static int used_offers_submit_button_selector = 0x7f080904;

  public static int video_play_icon = 0x7f080905;

  public static int view_order_details_background = 0x7f080906;

  public static int view_order_more_iamge_background = 0x7f080907;

  /**
   * Every id here is a positive int: the 0x7f top byte keeps the sign bit clear. They range from
   * 2131230884 (0x7f0800a4) to 2131233066 (0x7f08092a), so ordering comparisons and using them as
   * sorted keys behave as expected with no wraparound.
   */
  public static int visa = 0x7f080908;

  public static int visa_card_payment_option = 0x7f080909;

  public static int w_icon_gray = 0x7f08090a;

  public static int w_logo = 0x7f08090b;

  public static int w_pref_store = 0x7f08090d;

  public static int wag_ab_sel_title = 0x7f08090e;

  public static int wag_action_over_flow_icon = 0x7f08090f;

  public static int wag_bottom_bar_background = 0x7f080910;

  public static int wag_close_icon = 0x7f080911;

  public static int wag_custom_title_normal = 0x7f080912;

  public static int wag_custom_title_touch = 0x7f080913;

  public static int wag_right_arrow = 0x7f080915;

  public static int wag_search_icon = 0x7f080916;

  public static int warning = 0x7f080918;

  public static int webview_home_icon = 0x7f08091a;

  public static int weekly_ads_icon = 0x7f08091b;

  public static int white_corner_button = 0x7f08091f;

  public static int white_rounded_corner = 0x7f080921;

  public static int whitebox_radius_background = 0x7f080923;

  public static int widget_button_selector = 0x7f080924;

  public static int withoutlineonbottomnav = 0x7f080926;

  public static int wordmark_paypal_color = 0x7f080927;

  public static int wordmark_paypal_credit_color = 0x7f080928;

  public static int wordmark_paypal_credit_monochrome = 0x7f080929;

  /**
   * wordmark_paypal_monochrome is the highest value, 0x7f08092a, entry 2346. The span from entry
   * 164 to 2346 is 2183 entries, more than the fields declared here because of the gaps, so an
   * array sized by entry index needs 2183 slots after subtracting 164.
   */
  public static int wordmark_paypal_monochrome = 0x7f08092a;

  /**
   * The private, empty constructor stops the class from being instantiated. An instance would
   * carry nothing, because every member is a static int.
   */
  private R$drawable() {}
}
