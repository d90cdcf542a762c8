/*
 * Maps each drawable name to a fixed int resource identifier, which callers pass to Android APIs
 * that take a drawable id, such as ImageView.setImageResource or Resources.getDrawable. The class
 * has no logic: it is a table of 710 public static int fields and a private constructor. The
 * fields are shared static state, set once when the class is initialized and never reassigned
 * inside it. Names are in alphabetical order, and every value rises with them and shares the upper
 * half 0x7f08. As a result, no two fields hold the same value, and any two differ only in their
 * low 16 bits.
 */
package com.nornenix.flagship.android.shop.ui.shop;

/**
 * Being final with only a private constructor, the class can be neither instantiated nor
 * subclassed, so every use is a static field read. The dollar sign is an ordinary identifier
 * character here, so code names this type as R$drawable directly.
 */
public final class R$drawable {
  /**
   * The fields are not final, so Java does not treat them as constant variables: callers do not
   * inline them and read the field at run time. One consequence is that they cannot appear as case
   * labels in a switch, so callers that branch on a drawable id must use if/else comparisons.
   * Another is that a value changed here reaches already-built callers without recompiling them.
   */
  public static int ab_split_item_line = 0x7f0800a4;

  /**
   * Logs and debuggers often print these ids in decimal. Worked example: 0x7f0800a5 is 0x7f080000
   * (2131230720) plus 0xa5 (165), giving 2131230885, one more than the field above.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;

  public static int abc_action_bar_item_background_material = 0x7f0800a6;

  public static int abc_btn_borderless_material = 0x7f0800a7;

  public static int abc_btn_check_material = 0x7f0800a8;

  public static int abc_btn_check_material_anim = 0x7f0800a9;

  /**
   * The numeric suffix is part of the name only: this field and the next hold 0x7f0800aa and
   * 0x7f0800ab, consecutive values even though the suffixes jump from 000 to 015. So the suffix
   * digits cannot be used to compute an id.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800aa;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ab;

  public static int abc_btn_colored_material = 0x7f0800ac;

  public static int abc_btn_default_mtrl_shape = 0x7f0800ad;

  public static int abc_btn_radio_material = 0x7f0800ae;

  public static int abc_btn_radio_material_anim = 0x7f0800af;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b0;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b1;

  /**
   * As with the check and radio pairs, the suffixes 00001 and 00012 on this field and the next do
   * not match their values, 0x7f0800b2 and 0x7f0800b3, which differ by one.
   */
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
   * This is the last field in the run that starts at 0x7f0800a4 and climbs by exactly one per
   * field up to 0x7f0800f3 (decimal 2131230963).
   */
  public static int abc_vector_test = 0x7f0800f3;

  /**
   * The value jumps by five from the field above, 0x7f0800f3 to 0x7f0800f8, so the ids are not
   * contiguous across the class. Code must always name the field it wants rather than adding an
   * offset to another field's value.
   */
  public static int abs_back = 0x7f0800f8;

  public static int abs_btn_done_bg_focused = 0x7f0800f9;

  public static int abs_btn_done_bg_normal = 0x7f0800fa;

  public static int abs_btn_done_bg_pressed = 0x7f0800fb;

  public static int abs_cancel_icon = 0x7f0800fc;

  public static int abs_done_icon = 0x7f0800fd;

  public static int abs_item_line = 0x7f0800fe;

  public static int abs_textfield_search_selected_white = 0x7f0800ff;

  public static int abs_textfield_searchview = 0x7f080100;

  /**
   * Any lookup that finds this drawable by its string name has to use the spelling exactly as
   * declared here, since the field name and the resource name are matched character for character.
   */
  public static int access_photo_storeage = 0x7f080102;

  /**
   * The value rises by 24 here, from 0x7f080102 to 0x7f08011a (decimal 2131231002). This is
   * another point where counting fields from a known id would give the wrong result.
   */
  public static int add_card = 0x7f08011a;

  public static int add_card_sad = 0x7f08011b;

  public static int addicon = 0x7f08011f;

  public static int advantage_card_button_selector = 0x7f080126;

  public static int advantage_card_button_selector_new = 0x7f080127;

  public static int advantage_card_onboarding_icon = 0x7f080128;

  public static int alert_icon = 0x7f08012b;

  public static int app_icon = 0x7f080132;

  public static int apprate_button_selector = 0x7f080135;

