/*
 * Holds a flat table of public static int fields. Each field maps a name to an integer identifier,
 * and the class has no logic of its own. The class is never instantiated, so its only state is
 * this set of static fields, assigned once when the class is first initialised. Fields are
 * declared in strictly rising value order, from 2131427328 up to 2131432565. Because the values
 * strictly rise, no two fields share a value, and any one of them can act as a unique key. Names
 * mostly follow character-code order, with uppercase before underscore before lowercase, so a
 * name's position usually shows where its value lies; the few exceptions are noted at those
 * fields.
 */
package com.calberel.android.application.offers;

/**
 * The class is final, has a private constructor and has only static members, so it can be neither
 * subclassed nor instantiated. The dollar sign is a legal Java identifier character, so code
 * refers to this class by the name exactly as written.
 */
public final class R$id {
    /**
     * This constructor is empty and private, so code outside the class cannot create an instance;
     * nothing inside the class calls it either.
     */
    private R$id() {}

    /**
     * This is the lowest value in the table. Every field here is static but not final, so none is
     * a compile-time constant. Readers load the field at run time rather than having the number
     * folded into their own code, and these names cannot be used as case labels in a switch. The
     * first read of any field triggers class initialisation, which runs all the initialisers below
     * in the order they are written.
     */
    public static int ALT = 2131427328;

    public static int BOTTOM_END = 2131427329;

    public static int BOTTOM_START = 2131427330;

    public static int CTRL = 2131427331;

    public static int FUNCTION = 2131427332;

    /**
     * Values are not contiguous: FUNCTION holds 2131427332 and META holds 2131427334, and no field
     * here holds 2131427333. So one identifier cannot be derived by adding an offset to another
     * unless the two are shown to be adjacent.
     */
    public static int META = 2131427334;

    public static int NO_DEBUG = 2131427335;

    public static int SHIFT = 2131427336;

    public static int SHOW_ALL = 2131427337;

    public static int SHOW_PATH = 2131427338;

    public static int SHOW_PROGRESS = 2131427339;

    public static int SYM = 2131427340;

    public static int TOP_END = 2131427341;

    public static int TOP_START = 2131427342;

    /**
     * Uppercase-initial names all come before lowercase ones, because ordering follows character
     * codes and 'V' (86) is below 'a' (97). This VD_ run fills 2131427343 through 2131427365 with
     * no gaps, and VL_page_title takes the next value, 2131427366.
     */
    public static int VD_Feature_title = 2131427343;

    public static int VD_LIPurpose_title = 2131427344;

    public static int VD_LISwitch_title = 2131427345;

    /**
     * VD_LI_switch (2131427346) follows VD_LISwitch (2131427345) because 'S' (83) sorts before '_'
     * (95).
     */
    public static int VD_LI_switch = 2131427346;

    public static int VD_SpFeature_title = 2131427347;

    public static int VD_SpPurpose_title = 2131427348;

    public static int VD_consent_switch = 2131427349;

    public static int VD_consent_title = 2131427350;

    public static int VD_declaration_title = 2131427351;

    public static int VD_disclosure_rv = 2131427352;

    public static int VD_disclosure_title = 2131427353;

    public static int VD_domain_used_title = 2131427354;

    public static int VD_domains_rv = 2131427355;

    public static int VD_lifespan_desc = 2131427356;

    public static int VD_lifespan_label = 2131427357;

    public static int VD_lifespan_value = 2131427358;

    public static int VD_page_title = 2131427359;

    public static int VD_purpose_title = 2131427360;

    public static int VD_retention_title = 2131427361;

    public static int VD_standard_retention_title = 2131427362;

    public static int VD_vendor_name = 2131427363;

    public static int VD_vendors_li_privacy_notice = 2131427364;

    public static int VD_vendors_privacy_notice = 2131427365;

    public static int VL_page_title = 2131427366;

    /**
     * accelerate, the first lowercase name, jumps from 2131427366 to 2131427369. Values can skip
     * at any boundary, so no field's value should be assumed to be its neighbour's value plus one.
     */
    public static int accelerate = 2131427369;

    public static int accessibility_action_clickable_span = 2131427370;

    /**
     * The fields accessibility_custom_action_0 through _31 take the 32 consecutive values
     * 2131427371 to 2131427402, but in string order of the suffix rather than numeric order. After
     * _1 (2131427372) come _10 to _19, so _10 holds 2131427373. A value cannot be computed as
     * 2131427371 plus the suffix: for _5 that sum gives 2131427376, which actually belongs to _13.
     */
    public static int accessibility_custom_action_0 = 2131427371;

    public static int accessibility_custom_action_1 = 2131427372;

    public static int accessibility_custom_action_10 = 2131427373;

    public static int accessibility_custom_action_11 = 2131427374;

    public static int accessibility_custom_action_12 = 2131427375;

    public static int accessibility_custom_action_13 = 2131427376;

    public static int accessibility_custom_action_14 = 2131427377;

    public static int accessibility_custom_action_15 = 2131427378;

    public static int accessibility_custom_action_16 = 2131427379;

    public static int accessibility_custom_action_17 = 2131427380;

    public static int accessibility_custom_action_18 = 2131427381;

    public static int accessibility_custom_action_19 = 2131427382;

    /**
     * _2 sorts after _19, so its value is 2131427383 rather than 2131427373. In the same way _3
     * follows _29 at 2131427394, and _4 follows _31 at 2131427397.
     */
    public static int accessibility_custom_action_2 = 2131427383;

    public static int accessibility_custom_action_20 = 2131427384;

    public static int accessibility_custom_action_21 = 2131427385;

    public static int accessibility_custom_action_22 = 2131427386;

    public static int accessibility_custom_action_23 = 2131427387;

    public static int accessibility_custom_action_24 = 2131427388;

    public static int accessibility_custom_action_25 = 2131427389;

    public static int accessibility_custom_action_26 = 2131427390;

    public static int accessibility_custom_action_27 = 2131427391;

    public static int accessibility_custom_action_28 = 2131427392;

    public static int accessibility_custom_action_29 = 2131427393;

    public static int accessibility_custom_action_3 = 2131427394;

    public static int accessibility_custom_action_30 = 2131427395;

    public static int accessibility_custom_action_31 = 2131427396;

    public static int accessibility_custom_action_4 = 2131427397;

    public static int accessibility_custom_action_5 = 2131427398;

    public static int accessibility_custom_action_6 = 2131427399;

    public static int accessibility_custom_action_7 = 2131427400;

    public static int accessibility_custom_action_8 = 2131427401;

    public static int accessibility_custom_action_9 = 2131427402;

    /**
     * action0 comes before actionDown, actionUp and action_bar because '0' (48) sorts before 'D',
     * 'U' and '_'. The value also jumps here, from 2131427402 to 2131427409.
     */
    public static int action0 = 2131427409;

    public static int actionDown = 2131427410;

    public static int actionDownUp = 2131427411;

    public static int actionUp = 2131427412;

    /**
     * '_' (95) sorts after every uppercase letter (65 to 90) and before every lowercase one. That
     * is why action_bar comes after actionUp, and why actions (2131427438) comes after action_text
     * (2131427436).
     */
    public static int action_bar = 2131427413;

    public static int action_bar_activity_content = 2131427414;

    public static int action_bar_container = 2131427415;

    public static int action_bar_root = 2131427417;

    public static int action_bar_spinner = 2131427418;

    public static int action_bar_subtitle = 2131427419;

    public static int action_bar_title = 2131427420;

    public static int action_basket = 2131427421;

    public static int action_container = 2131427422;

    public static int action_context_bar = 2131427423;

    public static int action_divider = 2131427424;

    public static int action_home = 2131427425;

    public static int action_image = 2131427426;

    public static int action_menu_divider = 2131427428;

    public static int action_menu_presenter = 2131427429;

    public static int action_mode_bar = 2131427430;

    public static int action_mode_bar_stub = 2131427431;

    public static int action_mode_close_button = 2131427432;

    public static int action_more = 2131427433;

    public static int action_mycard = 2131427434;

    public static int action_search = 2131427435;

    public static int action_text = 2131427436;

    public static int actions = 2131427438;

    public static int activity_chooser_view_content = 2131427440;

    public static int activity_getfeedbackunity_form_container = 2131427441;

    public static int add = 2131427449;

    public static int add_my_card_btn = 2131427461;

    public static int add_my_card_desc = 2131427462;

    public static int add_my_card_layout = 2131427463;

    public static int adjust_height = 2131427505;

    public static int adjust_width = 2131427506;

    public static int advantage_card_layout = 2131427518;

    /**
     * This field breaks name order. It sits between advantage_card_layout (2131427518) and
     * advantxt1 (2131427524) because placement follows its value, 2131427523, not its spelling. To
     * find a field, search by its name rather than by where it would fall alphabetically.
     */
    public static int telreza_toolbar = 2131427523;

    public static int advantxt1 = 2131427524;

    public static int advantxt2 = 2131427525;

    public static int age_gate_description = 2131427533;

    public static int age_gate_logo = 2131427534;

    public static int age_gate_parent_layout = 2131427535;

    public static int age_gate_title = 2131427536;

    public static int alertTitle = 2131427543;

    public static int alert_notice_text = 2131427549;

    public static int aligned = 2131427550;

    public static int all = 2131427551;

    public static int allStates = 2131427552;

    public static int all_consent_toggle = 2131427553;

    public static int all_leg_int_toggle = 2131427554;

    public static int allow_all_layout = 2131427555;

    public static int allow_all_toggle = 2131427556;

    public static int alternative1 = 2131427557;

    public static int alternative2 = 2131427558;

    public static int always = 2131427559;

    public static int alwaysActiveText = 2131427560;

    public static int alwaysActiveTextChild = 2131427561;

    public static int alwaysActiveTextSdk = 2131427562;

    /**
     * alwaysActiveText_non_iab (2131427563) comes after alwaysActiveTextSdk (2131427562) because
     * 'S' sorts before '_'. Likewise, all_consent_toggle comes after allStates.
     */
    public static int alwaysActiveText_non_iab = 2131427563;

    public static int always_active_status_iab = 2131427564;

    public static int always_active_textview = 2131427565;

    public static int always_allow = 2131427566;

    /**
     * amount through amount4 take the five consecutive values 2131427567 to 2131427571. Within
     * this set, amountN equals amount plus N; for example, amount3 is 2131427567 + 3 = 2131427570.
     */
    public static int amount = 2131427567;

    public static int amount1 = 2131427568;

    public static int amount2 = 2131427569;

    public static int amount3 = 2131427570;

