/*
 * Maps string resource names to the integer IDs that Android lookups such as
 * Context.getString(int) and Resources.getString(int) accept, with one public static int per name.
 * Each value follows the usual 0xPPTTEEEE layout: package byte 0x7f, type byte 0x14 shared by
 * every field here, and a 16-bit entry index in the low half. The fields are declared in ascending
 * ID order and each is one higher than the field before it, so the 445 entries run without a gap
 * from entry 0x160c to 0x17c8. Nothing in the class reads or changes these values. The private
 * constructor means the class is only ever used through its static fields.
 */
package com.nornenix.flagship.android;

/**
 * Generated string resource IDs, from "thankyou" through "zxw_app_name".
 */
public final class R$string {
  /**
   * This is the lowest ID in the class: entry index 0x160c, which is 5644 in decimal, giving
   * 0x7f14160c once the package and type bytes are added. The field is static but not final, so
   * javac does not fold it into callers as a compile-time constant. As a result it cannot be a
   * switch case label, and every read takes whatever value the field holds at run time.
   */
  public static int thankyou = 0x7f14160c;

  /**
   * The mixed-case viewType part belongs to the identifier, and Java identifiers are
   * case-sensitive. Any reference must match this exact spelling, or it fails to compile.
   */
  public static int there_is_no_type_that_matches_viewType = 0x7f14160d;

  public static int this_product_is_currently_unavailable_online = 0x7f14160e;

  public static int this_week = 0x7f14160f;

  /**
   * This field and the next differ only in their suffix and by one in their IDs (0x1610 and
   * 0x1611). Swapping them in a lookup still compiles and still resolves to a real string, so such
   * a mix-up shows only as the wrong text on screen.
   */
  public static int three_ds_transaction_error_no_fi = 0x7f141610;

  public static int three_ds_transaction_error_with_fi = 0x7f141611;

  /**
   * Day-name IDs follow alphabetical position, not weekday order: thursday is entry 0x1612,
   * tuesday is 0x1666 and wednesday is 0x177c. Code that needs the days in calendar order must
   * list the fields explicitly rather than step through IDs.
   */
  public static int thursday = 0x7f141612;

  public static int time_card_done = 0x7f141613;

  /**
   * The singular form here (0x1614) and the plural form on the next field (0x1615) are separate
   * entries. Choosing between them is left to the calling code.
   */
  public static int time_card_medication = 0x7f141614;

  public static int time_card_medications = 0x7f141615;

  public static int time_card_missed = 0x7f141616;

  public static int time_card_reminder_info = 0x7f141617;

  public static int time_card_skip = 0x7f141618;

  public static int time_card_skip_all = 0x7f141619;

  public static int time_card_skipped = 0x7f14161a;

  public static int time_card_snooze_until = 0x7f14161b;

  public static int time_card_snoozed = 0x7f14161c;

  public static int time_card_take = 0x7f14161d;

  public static int time_card_take_all = 0x7f14161e;

  public static int time_card_taken = 0x7f14161f;

  public static int time_range = 0x7f141620;

  public static int time_text_view_label = 0x7f141621;

  public static int timing_label_text = 0x7f141622;

  public static int title_about = 0x7f141623;

  public static int title_activity_filter_page = 0x7f141624;

  public static int title_activity_filter_rating = 0x7f141625;

  public static int title_activity_main = 0x7f141626;

  public static int title_activity_sort_by = 0x7f141627;

  public static int title_activity_write_review = 0x7f141628;

  public static int title_add_advantage_card = 0x7f141629;

  public static int title_advantage_card = 0x7f14162a;

  public static int title_advantage_card_confirmation = 0x7f14162b;

  public static int title_advantage_card_landing = 0x7f14162c;

  /**
   * This name falls out of alphabetical order, between title_advantage_card_landing and
   * title_found_a_bug_feature. Its ID 0x7f14162d still comes straight after 0x7f14162c, which
   * shows that IDs here follow declaration order rather than name order.
   */
  public static int title_telreza_signup_title = 0x7f14162d;

  public static int title_found_a_bug_feature = 0x7f14162e;