  public static int apprate_icon = 0x7f080136;

  public static int arrow_down_black = 0x7f080138;

  public static int arrow_up_black = 0x7f080139;

  public static int arrowbutton = 0x7f08013b;

  public static int auto_reorder = 0x7f08013d;

  public static int autocomplete_list_item_icon_background = 0x7f08013e;

  /**
   * This field and the next, the hide and show pair, sit at consecutive values 0x7f08013f and
   * 0x7f080140. Code that toggles between them should still reference both fields by name, because
   * their adjacency follows only from the alphabetical ordering.
   */
  public static int avd_hide_password = 0x7f08013f;

  public static int avd_show_password = 0x7f080140;

  public static int back_klarna_inapp_sdk = 0x7f080142;

  public static int background_hold_ui = 0x7f080145;

  public static int background_holding_page_block_content = 0x7f080146;

  public static int badge_circle = 0x7f08014a;

  public static int badge_icon_shape = 0x7f08014b;

  public static int badge_klarna_inapp_sdk = 0x7f08014c;

  public static int barcode_button = 0x7f08014d;

  public static int barcode_button_touch = 0x7f08014e;

  public static int barcode_normal = 0x7f08014f;

  public static int barcode_onstate = 0x7f080150;

  public static int bg_border_gift_dark_stroke = 0x7f08015a;

  public static int bg_card = 0x7f08015f;

  public static int bg_curved_get_feedback = 0x7f080160;

  public static int bg_deactivate_account_btn_red = 0x7f080161;

  public static int bg_do_dropshadow_imagetrans = 0x7f080164;

  public static int bg_error_outline_view = 0x7f080166;

  public static int bg_get_feedback_error_message_layout = 0x7f08016a;

  public static int bg_get_feedback_floating = 0x7f08016b;

  public static int bg_gigya_custom = 0x7f08016c;

  public static int bg_info_login_unavailable = 0x7f080174;

  public static int black_back_arrow = 0x7f08018e;

  public static int blue_background_circle = 0x7f080191;

  public static int blue_border_cornor_4dp_radius = 0x7f080192;

  public static int blue_button_selecter = 0x7f080197;

  public static int blue_circle_dot = 0x7f080198;

  public static int blue_corner_button_select = 0x7f080199;

  public static int blue_corner_button_select_4_dp = 0x7f08019a;

  public static int blue_corner_button_select_new = 0x7f08019b;

  public static int blue_corner_button_un_select = 0x7f08019d;

  public static int blue_corner_white_background_button = 0x7f08019e;

  public static int blue_loginbutton = 0x7f0801a0;

  public static int boots_home_logo = 0x7f0801aa;

  public static int boots_logo_default = 0x7f0801ac;

  public static int boots_logo_holding_page = 0x7f0801ae;

  public static int border_button = 0x7f0801b1;

  public static int border_button_new = 0x7f0801b2;

  public static int border_button_pressed = 0x7f0801b4;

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

  public static int button_background = 0x7f0801db;

  public static int button_touch = 0x7f0801e6;

  public static int camera_denied = 0x7f0801f4;

  public static int camera_denied_forever = 0x7f0801f5;

  public static int camera_denied_tab = 0x7f0801f6;

  public static int cancel_icon = 0x7f0801f9;

  public static int card_corner_transparent = 0x7f0801fd;

  public static int card_icon = 0x7f0801ff;

  public static int card_load_icon = 0x7f080200;

  public static int card_sad = 0x7f080202;

  public static int cardscanning_loading_klarna_inapp_sdk = 0x7f080204;

  public static int checkbox = 0x7f080207;

  /**
   * The checked, disabled and unchecked preferred_type drawables are far apart, at 0x7f08020e,
   * 0x7f080275 and 0x7f0808fd, because alphabetical order separates them. Code choosing one by
   * state must name each of the three fields explicitly.
   */
  public static int checked_preferred_type = 0x7f08020e;

  /**
   * This field pairs with unchecked_remember_me, which is declared much later at 0x7f0808fe.
   * Swapping the two in a caller changes which image shows for each state, but no error is raised
   * because both are plain ints.
   */
  public static int checked_remember_me = 0x7f08020f;

  public static int checkout_back_icon = 0x7f080212;

  public static int checkout_guest_login_blue_corner_button_select = 0x7f08021a;

