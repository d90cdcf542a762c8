package com.nornenix.flagship.android.login;

public final class R {
  public static final class drawable {
    public static int ab_split_item_line = 2131230884;

    public static int abc_ab_share_pack_mtrl_alpha = 2131230885;

    public static int abc_action_bar_item_background_material = 2131230886;

    public static int abc_btn_borderless_material = 2131230887;

    public static int abc_btn_check_material = 2131230888;

    public static int abc_btn_check_material_anim = 2131230889;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230890;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230891;

    public static int abc_btn_colored_material = 2131230892;

    public static int abc_btn_default_mtrl_shape = 2131230893;

    public static int abc_btn_radio_material = 2131230894;

    public static int abc_btn_radio_material_anim = 2131230895;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230896;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230897;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230898;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230899;

    public static int abc_cab_background_internal_bg = 2131230900;

    public static int abc_cab_background_top_material = 2131230901;

    public static int abc_cab_background_top_mtrl_alpha = 2131230902;

    public static int abc_control_background_material = 2131230903;

    public static int abc_dialog_material_background = 2131230904;

    public static int abc_edit_text_material = 2131230905;

    public static int abc_ic_ab_back_material = 2131230906;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230907;

    public static int abc_ic_clear_material = 2131230908;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230909;

    public static int abc_ic_go_search_api_material = 2131230910;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230911;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230912;

    public static int abc_ic_menu_overflow_material = 2131230913;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230914;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230915;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230916;

    public static int abc_ic_search_api_material = 2131230917;

    public static int abc_ic_voice_search_api_material = 2131230918;

    public static int abc_item_background_holo_dark = 2131230919;

    public static int abc_item_background_holo_light = 2131230920;

    public static int abc_list_divider_material = 2131230921;

    public static int abc_list_divider_mtrl_alpha = 2131230922;

    public static int abc_list_focused_holo = 2131230923;

    public static int abc_list_longpressed_holo = 2131230924;

    public static int abc_list_pressed_holo_dark = 2131230925;

    public static int abc_list_pressed_holo_light = 2131230926;

    public static int abc_list_selector_background_transition_holo_dark = 2131230927;

    public static int abc_list_selector_background_transition_holo_light = 2131230928;

    public static int abc_list_selector_disabled_holo_dark = 2131230929;

    public static int abc_list_selector_disabled_holo_light = 2131230930;

    public static int abc_list_selector_holo_dark = 2131230931;

    public static int abc_list_selector_holo_light = 2131230932;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230933;

    public static int abc_popup_background_mtrl_mult = 2131230934;

    public static int abc_ratingbar_indicator_material = 2131230935;

    public static int abc_ratingbar_material = 2131230936;

    public static int abc_ratingbar_small_material = 2131230937;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230938;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230939;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230940;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230941;

    public static int abc_scrubber_track_mtrl_alpha = 2131230942;

    public static int abc_seekbar_thumb_material = 2131230943;

    public static int abc_seekbar_tick_mark_material = 2131230944;

    public static int abc_seekbar_track_material = 2131230945;

    public static int abc_spinner_mtrl_am_alpha = 2131230946;

    public static int abc_spinner_textfield_background_material = 2131230947;

    public static int abc_star_black_48dp = 2131230948;

    public static int abc_star_half_black_48dp = 2131230949;

    public static int abc_switch_thumb_material = 2131230950;

    public static int abc_switch_track_mtrl_alpha = 2131230951;

    public static int abc_tab_indicator_material = 2131230952;

    public static int abc_tab_indicator_mtrl_alpha = 2131230953;

    public static int abc_text_cursor_material = 2131230954;

    public static int abc_text_select_handle_left_mtrl = 2131230955;

    public static int abc_text_select_handle_middle_mtrl = 2131230956;

    public static int abc_text_select_handle_right_mtrl = 2131230957;

    public static int abc_textfield_activated_mtrl_alpha = 2131230958;

    public static int abc_textfield_default_mtrl_alpha = 2131230959;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230960;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230961;

    public static int abc_textfield_search_material = 2131230962;

    public static int abc_vector_test = 2131230963;

    public static int abs_back = 2131230968;

    public static int abs_btn_done_bg_focused = 2131230969;

    public static int abs_btn_done_bg_normal = 2131230970;

    public static int abs_btn_done_bg_pressed = 2131230971;

    public static int abs_cancel_icon = 2131230972;

    public static int abs_done_icon = 2131230973;

    public static int abs_item_line = 2131230974;

    public static int abs_textfield_search_selected_white = 2131230975;

    public static int abs_textfield_searchview = 2131230976;

    public static int access_photo_storeage = 2131230978;

    public static int add_card = 2131231002;

    public static int add_card_sad = 2131231003;