  public static int title_health_services = 0x7f14162f;

  public static int title_menu_advantage_card = 0x7f141630;

  public static int title_my_offers_landing = 0x7f141631;

  public static int title_myaccount = 0x7f141632;

  public static int title_no_email_account = 0x7f141633;

  public static int title_offer_details = 0x7f141634;

  public static int title_recipient_email = 0x7f141635;

  public static int title_recipient_name = 0x7f141636;

  public static int title_redeem_offers = 0x7f141637;

  public static int title_redeem_view_offers = 0x7f141638;

  public static int title_report_a_bug_button = 0x7f141639;

  public static int title_request_email_us_button = 0x7f14163a;

  public static int title_request_feature = 0x7f14163b;

  public static int title_request_feature_button = 0x7f14163c;

  public static int title_select_unit = 0x7f14163d;

  /**
   * The identifier is used exactly as spelled. A reference written with a corrected spelling would
   * name a field that does not exist and so fail to compile, rather than resolve to some other
   * string.
   */
  public static int title_selelct_type = 0x7f14163e;

  public static int title_service_a_service = 0x7f14163f;

  public static int title_share_favourite = 0x7f141640;

  public static int title_shop_basket = 0x7f141641;

  public static int title_shop_onboarding = 0x7f141642;

  public static int title_terms_and_condtions = 0x7f141643;

  /**
   * The length of the name has no runtime cost, because callers pass only the int 0x7f141644 to a
   * resource lookup.
   */
  public static int to_click_collect_or_use_other_delivery_options_you_can_remove_the_items_from_our_supplier_from_your_basket = 0x7f141644;

  public static int to_speed_things_up_when_you_collect_your_parcel_please_bring_your_order_number = 0x7f141645;

  public static int to_take_a_photo_of_ur_medicine = 0x7f141646;

  public static int to_view_your_basket = 0x7f141647;

  /**
   * The two toast_sdcard fields sit next to each other at 0x1648 and 0x1649. Passing one where the
   * other was meant still compiles and still returns text.
   */
  public static int toast_sdcard_msg = 0x7f141648;

  public static int toast_sdcard_size_unavailable_msg = 0x7f141649;

  public static int today = 0x7f14164a;

  public static int today_content = 0x7f14164b;

  public static int todays_card_reminder = 0x7f14164c;

  public static int todays_card_reminders = 0x7f14164d;

  /**
   * The capital S in _Store is part of the name, and the next field uses the same casing. A
   * lower-case reference to either one is a different identifier and does not compile.
   */
  public static int todays_holiday_hour_Store = 0x7f14164e;

  public static int todays_hour_Store = 0x7f14164f;

  public static int todays_hour_not_available = 0x7f141650;

  public static int todays_hours = 0x7f141651;

  public static int todays_reminders = 0x7f141652;

  public static int toggle_preview = 0x7f141653;

  public static int toolbar_text_color = 0x7f141654;

  public static int toolbar_title = 0x7f141655;

  public static int tools_and_services = 0x7f141656;

  public static int tooltip_description = 0x7f141657;

  public static int tooltip_label = 0x7f141658;

  public static int total = 0x7f141659;

  public static int total_amount = 0x7f14165a;

  public static int total_apply_coupon = 0x7f14165b;

  public static int total_item = 0x7f14165c;

  public static int total_items = 0x7f14165d;

  /**
   * The spelling lable is part of the identifier. It is a separate field from total (0x1659) and
   * total_amount (0x165a), not another name for either.
   */
  public static int total_lable = 0x7f14165e;

  public static int total_points = 0x7f14165f;

  public static int trade_text = 0x7f141660;

  public static int transfer_rx_denied_forever_description = 0x7f141661;

  public static int travel_testing_services_covid_Test_kit = 0x7f141662;

  public static int trouble_getting_location = 0x7f141663;

  public static int trustly = 0x7f141664;

  public static int try_again = 0x7f141665;

  public static int tuesday = 0x7f141666;

  public static int turn_camera_on = 0x7f141667;

  public static int turn_off_passcode = 0x7f141668;