  public static int checkout_guest_login_sky_blue_corner_button_select = 0x7f08021b;

  public static int checkout_login_error_input_background = 0x7f08021f;

  public static int checkout_login_input_background = 0x7f080220;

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

  public static int common_full_open_on_phone = 0x7f08023b;

  /**
   * The eighteen common_google_signin_btn fields run without a gap from 0x7f08023c to 0x7f08024d.
   * The dark, light, focused, normal and disabled variants are each their own id, and nothing here
   * links a variant to its state.
   */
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

  /**
   * The dialog field continues straight after the sign-in run at 0x7f08024e (decimal 2131231310).
   * The next field then jumps to 0x7f080251, so the contiguity ends here.
   */
  public static int common_spinner_dialog = 0x7f08024e;

  public static int contact_camera_denied = 0x7f080251;

  public static int contact_camera_denied_forever = 0x7f080252;

  public static int contact_camera_denied_tab = 0x7f080253;

  public static int continue_shoping = 0x7f080254;

  public static int continue_shopping_layout = 0x7f080255;

  public static int copy_dialog_button = 0x7f080256;

  public static int cornerimage = 0x7f080257;

  public static int crop_qp = 0x7f080259;

  public static int custom_action_mode_bg = 0x7f08025b;

  public static int custom_alert_icon = 0x7f08025c;

  public static int custom_scanner_dialog_background = 0x7f08025f;

  public static int dark_blue_corner_button_select = 0x7f080261;

  /**
   * The four design_ fields from 0x7f08026e to 0x7f080271 are adjacent. The m3_ and material_
   * fields further down, with similar names, sit elsewhere, so mixing families is a matter of
   * naming the right field.
   */
  public static int design_fab_background = 0x7f08026e;

  public static int design_ic_visibility = 0x7f08026f;

  public static int design_ic_visibility_off = 0x7f080270;

  public static int design_password_eye = 0x7f080271;

  public static int design_snackbar_background = 0x7f080272;

  public static int disabled_preferred_type = 0x7f080275;

  public static int divider_res = 0x7f080277;

  public static int do_shortlist_inactive = 0x7f080278;

  public static int down_icon = 0x7f08027a;

  public static int enter_card_button = 0x7f080285;

  public static int enter_card_button_touch = 0x7f080286;

  public static int et_background = 0x7f080289;

  /**
   * Worked example: 0x7f0802dc minus the previous field's 0x7f080289 is 0x53, or 83, the widest
   * gap so far in the class. This shows how uneven the spacing between neighbouring names can be.
   */
  public static int fab_add_white = 0x7f0802dc;

  public static int favourite_base_new = 0x7f0802df;

  public static int favourite_base_withoutcircle = 0x7f0802e0;

  public static int favourite_bg_red_fill_rose = 0x7f0802e2;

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

  public static int google_maps_attribution_image = 0x7f080303;

  public static int googleg_disabled_color_18 = 0x7f080304;

  public static int googleg_standard_color_18 = 0x7f080305;

  public static int gray_outline_rectangle = 0x7f080310;

  public static int grey_corner_button_disable = 0x7f080315;

  public static int gs_accessible_forward_vd_24 = 0x7f080317;

  public static int gs_cancel_vd_theme_24 = 0x7f080318;

  public static int gs_info_vd_24 = 0x7f080319;

  public static int gs_open_in_new_vd_24 = 0x7f08031a;

  public static int header_bottom_line_pointer = 0x7f08031b;

  public static int hlv_overscroll_edge = 0x7f08031e;

  public static int hlv_overscroll_glow = 0x7f08031f;

  public static int home_icon_loading = 0x7f080324;

  public static int ic_add_to_google_wallet_wallet_button_new = 0x7f08032d;

  public static int ic_ag = 0x7f080335;

  public static int ic_arrow_back = 0x7f08033a;

  public static int ic_arrow_back_black_24 = 0x7f08033b;

  public static int ic_arrow_back_blue_new = 0x7f08033c;

  public static int ic_arrow_back_white = 0x7f08033e;

  public static int ic_arrow_back_white_new = 0x7f08033f;

  public static int ic_assurance_active = 0x7f080340;

  public static int ic_assurance_inactive = 0x7f080341;

  /**
   * The ic_call fields form a run of six consecutive values, 0x7f08036b to 0x7f080370, and
   * ic_camera continues it at 0x7f080371. The run then breaks, because ic_check jumps to
   * 0x7f080375.
   */
  public static int ic_call_answer = 0x7f08036b;