    public static int addicon = 2131231007;

    public static int advantage_card_button_selector = 2131231014;

    public static int advantage_card_button_selector_new = 2131231015;

    public static int advantage_card_onboarding_icon = 2131231016;

    public static int alert_icon = 2131231019;

    public static int app_icon = 2131231026;

    public static int apprate_button_selector = 2131231029;

    public static int apprate_icon = 2131231030;

    public static int arrow_down_black = 2131231032;

    public static int arrow_up_black = 2131231033;

    public static int arrowbutton = 2131231035;

    public static int auto_reorder = 2131231037;

    public static int autocomplete_list_item_icon_background = 2131231038;

    public static int avd_hide_password = 2131231039;

    public static int avd_show_password = 2131231040;

    public static int back_klarna_inapp_sdk = 2131231042;

    public static int background_hold_ui = 2131231045;

    public static int background_holding_page_block_content = 2131231046;

    public static int badge_circle = 2131231050;

    public static int badge_icon_shape = 2131231051;

    public static int badge_klarna_inapp_sdk = 2131231052;

    public static int barcode_button = 2131231053;

    public static int barcode_button_touch = 2131231054;

    public static int barcode_normal = 2131231055;

    public static int barcode_onstate = 2131231056;

    public static int bg_border_gift_dark_stroke = 2131231066;

    public static int bg_card = 2131231071;

    public static int bg_curved_get_feedback = 2131231072;

    public static int bg_deactivate_account_btn_red = 2131231073;

    public static int bg_do_dropshadow_imagetrans = 2131231076;

    public static int bg_error_outline_view = 2131231078;

    public static int bg_get_feedback_error_message_layout = 2131231082;

    public static int bg_get_feedback_floating = 2131231083;

    public static int bg_gigya_custom = 2131231084;

    public static int bg_info_login_unavailable = 2131231092;

    public static int black_back_arrow = 2131231118;

    public static int blue_background_circle = 2131231121;

    public static int blue_border_cornor_4dp_radius = 2131231122;

    public static int blue_button_selecter = 2131231127;

    public static int blue_circle_dot = 2131231128;

    public static int blue_corner_button_select = 2131231129;

    public static int blue_corner_button_select_4_dp = 2131231130;

    public static int blue_corner_button_select_new = 2131231131;

    public static int blue_corner_button_un_select = 2131231133;

    public static int blue_corner_white_background_button = 2131231134;

    public static int blue_loginbutton = 2131231136;

    public static int boots_home_logo = 2131231146;

    public static int boots_logo_default = 2131231148;

    public static int boots_logo_holding_page = 2131231150;

    public static int border_button = 2131231153;

    public static int border_button_new = 2131231154;

    public static int border_button_pressed = 2131231156;

    public static int bottomnav_itemline_selector = 2131231165;

    public static int bs_list_dark_selector = 2131231167;

    public static int bs_list_selector = 2131231168;

    public static int btm_sheet_camera = 2131231169;

    public static int btm_sheet_edit = 2131231171;

    public static int btm_sheet_w = 2131231176;

    public static int btn_checkbox_checked_mtrl = 2131231177;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231178;

    public static int btn_checkbox_unchecked_mtrl = 2131231179;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231180;

    public static int btn_clear = 2131231181;

    public static int btn_radio_off_mtrl = 2131231182;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231183;

    public static int btn_radio_on_mtrl = 2131231184;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231185;

    public static int btndonestyle = 2131231186;

    public static int bttmnav_basket = 2131231188;

    public static int bttmnav_home = 2131231189;

    public static int bttmnav_more = 2131231190;

    public static int bttmnav_mycard = 2131231191;

    public static int bttmnav_search = 2131231192;

    public static int button_background = 2131231195;

    public static int button_touch = 2131231206;

    public static int camera_denied = 2131231220;

    public static int camera_denied_forever = 2131231221;

    public static int camera_denied_tab = 2131231222;

    public static int cancel_icon = 2131231225;

    public static int card_corner_transparent = 2131231229;

    public static int card_icon = 2131231231;

    public static int card_load_icon = 2131231232;

    public static int card_sad = 2131231234;

    public static int cardscanning_loading_klarna_inapp_sdk = 2131231236;

    public static int checkbox = 2131231239;

    public static int checked_preferred_type = 2131231246;

    public static int checked_remember_me = 2131231247;

    public static int checkout_back_icon = 2131231250;

    public static int checkout_guest_login_blue_corner_button_select = 2131231258;

    public static int checkout_guest_login_sky_blue_corner_button_select = 2131231259;

    public static int checkout_login_error_input_background = 2131231263;

    public static int checkout_login_input_background = 2131231264;

    public static int chkbox = 2131231274;