  public static int turn_on = 0x7f141669;

  public static int turn_on_button_text = 0x7f14166a;

  public static int turn_on_passcode = 0x7f14166b;

  public static int twenty_four_pharmacies = 0x7f14166c;

  public static int twenty_four_stores = 0x7f14166d;

  public static int twentyfour_hours = 0x7f14166e;

  public static int two_different_card_info = 0x7f14166f;

  public static int txt_content = 0x7f141670;

  public static int txt_header = 0x7f141671;

  public static int type_text_view_label = 0x7f141672;

  /**
   * This is an ordinary identifier with ID 0x7f141673, like its neighbours. It is not a Java
   * unicode escape, because such escapes need a leading backslash and cannot appear in a field
   * name this way.
   */
  public static int u2022 = 0x7f141673;

  /**
   * The ua_ entries form a single run from 0x1674 to 0x16cb only because their names sort
   * together. The class provides no grouping, so code that needs the whole set must reference each
   * field by name.
   */
  public static int ua_cancel = 0x7f141674;

  public static int ua_channel_copy_toast = 0x7f141675;

  public static int ua_channel_id = 0x7f141676;

  public static int ua_channel_notification_ticker = 0x7f141677;

  public static int ua_connection_error = 0x7f141678;

  public static int ua_content_error = 0x7f141679;

  public static int ua_default_channel_description = 0x7f14167a;

  public static int ua_default_channel_name = 0x7f14167b;

  public static int ua_delete = 0x7f14167c;

  public static int ua_dismiss = 0x7f14167d;

  public static int ua_emoji_happy = 0x7f14167e;

  public static int ua_emoji_sad = 0x7f14167f;

  public static int ua_emoji_thumbs_down = 0x7f141680;

  public static int ua_emoji_thumbs_up = 0x7f141681;

  public static int ua_empty_message_list = 0x7f141682;

  public static int ua_escape = 0x7f141683;

  public static int ua_loading = 0x7f141684;

  public static int ua_low_priority_channel_description = 0x7f141685;

  /**
   * Although the name ends in _id, the field still holds only the resource ID 0x7f141686. The text
   * to use as an identifier comes from a string lookup on this value, not from the int itself.
   */
  public static int ua_low_priority_channel_id = 0x7f141686;

  public static int ua_low_priority_channel_name = 0x7f141687;

  public static int ua_mark_read = 0x7f141688;

  public static int ua_mc_action_click = 0x7f141689;

  public static int ua_mc_action_select = 0x7f14168a;

  public static int ua_mc_action_unselect = 0x7f14168b;

  public static int ua_mc_description_state_selected = 0x7f14168c;

  public static int ua_mc_description_state_unread = 0x7f14168d;

  public static int ua_mc_description_title_and_date = 0x7f14168e;

  public static int ua_mc_failed_to_load = 0x7f14168f;

  public static int ua_mc_no_longer_available = 0x7f141690;

  public static int ua_message_center_title = 0x7f141691;

  public static int ua_message_not_selected = 0x7f141692;

  public static int ua_min_priority_channel_description = 0x7f141693;

  public static int ua_min_priority_channel_id = 0x7f141694;

  public static int ua_min_priority_channel_name = 0x7f141695;

  public static int ua_news_channel_description = 0x7f141696;

  public static int ua_news_channel_id = 0x7f141697;

  public static int ua_news_channel_name = 0x7f141698;

  public static int ua_next = 0x7f141699;

  public static int ua_notification_button_accept = 0x7f14169a;

  public static int ua_notification_button_add = 0x7f14169b;

  public static int ua_notification_button_add_to_calendar = 0x7f14169c;

  public static int ua_notification_button_book_now = 0x7f14169d;

  public static int ua_notification_button_buy_now = 0x7f14169e;

  public static int ua_notification_button_copy = 0x7f14169f;

  public static int ua_notification_button_decline = 0x7f1416a0;

  public static int ua_notification_button_dislike = 0x7f1416a1;

  public static int ua_notification_button_download = 0x7f1416a2;

  public static int ua_notification_button_follow = 0x7f1416a3;