  public static int ic_call_answer_low = 0x7f08036c;

  public static int ic_call_answer_video = 0x7f08036d;

  public static int ic_call_answer_video_low = 0x7f08036e;

  public static int ic_call_decline = 0x7f08036f;

  public static int ic_call_decline_low = 0x7f080370;

  public static int ic_camera = 0x7f080371;

  public static int ic_check = 0x7f080375;

  public static int ic_clear_black_24 = 0x7f080382;

  public static int ic_clock_black_24dp = 0x7f080383;

  public static int ic_close = 0x7f080384;

  public static int ic_close_mfa = 0x7f080389;

  public static int ic_down_black_arrow_24 = 0x7f08038f;

  public static int ic_hamburger_close = 0x7f0803a8;

  public static int ic_hamburger_favourites = 0x7f0803a9;

  public static int ic_hide_password = 0x7f0803b4;

  public static int ic_home_holding_page = 0x7f0803b6;

  public static int ic_info_login_unavailable = 0x7f0803ca;

  public static int ic_info_red = 0x7f0803cb;

  public static int ic_instore_load_offer = 0x7f0803cf;

  public static int ic_keyboard_black_24dp = 0x7f0803d1;

  public static int ic_m3_chip_check = 0x7f0803d4;

  public static int ic_m3_chip_checked_circle = 0x7f0803d5;

  public static int ic_m3_chip_close = 0x7f0803d6;

  public static int ic_message_close = 0x7f0803d8;

  public static int ic_mfa_info = 0x7f0803d9;

  public static int ic_mtrl_checked_circle = 0x7f0803e2;

  public static int ic_mtrl_chip_checked_black = 0x7f0803e3;

  public static int ic_mtrl_chip_checked_circle = 0x7f0803e4;

  public static int ic_mtrl_chip_close_circle = 0x7f0803e5;

  public static int ic_new_close_red = 0x7f0803e8;

  public static int ic_offers_find_store = 0x7f0803ed;

  public static int ic_offers_shopnow = 0x7f0803ee;

  public static int ic_ot = 0x7f0803fb;

  public static int ic_profile_avatar = 0x7f080408;

  public static int ic_red_dot = 0x7f08040e;

  public static int ic_right_arrow_24_dp = 0x7f080417;

  public static int ic_right_arrow_more = 0x7f080418;

  public static int ic_round_close = 0x7f080419;

  public static int ic_sad = 0x7f08041a;

  public static int ic_search_black_24 = 0x7f08041d;

  public static int ic_shop_cart = 0x7f080420;

  public static int ic_shop_home = 0x7f080422;

  public static int ic_show_password = 0x7f08042b;

  public static int ic_tab_indicator_default = 0x7f080435;

  public static int ic_tab_indicator_home_selection = 0x7f080436;

  public static int ic_tab_indicator_home_unselection = 0x7f080437;

  public static int ic_tab_indicator_selected = 0x7f080438;

  public static int ic_up_black_arrow_24 = 0x7f080445;

  public static int ic_virtual_assistant = 0x7f080447;

  public static int ic_white_tick_load_offer = 0x7f08044c;

  public static int icn_cross_white = 0x7f08044d;

  public static int icon_camera = 0x7f080452;

  public static int icon_feedback_close_cta = 0x7f080455;

  public static int icon_inbox_message_loading = 0x7f080457;

  public static int icon_share = 0x7f08045f;

  public static int icon_signup_intermediate = 0x7f080460;

  public static int icon_tick = 0x7f080462;

  public static int icon_tick_blue = 0x7f080463;

  public static int icons_16_px_checkmark = 0x7f080464;

  public static int icons_16_px_close = 0x7f080465;

  public static int icons_24_px_filter = 0x7f08046b;

  public static int icons_24_px_sort = 0x7f08046e;

  public static int icons_32_px_close = 0x7f08046f;

  public static int icons_checkmark = 0x7f080475;

  public static int icons_comment = 0x7f080476;

  public static int icons_filter = 0x7f080477;

  public static int icons_flag = 0x7f080478;

  public static int icons_px_sort = 0x7f080479;

  public static int icons_sort = 0x7f08047a;

  public static int image_placeholder = 0x7f08047f;