    public static int circle = 2131231275;

    public static int circle_effect_selector = 2131231277;

    public static int circle_pressed = 2131231278;

    public static int circular_progress = 2131231280;

    public static int close = 2131231281;

    public static int close_action_button = 2131231282;

    public static int close_klarna_inapp_sdk = 2131231283;

    public static int close_small = 2131231284;

    public static int close_text_icon = 2131231285;

    public static int collapse = 2131231286;

    public static int common_full_open_on_phone = 2131231291;

    public static int common_google_signin_btn_icon_dark = 2131231292;

    public static int common_google_signin_btn_icon_dark_focused = 2131231293;

    public static int common_google_signin_btn_icon_dark_normal = 2131231294;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131231295;

    public static int common_google_signin_btn_icon_disabled = 2131231296;

    public static int common_google_signin_btn_icon_light = 2131231297;

    public static int common_google_signin_btn_icon_light_focused = 2131231298;

    public static int common_google_signin_btn_icon_light_normal = 2131231299;

    public static int common_google_signin_btn_icon_light_normal_background = 2131231300;

    public static int common_google_signin_btn_text_dark = 2131231301;

    public static int common_google_signin_btn_text_dark_focused = 2131231302;

    public static int common_google_signin_btn_text_dark_normal = 2131231303;

    public static int common_google_signin_btn_text_dark_normal_background = 2131231304;

    public static int common_google_signin_btn_text_disabled = 2131231305;

    public static int common_google_signin_btn_text_light = 2131231306;

    public static int common_google_signin_btn_text_light_focused = 2131231307;

    public static int common_google_signin_btn_text_light_normal = 2131231308;

    public static int common_google_signin_btn_text_light_normal_background = 2131231309;

    public static int common_spinner_dialog = 2131231310;

    public static int contact_camera_denied = 2131231313;

    public static int contact_camera_denied_forever = 2131231314;

    public static int contact_camera_denied_tab = 2131231315;

    public static int continue_shoping = 2131231316;

    public static int continue_shopping_layout = 2131231317;

    public static int copy_dialog_button = 2131231318;

    public static int cornerimage = 2131231319;

    public static int crop_qp = 2131231321;

    public static int custom_action_mode_bg = 2131231323;

    public static int custom_alert_icon = 2131231324;

    public static int custom_scanner_dialog_background = 2131231327;

    public static int dark_blue_corner_button_select = 2131231329;

    public static int design_fab_background = 2131231342;

    public static int design_ic_visibility = 2131231343;

    public static int design_ic_visibility_off = 2131231344;

    public static int design_password_eye = 2131231345;

    public static int design_snackbar_background = 2131231346;

    public static int disabled_preferred_type = 2131231349;

    public static int divider_res = 2131231351;

    public static int do_shortlist_inactive = 2131231352;

    public static int down_icon = 2131231354;

    public static int enter_card_button = 2131231365;

    public static int enter_card_button_touch = 2131231366;

    public static int et_background = 2131231369;

    public static int fab_add_white = 2131231452;

    public static int favourite_base_new = 2131231455;

    public static int favourite_base_withoutcircle = 2131231456;

    public static int favourite_bg_red_fill_rose = 2131231458;

    public static int flash_light_icon = 2131231476;

    public static int flat_creditcard = 2131231477;

    public static int flat_home = 2131231478;

    public static int flat_more = 2131231479;

    public static int flat_searching = 2131231480;

    public static int flat_shoppingbasket = 2131231481;

    public static int floor_map_icon = 2131231483;

    public static int forward_klarna_inapp_sdk = 2131231486;

    public static int front_avd_card = 2131231488;

    public static int gf_getfeedback_logo = 2131231489;

    public static int google_maps_attribution_image = 2131231491;

    public static int googleg_disabled_color_18 = 2131231492;

    public static int googleg_standard_color_18 = 2131231493;

    public static int gray_outline_rectangle = 2131231504;

    public static int grey_corner_button_disable = 2131231509;

    public static int gs_accessible_forward_vd_24 = 2131231511;

    public static int gs_cancel_vd_theme_24 = 2131231512;

    public static int gs_info_vd_24 = 2131231513;

    public static int gs_open_in_new_vd_24 = 2131231514;

    public static int header_bottom_line_pointer = 2131231515;

    public static int hlv_overscroll_edge = 2131231518;

    public static int hlv_overscroll_glow = 2131231519;

    public static int home_icon_loading = 2131231524;

    public static int ic_add_to_google_wallet_wallet_button_new = 2131231533;

    public static int ic_ag = 2131231541;

    public static int ic_arrow_back = 2131231546;

    public static int ic_arrow_back_black_24 = 2131231547;

    public static int ic_arrow_back_blue_new = 2131231548;