    public static int amount4 = 2131427571;

    public static int android_webview_new = 2131427584;

    public static int androidx_compose_ui_view_composition_context = 2131427585;

    public static int animateToEnd = 2131427586;

    public static int animateToStart = 2131427587;

    public static int antiClockwise = 2131427588;

    public static int anticipate = 2131427589;

    public static int arc = 2131427596;

    public static int arrow_image = 2131427598;

    public static int asConfigured = 2131427599;

    public static int async = 2131427602;

    public static int auto = 2131427605;

    public static int autoComplete = 2131427606;

    public static int autoCompleteToEnd = 2131427608;

    public static int autoCompleteToStart = 2131427609;

    public static int auto_focus = 2131427610;

    public static int autocomplete_back_image_button = 2131427611;

    public static int autocomplete_clear_image_button = 2131427612;

    public static int autocomplete_content = 2131427613;

    public static int autocomplete_disclosure_icon = 2131427614;

    public static int autocomplete_google_maps_attribution_image = 2131427615;

    public static int autocomplete_google_maps_attribution_image_container = 2131427616;

    public static int autocomplete_google_maps_attribution_image_separator = 2131427617;

    public static int autocomplete_message_container = 2131427618;

    public static int autocomplete_message_text_view = 2131427619;

    public static int autocomplete_prediction_container = 2131427620;

    public static int autocomplete_prediction_list = 2131427621;

    public static int autocomplete_prediction_list_separator = 2131427622;

    public static int autocomplete_prediction_primary_text = 2131427623;

    public static int autocomplete_prediction_secondary_text = 2131427624;

    public static int autocomplete_prediction_text_container = 2131427625;

    public static int autocomplete_search_bar_edit_text = 2131427626;

    public static int automatic = 2131427627;

    public static int back_arrow_button = 2131427634;

    public static int back_cp = 2131427636;

    public static int back_from_sdklist = 2131427637;

    public static int back_from_vendorlist = 2131427638;

    public static int back_to_pc = 2131427641;

    public static int badgeIcon = 2131427646;

    public static int banner = 2131427649;

    public static int banner_IAB_desc = 2131427650;

    public static int banner_IAB_title = 2131427651;

    public static int banner_ad_after_desc_tv = 2131427652;

    public static int banner_ad_after_dpd_tv = 2131427653;

    public static int banner_ad_after_title_tv = 2131427654;

    public static int banner_additional_desc_after_desc = 2131427655;

    public static int banner_additional_desc_after_dpd = 2131427656;

    public static int banner_additional_desc_after_title = 2131427657;

    public static int banner_body = 2131427658;

    public static int banner_container = 2131427659;

    public static int banner_content = 2131427660;

    public static int banner_content_root = 2131427661;

    public static int banner_contour = 2131427662;

    public static int banner_desc_tv = 2131427663;

    public static int banner_detail_pane_tv = 2131427664;

    public static int banner_iab_desc_tv = 2131427665;

    public static int banner_iab_title_tv = 2131427666;

    public static int banner_image = 2131427667;

    public static int banner_layout = 2131427668;

    public static int banner_logo = 2131427669;

    public static int banner_pull = 2131427670;

    public static int banner_root = 2131427671;

    public static int banner_title = 2131427673;

    public static int banner_title_tv = 2131427674;

    public static int banner_top_layout = 2131427675;

    public static int banner_tv_layout = 2131427676;

    public static int barcode_image = 2131427677;

    public static int barcode_image_view = 2131427680;

    public static int barrier = 2131427682;

    public static int base_dummy_url_fragment_container = 2131427683;

    public static int base_fragment_container = 2131427684;

    public static int baseline = 2131427688;

    public static int basket_header_layout = 2131427693;

    public static int basket_title = 2131427700;

    public static int beginOnFirstDraw = 2131427703;

    public static int beginning = 2131427704;

    public static int bestChoice = 2131427705;

    public static int bg_main = 2131427706;

    public static int black = 2131427716;

    public static int blockContentTileList = 2131427724;

    public static int blocking = 2131427725;

    public static int body = 2131427727;

    public static int body_scroll = 2131427729;

    public static int boots_ai_icon = 2131427738;

    public static int boots_ai_icon_empty_basket = 2131427739;

    public static int boots_ai_icon_garteRen = 2131427741;

    public static int boots_ai_icon_home = 2131427742;

    public static int boots_ai_icon_pdp = 2131427743;

    public static int bottom = 2131427744;

    public static int bottom_LinearLayout = 2131427752;

    public static int bottom_layout = 2131427760;

    public static int bottom_nav = 2131427762;

    public static int bottom_sheet = 2131427766;

    public static int bottom_sheet_gridview = 2131427768;

    public static int bottom_sheet_title = 2131427770;

    public static int bottom_sheet_title_image = 2131427771;

    public static int bottom_view = 2131427772;

    public static int bottomnav_frameContainer = 2131427774;

    public static int bounce = 2131427775;

    public static int bounceBoth = 2131427776;

    public static int bounceEnd = 2131427777;

    public static int bounceStart = 2131427778;

    public static int browser_actions_header_text = 2131427781;

    public static int browser_actions_menu_item_icon = 2131427782;

    public static int browser_actions_menu_item_text = 2131427783;

    public static int browser_actions_menu_items = 2131427784;

    public static int browser_actions_menu_view = 2131427785;

    public static int bs_list_image = 2131427786;

    public static int bs_list_title = 2131427787;

    public static int btnBarcode = 2131427790;

    public static int btnLoyalty = 2131427794;

    public static int btnNoThanks = 2131427795;

    public static int btnPrescription = 2131427796;

    public static int btnQrcode = 2131427797;

    public static int btnRemindMe = 2131427798;

    public static int btnReplenish = 2131427799;

    public static int btnSaveToAPP = 2131427801;

    public static int btn_VL_link_TV = 2131427803;

    public static int btn_accept = 2131427804;

    public static int btn_accept_TV = 2131427805;

    public static int btn_accept_cookies = 2131427806;

    public static int btn_allow_all = 2131427809;

    public static int btn_apply_filter = 2131427811;

    public static int btn_barcode_imgview = 2131427812;

    public static int btn_cancel = 2131427814;

    public static int btn_confirm_choices = 2131427818;

    public static int btn_home = 2131427832;

    public static int btn_mp_TV = 2131427835;

    public static int btn_not_now = 2131427838;

    public static int btn_prescr_imgview = 2131427844;

    public static int btn_qr_imgview = 2131427845;

    public static int btn_reject_PC = 2131427847;

    public static int btn_reject_TV = 2131427848;

    public static int btn_reject_cookies = 2131427849;

    public static int btn_save_consent_preferences = 2131427854;

    public static int btn_try_again = 2131427859;

    public static int btn_up_nav = 2131427860;

    public static int button = 2131427870;

    public static int buttonPanel = 2131427872;

    public static int button_general_vendors = 2131427877;

    public static int button_google_vendors = 2131427878;

    public static int button_iab_vendors = 2131427880;

    public static int button_layout = 2131427881;

    public static int button_layout_bottom = 2131427882;

    public static int buttons = 2131427893;

    public static int buttonsLayout = 2131427894;

    public static int buttons_line = 2131427895;

    public static int cache_measures = 2131427901;

    public static int callMeasure = 2131427904;

    public static int cancel_action = 2131427910;

    public static int cancel_button = 2131427912;

    public static int cancel_divider = 2131427913;

    public static int card_content_root = 2131427937;

    public static int card_info_view = 2131427953;

    public static int card_list_of_partners = 2131427954;

    public static int card_list_of_policy_link = 2131427955;

    public static int card_list_of_sdks = 2131427956;

    public static int card_list_of_sdks_sg = 2131427957;

    public static int card_mask_view = 2131427958;

    public static int card_number_help = 2131427961;

    public static int card_root = 2131427969;

    public static int card_view = 2131427978;

    public static int carryVelocity = 2131427981;

    public static int cart_icon = 2131427983;

    public static int category_name = 2131427987;

    public static int category_select = 2131427988;

    public static int center = 2131427991;

    public static int centerCrop = 2131427992;

    public static int centerInside = 2131427993;

    public static int center_horizontal = 2131427994;

    public static int center_vertical = 2131427996;

    public static int chain = 2131427997;

    public static int chain2 = 2131427998;

    public static int chains = 2131427999;

    public static int checkbox = 2131428013;

    public static int checkbox_selected_border = 2131428016;

    public static int checkbox_selected_filling = 2131428017;

    public static int checkbox_unselected_border = 2131428018;

    public static int checkbox_unselected_filling = 2131428019;

    public static int checked = 2131428020;

    public static int chronometer = 2131428035;

    public static int circle_center = 2131428036;

    public static int clear_text = 2131428066;

    public static int clip_horizontal = 2131428070;

    public static int clip_vertical = 2131428071;

    public static int clockwise = 2131428072;

    public static int closeToast = 2131428076;

    public static int close_banner = 2131428077;

    public static int close_banner_button = 2131428078;

    public static int close_banner_text = 2131428079;

    public static int close_chevron = 2131428081;

    public static int close_cp = 2131428082;

    public static int close_pc = 2131428084;

    public static int close_pc_button = 2131428085;

    public static int close_pc_text = 2131428086;

    public static int closest = 2131428088;

    public static int collapase_view_header = 2131428091;

    public static int collapsable_view = 2131428092;

    public static int collapseActionView = 2131428093;

    public static int collapse_arrow = 2131428096;

    public static int collapse_arrow_layout = 2131428097;

    public static int collapse_button = 2131428098;

    public static int collapse_container = 2131428100;

    public static int collapse_title_text = 2131428109;

    public static int compatibility_mode = 2131428127;

    public static int compose_view_saveable_id_tag = 2131428128;

    public static int compress = 2131428130;

    public static int confirm_button = 2131428132;

    public static int confirmationText = 2131428134;

    public static int connectionRequestText = 2131428141;

    public static int consent_divider = 2131428142;

    public static int consent_preferences_description = 2131428143;

    public static int consent_preferences_list = 2131428144;

    public static int consent_preferences_list_child = 2131428145;

    public static int consent_preferences_list_topic = 2131428146;

    public static int consent_preferences_selection_list = 2131428147;

    public static int consent_preferences_title = 2131428148;

    public static int consent_switch = 2131428149;

    public static int consent_text = 2131428150;

    public static int consent_title_view = 2131428151;

    public static int consent_toggle = 2131428152;

    public static int consent_toggle_non_iab = 2131428153;

    public static int constraint = 2131428154;

    public static int consume_window_insets_tag = 2131428189;