  public static int img_adobelogo = 0x7f080480;

  public static int img_placeholder_small = 0x7f080481;

  public static int img_quick_connect = 0x7f080482;

  public static int img_select_tick = 0x7f080483;

  public static int indeterminate_static = 0x7f080485;

  public static int infoicon = 0x7f080487;

  /**
   * The nine keb_background fields cover a grid of three shapes (default, pill, rectangle) by
   * three themes (dark, default, light) at consecutive values 0x7f080496 to 0x7f08049e. Picking
   * one by computing shape times three plus theme would rely on this alphabetical order and on no
   * other field being inserted between them. Naming the field avoids both dependencies.
   */
  public static int keb_background_default_dark_klarna_inapp_sdk = 0x7f080496;

  public static int keb_background_default_default_klarna_inapp_sdk = 0x7f080497;

  public static int keb_background_default_light_klarna_inapp_sdk = 0x7f080498;

  public static int keb_background_pill_dark_klarna_inapp_sdk = 0x7f080499;

  public static int keb_background_pill_default_klarna_inapp_sdk = 0x7f08049a;

  public static int keb_background_pill_light_klarna_inapp_sdk = 0x7f08049b;

  public static int keb_background_rectangle_dark_klarna_inapp_sdk = 0x7f08049c;

  public static int keb_background_rectangle_default_klarna_inapp_sdk = 0x7f08049d;

  public static int keb_background_rectangle_light_klarna_inapp_sdk = 0x7f08049e;

  public static int klarna_msdk_icon_close = 0x7f0804a2;

  public static int km_icon = 0x7f0804a4;

  public static int light_blue_corner_button_select = 0x7f0804a5;

  public static int light_blue_corner_button_un_select = 0x7f0804a6;

  public static int lineonbottomnav = 0x7f0804ae;

  /**
   * Several short generic names such as load, loading_circle and loading_icon are distinct ids:
   * 0x7f0804b4, 0x7f0804b7 and 0x7f0804b8. Choosing one over another changes which image is drawn,
   * so callers should not treat them as interchangeable.
   */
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

  public static int logos_my_advantage_card = 0x7f0804d1;

  public static int lolli_nav_arrow = 0x7f0804d2;

  public static int loyalty_btntouchstate = 0x7f0804d3;

  /**
   * The m3_ password pair at 0x7f0804d4 and 0x7f0804d5 is separate from the avd_ pair near the top
   * and from design_password_eye. Each of the three families has its own ids even though the names
   * overlap.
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

  public static int menu_divier = 0x7f0804f2;

  public static int menu_message_icon = 0x7f0804f3;

  public static int menu_search = 0x7f0804f4;

  public static int mfa_error_view_background = 0x7f0804f5;

  public static int minus_active = 0x7f0804fa;

  public static int mtrl_bottomsheet_drag_handle = 0x7f0804fe;

  /**
   * The mtrl_checkbox_button fields fill the ten values 0x7f0804ff to 0x7f080508. Each names a
   * transition between checked, unchecked and indeterminate, read as from_to. For example, the
   * checked_unchecked icon at 0x7f080503 and the unchecked_checked icon at 0x7f080506 are
   * different ids even though they join the same two states.
   */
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

  /**
   * The ten mtrl_switch_thumb fields run from 0x7f080516 to 0x7f08051f with no gap, covering the
   * single states and each ordered pair among checked, pressed and unchecked. A caller needs one
   * field per state or transition it draws.
   */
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

  public static int no_image = 0x7f08052f;

  /**
   * The notification_ fields occupy 0x7f080535 and then 0x7f080537 to 0x7f080541, skipping one
   * value between the first and second entries. Loops that step through these ids numerically
   * would land on a value no field here declares.
   */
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

  public static int offer_loader_new = 0x7f08054b;

  public static int offer_loader_white = 0x7f08054c;

  public static int offer_loading_image = 0x7f08054d;

  public static int open_in_new = 0x7f080556;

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

  /**
   * This field, at 0x7f080587 (decimal 2131232135), is followed by a jump of 330 to
   * permission_camera at 0x7f0806d1 (decimal 2131232465), the largest step between neighbours in
   * this part of the table.
   */
  public static int ottv_layout_bg = 0x7f080587;