    public static int ic_arrow_back_white = 2131231550;

    public static int ic_arrow_back_white_new = 2131231551;

    public static int ic_assurance_active = 2131231552;

    public static int ic_assurance_inactive = 2131231553;

    public static int ic_call_answer = 2131231595;

    public static int ic_call_answer_low = 2131231596;

    public static int ic_call_answer_video = 2131231597;

    public static int ic_call_answer_video_low = 2131231598;

    public static int ic_call_decline = 2131231599;

    public static int ic_call_decline_low = 2131231600;

    public static int ic_camera = 2131231601;

    public static int ic_check = 2131231605;

    public static int ic_clear_black_24 = 2131231618;

    public static int ic_clock_black_24dp = 2131231619;

    public static int ic_close = 2131231620;

    public static int ic_close_mfa = 2131231625;

    public static int ic_down_black_arrow_24 = 2131231631;

    public static int ic_hamburger_close = 2131231656;

    public static int ic_hamburger_favourites = 2131231657;

    public static int ic_hide_password = 2131231668;

    public static int ic_home_holding_page = 2131231670;

    public static int ic_info_login_unavailable = 2131231690;

    public static int ic_info_red = 2131231691;

    public static int ic_instore_load_offer = 2131231695;

    public static int ic_keyboard_black_24dp = 2131231697;

    public static int ic_m3_chip_check = 2131231700;

    public static int ic_m3_chip_checked_circle = 2131231701;

    public static int ic_m3_chip_close = 2131231702;

    public static int ic_message_close = 2131231704;

    public static int ic_mfa_info = 2131231705;

    public static int ic_mtrl_checked_circle = 2131231714;

    public static int ic_mtrl_chip_checked_black = 2131231715;

    public static int ic_mtrl_chip_checked_circle = 2131231716;

    public static int ic_mtrl_chip_close_circle = 2131231717;

    public static int ic_new_close_red = 2131231720;

    public static int ic_offers_find_store = 2131231725;

    public static int ic_offers_shopnow = 2131231726;

    public static int ic_ot = 2131231739;

    public static int ic_profile_avatar = 2131231752;

    public static int ic_red_dot = 2131231758;

    public static int ic_right_arrow_24_dp = 2131231767;

    public static int ic_right_arrow_more = 2131231768;

    public static int ic_round_close = 2131231769;

    public static int ic_sad = 2131231770;

    public static int ic_search_black_24 = 2131231773;

    public static int ic_shop_cart = 2131231776;

    public static int ic_shop_home = 2131231778;

    public static int ic_show_password = 2131231787;

    public static int ic_tab_indicator_default = 2131231797;

    public static int ic_tab_indicator_home_selection = 2131231798;

    public static int ic_tab_indicator_home_unselection = 2131231799;

    public static int ic_tab_indicator_selected = 2131231800;

    public static int ic_up_black_arrow_24 = 2131231813;

    public static int ic_virtual_assistant = 2131231815;

    public static int ic_white_tick_load_offer = 2131231820;

    public static int icn_cross_white = 2131231821;

    public static int icon_camera = 2131231826;

    public static int icon_feedback_close_cta = 2131231829;

    public static int icon_inbox_message_loading = 2131231831;

    public static int icon_share = 2131231839;

    public static int icon_signup_intermediate = 2131231840;

    public static int icon_tick = 2131231842;

    public static int icon_tick_blue = 2131231843;

    public static int icons_16_px_checkmark = 2131231844;

    public static int icons_16_px_close = 2131231845;

    public static int icons_24_px_filter = 2131231851;

    public static int icons_24_px_sort = 2131231854;

    public static int icons_32_px_close = 2131231855;

    public static int icons_checkmark = 2131231861;

    public static int icons_comment = 2131231862;

    public static int icons_filter = 2131231863;

    public static int icons_flag = 2131231864;

    public static int icons_px_sort = 2131231865;

    public static int icons_sort = 2131231866;

    public static int image_placeholder = 2131231871;

    public static int img_adobelogo = 2131231872;

    public static int img_placeholder_small = 2131231873;

    public static int img_quick_connect = 2131231874;

    public static int img_select_tick = 2131231875;

    public static int indeterminate_static = 2131231877;

    public static int infoicon = 2131231879;

    public static int keb_background_default_dark_klarna_inapp_sdk = 2131231894;

    public static int keb_background_default_default_klarna_inapp_sdk = 2131231895;

    public static int keb_background_default_light_klarna_inapp_sdk = 2131231896;

    public static int keb_background_pill_dark_klarna_inapp_sdk = 2131231897;

    public static int keb_background_pill_default_klarna_inapp_sdk = 2131231898;