    public static int contact = 2131428190;

    public static int container = 2131428193;

    public static int container_buttons = 2131428197;

    public static int content = 2131428229;

    public static int contentBody = 2131428230;

    public static int contentLayout = 2131428232;

    public static int contentPanel = 2131428233;

    public static int content_holder = 2131428240;

    public static int contents_text_view = 2131428245;

    public static int contiguous = 2131428246;

    public static int continuousVelocity = 2131428251;

    public static int cookie_duration_RL = 2131428272;

    public static int cookie_policy_banner = 2131428273;

    public static int cookie_policy_link = 2131428274;

    public static int cookies_setting = 2131428275;

    public static int cookies_setting_button = 2131428276;

    public static int cookies_text_layout = 2131428277;

    public static int coordinator = 2131428278;

    public static int cos = 2131428282;

    public static int count_txt = 2131428283;

    public static int counterclockwise = 2131428284;

    public static int cp_footer_layout = 2131428295;

    public static int cradle = 2131428296;

    public static int cta_text = 2131428318;

    public static int currentState = 2131428321;

    public static int custom = 2131428324;

    public static int customFontsExtraData = 2131428325;

    public static int customPanel = 2131428326;

    public static int custom_background = 2131428327;

    public static int custom_toast_container = 2131428329;

    public static int customerInfoProgress = 2131428331;

    public static int customer_framecontainer = 2131428333;

    public static int customer_info_error_layout = 2131428334;

    public static int cut = 2131428335;

    /**
     * cw_0, cw_180, cw_270 and cw_90 take 2131428341 to 2131428344 in string order of the suffix.
     * As a result cw_90 holds the largest value and cw_180 the second smallest, so the angle in a
     * name does not rank the values.
     */
    public static int cw_0 = 2131428341;

    public static int cw_180 = 2131428342;

    public static int cw_270 = 2131428343;

    public static int cw_90 = 2131428344;

    public static int dark = 2131428345;

    public static int dataBinding = 2131428347;

    public static int date = 2131428348;

    public static int date_picker_actions = 2131428355;

    public static int decelerate = 2131428364;

    public static int decelerateAndComplete = 2131428365;

    public static int decode = 2131428366;

    public static int decode_failed = 2131428367;

    public static int decode_succeeded = 2131428368;

    public static int decor_content_parent = 2131428369;

    public static int default_activity_button = 2131428370;

    public static int delete = 2131428374;

    public static int deltaRelative = 2131428396;

    public static int demo = 2131428397;

    public static int demoGifImage = 2131428398;

    public static int demote_common_words = 2131428399;

    public static int demote_rfc822_hostnames = 2131428400;

    public static int deniedMessage = 2131428401;

    public static int dependency_ordering = 2131428402;

    public static int deptHrsStatus = 2131428403;

    public static int deptHrsTiming = 2131428404;

    public static int description = 2131428407;

    /**
     * description_one (2131428409), description_three (2131428411) and description_two
     * (2131428412) follow spelling, so three comes before two. An ordinal word in a name does not
     * give value order.
     */
    public static int description_one = 2131428409;

    public static int description_text = 2131428410;

    public static int description_three = 2131428411;

    public static int description_two = 2131428412;

    public static int design_bottom_sheet = 2131428413;

    public static int design_menu_item_action_area = 2131428414;

    public static int design_menu_item_action_area_stub = 2131428415;

    public static int design_menu_item_text = 2131428416;

    public static int design_navigation_view = 2131428417;

    public static int dialog_button = 2131428419;

    public static int dimensions = 2131428426;

    public static int direct = 2131428427;

    public static int disableHome = 2131428432;

    public static int disableIntraAutoTransition = 2131428433;

    public static int disablePostScroll = 2131428434;

    public static int disableScroll = 2131428435;

    public static int disclosure_RL = 2131428439;

    public static int disclosure_domain_label = 2131428440;

    public static int disclosure_domain_lyt = 2131428441;

    public static int disclosure_domain_val = 2131428442;

    public static int disclosure_id_label = 2131428443;

    public static int disclosure_id_lyt = 2131428444;

    public static int disclosure_id_val = 2131428445;

    public static int disclosure_ls_label = 2131428446;

    public static int disclosure_ls_lyt = 2131428447;

    public static int disclosure_ls_val = 2131428448;

    public static int disclosure_purpose_label = 2131428449;

    public static int disclosure_purpose_listview = 2131428450;

    public static int disclosure_purpose_lyt = 2131428451;

    public static int disclosure_type_label = 2131428452;

    public static int disclosure_type_lyt = 2131428453;

    public static int disclosure_type_val = 2131428454;

    public static int disjoint = 2131428457;

    public static int dismiss = 2131428458;

    public static int divider = 2131428460;

    public static int divider_bg_color = 2131428466;

    public static int do_it_later = 2131428496;

    public static int do_u_have_viewText = 2131428497;

    public static int domain_label = 2131428498;

    public static int domain_value = 2131428499;

    public static int dragAnticlockwise = 2131428508;

    public static int dragClockwise = 2131428509;

    public static int dragDown = 2131428510;

    public static int dragEnd = 2131428511;

    public static int dragLeft = 2131428512;

    public static int dragRight = 2131428513;

    public static int dragStart = 2131428514;

    public static int dragUp = 2131428515;

    public static int dropdown_menu = 2131428518;

    public static int dsId_divider = 2131428530;

    public static int dsid = 2131428532;

    public static int dsid_description = 2131428533;

    public static int dsid_title = 2131428534;

    public static int easeIn = 2131428542;

    public static int easeInOut = 2131428543;

    public static int easeOut = 2131428544;

    public static int east = 2131428545;

    public static int edge = 2131428548;

    public static int editCardNumber = 2131428551;

    public static int editDOB = 2131428552;

    public static int editPostCode = 2131428553;

    public static int edit_query = 2131428567;

    public static int edit_text_id = 2131428570;

    public static int elastic = 2131428579;

    public static int email = 2131428580;

    public static int embed = 2131428585;

    public static int encode_failed = 2131428597;

    public static int encode_succeeded = 2131428598;

    public static int end = 2131428599;

    public static int endToStart = 2131428600;

    public static int end_padder = 2131428604;

    public static int error = 2131428611;

    public static int error_message = 2131428622;

    public static int error_title = 2131428626;

    public static int escape = 2131428629;

    public static int essentialTilesContainer = 2131428630;

    public static int essential_text = 2131428631;

    public static int eu = 2131428660;

    public static int expand_activities_button = 2131428716;

    public static int expanded_menu = 2131428723;

    public static int fade = 2131428734;

    public static int fill = 2131428767;

    public static int fill_horizontal = 2131428768;

    public static int fill_vertical = 2131428769;

    public static int filled = 2131428770;

    public static int filter_clear = 2131428777;

    public static int filter_clear_button = 2131428778;

    public static int filter_layout = 2131428781;

    public static int filter_list = 2131428782;

    public static int filter_sdk = 2131428789;

    public static int filter_title = 2131428790;

    public static int filter_vendors = 2131428793;

    /**
     * first_dot (2131428802), second_dot (2131430918) and third_dot (2131431435) lie far apart,
     * because each one sorts by its own leading word. Their values grow in the same order as the
     * names only because f < s < t.
     */
    public static int first_dot = 2131428802;

    public static int fitCenter = 2131428805;

    public static int fitEnd = 2131428806;

    public static int fitStart = 2131428807;

    public static int fitXY = 2131428809;

    public static int fixed = 2131428810;

    public static int flash_content_status = 2131428813;

    public static int flash_light_on_off = 2131428814;

    public static int flip = 2131428817;

    public static int floating = 2131428818;

    public static int floating_button_layout = 2131428819;

    public static int focused = 2131428827;

    public static int follow_system = 2131428829;

    public static int footer = 2131428833;

    public static int footerContainer = 2131428834;

    public static int footer_button = 2131428835;

    public static int footer_holder = 2131428837;

    public static int footer_image = 2131428838;

    public static int footer_layout = 2131428839;

    public static int footer_view = 2131428840;

    public static int forever = 2131428842;

    public static int form_frame = 2131428847;

    public static int form_progress_bar = 2131428848;

    public static int format_text_view = 2131428851;

    public static int format_text_view_label = 2131428852;

    public static int fragment_container_1 = 2131428887;

    public static int fragment_container_view_tag = 2131428888;

    public static int frame_product_container = 2131428893;

    public static int frost = 2131428898;

    public static int fullscreen_header = 2131428919;

    public static int general_consent_switch = 2131428922;

    public static int general_consent_title = 2131428923;

    public static int general_vendor_description = 2131428924;

    public static int general_vendor_detail_RL = 2131428925;

    public static int general_vendor_detail_back = 2131428926;

    public static int general_vendor_detail_header = 2131428927;

    public static int general_vendor_name = 2131428928;

    public static int general_vendor_name_view = 2131428929;

    public static int general_vendor_sdk_list = 2131428930;

    public static int general_vendor_sdk_list_title = 2131428931;

    public static int general_vendors_privacy_notice = 2131428932;

    public static int getFeedBackView = 2131428933;

    public static int get_advantage_card_btn = 2131428934;

    public static int ghost_view = 2131428941;

    public static int ghost_view_holder = 2131428942;

    public static int glide_custom_view_target_tag = 2131428953;

    public static int go_back = 2131428955;

    public static int gone = 2131428957;

    public static int graph = 2131428965;

    public static int graph_wrap = 2131428966;

    public static int gray = 2131428967;

    public static int gray_line = 2131428968;

    public static int gray_shadow_line = 2131428969;

    public static int group_detail_header = 2131428975;

    public static int group_divider = 2131428976;

    public static int group_layout = 2131428977;

    public static int group_list_title = 2131428978;

    public static int group_name = 2131428979;

    public static int group_name_layout = 2131428980;

    public static int group_show_more = 2131428981;

    public static int group_status_off = 2131428982;

    public static int group_status_off_tv = 2131428983;

    public static int group_status_on = 2131428984;

    public static int group_status_on_tv = 2131428985;

    public static int group_status_text = 2131428986;

    public static int group_vendor_count = 2131428987;

    public static int grouping = 2131428989;

    public static int groups = 2131428990;

    public static int grp_detail_scrollview = 2131428991;

    public static int guideline = 2131428992;

    public static int gv_page_title = 2131428993;

    public static int gv_show_more = 2131428994;

    public static int gvd_linearLyt = 2131428995;

    public static int handpickTextView = 2131428996;

    public static int hardware = 2131428997;

    public static int header_actionbar = 2131429002;

    public static int header_icon = 2131429004;

