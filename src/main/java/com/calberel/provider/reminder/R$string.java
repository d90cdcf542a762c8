/*
 * Maps symbolic names to fixed int identifiers, held as public static fields of a final class that
 * can't be instantiated, so callers read a value such as `Cancel` and pass the int on. No method
 * here reads, writes or checks the fields, so the only behaviour is class initialization, which
 * stores each value when any field is first read. As listed, each int is larger than the one
 * before it, but with gaps between runs, so equality is the one comparison that carries meaning.
 * No field is final, so any of them can be reassigned at run time, and that changes what later
 * readers of the loaded class see.
 */
package com.calberel.provider.reminder;

/**
 * Declared final, and its name contains `$`, so it is a top-level class that source refers to as
 * `R$string`. If this package also held a class `R` with a nested class `string`, that nested
 * class would get the same binary name, `R$string`, and the two could not be compiled together.
 * Because nothing can extend the class, the field set stays exactly as written here.
 */
public final class R$string {
	/**
	 * Private, so no object of this type is created from outside. Every member is static, so an
	 * instance would add nothing, and access goes through the class name, as in `R$string.Yes`.
	 */
	private R$string() {
		
	}

	/**
	 * These fields are static but not final, so Java doesn't treat them as constant variables.
	 * They can't appear as `case` labels in a `switch` or as annotation element values, and the
	 * compiler doesn't copy 2132017153 into calling classes. Each read fetches the field's current
	 * value. Reading any one field first triggers initialization of this class, which runs all the
	 * initializers in declaration order.
	 */
	public static int Cancel = 2132017153;
	/**
	 * Its value, 2132017156, is three above `Cancel` (2132017153), and nothing here is declared
	 * for 2132017154 or 2132017155, so the ints aren't consecutive. Code that steps from one field
	 * to another by adding an offset would land on values that no field in this class holds.
	 */
	public static int CropCancel = 2132017156;
	/**
	 * `Info` is 2132017163, while `menu_info` further down is 2132019256. The names end alike, but
	 * the ints are unrelated, so matching fields by a name suffix would pick up both and treat
	 * them as one.
	 */
	public static int Info = 2132017163;
	/**
	 * `No` (2132017166) and `Yes` (2132017205) are 39 apart, and that gap means nothing. A test
	 * for a particular answer has to compare with `==` against the exact field, not infer the
	 * answer from a range or from the distance between the two.
	 */
	public static int No = 2132017166;
	/**
	 * It is directly followed by `OK` at 2132017168, one higher. Adjacency like this belongs to
	 * this table only, and the next step shows why callers can't rely on it: `Save` jumps to
	 * 2132017200, 32 above `OK`.
	 */
	public static int Not_enough_memory_Mesg = 2132017167;
	/**
	 * `OK` (2132017168), `alert_button_ok` (2132017449), `alert_ok` (2132017465), `button_ok`
	 * (2132017701) and `common_ui_button_OK` (2132018022) are five separate ints. A check such as
	 * `id == R$string.OK` matches only the first, so each caller must compare against the exact
	 * field it was handed.
	 */
	public static int OK = 2132017168;
	/**
	 * `Save` starts a short consecutive run, 2132017200 to 2132017202, with `Set` and `Share`. It
	 * is distinct from `abs_save` (2132017245) and `mtrl_picker_save` (2132019379), so a handler
	 * for one save label won't react to the others.
	 */
	public static int Save = 2132017200;
	/**
	 * Assigning to any of these fields is a plain static write, with no `volatile` and no locking.
	 * Under the Java memory model, a value set on one thread is not guaranteed to be seen by
	 * another thread without some outside synchronization.
	 */
	public static int Set = 2132017201;
	public static int Share = 2132017202;
	/**
	 * `Yes` ends the capitalised names at 2132017205, and the lower-case names start at
	 * 2132017212. Because upper-case letters come before lower-case ones in character order, this
	 * group sorts first both by name and by value.
	 */
	public static int Yes = 2132017205;
	/**
	 * From here through `abc_toolbar_collapse_description`, the values run without a gap from
	 * 2132017212 to 2132017238, one per field, 27 in all. The next field, `abs_cancel`, is
	 * 2132017242. A loop that walks this run by incrementing must therefore stop at 2132017238, or
	 * it reads ints that no field here names.
	 */
	public static int abc_action_bar_home_description = 2132017212;
	public static int abc_action_bar_up_description = 2132017213;
	public static int abc_action_menu_overflow_description = 2132017214;
	public static int abc_action_mode_done = 2132017215;
	public static int abc_activity_chooser_view_see_all = 2132017216;
	public static int abc_activitychooserview_choose_application = 2132017217;
	/**
	 * `abc_capital_off` (2132017218) and `abc_capital_on` (2132017219) are separate from `off`
	 * (2132019570), `on` (2132020446), `state_off` (2132022139) and `state_on` (2132022140).
	 * Switching between an on label and an off label needs both fields to come from the same pair,
	 * because no offset links one family to another.
	 */
	public static int abc_capital_off = 2132017218;
	public static int abc_capital_on = 2132017219;
	/**
	 * The nine `abc_menu_*_shortcut_label` fields form one consecutive block, 2132017220 to
	 * 2132017228, and `abc_prepend_shortcut_label` follows at 2132017229. None of these ints
	 * encodes which key its name refers to, so mapping a key to its label needs an explicit table,
	 * not arithmetic on the values.
	 */
	public static int abc_menu_alt_shortcut_label = 2132017220;
	public static int abc_menu_ctrl_shortcut_label = 2132017221;
	public static int abc_menu_delete_shortcut_label = 2132017222;
	public static int abc_menu_enter_shortcut_label = 2132017223;
	public static int abc_menu_function_shortcut_label = 2132017224;
	public static int abc_menu_meta_shortcut_label = 2132017225;
	public static int abc_menu_shift_shortcut_label = 2132017226;
	public static int abc_menu_space_shortcut_label = 2132017227;
	public static int abc_menu_sym_shortcut_label = 2132017228;
	public static int abc_prepend_shortcut_label = 2132017229;
	public static int abc_search_hint = 2132017230;
	public static int abc_searchview_description_clear = 2132017231;
	public static int abc_searchview_description_query = 2132017232;
	public static int abc_searchview_description_search = 2132017233;
	public static int abc_searchview_description_submit = 2132017234;
	public static int abc_searchview_description_voice = 2132017235;
	public static int abc_shareactionprovider_share_with = 2132017236;
	public static int abc_shareactionprovider_share_with_application = 2132017237;
	public static int abc_toolbar_collapse_description = 2132017238;
	/**
	 * The `abs_*` fields run from 2132017242 to 2132017248 with no gap. `abs_submit` (2132017247)
	 * and `abs_submit_btn` (2132017248) are different ints even though their names differ only by
	 * a suffix, so a caller must choose between them by name.
	 */
	public static int abs_cancel = 2132017242;
	public static int abs_done = 2132017243;
	public static int abs_hint_add_reminder = 2132017244;
	public static int abs_save = 2132017245;
	public static int abs_skip = 2132017246;
	public static int abs_submit = 2132017247;
	public static int abs_submit_btn = 2132017248;
	public static int access_essential_service_now = 2132017251;
	public static int access_photo_gallery = 2132017252;
	/**
	 * There is a gap of 23 between `access_photo_gallery` (2132017252) and this field
	 * (2132017275), one of many such gaps. The number of declared fields therefore says nothing
	 * about how widely the values are spread.
	 */
	public static int accessibilty_inbox_unread_msg = 2132017275;
	/**
	 * The five `account_deactiv*` fields are consecutive, 2132017276 to 2132017280.
	 * `account_deactivated` and `account_deactivated_event` differ only by a suffix, so grouping
	 * fields by name prefix would gather both, along with the three `account_deactivation_*` ints.
	 */
	public static int account_deactivated = 2132017276;
	public static int account_deactivated_event = 2132017277;
	public static int account_deactivation_confirm = 2132017278;
	public static int account_deactivation_error = 2132017279;
	public static int account_deactivation_info = 2132017280;
	/**
	 * The values jump from 2132017280 to 2132017319 here, a gap of 39. `add_item_to_list`
	 * (2132017319) and `add_to_list` (2132017329) are ten apart and unrelated as ints, despite
	 * their similar names.
	 */
	public static int add_item_to_list = 2132017319;
	public static int add_photos = 2132017325;
	public static int add_to_list = 2132017329;
	public static int add_your_advantage_card = 2132017331;
	public static int address_msg = 2132017340;
	public static int adobeTagsForCheckoutAsGuest = 2132017344;
	public static int adobeTagsForContinueAsGuest = 2132017345;
	public static int adobeTagsForContinueShopping = 2132017346;
	public static int adobeTagsForDismissLoginToaster = 2132017347;
	public static int adobeTagsForLogin = 2132017348;
	public static int adobeTagsForLoginSuccess = 2132017349;
	public static int adobeTagsForRegisterFromAdCardOnBoarding = 2132017350;
	public static int adobeTagsForRegisterFromHome = 2132017351;
	public static int adobeTagsForRegisterFromISM = 2132017352;
	public static int adobeTagsForRegisterFromLoginToaster = 2132017353;
	public static int adobeTagsForRegisterFromUnRegisterCard = 2132017354;
	/**
	 * The names mix camel case and underscores (`Belritra_appHOME`); any lookup by name must match
	 * this exact spelling and case.
	 */
	public static int adobeTagsForBelritra_appHOME = 2132017355;
	public static int adobeTagsForBelritra_appNATIVELISTER = 2132017356;
	public static int adobeTagsForBelritra_appSHOPNAV = 2132017357;
	public static int adobeTagsForBelritra_appSHOPTIER = 2132017358;
	/**
	 * Although its name contains the word flag, the field holds an int identifier like its
	 * neighbours: 2132017409, which is 51 above the field before it. Testing it as a boolean or a
	 * bit mask would operate on that large number, not on any yes-or-no state.
	 */
	public static int advantagecardflag = 2132017409;
	public static int airshipEventTagForLogIn = 2132017414;
	public static int airshipLoginEventTagForLogOut = 2132017415;
	public static int ajax_callback_failed = 2132017416;
	public static int alarm_permission_message = 2132017417;
	public static int alert = 2132017419;
	/**
	 * `alert_GPSConnection` (2132017422) and `alert_GPSConnection_title` (2132017423) are
	 * neighbours, but message-and-title pairs don't keep that spacing. `alert_IntercomPlusFailure`
	 * is 2132017431 and its `_title` is 2132017434, three higher, because the two `New` variants
	 * sort between them. A title must be read from its own field, not computed as message plus
	 * one.
	 */
	public static int alert_GPSConnection = 2132017422;
	public static int alert_GPSConnection_title = 2132017423;
	public static int alert_ImageCannotBeLoaded = 2132017424;
	public static int alert_IncompleteRxNumber = 2132017425;
	public static int alert_IncompleteRxNumber_title = 2132017426;
	/**
	 * The names ending in 1 and 2 hold 2132017427 and 2132017429. The digit is part of the name,
	 * not an index, so no loop over 1 and 2 can reach these fields without an explicit list.
	 */
	public static int alert_IneligiblePrescriptionNumber1 = 2132017427;
	public static int alert_IneligiblePrescriptionNumber1_title = 2132017428;
	public static int alert_IneligiblePrescriptionNumber2 = 2132017429;
	public static int alert_IneligiblePrescriptionNumber2_title = 2132017430;
	public static int alert_IntercomPlusFailure = 2132017431;
	public static int alert_IntercomPlusFailureNew = 2132017432;
	public static int alert_IntercomPlusFailureNew_title = 2132017433;
	public static int alert_IntercomPlusFailure_title = 2132017434;
	public static int alert_InvalidPrescriptionNumber = 2132017435;
	public static int alert_InvalidPrescriptionNumber_title = 2132017436;
	public static int alert_InvalidRefillStore = 2132017437;
	public static int alert_InvalidRefillStore_title = 2132017438;
	public static int alert_NoDrugInformationFound = 2132017439;
	public static int alert_OrderByPhone = 2132017440;
	public static int alert_OrderByPhone_title = 2132017441;
	public static int alert_RxCanNotbeRefilled = 2132017442;
	public static int alert_RxCanNotbeRefilled_title = 2132017443;
	/**
	 * `alert_StoreCodeNotValid` (2132017444) has no `_title` partner in this class, unlike most of
	 * the `alert_*` messages around it. Code that builds a message-and-title pair for every alert
	 * must allow for a title that doesn't exist.
	 */
	public static int alert_StoreCodeNotValid = 2132017444;
	/**
	 * Eight `alert_button_*` fields run consecutively from 2132017446 to 2132017453.
	 * `alert_button_cancel` is one of many cancel-named ints: `Cancel` 2132017153, `abs_cancel`
	 * 2132017242, `button_cancel` 2132017698, `cancel` 2132017743 and `common_ui_button_Cancel`
	 * 2132018018 all differ, so `==` against one of them won't recognise the others.
	 */
	public static int alert_button_cancel = 2132017446;
	public static int alert_button_close = 2132017447;
	public static int alert_button_no = 2132017448;
	public static int alert_button_ok = 2132017449;
	public static int alert_button_try_again = 2132017450;
	public static int alert_button_upgrade_now = 2132017451;
	public static int alert_button_view_info = 2132017452;
	public static int alert_button_yes = 2132017453;
	public static int alert_connect_strg = 2132017454;
	public static int alert_loading_msg = 2132017455;
	public static int alert_loyalty_kill_switch_msg = 2132017456;
	public static int alert_loyalty_kill_switch_title = 2132017457;
	public static int alert_loyalty_reward_card_unavailable_title = 2132017458;
	public static int alert_loyalty_scan_error_msg = 2132017459;
	public static int alert_loyalty_scan_error_title = 2132017460;
	public static int alert_loyalty_scan_error_title_head = 2132017461;
	public static int alert_loyalty_scan_invalid_card_error_msg = 2132017462;
	public static int alert_msg = 2132017463;
	public static int alert_mustlogin_msg = 2132017464;
	public static int alert_ok = 2132017465;
	public static int alert_user_already_logged_in_msg = 2132017466;
	public static int all_coupons_clipped_txt = 2132017468;
	/**
	 * `allow` (2132017473), `dont_allow` (2132018246) and `permission_allow` (2132021103) are
	 * three unrelated ints, and no arithmetic leads from an option to its opposite. Code handling
	 * a permission choice must list each field it accepts.
	 */
	public static int allow = 2132017473;
	/**
	 * Reflection such as `Class.getFields()` returns these public fields in no particular order,
	 * as that method's contract states. A caller that needs the ints in ascending order must sort
	 * by value. For this table, ascending value order is the same as declaration order.
	 */
	public static int androidx_startup = 2132017485;
	/**
	 * The three fields ending in `_400`, `_401` and `_405` hold 2132017487, 2132017488 and
	 * 2132017489. The digits in the names are not the values, and the values sit one apart where
	 * the names jump from 401 to 405. Turning a number such as 405 into a field therefore needs an
	 * explicit mapping.
	 */
	public static int apigee_error_code_400 = 2132017487;
	public static int apigee_error_code_401 = 2132017488;
	public static int apigee_error_code_405 = 2132017489;
	/**
	 * These values sit close to the int ceiling: 2147483647 minus 2132017493 leaves 15466154.
	 * Adding two of them overflows. For example, 2132017493 + 2132017493 = 4264034986, which wraps
	 * to -30932310. Hashing or combining identifiers by addition must allow for that wrap, or
	 * widen to `long` first.
	 */
	public static int app_name = 2132017493;
	/**
	 * The digits in these names are text, not data. `app_version_6_4_1_to_db_version_code` holds
	 * 2132017498 and sorts before `app_version_6_4_to_db_version_code` (2132017499) because `1`
	 * precedes `t` in character order. No version number can be read back from these ints, and
	 * their order doesn't follow version order.
	 */
	public static int app_version_6_4_1_to_db_version_code = 2132017498;
	public static int app_version_6_4_to_db_version_code = 2132017499;
	public static int app_version_6_6_to_db_version_code = 2132017500;
	public static int appbar_scrolling_view_behavior = 2132017502;
	/**
	 * `application_build_number` (2132017505) and `build_number` (2132017694) are two distinct
	 * identifiers, 189 apart. Code that shows one can't reach the other from it.
	 */
	public static int application_build_number = 2132017505;
	public static int article = 2132017520;
	public static int article_feedback = 2132017521;
	public static int as_your_preferred_store = 2132017523;
	public static int assurance_title = 2132017525;
	public static int at_home_covid19_test_kit = 2132017527;
	/**
	 * Whatever kind of text a name suggests, each field holds only an int: `authority` is
	 * 2132017530 and `legacy_authority` is 2132019035. A caller that needs the associated text has
	 * to turn the int into it by some other means, because the field itself is just the number.
	 */
	public static int authentication_redirect_url_scheme = 2132017529;
	public static int authority = 2132017530;
	public static int auto_reorder_title = 2132017534;
	public static int autocomplete_error_loading_results_message = 2132017535;
	public static int autocomplete_google_maps_attribution_image_description = 2132017536;
	public static int autocomplete_no_matching_results_for_query = 2132017537;
	public static int autocomplete_search_hint = 2132017538;
	public static int autofill = 2132017539;
	public static int back = 2132017544;
	public static int back_soon = 2132017546;
	public static int barcode_hint_access_desc = 2132017551;
	public static int barcodeblank_message = 2132017555;
	public static int barcodeblank_title = 2132017556;
	public static int basket = 2132017559;
	public static int basketcontents = 2132017615;
	public static int basketvalue = 2132017616;
	public static int bg_notification_channel_id = 2132017619;
	public static int bg_notification_channel_title = 2132017620;
	public static int bg_notification_feature_id = 2132017621;
	public static int boots = 2132017631;
	public static int bootsOmnitureItemAddedShop = 2132017638;
	public static int boots_roi_url = 2132017667;
	public static int boots_uk_url = 2132017670;
	public static int bottom_sheet_behavior = 2132017673;
	/**
	 * `bottom_sheet_behavior` (2132017673) and the `bottomsheet_*` fields (2132017674 to
	 * 2132017678) form one unbroken run, even though one spelling has an underscore and the other
	 * does not. A search by the prefix `bottomsheet_` would miss the first of them.
	 */
	public static int bottomsheet_action_collapse = 2132017674;
	public static int bottomsheet_action_expand = 2132017675;
	public static int bottomsheet_action_expand_halfway = 2132017676;
	public static int bottomsheet_drag_handle_clicked = 2132017677;
	public static int bottomsheet_drag_handle_content_description = 2132017678;
	public static int br_scanner_camera_permission_dialog_message = 2132017679;
	/**
	 * Each `btn_checkout_*` field has a twin ending in `_btn`, one higher: 2132017683 and
	 * 2132017684, then 2132017685 and 2132017686. The twins are separate ints, so callers must
	 * pick the exact one they intend.
	 */
	public static int btn_checkout_guest = 2132017683;
	public static int btn_checkout_guest_btn = 2132017684;
	public static int btn_checkout_signin = 2132017685;
	public static int btn_checkout_signin_btn = 2132017686;
	public static int btn_return_to_basket = 2132017691;
	public static int build_number = 2132017694;
	/**
	 * The four `button_*` fields from `button_cancel` to `button_ok` are consecutive, 2132017698
	 * to 2132017701. `button_retake` then jumps to 2132017710, so this family is not one
	 * contiguous block.
	 */
	public static int button_cancel = 2132017698;
	public static int button_done = 2132017699;
	public static int button_next = 2132017700;
	public static int button_ok = 2132017701;
	public static int button_retake = 2132017710;
	public static int button_scan_again = 2132017711;
	public static int button_try_again = 2132017712;
	public static int button_use = 2132017713;
	public static int cafe_w = 2132017716;
	/**
	 * Names with variant spellings, such as `calender_denied` (2132017718) near `camera_denied`
	 * (2132017732), must be written exactly as declared. The compiler rejects any other spelling,
	 * so a mistyped reference fails to build rather than quietly picking up a neighbour.
	 */
	public static int calender_denied = 2132017718;
	/**
	 * The seven `call_notification_*` fields run without a gap from 2132017720 to 2132017726.
	 * Their order follows the names, not any order in which the labels might be used.
	 */
	public static int call_notification_answer_action = 2132017720;
	public static int call_notification_answer_video_action = 2132017721;
	public static int call_notification_decline_action = 2132017722;
	public static int call_notification_hang_up_action = 2132017723;
	public static int call_notification_incoming_text = 2132017724;
	public static int call_notification_ongoing_text = 2132017725;
	public static int call_notification_screening_text = 2132017726;
	public static int camera_denied = 2132017732;
	public static int camera_denied_forever_description = 2132017733;
	public static int camera_permission_denied_description_pill_reminder = 2132017734;
	public static int camera_permission_denied_forever_description_pill_reminder = 2132017735;
	public static int camera_permission_denied_forever_message = 2132017736;
	public static int camera_permission_description = 2132017737;
	public static int camera_permission_description_tab = 2132017738;
	public static int camera_permission_title = 2132017739;
	/**
	 * `cancel` (2132017743) and `Cancel` (2132017153) are separate fields with separate ints. A
	 * map keyed on lower-cased names would collapse the two into one key and keep only one of the
	 * values.
	 */
	public static int cancel = 2132017743;
	public static int card_content_descriptor = 2132017747;
	public static int cart_text = 2132017759;
	public static int categories = 2132017762;
	public static int character_counter_content_description = 2132017768;
	public static int character_counter_overflowed_content_description = 2132017769;
	public static int character_counter_pattern = 2132017770;
	public static int checkout_empty_email_error = 2132017793;
	public static int checkout_info_message = 2132017838;
	public static int checkout_invalid_email_error = 2132017839;
	public static int checkout_login_email_error_message = 2132017890;
	public static int checkout_login_password_error_message = 2132017891;
	public static int checkout_textview_email_address = 2132017902;
	public static int checkout_textview_password_address = 2132017903;
	public static int chevron_back = 2132017907;
	public static int chrome_tab_navigation = 2132017915;
	public static int clear = 2132017927;
	public static int clear_text_end_icon_content_description = 2132017929;
	public static int close = 2132017935;
	public static int close_content_description = 2132017936;
	public static int close_drawer = 2132017937;
	public static int close_sheet = 2132017938;
	public static int closed = 2132017941;
	/**
	 * Six consecutive ints, 2132017941 to 2132017946, cover `closed` through `closest_store`.
	 * `closest_store` shares the `close` prefix, so grouping by prefix would lump it in with the
	 * rest. `str_closed` (2132022280) and `str_closes_at` (2132022281) are different ints again.
	 */
	public static int closed_today = 2132017942;
	public static int closes_at = 2132017943;
	public static int closes_at_midnight = 2132017944;
	public static int closes_soon = 2132017945;
	public static int closest_store = 2132017946;
	public static int coffe_bakedgoods_and_more = 2132017951;
	/**
	 * From here through `common_ui_button_upgrade`, the ints run without a single gap from
	 * 2132017967 to 2132018026: sixty fields for sixty values, spanning three name families. This
	 * is the longest unbroken stretch near the top of the table.
	 */
	public static int common_google_play_services_enable_button = 2132017967;
	public static int common_google_play_services_enable_text = 2132017968;
	public static int common_google_play_services_enable_title = 2132017969;
	public static int common_google_play_services_install_button = 2132017970;
	public static int common_google_play_services_install_text = 2132017971;
	public static int common_google_play_services_install_title = 2132017972;
	public static int common_google_play_services_notification_channel_name = 2132017973;
	public static int common_google_play_services_notification_ticker = 2132017974;
	public static int common_google_play_services_unknown_issue = 2132017975;
	public static int common_google_play_services_unsupported_text = 2132017976;
	public static int common_google_play_services_update_button = 2132017977;
	public static int common_google_play_services_update_text = 2132017978;
	public static int common_google_play_services_update_title = 2132017979;
	public static int common_google_play_services_updating_text = 2132017980;
	public static int common_google_play_services_wear_update_text = 2132017981;
	public static int common_open_on_phone = 2132017982;
	public static int common_signin_button_text = 2132017983;
	public static int common_signin_button_text_long = 2132017984;
	/**
	 * `alert_GPSConnection` is 2132017422, while `common_ui_alert_GPSConnection` here is
	 * 2132017986, 564 higher. The two alert families don't line up one-to-one; for example,
	 * `alert_IntercomPlusFailureNew` has no counterpart in this family. So neither family's ints
	 * can be derived from the other's.
	 */
	public static int common_ui_alert_EmptyPrescriptionnumber = 2132017985;
	public static int common_ui_alert_GPSConnection = 2132017986;
	public static int common_ui_alert_GPSConnection_title = 2132017987;
	public static int common_ui_alert_IncompleteRxNumber = 2132017988;
	public static int common_ui_alert_IncompleteRxNumber_title = 2132017989;
	public static int common_ui_alert_IneligiblePrescriptionNumber = 2132017990;
	public static int common_ui_alert_IneligiblePrescriptionNumber_title = 2132017991;
	public static int common_ui_alert_IntercomPlusFailure = 2132017992;
	public static int common_ui_alert_InternetConnection = 2132017993;
	public static int common_ui_alert_InternetConnection_title = 2132017994;
	public static int common_ui_alert_InvalidPrescriptionNumber = 2132017995;
	public static int common_ui_alert_InvalidPrescriptionNumber_title = 2132017996;
	public static int common_ui_alert_InvalidRefillStore = 2132017997;
	public static int common_ui_alert_InvalidRefillStore_title = 2132017998;
	public static int common_ui_alert_MailServiceStoreNew = 2132017999;
	public static int common_ui_alert_OrderByPhone = 2132018000;
	public static int common_ui_alert_OrderByPhone_title = 2132018001;
	/**
	 * `common_ui_alert_RxCanNotbeRefilled` (2132018002) has no `_title` partner, and the next
	 * field, `common_ui_alert_StoreCodeNotValid_title` (2132018003), has no base message. Pairing
	 * fields by name in this family leaves unpaired entries on both sides.
	 */
	public static int common_ui_alert_RxCanNotbeRefilled = 2132018002;
	public static int common_ui_alert_StoreCodeNotValid_title = 2132018003;
	public static int common_ui_alert_datetimeselector_invalidDate = 2132018004;
	public static int common_ui_alert_error_esb_call_service_msg = 2132018005;
	public static int common_ui_alert_kill_switch_msg = 2132018006;
	public static int common_ui_alert_kill_switch_title = 2132018007;
	public static int common_ui_alert_low_memory_space_alert = 2132018008;
	public static int common_ui_alert_low_memory_space_title = 2132018009;
	public static int common_ui_alert_message_pleasewait = 2132018010;
	public static int common_ui_alert_set_as_preferred_Store = 2132018011;
	public static int common_ui_alert_store_hours = 2132018012;
	public static int common_ui_alert_timeselection_header = 2132018013;
	public static int common_ui_alert_title_alert = 2132018014;
	public static int common_ui_alert_title_logging_in = 2132018015;
	public static int common_ui_alert_unable_to_load_url_msg = 2132018016;
	public static int common_ui_alert_user_already_logged_in_msg = 2132018017;
	/**
	 * The `common_ui_button_*` ints run from 2132018018 to 2132018026. `common_ui_button_Yes` is
	 * 2132018024, not `Yes`'s 2132017205, so a check for a yes answer must name the family the
	 * value came from.
	 */
	public static int common_ui_button_Cancel = 2132018018;
	public static int common_ui_button_Edit = 2132018019;
	public static int common_ui_button_Next = 2132018020;
	public static int common_ui_button_No = 2132018021;
	public static int common_ui_button_OK = 2132018022;
	public static int common_ui_button_Submit = 2132018023;
	public static int common_ui_button_Yes = 2132018024;
	public static int common_ui_button_go = 2132018025;
	public static int common_ui_button_upgrade = 2132018026;
	public static int confirm_preferred_store = 2132018036;
	public static int connect_strg = 2132018037;
	public static int connection_error_alert_msg = 2132018038;
	public static int connection_error_alert_title = 2132018039;
	public static int connectionfailed_error_title = 2132018056;
	public static int contact_denied = 2132018059;
	public static int contact_lens_orders_title = 2132018064;
	public static int contact_lenses_camera_deny_description = 2132018065;
	public static int contact_lenses_camera_deny_forever_description = 2132018066;
	public static int convenient_shopping = 2132018082;
	public static int cookies_and_privacy_customise_settings = 2132018087;
	public static int cookies_and_privacy_settings = 2132018088;
	public static int copy_toast_msg = 2132018091;
	public static int count_text = 2132018095;
	public static int create = 2132018104;
	public static int current_loc_no_stores = 2132018111;
	public static int date = 2132018124;
	public static int date_time_label = 2132018129;
	public static int datetimeselector_btnset = 2132018130;
	public static int datetimeselector_cancel = 2132018131;
	public static int db_crypt_local_passphrase = 2132018133;
	/**
	 * `db_version_3_code` (2132018142), `db_version_3_name` (2132018143) and `db_version_name`
	 * (2132018144) are consecutive identifiers. The 3 in the names can't be recovered from the
	 * values, and none of these ints is itself a version number.
	 */
	public static int db_version_3_code = 2132018142;
	public static int db_version_3_name = 2132018143;
	public static int db_version_name = 2132018144;
	/**
	 * The `deepLink*` fields span 2132018146 to 2132018170 but skip 2132018152 to 2132018154 and
	 * 2132018163. That leaves 21 fields across a 25-value span, so the span can't be used to count
	 * or index them.
	 */
	public static int deepLinkAddMyCard = 2132018146;
	public static int deepLinkAdvice = 2132018147;
	public static int deepLinkAppointment = 2132018148;
	public static int deepLinkBasketPage = 2132018149;
	public static int deepLinkGamification = 2132018150;
	public static int deepLinkHealthyAndPharmacy = 2132018151;
	public static int deepLinkMoreMenu = 2132018155;
	public static int deepLinkMyAccount = 2132018156;
	public static int deepLinkMyAdvCard = 2132018157;
	public static int deepLinkOffersJustForMe = 2132018158;
	/**
	 * `deepLinkOffersJustForMe` (2132018158) and `deepLinkOffersJustForMeDuplicate` (2132018159)
	 * are distinct ints. An equality check written against one will never match the other.
	 */
	public static int deepLinkOffersJustForMeDuplicate = 2132018159;
	public static int deepLinkOffersLoadedOffers = 2132018160;
	public static int deepLinkOffersTopPicks = 2132018161;
	public static int deepLinkPhoto = 2132018162;
	public static int deepLinkShopCategories = 2132018164;
	public static int deepLinkShopProductDetailPage = 2132018165;
	public static int deepLinkSiteSearch = 2132018166;
	public static int deepLinkStoreLocator = 2132018167;
	public static int deepLinkVitaminReminder = 2132018168;
	/**
	 * `deepLinkplpflow` and `deepLinkslpsearch` have lower case after the prefix, so they sort
	 * after every `deepLink` name with an upper-case letter in that position. Their values,
	 * 2132018169 and 2132018170, follow the same order.
	 */
	public static int deepLinkplpflow = 2132018169;
	public static int deepLinkslpsearch = 2132018170;
	public static int default_error_message = 2132018175;
	public static int default_popup_window_title = 2132018179;
	/**
	 * `delete` (2132018183), `delete_confirm_msg_item` (2132018185) and `delete_item_title`
	 * (2132018187) are spaced two apart, with unnamed values in between. `ua_delete` (2132022908)
	 * is a different int far below them in the list.
	 */
	public static int delete = 2132018183;
	public static int delete_confirm_msg_item = 2132018185;
	public static int delete_item_title = 2132018187;
	public static int device_resolution = 2132018220;
	public static int dhl_shipping_spot = 2132018221;
	public static int digital_photo_pick_up = 2132018225;
	/**
	 * `dismiss` (2132018236), `error_screen_button_dismiss` (2132018388), `m3c_snackbar_dismiss`
	 * (2132019170), `permission_dismiss` (2132021110) and `ua_dismiss` (2132022909) are five
	 * separate ints. Code that handles a dismiss label must name the one it receives.
	 */
	public static int dismiss = 2132018236;
	public static int do_linked_coupon = 2132018239;
	public static int dobyear = 2132018242;
	public static int dollar = 2132018243;
	public static int done = 2132018244;
	public static int dont_allow = 2132018246;
	public static int drive_through_service = 2132018253;
	/**
	 * Whatever its name says, this field holds 2132018256, in sequence between 2132018253 and
	 * 2132018257. Reading it as an amount of time would give that figure, not a duration.
	 */
	public static int droid_gapfragment_integer_property_loadUrlTimeoutValue = 2132018256;
	public static int droid_gapfragment_string_property_loading = 2132018257;
	public static int droid_gapfragment_string_property_loadingdialog = 2132018258;
	public static int dropdown_menu = 2132018262;
	public static int dummy_button = 2132018267;
	public static int dummy_content = 2132018268;
	public static int dummy_txt = 2132018269;
	public static int edit_personal_information_title = 2132018276;
	public static int edit_text = 2132018279;
	public static int email_label = 2132018283;
	public static int email_message = 2132018284;
	public static int enhance_online_store_label = 2132018295;
	public static int enter_the_rx_number = 2132018302;
	/**
	 * The five `err_ott_*` ints run from 2132018307 to 2132018311. The `ott_*` fields further down
	 * start at 2132020566, 2259 higher, so the two families can't be matched to each other by an
	 * offset.
	 */
	public static int err_ott_callback_failure = 2132018307;
	public static int err_ott_empty_parameters = 2132018308;
	public static int err_ott_geoloc_callback_failure = 2132018309;
	public static int err_ott_invalid_language_code = 2132018310;
	public static int err_ott_multi_profile_max_limit = 2132018311;
	/**
	 * Each `error_desc_*` field has an `error_title_*` partner exactly 66 higher. For example,
	 * `error_desc_connection_limit` is 2132018323 and `error_title_connection_limit` is
	 * 2132018389. Both families are contiguous runs of 13, which is why the offset holds here. It
	 * is still a property of this table, so look titles up by field.
	 */
	public static int error_a11y_label = 2132018320;
	public static int error_desc_connection_limit = 2132018323;
	public static int error_desc_event_limit = 2132018324;
	public static int error_desc_incorrect_pin_or_network = 2132018325;
	public static int error_desc_invalid_org_id = 2132018326;
	public static int error_desc_invalid_pin = 2132018327;
	public static int error_desc_invalid_registration_request = 2132018328;
	public static int error_desc_invalid_registration_response = 2132018329;
	public static int error_desc_invalid_url = 2132018330;
	public static int error_desc_registration_error = 2132018331;
	public static int error_desc_retry_limit_reached = 2132018332;
	public static int error_desc_session_deleted = 2132018333;
	public static int error_desc_unauthorized_access = 2132018334;
	public static int error_desc_unexpected_error = 2132018335;
	public static int error_icon_content_description = 2132018340;
	/**
	 * The 32 `error_location_*` fields fill 2132018342 to 2132018373 without a gap.
	 * `error_location_type_*` names sort inside the family, so the ints for the `type` variants
	 * are not a separate block.
	 */
	public static int error_location_action_time = 2132018342;
	public static int error_location_advcard = 2132018343;
	public static int error_location_app_version = 2132018344;
	public static int error_location_auth = 2132018345;
	public static int error_location_auth_token = 2132018346;
	public static int error_location_channel = 2132018347;
	public static int error_location_channel_id = 2132018348;
	public static int error_location_ctrycode = 2132018349;
	public static int error_location_device = 2132018350;
	public static int error_location_device_id = 2132018351;
	public static int error_location_device_type = 2132018352;
	public static int error_location_dob = 2132018353;
	public static int error_location_flag_id = 2132018354;
	public static int error_location_keyword = 2132018355;
	public static int error_location_locale = 2132018356;
	public static int error_location_msf_device_id = 2132018357;
	public static int error_location_offer_id = 2132018358;
	public static int error_location_offers = 2132018359;
	public static int error_location_payload = 2132018360;
	public static int error_location_session = 2132018361;
	public static int error_location_session_token = 2132018362;
	public static int error_location_status = 2132018363;
	public static int error_location_token = 2132018364;
	public static int error_location_type_header = 2132018365;
	public static int error_location_type_header_request = 2132018366;
	public static int error_location_type_payload = 2132018367;
	public static int error_location_type_post_data = 2132018368;
	public static int error_location_type_query_param = 2132018369;
	public static int error_location_type_request = 2132018370;
	public static int error_location_type_request_params = 2132018371;
	public static int error_location_type_verb = 2132018372;
	public static int error_location_verb = 2132018373;
	public static int error_mesg_list_empty_text = 2132018374;
	public static int error_message_something_incorrect = 2132018377;
	public static int error_message_technical_issue = 2132018378;
	public static int error_message_try_logging_again = 2132018379;
	public static int error_reason_invalid_input_parameter = 2132018385;
	public static int error_screen_button_dismiss = 2132018388;
	public static int error_title_connection_limit = 2132018389;
	public static int error_title_event_limit = 2132018390;
	public static int error_title_incorrect_pin_or_network = 2132018391;
	public static int error_title_invalid_org_id = 2132018392;
	public static int error_title_invalid_pin = 2132018393;
	public static int error_title_invalid_registration_request = 2132018394;
	public static int error_title_invalid_registration_response = 2132018395;
	public static int error_title_invalid_url = 2132018396;
	public static int error_title_registration_error = 2132018397;
	public static int error_title_retry_limit_reached = 2132018398;
	public static int error_title_session_deleted = 2132018399;
	public static int error_title_unauthorized_access = 2132018400;
	public static int error_title_unexpected_error = 2132018401;
	public static int essencial_eye_care = 2132018402;
	/**
	 * `every_day` (2132018405) is followed by a jump of 65, to 2132018470. Gaps this size mean
	 * that a value lying between two declared fields need not belong to either of them.
	 */
	public static int every_day = 2132018405;
	public static int exposed_dropdown_menu_content_description = 2132018470;
	public static int express_checkout_klarna_inapp_sdk = 2132018472;
	public static int eye_test_enquires = 2132018476;
	public static int fab_transformation_scrim_behavior = 2132018478;
	public static int fab_transformation_sheet_behavior = 2132018479;
	public static int facebook = 2132018480;
	/**
	 * The three `fallback_menu_item_*` fields run from 2132018484 to 2132018486. Each is an
	 * identifier, so choosing an action from one of them needs an explicit comparison.
	 */
	public static int fallback_menu_item_copy_link = 2132018484;
	public static int fallback_menu_item_open_in_browser = 2132018485;
	public static int fallback_menu_item_share_link = 2132018486;
	public static int faq_search = 2132018491;
	public static int fcm_fallback_notification_channel_label = 2132018509;
	public static int film_roll_processing = 2132018518;
	public static int find_out_more = 2132018529;
	public static int find_store = 2132018531;
	public static int flu_vaccines = 2132018560;
	public static int flueshot_footer = 2132018561;
	/**
	 * The font-named fields are not contiguous: after 2132018574 the next is 2132018576, skipping
	 * 2132018575, and later steps jump by 5, 3 and 3. A loop over this family needs its own list
	 * of fields.
	 */
	public static int font_boots_roboto_regular = 2132018573;
	public static int font_boots_sharp_bold = 2132018574;
	public static int font_boots_sharp_regular = 2132018576;
	public static int font_boots_sharp_thin = 2132018577;
	public static int font_robotoBold = 2132018582;
	public static int font_robotoRegular = 2132018585;
	public static int font_sfpro_display_bold = 2132018588;
	public static int font_sfpro_display_regular = 2132018589;
	public static int for_one_dollar_a_night = 2132018591;
	public static int forgot_password = 2132018599;
	public static int forgot_password_info = 2132018600;
	public static int forgot_password_link = 2132018601;
	public static int full_liquor_department = 2132018608;
	public static int get_jwt_unauthorized_failed = 2132018645;
	public static int get_your_test = 2132018649;
	public static int gigyaid = 2132018707;
	public static int glt_exp_cookie_failed = 2132018709;
	public static int go = 2132018710;
	public static int go_to_detail_about_the_category = 2132018713;
	public static int go_to_setting_label = 2132018716;
	public static int go_transparent_activity = 2132018717;
	public static int google_maps_terms_title = 2132018722;
	public static int google_maps_text_attribution = 2132018723;
	public static int guest = 2132018732;
	public static int gwt_failed = 2132018733;
	/**
	 * Although named as a path, this field holds 2132018752 like every other field here. It is an
	 * `int`, so the compiler rejects passing it where a `String` path is expected.
	 */
	public static int headerFontPath = 2132018752;
	public static int header_title_guest_checkout = 2132018753;
	public static int heading_checkout_password_reset = 2132018754;
	/**
	 * The value jumps from 2132018754 to 2132018862 here, a gap of 108, one of the widest near the
	 * middle of the list.
	 */
	public static int hide_bottom_view_on_scroll_behavior = 2132018862;
	public static int hifen_sym = 2132018864;
	public static int home = 2132018873;
	public static int homepillreminder = 2132018889;
	/**
	 * `html` (2132018899) and `https` (2132018900) are adjacent ints. Nothing about either value
	 * distinguishes one from the other beyond equality.
	 */
	public static int html = 2132018899;
	public static int https = 2132018900;
	public static int icon_content_description = 2132018903;
	public static int identify_bridge_failed = 2132018907;
	public static int immunizations = 2132018916;
	public static int immunizations_and_travel_vaccines = 2132018917;
	public static int immunizations_in_take_care_clinic = 2132018918;
	public static int in_progress = 2132018921;
	public static int in_store_testing_service = 2132018925;
	public static int indeterminate = 2132018932;
	public static int ink_cartridge_available = 2132018940;
	public static int inkjet_refills = 2132018941;
	public static int instoremap_selectstore_title = 2132018960;
	public static int insufficient_memory_message = 2132018966;
	public static int insufficient_memory_title = 2132018967;
	public static int insurance_scan_unavailable = 2132018968;
	/**
	 * `invalid_barcode_message` (2132018970) sits one below `invalid_barcode_title` (2132018971),
	 * as `barcodeblank_message` (2132017555) does below `barcodeblank_title` (2132017556). In both
	 * pairs the message comes first because `m` sorts before `t`.
	 */
	public static int invalid_barcode_message = 2132018970;
	public static int invalid_barcode_title = 2132018971;
	public static int invalid_qr_alert_info = 2132018974;
	public static int invalid_search_alert = 2132018975;
	public static int item_added_alert_msg = 2132018998;
	public static int item_view_role_description = 2132019002;
	public static int keep_my_account_click = 2132019006;
	/**
	 * The three `key_mig_*` fields are consecutive, 2132019007 to 2132019009. They are
	 * identifiers, not the keys themselves, so reading their text requires resolving the int.
	 */
	public static int key_mig_external_state = 2132019007;
	public static int key_mig_internal_state = 2132019008;
	public static int key_mig_is_dirty = 2132019009;
	public static int klarna_logo_klarna_inapp_sdk = 2132019016;
	public static int klarna_msdk_content_description_close = 2132019017;
	public static int later_button = 2132019029;
	public static int legacy_authority = 2132019035;
	public static int legal_disclosures_ok = 2132019036;
	public static int liquor_dept_beer_and_wine = 2132019042;
	public static int liquor_dept_beer_only = 2132019043;
	public static int loading = 2132019058;
	public static int location = 2132019060;
	public static int location_denied = 2132019061;
	public static int location_info = 2132019062;
	public static int logged_in = 2132019067;
	public static int login = 2132019077;
	public static int login_account_add_card = 2132019078;
	public static int login_account_already_registered_content = 2132019079;
	public static int login_account_already_registered_title = 2132019080;
	/**
	 * `login_failed1` (2132019089), `login_failed2` (2132019090) and `login_failed_callback`
	 * (2132019091) are consecutive. The trailing digit is part of each name, not an index into
	 * them.
	 */
	public static int login_failed1 = 2132019089;
	public static int login_failed2 = 2132019090;
	public static int login_failed_callback = 2132019091;
	public static int loginoption = 2132019098;
	public static int logout_caps_text = 2132019104;
	/**
	 * From `m3_exceed_max_badge_text_suffix` at 2132019113 through `m_permission_btn_text` at
	 * 2132019186, the ints have no gap: 74 fields spanning `m3_`, `m3c_` and `m_` names.
	 */
	public static int m3_exceed_max_badge_text_suffix = 2132019113;
	public static int m3_ref_typeface_brand_medium = 2132019114;
	public static int m3_ref_typeface_brand_regular = 2132019115;
	public static int m3_ref_typeface_plain_medium = 2132019116;
	public static int m3_ref_typeface_plain_regular = 2132019117;
	/**
	 * Names that end alike in different families hold different ints.
	 * `m3_sys_motion_easing_linear` is 2132019125 and `material_motion_easing_linear` is
	 * 2132019215, 90 apart. Swapping one family for another means changing every reference.
	 */
	public static int m3_sys_motion_easing_emphasized = 2132019118;
	public static int m3_sys_motion_easing_emphasized_accelerate = 2132019119;
	public static int m3_sys_motion_easing_emphasized_decelerate = 2132019120;
	public static int m3_sys_motion_easing_emphasized_path_data = 2132019121;
	public static int m3_sys_motion_easing_legacy = 2132019122;
	public static int m3_sys_motion_easing_legacy_accelerate = 2132019123;
	public static int m3_sys_motion_easing_legacy_decelerate = 2132019124;
	public static int m3_sys_motion_easing_linear = 2132019125;
	public static int m3_sys_motion_easing_standard = 2132019126;
	public static int m3_sys_motion_easing_standard_accelerate = 2132019127;
	public static int m3_sys_motion_easing_standard_decelerate = 2132019128;
	public static int m3c_bottom_sheet_collapse_description = 2132019129;
	public static int m3c_bottom_sheet_dismiss_description = 2132019130;
	public static int m3c_bottom_sheet_drag_handle_description = 2132019131;
	public static int m3c_bottom_sheet_expand_description = 2132019132;
	public static int m3c_bottom_sheet_pane_title = 2132019133;
	public static int m3c_date_input_headline = 2132019134;
	public static int m3c_date_input_headline_description = 2132019135;
	public static int m3c_date_input_invalid_for_pattern = 2132019136;
	public static int m3c_date_input_invalid_not_allowed = 2132019137;
	public static int m3c_date_input_invalid_year_range = 2132019138;
	public static int m3c_date_input_label = 2132019139;
	public static int m3c_date_input_no_input_description = 2132019140;
	public static int m3c_date_input_title = 2132019141;
	public static int m3c_date_picker_headline = 2132019142;
	public static int m3c_date_picker_headline_description = 2132019143;
	public static int m3c_date_picker_navigate_to_year_description = 2132019144;
	public static int m3c_date_picker_no_selection_description = 2132019145;
	public static int m3c_date_picker_scroll_to_earlier_years = 2132019146;
	public static int m3c_date_picker_scroll_to_later_years = 2132019147;
	public static int m3c_date_picker_switch_to_calendar_mode = 2132019148;
	public static int m3c_date_picker_switch_to_day_selection = 2132019149;
	public static int m3c_date_picker_switch_to_input_mode = 2132019150;
	public static int m3c_date_picker_switch_to_next_month = 2132019151;
	public static int m3c_date_picker_switch_to_previous_month = 2132019152;
	public static int m3c_date_picker_switch_to_year_selection = 2132019153;
	public static int m3c_date_picker_title = 2132019154;
	public static int m3c_date_picker_today_description = 2132019155;
	public static int m3c_date_picker_year_picker_pane_title = 2132019156;
	public static int m3c_date_range_input_invalid_range_input = 2132019157;
	public static int m3c_date_range_input_title = 2132019158;
	public static int m3c_date_range_picker_day_in_range = 2132019159;
	public static int m3c_date_range_picker_end_headline = 2132019160;
	public static int m3c_date_range_picker_scroll_to_next_month = 2132019161;
	public static int m3c_date_range_picker_scroll_to_previous_month = 2132019162;
	public static int m3c_date_range_picker_start_headline = 2132019163;
	public static int m3c_date_range_picker_title = 2132019164;
	public static int m3c_dialog = 2132019165;
	public static int m3c_dropdown_menu_collapsed = 2132019166;
	public static int m3c_dropdown_menu_expanded = 2132019167;
	public static int m3c_dropdown_menu_toggle = 2132019168;
	public static int m3c_search_bar_search = 2132019169;
	public static int m3c_snackbar_dismiss = 2132019170;
	public static int m3c_suggestions_available = 2132019171;
	/**
	 * `m3c_time_picker_am` (2132019172) and `m3c_time_picker_pm` (2132019183) are eleven apart,
	 * because the hour and minute names sort between them. `material_timepicker_am` (2132019221)
	 * and `material_timepicker_pm` (2132019225) are a separate pair.
	 */
	public static int m3c_time_picker_am = 2132019172;
	public static int m3c_time_picker_hour = 2132019173;
	public static int m3c_time_picker_hour_24h_suffix = 2132019174;
	public static int m3c_time_picker_hour_selection = 2132019175;
	public static int m3c_time_picker_hour_suffix = 2132019176;
	public static int m3c_time_picker_hour_text_field = 2132019177;
	public static int m3c_time_picker_minute = 2132019178;
	public static int m3c_time_picker_minute_selection = 2132019179;
	public static int m3c_time_picker_minute_suffix = 2132019180;
	public static int m3c_time_picker_minute_text_field = 2132019181;
	public static int m3c_time_picker_period_toggle_description = 2132019182;
	public static int m3c_time_picker_pm = 2132019183;
	public static int m3c_tooltip_long_press_label = 2132019184;
	public static int m3c_tooltip_pane_description = 2132019185;
	public static int m_permission_btn_text = 2132019186;
	public static int map_disable_for_app_consent_function_disable = 2132019193;
	public static int material_clock_display_divider = 2132019205;
	public static int material_clock_toggle_content_description = 2132019206;
	/**
	 * `material_hour_24h_suffix` (2132019207) and `m3c_time_picker_hour_24h_suffix` (2132019174)
	 * are different ints for similar names, 33 apart.
	 */
	public static int material_hour_24h_suffix = 2132019207;
	public static int material_hour_selection = 2132019208;
	public static int material_hour_suffix = 2132019209;
	public static int material_minute_selection = 2132019210;
	public static int material_minute_suffix = 2132019211;
	public static int material_motion_easing_accelerated = 2132019212;
	public static int material_motion_easing_decelerated = 2132019213;
	public static int material_motion_easing_emphasized = 2132019214;
	public static int material_motion_easing_linear = 2132019215;
	public static int material_motion_easing_standard = 2132019216;
	/**
	 * `material_slider_range_end` (2132019218) is lower than `material_slider_range_start`
	 * (2132019219), and `range_end` (2132021560) is likewise lower than `range_start`
	 * (2132021561). The ints follow name order, not the order of the ends the names describe.
	 */
	public static int material_slider_range_end = 2132019218;
	public static int material_slider_range_start = 2132019219;
	public static int material_slider_value = 2132019220;
	public static int material_timepicker_am = 2132019221;
	public static int material_timepicker_clock_mode_description = 2132019222;
	public static int material_timepicker_hour = 2132019223;
	public static int material_timepicker_minute = 2132019224;
	public static int material_timepicker_pm = 2132019225;
	public static int material_timepicker_select_time = 2132019226;
	public static int material_timepicker_text_input_mode_description = 2132019227;
	/**
	 * `mc2_snackbar_pane_title` (2132019235) and `snackbar_pane_title` (2132022098) are two
	 * separate ints for look-alike names.
	 */
	public static int mc2_snackbar_pane_title = 2132019235;
	public static int med_suggest = 2132019236;
	public static int medication_compounding = 2132019237;
	public static int meet_your_pharmacist = 2132019243;
	public static int meet_your_pharmacist_alert_msg = 2132019244;
	public static int menu_add_transcation = 2132019245;
	public static int menu_get_directions = 2132019251;
	public static int menu_go = 2132019252;
	public static int menu_info = 2132019256;
	public static int menu_retake = 2132019260;
	public static int menu_search = 2132019261;
	public static int menu_shop = 2132019262;
	/**
	 * `messageBody` (2132019264) and `messageTitle` (2132019265) sort before
	 * `message_accessibility_scan_permission_for_denied` (2132019266), because upper-case letters
	 * come before `_` in character order. The values follow that same order.
	 */
	public static int message = 2132019263;
	public static int messageBody = 2132019264;
	public static int messageTitle = 2132019265;
	public static int message_accessibility_scan_permission_for_denied = 2132019266;
	public static int message_action_photo_storage_deny = 2132019275;
	public static int message_action_photo_storage_deny_naa = 2132019276;
	public static int message_permission_shop_scanner = 2132019282;
	public static int message_permission_shop_scanner_for_denied_naa = 2132019283;
	/**
	 * Five `message_scan_permission*` variants occupy 2132019284 to 2132019288. Each suffix
	 * selects a separate int, and no suffix can be applied to a base value by arithmetic.
	 */
	public static int message_scan_permission = 2132019284;
	public static int message_scan_permission_for_denied = 2132019285;
	public static int message_scan_permission_for_denied_naa = 2132019286;
	public static int message_scan_permission_for_denied_tablet = 2132019287;
	public static int message_scan_permission_tablet = 2132019288;
	public static int mfa_internet_availability_error = 2132019302;
	public static int mic_disable_for_app_consent_function_disable = 2132019305;
	public static int microphone_denied = 2132019306;
	public static int migration_fail_notification = 2132019307;
	public static int migration_success_notification = 2132019308;
	public static int mobile_show = 2132019315;
	public static int modal_content_descriptor = 2132019317;
	public static int modal_inner_content_descriptor = 2132019318;
	public static int more = 2132019325;
	public static int mpn = 2132019335;
	public static int msg_default_transferrx_status_top = 2132019338;
	/**
	 * The 62 `mtrl_*` fields fill 2132019340 to 2132019401 without a gap. Right after them,
	 * `my_address_book` jumps to 2132019413.
	 */
	public static int mtrl_badge_numberless_content_description = 2132019340;
	public static int mtrl_checkbox_button_icon_path_checked = 2132019341;
	public static int mtrl_checkbox_button_icon_path_group_name = 2132019342;
	public static int mtrl_checkbox_button_icon_path_indeterminate = 2132019343;
	public static int mtrl_checkbox_button_icon_path_name = 2132019344;
	public static int mtrl_checkbox_button_path_checked = 2132019345;
	public static int mtrl_checkbox_button_path_group_name = 2132019346;
	public static int mtrl_checkbox_button_path_name = 2132019347;
	public static int mtrl_checkbox_button_path_unchecked = 2132019348;
	public static int mtrl_checkbox_state_description_checked = 2132019349;
	public static int mtrl_checkbox_state_description_indeterminate = 2132019350;
	public static int mtrl_checkbox_state_description_unchecked = 2132019351;
	public static int mtrl_chip_close_icon_content_description = 2132019352;
	public static int mtrl_exceed_max_badge_number_content_description = 2132019353;
	public static int mtrl_exceed_max_badge_number_suffix = 2132019354;
	public static int mtrl_picker_a11y_next_month = 2132019355;
	public static int mtrl_picker_a11y_prev_month = 2132019356;
	public static int mtrl_picker_announce_current_range_selection = 2132019357;
	public static int mtrl_picker_announce_current_selection = 2132019358;
	public static int mtrl_picker_announce_current_selection_none = 2132019359;
	/**
	 * `mtrl_picker_cancel` (2132019360) and `mtrl_picker_confirm` (2132019361) sit apart from
	 * `mtrl_timepicker_cancel` (2132019400) and `mtrl_timepicker_confirm` (2132019401). Each pair
	 * is adjacent, but the two pairs are 40 apart.
	 */
	public static int mtrl_picker_cancel = 2132019360;
	public static int mtrl_picker_confirm = 2132019361;
	public static int mtrl_picker_date_header_selected = 2132019362;
	public static int mtrl_picker_date_header_title = 2132019363;
	public static int mtrl_picker_date_header_unselected = 2132019364;
	public static int mtrl_picker_day_of_week_column_header = 2132019365;
	public static int mtrl_picker_end_date_description = 2132019366;
	public static int mtrl_picker_invalid_format = 2132019367;
	public static int mtrl_picker_invalid_format_example = 2132019368;
	public static int mtrl_picker_invalid_format_use = 2132019369;
	public static int mtrl_picker_invalid_range = 2132019370;
	public static int mtrl_picker_navigate_to_current_year_description = 2132019371;
	public static int mtrl_picker_navigate_to_year_description = 2132019372;
	public static int mtrl_picker_out_of_range = 2132019373;
	public static int mtrl_picker_range_header_only_end_selected = 2132019374;
	public static int mtrl_picker_range_header_only_start_selected = 2132019375;
	public static int mtrl_picker_range_header_selected = 2132019376;
	public static int mtrl_picker_range_header_title = 2132019377;
	public static int mtrl_picker_range_header_unselected = 2132019378;
	public static int mtrl_picker_save = 2132019379;
	public static int mtrl_picker_start_date_description = 2132019380;
	public static int mtrl_picker_text_input_date_hint = 2132019381;
	public static int mtrl_picker_text_input_date_range_end_hint = 2132019382;
	public static int mtrl_picker_text_input_date_range_start_hint = 2132019383;
	public static int mtrl_picker_text_input_day_abbr = 2132019384;
	public static int mtrl_picker_text_input_month_abbr = 2132019385;
	public static int mtrl_picker_text_input_year_abbr = 2132019386;
	public static int mtrl_picker_today_description = 2132019387;
	public static int mtrl_picker_toggle_to_calendar_input_mode = 2132019388;
	public static int mtrl_picker_toggle_to_day_selection = 2132019389;
	public static int mtrl_picker_toggle_to_text_input_mode = 2132019390;
	public static int mtrl_picker_toggle_to_year_selection = 2132019391;
	public static int mtrl_switch_thumb_group_name = 2132019392;
	public static int mtrl_switch_thumb_path_checked = 2132019393;
	public static int mtrl_switch_thumb_path_morphing = 2132019394;
	public static int mtrl_switch_thumb_path_name = 2132019395;
	public static int mtrl_switch_thumb_path_pressed = 2132019396;
	public static int mtrl_switch_thumb_path_unchecked = 2132019397;
	public static int mtrl_switch_track_decoration_path = 2132019398;
	public static int mtrl_switch_track_path = 2132019399;
	public static int mtrl_timepicker_cancel = 2132019400;
	public static int mtrl_timepicker_confirm = 2132019401;
	public static int my_address_book = 2132019413;
	public static int my_card_details = 2132019415;
	public static int my_orders = 2132019429;
	public static int my_store = 2132019432;
	public static int myaccount_change_settings_dialog = 2132019439;
	public static int myaccount_internet_err_msg = 2132019450;
	public static int myaccount_turn_off_title = 2132019465;
	public static int myaccount_use_location = 2132019466;
	public static int mycard = 2132019467;
	public static int nameProductDetails = 2132019470;
	public static int navigation_menu = 2132019477;
	/**
	 * `next` (2132019485), `button_next` (2132017700), `common_ui_button_Next` (2132018020) and
	 * `ua_next` (2132022937) are four unrelated ints.
	 */
	public static int next = 2132019485;
	public static int no_barcode_available = 2132019499;
	public static int no_browsers_message = 2132019500;
	public static int no_longer_available_for_sale = 2132019505;
	public static int no_store_hours_available = 2132019530;
	public static int no_stores_found = 2132019531;
	public static int no_thanks = 2132019535;
	public static int no_thanks_button = 2132019536;
	public static int no_web_response = 2132019537;
	public static int not_imp = 2132019547;
	public static int not_selected = 2132019549;
	public static int not_shopping = 2132019550;
	/**
	 * The notification channel ids and titles pair up by suffix but aren't adjacent.
	 * `notification_channel_id_others` is 2132019554 and `notification_channel_title_others` is
	 * 2132019557, three apart. `notification_title` (2132019567) lies outside the run.
	 */
	public static int notification = 2132019552;
	public static int notification_channel_description = 2132019553;
	public static int notification_channel_id_others = 2132019554;
	public static int notification_channel_id_vitamin_reminder = 2132019555;
	public static int notification_channel_title = 2132019556;
	public static int notification_channel_title_others = 2132019557;
	public static int notification_channel_title_vitamin_reminder = 2132019558;
	public static int notification_title = 2132019567;
	/**
	 * `off` (2132019570) and `on` (2132020446) are 876 apart. The next field jumps by 106, to
	 * 2132019676.
	 */
	public static int off = 2132019570;
	public static int omnitureAddShippingInfo = 2132019676;
	public static int omnitureAppRatingPopupWhileShowing = 2132019703;
	public static int omnitureAppRatingWhileClickNoThanks = 2132019704;
	public static int omnitureAppRatingWhileClickRateTheApp = 2132019705;
	public static int omnitureAppRatingWhileClickRemindMeLater = 2132019706;
	public static int omnitureBasketLanding = 2132019715;
	public static int omnitureBeginCheckout = 2132019721;
	/**
	 * Five consecutive ints, 2132019765 to 2132019769, belong to names that share a prefix. Their
	 * order follows the names, not any position on screen.
	 */
	public static int omnitureBottomNavBasket = 2132019765;
	public static int omnitureBottomNavHome = 2132019766;
	public static int omnitureBottomNavMore = 2132019767;
	public static int omnitureBottomNavMyCard = 2132019768;
	public static int omnitureBottomNavShop = 2132019769;
	public static int omnitureCheckoutHelp = 2132019799;
	public static int omnitureCheckoutLanding = 2132019800;
	public static int omnitureCheckoutOrderCancelled = 2132019801;
	public static int omnitureCheckoutOrderConfirmation = 2132019802;
	public static int omnitureCheckoutOrderConfirmationError = 2132019803;
	public static int omnitureCheckoutOrderDetails = 2132019804;
	public static int omnitureCodeAPPPushNotificationAndroid = 2132019806;
	public static int omnitureCodeAddProducttoShoppingListInStoreMapsAndroid = 2132019807;
	public static int omnitureCodeAddProducttoShoppingListLocalShoppingAndroid = 2132019808;
	public static int omnitureCodeAddtomyShoppingList = 2132019809;
	public static int omnitureCodeBrowserPushNotificationAndroid = 2132019810;
	public static int omnitureCodeDoneTransferringPrescriptionsTransferPrescriptionsPharmacyAndroid = 2132019813;
	public static int omnitureCodeEditNameandAddNotesShoppingListAndroid = 2132019815;
	public static int omnitureCodeEmailFeedbackFeedbackandShareSettings = 2132019816;
	/**
	 * Whatever its name says about emptiness, the int here is 2132019817, neither zero nor a
	 * special marker, in sequence between 2132019816 and 2132019818. A test for this case must
	 * compare against the field, not against 0.
	 */
	public static int omnitureCodeEmptyString = 2132019817;
	public static int omnitureCodeFindAnotherStoreMyLocalStoreOverlayHomeScreenAndroid = 2132019818;
	public static int omnitureCodeISMCouponClipped = 2132019820;
	public static int omnitureCodeInStoreMapsStoreLocatorAndroid = 2132019821;
	public static int omnitureCodeIsmFeaturePage = 2132019822;
	public static int omnitureCodeItemDetailPage = 2132019823;
	public static int omnitureCodeItemsNotFoundErrorInStoreMapsAndroid = 2132019824;
	public static int omnitureCodeLaunchAppAndroid = 2132019825;
	public static int omnitureCodeListNotificationsOFFSettingsAndroid = 2132019826;
	public static int omnitureCodeListNotificationsONSettingsAndroid = 2132019827;
	public static int omnitureCodeLoginUnsuccessfulLoginAndroid = 2132019828;
	public static int omnitureCodeManuallySearchStoresbyCityStateorZipInStoreMapsAndroid = 2132019829;
	public static int omnitureCodeMapNotAvailableforSelectedStoreInStoreMapsAndroid = 2132019830;
	public static int omnitureCodeMeetYourPharmacistStoreLocatorAndroid = 2132019831;
	public static int omnitureCodeMenuButtonEngagedStoreLocatorAndroid = 2132019832;
	public static int omnitureCodeMovetoListShoppingListAndrod = 2132019833;
	public static int omnitureCodeMyLocalStoreOverlayHomeScreenAndroid = 2132019834;
	public static int omnitureCodeNoStoresFoundErrorInStoreMapsAndroid = 2132019835;
	public static int omnitureCodePharmacyInformation = 2132019836;
	public static int omnitureCodePhotoLogin = 2132019837;
	public static int omnitureCodePhotoLoginForgotpassword = 2132019838;
	public static int omnitureCodePhotoLoginSignup = 2132019839;
	public static int omnitureCodeProductPickedUpInStoreMapsAndroid = 2132019840;
	public static int omnitureCodeRegistrationScreenStepsAndroid = 2132019842;
	public static int omnitureCodeReviewinAppStoreFeedbackandShareSettings = 2132019843;
	public static int omnitureCodeRxScanStoreSearch = 2132019845;
	public static int omnitureCodeSearchResultsSearchMyStoreLocalShoppingAndroid = 2132019846;
	public static int omnitureCodeSelectYourStoreInStoreMapsAndroid = 2132019847;
	public static int omnitureCodeSendAppviaEmailFeedbackandShareSettings = 2132019848;
	public static int omnitureCodeSetaPreferredStoreLocationServicesDisabledMyLocalStoreOverlayAndroid = 2132019849;
	public static int omnitureCodeSetasPreferredMyLocalStoreOverlayHomeScreenAndroid = 2132019850;
	public static int omnitureCodeSetasPreferredStoreStoreLocatorAndroid = 2132019851;
	public static int omnitureCodeSettingMainPage = 2132019852;
	public static int omnitureCodeSponsoredBannerAdClickThroughinStoreMapsAndroid = 2132019853;
	public static int omnitureCodeSponsoredPinClickThroughInStoreMapsAndroid = 2132019854;
	public static int omnitureCodeStoreCall = 2132019855;
	public static int omnitureCodeStoreInformation = 2132019856;
	public static int omnitureCodeStoreListView = 2132019857;
	public static int omnitureCodeStoreLocatorGetDirections = 2132019858;
	public static int omnitureCodeStoreLocatorHomePageAndroid = 2132019859;
	public static int omnitureCodeStoreMapView = 2132019860;
	public static int omnitureCodeStoreSearch = 2132019861;
	public static int omnitureCodeSuccessfullyLoggedInAutoLoginAndroid = 2132019863;
	public static int omnitureCodeTargetedCouponClippedInStoreModeAndroid = 2132019865;
	public static int omnitureCodeUserOverwrotePreferredStoreAndroid = 2132019870;
	public static int omnitureCodeViewingInStoreMapInStoreMapsAndroid = 2132019871;
	public static int omnitureCreateaQuasaTraItemDetailAndroid = 2132019908;
	public static int omnitureCustomerExisting = 2132019909;
	public static int omnitureForMDliveLandingPage = 2132019987;
	public static int omnitureGCMPromptAndroid = 2132019988;
	public static int omnitureGPSFailure = 2132019989;
	public static int omnitureGcmEnable = 2132019990;
	public static int omnitureGcmMaybeLater = 2132019991;
	public static int omnitureGuestCheckOut = 2132019993;
	public static int omnitureGuestCheckOutEvent = 2132019994;
	public static int omnitureHomeDeliveryManual = 2132020004;
	public static int omnitureHomePharmacyChannel = 2132020007;
	public static int omnitureHomePrescriptionsHealth = 2132020011;
	public static int omnitureInboxChannel = 2132020017;
	public static int omnitureInboxPromoOffer = 2132020020;
	public static int omnitureInstoreWidget = 2132020028;
	public static int omnitureJoinNoworLoginPharmacyChatAndroid = 2132020031;
	public static int omnitureLeaveCheckOut = 2132020032;
	public static int omnitureLogin = 2132020035;
	public static int omnitureLoginFail = 2132020036;
	public static int omnitureLoginSuccessfulJoinNoworLoginPharmacyChatAndroid = 2132020037;
	public static int omnitureLoginUnsuccessfulJoinNoworLoginPharmacyChatAndroid = 2132020038;
	public static int omnitureLoginunsuccessfulPrintfromwalgreensBrowseandEditAndroid = 2132020039;
	public static int omnitureLoginunsuccessfulPrintfromwalgreensPhotoAndroid = 2132020040;
	public static int omnitureManageFamilyPrescriptions = 2132020041;
	public static int omnitureMyAccountSettingsAboutCalberelAbout = 2132020051;
	public static int omnitureMyAccountSettingsFeedbackShareAbout = 2132020052;
	public static int omnitureMyAccountSettingsNoticePrivacyPractices = 2132020053;
	public static int omnitureMyAccountSettingsOnlinePrivacySecurity = 2132020054;
	public static int omnitureMyAccountSettingsTermsUseAbout = 2132020055;
	public static int omnitureOrderCancelled = 2132020135;
	public static int omnitureOrderCancelledStatus = 2132020136;
	public static int omniturePageCustomerDetails = 2132020141;
	public static int omniturePasswordReset = 2132020142;
	public static int omniturePasswordResetSubmit = 2132020143;
	public static int omniturePaymentPage = 2132020144;
	public static int omniturePhotoChannel = 2132020150;
	public static int omniturePhotoPromo = 2132020217;
	public static int omniturePurchase = 2132020255;
	public static int omnitureRxOrderStatusAlertsOff = 2132020268;
	public static int omnitureRxOrderStatusAlertsOn = 2132020269;
	public static int omnitureRxPushnotificationsOff = 2132020270;
	public static int omnitureRxPushnotificationsOn = 2132020271;
	public static int omnitureRxReminderAlertsOff = 2132020272;
	public static int omnitureRxReminderAlertsOn = 2132020273;
	public static int omnitureShopChannel = 2132020287;
	public static int omnitureShoppingListVal = 2132020303;
	public static int omnitureSignInTitle = 2132020304;
	public static int omnitureStoreLocatorApplyFilter = 2132020326;
	public static int omnitureStoreLocatorDisableLocation = 2132020327;
	public static int omnitureStoreLocatorEnableLocation = 2132020328;
	public static int omniture_error_home_page = 2132020374;
	public static int omniture_location_permission_allow = 2132020377;
	public static int omniture_location_permission_deny = 2132020378;
	public static int omniture_location_permission_dont_ask_again = 2132020379;
	public static int omniture_location_permission_settings = 2132020380;
	public static int omniture_location_permission_storeloactor_settings = 2132020381;
	public static int omniture_refferal_key = 2132020416;
	public static int omniturecheckoutCustomerDetails = 2132020440;
	public static int omniturecheckoutFullfillmentType = 2132020441;
	public static int omniturefacebooklogin = 2132020442;
	/**
	 * `on` (2132020446) sits far from `off` (2132019570), while `state_on` (2132022140) is
	 * adjacent to `state_off` (2132022139). Pairing across the two families would mix ints that no
	 * single pair holds.
	 */
	public static int on = 2132020446;
	/**
	 * The `onboard_` and `onboarding_` fields form one unbroken run from 2132020447 to 2132020458.
	 * The names differ by only three letters, so grouping by prefix must match exactly.
	 */
	public static int onboard_app_return_pill_reminder_additional_left = 2132020447;
	public static int onboard_app_return_pill_reminder_additional_right = 2132020448;
	public static int onboard_app_return_pill_reminder_soundsetting_actionBtnTxt = 2132020449;
	public static int onboard_app_return_pill_reminder_soundsetting_actionTxt = 2132020450;
	public static int onboard_app_return_pill_reminder_soundsetting_desc = 2132020451;
	public static int onboard_app_return_pill_reminder_soundsetting_head = 2132020452;
	public static int onboarding_new_home_screen_desc = 2132020453;
	public static int onboarding_new_home_screen_title = 2132020454;
	public static int onboarding_personalized_msg_desc = 2132020455;
	public static int onboarding_personalized_msg_title = 2132020456;
	public static int onboarding_shop_made_easier_desc = 2132020457;
	public static int onboarding_shop_made_easier_title = 2132020458;
	/**
	 * `opens_at`, `opens_now` and `opens_soon` are consecutive, 2132020483 to 2132020485.
	 * `str_opens_at` (2132022533) is a different int for a similar name.
	 */
	public static int opens_at = 2132020483;
	public static int opens_now = 2132020484;
	public static int opens_soon = 2132020485;
	/**
	 * The 36 `ot_*` fields run from 2132020522 to 2132020557 without a gap. The `str_ot_*` and
	 * `str_pc_ot_*` fields further down have their own, unrelated values.
	 */
	public static int ot_all_consent_allowed = 2132020522;
	public static int ot_allow_all = 2132020523;
	public static int ot_always_active = 2132020524;
	public static int ot_confirm_my_choices = 2132020525;
	public static int ot_cookie_settings = 2132020526;
	public static int ot_download_sdk_data = 2132020527;
	public static int ot_filled_bullet = 2132020528;
	public static int ot_hint_search_vendor = 2132020529;
	public static int ot_legitimate_interest = 2132020530;
	public static int ot_manage_cookies_preferences = 2132020531;
	public static int ot_powered_by_one_trust = 2132020532;
	public static int ot_privacy_preference_center = 2132020533;
	public static int ot_sdk_filter_message = 2132020534;
	/**
	 * `ot_sdk_version_code` (2132020535) and `ot_sdk_version_name` (2132020536) are identifiers in
	 * the same sequence as their neighbours. Neither int is itself a version.
	 */
	public static int ot_sdk_version_code = 2132020535;
	public static int ot_sdk_version_name = 2132020536;
	public static int ot_search = 2132020537;
	public static int ot_str_no_data_to_update = 2132020538;
	public static int ot_str_reject_all = 2132020539;
	public static int ot_title_consent = 2132020540;
	public static int ot_title_leg_interest = 2132020541;
	public static int ot_title_vendor_details = 2132020542;
	public static int ot_title_vendor_list = 2132020543;
	public static int ot_vd_LIPurposes_consent_title = 2132020544;
	public static int ot_vd_LI_title = 2132020545;
	public static int ot_vd_SpFeature_consent_title = 2132020546;
	public static int ot_vd_SpPurposes_consent_title = 2132020547;
	public static int ot_vd_consent_title = 2132020548;
	public static int ot_vd_data_declaration_title = 2132020549;
	public static int ot_vd_data_retention_title = 2132020550;
	public static int ot_vd_feature_consent_title = 2132020551;
	public static int ot_vd_purposes_consent_title = 2132020552;
	public static int ot_vd_standard_data_retention = 2132020553;
	public static int ot_vendor_detail_privacy_notice = 2132020554;
	public static int ot_vendors_list = 2132020555;
	public static int ot_vendors_name = 2132020556;
	public static int ot_view_privacy_notice = 2132020557;
	public static int otp_not_receive_code = 2132020565;
	public static int ott_data_parsed_with_existing_data = 2132020566;
	public static int ott_profile_already_active = 2132020567;
	public static int ott_profile_delete_profile_error = 2132020568;
	public static int ott_profile_delete_profile_success = 2132020569;
	public static int ott_profile_rename_profile_error = 2132020570;
	public static int ott_profile_rename_profile_success = 2132020571;
	public static int ott_profile_sdk_not_initialized = 2132020572;
	public static int ott_profile_switch_profile_not_supported = 2132020573;
	public static int over60s_hub_page = 2132020578;
	public static int page_no_longer_available_error_message = 2132020580;
	public static int pagetemplateid = 2132020581;
	public static int password_toggle_content_description = 2132020588;
	public static int path_password_eye = 2132020589;
	public static int path_password_eye_mask_strike_through = 2132020590;
	public static int path_password_eye_mask_visible = 2132020591;
	public static int path_password_strike_through = 2132020592;
	/**
	 * The six `paymentView_card_*` fields run from 2132020598 to 2132020603. The next field then
	 * jumps by 500, to 2132021103, the widest step in the table.
	 */
	public static int paymentView_card_access_action = 2132020598;
	public static int paymentView_card_access_description = 2132020599;
	public static int paymentView_card_access_title = 2132020600;
	public static int paymentView_card_instructions_hold = 2132020601;
	public static int paymentView_card_instructions_scanning = 2132020602;
	public static int paymentView_card_instructions_success = 2132020603;
	public static int permission_allow = 2132021103;
	public static int permission_camera_alert_dialog_message = 2132021104;
	public static int permission_camera_pr_toast_message = 2132021105;
	public static int permission_camera_title = 2132021107;
	public static int permission_camera_toast_message = 2132021108;
	public static int permission_denied = 2132021109;
	public static int permission_dismiss = 2132021110;
	public static int permission_goto_settings = 2132021111;
	public static int permission_goto_settings_option = 2132021112;
	public static int permission_icon_content = 2132021113;
	public static int permission_name_label = 2132021114;
	public static int permission_no_thanks = 2132021115;
	public static int permission_screen_pill_reminder_title = 2132021116;
	public static int permission_settings = 2132021117;
	public static int permission_tap_label = 2132021118;
	public static int permission_tap_on_permissions = 2132021119;
	public static int permission_turn_camera_on = 2132021120;
	public static int permission_turn_location_on = 2132021121;
	public static int permission_turn_storage_on = 2132021122;
	/**
	 * This field holds the int 2132021123. It is an `int`, so it can't be passed where a `String`
	 * file name is expected; the text behind it has to be resolved first.
	 */
	public static int persistence_file_name = 2132021123;
	public static int pharmacy_header = 2132021134;
	public static int pharmacy_hours_label = 2132021138;
	public static int pharmacy_only_text = 2132021144;
	public static int pharmacy_refill_due = 2132021145;
	public static int pharmacy_refill_due_icon = 2132021146;
	public static int phone_denied = 2132021153;
	public static int photo = 2132021158;
	public static int photo_bulleted_list = 2132021173;
	public static int photo_deny_for_ever_permission_description = 2132021187;
	public static int photo_login_server__title = 2132021221;
	public static int photo_permission_description = 2132021224;
	public static int photo_permission_description_new = 2132021225;
	public static int photo_permission_title = 2132021226;
	public static int photo_server_error = 2132021235;
	public static int picktime_text = 2132021244;
	public static int pickup_location_label = 2132021245;
	/**
	 * `quasatra` (2132021334) and `quasatra_failed` (2132021335) sit after `pickup_location_label`
	 * (2132021245) and before `pin_screen_button_cancel` (2132021337), even though `qu` sorts
	 * after `pi` by name. Value order and name order part ways here, so sorting by name doesn't
	 * reproduce value order.
	 */
	public static int quasatra = 2132021334;
	public static int quasatra_failed = 2132021335;
	public static int pin_screen_button_cancel = 2132021337;
	public static int pin_screen_button_connect = 2132021338;
	public static int pin_screen_button_retry = 2132021339;
	public static int pin_screen_connecting = 2132021340;
	public static int pin_screen_header = 2132021341;
	public static int place_details_content_spacer = 2132021342;
	/**
	 * The weekday fields are in alphabetical, not calendar, order: friday 2132021343, monday
	 * 2132021344, saturday 2132021345, sunday 2132021346, thursday 2132021347, tuesday 2132021348,
	 * wednesday 2132021349. Iterating by value therefore gives Friday first, and showing a week in
	 * calendar order needs an explicit list.
	 */
	public static int place_details_day_of_week_friday = 2132021343;
	public static int place_details_day_of_week_monday = 2132021344;
	public static int place_details_day_of_week_saturday = 2132021345;
	public static int place_details_day_of_week_sunday = 2132021346;
	public static int place_details_day_of_week_thursday = 2132021347;
	public static int place_details_day_of_week_tuesday = 2132021348;
	public static int place_details_day_of_week_wednesday = 2132021349;
	public static int place_details_image_content_description = 2132021350;
	public static int place_details_legal_disclosures_icon_a11y_label = 2132021351;
	public static int place_details_link_no_gmm_or_browser_error_body = 2132021352;
	public static int place_details_link_no_gmm_or_browser_error_ok_button = 2132021353;
	public static int place_details_link_no_gmm_or_browser_error_title = 2132021354;
	public static int place_details_loading_failed = 2132021355;
	public static int place_details_maps_button_a11y_label = 2132021356;
	public static int place_details_maps_button_label = 2132021357;
	public static int place_details_next_close_time = 2132021358;
	public static int place_details_next_close_time_and_day = 2132021359;
	public static int place_details_next_open_time = 2132021360;
	public static int place_details_next_open_time_and_day = 2132021361;
	public static int place_details_no_reviews = 2132021362;
	public static int place_details_opening_status_closed = 2132021363;
	public static int place_details_opening_status_open = 2132021364;
	public static int place_details_opening_status_open_24_hours = 2132021365;
	public static int place_details_opening_status_open_permanently_closed = 2132021366;
	public static int place_details_opening_status_open_temporarily_closed = 2132021367;
	/**
	 * `place_details_price_level_1` through `_4` are 2132021368 to 2132021371, so level n happens
	 * to be 2132021367 + n. `place_details_price_range` at 2132021372 directly follows, so a loop
	 * that runs one step too far lands on the range field, not on a fifth level.
	 */
	public static int place_details_price_level_1 = 2132021368;
	public static int place_details_price_level_2 = 2132021369;
	public static int place_details_price_level_3 = 2132021370;
	public static int place_details_price_level_4 = 2132021371;
	public static int place_details_price_range = 2132021372;
	public static int place_details_price_range_no_upper_bound = 2132021373;
	public static int place_details_review_count = 2132021374;
	/**
	 * `place_details_time_midnight` (2132021375) and `place_details_time_noon` (2132021376) differ
	 * from `closes_at_midnight` (2132017944). Each is a separate identifier despite the shared
	 * word.
	 */
	public static int place_details_time_midnight = 2132021375;
	public static int place_details_time_noon = 2132021376;
	public static int place_details_wheelchair_icon_a11y_label = 2132021377;
	public static int place_details_wheelchair_icon_label = 2132021378;
	/**
	 * The `places_*` fields (2132021386 to 2132021393) differ from the `place_details_*` prefix by
	 * one letter and start 8 above the last `place_details_*` value, 2132021378. A prefix match on
	 * `place` would catch both families.
	 */
	public static int places_autocomplete_clear_button = 2132021386;
	public static int places_autocomplete_label = 2132021387;
	public static int places_autocomplete_no_results_for_query = 2132021388;
	public static int places_autocomplete_search_hint = 2132021389;
	public static int places_navigate_up = 2132021390;
	public static int places_powered_by_google = 2132021391;
	public static int places_search_error = 2132021392;
	public static int places_try_again = 2132021393;
	/**
	 * `pleasewait` (2132021419), `common_ui_alert_message_pleasewait` (2132018010) and `wait_strg`
	 * (2132023138) are three separate ints for similar wording.
	 */
	public static int pleasewait = 2132021419;
	public static int prefered_create_list = 2132021450;
	public static int preferred_store_text = 2132021453;
	public static int prescription = 2132021456;
	public static int prescriptions_and_health_header = 2132021464;
	public static int prescriptions_header = 2132021465;
	public static int product_information_txt = 2132021478;
	public static int product_orders_title = 2132021483;
	public static int progress_auto_login = 2132021489;
	public static int progress_default_title = 2132021490;
	public static int progress_rx_msg = 2132021493;
	public static int promos_offers_notification_detail_description = 2132021503;
	public static int provider_label = 2132021505;
	public static int prscription_submitted_msg = 2132021506;
	public static int qp_contat_info_declaration = 2132021513;
	public static int qr_boots_domain = 2132021538;
	/**
	 * The five `quick_connect_screen_*` fields (2132021546 to 2132021550) sit exactly 209 above
	 * the five `pin_screen_*` fields (2132021337 to 2132021341). The fourth entries don't match by
	 * name, though: `pin_screen_connecting` lines up with `quick_connect_screen_button_waiting`,
	 * so the offset doesn't pair like with like.
	 */
	public static int quick_connect_screen_button_cancel = 2132021546;
	public static int quick_connect_screen_button_connect = 2132021547;
	public static int quick_connect_screen_button_retry = 2132021548;
	public static int quick_connect_screen_button_waiting = 2132021549;
	public static int quick_connect_screen_header = 2132021550;
	public static int range_end = 2132021560;
	public static int range_start = 2132021561;
	public static int rate_app = 2132021562;
	public static int rate_now_button = 2132021563;
	/**
	 * `recieve_ssl_error` (2132021577) and `recieve_ssl_error_title` (2132021578) must be
	 * referenced with the spelling as declared; any other spelling doesn't compile.
	 */
	public static int recieve_ssl_error = 2132021577;
	public static int recieve_ssl_error_title = 2132021578;
	public static int refill_by_scan = 2132021587;
	public static int refill_session_expired = 2132021589;
	public static int registered = 2132021597;
	public static int registration_failed = 2132021598;
	public static int rent_dvds = 2132021645;
	public static int request_timed_out = 2132021648;
	public static int required = 2132021649;
	public static int review = 2132021657;
	public static int review_title = 2132021666;
	public static int reviews_disclosure_body = 2132021668;
	public static int reviews_disclosure_learn_more = 2132021669;
	public static int reviews_disclosure_title = 2132021670;
	public static int rewards_scanner_header = 2132021671;
	public static int rewards_title_confirmation_dob = 2132021672;
	public static int rewards_title_confirmation_name = 2132021673;
	/**
	 * The `route_*` fields are scattered: `route_account_information` is 2132021682 and
	 * `route_address_book` is 2132021685, with similar gaps throughout. Mapping a route to its
	 * identifier needs each field named explicitly.
	 */
	public static int route_account_information = 2132021682;
	public static int route_address_book = 2132021685;
	public static int route_auto_reorder_Manager = 2132021693;
	public static int route_checkout_helper = 2132021696;
	public static int route_chrometab_intermediate_activity = 2132021698;
	public static int route_common_web_activity = 2132021702;
	public static int route_common_web_view = 2132021703;
	public static int route_contact_lens = 2132021704;
	public static int route_contact_lens_orders = 2132021705;
	public static int route_contact_lens_scan = 2132021706;
	public static int route_edit_personal_info = 2132021711;
	public static int route_go = 2132021719;
	public static int route_inbox_home = 2132021722;
	public static int route_landing_shop_activity = 2132021724;
	public static int route_notifications_balancerewards = 2132021733;
	public static int route_notifications_promos_offers = 2132021734;
	public static int route_notifications_rxalerts = 2132021735;
	public static int route_notifications_settings = 2132021736;
	public static int route_notifications_weeklyad_coupons = 2132021737;
	public static int route_on_boarding_shop_activity = 2132021743;
	public static int route_orders = 2132021746;
	public static int route_payment_methods = 2132021747;
	public static int route_photo_activity = 2132021749;
	public static int route_product_orders = 2132021757;
	public static int route_product_scan = 2132021758;
	public static int route_rx_status_history_orders = 2132021761;
	public static int route_security_information = 2132021762;
	public static int route_shop_basket_activity = 2132021764;
	public static int route_shop_category_list = 2132021765;
	public static int route_shop_gift_with_purchase = 2132021766;
	public static int route_shop_product_container = 2132021767;
	public static int route_shop_web_activity = 2132021769;
	public static int route_shoppinglist = 2132021770;
	public static int route_storelocator_activity = 2132021773;
	public static int route_wall_decor = 2132021777;
	/**
	 * The `rx_*` fields from `rx_alert_email` (2132021778) to `rx_number_hint_part2` (2132021787)
	 * are consecutive. The run then skips 2132021788 before `rx_transfer_session_expiry_message`,
	 * so it is not one block.
	 */
	public static int rx_alert_email = 2132021778;
	public static int rx_alert_notification_mini_decription = 2132021779;
	public static int rx_button_text = 2132021780;
	public static int rx_captured_img_failed_msg = 2132021781;
	public static int rx_header_title = 2132021782;
	public static int rx_instruction = 2132021783;
	public static int rx_instruction_header = 2132021784;
	/**
	 * `rx_number_hint` (2132021785), `rx_number_hint_part1` (2132021786) and
	 * `rx_number_hint_part2` (2132021787) are three separate ints. Joining the two parts is not
	 * the same as using the whole hint field.
	 */
	public static int rx_number_hint = 2132021785;
	public static int rx_number_hint_part1 = 2132021786;
	public static int rx_number_hint_part2 = 2132021787;
	public static int rx_transfer_session_expiry_message = 2132021789;
	public static int rx_uncaptured_img_msg = 2132021790;
	public static int rxscan_about_header = 2132021791;
	public static int rxscan_hint_content_desc = 2132021792;
	public static int rxscanresult_servcieunavailable = 2132021793;
	/**
	 * `s1_go_to_settings` (2132021795) begins with the digit one, while
	 * `sl_go_to_android_settings` (2132022094) begins with a lower-case L. They are distinct
	 * fields, 299 apart, and are easy to confuse in source.
	 */
	public static int s1_go_to_settings = 2132021795;
	public static int save_alert_msg = 2132021802;
	public static int scan_barcode_header_text = 2132021887;
	public static int scan_barcode_no_auto_focus = 2132021888;
	public static int scan_barcode_top_text = 2132021889;
	public static int scan_cancel = 2132021891;
	public static int scan_cart_icon = 2132021892;
	public static int scan_idle_content = 2132021894;
	public static int scan_server_error = 2132021904;
	public static int scan_server_error_title = 2132021905;
	public static int scanner = 2132021909;
	public static int search_by = 2132021921;
	public static int search_by_barcode_header = 2132021922;
	public static int search_by_barcode_hint = 2132021923;
	public static int search_by_barcode_sub_header = 2132021924;
	public static int search_coupon_hub = 2132021926;
	public static int search_menu_title = 2132021932;
	public static int search_weekly_ad = 2132021938;
	public static int searchbar_scrolling_view_behavior = 2132021939;
	public static int searchview_clear_text_content_description = 2132021940;
	public static int searchview_navigation_content_description = 2132021941;
	public static int see_all = 2132021944;
	public static int selected = 2132021959;
	public static int send_email = 2132021963;
	/**
	 * `server_error_title` (2132021966) and the `service_*` fields (2132021969 to 2132021974)
	 * differ in their second word. `service_unavilable_error_title` must be written as declared.
	 */
	public static int server_error_title = 2132021966;
	public static int service_error_alert_msg = 2132021969;
	public static int service_fault_error_mesage = 2132021970;
	public static int service_unavailable = 2132021971;
	public static int service_unavailable_error = 2132021972;
	public static int service_unavailable_error_message = 2132021973;
	public static int service_unavilable_error_title = 2132021974;
	/**
	 * `session` (2132021978), `sessionexpiry_message`, `sessionexpiry_title` and `sessionid`
	 * (2132021981) are consecutive. The message sorts before the title here, just as in the
	 * barcode pairs.
	 */
	public static int session = 2132021978;
	public static int sessionexpiry_message = 2132021979;
	public static int sessionexpiry_title = 2132021980;
	public static int sessionid = 2132021981;
	public static int set_as_preferred = 2132021983;
	/**
	 * `set_as_preferred` (2132021983), `set_as_preferred_Store` (2132021984),
	 * `set_as_preferred_store_text` (2132021986) and `common_ui_alert_set_as_preferred_Store`
	 * (2132018011) are four ints. `_Store` and `_store` differ only in case.
	 */
	public static int set_as_preferred_Store = 2132021984;
	public static int set_as_preferred_store_text = 2132021986;
	public static int set_date_and_time = 2132021987;
	public static int settings = 2132021989;
	public static int settings_about_url = 2132021990;
	public static int settings_edit_info = 2132021992;
	public static int settings_noticeofprivacypolicy_url = 2132021993;
	public static int settings_online_header = 2132021994;
	public static int settings_terms_header = 2132021995;
	/**
	 * Four consecutive ints, 2132021996 to 2132021999. Despite the `shared_prefs` prefix, each is
	 * an `int` identifier, so the compiler rejects using one where a preferences file name
	 * `String` is expected.
	 */
	public static int shared_prefs_app_id_key_klarna_inapp_sdk = 2132021996;
	public static int shared_prefs_kp_file_klarna_inapp_sdk = 2132021997;
	public static int shared_prefs_sdk_file_klarna_inapp_sdk = 2132021998;
	public static int shared_prefs_sdk_prefix_klarna_inapp_sdk = 2132021999;
	/**
	 * `shop_filter_cancel` and `shop_filter_cancel_underline` (2132022010 and 2132022011), then
	 * `shop_filter_clear` and `shop_filter_clear_underline` (2132022012 and 2132022013), are
	 * adjacent pairs. `shop_filter_title` follows only at 2132022016.
	 */
	public static int shop_filter_cancel = 2132022010;
	public static int shop_filter_cancel_underline = 2132022011;
	public static int shop_filter_clear = 2132022012;
	public static int shop_filter_clear_underline = 2132022013;
	public static int shop_filter_title = 2132022016;
	public static int shop_sort_by = 2132022037;
	public static int side_sheet_accessibility_pane_title = 2132022062;
	public static int side_sheet_behavior = 2132022063;
	public static int sign_in_enter_otp = 2132022065;
	public static int sign_in_password_changed = 2132022066;
	public static int sign_in_text_continue_with_klarna_inapp_sdk = 2132022067;
	public static int sign_in_text_default_klarna_inapp_sdk = 2132022068;
	public static int skip = 2132022087;
	public static int sl_button_text = 2132022090;
	public static int sl_go_to_android_settings = 2132022094;
	public static int slash = 2132022095;
	public static int smsemailoptin_rules = 2132022096;
	public static int snackbar_pane_title = 2132022098;
	public static int snackbar_undo_action = 2132022099;
	public static int snooze = 2132022100;
	/**
	 * `state_empty`, `state_off` and `state_on` run from 2132022138 to 2132022140. As the
	 * neighbouring `on` and `off` fields show, state labels from different families can't be
	 * mixed.
	 */
	public static int state_empty = 2132022138;
	public static int state_off = 2132022139;
	public static int state_on = 2132022140;
	public static int status_bar_notification_info_overflow = 2132022142;
	public static int status_screen_button_cancel = 2132022143;
	public static int status_screen_button_clear = 2132022144;
	public static int status_screen_button_disconnect = 2132022145;
	public static int status_screen_header = 2132022146;
	public static int storage_denied = 2132022147;
	public static int store_details_text = 2132022151;
	public static int store_finder = 2132022153;
	public static int store_finder_message = 2132022154;
	public static int store_finder_message_tablet = 2132022157;
	public static int store_finder_settings_message = 2132022158;
	public static int store_hours_label = 2132022161;
	/**
	 * `store_is_closesd` (2132022164), `store_is_temporarily_closesd` (2132022165) and
	 * `temporarily_closesd` (2132022745) must be written with the spelling as declared.
	 */
	public static int store_is_closesd = 2132022164;
	public static int store_is_temporarily_closesd = 2132022165;
	public static int store_locator = 2132022168;
	public static int store_locator_deny_for_ever_permission_description = 2132022170;
	public static int store_locator_permission_description = 2132022171;
	public static int store_locator_permission_name_label = 2132022172;
	public static int store_locator_permission_title = 2132022173;
	public static int store_locator_text = 2132022174;
	public static int store_map_text = 2132022175;
	public static int store_maps = 2132022176;
	public static int store_phone_number = 2132022178;
	public static int storelocator_searchfield_hinttext = 2132022187;
	/**
	 * The `str_*` fields span 2132022194 to 2132022693, a range of 500 values, but only 92 fields
	 * use that range. Most values between them are unnamed here.
	 */
	public static int str_account_email_delete_account = 2132022194;
	public static int str_ada_copy = 2132022196;
	public static int str_ada_open_link = 2132022197;
	public static int str_adaptive_basket = 2132022198;
	public static int str_adaptive_brand = 2132022199;
	public static int str_adaptive_favourites = 2132022200;
	public static int str_adaptive_orders = 2132022201;
	public static int str_adaptive_pdp = 2132022202;
	public static int str_adaptive_plp = 2132022203;
	public static int str_adaptive_slp = 2132022204;
	public static int str_add_to_cart = 2132022222;
	public static int str_address_book_hidden_web_view = 2132022224;
	public static int str_apply_coupon = 2132022233;
	public static int str_back = 2132022234;
	public static int str_basket = 2132022235;
	public static int str_basket_offer_click = 2132022236;
	public static int str_basket_points_toggle = 2132022237;
	public static int str_captcha = 2132022252;
	public static int str_card_details_hidden_web_view = 2132022254;
	public static int str_checkout = 2132022261;
	public static int str_choose_colour = 2132022271;
	public static int str_closed = 2132022280;
	public static int str_closes_at = 2132022281;
	public static int str_consent = 2132022295;
	public static int str_deactivating_your_account_text = 2132022305;
	public static int str_decrease_cart_quantity = 2132022317;
	public static int str_enter_a_email_address = 2132022345;
	public static int str_enter_delivery_address_manually = 2132022357;
	public static int str_enter_delivery_address_manually_link = 2132022358;
	public static int str_enter_rx_hash = 2132022359;
	public static int str_enter_rx_number = 2132022360;
	public static int str_enter_town = 2132022361;
	public static int str_error_technical_issues = 2132022365;
	public static int str_feedback_generic_error = 2132022435;
	public static int str_filter_item_checkbox_action_select = 2132022436;
	public static int str_find_stores = 2132022439;
	public static int str_front = 2132022444;
	public static int str_home_page_banner = 2132022488;
	public static int str_increase_cart_quantity = 2132022493;
	/**
	 * The `12` in `str_info_enter_12digit_no` (2132022494) is part of the name. It is not a length
	 * or a value that code can read from the field.
	 */
	public static int str_info_enter_12digit_no = 2132022494;
	public static int str_inprocess_status_1 = 2132022496;
	public static int str_inspire_me = 2132022497;
	public static int str_left = 2132022506;
	public static int str_link_click = 2132022507;
	public static int str_login = 2132022510;
	public static int str_media_code_fail = 2132022511;
	public static int str_my_offers = 2132022517;
	public static int str_native_checkout_non_empty_basket_error = 2132022520;
	public static int str_open = 2132022532;
	public static int str_opens_at = 2132022533;
	public static int str_order_confirmation_banner = 2132022539;
	public static int str_ot_close_icon_desc = 2132022546;
	public static int str_ot_close_text_desc = 2132022547;
	public static int str_ot_logo_description = 2132022548;
	public static int str_ot_options = 2132022549;
	public static int str_ot_renderui_error_msg = 2132022550;
	public static int str_ot_ucp_title = 2132022551;
	public static int str_ot_vl_back_desc = 2132022552;
	public static int str_password_hide_un_hide = 2132022558;
	public static int str_pc_ot_logo_description = 2132022577;
	public static int str_please_check_you_have_entered_it_correctly = 2132022586;
	public static int str_please_try_entering_the_code_again = 2132022588;
	public static int str_preference_center_view_close = 2132022591;
	public static int str_prices_may_vary = 2132022596;
	public static int str_product_not_found = 2132022599;
	public static int str_qr_code_description = 2132022606;
	public static int str_remove_coupon = 2132022611;
	public static int str_remove_from_cart = 2132022612;
	public static int str_revieve = 2132022614;
	public static int str_right = 2132022616;
	public static int str_search_address_caption_info = 2132022626;
	public static int str_search_address_keep_typing = 2132022627;
	public static int str_stores_near_you = 2132022653;
	public static int str_there_is_no_account_registered_to_that_email = 2132022657;
	public static int str_try_again_or_enter_code_manually = 2132022661;
	/**
	 * Four consecutive ints, 2132022663 to 2132022666. The letters in these names are part of the
	 * names only, and the values carry no ranges.
	 */
	public static int str_tv_a_f = 2132022663;
	public static int str_tv_g_l = 2132022664;
	public static int str_tv_m_r = 2132022665;
	public static int str_tv_s_z = 2132022666;
	public static int str_update_variant_cart = 2132022673;
	public static int str_use_current_loc = 2132022674;
	public static int str_view_cart = 2132022679;
	public static int str_view_nearest_stores = 2132022680;
	public static int str_virtual_queue = 2132022684;
	/**
	 * The eight `str_widget_*` fields fill 2132022686 to 2132022693, ending the `str_` range.
	 */
	public static int str_widget_24_hrs = 2132022686;
	public static int str_widget_close = 2132022687;
	public static int str_widget_hours_not_available = 2132022688;
	public static int str_widget_open = 2132022689;
	public static int str_widget_phar_label = 2132022690;
	public static int str_widget_store_label = 2132022691;
	public static int str_widget_todays_holiday_hour = 2132022692;
	public static int str_widget_todays_hour = 2132022693;
	public static int switch_role = 2132022720;
	public static int tab = 2132022724;
	public static int tag_located_a_Store = 2132022726;
	public static int take = 2132022727;
	public static int take_a_photo = 2132022728;
	public static int take_care_clinic_hours = 2132022729;
	public static int template_percent = 2132022744;
	public static int temporarily_closesd = 2132022745;
	public static int tempr_clsd_label = 2132022746;
	public static int text = 2132022763;
	public static int thankyou = 2132022796;
	public static int title_health_services = 2132022831;
	public static int title_service_a_service = 2132022847;
	public static int toast_sdcard_msg = 2132022856;
	public static int today = 2132022858;
	public static int tooltip_description = 2132022871;
	public static int tooltip_label = 2132022872;
	public static int transfer_rx_denied_forever_description = 2132022881;
	public static int travel_testing_services_covid_Test_kit = 2132022882;
	public static int turn_camera_on = 2132022887;
	public static int twentyfour_hours = 2132022894;
	public static int txt_content = 2132022896;
	public static int txt_header = 2132022897;
	public static int u2022 = 2132022899;
	/**
	 * The 88 `ua_*` fields run from 2132022900 to 2132022987 without a gap. The `ub_*` family
	 * continues straight on at 2132022988.
	 */
	public static int ua_cancel = 2132022900;
	public static int ua_channel_copy_toast = 2132022901;
	/**
	 * In each `ua_*` channel trio, the `_id` field falls between `_description` and `_name`
	 * because `i` sorts between `d` and `n`. `ua_low_priority_channel_description`, `_id` and
	 * `_name` are 2132022917, 2132022918 and 2132022919.
	 */
	public static int ua_channel_id = 2132022902;
	public static int ua_channel_notification_ticker = 2132022903;
	public static int ua_connection_error = 2132022904;
	public static int ua_content_error = 2132022905;
	public static int ua_default_channel_description = 2132022906;
	public static int ua_default_channel_name = 2132022907;
	public static int ua_delete = 2132022908;
	public static int ua_dismiss = 2132022909;
	/**
	 * The four `ua_emoji_*` fields are consecutive, 2132022910 to 2132022913. Their order is
	 * alphabetical, so it doesn't rank how positive each one is.
	 */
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
	 * The 26 `ua_notification_button_*` fields fill 2132022938 to 2132022963.
	 * `ua_notification_button_yes` and `ua_notification_button_no` are 2132022963 and 2132022951,
	 * separate from `Yes` and `No`.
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
	/**
	 * The five `ua_rate_app_action_*` fields are consecutive, 2132022970 to 2132022974. The
	 * negative button (2132022971) sorts before the positive one (2132022972).
	 */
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
	 * The 38 `ub_*` fields run from 2132022988 to 2132023025 without a gap.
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
	/**
	 * The star-rating names sort alphabetically: five 2132022999, four 2132023000, one 2132023005,
	 * three 2132023007, two 2132023008. A rating of 1 to 5 can't be turned into its field by
	 * arithmetic and needs an explicit table.
	 */
	public static int ub_element_mood_adjust_instructions = 2132022997;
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
	public static int ub_shared_preferences = 2132023023;
	public static int ub_take_picture = 2132023024;
	/**
	 * Its value, 2132023025, follows `ub_take_picture` (2132023024) even though its name would
	 * sort earlier. This is another place where value order and name order part ways.
	 */
	public static int ub_lorrovia_logo = 2132023025;
	/**
	 * There is a gap of 5 after the `ub_*` run: `unable_load_library` is 2132023030, 5 above the
	 * previous field.
	 */
	public static int unable_load_library = 2132023030;
	/**
	 * `unknownErrorCode_msg` (2132023041) and `unknownErrorCode_title` (2132023042) are adjacent.
	 * `unsupportedBarCode_title` (2132023043) follows directly and has no `_msg` partner.
	 */
	public static int unknownErrorCode_msg = 2132023041;
	public static int unknownErrorCode_title = 2132023042;
	public static int unsupportedBarCode_title = 2132023043;
	public static int update_settings = 2132023051;
	public static int userid = 2132023083;
	public static int version_number = 2132023099;
	public static int view_terms_link = 2132023115;
	public static int virtual_queue_airship_event_tag = 2132023119;
	public static int visited_shop = 2132023133;
	public static int wag_abs_default_title = 2132023137;
	public static int wait_strg = 2132023138;
	/**
	 * The value 2132023139 follows `wait_strg` (2132023138) directly. The next field then jumps by
	 * four, to 2132023143.
	 */
	public static int calberel = 2132023139;
	public static int calberel_pot = 2132023143;
	public static int calberel_reminder = 2132023144;
	public static int calberel_rot = 2132023145;
	public static int calberel_roto = 2132023146;
	public static int calberel_store = 2132023147;
	public static int calberel_toc = 2132023148;
	public static int walk_in_health_care = 2132023149;
	public static int warn_invalid_lang = 2132023155;
	public static int warn_ot_failure = 2132023156;
	public static int webcall_match = 2132023162;
	/**
	 * Three spellings of one stem appear: `weeklayads_searchError_message` (2132023165),
	 * `weekly_ads` (2132023168) and `weeklyads_locator` (2132023172). A search for one spelling
	 * misses the others.
	 */
	public static int weeklayads_searchError_message = 2132023165;
	public static int weeklayads_searchError_title = 2132023166;
	public static int weekly_ads = 2132023168;
	public static int weeklyad_coupon_text = 2132023170;
	public static int weeklyad_offer_text = 2132023171;
	public static int weeklyads_locator = 2132023172;
	public static int welcome = 2132023173;
	public static int welcome_hi = 2132023175;
	public static int welcome_to = 2132023177;
	/**
	 * The `whats_new_*` fields are not contiguous. `whats_new_refill_head` (2132023187) is
	 * followed by `whats_new_welcomepage_existing_user_msg` at 2132023195.
	 */
	public static int whats_new_multiple_existing_user_desc = 2132023179;
	public static int whats_new_multiple_tab_desc = 2132023180;
	public static int whats_new_papperless_desc = 2132023181;
	public static int whats_new_papperless_head = 2132023182;
	public static int whats_new_photo_desc = 2132023183;
	public static int whats_new_photo_existing_user_desc = 2132023184;
	public static int whats_new_photo_head = 2132023185;
	public static int whats_new_refill_desc = 2132023186;
	public static int whats_new_refill_head = 2132023187;
	public static int whats_new_welcomepage_existing_user_msg = 2132023195;
	public static int whats_new_welcomepage_new_user_msg = 2132023196;
	public static int whats_new_welcomepage_upgrade_welcome_text = 2132023197;
	/**
	 * This is the highest value in the table, 2132023198. It is 6045 above the lowest, `Cancel`'s
	 * 2132017153, and 15460449 below the int ceiling of 2147483647. Because the spread is 6045,
	 * subtracting one identifier from another can't overflow for these values, though
	 * `Integer.compare` gives the same ordering.
	 */
	public static int whats_new_welcomepage_welcome_text = 2132023198;
}