    public static int keb_background_pill_light_klarna_inapp_sdk = 2131231899;

    public static int keb_background_rectangle_dark_klarna_inapp_sdk = 2131231900;

    public static int keb_background_rectangle_default_klarna_inapp_sdk = 2131231901;

    public static int keb_background_rectangle_light_klarna_inapp_sdk = 2131231902;

    public static int klarna_msdk_icon_close = 2131231906;

    public static int km_icon = 2131231908;

    public static int light_blue_corner_button_select = 2131231909;

    public static int light_blue_corner_button_un_select = 2131231910;

    public static int lineonbottomnav = 2131231918;

    public static int load = 2131231924;

    public static int loaded_offer_loading_image = 2131231925;

    public static int loading_circle = 2131231927;

    public static int loading_icon = 2131231928;

    public static int loading_offers = 2131231929;

    public static int location_on_icon = 2131231931;

    public static int location_permission_banner_image = 2131231932;

    public static int location_permission_banner_image_tab = 2131231933;

    public static int lock_klarna_inapp_sdk = 2131231934;

    public static int loding_album = 2131231935;

    public static int login_access_favourite = 2131231936;

    public static int login_artboard = 2131231937;

    public static int login_blue_corner_button_select = 2131231938;

    public static int login_combined_shape = 2131231940;

    public static int login_faster_checkout = 2131231941;

    public static int login_quick_access = 2131231942;

    public static int login_round_corner_shape = 2131231943;

    public static int login_snooze = 2131231944;

    public static int login_synced_basket = 2131231945;

    public static int logo_black_klarna_inapp_sdk = 2131231946;

    public static int logo_klarna_inapp_sdk = 2131231947;

    public static int logo_klarna_letter_black_klarna_inapp_sdk = 2131231948;

    public static int logo_klarna_letter_white_klarna_inapp_sdk = 2131231949;

    public static int logo_klarna_single_inapp_sdk = 2131231950;

    public static int logos_my_advantage_card = 2131231953;

    public static int lolli_nav_arrow = 2131231954;

    public static int loyalty_btntouchstate = 2131231955;

    public static int m3_avd_hide_password = 2131231956;

    public static int m3_avd_show_password = 2131231957;

    public static int m3_bottom_sheet_drag_handle = 2131231958;

    public static int m3_password_eye = 2131231959;

    public static int m3_popupmenu_background_overlay = 2131231960;

    public static int m3_radiobutton_ripple = 2131231961;

    public static int m3_selection_control_ripple = 2131231962;

    public static int m3_tabs_background = 2131231963;

    public static int m3_tabs_line_indicator = 2131231964;

    public static int m3_tabs_rounded_line_indicator = 2131231965;

    public static int m3_tabs_transparent_background = 2131231966;

    public static int material_cursor_drawable = 2131231974;

    public static int material_ic_calendar_black_24dp = 2131231975;

    public static int material_ic_clear_black_24dp = 2131231976;

    public static int material_ic_edit_black_24dp = 2131231977;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231978;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231979;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231980;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231981;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231982;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231983;

    public static int menu_divier = 2131231986;

    public static int menu_message_icon = 2131231987;

    public static int menu_search = 2131231988;

    public static int mfa_error_view_background = 2131231989;

    public static int minus_active = 2131231994;

    public static int mtrl_bottomsheet_drag_handle = 2131231998;

    public static int mtrl_checkbox_button = 2131231999;

    public static int mtrl_checkbox_button_checked_unchecked = 2131232000;

    public static int mtrl_checkbox_button_icon = 2131232001;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232002;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232003;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232004;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232005;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232006;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232007;

    public static int mtrl_checkbox_button_unchecked_checked = 2131232008;

    public static int mtrl_dialog_background = 2131232009;

    public static int mtrl_dropdown_arrow = 2131232010;

    public static int mtrl_ic_arrow_drop_down = 2131232011;

    public static int mtrl_ic_arrow_drop_up = 2131232012;

    public static int mtrl_ic_cancel = 2131232013;

    public static int mtrl_ic_check_mark = 2131232014;

    public static int mtrl_ic_checkbox_checked = 2131232015;

    public static int mtrl_ic_checkbox_unchecked = 2131232016;

    public static int mtrl_ic_error = 2131232017;

    public static int mtrl_ic_indeterminate = 2131232018;

    public static int mtrl_navigation_bar_item_background = 2131232019;

    public static int mtrl_popupmenu_background = 2131232020;

    public static int mtrl_popupmenu_background_overlay = 2131232021;

    public static int mtrl_switch_thumb = 2131232022;

    public static int mtrl_switch_thumb_checked = 2131232023;

    public static int mtrl_switch_thumb_checked_pressed = 2131232024;