    /**
     * header_layout (2131429005) is followed by header_layout1 through header_layout4 at
     * 2131429006 to 2131429009. So within this set, header_layoutN is header_layout plus N; for
     * example, header_layout4 is 2131429005 + 4 = 2131429009.
     */
    public static int header_layout = 2131429005;

    public static int header_layout1 = 2131429006;

    public static int header_layout2 = 2131429007;

    public static int header_layout3 = 2131429008;

    public static int header_layout4 = 2131429009;

    public static int header_rv_divider = 2131429012;

    public static int header_title = 2131429014;

    public static int header_view = 2131429016;

    public static int heading = 2131429017;

    public static int hide_graphics_layer_in_inspector_tag = 2131429031;

    public static int hide_ime_id = 2131429032;

    public static int hide_in_inspector_tag = 2131429033;

    public static int hint_animation_container = 2131429035;

    public static int holding_page_boots_icon = 2131429048;

    public static int holding_page_config_name = 2131429049;

    public static int holding_page_header_layout = 2131429050;

    public static int holding_page_home_icon = 2131429051;

    public static int holding_page_title = 2131429052;

    public static int holding_page_title_name = 2131429053;

    public static int holdpage_image = 2131429054;

    public static int home = 2131429057;

    public static int homeAsUp = 2131429058;

    public static int home_header_layout = 2131429060;

    public static int home_header_title = 2131429061;

    public static int honorRequest = 2131429075;

    public static int horizontal = 2131429076;

    public static int horizontal_only = 2131429078;

    public static int html = 2131429083;

    public static int hybrid = 2131429085;

    public static int iab_group_name = 2131429086;

    public static int iab_illustration_detail_RL = 2131429087;

    public static int iab_illustration_detail_back = 2131429088;

    public static int iab_illustration_detail_header = 2131429089;

    public static int iab_illustration_details_list = 2131429090;

    public static int iab_illustration_item_header = 2131429091;

    public static int iab_illustration_linearLyt = 2131429092;

    public static int iab_illustration_purpose_item = 2131429093;

    public static int iab_illustration_purpose_item_divider = 2131429094;

    public static int iab_illustration_title = 2131429095;

    public static int icon = 2131429102;

    public static int icon_group = 2131429107;

    public static int icon_img = 2131429109;

    public static int icon_only = 2131429110;

    public static int icon_uri = 2131429113;

    public static int ifRoom = 2131429116;

    public static int ignore = 2131429117;

    public static int ignoreRequest = 2131429118;

    public static int image = 2131429119;

    public static int imageLayout = 2131429122;

    public static int image_ai_assistant = 2131429136;

    public static int image_box_layout = 2131429140;

    public static int image_container = 2131429143;

    public static int image_content_root = 2131429144;

    public static int image_root = 2131429149;

    public static int image_view = 2131429151;

    public static int img_my_advantage_card = 2131429195;

    public static int immediateStop = 2131429217;

    public static int included = 2131429222;

    public static int indeterminate = 2131429225;

    public static int index_entity_types = 2131429226;

    public static int info = 2131429230;

    public static int information_text = 2131429241;

    public static int information_view = 2131429242;

    public static int inspection_slot_table_set = 2131429249;

    public static int instant_message = 2131429253;

    public static int intent_action = 2131429259;

    public static int intent_activity = 2131429260;

    public static int intent_data = 2131429261;

    public static int intent_data_id = 2131429262;

    public static int intent_extra_data = 2131429263;

    public static int invisible = 2131429266;

    public static int inward = 2131429267;

    public static int is_pooling_container_tag = 2131429268;

    public static int italic = 2131429276;

    public static int item_divider = 2131429287;

    public static int item_layout = 2131429291;

    public static int item_status = 2131429299;

    public static int item_title = 2131429300;

    public static int item_top_layout = 2131429301;

    public static int item_touch_helper_previous_elevation = 2131429306;

    public static int items = 2131429309;

    public static int iv_dot = 2131429338;

    public static int jumpToEnd = 2131429365;

    public static int jumpToStart = 2131429366;

    public static int justForMeErrorLayout = 2131429367;

    public static int just_for_me_btn = 2131429368;

    public static int justforme_layout = 2131429369;

    public static int keb_text_klarna_inapp_sdk = 2131429370;

    public static int klarna = 2131429372;

    public static int klarnaProduct = 2131429376;

    public static int klarna_express_button_klarna_inapp_sdk = 2131429378;

    public static int klarna_msdk_internal_browser_address_text = 2131429379;

    public static int klarna_msdk_internal_browser_back_icon = 2131429380;

    public static int klarna_msdk_internal_browser_base_bar = 2131429381;

    public static int klarna_msdk_internal_browser_close_icon = 2131429382;

    public static int klarna_msdk_internal_browser_forward_icon = 2131429383;

    public static int klarna_msdk_internal_browser_lock_icon = 2131429384;

    public static int klarna_msdk_internal_browser_progress_bar = 2131429385;

    public static int klarna_msdk_internal_browser_root = 2131429386;

    public static int klarna_msdk_internal_browser_webview = 2131429387;

    public static int klarna_msdk_redirect_launcher_close = 2131429388;

    public static int klarna_msdk_redirect_launcher_progress_indicator = 2131429389;

    public static int klarna_msdk_redirect_launcher_root = 2131429390;

    public static int klarna_sign_in_button_klarna_inapp_sdk = 2131429392;

    public static int kn_identity_badge_klarna_inapp_sdk = 2131429394;

    public static int kn_identity_button_klarna_inapp_sdk = 2131429395;

    public static int kn_identity_loading_klarna_inapp_sdk = 2131429396;

    public static int kn_identity_logo_klarna_inapp_sdk = 2131429397;

    public static int kn_identity_logo_only_klarna_inapp_sdk = 2131429398;

    public static int kn_identity_single_badge_klarna_inapp_sdk = 2131429399;

    public static int kn_identity_text_klarna_inapp_sdk = 2131429400;

    public static int kn_payment_button_klarna_inapp_sdk = 2131429401;

    public static int kn_payment_button_loading_klarna_inapp_sdk = 2131429402;

    public static int kn_payment_button_logo_klarna_inapp_sdk = 2131429403;

    public static int kn_payment_button_text_klarna_inapp_sdk = 2131429404;

    public static int labeled = 2131429427;

    public static int large_icon_uri = 2131429429;

    public static int launch_product_query = 2131429434;

    public static int lay_down = 2131429435;

    public static int layout = 2131429436;

    public static int layout_stub = 2131429471;

    public static int left = 2131429473;

    public static int leftToRight = 2131429475;

    public static int left_action_img = 2131429477;

    public static int left_action_text = 2131429478;

    public static int left_action_view = 2131429479;

    public static int leg_int_text = 2131429483;

    public static int legacy = 2131429484;

    public static int legal_disclosures_icon = 2131429485;

    public static int legal_disclosures_ok = 2131429486;

    public static int legitInt_toggle = 2131429487;

    public static int legit_int_switchButton = 2131429488;

    public static int lifespan_desc_tv = 2131429489;

    public static int lifespan_detail_rl = 2131429490;

    public static int lifespan_label_tv = 2131429491;

    public static int light = 2131429493;

    public static int line1 = 2131429497;

    public static int line3 = 2131429498;

    public static int linear = 2131429516;

    public static int listMode = 2131429539;

    public static int list_info = 2131429543;

    public static int list_item = 2131429544;

    public static int list_item_icon = 2131429545;

    public static int list_item_icon_background = 2131429546;

    public static int list_item_icon_container = 2131429547;

    public static int list_of_partners_lyt = 2131429549;

    public static int list_of_partners_tv = 2131429550;

    public static int list_of_policy_link_layout = 2131429551;

    public static int list_of_policy_link_tv = 2131429552;

    public static int list_of_sdks_lyt = 2131429553;

    public static int list_of_sdks_lyt_sg = 2131429554;

    public static int list_of_sdks_sg_tv = 2131429555;

    public static int list_of_sdks_tv = 2131429556;

    public static int list_title = 2131429561;

    public static int load_Offer = 2131429590;

    public static int loadedOffers = 2131429593;

    public static int loaded_advantage_card = 2131429594;

    public static int loaded_offer_error_layout = 2131429595;

    public static int loaded_offers_btn = 2131429596;

    public static int loaded_toast_error_layout = 2131429597;

    public static int loadingIcon = 2131429600;

    public static int loading_failed_message = 2131429603;

    public static int loading_indicator = 2131429605;

    public static int loading_spinner = 2131429611;

    public static int loadofferTextView = 2131429614;

    public static int loadoffer_overlap_viewpager = 2131429615;

    public static int lottie_added_card = 2131429632;

    public static int lottie_layer_name = 2131429633;

    public static int loyaltyBtnLayout = 2131429634;

    public static int m3_side_sheet = 2131429643;

    public static int m_permission_button = 2131429644;

    public static int m_searchStore = 2131429645;

    public static int mainContent = 2131429647;

    public static int main_info_text = 2131429649;

    public static int main_layout = 2131429650;

    public static int main_sub_layout = 2131429651;

    public static int main_text = 2131429652;

    public static int manual_rx_button = 2131429658;

    public static int mark_read = 2131429678;

    public static int marquee = 2131429679;

    public static int mask_card_number_view = 2131429680;

    public static int mask_dob_view = 2131429683;

    public static int mask_user = 2131429685;

    public static int masked = 2131429694;

    public static int match_constraint = 2131429695;

    public static int match_global_nicknames = 2131429696;

    public static int match_parent = 2131429697;

    public static int material_clock_display = 2131429700;

    public static int material_clock_display_and_toggle = 2131429701;

    public static int material_clock_face = 2131429702;

    public static int material_clock_hand = 2131429703;

    public static int material_clock_level = 2131429704;

    public static int material_clock_period_am_button = 2131429705;

    public static int material_clock_period_pm_button = 2131429706;

    public static int material_clock_period_toggle = 2131429707;

    public static int material_hour_text_input = 2131429708;

    public static int material_hour_tv = 2131429709;

    public static int material_label = 2131429710;

    public static int material_minute_text_input = 2131429711;

    public static int material_minute_tv = 2131429712;

    public static int material_textinput_timepicker = 2131429713;

    public static int material_timepicker_cancel_button = 2131429714;

    public static int material_timepicker_container = 2131429715;

    public static int material_timepicker_mode_button = 2131429716;

    public static int material_timepicker_ok_button = 2131429717;

    public static int material_timepicker_view = 2131429718;

    public static int material_value_index = 2131429719;

    public static int matrix = 2131429720;