  public static int ua_notification_button_less_like = 0x7f1416a4;

  public static int ua_notification_button_like = 0x7f1416a5;

  public static int ua_notification_button_more_like = 0x7f1416a6;

  public static int ua_notification_button_no = 0x7f1416a7;

  public static int ua_notification_button_opt_in = 0x7f1416a8;

  public static int ua_notification_button_opt_out = 0x7f1416a9;

  public static int ua_notification_button_rate_now = 0x7f1416aa;

  public static int ua_notification_button_remind = 0x7f1416ab;

  public static int ua_notification_button_save = 0x7f1416ac;

  public static int ua_notification_button_search = 0x7f1416ad;

  public static int ua_notification_button_send_info = 0x7f1416ae;

  public static int ua_notification_button_share = 0x7f1416af;

  public static int ua_notification_button_shop_now = 0x7f1416b0;

  public static int ua_notification_button_tell_me_more = 0x7f1416b1;

  public static int ua_notification_button_unfollow = 0x7f1416b2;

  public static int ua_notification_button_yes = 0x7f1416b3;

  /**
   * This ID (0x7f1416b4) is a different entry from zx_button_ok (0x7f1417c7). The two fields are
   * not interchangeable even if their stored text happens to match.
   */
  public static int ua_ok = 0x7f1416b4;

  public static int ua_open = 0x7f1416b5;

  public static int ua_pager_progress = 0x7f1416b6;

  public static int ua_pause = 0x7f1416b7;

  public static int ua_play = 0x7f1416b8;

  public static int ua_previous = 0x7f1416b9;

  public static int ua_rate_app_action_default_body = 0x7f1416ba;

  public static int ua_rate_app_action_default_rate_negative_button = 0x7f1416bb;

  public static int ua_rate_app_action_default_rate_positive_button = 0x7f1416bc;

  public static int ua_rate_app_action_default_title = 0x7f1416bd;

  public static int ua_rate_app_action_generic_display_name = 0x7f1416be;

  public static int ua_refresh = 0x7f1416bf;

  public static int ua_retry_button = 0x7f1416c0;

  public static int ua_select_all = 0x7f1416c1;

  public static int ua_select_none = 0x7f1416c2;

  public static int ua_service_channel_description = 0x7f1416c3;

  public static int ua_service_channel_id = 0x7f1416c4;

  public static int ua_service_channel_name = 0x7f1416c5;

  public static int ua_share_dialog_title = 0x7f1416c6;

  public static int ua_stop = 0x7f1416c7;

  public static int ua_submit = 0x7f1416c8;

  public static int ua_urgent_channel_description = 0x7f1416c9;

  public static int ua_urgent_channel_id = 0x7f1416ca;

  public static int ua_urgent_channel_name = 0x7f1416cb;

  /**
   * The ub_ entries run from 0x16cc to 0x16f1 and, like the ua_ block, are tied together only by
   * their name prefix.
   */
  public static int ub_button_close_default = 0x7f1416cc;

  public static int ub_button_continue_default = 0x7f1416cd;

  public static int ub_button_playStore_default = 0x7f1416ce;

  public static int ub_button_submit_default = 0x7f1416cf;

  public static int ub_dialog_playStore_message = 0x7f1416d0;

  public static int ub_dialog_playStore_negative = 0x7f1416d1;

  public static int ub_dialog_playStore_positive = 0x7f1416d2;

  public static int ub_dialog_playStore_title = 0x7f1416d3;

  public static int ub_edit_title = 0x7f1416d4;

  public static int ub_element_mood_adjust_instructions = 0x7f1416d5;

  public static int ub_element_mood_dislike = 0x7f1416d6;

  public static int ub_element_mood_five_star = 0x7f1416d7;

  public static int ub_element_mood_four_star = 0x7f1416d8;

  public static int ub_element_mood_hate = 0x7f1416d9;

  public static int ub_element_mood_like = 0x7f1416da;

  public static int ub_element_mood_love = 0x7f1416db;

  public static int ub_element_mood_neutral = 0x7f1416dc;

  public static int ub_element_mood_one_star = 0x7f1416dd;