    public static int mtrl_switch_thumb_checked_unchecked = 2131232025;

    public static int mtrl_switch_thumb_pressed = 2131232026;

    public static int mtrl_switch_thumb_pressed_checked = 2131232027;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131232028;

    public static int mtrl_switch_thumb_unchecked = 2131232029;

    public static int mtrl_switch_thumb_unchecked_checked = 2131232030;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131232031;

    public static int mtrl_switch_track = 2131232032;

    public static int mtrl_switch_track_decoration = 2131232033;

    public static int mtrl_tabs_default_indicator = 2131232034;

    public static int multiscan_barcode = 2131232035;

    public static int multiscan_prescription = 2131232036;

    public static int multiscan_qr = 2131232037;

    public static int my_adv_card = 2131232038;

    public static int my_offer_summary_spin_icon = 2131232039;

    public static int mystore_icon = 2131232041;

    public static int nav_bar_arrow = 2131232042;

    public static int navigation_empty_icon = 2131232043;

    public static int no_image = 2131232047;

    public static int notification_action_background = 2131232053;

    public static int notification_bg = 2131232055;

    public static int notification_bg_low = 2131232056;

    public static int notification_bg_low_normal = 2131232057;

    public static int notification_bg_low_pressed = 2131232058;

    public static int notification_bg_normal = 2131232059;

    public static int notification_bg_normal_pressed = 2131232060;

    public static int notification_icon_background = 2131232061;

    public static int notification_oversize_large_icon_bg = 2131232062;

    public static int notification_template_icon_bg = 2131232063;

    public static int notification_template_icon_low_bg = 2131232064;

    public static int notification_tile_bg = 2131232065;

    public static int notify_drawer_icon = 2131232066;

    public static int notify_panel_notification_icon_bg = 2131232067;

    public static int notify_status_icon = 2131232068;

    public static int offer_blue_btn_new = 2131232069;

    public static int offer_blue_btn_new_light = 2131232070;

    public static int offer_loader_new = 2131232075;

    public static int offer_loader_white = 2131232076;

    public static int offer_loading_image = 2131232077;

    public static int open_in_new = 2131232086;

    public static int ot_back_arrow = 2131232107;

    public static int ot_back_tvarrow = 2131232108;

    public static int ot_banner_round_bg = 2131232109;

    public static int ot_filter_icon_search = 2131232110;

    public static int ot_filter_list_grayed_out = 2131232111;

    public static int ot_forward_arrow = 2131232112;

    public static int ot_forward_tvarrow = 2131232113;

    public static int ot_group_item_bg_style = 2131232114;

    public static int ot_ic_close = 2131232115;

    public static int ot_ic_close_dark = 2131232116;

    public static int ot_ic_copy = 2131232117;

    public static int ot_ic_filter_selected = 2131232118;

    public static int ot_list_bullet = 2131232119;

    public static int ot_notif_loading = 2131232120;

    public static int ot_notif_tick = 2131232121;

    public static int ot_search_border = 2131232122;

    public static int ot_tv_close = 2131232123;

    public static int ot_tv_round_bg = 2131232124;

    public static int ot_tv_round_bg_selected = 2131232125;

    public static int ot_tv_scrollbar = 2131232126;

    public static int ot_tv_tickmark = 2131232127;

    public static int ot_tv_tickmark_white = 2131232128;

    public static int ot_vendor_filter_bg = 2131232129;

    public static int ot_vl_alphabet_button_bg = 2131232130;

    public static int otp_input_background = 2131232131;

    public static int otp_input_background_error = 2131232132;

    public static int otp_remember_me_check_box_background = 2131232133;

    public static int otp_resend_code_background = 2131232134;

    public static int ottv_layout_bg = 2131232135;

    public static int permission_camera = 2131232465;

    public static int permission_location = 2131232466;

    public static int permission_prescription = 2131232467;

    public static int permission_storage = 2131232468;

    public static int phone = 2131232473;

    public static int phone_icon = 2131232474;

    public static int phone_icon_list = 2131232476;

    public static int photo_denied_forever = 2131232479;

    public static int photo_denied_tabstrip = 2131232480;

    public static int photo_header_camera = 2131232481;

    public static int photo_img_select_tick = 2131232482;

    public static int place_details_circle_button_background = 2131232493;

    public static int place_details_foreground = 2131232494;

    public static int place_details_image_loading_background = 2131232495;

    public static int place_details_placeholder_horizontal = 2131232496;

    public static int place_details_placeholder_vertical = 2131232497;

    public static int placeholder_boots_image = 2131232498;

    public static int placeholder_inbox_banner = 2131232499;

    public static int placeholder_inbox_item = 2131232500;

    public static int placeholder_offer = 2131232501;