  /**
   * The four permission_ fields sit at consecutive values 0x7f0806d1 to 0x7f0806d4. The
   * camera_denied style fields for other screens live in separate runs under their own prefixes,
   * so each screen's image must be named by its own field.
   */
  public static int permission_camera = 0x7f0806d1;

  public static int permission_location = 0x7f0806d2;

  public static int permission_prescription = 0x7f0806d3;

  public static int permission_storage = 0x7f0806d4;

  public static int phone = 0x7f0806d9;

  public static int phone_icon = 0x7f0806da;

  public static int phone_icon_list = 0x7f0806dc;

  public static int photo_denied_forever = 0x7f0806df;

  public static int photo_denied_tabstrip = 0x7f0806e0;

  public static int photo_header_camera = 0x7f0806e1;

  public static int photo_img_select_tick = 0x7f0806e2;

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

  /**
   * The dark and light variants here are consecutive ids, 0x7f0806f7 and 0x7f0806f8. A caller
   * switching by theme must choose between the two fields itself; nothing in this class does it.
   */
  public static int places_powered_by_google_dark = 0x7f0806f7;

  public static int places_powered_by_google_light = 0x7f0806f8;

  public static int places_widgets_button_background = 0x7f0806f9;

  public static int places_widgets_dialog_background = 0x7f0806fa;

  public static int play = 0x7f0806fb;

  public static int popup_divider = 0x7f080705;

  public static int popup_icon = 0x7f080706;

  public static int powered_by_ot = 0x7f080708;

  public static int prescription_normal = 0x7f080710;

  public static int progress_browser_klarna_inapp_sdk = 0x7f080719;

  public static int qrcode_normal = 0x7f08071c;

  public static int quantum_ic_arrow_back_grey600_24 = 0x7f08071d;

  public static int quantum_ic_clear_grey600_24 = 0x7f08071e;

  public static int quantum_ic_cloud_off_vd_theme_24 = 0x7f08071f;

  public static int quantum_ic_search_grey600_24 = 0x7f080720;

  public static int rating_star = 0x7f080724;

  public static int rebuy_empty = 0x7f080726;

  public static int rectangle_button_border = 0x7f080734;

  public static int rectangle_gray_border = 0x7f080736;

  public static int redeem_offers_bg = 0x7f080741;

  public static int register_round_corner_shape = 0x7f080743;

  public static int round_corner_advantage_edit_text = 0x7f080760;

  public static int rounded_corner = 0x7f080771;

  public static int rounded_layout = 0x7f080778;

  /**
   * Between this field at 0x7f08077c and the next at 0x7f080828, the value climbs by 0xac, or 172.
   * This is another point where ids cannot be predicted from neighbouring names.
   */
  public static int save_to_android_pay_icon = 0x7f08077c;

  public static int scan = 0x7f080828;

  public static int search_bar_background = 0x7f08082c;

  public static int search_icon_actionbar = 0x7f080831;

  public static int search_menu_item_icon = 0x7f080832;

  public static int shadow = 0x7f08083c;

  public static int shadow_cropped_trans = 0x7f08083e;

  public static int shape_custom_button_filled = 0x7f080841;

  public static int shape_custom_button_inactive = 0x7f080842;

  public static int shape_custom_button_outlined = 0x7f080843;

  public static int share = 0x7f080844;

  public static int shimmer_bg = 0x7f080845;

  /**
   * The shop_camera_denied trio at 0x7f080848 to 0x7f08084a is separate from the plain
   * camera_denied trio at 0x7f0801f4 to 0x7f0801f6 and from the contact_ trio. They share name
   * suffixes but nothing else, so callers must pick the trio for their screen by name.
   */
  public static int shop_camera_denied = 0x7f080848;

  public static int shop_camera_denied_forever = 0x7f080849;

  public static int shop_camera_denied_tab = 0x7f08084a;

  public static int shop_light_blue_background = 0x7f08084c;

  public static int shop_light_blue_select = 0x7f08084d;

  public static int shop_light_blue_un_select = 0x7f08084e;

  public static int shop_now_background = 0x7f08084f;

  public static int shop_search_icon = 0x7f080852;

  public static int snackbar_background = 0x7f08085e;

  public static int solid_blue_rectangle = 0x7f080861;

  public static int solid_light_pink = 0x7f080862;

  public static int solid_pink_rectangle = 0x7f080863;

  public static int sort = 0x7f080864;

  public static int sort_touch = 0x7f080865;

  public static int spinner = 0x7f080869;