  public static int ub_element_mood_select_rating = 0x7f1416de;

  public static int ub_element_mood_three_star = 0x7f1416df;

  public static int ub_element_mood_two_star = 0x7f1416e0;

  public static int ub_element_required = 0x7f1416e1;

  public static int ub_element_screenshot_delete = 0x7f1416e2;

  public static int ub_element_screenshot_edit = 0x7f1416e3;

  public static int ub_element_screenshot_message = 0x7f1416e4;

  public static int ub_element_screenshot_title = 0x7f1416e5;

  public static int ub_element_slider_select_rating = 0x7f1416e6;

  public static int ub_field_error = 0x7f1416e7;

  public static int ub_menu_add = 0x7f1416e8;

  public static int ub_menu_done = 0x7f1416e9;

  public static int ub_menu_undo = 0x7f1416ea;

  public static int ub_pick_image = 0x7f1416eb;

  public static int ub_playStore_prefix = 0x7f1416ec;

  public static int ub_screenshot_preview = 0x7f1416ed;

  public static int ub_sdk_permission_disabled_label = 0x7f1416ee;

  /**
   * Only the resource ID 0x7f1416ef is stored here. The string it points to has to be fetched
   * through a resource lookup before it can be used as a name anywhere.
   */
  public static int ub_shared_preferences = 0x7f1416ef;

  public static int ub_take_picture = 0x7f1416f0;

  public static int ub_lorrovia_logo = 0x7f1416f1;

  public static int uk_adcard_ccc = 0x7f1416f2;

  public static int uk_adcard_dd = 0x7f1416f3;

  public static int uk_adcard_schema_xx = 0x7f1416f4;

  public static int uk_locale = 0x7f1416f5;

  public static int unable_load_library = 0x7f1416f6;

  public static int unable_to_load_more_stores = 0x7f1416f7;

  public static int unavailable = 0x7f1416f8;

  public static int under_18 = 0x7f1416f9;

  public static int unionpay = 0x7f1416fa;

  public static int unionpaysms = 0x7f1416fb;

  public static int unique_id_delete_message = 0x7f1416fc;

  public static int unique_id_label = 0x7f1416fd;

  public static int unique_id_message = 0x7f1416fe;

  public static int unique_id_note = 0x7f1416ff;

  /**
   * The entry index carries from 0x16ff on the previous field to 0x1700 here, that is from 5887 to
   * 5888. Because the entry part is 16 bits wide, the carry stays within the low half and the type
   * byte 0x14 does not change.
   */
  public static int united_kingdom = 0x7f141700;

  /**
   * The camelCase names here and on the next field sit among snake_case names. Each must be
   * referenced with exactly this mix of cases.
   */
  public static int unknownErrorCode_msg = 0x7f141701;

  public static int unknownErrorCode_title = 0x7f141702;

  public static int unsupportedBarCode_title = 0x7f141703;

  public static int update = 0x7f141704;

  public static int update_address = 0x7f141705;

  public static int update_address_btn = 0x7f141706;

  public static int update_card = 0x7f141707;

  public static int update_card_header = 0x7f141708;

  public static int update_one_card_access_text = 0x7f141709;

  public static int update_registration = 0x7f14170a;

  public static int update_settings = 0x7f14170b;

  public static int upload_add_album_cancel = 0x7f14170c;

  public static int urbanAirshipHealthAdPharmacy = 0x7f14170d;

  public static int urbanAirshipHealthAdvice = 0x7f14170e;

  public static int urbanAirshipHealthCareServices = 0x7f14170f;

  public static int urbanAirshipInStoreModeShowCard = 0x7f141710;

  public static int urbanAirshipInStoreModeShowCard_19_Digit = 0x7f141711;

  public static int urbanAirshipInStoreModeShowCard_9_Digit = 0x7f141712;

  public static int urbanAirshipOneOfftRX = 0x7f141713;

  public static int urbanAirshipOnlineClinics = 0x7f141714;

  public static int urbanAirshipRepeatRX = 0x7f141715;

  public static int urbanAirshipVitaminReminder = 0x7f141716;