    public static int media = 2131429722;

    public static int media_actions = 2131429723;

    public static int media_controller_compat_view_tag = 2131429724;

    public static int menu_advantage_card = 2131429741;

    public static int menu_info = 2131429746;

    public static int message = 2131429750;

    public static int messageContent_text = 2131429751;

    public static int message_body = 2131429752;

    public static int message_container = 2131429753;

    public static int message_list_container = 2131429761;

    public static int message_title = 2131429763;

    public static int meta_text_view = 2131429766;

    public static int meta_text_view_label = 2131429767;

    public static int middle = 2131429772;

    public static int mini = 2131429775;

    public static int modal = 2131429778;

    public static int modal_content = 2131429779;

    public static int modal_content_root = 2131429780;

    public static int modal_root = 2131429781;

    public static int month_grid = 2131429785;

    public static int month_navigation_bar = 2131429786;

    public static int month_navigation_fragment_toggle = 2131429787;

    public static int month_navigation_next = 2131429788;

    public static int month_navigation_previous = 2131429789;

    public static int month_title = 2131429790;

    public static int moreTextView = 2131429797;

    public static int more_information_link = 2131429800;

    public static int more_information_link_text = 2131429801;

    public static int motion_base = 2131429803;

    public static int mtrl_anchor_parent = 2131429804;

    public static int mtrl_calendar_day_selector_frame = 2131429805;

    public static int mtrl_calendar_days_of_week = 2131429806;

    public static int mtrl_calendar_frame = 2131429807;

    public static int mtrl_calendar_main_pane = 2131429808;

    public static int mtrl_calendar_months = 2131429809;

    public static int mtrl_calendar_selection_frame = 2131429810;

    public static int mtrl_calendar_text_input_frame = 2131429811;

    public static int mtrl_calendar_year_selector_frame = 2131429812;

    public static int mtrl_card_checked_layer_id = 2131429813;

    public static int mtrl_child_content_container = 2131429814;

    public static int mtrl_internal_children_alpha_tag = 2131429815;

    public static int mtrl_motion_snapshot_view = 2131429816;

    public static int mtrl_picker_fullscreen = 2131429817;

    public static int mtrl_picker_header = 2131429818;

    public static int mtrl_picker_header_selection_text = 2131429819;

    public static int mtrl_picker_header_title_and_selection = 2131429820;

    public static int mtrl_picker_header_toggle = 2131429821;

    public static int mtrl_picker_text_input_date = 2131429822;

    public static int mtrl_picker_text_input_range_end = 2131429823;

    public static int mtrl_picker_text_input_range_start = 2131429824;

    public static int mtrl_picker_title_text = 2131429825;

    public static int mtrl_view_tag_bottom_padding = 2131429826;

    public static int multi_selection = 2131429828;

    public static int multiply = 2131429829;

    public static int myPoints = 2131429830;

    public static int myPointsLabel = 2131429831;

    public static int mycard_landing_viewpager = 2131429834;

    public static int myoffer_summary_main_layout = 2131429835;

    public static int na = 2131429837;

    public static int name_view = 2131429841;

    public static int nav_controller_view_tag = 2131429845;

    public static int navigation = 2131429849;

    public static int navigation_bar = 2131429853;

    public static int navigation_bar_item_active_indicator_view = 2131429854;

    public static int navigation_bar_item_icon_container = 2131429855;

    public static int navigation_bar_item_icon_view = 2131429856;

    public static int navigation_bar_item_labels_group = 2131429857;

    public static int navigation_bar_item_large_label_view = 2131429858;

    public static int navigation_bar_item_small_label_view = 2131429859;

    public static int navigation_header_container = 2131429860;

    public static int navigation_view = 2131429861;

    public static int never = 2131429866;

    public static int neverCompleteToEnd = 2131429867;

    public static int neverCompleteToStart = 2131429868;

    public static int never_allow = 2131429869;

    public static int next_button = 2131429875;

    public static int next_txt = 2131429876;

    public static int no = 2131429880;

    public static int noState = 2131429883;

    public static int noWifiText = 2131429885;

    public static int no_advantage_card_text = 2131429888;

    public static int no_auto_view = 2131429889;

    public static int no_auto_viewText = 2131429890;

    public static int no_browser_error_ok = 2131429891;

    public static int no_current_offer_layout = 2131429892;

    public static int no_loaded_offers = 2131429894;

    public static int none = 2131429907;

    public static int noofferTextView = 2131429908;

    public static int normal = 2131429912;

    public static int north = 2131429916;

    public static int notification_background = 2131429920;

    public static int notification_main_column = 2131429923;

    public static int notification_main_column_container = 2131429924;

    public static int oc = 2131429937;

    public static int off = 2131429938;

    public static int offerSummaryErrorLayout = 2131429939;

    public static int offer_detail_expire = 2131429947;

    public static int offer_detail_layout = 2131429948;

    public static int offer_detail_scrollView = 2131429949;

    public static int offer_expires_text = 2131429951;

    public static int offer_icon = 2131429953;

    public static int offer_icon_layout = 2131429954;

    public static int offer_image = 2131429955;

    public static int offer_instore_text = 2131429957;

    public static int offer_summary_desc = 2131429960;

    public static int offer_summary_txt = 2131429961;

    public static int offer_summary_txt_two = 2131429962;

    public static int offer_terms_text = 2131429963;

    public static int offer_title = 2131429965;

    public static int offers_detail_layout = 2131429969;

    public static int offers_list_layout = 2131429971;

    public static int omnibox_title_section = 2131429974;

    public static int omnibox_url_section = 2131429975;

    public static int on = 2131429976;

    public static int onAttachStateChangeListener = 2131429977;

    public static int onDateChanged = 2131429978;

    public static int onInterceptTouchReturnSwipe = 2131429979;

    public static int one_off_button = 2131429985;

    public static int open_in_maps = 2131429990;

    public static int open_in_maps_icon_measurement = 2131429991;

    public static int open_search_bar_text_view = 2131429992;

    public static int open_search_view_background = 2131429993;

    public static int open_search_view_clear_button = 2131429994;

    public static int open_search_view_content_container = 2131429995;

    public static int open_search_view_divider = 2131429996;

    public static int open_search_view_dummy_toolbar = 2131429997;

    public static int open_search_view_edit_text = 2131429998;

    public static int open_search_view_header_container = 2131429999;

    public static int open_search_view_root = 2131430000;

    public static int open_search_view_scrim = 2131430001;

    public static int open_search_view_search_prefix = 2131430002;

    public static int open_search_view_status_bar_spacer = 2131430003;

    public static int open_search_view_toolbar = 2131430004;

    public static int open_search_view_toolbar_container = 2131430005;

    public static int option_main_layout = 2131430007;

    public static int osm_badge_image_klarna_inapp_sdk = 2131430039;

    public static int osm_main_text_klarna_inapp_sdk = 2131430040;

    public static int ot_banner_logo_lyt = 2131430041;

    public static int ot_cancel_filter = 2131430042;

    public static int ot_filter_title = 2131430043;

    public static int ot_grp_dtl_sg_div = 2131430044;

    public static int ot_iab_legal_desc_tv = 2131430045;

    public static int ot_notif_button = 2131430046;

    public static int ot_notif_button_layout = 2131430047;

    public static int ot_notif_close = 2131430048;

    public static int ot_notif_desc = 2131430049;

    public static int ot_notif_main_layout = 2131430050;

    public static int ot_notif_progress_image = 2131430051;

    public static int ot_notif_secondary_layout = 2131430052;

    public static int ot_notif_title = 2131430053;

    public static int ot_pc_allow_all_layout_top_divider = 2131430054;

    public static int ot_pc_container = 2131430055;

    public static int ot_pc_detail_container = 2131430056;

    public static int ot_pc_detail_navigation_divider = 2131430057;

    public static int ot_pc_list_div_tv = 2131430058;

    public static int ot_pc_preferences_header_top_divider = 2131430059;

    public static int ot_pc_preferences_list_top_divider = 2131430060;

    public static int ot_pc_title = 2131430061;

    public static int ot_pc_vendor_list_line_break = 2131430062;

    public static int ot_pc_vendor_sdk_list_header_line_break = 2131430063;

    public static int ot_pc_vendor_sdk_list_section_divider = 2131430064;

    public static int ot_pc_vendor_sdk_list_section_header = 2131430065;

    public static int ot_qr_code_tv_div = 2131430066;

    public static int ot_sdk_back_tv = 2131430067;

    public static int ot_sdk_detail_container = 2131430068;

    public static int ot_sdk_list_div_tv = 2131430069;

    public static int ot_sdk_list_user_choice = 2131430070;

    public static int ot_sdk_logo_lyt = 2131430071;

    public static int ot_sdk_logo_tv = 2131430072;

    public static int ot_sdk_tv_filter = 2131430073;

    /**
     * The plain fields and their _sdk variants interleave: each range's plain field is immediately
     * followed by its _sdk twin. For example, a_f is 2131430074 and a_f_sdk is 2131430075, so the
     * plain ranges themselves sit two apart: a_f 2131430074, g_l 2131430076, m_r 2131430078, s_z
     * 2131430080.
     */
    public static int ot_tv_alphabet_a_f = 2131430074;

    public static int ot_tv_alphabet_a_f_sdk = 2131430075;

    public static int ot_tv_alphabet_g_l = 2131430076;

    public static int ot_tv_alphabet_g_l_sdk = 2131430077;

    public static int ot_tv_alphabet_m_r = 2131430078;

    public static int ot_tv_alphabet_m_r_sdk = 2131430079;

    public static int ot_tv_alphabet_s_z = 2131430080;

    public static int ot_tv_alphabet_s_z_sdk = 2131430081;

    public static int ot_tv_banner_logo = 2131430082;

    public static int ot_tv_button_divider = 2131430083;

    public static int ot_tv_filter_apply = 2131430084;

    public static int ot_tv_filter_button_lyt = 2131430085;

    public static int ot_tv_filter_clear = 2131430086;

    public static int ot_tv_filter_item_card = 2131430087;

    public static int ot_tv_filter_item_cb = 2131430088;

    public static int ot_tv_filter_item_layout = 2131430089;

    public static int ot_tv_filter_layout = 2131430090;

    public static int ot_tv_filter_list = 2131430091;

    public static int ot_tv_filter_purpose = 2131430092;

    public static int ot_tv_filter_title = 2131430093;

    public static int ot_tv_notif_close = 2131430094;

    public static int ot_tv_pc_close = 2131430095;

    public static int ot_tv_pc_close_button = 2131430096;