    public static int places_autocomplete_toolbar_shadow = 2131232502;

    public static int places_powered_by_google_dark = 2131232503;

    public static int places_powered_by_google_light = 2131232504;

    public static int places_widgets_button_background = 2131232505;

    public static int places_widgets_dialog_background = 2131232506;

    public static int play = 2131232507;

    public static int popup_divider = 2131232517;

    public static int popup_icon = 2131232518;

    public static int powered_by_ot = 2131232520;

    public static int prescription_normal = 2131232528;

    public static int progress_browser_klarna_inapp_sdk = 2131232537;

    public static int qrcode_normal = 2131232540;

    public static int quantum_ic_arrow_back_grey600_24 = 2131232541;

    public static int quantum_ic_clear_grey600_24 = 2131232542;

    public static int quantum_ic_cloud_off_vd_theme_24 = 2131232543;

    public static int quantum_ic_search_grey600_24 = 2131232544;

    public static int rating_star = 2131232548;

    public static int rebuy_empty = 2131232550;

    public static int rectangle_button_border = 2131232564;

    public static int rectangle_gray_border = 2131232566;

    public static int redeem_offers_bg = 2131232577;

    public static int register_round_corner_shape = 2131232579;

    public static int round_corner_advantage_edit_text = 2131232608;

    public static int rounded_corner = 2131232625;

    public static int rounded_layout = 2131232632;

    public static int save_to_android_pay_icon = 2131232636;

    public static int scan = 2131232808;

    public static int search_bar_background = 2131232812;

    public static int search_icon_actionbar = 2131232817;

    public static int search_menu_item_icon = 2131232818;

    public static int shadow = 2131232828;

    public static int shadow_cropped_trans = 2131232830;

    public static int shape_custom_button_filled = 2131232833;

    public static int shape_custom_button_inactive = 2131232834;

    public static int shape_custom_button_outlined = 2131232835;

    public static int share = 2131232836;

    public static int shimmer_bg = 2131232837;

    public static int shop_camera_denied = 2131232840;

    public static int shop_camera_denied_forever = 2131232841;

    public static int shop_camera_denied_tab = 2131232842;

    public static int shop_light_blue_background = 2131232844;

    public static int shop_light_blue_select = 2131232845;

    public static int shop_light_blue_un_select = 2131232846;

    public static int shop_now_background = 2131232847;

    public static int shop_search_icon = 2131232850;

    public static int snackbar_background = 2131232862;

    public static int solid_blue_rectangle = 2131232865;

    public static int solid_light_pink = 2131232866;

    public static int solid_pink_rectangle = 2131232867;

    public static int sort = 2131232868;

    public static int sort_touch = 2131232869;

    public static int spinner = 2131232873;

    public static int spinner_icon = 2131232888;

    public static int star = 2131232889;

    public static int staticcontent_bg = 2131232893;

    public static int submit_button_selector = 2131232900;

    public static int submit_button_selector_new = 2131232901;

    public static int summary_circle_progress = 2131232902;

    public static int tab_bg_selector = 2131232909;

    public static int tab_indicator_layout = 2131232910;

    public static int terms_downward_arrow = 2131232915;

    public static int test_level_drawable = 2131232916;

    public static int text_selector = 2131232917;

    public static int textview_bottom_line = 2131232920;

    public static int thumb_down = 2131232921;

    public static int thumb_up = 2131232922;

    public static int tick_blue = 2131232924;

    public static int tick_new_icon = 2131232926;

    public static int tick_pink_new = 2131232927;

    public static int tick_pink_offer = 2131232928;

    public static int tick_white = 2131232929;

    public static int time_icon = 2131232930;

    public static int title_gray = 2131232931;

    public static int toast_background_fav = 2131232932;

    public static int tooltip_frame_dark = 2131232937;

    public static int tooltip_frame_light = 2131232938;

    public static int top_banner_title = 2131232940;

    public static int transfer_rx_denied_forever = 2131232941;

    public static int transfer_rx_denied_forever_tab = 2131232942;

    public static int ua_default_ic_notification = 2131232944;

    public static int ua_iam_banner_pull_background = 2131232945;

    public static int ua_iam_dismiss_background = 2131232946;

    public static int ua_ic_close = 2131232947;

    public static int ua_ic_close_white = 2131232948;

    public static int ua_ic_image_placeholder = 2131232949;

    public static int ua_ic_notification_button_accept = 2131232950;

    public static int ua_ic_notification_button_add = 2131232951;

    public static int ua_ic_notification_button_book = 2131232952;

    public static int ua_ic_notification_button_cart = 2131232953;

    public static int ua_ic_notification_button_copy = 2131232954;

    public static int ua_ic_notification_button_decline = 2131232955;