  /**
   * Like every field in the class, this holds an integer ID (0x7f141717), not the string value.
   * The text exists only in the compiled resource table and is read at run time.
   */
  public static int urban_airship_app_key = 0x7f141717;

  public static int urban_airship_event_home_screen_ad_card = 0x7f141718;

  public static int urban_airship_event_home_screen_inbox = 0x7f141719;

  public static int urban_airship_event_in_store_add_card = 0x7f14171a;

  public static int urban_airship_master_secret = 0x7f14171b;

  public static int urban_airship_secret_key = 0x7f14171c;

  public static int urbanairship_add_advantage_card = 0x7f14171d;

  public static int urbanairship_added_advantage_card = 0x7f14171e;

  public static int urbanairship_boots_app_onboarding = 0x7f14171f;

  public static int urbanairship_instoremode = 0x7f141720;

  public static int urbanairship_instoremode_loadoffer = 0x7f141721;

  public static int urbanairship_instoremode_searchfield = 0x7f141722;

  public static int urbanairship_instoremode_tapoffer = 0x7f141723;

  public static int urbanairship_photo_onboarding = 0x7f141724;

  public static int urbanairship_shop_onboarding = 0x7f141725;

  public static int urbanairship_signup_advantage_card = 0x7f141726;

  public static int use = 0x7f141727;

  public static int use_capsules = 0x7f141728;

  public static int use_last_3_digits = 0x7f141729;

  public static int user_profile_icon = 0x7f14172a;

  public static int userid = 0x7f14172b;

  public static int vaccination_services = 0x7f14172c;

  public static int valid_barcode_msg = 0x7f14172d;

  public static int value = 0x7f14172e;

  public static int value_string = 0x7f14172f;

  /**
   * The field holds an int ID, not a boolean. Java never converts an int to a boolean, so using it
   * directly as a condition does not compile; the stored text must be fetched and parsed.
   */
  public static int value_true = 0x7f141730;

  public static int value_type_string = 0x7f141731;

  public static int value_type_string_roi = 0x7f141732;

  public static int values = 0x7f141733;

  public static int variant_color_icon = 0x7f141734;

  public static int variant_oos_error = 0x7f141735;

  public static int vat_exemptable = 0x7f141736;

  public static int vat_exemption = 0x7f141737;

  public static int verified_purchaser = 0x7f141738;

  public static int verify = 0x7f141739;

  public static int verify_by_phone = 0x7f14173a;

  public static int version_number = 0x7f14173b;

  public static int version_text = 0x7f14173c;

  public static int view_all = 0x7f14173d;

  public static int view_applied_offers = 0x7f14173e;

  public static int view_color_image = 0x7f14173f;

  public static int view_colours = 0x7f141740;

  public static int view_details = 0x7f141741;

  public static int view_for_me = 0x7f141742;

  public static int view_full_history = 0x7f141743;

  public static int view_loaded_offers = 0x7f141744;

  public static int view_offers = 0x7f141745;

  public static int view_product_block_buster_promotion = 0x7f141746;

  public static int view_reminder_status = 0x7f141747;

  public static int view_size_options = 0x7f141748;

  public static int view_sizes = 0x7f141749;

  public static int view_store_details = 0x7f14174a;

  public static int view_terms_link = 0x7f14174b;

  public static int view_used_offers = 0x7f14174c;

  public static int view_vat_form = 0x7f14174d;

  public static int view_yout_loaded_offers = 0x7f14174e;

  public static int virtual_queue_airship_event_tag = 0x7f14174f;

  public static int virtual_queue_app_home_page_tag = 0x7f141750;

  public static int virtual_queue_message = 0x7f141751;

  public static int virtual_queue_message_goto = 0x7f141752;

  public static int virtual_queue_mobile_browser_page_tag = 0x7f141753;

  public static int visa = 0x7f141754;

  public static int visadebit = 0x7f141755;

  public static int visaelectron = 0x7f141756;

  public static int visited_NHS_repeat = 0x7f141757;

  public static int visited_appointment = 0x7f141758;

  public static int visited_offers = 0x7f141759;