    public static int ot_tv_pc_detail_parent_lyt = 2131430097;

    public static int ot_tv_pc_logo = 2131430098;

    public static int ot_tv_powered_by_logo = 2131430099;

    public static int ot_tv_qr_code_vendor = 2131430100;

    public static int ot_tv_qr_code_vendor_title = 2131430101;

    public static int ot_vl_back = 2131430102;

    public static int ot_vl_detail_container = 2131430103;

    public static int ot_vl_list_div_tv = 2131430104;

    public static int ot_vl_logo = 2131430105;

    public static int ot_vl_logo_lyt = 2131430106;

    public static int ot_vl_tv_filter = 2131430107;

    public static int outline = 2131430119;

    public static int outward = 2131430120;

    public static int overlap_toppick_viewpager = 2131430122;

    public static int overlapviewpager = 2131430124;

    public static int overshoot = 2131430127;

    public static int packed = 2131430135;

    public static int pageContentContainer = 2131430137;

    public static int pageContent_text = 2131430138;

    public static int pageTitleContainer = 2131430142;

    public static int page_buttons = 2131430143;

    public static int page_content = 2131430144;

    public static int page_scroll = 2131430146;

    public static int pager = 2131430149;

    public static int parallax = 2131430152;

    public static int parent = 2131430155;

    public static int parentPanel = 2131430156;

    public static int parentRelative = 2131430157;

    public static int parent_alwaysActiveText_non_iab = 2131430159;

    public static int parent_consent_toggle_non_iab = 2131430160;

    public static int parent_group_consent_toggle = 2131430161;

    public static int parent_group_desc = 2131430162;

    public static int parent_group_li_toggle = 2131430163;

    public static int parent_group_name = 2131430164;

    public static int parent_layout = 2131430165;

    public static int parent_matrix = 2131430167;

    public static int parent_sdk_list = 2131430168;

    public static int parent_tv_consent = 2131430171;

    public static int parent_tv_legit_Int = 2131430172;

    public static int password_toggle = 2131430175;

    public static int path = 2131430176;

    public static int pathRelative = 2131430177;

    public static int pc_details_group_vendor_count = 2131430255;

    public static int pc_details_main_layout = 2131430256;

    public static int pc_layout = 2131430257;

    public static int pc_logo = 2131430258;

    public static int pc_title_divider = 2131430259;

    public static int percent = 2131430264;

    public static int permission_button = 2131430265;

    public static int permission_description = 2131430266;

    public static int permission_icon = 2131430267;

    public static int permission_info_txt = 2131430268;

    public static int permission_name = 2131430269;

    public static int permission_settings_container = 2131430270;

    public static int permission_settings_textview = 2131430271;

    public static int permission_tap = 2131430272;

    public static int permission_title = 2131430273;

    public static int pill = 2131430307;

    public static int pin = 2131430332;

    public static int place_address = 2131430334;

    public static int place_content = 2131430335;

    public static int place_details_attribution = 2131430336;

    public static int place_image = 2131430337;

    public static int place_image_container = 2131430338;

    public static int place_name = 2131430339;

    public static int place_next_open_or_close_time = 2131430340;

    public static int place_open_status = 2131430341;

    public static int place_open_status_and_time_spacer = 2131430342;

    public static int place_price_level = 2131430343;

    public static int place_price_level_a11y_spacer = 2131430344;

    public static int place_rating = 2131430345;

    public static int place_rating_container = 2131430346;

    public static int place_rating_count = 2131430347;

    public static int place_type = 2131430348;

    public static int place_type_price_level_spacer = 2131430349;

    public static int place_wheelchair_icon_label = 2131430350;

    public static int places_autocomplete_back_button = 2131430353;

    public static int places_autocomplete_clear_button = 2131430354;

    public static int places_autocomplete_content = 2131430355;

    public static int places_autocomplete_error_message = 2131430356;

    public static int places_autocomplete_list = 2131430357;

    public static int places_autocomplete_powered_by_google = 2131430358;

    public static int places_autocomplete_powered_by_google_separator = 2131430359;

    public static int places_autocomplete_prediction_primary_text = 2131430360;

    public static int places_autocomplete_prediction_secondary_text = 2131430361;

    public static int places_autocomplete_progress = 2131430362;

    public static int places_autocomplete_sad_cloud = 2131430363;

    public static int places_autocomplete_search_bar = 2131430364;

    public static int places_autocomplete_search_bar_container = 2131430365;

    public static int places_autocomplete_search_bar_separator = 2131430366;

    public static int places_autocomplete_search_button = 2131430367;

    public static int places_autocomplete_search_input = 2131430368;

    public static int places_autocomplete_try_again = 2131430369;

    public static int places_autocomplete_try_again_progress = 2131430370;

    public static int plain = 2131430371;

    public static int playground = 2131430373;

    public static int pointsLastUpdated = 2131430385;

    public static int pooling_container_listener_holder_tag = 2131430390;

    public static int position = 2131430396;

    public static int postCodeWrapper = 2131430397;

    public static int postLayout = 2131430398;

    public static int preferences_header = 2131430407;

    public static int preferences_list = 2131430408;

    public static int pressed = 2131430415;

    public static int preview_view = 2131430416;

    public static int primary_button = 2131430424;

    /**
     * prod_image through prod_image4 take the consecutive values 2131430435 to 2131430439, and
     * prod_title through prod_title4 take 2131430441 to 2131430445. So prod_title2 is 2131430441 +
     * 2 = 2131430443, and the matching image and title fields differ by 6.
     */
    public static int prod_image = 2131430435;

    public static int prod_image1 = 2131430436;

    public static int prod_image2 = 2131430437;

    public static int prod_image3 = 2131430438;

    public static int prod_image4 = 2131430439;

    public static int prod_title = 2131430441;

    public static int prod_title1 = 2131430442;

    public static int prod_title2 = 2131430443;

    public static int prod_title3 = 2131430444;

    public static int prod_title4 = 2131430445;

    public static int product_divider = 2131430452;

    /**
     * product_quantity through product_quantity4 take 2131430460 to 2131430464. This is the same
     * base-plus-N pattern as prod_image, but offset 25 from it: for example, product_quantity1 is
     * 2131430461 and prod_image1 is 2131430436.
     */
    public static int product_quantity = 2131430460;

    public static int product_quantity1 = 2131430461;

    public static int product_quantity2 = 2131430462;

    public static int product_quantity3 = 2131430463;

    public static int product_quantity4 = 2131430464;

    public static int production = 2131430469;

    public static int progress = 2131430472;

    public static int progress_circular = 2131430484;

    public static int progress_horizontal = 2131430485;

    public static int progress_layout = 2131430487;

    public static int pull_out = 2131430517;

    public static int purpose_description = 2131430518;

    public static int purpose_divider = 2131430519;

    public static int purpose_name = 2131430520;

    public static int purpose_name_divider = 2131430521;

    public static int purpose_select = 2131430522;

    public static int purpose_toggle = 2131430523;

    public static int qrcode_img_tv = 2131430539;

    public static int qrcode_img_tv_banner = 2131430540;

    public static int quit = 2131430553;

    public static int radial = 2131430554;

    public static int radio = 2131430555;

    public static int rate_now_button = 2131430562;

    /**
     * rating through rating4 take 2131430564 to 2131430568. For example, rating3 is 2131430564 + 3
     * = 2131430567.
     */
    public static int rating = 2131430564;

    public static int rating1 = 2131430565;

    public static int rating2 = 2131430566;

    public static int rating3 = 2131430567;

    public static int rating4 = 2131430568;

    public static int ratio = 2131430576;

    public static int recommend_shimmer_layout = 2131430595;

    public static int rectangle = 2131430598;

    public static int rectangles = 2131430599;

    public static int recyclerView = 2131430601;

    public static int refreshProgress = 2131430608;

    public static int register_card = 2131430611;

    public static int rel_parnet = 2131430612;

    public static int relativeLayout = 2131430613;

    public static int report_drawn = 2131430665;

    public static int restart = 2131430674;

    public static int restart_preview = 2131430675;

    public static int result_view = 2131430677;

    public static int retry_button = 2131430679;

    public static int return_scan_result = 2131430682;

    public static int reverse = 2131430683;

    public static int reverseSawtooth = 2131430684;

    public static int reviews_disclosure_body = 2131430687;

    public static int reviews_disclosure_learn_more_link = 2131430688;

    public static int reviews_disclosure_title = 2131430689;

    public static int reviews_rating_icon = 2131430690;

    public static int rfc822 = 2131430692;

    public static int right = 2131430693;

    public static int rightToLeft = 2131430695;

    public static int right_action_img = 2131430696;

    public static int right_action_text = 2131430697;

    public static int right_action_view = 2131430698;

    public static int right_icon = 2131430701;

    public static int right_side = 2131430703;

    public static int rootDeptLayout = 2131430712;

    public static int root_layout = 2131430720;

    public static int rounded = 2131430733;

    public static int roundedRect = 2131430734;

    public static int row_index_key = 2131430747;

    public static int rv_main = 2131430767;

    public static int rv_pc_details = 2131430771;

    public static int rv_sdk_list = 2131430775;

    public static int rv_vendors_list = 2131430778;

    public static int satellite = 2131430782;

    public static int save_non_transition_alpha = 2131430786;

    public static int save_overlay_view = 2131430787;

    public static int save_to_android_pay = 2131430790;

    public static int sawtooth = 2131430792;

    public static int scale = 2131430829;

    public static int screen = 2131430833;

    public static int scrollIndicatorDown = 2131430835;

    public static int scrollIndicatorUp = 2131430836;

    public static int scrollView = 2131430838;

    public static int scrollable = 2131430844;

    public static int scrollable_content = 2131430845;

    public static int sdk_allow_all_title = 2131430850;

    public static int sdk_allow_all_toggle = 2131430851;

    public static int sdk_consent_label_tv = 2131430852;

    public static int sdk_consent_lyt = 2131430853;

    public static int sdk_desc_tv = 2131430854;

    public static int sdk_description = 2131430855;

    public static int sdk_header_layout_tv = 2131430856;

    public static int sdk_linearLyt_tv = 2131430857;

    public static int sdk_list_allow_all_layout = 2131430858;

    public static int sdk_list_item_layout = 2131430859;

    public static int sdk_list_link = 2131430860;

    public static int sdk_list_link_below = 2131430861;

    public static int sdk_list_link_child = 2131430862;

    public static int sdk_list_link_child_below = 2131430863;

    public static int sdk_list_link_parent_below_combined = 2131430864;

    public static int sdk_list_page_title = 2131430865;