  public static int spinner_icon = 0x7f080878;

  public static int star = 0x7f080879;

  public static int staticcontent_bg = 0x7f08087d;

  public static int submit_button_selector = 0x7f080884;

  public static int submit_button_selector_new = 0x7f080885;

  public static int summary_circle_progress = 0x7f080886;

  public static int tab_bg_selector = 0x7f08088d;

  public static int tab_indicator_layout = 0x7f08088e;

  public static int terms_downward_arrow = 0x7f080893;

  /**
   * Names containing test mark no special treatment in this class: this field is an ordinary int
   * at 0x7f080894, like the test entry near the top at 0x7f0800f3.
   */
  public static int test_level_drawable = 0x7f080894;

  public static int text_selector = 0x7f080895;

  public static int textview_bottom_line = 0x7f080898;

  public static int thumb_down = 0x7f080899;

  public static int thumb_up = 0x7f08089a;

  public static int tick_blue = 0x7f08089c;

  public static int tick_new_icon = 0x7f08089e;

  public static int tick_pink_new = 0x7f08089f;

  public static int tick_pink_offer = 0x7f0808a0;

  public static int tick_white = 0x7f0808a1;

  public static int time_icon = 0x7f0808a2;

  public static int title_gray = 0x7f0808a3;

  public static int toast_background_fav = 0x7f0808a4;

  public static int tooltip_frame_dark = 0x7f0808a9;

  public static int tooltip_frame_light = 0x7f0808aa;

  public static int top_banner_title = 0x7f0808ac;

  public static int transfer_rx_denied_forever = 0x7f0808ad;

  public static int transfer_rx_denied_forever_tab = 0x7f0808ae;

  /**
   * The ua_ic_notification_button fields run from 0x7f0808b6 to 0x7f0808ca, twenty-one consecutive
   * values in alphabetical order of their last word. Adding a name that sorts between two of them
   * would shift every later value, so no code should store these ids as raw numbers.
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
   * The five ub_mood fields and the five ub_mood_bmp fields are contiguous, 0x7f0808ea to
   * 0x7f0808f3. Worked example: mood 3 is 0x7f0808ec and its bmp counterpart is 0x7f0808f1, five
   * apart. That spacing holds only while exactly these ten names are present.
   */
  public static int ub_mood_1 = 0x7f0808ea;

  public static int ub_mood_2 = 0x7f0808eb;

  public static int ub_mood_3 = 0x7f0808ec;

  public static int ub_mood_4 = 0x7f0808ed;

  public static int ub_mood_5 = 0x7f0808ee;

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

  /**
   * The four ub_star fields, 0x7f0808f9 to 0x7f0808fc, are separate from rating_star and star
   * above. Blank and empty are two distinct ids despite their similar names.
   */
  public static int ub_star_bar = 0x7f0808f9;

  public static int ub_star_blank = 0x7f0808fa;

  public static int ub_star_empty = 0x7f0808fb;

  public static int ub_star_full = 0x7f0808fc;

  public static int unchecked_preferred_type = 0x7f0808fd;

  public static int unchecked_remember_me = 0x7f0808fe;

  public static int unchkbox = 0x7f0808ff;

  /**
   * This selector at 0x7f080904 follows unchkbox at 0x7f0808ff, a gap of five. The earlier
   * submit_button_selector pair at 0x7f080884 and 0x7f080885 is a different pair of ids.
   */
  public static int used_offers_submit_button_selector = 0x7f080904;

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

  public static int webview_home_icon = 0x7f08091a;

  public static int weekly_ads_icon = 0x7f08091b;

  public static int white_corner_button = 0x7f08091f;

  public static int white_rounded_corner = 0x7f080921;

  public static int widget_button_selector = 0x7f080924;

  /**
   * This is the last and highest id: 0x7f080926 is 2131233062 in decimal, 2178 above the first
   * field's 0x7f0800a4. All 710 values stay below 0x80000000, so they are positive ints, and
   * comparing them with < or > matches their hexadecimal order. None of them is 0, which Android
   * reserves as the null resource id (Resources.ID_NULL).
   */
  public static int withoutlineonbottomnav = 0x7f080926;

  /**
   * Keeps the class from being instantiated, since it holds only static data. Together with the
   * final modifier, this means the fields are reachable only as R$drawable.name.
   */
  private R$drawable() {}
}