  public static int visited_one_off = 0x7f14175a;

  public static int visited_online_clinics = 0x7f14175b;

  public static int visited_prescriptions = 0x7f14175c;

  public static int visited_shop = 0x7f14175d;

  /**
   * This single-letter field has entry index 0x175e, which is 5982 in decimal. Its full ID is
   * 0x7f14175e.
   */
  public static int w = 0x7f14175e;

  public static int w_icon_gray = 0x7f14175f;

  public static int w_prefered_store = 0x7f141760;

  public static int wag_abs_default_title = 0x7f141761;

  public static int wait_strg = 0x7f141762;

  /**
   * This block of names also breaks alphabetical order by following wait_strg, yet its IDs
   * continue without a gap from 0x1762 to 0x1763 and on through 0x176c.
   */
  public static int calberel = 0x7f141763;

  public static int calberel_aviary_folder = 0x7f141764;

  public static int calberel_notification_text = 0x7f141765;

  public static int calberel_notification_title = 0x7f141766;

  public static int calberel_pot = 0x7f141767;

  public static int calberel_reminder = 0x7f141768;

  public static int calberel_rot = 0x7f141769;

  public static int calberel_roto = 0x7f14176a;

  public static int calberel_store = 0x7f14176b;

  public static int calberel_toc = 0x7f14176c;

  public static int walk_in_health_care = 0x7f14176d;

  public static int walking_directions_to = 0x7f14176e;

  public static int wall_decor_content = 0x7f14176f;

  public static int wall_decor_info = 0x7f141770;

  public static int wallet_buy_button_place_holder = 0x7f141771;

  public static int want_to_reply = 0x7f141772;

  public static int warn_invalid_lang = 0x7f141773;

  public static int warn_ot_failure = 0x7f141774;

  public static int warningimage = 0x7f141775;

  public static int was = 0x7f141776;

  public static int was_this_helpful = 0x7f141777;

  public static int wba_home_view_controller_tag = 0x7f141778;

  public static int web_pickup_locations = 0x7f141779;

  public static int webcall_match = 0x7f14177a;

  public static int weblink = 0x7f14177b;

  public static int wednesday = 0x7f14177c;

  /**
   * The prefix here is spelled weeklayads, while weeklyads_locator further down uses weeklyads.
   * These are two distinct spellings, so neither can be reached by assuming the other.
   */
  public static int weeklayads_searchError_message = 0x7f14177d;

  public static int weeklayads_searchError_title = 0x7f14177e;

  public static int weeklyReminder = 0x7f14177f;

  public static int weekly_ads = 0x7f141780;

  public static int weekly_ads_image = 0x7f141781;

  public static int weeklyad_coupon_text = 0x7f141782;

  public static int weeklyad_offer_text = 0x7f141783;

  public static int weeklyads_locator = 0x7f141784;

  public static int welcome = 0x7f141785;

  public static int welcome_desc_text = 0x7f141786;

  public static int welcome_hi = 0x7f141787;

  public static int welcome_intro_text = 0x7f141788;

  public static int welcome_to = 0x7f141789;

  public static int welcome_to_our_store = 0x7f14178a;

  public static int whats_new_multiple_existing_user_desc = 0x7f14178b;

  public static int whats_new_multiple_tab_desc = 0x7f14178c;

  public static int whats_new_papperless_desc = 0x7f14178d;

  public static int whats_new_papperless_head = 0x7f14178e;

  public static int whats_new_photo_desc = 0x7f14178f;

  public static int whats_new_photo_existing_user_desc = 0x7f141790;

  public static int whats_new_photo_head = 0x7f141791;

  public static int whats_new_refill_desc = 0x7f141792;

  public static int whats_new_refill_head = 0x7f141793;

  public static int whats_new_reminder_alerts_desc = 0x7f141794;

  public static int whats_new_reminder_alerts_head = 0x7f141795;

  public static int whats_new_reminder_history_desc = 0x7f141796;

  public static int whats_new_reminder_history_head = 0x7f141797;

  public static int whats_new_reminder_return_alert_desc = 0x7f141798;