    public static int sdk_logo_div_tv = 2131430866;

    public static int sdk_name = 2131430867;

    public static int sdk_name_divider = 2131430868;

    public static int sdk_name_tv = 2131430869;

    public static int sdk_off_cb = 2131430870;

    public static int sdk_off_label_tv = 2131430871;

    public static int sdk_off_lyt = 2131430872;

    public static int sdk_parent_layout = 2131430873;

    public static int sdk_title = 2131430874;

    public static int searchStore = 2131430877;

    public static int search_badge = 2131430881;

    public static int search_bar = 2131430882;

    public static int search_bar_layout = 2131430883;

    public static int search_book_contents_failed = 2131430884;

    public static int search_book_contents_succeeded = 2131430885;

    public static int search_button = 2131430887;

    public static int search_close_btn = 2131430889;

    public static int search_edit_frame = 2131430892;

    public static int search_go_btn = 2131430894;

    public static int search_mag_icon = 2131430900;

    public static int search_plate = 2131430904;

    public static int search_sdk = 2131430907;

    public static int search_src_text = 2131430908;

    public static int search_vendor = 2131430910;

    public static int search_voice_btn = 2131430911;

    public static int second_dot = 2131430918;

    public static int secondary_button = 2131430920;

    public static int select_all = 2131430927;

    public static int select_dialog_listview = 2131430928;

    public static int selected = 2131430929;

    public static int selected_item_description = 2131430931;

    public static int selected_item_title = 2131430932;

    public static int selection_type = 2131430935;

    public static int self = 2131430937;

    public static int share_icon = 2131430958;

    public static int sharedValueSet = 2131430959;

    public static int sharedValueUnset = 2131430960;

    public static int shimmer_view_parent = 2131430961;

    public static int shop_cart_icon = 2131430982;

    public static int shop_favourite = 2131430985;

    public static int shop_filter_clear = 2131430991;

    public static int shop_filter_header_layout = 2131430995;

    public static int shop_filter_text = 2131431001;

    public static int shop_header_layout = 2131431002;

    public static int shop_home_icon = 2131431003;

    public static int shop_now_base_layout = 2131431005;

    public static int shop_now_image = 2131431006;

    public static int shop_now_text = 2131431007;

    public static int shop_sort_by = 2131431013;

    public static int shop_title = 2131431014;

    public static int shop_your_offers_layout = 2131431016;

    public static int shortcut = 2131431018;

    public static int showCustom = 2131431019;

    public static int showHome = 2131431020;

    public static int showNoInternetConnectionLayout = 2131431021;

    public static int showTitle = 2131431022;

    public static int show_more = 2131431027;

    public static int show_vendors_list = 2131431029;

    public static int sign_in_badge_klarna_inapp_sdk = 2131431031;

    public static int sign_in_loading_klarna_inapp_sdk = 2131431032;

    public static int sign_in_logo_klarna_inapp_sdk = 2131431033;

    public static int sign_in_logo_only_klarna_inapp_sdk = 2131431034;

    public static int sign_in_text_klarna_inapp_sdk = 2131431035;

    public static int sign_up_btn = 2131431038;

    public static int signupLayout = 2131431039;

    public static int signupbtn = 2131431040;

    public static int signuptxt = 2131431041;

    public static int sin = 2131431043;

    public static int single_selection = 2131431044;

    public static int skipped = 2131431047;

    public static int slide = 2131431048;

    public static int small_banner_close = 2131431052;

    public static int small_banner_title = 2131431053;

    public static int small_banner_top_layout = 2131431054;

    public static int snackbar_action = 2131431055;

    public static int snackbar_text = 2131431056;

    public static int software = 2131431059;

    public static int sortby_layout = 2131431065;

    public static int south = 2131431067;

    public static int spacer = 2131431076;

    public static int special_effects_controller_view_tag = 2131431083;

    public static int spline = 2131431095;

    public static int split_action_bar = 2131431097;

    public static int spread = 2131431107;

    public static int spread_inside = 2131431108;

    public static int spring = 2131431109;

    public static int square = 2131431110;

    public static int src_atop = 2131431111;

    public static int src_in = 2131431112;

    public static int src_over = 2131431113;

    public static int staging = 2131431115;

    public static int standard = 2131431116;

    public static int start = 2131431121;

    public static int startHorizontal = 2131431122;

    public static int startLayout = 2131431123;

    public static int startToEnd = 2131431124;

    public static int startVertical = 2131431125;

    public static int start_btn = 2131431126;

    public static int staticLayout = 2131431138;

    public static int staticPostLayout = 2131431139;

    public static int status_bar_latest_event_content = 2131431146;

    public static int status_view_top = 2131431149;

    public static int stop = 2131431154;

    public static int storeHoursLabel = 2131431159;

    public static int storeHrsWidgetView = 2131431162;

    public static int str_widget_todays_label = 2131431198;

    public static int str_widget_ui_loader1 = 2131431199;

    public static int stretch = 2131431205;

    public static int sub_consent_switch = 2131431210;

    public static int sub_group_desc = 2131431211;

    public static int sub_group_description = 2131431212;

    public static int sub_group_name = 2131431213;

    public static int sub_legit_int_switch = 2131431214;

    public static int sub_toolbar = 2131431215;

    public static int subgroup_list_title = 2131431216;

    public static int submenuarrow = 2131431217;

    public static int submit_area = 2131431220;

    public static int supportScrollUp = 2131431232;

    public static int swipe_container = 2131431236;

    public static int switchButton = 2131431238;

    public static int tabMode = 2131431244;

    public static int tab_layout = 2131431247;

    public static int tabs = 2131431249;

    public static int tabsText = 2131431250;

    public static int tag_accessibility_actions = 2131431252;

    public static int tag_accessibility_clickable_spans = 2131431253;

    public static int tag_accessibility_heading = 2131431254;

    public static int tag_accessibility_pane_title = 2131431255;

    public static int tag_on_apply_window_listener = 2131431256;

    public static int tag_on_receive_content_listener = 2131431257;

    public static int tag_on_receive_content_mime_types = 2131431258;

    public static int tag_screen_reader_focusable = 2131431259;

    public static int tag_state_description = 2131431260;

    public static int tag_transition_group = 2131431261;

    public static int tag_unhandled_key_event_manager = 2131431262;

    public static int tag_unhandled_key_listeners = 2131431263;

    public static int tag_window_insets_animation_callback = 2131431264;

    public static int termsAndConditionsLayout = 2131431280;

    public static int terrain = 2131431287;

    public static int text = 2131431290;

    public static int text1 = 2131431291;

    public static int text2 = 2131431292;

    public static int textBarcode = 2131431293;

    public static int textContent = 2131431297;

    public static int textLoyalty = 2131431300;

    public static int textPrescription = 2131431302;

    public static int textQrcode = 2131431303;

    public static int textReplenish = 2131431304;

    public static int textSpacerNoButtons = 2131431305;

    public static int textSpacerNoTitle = 2131431306;

    public static int textWatcher = 2131431332;

    public static int text_barcode = 2131431335;

    public static int text_copy = 2131431340;

    public static int text_input_end_icon = 2131431356;

    public static int text_input_error_icon = 2131431357;

    public static int text_input_start_icon = 2131431359;

    public static int text_last_updated = 2131431365;

    public static int textinput_counter = 2131431386;

    public static int textinput_error = 2131431387;

    public static int textinput_helper_text = 2131431388;

    public static int textinput_placeholder = 2131431389;

    public static int textinput_prefix_text = 2131431390;

    public static int textinput_suffix_text = 2131431391;

    public static int thing_proto = 2131431432;

    public static int third_dot = 2131431435;

    public static int tile_text = 2131431447;

    public static int time = 2131431448;

    public static int time_stamp = 2131431458;

    public static int time_stamp_title = 2131431459;

    public static int time_text_view = 2131431460;

    public static int time_text_view_label = 2131431461;

    public static int title = 2131431463;

    public static int titleDividerNoCustom = 2131431464;

    public static int title_layout = 2131431470;

    public static int title_template = 2131431474;

    public static int toastText = 2131431477;

    public static int toggle = 2131431482;

    public static int toggle_frame = 2131431483;

    public static int toolBarDivider = 2131431487;

    public static int toolBarHolder = 2131431488;

    public static int toolbar = 2131431489;

    public static int toolbar_title = 2131431499;

    public static int top = 2131431503;

    public static int topPanel = 2131431504;

    public static int topPicksErrorLayout = 2131431505;

    public static int toppickTextView = 2131431511;

    public static int touch_outside = 2131431524;

    public static int transitionToEnd = 2131431529;

    public static int transitionToStart = 2131431530;

    public static int transition_clip = 2131431531;

    public static int transition_current_scene = 2131431532;

    public static int transition_image_transform = 2131431533;

    public static int transition_layout_save = 2131431534;

    public static int transition_pause_alpha = 2131431535;

    public static int transition_position = 2131431536;

    public static int transition_scene_layoutid_cache = 2131431537;

    public static int transition_transform = 2131431538;

    public static int triangle = 2131431541;

    public static int tryAgain = 2131431545;

    public static int tv_back = 2131431664;

    public static int tv_btn_accept_pc = 2131431672;

    public static int tv_btn_confirm = 2131431673;

    public static int tv_btn_google_vendor = 2131431674;

    public static int tv_btn_iab_vendor = 2131431675;

    public static int tv_btn_layout = 2131431676;

    public static int tv_btn_reject_pc = 2131431677;

    public static int tv_btn_sdk_accept = 2131431678;

    public static int tv_btn_sdk_confirm = 2131431679;

    public static int tv_btn_sdk_layout = 2131431680;

    public static int tv_btn_sdk_reject = 2131431681;

    public static int tv_btn_vl_accept = 2131431682;

    public static int tv_btn_vl_confirm = 2131431683;

    public static int tv_btn_vl_layout = 2131431684;

    public static int tv_btn_vl_reject = 2131431685;

    public static int tv_category_desc = 2131431719;

    public static int tv_category_title = 2131431721;

    public static int tv_close = 2131431730;

    public static int tv_close_banner = 2131431731;

    public static int tv_close_banner_text = 2131431732;

    public static int tv_consent = 2131431746;

    public static int tv_consent_cb = 2131431747;

    /**
     * The off fields come before the on fields because 'f' sorts before 'n'. Each plain field is
     * directly followed by its _sg variant: off_cb 2131431749, off_sg_cb 2131431750, on_cb
     * 2131431751, on_sg_cb 2131431752.
     */
    public static int tv_consent_off_cb = 2131431749;

    public static int tv_consent_off_sg_cb = 2131431750;

