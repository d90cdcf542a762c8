/*
 * Holds named integer constants for the application's text entries, one public static int per
 * entry. There are 412 fields, and their values are all distinct and strictly ascending from
 * 2132022575 to 2132023240. No method computes or checks anything: code elsewhere names a field
 * and gets back the stored number. The fields are not final, so they are not compile-time
 * constants: every use reads the field at run time, any code in the program may reassign one, and
 * none can serve as a switch case label.
 */
package com.calberel.mobile.android.storelocator;

// String resource identifiers of the application.
public final class R$string {
    /**
     * The only constructor is private and the class is final, so no instance or subclass can exist
     * outside this body. Everything is reached through the static fields by class name, and the
     * fields receive their values during class initialisation, which completes before the first
     * read of any of them.
     */
    private R$string() {}
    /**
     * This lowest value opens the sequence, and zxw_app_name closes it at 2132023240. That is a
     * span of 2132023240 minus 2132022575 = 665, so 666 possible values carry 412 fields and 254
     * numbers in the range go unused. All values are positive and stay well under
     * Integer.MAX_VALUE, 2147483647.
     */
    public static int str_paypal_pay_in_three = 2132022575;
    public static int str_paypal_payment = 2132022576;
    public static int str_pc_ot_logo_description = 2132022577;
    /**
     * Nothing in the class compares or validates values. A duplicate or out-of-order number added
     * anywhere in this list would compile without complaint, so the strictly ascending,
     * duplicate-free order is kept by the listing alone.
     */
    public static int str_pdp_url = 2132022578;
    public static int str_per = 2132022579;
    /**
     * The step from str_per at 2132022579 to 2132022586 leaves six numbers, 2132022580 through
     * 2132022585, unassigned. Gaps like this recur through the table, so no field's value can be
     * derived from a neighbour by adding one.
     */
    public static int str_please_check_you_have_entered_it_correctly = 2132022586;
    public static int str_please_select_an_option = 2132022587;
    public static int str_please_try_entering_the_code_again = 2132022588;
    public static int str_points_redeemed = 2132022589;
    public static int str_preference_center_view_close = 2132022591;
    public static int str_price_1000_unit = 2132022594;
    public static int str_price_range = 2132022595;
    public static int str_prices_may_vary = 2132022596;
    public static int str_product_colour = 2132022597;
    public static int str_product_does_not_available = 2132022598;
    public static int str_product_not_found = 2132022599;
    public static int str_product_review_flag = 2132022600;
    public static int str_product_temporarily_unavailable = 2132022601;
    public static int str_product_type = 2132022602;
    public static int str_products_within_this_order = 2132022603;
    public static int str_promotion = 2132022604;
    public static int str_promotional_text = 2132022605;
    public static int str_qr_code_description = 2132022606;
    public static int str_qty = 2132022607;
    /**
     * str_qty at 2132022607 and this entry at 2132022609 skip 2132022608, the same one-number gap
     * that appears between str_points_redeemed and str_preference_center_view_close.
     */
    public static int str_rating = 2132022609;
    public static int str_recommended = 2132022610;
    public static int str_remove_coupon = 2132022611;
    public static int str_remove_from_cart = 2132022612;
    public static int str_revieve = 2132022614;
    public static int str_review_panel = 2132022615;
    public static int str_right = 2132022616;
    public static int str_rounded_review_score = 2132022617;
    public static int str_scan_a_advantage_card_barcode = 2132022619;
    public static int str_scan_history = 2132022620;
    public static int str_scan_now = 2132022621;
    /**
     * These four entries take 2132022622 to 2132022625, straight after str_scan_now at 2132022621
     * with no gap. The ascending order is carried by the numbers; the field names do not sort
     * alphabetically at this point.
     */
    public static int str_belritra_onboarding_desc_1 = 2132022622;
    public static int str_belritra_onboarding_desc_2 = 2132022623;
    public static int str_belritra_onboarding_note = 2132022624;
    public static int str_belritra_onboarding_title = 2132022625;
    public static int str_search_address_caption_info = 2132022626;
    public static int str_search_address_keep_typing = 2132022627;
    /**
     * Nine values, 2132022628 through 2132022636, go unused between str_search_address_keep_typing
     * and this entry.
     */
    public static int str_shop_error_message = 2132022637;
    public static int str_shop_error_title = 2132022638;
    public static int str_shop_now = 2132022639;
    public static int str_shop_title = 2132022640;
    public static int str_sign_up = 2132022642;
    /**
     * After this entry at 2132022643 the next field holds 2132022646, leaving 2132022644 and
     * 2132022645 unassigned.
     */
    public static int str_single_delivery_supplier_info = 2132022643;
    public static int str_something_went_has_not_been_deactivated = 2132022646;
    public static int str_staff = 2132022647;
    public static int str_stock_coming_soon = 2132022648;
    public static int str_stock_coming_soon_slp_plp = 2132022649;
    public static int str_stores_near_you = 2132022653;
    public static int str_there_is_no_account_registered_to_that_email = 2132022657;
    public static int str_try_again_or_enter_code_manually = 2132022661;
    public static int str_tuesday_url = 2132022662;
    /**
     * The four str_tv entries occupy 2132022663 to 2132022666 in declaration order, and 2132022667
     * stays unused before str_unavailable_items at 2132022668.
     */
    public static int str_tv_a_f = 2132022663;
    public static int str_tv_g_l = 2132022664;
    public static int str_tv_m_r = 2132022665;
    public static int str_tv_s_z = 2132022666;
    public static int str_unavailable_items = 2132022668;
    public static int str_update_variant_cart = 2132022673;
    public static int str_use_current_loc = 2132022674;
    public static int str_verified_buyer = 2132022677;
    public static int str_view_all_brands = 2132022678;
    public static int str_view_cart = 2132022679;
    public static int str_view_nearest_stores = 2132022680;
    public static int str_virtual_queue = 2132022684;
    public static int str_we_apologise_for_any_inconvenience = 2132022685;
    public static int str_widget_24_hrs = 2132022686;
    public static int str_widget_close = 2132022687;
    public static int str_widget_hours_not_available = 2132022688;
    public static int str_widget_open = 2132022689;
    public static int str_widget_phar_label = 2132022690;
    public static int str_widget_store_label = 2132022691;
    public static int str_widget_todays_holiday_hour = 2132022692;
    public static int str_widget_todays_hour = 2132022693;
    public static int str_y = 2132022694;
    public static int str_you_cannot_earn_points_on_purchases_below = 2132022695;
    public static int str_you_have_a_account = 2132022696;
    public static int str_you_want_to_deactivate_your_boots_account = 2132022697;
    public static int str_your_account_has_now_been_deactivated = 2132022698;
    public static int str_your_basket_is_empty = 2132022699;
    /**
     * The str_ prefix ends at 2132022699 and the unprefixed names begin at 2132022703, leaving
     * 2132022700 to 2132022702 unused. The change of prefix neither restarts nor shifts the
     * numbering.
     */
    public static int street_icon = 2132022703;
    public static int street_view_menu = 2132022704;
    public static int street_view_title = 2132022705;
    public static int submit = 2132022706;
    public static int submitreview = 2132022707;
    public static int success = 2132022709;
    public static int suitable_for = 2132022712;
    public static int supplier = 2132022719;
    public static int switch_role = 2132022720;
    public static int tab = 2132022724;
    public static int tag_located_a_Store = 2132022726;
    public static int take_a_photo = 2132022728;
    public static int take_care_clinic_hours = 2132022729;
    /**
     * Thirteen numbers, 2132022730 through 2132022742, lie unused between take_care_clinic_hours
     * and this entry.
     */
    public static int tel_8887278265 = 2132022743;
    public static int template_percent = 2132022744;
    public static int temporarily_closesd = 2132022745;
    public static int tempr_clsd_label = 2132022746;
    public static int terms_condition_text_content = 2132022757;
    public static int text = 2132022763;
    public static int text_area_input = 2132022765;
    public static int text_call_us = 2132022766;
    public static int text_cancel = 2132022767;
    public static int text_copy = 2132022769;
    public static int text_dialer_roi_number = 2132022770;
    public static int text_dialer_uk_number = 2132022771;
    public static int text_get_code_by = 2132022772;
    public static int text_input = 2132022773;
    public static int text_kep_secure = 2132022774;
    public static int text_network_error = 2132022775;
    public static int text_otp_enter_mobile = 2132022776;
    public static int text_otp_hint_phone_number = 2132022777;
    public static int text_otp_info = 2132022778;
    public static int text_otp_info_call = 2132022779;
    public static int text_otp_info_call_roi = 2132022780;
    public static int text_otp_label_country = 2132022781;
    public static int text_otp_not_received = 2132022782;
    public static int text_otp_text_sms = 2132022783;
    public static int text_otp_voice_call = 2132022784;
    public static int text_resend_code = 2132022785;
    public static int text_resend_code_btn = 2132022786;
    public static int text_resend_otp_description = 2132022787;
    /**
     * submit at 2132022706, this text_submit at 2132022789 and ua_submit at 2132022984 are
     * separate fields with distinct values, as are text_cancel at 2132022767 and ua_cancel at
     * 2132022900. Picking a field by a similar name therefore yields a different number.
     */
    public static int text_submit = 2132022789;
    public static int textview = 2132022790;
    public static int thanks_but_you_ve_already_submitted_a_review = 2132022793;
    public static int thanks_for_submitting_a_review_your_review_is_being_moderated_and_may_take_a_few_days_to_appear = 2132022794;
    public static int thankyou = 2132022796;
    public static int this_product_is_currently_unavailable_online = 2132022798;
    /**
     * The widest gap in the table falls here. this_product_is_currently_unavailable_online holds
     * 2132022798 and this entry holds 2132022817, so eighteen numbers, 2132022799 through
     * 2132022816, are unassigned.
     */
    public static int time_text_view_label = 2132022817;
    public static int timing_label_text = 2132022818;
    public static int title_activity_filter_page = 2132022820;
    public static int title_activity_filter_rating = 2132022821;
    public static int title_activity_sort_by = 2132022823;
    public static int title_activity_write_review = 2132022824;
    public static int title_add_advantage_card = 2132022825;
    public static int title_advantage_card = 2132022826;
    public static int title_advantage_card_confirmation = 2132022827;
    public static int title_advantage_card_landing = 2132022828;
    public static int title_telreza_signup_title = 2132022829;
    public static int title_health_services = 2132022831;
    public static int title_my_offers_landing = 2132022833;
    public static int title_offer_details = 2132022836;
    public static int title_recipient_email = 2132022837;
    public static int title_recipient_name = 2132022838;
    public static int title_redeem_offers = 2132022839;
    public static int title_redeem_view_offers = 2132022840;
    public static int title_service_a_service = 2132022847;
    public static int title_share_favourite = 2132022848;
    public static int title_shop_onboarding = 2132022850;
    public static int to_view_your_basket = 2132022855;
    public static int toast_sdcard_msg = 2132022856;
    public static int toast_sdcard_size_unavailable_msg = 2132022857;
    public static int today = 2132022858;
    public static int todays_holiday_hour_Store = 2132022862;
    public static int todays_hour_Store = 2132022863;
    public static int todays_hour_not_available = 2132022864;
    public static int todays_hours = 2132022865;
    public static int toolbar_text_color = 2132022868;
    public static int tooltip_description = 2132022871;
    public static int tooltip_label = 2132022872;
    public static int total = 2132022873;
    public static int transfer_rx_denied_forever_description = 2132022881;
    public static int travel_testing_services_covid_Test_kit = 2132022882;
    public static int trouble_getting_location = 2132022883;
    public static int try_again = 2132022885;
    public static int turn_camera_on = 2132022887;
    /**
     * From this entry at 2132022892 the values run without a break through
     * unable_to_load_more_stores at 2132023031. That is 140 consecutive numbers, the longest
     * unbroken run in the table, and it spans the ua_, ub_ and uk_ groups.
     */
    public static int twenty_four_pharmacies = 2132022892;
    public static int twenty_four_stores = 2132022893;
    public static int twentyfour_hours = 2132022894;
    public static int two_different_card_info = 2132022895;
    public static int txt_content = 2132022896;
    public static int txt_header = 2132022897;
    public static int type_text_view_label = 2132022898;
    public static int u2022 = 2132022899;
    /**
     * The ua_ group holds 88 fields on 88 consecutive numbers, 2132022900 to 2132022987. The
     * low_priority, min_priority, news, service and urgent channel sets each keep description, id
     * and name on three consecutive values in that order; news, for example, takes 2132022934,
     * 2132022935 and 2132022936. The default set has only a description and a name, at 2132022906
     * and 2132022907.
     */
    public static int ua_cancel = 2132022900;
    public static int ua_channel_copy_toast = 2132022901;
    public static int ua_channel_id = 2132022902;
    public static int ua_channel_notification_ticker = 2132022903;
    public static int ua_connection_error = 2132022904;
    public static int ua_content_error = 2132022905;
    public static int ua_default_channel_description = 2132022906;
    public static int ua_default_channel_name = 2132022907;
    public static int ua_delete = 2132022908;
    public static int ua_dismiss = 2132022909;
    public static int ua_emoji_happy = 2132022910;
    public static int ua_emoji_sad = 2132022911;
    public static int ua_emoji_thumbs_down = 2132022912;
    public static int ua_emoji_thumbs_up = 2132022913;
    public static int ua_empty_message_list = 2132022914;
    public static int ua_escape = 2132022915;
    public static int ua_loading = 2132022916;
    public static int ua_low_priority_channel_description = 2132022917;
    public static int ua_low_priority_channel_id = 2132022918;
    public static int ua_low_priority_channel_name = 2132022919;
    public static int ua_mark_read = 2132022920;
    public static int ua_mc_action_click = 2132022921;
    public static int ua_mc_action_select = 2132022922;
    public static int ua_mc_action_unselect = 2132022923;
    public static int ua_mc_description_state_selected = 2132022924;
    public static int ua_mc_description_state_unread = 2132022925;
    public static int ua_mc_description_title_and_date = 2132022926;
    public static int ua_mc_failed_to_load = 2132022927;
    public static int ua_mc_no_longer_available = 2132022928;
    public static int ua_message_center_title = 2132022929;
    public static int ua_message_not_selected = 2132022930;
    public static int ua_min_priority_channel_description = 2132022931;
    public static int ua_min_priority_channel_id = 2132022932;
    public static int ua_min_priority_channel_name = 2132022933;
    public static int ua_news_channel_description = 2132022934;
    public static int ua_news_channel_id = 2132022935;
    public static int ua_news_channel_name = 2132022936;
    public static int ua_next = 2132022937;
    /**
     * The 26 ua_notification_button entries fill 2132022938 through 2132022963 one after another,
     * from accept to yes.
     */
    public static int ua_notification_button_accept = 2132022938;
    public static int ua_notification_button_add = 2132022939;
    public static int ua_notification_button_add_to_calendar = 2132022940;
    public static int ua_notification_button_book_now = 2132022941;
    public static int ua_notification_button_buy_now = 2132022942;
    public static int ua_notification_button_copy = 2132022943;
    public static int ua_notification_button_decline = 2132022944;
    public static int ua_notification_button_dislike = 2132022945;
    public static int ua_notification_button_download = 2132022946;
    public static int ua_notification_button_follow = 2132022947;
    public static int ua_notification_button_less_like = 2132022948;
    public static int ua_notification_button_like = 2132022949;
    public static int ua_notification_button_more_like = 2132022950;
    public static int ua_notification_button_no = 2132022951;
    public static int ua_notification_button_opt_in = 2132022952;
    public static int ua_notification_button_opt_out = 2132022953;
    public static int ua_notification_button_rate_now = 2132022954;
    public static int ua_notification_button_remind = 2132022955;
    public static int ua_notification_button_save = 2132022956;
    public static int ua_notification_button_search = 2132022957;
    public static int ua_notification_button_send_info = 2132022958;
    public static int ua_notification_button_share = 2132022959;
    public static int ua_notification_button_shop_now = 2132022960;
    public static int ua_notification_button_tell_me_more = 2132022961;
    public static int ua_notification_button_unfollow = 2132022962;
    public static int ua_notification_button_yes = 2132022963;
    public static int ua_ok = 2132022964;
    public static int ua_open = 2132022965;
    public static int ua_pager_progress = 2132022966;
    public static int ua_pause = 2132022967;
    public static int ua_play = 2132022968;
    public static int ua_previous = 2132022969;
    public static int ua_rate_app_action_default_body = 2132022970;
    public static int ua_rate_app_action_default_rate_negative_button = 2132022971;
    public static int ua_rate_app_action_default_rate_positive_button = 2132022972;
    public static int ua_rate_app_action_default_title = 2132022973;
    public static int ua_rate_app_action_generic_display_name = 2132022974;
    public static int ua_refresh = 2132022975;
    public static int ua_retry_button = 2132022976;
    public static int ua_select_all = 2132022977;
    public static int ua_select_none = 2132022978;
    public static int ua_service_channel_description = 2132022979;
    public static int ua_service_channel_id = 2132022980;
    public static int ua_service_channel_name = 2132022981;
    public static int ua_share_dialog_title = 2132022982;
    public static int ua_stop = 2132022983;
    public static int ua_submit = 2132022984;
    public static int ua_urgent_channel_description = 2132022985;
    public static int ua_urgent_channel_id = 2132022986;
    public static int ua_urgent_channel_name = 2132022987;
    /**
     * The ub_ group follows the ua_ group with no gap, and its 38 fields take 2132022988 through
     * 2132023025.
     */
    public static int ub_button_close_default = 2132022988;
    public static int ub_button_continue_default = 2132022989;
    public static int ub_button_playStore_default = 2132022990;
    public static int ub_button_submit_default = 2132022991;
    public static int ub_dialog_playStore_message = 2132022992;
    public static int ub_dialog_playStore_negative = 2132022993;
    public static int ub_dialog_playStore_positive = 2132022994;
    public static int ub_dialog_playStore_title = 2132022995;
    public static int ub_edit_title = 2132022996;
    public static int ub_element_mood_adjust_instructions = 2132022997;
    /**
     * The eleven ub_element_mood values from dislike to two_star run 2132022998 to 2132023008 in
     * alphabetical order of name, not in rating order. one_star is 2132023005 and two_star is
     * 2132023008, while five_star is 2132022999, so code cannot reach a star entry by adding the
     * rating to a base number.
     */
    public static int ub_element_mood_dislike = 2132022998;
    public static int ub_element_mood_five_star = 2132022999;
    public static int ub_element_mood_four_star = 2132023000;
    public static int ub_element_mood_hate = 2132023001;
    public static int ub_element_mood_like = 2132023002;
    public static int ub_element_mood_love = 2132023003;
    public static int ub_element_mood_neutral = 2132023004;
    public static int ub_element_mood_one_star = 2132023005;
    public static int ub_element_mood_select_rating = 2132023006;
    public static int ub_element_mood_three_star = 2132023007;
    public static int ub_element_mood_two_star = 2132023008;
    public static int ub_element_required = 2132023009;
    public static int ub_element_screenshot_delete = 2132023010;
    public static int ub_element_screenshot_edit = 2132023011;
    public static int ub_element_screenshot_message = 2132023012;
    public static int ub_element_screenshot_title = 2132023013;
    public static int ub_element_slider_select_rating = 2132023014;
    public static int ub_field_error = 2132023015;
    public static int ub_menu_add = 2132023016;
    public static int ub_menu_done = 2132023017;
    public static int ub_menu_undo = 2132023018;
    public static int ub_pick_image = 2132023019;
    public static int ub_playStore_prefix = 2132023020;
    public static int ub_screenshot_preview = 2132023021;
    public static int ub_sdk_permission_disabled_label = 2132023022;
    /**
     * Like every field here, this one holds only the int 2132023023; it is neither a preferences
     * object nor a file handle.
     */
    public static int ub_shared_preferences = 2132023023;
    public static int ub_take_picture = 2132023024;
    public static int ub_lorrovia_logo = 2132023025;
    /**
     * The uk_ entries continue the same ascending sequence after ub_lorrovia_logo. The numbers
     * 2132023026 to 2132023029 run consecutively.
     */
    public static int uk_adcard_ccc = 2132023026;
    public static int uk_adcard_dd = 2132023027;
    public static int uk_adcard_schema_xx = 2132023028;
    public static int uk_locale = 2132023029;
    public static int unable_load_library = 2132023030;
    public static int unable_to_load_more_stores = 2132023031;
    /**
     * The 140-number run stops after unable_to_load_more_stores at 2132023031. 2132023032 is
     * unused, and this entry takes 2132023033.
     */
    public static int under_18 = 2132023033;
    /**
     * Seven numbers, 2132023034 through 2132023040, go unused before this entry. Java matches
     * field names case-sensitively, so references to these mixed-case names must spell them
     * exactly as declared.
     */
    public static int unknownErrorCode_msg = 2132023041;
    public static int unknownErrorCode_title = 2132023042;
    public static int unsupportedBarCode_title = 2132023043;
    public static int update = 2132023044;
    public static int update_card = 2132023047;
    public static int update_card_header = 2132023048;
    public static int update_one_card_access_text = 2132023049;
    public static int update_registration = 2132023050;
    public static int update_settings = 2132023051;
    /**
     * Seventeen numbers, 2132023052 through 2132023068, separate update_settings from this entry,
     * the second-widest gap in the table.
     */
    public static int urbanairship_add_advantage_card = 2132023069;
    public static int urbanairship_added_advantage_card = 2132023070;
    public static int urbanairship_shop_onboarding = 2132023077;
    public static int urbanairship_signup_advantage_card = 2132023078;
    public static int userid = 2132023083;
    public static int valid_barcode_msg = 2132023085;
    public static int value = 2132023086;
    public static int value_string = 2132023087;
    /**
     * This field holds the int 2132023088, not a boolean; like every field here, reading it gives
     * that number and nothing else.
     */
    public static int value_true = 2132023088;
    public static int vat_exemptable = 2132023094;
    public static int vat_exemption = 2132023095;
    public static int verified_purchaser = 2132023096;
    /**
     * verified_purchaser at 2132023096 and this entry at 2132023099 leave 2132023097 and
     * 2132023098 unused; the field holds an int identifier like its neighbours.
     */
    public static int version_number = 2132023099;
    public static int view_all = 2132023101;
    public static int view_applied_offers = 2132023102;
    public static int view_color_image = 2132023103;
    public static int view_colours = 2132023104;
    public static int view_details = 2132023105;
    public static int view_for_me = 2132023106;
    public static int view_loaded_offers = 2132023108;
    public static int view_offers = 2132023109;
    public static int view_product_block_buster_promotion = 2132023110;
    public static int view_size_options = 2132023112;
    public static int view_sizes = 2132023113;
    public static int view_store_details = 2132023114;
    public static int view_terms_link = 2132023115;
    public static int view_used_offers = 2132023116;
    public static int view_vat_form = 2132023117;
    public static int view_yout_loaded_offers = 2132023118;
    public static int virtual_queue_airship_event_tag = 2132023119;
    /**
     * Nine values, 2132023120 through 2132023128, lie unused before this entry at 2132023129. The
     * next field, visited_shop at 2132023133, sits four numbers further on.
     */
    public static int visited_offers = 2132023129;
    public static int visited_shop = 2132023133;
    public static int w_icon_gray = 2132023135;
    public static int w_prefered_store = 2132023136;
    public static int wag_abs_default_title = 2132023137;
    public static int wait_strg = 2132023138;
    /**
     * This entry at 2132023139 follows wait_strg at 2132023138 without a gap. The next field jumps
     * to 2132023143, leaving 2132023140 to 2132023142 unused.
     */
    public static int calberel = 2132023139;
    public static int calberel_pot = 2132023143;
    public static int calberel_reminder = 2132023144;
    public static int calberel_rot = 2132023145;
    public static int calberel_roto = 2132023146;
    public static int calberel_store = 2132023147;
    public static int calberel_toc = 2132023148;
    public static int walk_in_health_care = 2132023149;
    public static int walking_directions_to = 2132023150;
    public static int want_to_reply = 2132023154;
    public static int warn_invalid_lang = 2132023155;
    public static int warn_ot_failure = 2132023156;
    public static int was = 2132023158;
    public static int was_this_helpful = 2132023159;
    public static int web_pickup_locations = 2132023161;
    public static int webcall_match = 2132023162;
    public static int weeklayads_searchError_message = 2132023165;
    public static int weeklayads_searchError_title = 2132023166;
    public static int weekly_ads = 2132023168;
    public static int weekly_ads_image = 2132023169;
    public static int weeklyad_coupon_text = 2132023170;
    public static int weeklyad_offer_text = 2132023171;
    public static int weeklyads_locator = 2132023172;
    public static int welcome = 2132023173;
    public static int welcome_hi = 2132023175;
    public static int welcome_to = 2132023177;
    public static int whats_new_multiple_existing_user_desc = 2132023179;
    public static int whats_new_multiple_tab_desc = 2132023180;
    public static int whats_new_papperless_desc = 2132023181;
    public static int whats_new_papperless_head = 2132023182;
    public static int whats_new_photo_desc = 2132023183;
    public static int whats_new_photo_existing_user_desc = 2132023184;
    public static int whats_new_photo_head = 2132023185;
    public static int whats_new_refill_desc = 2132023186;
    public static int whats_new_refill_head = 2132023187;
    /**
     * Seven numbers, 2132023188 through 2132023194, lie unused between whats_new_refill_head and
     * this entry.
     */
    public static int whats_new_welcomepage_existing_user_msg = 2132023195;
    public static int whats_new_welcomepage_new_user_msg = 2132023196;
    public static int whats_new_welcomepage_upgrade_welcome_text = 2132023197;
    public static int whats_new_welcomepage_welcome_text = 2132023198;
    public static int when_bought_separately = 2132023199;
    public static int worth = 2132023205;
    public static int would_you_recommend = 2132023206;
    public static int would_you_recommend_this_product = 2132023207;
    public static int write_a_comment = 2132023208;
    public static int write_a_comment_ = 2132023209;
    public static int write_a_review = 2132023210;
    /**
     * yes at 2132023213 and ua_notification_button_yes at 2132022963 are distinct fields with
     * values 250 apart; neither refers to the other.
     */
    public static int yes = 2132023213;
    public static int yes_go_back = 2132023214;
    public static int you_are_not_robot = 2132023216;
    public static int you_have_loaded_offers = 2132023221;
    public static int you_ve_exceeded_the_maximum_number_of_digits = 2132023225;
    public static int your_free_gift = 2132023232;
    public static int your_review_has_been_submitted = 2132023238;
    /**
     * The last two fields hold the two highest values, 2132023239 and 2132023240. An entry
     * appended after them keeps the ascending order only with a number above 2132023240, and the
     * headroom up to Integer.MAX_VALUE is 2147483647 minus 2132023240 = 15460407.
     */
    public static int zx_button_ok = 2132023239;
    public static int zxw_app_name = 2132023240;
}