  public static int whats_new_reminder_simplesetup_desc = 0x7f141799;

  public static int whats_new_reminder_simplesetup_head = 0x7f14179a;

  public static int whats_new_welcomepage_existing_user_msg = 0x7f14179b;

  public static int whats_new_welcomepage_new_user_msg = 0x7f14179c;

  public static int whats_new_welcomepage_upgrade_welcome_text = 0x7f14179d;

  public static int whats_new_welcomepage_welcome_text = 0x7f14179e;

  public static int when_bought_separately = 0x7f14179f;

  public static int which_to_take_medication_text = 0x7f1417a0;

  public static int whyinfolabel = 0x7f1417a1;

  public static int whyinfotext = 0x7f1417a2;

  public static int wont_earn_points = 0x7f1417a3;

  public static int wood_panel_aff_id = 0x7f1417a4;

  public static int worth = 0x7f1417a5;

  public static int would_you_recommend = 0x7f1417a6;

  public static int would_you_recommend_this_product = 0x7f1417a7;

  public static int write_a_comment = 0x7f1417a8;

  /**
   * The trailing underscore makes this a separate field from write_a_comment, one ID higher
   * (0x7f1417a9 against 0x7f1417a8). The two are easy to confuse when reading.
   */
  public static int write_a_comment_ = 0x7f1417a9;

  public static int write_a_review = 0x7f1417aa;

  /**
   * The full ID of this single-letter field is 0x7f1417ab, with entry index 0x17ab, which is 6059
   * in decimal.
   */
  public static int y = 0x7f1417ab;

  public static int yandex = 0x7f1417ac;

  public static int yes = 0x7f1417ad;

  public static int yes_go_back = 0x7f1417ae;

  public static int you_are_almost_there = 0x7f1417af;

  public static int you_are_not_robot = 0x7f1417b0;

  public static int you_can_now_collect_and_spend_points_straight_from_your_mobile = 0x7f1417b1;

  public static int you_could_earn = 0x7f1417b2;

  /**
   * The digits and underscores in this name are only part of the identifier. The field holds the
   * resource ID 0x7f1417b3 and no numeric amount.
   */
  public static int you_earned_100_1_00_advantage_card_points_on_this_order = 0x7f1417b3;

  public static int you_have = 0x7f1417b4;

  public static int you_have_loaded_offers = 0x7f1417b5;

  public static int you_have_n_worth_of_advantage_card_points = 0x7f1417b6;

  public static int you_ll_receive_sms_updates_on_your_order = 0x7f1417b7;

  public static int you_should_receive_an_email_confirming_this_message_shortly = 0x7f1417b8;

  public static int you_ve_exceeded_the_maximum_number_of_digits = 0x7f1417b9;

  public static int you_ve_not_been_charged_for_your_order = 0x7f1417ba;

  public static int you_will_earn = 0x7f1417bb;

  public static int you_will_receive_your_order = 0x7f1417bc;

  public static int you_will_receive_your_order_on = 0x7f1417bd;

  public static int you_will_receive_your_order_on_or_before = 0x7f1417be;

  public static int your_favourites_tile = 0x7f1417bf;

  public static int your_free_gift = 0x7f1417c0;

  public static int your_offers = 0x7f1417c1;

  public static int your_order_has_been_successfully_placed = 0x7f1417c2;

  public static int your_points_are_worth = 0x7f1417c3;

  public static int your_points_balance = 0x7f1417c4;

  public static int your_reminder_label = 0x7f1417c5;

  public static int your_review_has_been_submitted = 0x7f1417c6;

  public static int zx_button_ok = 0x7f1417c7;

  /**
   * This is the highest ID in the class: entry 0x17c8, which is 6088 in decimal. Subtracting the
   * lowest entry gives 6088 − 5644 = 444, and adding one gives 445, which matches the number of
   * fields declared and confirms there are no gaps.
   */
  public static int zxw_app_name = 0x7f1417c8;

  /**
   * The constructor is private and empty, so the class cannot be instantiated. Because the class
   * is also final, its fields are only ever reached statically, as R$string.name.
   */
  private R$string() {}
}