    public static int tv_consent_on_cb = 2131431751;

    public static int tv_consent_on_sg_cb = 2131431752;

    public static int tv_dsid = 2131431796;

    public static int tv_dsid_description = 2131431797;

    public static int tv_dsid_divider = 2131431798;

    public static int tv_dsid_layout = 2131431799;

    public static int tv_dsid_title = 2131431800;

    public static int tv_google_tab = 2131431829;

    public static int tv_group_vendor_count = 2131431834;

    public static int tv_grp_detail_lyt = 2131431835;

    public static int tv_grp_layout = 2131431836;

    public static int tv_grp_list = 2131431837;

    public static int tv_grp_name = 2131431838;

    public static int tv_iab_tab = 2131431849;

    public static int tv_legit_Int = 2131431865;

    public static int tv_li_cb = 2131431866;

    public static int tv_list_layout = 2131431867;

    public static int tv_main_lyt = 2131431871;

    public static int tv_main_scrollable_lyt = 2131431872;

    public static int tv_partners_layout = 2131431928;

    public static int tv_pc_desc = 2131431940;

    public static int tv_pc_desc_scrollview = 2131431941;

    public static int tv_pc_lyt = 2131431942;

    public static int tv_pc_title = 2131431943;

    public static int tv_qr_code = 2131431964;

    public static int tv_qr_code_banner = 2131431965;

    public static int tv_qr_code_text = 2131431966;

    public static int tv_qr_code_text_banner = 2131431967;

    public static int tv_sdk_always_active = 2131431993;

    public static int tv_sdk_card_consent = 2131431994;

    public static int tv_sdk_card_off = 2131431995;

    public static int tv_sdk_consent_cb = 2131431996;

    public static int tv_sdk_list = 2131431997;

    public static int tv_sdk_main_lyt = 2131431998;

    public static int tv_sdk_on_cb = 2131431999;

    public static int tv_sdk_title = 2131432000;

    public static int tv_sg_card_off = 2131432008;

    public static int tv_sg_card_on = 2131432009;

    public static int tv_sub_group_vendor_count = 2131432029;

    public static int tv_sub_grp_back = 2131432030;

    public static int tv_subgroup_list = 2131432033;

    public static int tv_tab_title = 2131432038;

    public static int tv_timestamp = 2131432043;

    public static int tv_timestamp_title = 2131432044;

    public static int tv_vd_card_consent = 2131432062;

    public static int tv_vd_card_li = 2131432063;

    public static int tv_vd_cb_div = 2131432064;

    public static int tv_vd_consent_cb = 2131432065;

    public static int tv_vd_li_cb = 2131432066;

    public static int tv_vd_purpose_item = 2131432067;

    public static int tv_vd_purpose_title = 2131432068;

    public static int tv_vl_desc = 2131432074;

    public static int tv_vl_main_lyt = 2131432075;

    public static int tv_vl_tab_lyt = 2131432076;

    public static int tv_vl_title = 2131432077;

    public static int txtMessage = 2131432096;

    /**
     * This field sits out of spelling order, between txtMessage (2131432096) and txt_content
     * (2131432107), at 2131432099. txt_telreza_dob follows it at 2131432100, so the pair is
     * adjacent even though the surrounding names are not.
     */
    public static int txt_telreza = 2131432099;

    public static int txt_telreza_dob = 2131432100;

    public static int txt_content = 2131432107;

    public static int txt_continue_as_guest = 2131432108;

    public static int txt_continue_shopping = 2131432109;

    public static int txt_header = 2131432123;

    public static int txt_required = 2131432142;

    public static int txt_required_dob = 2131432143;

    public static int type_text_view = 2131432158;

    public static int type_text_view_label = 2131432159;

    public static int ua_iam_banner_content_left_image = 2131432160;

    public static int ua_iam_modal_header_body_media = 2131432161;

    public static int ub_action_confirm = 2131432162;

    public static int ub_action_done = 2131432163;

    public static int ub_action_undo = 2131432164;

    public static int ub_annotation_menu_container = 2131432165;

    public static int ub_annotation_plugins_container = 2131432166;

    public static int ub_color_picker_border = 2131432167;

    public static int ub_color_picker_fill = 2131432168;

    public static int ub_color_picker_selected_border = 2131432169;

    public static int ub_element_mood = 2131432170;

    public static int ub_element_star = 2131432171;

    public static int ub_footer = 2131432172;

    public static int ub_page_button_cancel = 2131432173;

    public static int ub_page_button_proceed = 2131432174;

    public static int ub_page_last_button_cancel = 2131432175;

    public static int ub_picker_dropdown_element = 2131432176;

    public static int ub_screenshot_add_text = 2131432177;

    public static int ub_screenshot_canvas = 2131432178;

    public static int ub_screenshot_container = 2131432179;

    public static int ub_screenshot_delete_icon = 2131432180;

    public static int ub_screenshot_edit_icon = 2131432181;

    public static int ub_screenshot_external_layout = 2131432182;

    public static int ub_screenshot_icons_layout = 2131432183;

    public static int ub_screenshot_image = 2131432184;

    public static int ub_screenshot_preview = 2131432185;

    public static int ub_screenshot_preview_container = 2131432186;

    public static int ub_toolbar = 2131432187;

    public static int ub_top_error = 2131432188;

    public static int uc_purpose_layout = 2131432189;

    public static int uiCommonNativeAndroidWebView = 2131432200;

    public static int uiGetFeedbackContainer = 2131432211;

    public static int uiGetFeedbackLabel = 2131432212;

    public static int uiGetFeedbackLabelClose = 2131432213;

    public static int un_focused = 2131432342;

    public static int unchecked = 2131432343;

    public static int undo_txt = 2131432345;

    public static int undo_view = 2131432346;

    public static int uniform = 2131432347;

    public static int unlabeled = 2131432348;

    public static int up = 2131432349;

    public static int url = 2131432355;

    public static int useLogo = 2131432356;

    public static int used_label = 2131432358;

    public static int used_val = 2131432359;

    public static int value = 2131432370;

    public static int valueLabel = 2131432371;

    public static int vd_SpPurpose_rv = 2131432380;

    public static int vd_consent_label_tv = 2131432381;

    public static int vd_consent_lyt = 2131432382;

    public static int vd_declaration_rv = 2131432383;

    public static int vd_feature_rv = 2131432384;

    public static int vd_liPurpose_rv = 2131432385;

    public static int vd_li_label_tv = 2131432386;

    public static int vd_li_lyt = 2131432387;

    public static int vd_linearLyt = 2131432388;

    public static int vd_linearLyt_tv = 2131432389;

    public static int vd_purpose_item = 2131432390;

    public static int vd_purpose_rv = 2131432391;

    public static int vd_spFeature_rv = 2131432392;

    public static int vendor_allow_all_title = 2131432393;

    public static int vendor_detail_RL = 2131432394;

    public static int vendor_detail_back = 2131432395;

    public static int vendor_detail_header = 2131432396;

    public static int vendor_name = 2131432397;

    public static int vendor_name_tv = 2131432398;

    public static int vendor_qrcode_tv_layout = 2131432399;

    public static int vendors_confirm_choices_btn = 2131432400;

    public static int vendors_list_link = 2131432401;

    public static int vendors_list_link_below = 2131432402;

    public static int vendors_list_link_parent = 2131432403;

    public static int vendors_list_link_parent_below = 2131432404;

    public static int vendors_list_link_parent_below_combined = 2131432405;

    public static int vendors_parent_layout = 2131432406;

    public static int vendors_privacy_li_notice_tv = 2131432407;

    public static int vendors_privacy_notice = 2131432408;

    public static int vendors_privacy_notice_tv = 2131432409;

    public static int verbose = 2131432410;

    public static int vertical = 2131432413;

    public static int vertical_only = 2131432416;

    /**
     * view1 through view3 take the consecutive values 2131432419 to 2131432421.
     */
    public static int view1 = 2131432419;

    public static int view2 = 2131432420;

    public static int view3 = 2131432421;

    public static int view_all_sdks = 2131432436;

    public static int view_all_vendors = 2131432437;

    public static int view_iab_illustration = 2131432458;

    public static int view_legal_text = 2131432461;

    public static int view_legal_text_below = 2131432462;

    public static int view_legal_text_parent = 2131432463;

    public static int view_legal_text_parent_below = 2131432464;

    public static int view_legal_text_parent_below_combined = 2131432465;

    public static int view_offers_button = 2131432472;

    public static int view_offset_helper = 2131432474;

    public static int view_pager_indicator = 2131432476;

    public static int view_pager_indicator_layout = 2131432477;

    public static int view_powered_by_logo = 2131432478;

    /**
     * view_product through view_product4 take 2131432479 to 2131432483. For example, view_product4
     * is 2131432479 + 4 = 2131432483.
     */
    public static int view_product = 2131432479;

    public static int view_product1 = 2131432480;

    public static int view_product2 = 2131432481;

    public static int view_product3 = 2131432482;

    public static int view_product4 = 2131432483;

    public static int view_terms_link = 2131432489;

    public static int view_transition = 2131432491;

    public static int view_tree_disjoint_parent = 2131432492;

    public static int view_tree_lifecycle_owner = 2131432493;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131432494;

    public static int view_tree_saved_state_registry_owner = 2131432495;

    public static int view_tree_view_model_store_owner = 2131432496;

    public static int viewfinder_view = 2131432498;

    public static int visible = 2131432500;

    public static int visible_removing_fragment_view_tag = 2131432501;

    public static int vl_header_layout = 2131432504;

    public static int vl_items = 2131432505;

    public static int vl_logo_div = 2131432506;

    public static int webProgressLayout = 2131432514;

    public static int web_view = 2131432520;

    public static int webviewContainer = 2131432524;

    public static int west = 2131432534;

    public static int wheelchair_accessibility_icon = 2131432535;

    public static int white = 2131432537;

    public static int wide = 2131432547;

    public static int withText = 2131432549;

    public static int with_icon = 2131432550;

    public static int withinBounds = 2131432551;

    public static int wrap = 2131432553;

    public static int wrap_content = 2131432554;

    public static int wrap_content_constrained = 2131432555;

    public static int wrapped_composition_tag = 2131432557;

    public static int x_left = 2131432560;

    public static int x_right = 2131432561;

    public static int zxing_footer_layout = 2131432564;

    /**
     * This is the highest value in the table, 2131432565. A field added after it keeps the
     * strictly rising order only if its value is larger. The new value must also not repeat any
     * value above, since every value in the table is currently distinct.
     */
    public static int zxing_header_panel = 2131432565;
}