    public static int ua_ic_notification_button_download = 2131232956;

    public static int ua_ic_notification_button_event = 2131232957;

    public static int ua_ic_notification_button_follow = 2131232958;

    public static int ua_ic_notification_button_happy = 2131232959;

    public static int ua_ic_notification_button_info = 2131232960;

    public static int ua_ic_notification_button_open_browser = 2131232961;

    public static int ua_ic_notification_button_remind = 2131232962;

    public static int ua_ic_notification_button_sad = 2131232963;

    public static int ua_ic_notification_button_save = 2131232964;

    public static int ua_ic_notification_button_search = 2131232965;

    public static int ua_ic_notification_button_send = 2131232966;

    public static int ua_ic_notification_button_share = 2131232967;

    public static int ua_ic_notification_button_thumbs_down = 2131232968;

    public static int ua_ic_notification_button_thumbs_up = 2131232969;

    public static int ua_ic_notification_button_unfollow = 2131232970;

    public static int ua_item_mc_background = 2131232973;

    public static int ua_layout_ic_arrow_back = 2131232974;

    public static int ua_layout_ic_arrow_forward = 2131232975;

    public static int ua_layout_ic_check = 2131232976;

    public static int ua_layout_ic_close = 2131232977;

    public static int ua_layout_ic_error_circle_filled = 2131232978;

    public static int ua_layout_imagebutton_ripple = 2131232979;

    public static int ub_arrow_drop_down = 2131232980;

    public static int ub_banner_shadow_bottom = 2131232981;

    public static int ub_banner_shadow_bottom_line = 2131232982;

    public static int ub_banner_shadow_top = 2131232983;

    public static int ub_banner_shadow_top_line = 2131232984;

    public static int ub_button_screenshot_add = 2131232985;

    public static int ub_checkbox_mark = 2131232986;

    public static int ub_checkbox_selected = 2131232987;

    public static int ub_checkbox_unselected = 2131232988;

    public static int ub_color_picker_item = 2131232989;

    public static int ub_ic_camera = 2131232990;

    public static int ub_ic_check_confirm = 2131232991;

    public static int ub_ic_close = 2131232992;

    public static int ub_ic_pencil = 2131232993;

    public static int ub_ic_photo_gallery = 2131232994;

    public static int ub_ic_trash = 2131232995;

    public static int ub_ic_trash_close = 2131232996;

    public static int ub_ic_trash_open = 2131232997;

    public static int ub_ic_undo = 2131232998;

    public static int ub_marker_color = 2131232999;

    public static int ub_marker_inactive = 2131233000;

    public static int ub_marker_outline = 2131233001;

    public static int ub_mood_1 = 2131233002;

    public static int ub_mood_2 = 2131233003;

    public static int ub_mood_3 = 2131233004;

    public static int ub_mood_4 = 2131233005;

    public static int ub_mood_5 = 2131233006;

    public static int ub_mood_bmp_1 = 2131233007;

    public static int ub_mood_bmp_2 = 2131233008;

    public static int ub_mood_bmp_3 = 2131233009;

    public static int ub_mood_bmp_4 = 2131233010;

    public static int ub_mood_bmp_5 = 2131233011;

    public static int ub_pencil_color = 2131233012;

    public static int ub_pencil_inactive = 2131233013;

    public static int ub_pencil_outline = 2131233014;

    public static int ub_shape_oval = 2131233015;

    public static int ub_slider_view_thumb = 2131233016;

    public static int ub_star_bar = 2131233017;

    public static int ub_star_blank = 2131233018;

    public static int ub_star_empty = 2131233019;

    public static int ub_star_full = 2131233020;

    public static int unchecked_preferred_type = 2131233021;

    public static int unchecked_remember_me = 2131233022;

    public static int unchkbox = 2131233023;

    public static int used_offers_submit_button_selector = 2131233028;

    public static int w_icon_gray = 2131233034;

    public static int w_logo = 2131233035;

    public static int w_pref_store = 2131233037;

    public static int wag_ab_sel_title = 2131233038;

    public static int wag_action_over_flow_icon = 2131233039;

    public static int wag_bottom_bar_background = 2131233040;

    public static int wag_close_icon = 2131233041;

    public static int wag_custom_title_normal = 2131233042;

    public static int wag_custom_title_touch = 2131233043;

    public static int wag_right_arrow = 2131233045;

    public static int wag_search_icon = 2131233046;

    public static int webview_home_icon = 2131233050;

    public static int weekly_ads_icon = 2131233051;

    public static int white_corner_button = 2131233055;

    public static int white_rounded_corner = 2131233057;

    public static int widget_button_selector = 2131233060;

    public static int withoutlineonbottomnav = 2131233062;

    private drawable() {
    }
  }
}
