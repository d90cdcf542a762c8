/*
 * Declares a table of named int color identifiers as public static fields of a final class whose
 * only constructor is private, so callers read them directly, for example R$color.white, and never
 * hold an instance. The fields are not final, so each is an ordinary static variable: it is
 * assigned when the class is initialized, and any code that can see it may later reassign it. Read
 * from top to bottom, the hexadecimal values climb from 0x7f060000 to 0x7f060983 and all begin
 * with 0x7f06, so no two fields hold the same number and a value seen at run time maps back to at
 * most one name here.
 */
package com.nornenix.flagship.android.application.nativecheckout;

/**
 * Resource constant.
 */
public final class R$color {

    /**
     * Private and empty, so no code outside this class can call new R$color(). Every member is
     * static, so an instance would carry nothing. With no other constructor, the class also cannot
     * be extended from outside, on top of being final.
     */
    private R$color() {
    }

    /**
     * BLACK holds the lowest value in the table. It is not a constant variable, so a read such as
     * R$color.BLACK is a real field access: it first initializes this class if that has not
     * happened yet, and the value is not copied into the reading class at compile time. For the
     * same reason it cannot serve as a switch case label. In decimal, 0x7f060000 is 2131099648,
     * the form a log would show.
     */
    public static int BLACK = 0x7f060000;
    /**
     * The upper-case names BLACK and RED sit ahead of the lower-case names because names compare
     * by character code, and 'B' (0x42) and 'R' (0x52) are below 'a' (0x61). After RED the value
     * steps from 0x7f060001 to 0x7f060003, so neighbouring fields need not differ by one.
     */
    public static int RED = 0x7f060001;
    /**
     * From here through abc_tint_switch_track, 25 fields hold the 25 consecutive values 0x7f060003
     * to 0x7f06001b. The blank lines between some of them do not mark any skip in the numbering.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static int abc_btn_colored_text_material = 0x7f060006;

    public static int abc_color_highlight_material = 0x7f060007;

    public static int abc_decor_view_status_guard = 0x7f060008;
    public static int abc_decor_view_status_guard_light = 0x7f060009;
    public static int abc_hint_foreground_material_dark = 0x7f06000a;
    public static int abc_hint_foreground_material_light = 0x7f06000b;
    public static int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static int abc_primary_text_material_dark = 0x7f06000e;
    public static int abc_primary_text_material_light = 0x7f06000f;
    public static int abc_search_url_text = 0x7f060010;
    public static int abc_search_url_text_normal = 0x7f060011;
    public static int abc_search_url_text_pressed = 0x7f060012;
    public static int abc_search_url_text_selected = 0x7f060013;
    public static int abc_secondary_text_material_dark = 0x7f060014;
    public static int abc_secondary_text_material_light = 0x7f060015;
    public static int abc_tint_btn_checkable = 0x7f060016;
    public static int abc_tint_default = 0x7f060017;
    public static int abc_tint_edittext = 0x7f060018;
    public static int abc_tint_seek_thumb = 0x7f060019;
    public static int abc_tint_spinner = 0x7f06001a;
    public static int abc_tint_switch_track = 0x7f06001b;

    /**
     * The value jumps by 4 here, from 0x7f06001b on the last abc_ field to 0x7f06001f. accent_blue
     * sorts ahead of accent_material_dark because, after the shared accent_ prefix, 'b' comes
     * before 'm'.
     */
    public static int accent_blue = 0x7f06001f;

    /**
     * accent_material_dark and accent_material_light take adjacent values, dark first because 'd'
     * sorts before 'l'. The same dark-then-light order recurs for many pairs further down.
     */
    public static int accent_material_dark = 0x7f060023;
    public static int accent_material_light = 0x7f060024;
    /**
     * adcard_pink follows the accent_ names because the second characters compare 'c' (0x63)
     * against 'd' (0x64). The three values here run consecutively from 0x7f060026 to 0x7f060028.
     */
    public static int adcard_pink = 0x7f060026;
    public static int add_advantage_card_bg = 0x7f060027;
    public static int add_advantage_card_hint_color = 0x7f060028;

    /**
     * The numbering jumps by 10 here, from 0x7f060028 to 0x7f060032. It then steps by 2 between
     * this pair and the next.
     */
    public static int advantage_card_label_text_color = 0x7f060032;
    public static int advantage_card_number_text_color = 0x7f060033;

    public static int advantage_card_subtitle_color = 0x7f060035;
    public static int advantage_card_text_color = 0x7f060036;
    public static int advantage_pink_color = 0x7f060037;
    /**
     * The four album_ fields hold the consecutive values 0x7f060038 to 0x7f06003b, ordered
     * edittext, list, listitem, listview. "list_" comes before "listitem" because '_' (0x5F) is
     * below 'i'.
     */
    public static int album_edittext_color = 0x7f060038;
    public static int album_list_background_color = 0x7f060039;
    public static int album_listitem_background = 0x7f06003a;
    public static int album_listview_color = 0x7f06003b;

    /**
     * A step of 7, from 0x7f06003b to 0x7f060042, separates the album_ fields from this adjacent
     * pair.
     */
    public static int androidx_core_ripple_material_light = 0x7f060042;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060043;
    /**
     * appGeneralText and appList_text come ahead of app_action_bar_title_color because names
     * compare character by character. At the fourth character, 'G' (0x47) and 'L' (0x4C) are below
     * '_' (0x5F). The same rule places mixed-case names throughout the later groups.
     */
    public static int appGeneralText = 0x7f060045;
    public static int appList_text = 0x7f060046;

    /**
     * From appList_text at 0x7f060046 the value steps by 2 to this field, and by 2 again to
     * app_action_btn_disabled_color.
     */
    public static int app_action_bar_title_color = 0x7f060048;

    public static int app_action_btn_disabled_color = 0x7f06004a;

    /**
     * app_background_color comes before app_background_color_store_locator because a name that is
     * a prefix of another sorts first. Their values are adjacent: 0x7f06004c and 0x7f06004d.
     */
    public static int app_background_color = 0x7f06004c;
    public static int app_background_color_store_locator = 0x7f06004d;
    public static int app_blue = 0x7f06004f;

    /**
     * Between app_blue at 0x7f06004f and this field the value steps by 9. The app_ fields below it
     * step by 2, 8, 2, 3, 3 and 6.
     */
    public static int app_divider_color = 0x7f060058;

    public static int app_intertisial_toolbar_background_color = 0x7f06005a;

    public static int app_primary_color = 0x7f060062;

    public static int app_text_color = 0x7f060064;

    public static int app_theme_color = 0x7f060067;

    public static int app_toolbar_background_color = 0x7f06006a;

    public static int app_white_background = 0x7f060070;
    public static int applied_promo_code_offer_color = 0x7f060071;
    /**
     * ash_black follows applied_promo_code_offer_color because at the second character 'p' is
     * below 's'. The value steps by 4, from 0x7f060071 to 0x7f060075.
     */
    public static int ash_black = 0x7f060075;
    public static int auto_applied_promo_code_offer_color = 0x7f060076;

    /**
     * The five autocomplete_ fields hold the consecutive values 0x7f060077 to 0x7f06007b. Among
     * them, on_surface precedes on_surface_variant as its prefix.
     */
    public static int autocomplete_background = 0x7f060077;
    public static int autocomplete_neutral_container = 0x7f060078;
    public static int autocomplete_on_surface = 0x7f060079;
    public static int autocomplete_on_surface_variant = 0x7f06007a;
    public static int autocomplete_outline_decorative = 0x7f06007b;
    public static int background_browser_klarna_inapp_sdk = 0x7f060081;
    /**
     * These four names form two adjacent pairs, 0x7f060083/0x7f060084 and 0x7f060086/0x7f060087,
     * and the values skip 0x7f060085 between them. "floating" sorts before "material" because 'f'
     * is below 'm'.
     */
    public static int background_floating_material_dark = 0x7f060083;
    public static int background_floating_material_light = 0x7f060084;
    public static int background_material_dark = 0x7f060086;
    public static int background_material_light = 0x7f060087;

    /**
     * badge_icon_color at 0x7f060089 and basket_bg at 0x7f06008b differ by 2. The next field jumps
     * by 5.
     */
    public static int badge_icon_color = 0x7f060089;
    public static int basket_bg = 0x7f06008b;
    /**
     * bgLightOT and bgTransparentOT come before bg_color because 'L' and 'T' are below '_'. The
     * three values run consecutively from 0x7f060090 to 0x7f060092.
     */
    public static int bgLightOT = 0x7f060090;
    public static int bgTransparentOT = 0x7f060091;
    public static int bg_color = 0x7f060092;
    /**
     * black, blackOT and the field after them share the prefix black. The shortest sorts first,
     * then 'O' (0x4F) before '_' (0x5F). black sits 148 (0x94) above BLACK and is a separate field
     * from it.
     */
    public static int black = 0x7f060094;
    public static int blackOT = 0x7f060095;
    public static int black_50_klarna_inapp_sdk = 0x7f060097;
    /**
     * blueOT at 0x7f0600a0 is 9 above the field before it, and blue_color follows 4 later at
     * 0x7f0600a4. As with blackOT, the upper-case 'O' puts blueOT ahead of blue_color.
     */
    public static int blueOT = 0x7f0600a0;
    public static int blue_color = 0x7f0600a4;

    /**
     * blue_color_disabled extends the name blue_color, so it sorts right after it and takes the
     * next value, 0x7f0600a5.
     */
    public static int blue_color_disabled = 0x7f0600a5;
    public static int blue_primary = 0x7f0600a6;
    public static int bootsColorAccent = 0x7f0600a7;
    public static int boots_blue = 0x7f0600a8;
    public static int boots_blue_color = 0x7f0600aa;
    public static int boots_blue_tin = 0x7f0600ac;
    /**
     * bottom_nav_gray begins a run of three consecutive values through bottomnav_icon_selector at
     * 0x7f0600b3. bottom_nav sorts before bottom_sheet because 'n' is below 's'. bottomnav comes
     * after both because 'n' is above '_'.
     */
    public static int bottom_nav_gray = 0x7f0600b1;

    public static int bottom_sheet_grid_item_text = 0x7f0600b2;

    public static int bottomnav_icon_selector = 0x7f0600b3;
    /**
     * The six bright_foreground_ fields take 0x7f0600b5 to 0x7f0600ba as dark/light pairs. The
     * disabled pair comes first, then inverse, then the one without a qualifier, since 'd' < 'i' <
     * 'm'.
     */
    public static int bright_foreground_disabled_material_dark = 0x7f0600b5;
    public static int bright_foreground_disabled_material_light = 0x7f0600b6;
    public static int bright_foreground_inverse_material_dark = 0x7f0600b7;
    public static int bright_foreground_inverse_material_light = 0x7f0600b8;
    public static int bright_foreground_material_dark = 0x7f0600b9;
    public static int bright_foreground_material_light = 0x7f0600ba;
    /**
     * The four browser_actions_ fields hold the consecutive values 0x7f0600bb to 0x7f0600be, with
     * the blank lines between them again not affecting the numbering.
     */
    public static int browser_actions_bg_grey = 0x7f0600bb;

    public static int browser_actions_divider_color = 0x7f0600bc;

    public static int browser_actions_text_color = 0x7f0600bd;
    public static int browser_actions_title_color = 0x7f0600be;

    /**
     * bs_dark_divider_color precedes bs_divider_color because at the fifth character 'a' is below
     * 'i'. They take adjacent values, 0x7f0600bf and 0x7f0600c0.
     */
    public static int bs_dark_divider_color = 0x7f0600bf;
    public static int bs_divider_color = 0x7f0600c0;

    public static int btn_disable_text_color = 0x7f0600c1;
    public static int btn_nav_tint_klarna_inapp_sdk = 0x7f0600c2;
    public static int button_bg_ottv = 0x7f0600c3;
    /**
     * button_material_dark and button_material_light take 0x7f0600c5 and 0x7f0600c6, with a step
     * of 2 from button_bg_ottv just before them.
     */
    public static int button_material_dark = 0x7f0600c5;
    public static int button_material_light = 0x7f0600c6;
    public static int button_nav_disabled_klarna_inapp_sdk = 0x7f0600c7;
    public static int button_nav_enabled_klarna_inapp_sdk = 0x7f0600c8;
    public static int buttons_color = 0x7f0600c9;
    /**
     * The answer and decline pair are adjacent, 0x7f0600cb and 0x7f0600cc, answer first because
     * 'a' is below 'd'.
     */
    public static int call_notification_answer_color = 0x7f0600cb;
    public static int call_notification_decline_color = 0x7f0600cc;
    /**
     * The three card_ text fields hold consecutive values from 0x7f0600cd, ordered edit, label,
     * normal.
     */
    public static int card_edit_text_color = 0x7f0600cd;
    public static int card_label_text_color = 0x7f0600ce;
    public static int card_normal_text_color = 0x7f0600cf;
    public static int cardscan_corners_klarna_inapp_sdk = 0x7f0600d0;
    /**
     * The four cardview_ fields hold 0x7f0600d1 to 0x7f0600d4: the two backgrounds dark then
     * light, then shadow_end before shadow_start because 'e' is below 's'.
     */
    public static int cardview_dark_background = 0x7f0600d1;
    public static int cardview_light_background = 0x7f0600d2;
    public static int cardview_shadow_end_color = 0x7f0600d3;
    public static int cardview_shadow_start_color = 0x7f0600d4;
    /**
     * cart_badge_blue and cart_badge_red are adjacent, 0x7f0600d5 and 0x7f0600d6.
     */
    public static int cart_badge_blue = 0x7f0600d5;
    public static int cart_badge_red = 0x7f0600d6;
    public static int cement = 0x7f0600d7;
    public static int change_text_color = 0x7f0600d8;
    /**
     * After checkbox_unselected_color at 0x7f0600db, the next field, circle_press_color, holds
     * 0x7f060102. That step of 39 (0x27) is the widest so far in the table.
     */
    public static int checkbox_unselected_color = 0x7f0600db;

    public static int circle_press_color = 0x7f060102;

    /**
     * collapse_description_color sits 3 above circle_press_color, and colorAccent a further 2
     * above it.
     */
    public static int collapse_description_color = 0x7f060105;

    /**
     * The six colorAccent and colorPrimary fields hold 0x7f060107 and 0x7f060108, then 0x7f06010a
     * to 0x7f06010d. colorAccent precedes colorAccentOTUI as its prefix. colorPrimaryDark and
     * colorPrimaryDarkOT precede colorPrimaryOT because 'D' (0x44) is below 'O' (0x4F).
     */
    public static int colorAccent = 0x7f060107;

    public static int colorAccentOTUI = 0x7f060108;

    public static int colorPrimary = 0x7f06010a;

    public static int colorPrimaryDark = 0x7f06010b;

    public static int colorPrimaryDarkOT = 0x7f06010c;

    public static int colorPrimaryOT = 0x7f06010d;

    /**
     * This name comes after every colorXxx name because at the sixth character '_' (0x5F) is above
     * the upper-case letters. Its value, 0x7f06010f, is 2 above colorPrimaryOT.
     */
    public static int color_address_klarna_inapp_sdk = 0x7f06010f;

    /**
     * color_adv_card_keyline takes the next value, 0x7f060110, because "address" sorts before
     * "adv" at the third letter ('d' below 'v').
     */
    public static int color_adv_card_keyline = 0x7f060110;

    /**
     * color_error_red sits 4 above color_adv_card_keyline. color_fav_error_toast_background takes
     * the next value.
     */
    public static int color_error_red = 0x7f060114;

    public static int color_fav_error_toast_background = 0x7f060115;

    public static int color_photo_alert_cancel_button = 0x7f060119;

    /**
     * color_richtext_hint_color precedes color_richtext_hint_focused_color because 'c' is below
     * 'f'. They are adjacent, 0x7f06011b and 0x7f06011c.
     */
    public static int color_richtext_hint_color = 0x7f06011b;

    public static int color_richtext_hint_focused_color = 0x7f06011c;

    /**
     * The eleven fields from here hold the consecutive values 0x7f06011e to 0x7f060128. They are
     * five dark-named fields, each group led by its shorter base name, then five light-named
     * fields laid out the same way, then one last field.
     */
    public static int common_google_signin_btn_text_dark = 0x7f06011e;
    public static int common_google_signin_btn_text_dark_default = 0x7f06011f;
    public static int common_google_signin_btn_text_dark_disabled = 0x7f060120;
    public static int common_google_signin_btn_text_dark_focused = 0x7f060121;
    public static int common_google_signin_btn_text_dark_pressed = 0x7f060122;
    public static int common_google_signin_btn_text_light = 0x7f060123;
    public static int common_google_signin_btn_text_light_default = 0x7f060124;
    public static int common_google_signin_btn_text_light_disabled = 0x7f060125;
    public static int common_google_signin_btn_text_light_focused = 0x7f060126;
    public static int common_google_signin_btn_text_light_pressed = 0x7f060127;
    public static int common_google_signin_btn_tint = 0x7f060128;
    /**
     * confirmation_text_color sits 2 above the previous value. "text" sorts before "title" because
     * 'e' is below 'i'.
     */
    public static int confirmation_text_color = 0x7f06012a;
    public static int confirmation_title_color = 0x7f06012b;

    /**
     * This field and the two after it hold the consecutive values 0x7f06012c to 0x7f06012e.
     */
    public static int conformation_layout_backgroud = 0x7f06012c;
    public static int contact_lens_camera_background = 0x7f06012d;
    /**
     * contentTextColorOT follows contact_lens_camera_background because at the fifth character 'a'
     * is below 'e'.
     */
    public static int contentTextColorOT = 0x7f06012e;
    /**
     * custom_ui_kit_image_border jumps 11 from the field above, 0x7f06012e to 0x7f060139.
     */
    public static int custom_ui_kit_image_border = 0x7f060139;
    /**
     * darkGreyOT at 0x7f06013c precedes dark_green at 0x7f060140 because 'G' (0x47) is below '_'
     * (0x5F).
     */
    public static int darkGreyOT = 0x7f06013c;
    public static int dark_green = 0x7f060140;
    public static int day_label_text_color = 0x7f060143;

    /**
     * The three default_circle_indicator_ fields hold 0x7f060145 to 0x7f060147, ordered fill,
     * page, stroke.
     */
    public static int default_circle_indicator_fill_color = 0x7f060145;

    public static int default_circle_indicator_page_color = 0x7f060146;

    public static int default_circle_indicator_stroke_color = 0x7f060147;
    /**
     * desc_text_color sits 7 above the indicator fields. The design_ run starts at the very next
     * value.
     */
    public static int desc_text_color = 0x7f06014e;
    /**
     * The design_ fields from here through design_snackbar_background_color are 38 fields holding
     * the 38 consecutive values 0x7f06014f to 0x7f060174.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f06014f;
    public static int design_box_stroke_color = 0x7f060150;
    /**
     * Two groups of 13 follow: design_dark_default_color_ at 0x7f060151 to 0x7f06015d, then
     * design_default_color_ at 0x7f06015e to 0x7f06016a. Both use the same suffixes in the same
     * order, so matching names lie 13 apart, for example ..._primary at 0x7f060158 and 0x7f060165.
     */
    public static int design_dark_default_color_background = 0x7f060151;
    public static int design_dark_default_color_error = 0x7f060152;
    public static int design_dark_default_color_on_background = 0x7f060153;
    public static int design_dark_default_color_on_error = 0x7f060154;
    public static int design_dark_default_color_on_primary = 0x7f060155;
    public static int design_dark_default_color_on_secondary = 0x7f060156;
    public static int design_dark_default_color_on_surface = 0x7f060157;
    public static int design_dark_default_color_primary = 0x7f060158;
    public static int design_dark_default_color_primary_dark = 0x7f060159;
    public static int design_dark_default_color_primary_variant = 0x7f06015a;
    public static int design_dark_default_color_secondary = 0x7f06015b;
    public static int design_dark_default_color_secondary_variant = 0x7f06015c;
    public static int design_dark_default_color_surface = 0x7f06015d;
    /**
     * design_default_ sorts after design_dark_default_ because at the eighth character 'a' is
     * below 'e'.
     */
    public static int design_default_color_background = 0x7f06015e;
    public static int design_default_color_error = 0x7f06015f;
    public static int design_default_color_on_background = 0x7f060160;
    public static int design_default_color_on_error = 0x7f060161;
    public static int design_default_color_on_primary = 0x7f060162;
    public static int design_default_color_on_secondary = 0x7f060163;
    public static int design_default_color_on_surface = 0x7f060164;
    public static int design_default_color_primary = 0x7f060165;
    public static int design_default_color_primary_dark = 0x7f060166;
    public static int design_default_color_primary_variant = 0x7f060167;
    public static int design_default_color_secondary = 0x7f060168;
    public static int design_default_color_secondary_variant = 0x7f060169;
    public static int design_default_color_surface = 0x7f06016a;
    /**
     * design_error follows the design_default_ groups because 'd' is below 'e'. It precedes the
     * design_fab_ names because 'r' is below... no, because "error" sorts before "fab" at the
     * first letter.
     */
    public static int design_error = 0x7f06016b;
    /**
     * The three design_fab_shadow_ fields come in end, mid, start order by their first letter, at
     * 0x7f06016c to 0x7f06016e.
     */
    public static int design_fab_shadow_end_color = 0x7f06016c;
    public static int design_fab_shadow_mid_color = 0x7f06016d;
    public static int design_fab_shadow_start_color = 0x7f06016e;
    /**
     * The four stroke names order end_inner, end_outer, top_inner, top_outer, holding 0x7f06016f
     * to 0x7f060172.
     */
    public static int design_fab_stroke_end_inner_color = 0x7f06016f;
    public static int design_fab_stroke_end_outer_color = 0x7f060170;
    public static int design_fab_stroke_top_inner_color = 0x7f060171;
    public static int design_fab_stroke_top_outer_color = 0x7f060172;
    public static int design_icon_tint = 0x7f060173;
    public static int design_snackbar_background_color = 0x7f060174;
    /**
     * dialog_header_color precedes dialogtransparent because '_' (0x5F) is below 't'. They are
     * adjacent, 0x7f060175 and 0x7f060176.
     */
    public static int dialog_header_color = 0x7f060175;
    public static int dialogtransparent = 0x7f060176;
    /**
     * The four dim_foreground_ fields hold consecutive values through 0x7f06017a: the disabled
     * pair first, then the pair without a qualifier.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f060177;
    public static int dim_foreground_disabled_material_light = 0x7f060178;
    public static int dim_foreground_material_dark = 0x7f060179;
    public static int dim_foreground_material_light = 0x7f06017a;
    /**
     * divider sits 5 above the dim_foreground_ fields. divider_line_color follows 3 later at
     * 0x7f060182.
     */
    public static int divider = 0x7f06017f;

    public static int divider_line_color = 0x7f060182;
    /**
     * done_color and drak_gray are adjacent, and dropbox_view_bg takes the next value, 0x7f060188.
     */
    public static int done_color = 0x7f060186;
    public static int drak_gray = 0x7f060187;

    public static int dropbox_view_bg = 0x7f060188;
    /**
     * edit_text_normal_bg jumps 12 from dropbox_view_bg, 0x7f060188 to 0x7f060194.
     */
    public static int edit_text_normal_bg = 0x7f060194;

    /**
     * err_color_red comes before the error_ fields because at the fourth character '_' (0x5F) is
     * below 'o' (0x6F).
     */
    public static int err_color_red = 0x7f060196;

    /**
     * error_color_material_dark and error_color_material_light are adjacent, 0x7f060198 and
     * 0x7f060199.
     */
    public static int error_color_material_dark = 0x7f060198;
    public static int error_color_material_light = 0x7f060199;
    /**
     * error_text_bg_color and error_toast_solid are adjacent, "text" before "toast" because 'e' is
     * below 'o'.
     */
    public static int error_text_bg_color = 0x7f06019d;
    public static int error_toast_solid = 0x7f06019e;
    /**
     * feature_body_text_color jumps 13 from error_toast_solid, 0x7f06019e to 0x7f0601ab.
     * filter_brown_color follows 9 later.
     */
    public static int feature_body_text_color = 0x7f0601ab;
    public static int filter_brown_color = 0x7f0601b4;
    /**
     * flat_disabled_text and flat_normal_text are adjacent, with focused_text_bg_color on the next
     * value, 0x7f0601b9.
     */
    public static int flat_disabled_text = 0x7f0601b7;
    public static int flat_normal_text = 0x7f0601b8;
    public static int focused_text_bg_color = 0x7f0601b9;
    /**
     * The three folded_ fields run consecutively from 0x7f0601ba. folded_card_ precedes
     * folded_cards_ because '_' is below 's'. folder_cards_txt_color comes after them all because
     * "folded" and "folder" differ at the sixth letter, 'd' below 'r'.
     */
    public static int folded_card_two_items_text_color = 0x7f0601ba;
    public static int folded_cards_divider_bg = 0x7f0601bb;
    public static int folded_cards_list_divider_color = 0x7f0601bc;
    public static int folder_cards_txt_color = 0x7f0601be;
    /**
     * foreground_material_dark and foreground_material_light hold 0x7f0601bf and 0x7f0601c0. The
     * gmp_ run starts 3 later, at 0x7f0601c3.
     */
    public static int foreground_material_dark = 0x7f0601bf;
    public static int foreground_material_light = 0x7f0601c0;

    /**
     * The gmp_ fields from here through gmp_sys_color_light_want_to_go are 239 fields holding the
     * 239 consecutive values 0x7f0601c3 to 0x7f0602b1. They split into 115 gmp_ref_palette_
     * fields, 62 gmp_sys_color_dark_ fields and 62 gmp_sys_color_light_ fields.
     */
    public static int gmp_ref_palette_neutral0 = 0x7f0601c3;
    public static int gmp_ref_palette_neutral10 = 0x7f0601c4;
    /**
     * Tone numbers in these names compare as text, not as numbers. So neutral100 sits between
     * neutral10 and neutral20, since "10" is a prefix of "100" and '1' is below '2'.
     */
    public static int gmp_ref_palette_neutral100 = 0x7f0601c5;
    public static int gmp_ref_palette_neutral20 = 0x7f0601c6;
    public static int gmp_ref_palette_neutral24 = 0x7f0601c7;
    public static int gmp_ref_palette_neutral30 = 0x7f0601c8;
    public static int gmp_ref_palette_neutral40 = 0x7f0601c9;
    public static int gmp_ref_palette_neutral50 = 0x7f0601ca;
    /**
     * By the same text comparison, neutral6 comes after neutral50 ('6' above '5') and before
     * neutral60, of which it is a prefix.
     */
    public static int gmp_ref_palette_neutral6 = 0x7f0601cb;
    public static int gmp_ref_palette_neutral60 = 0x7f0601cc;
    public static int gmp_ref_palette_neutral70 = 0x7f0601cd;
    public static int gmp_ref_palette_neutral80 = 0x7f0601ce;
    public static int gmp_ref_palette_neutral90 = 0x7f0601cf;
    public static int gmp_ref_palette_neutral95 = 0x7f0601d0;
    public static int gmp_ref_palette_neutral98 = 0x7f0601d1;
    public static int gmp_ref_palette_neutral99 = 0x7f0601d2;
    /**
     * The neutral_tint names follow neutral99 because '_' (0x5F) is above '9' (0x39). Inside them,
     * tint100 again precedes tint12 by text order.
     */
    public static int gmp_ref_palette_neutral_tint10 = 0x7f0601d3;
    public static int gmp_ref_palette_neutral_tint100 = 0x7f0601d4;
    public static int gmp_ref_palette_neutral_tint12 = 0x7f0601d5;
    public static int gmp_ref_palette_neutral_tint16 = 0x7f0601d6;
    public static int gmp_ref_palette_neutral_tint17 = 0x7f0601d7;
    public static int gmp_ref_palette_neutral_tint22 = 0x7f0601d8;
    public static int gmp_ref_palette_neutral_tint30 = 0x7f0601d9;
    public static int gmp_ref_palette_neutral_tint87 = 0x7f0601da;
    public static int gmp_ref_palette_neutral_tint90 = 0x7f0601db;
    public static int gmp_ref_palette_neutral_tint92 = 0x7f0601dc;
    public static int gmp_ref_palette_neutral_tint94 = 0x7f0601dd;
    public static int gmp_ref_palette_neutral_tint96 = 0x7f0601de;
    public static int gmp_ref_palette_neutral_tint98 = 0x7f0601df;
    /**
     * neutral_tonal, neutral_tonal_selected and neutral_transparent close the neutral names,
     * "tonal" before "transparent" because 'o' is below 'r'.
     */
    public static int gmp_ref_palette_neutral_tonal = 0x7f0601e0;
    public static int gmp_ref_palette_neutral_tonal_selected = 0x7f0601e1;
    public static int gmp_ref_palette_neutral_transparent = 0x7f0601e2;
    /**
     * The primary names use thirteen tones in the text order 0, 10, 100, 20, 30, 40, 50, 60, 70,
     * 80, 90, 95, 99, at 0x7f0601e3 to 0x7f0601ef. The two tonal names follow.
     */
    public static int gmp_ref_palette_primary0 = 0x7f0601e3;
    public static int gmp_ref_palette_primary10 = 0x7f0601e4;
    public static int gmp_ref_palette_primary100 = 0x7f0601e5;
    public static int gmp_ref_palette_primary20 = 0x7f0601e6;
    public static int gmp_ref_palette_primary30 = 0x7f0601e7;
    public static int gmp_ref_palette_primary40 = 0x7f0601e8;
    public static int gmp_ref_palette_primary50 = 0x7f0601e9;
    public static int gmp_ref_palette_primary60 = 0x7f0601ea;
    public static int gmp_ref_palette_primary70 = 0x7f0601eb;
    public static int gmp_ref_palette_primary80 = 0x7f0601ec;
    public static int gmp_ref_palette_primary90 = 0x7f0601ed;
    public static int gmp_ref_palette_primary95 = 0x7f0601ee;
    public static int gmp_ref_palette_primary99 = 0x7f0601ef;
    public static int gmp_ref_palette_primary_tonal = 0x7f0601f0;
    public static int gmp_ref_palette_primary_tonal_selected = 0x7f0601f1;
    /**
     * The red names repeat the same thirteen tones plus the two tonal names, 15 consecutive values
     * from 0x7f0601f2 to 0x7f060200.
     */
    public static int gmp_ref_palette_red0 = 0x7f0601f2;
    public static int gmp_ref_palette_red10 = 0x7f0601f3;
    public static int gmp_ref_palette_red100 = 0x7f0601f4;
    public static int gmp_ref_palette_red20 = 0x7f0601f5;
    public static int gmp_ref_palette_red30 = 0x7f0601f6;
    public static int gmp_ref_palette_red40 = 0x7f0601f7;
    public static int gmp_ref_palette_red50 = 0x7f0601f8;
    public static int gmp_ref_palette_red60 = 0x7f0601f9;
    public static int gmp_ref_palette_red70 = 0x7f0601fa;
    public static int gmp_ref_palette_red80 = 0x7f0601fb;
    public static int gmp_ref_palette_red90 = 0x7f0601fc;
    public static int gmp_ref_palette_red95 = 0x7f0601fd;
    public static int gmp_ref_palette_red99 = 0x7f0601fe;
    public static int gmp_ref_palette_red_tonal = 0x7f0601ff;
    public static int gmp_ref_palette_red_tonal_selected = 0x7f060200;
    /**
     * The secondary names carry fifteen tones, adding 25 and 88 to the thirteen, at 0x7f060201 to
     * 0x7f06020f, then the two tonal names through 0x7f060211.
     */
    public static int gmp_ref_palette_secondary0 = 0x7f060201;
    public static int gmp_ref_palette_secondary10 = 0x7f060202;
    public static int gmp_ref_palette_secondary100 = 0x7f060203;
    public static int gmp_ref_palette_secondary20 = 0x7f060204;
    public static int gmp_ref_palette_secondary25 = 0x7f060205;
    public static int gmp_ref_palette_secondary30 = 0x7f060206;
    public static int gmp_ref_palette_secondary40 = 0x7f060207;
    public static int gmp_ref_palette_secondary50 = 0x7f060208;
    public static int gmp_ref_palette_secondary60 = 0x7f060209;
    public static int gmp_ref_palette_secondary70 = 0x7f06020a;
    public static int gmp_ref_palette_secondary80 = 0x7f06020b;
    public static int gmp_ref_palette_secondary88 = 0x7f06020c;
    public static int gmp_ref_palette_secondary90 = 0x7f06020d;
    public static int gmp_ref_palette_secondary95 = 0x7f06020e;
    public static int gmp_ref_palette_secondary99 = 0x7f06020f;
    public static int gmp_ref_palette_secondary_tonal = 0x7f060210;
    public static int gmp_ref_palette_secondary_tonal_selected = 0x7f060211;
    /**
     * gmp_ref_palette_seconodary85 follows all the secondary names because at the sixth letter 'o'
     * is above 'd'. It takes 0x7f060212.
     */
    public static int gmp_ref_palette_seconodary85 = 0x7f060212;
    /**
     * The five surface names hold 0x7f060213 to 0x7f060217. They precede the tertiary names
     * because 's' is below 't'.
     */
    public static int gmp_ref_palette_surface1 = 0x7f060213;
    public static int gmp_ref_palette_surface2 = 0x7f060214;
    public static int gmp_ref_palette_surface3 = 0x7f060215;
    public static int gmp_ref_palette_surface4 = 0x7f060216;
    public static int gmp_ref_palette_surface5 = 0x7f060217;
    /**
     * The tertiary names use the thirteen tones and the two tonal names, 15 values from 0x7f060218
     * to 0x7f060226.
     */
    public static int gmp_ref_palette_tertiary0 = 0x7f060218;
    public static int gmp_ref_palette_tertiary10 = 0x7f060219;
    public static int gmp_ref_palette_tertiary100 = 0x7f06021a;
    public static int gmp_ref_palette_tertiary20 = 0x7f06021b;
    public static int gmp_ref_palette_tertiary30 = 0x7f06021c;
    public static int gmp_ref_palette_tertiary40 = 0x7f06021d;
    public static int gmp_ref_palette_tertiary50 = 0x7f06021e;
    public static int gmp_ref_palette_tertiary60 = 0x7f06021f;
    public static int gmp_ref_palette_tertiary70 = 0x7f060220;
    public static int gmp_ref_palette_tertiary80 = 0x7f060221;
    public static int gmp_ref_palette_tertiary90 = 0x7f060222;
    public static int gmp_ref_palette_tertiary95 = 0x7f060223;
    public static int gmp_ref_palette_tertiary99 = 0x7f060224;
    public static int gmp_ref_palette_tertiary_tonal = 0x7f060225;
    public static int gmp_ref_palette_tertiary_tonal_selected = 0x7f060226;
    /**
     * The yellow names close the gmp_ref_palette_ fields with the same fifteen-name layout,
     * 0x7f060227 to 0x7f060235.
     */
    public static int gmp_ref_palette_yellow0 = 0x7f060227;
    public static int gmp_ref_palette_yellow10 = 0x7f060228;
    public static int gmp_ref_palette_yellow100 = 0x7f060229;
    public static int gmp_ref_palette_yellow20 = 0x7f06022a;
    public static int gmp_ref_palette_yellow30 = 0x7f06022b;
    public static int gmp_ref_palette_yellow40 = 0x7f06022c;
    public static int gmp_ref_palette_yellow50 = 0x7f06022d;
    public static int gmp_ref_palette_yellow60 = 0x7f06022e;
    public static int gmp_ref_palette_yellow70 = 0x7f06022f;
    public static int gmp_ref_palette_yellow80 = 0x7f060230;
    public static int gmp_ref_palette_yellow90 = 0x7f060231;
    public static int gmp_ref_palette_yellow95 = 0x7f060232;
    public static int gmp_ref_palette_yellow99 = 0x7f060233;
    public static int gmp_ref_palette_yellow_tonal = 0x7f060234;
    public static int gmp_ref_palette_yellow_tonal_selected = 0x7f060235;
    /**
     * The gmp_sys_color_dark_ fields are 62 names at 0x7f060236 to 0x7f060273. Within them on_
     * names sort after negative and neutral ones, and surface names by their suffixes.
     */
    public static int gmp_sys_color_dark_caution = 0x7f060236;
    public static int gmp_sys_color_dark_caution_container = 0x7f060237;
    public static int gmp_sys_color_dark_caution_container_variant = 0x7f060238;
    public static int gmp_sys_color_dark_caution_variant = 0x7f060239;
    public static int gmp_sys_color_dark_custom_list = 0x7f06023a;
    public static int gmp_sys_color_dark_default = 0x7f06023b;
    public static int gmp_sys_color_dark_disabled_surface = 0x7f06023c;
    public static int gmp_sys_color_dark_favorite = 0x7f06023d;
    public static int gmp_sys_color_dark_immersive = 0x7f06023e;
    public static int gmp_sys_color_dark_info = 0x7f06023f;
    public static int gmp_sys_color_dark_info_container = 0x7f060240;
    public static int gmp_sys_color_dark_inverse_primary = 0x7f060241;
    public static int gmp_sys_color_dark_inverse_surface = 0x7f060242;
    public static int gmp_sys_color_dark_local_guides = 0x7f060243;
    public static int gmp_sys_color_dark_negative = 0x7f060244;
    public static int gmp_sys_color_dark_negative_container = 0x7f060245;
    public static int gmp_sys_color_dark_negative_container_variant = 0x7f060246;
    public static int gmp_sys_color_dark_neutral_container = 0x7f060247;
    public static int gmp_sys_color_dark_neutral_container_variant = 0x7f060248;
    public static int gmp_sys_color_dark_on_caution = 0x7f060249;
    public static int gmp_sys_color_dark_on_caution_container = 0x7f06024a;
    public static int gmp_sys_color_dark_on_disabled_surface = 0x7f06024b;
    public static int gmp_sys_color_dark_on_info = 0x7f06024c;
    public static int gmp_sys_color_dark_on_info_container = 0x7f06024d;
    public static int gmp_sys_color_dark_on_inverse_surface = 0x7f06024e;
    public static int gmp_sys_color_dark_on_negative = 0x7f06024f;
    public static int gmp_sys_color_dark_on_negative_container = 0x7f060250;
    public static int gmp_sys_color_dark_on_neutral_container = 0x7f060251;
    public static int gmp_sys_color_dark_on_neutral_container_variant = 0x7f060252;
    public static int gmp_sys_color_dark_on_positive = 0x7f060253;
    public static int gmp_sys_color_dark_on_positive_container = 0x7f060254;
    public static int gmp_sys_color_dark_on_primary_container = 0x7f060255;
    public static int gmp_sys_color_dark_on_secondary_container = 0x7f060256;
    public static int gmp_sys_color_dark_on_selected_container = 0x7f060257;
    public static int gmp_sys_color_dark_on_surface = 0x7f060258;
    public static int gmp_sys_color_dark_on_surface_immersive = 0x7f060259;
    public static int gmp_sys_color_dark_on_surface_tonal = 0x7f06025a;
    public static int gmp_sys_color_dark_on_surface_variant = 0x7f06025b;
    public static int gmp_sys_color_dark_outline_decorative = 0x7f06025c;
    public static int gmp_sys_color_dark_outline_disabled = 0x7f06025d;
    public static int gmp_sys_color_dark_outline_interactive = 0x7f06025e;
    public static int gmp_sys_color_dark_outline_transparent = 0x7f06025f;
    public static int gmp_sys_color_dark_positive = 0x7f060260;
    public static int gmp_sys_color_dark_positive_container = 0x7f060261;
    /**
     * The gmp_sys_color_light_ fields carry the same 62 suffixes in the same order. So each light
     * field sits 62 above its dark namesake; here dark_primary is 0x7f060262 and light_primary is
     * 0x7f0602a0.
     */
    public static int gmp_sys_color_dark_primary = 0x7f060262;
    public static int gmp_sys_color_dark_primary_container = 0x7f060263;
    public static int gmp_sys_color_dark_secondary_container = 0x7f060264;
    public static int gmp_sys_color_dark_secondary_container_variant = 0x7f060265;
    public static int gmp_sys_color_dark_selected_container = 0x7f060266;
    public static int gmp_sys_color_dark_star_rating = 0x7f060267;
    public static int gmp_sys_color_dark_starred = 0x7f060268;
    public static int gmp_sys_color_dark_surface_bright = 0x7f060269;
    public static int gmp_sys_color_dark_surface_container = 0x7f06026a;
    public static int gmp_sys_color_dark_surface_container_bold = 0x7f06026b;
    public static int gmp_sys_color_dark_surface_container_high = 0x7f06026c;
    public static int gmp_sys_color_dark_surface_container_highest = 0x7f06026d;
    public static int gmp_sys_color_dark_surface_container_low = 0x7f06026e;
    public static int gmp_sys_color_dark_surface_container_lowest = 0x7f06026f;
    public static int gmp_sys_color_dark_surface_dim = 0x7f060270;
    public static int gmp_sys_color_dark_surface_immersive = 0x7f060271;
    public static int gmp_sys_color_dark_transparent_surface = 0x7f060272;
    public static int gmp_sys_color_dark_want_to_go = 0x7f060273;
    /**
     * The light group holds 0x7f060274 to 0x7f0602b1, ending the gmp_ run.
     */
    public static int gmp_sys_color_light_caution = 0x7f060274;
    public static int gmp_sys_color_light_caution_container = 0x7f060275;
    public static int gmp_sys_color_light_caution_container_variant = 0x7f060276;
    public static int gmp_sys_color_light_caution_variant = 0x7f060277;
    public static int gmp_sys_color_light_custom_list = 0x7f060278;
    public static int gmp_sys_color_light_default = 0x7f060279;
    public static int gmp_sys_color_light_disabled_surface = 0x7f06027a;
    public static int gmp_sys_color_light_favorite = 0x7f06027b;
    public static int gmp_sys_color_light_immersive = 0x7f06027c;
    public static int gmp_sys_color_light_info = 0x7f06027d;
    public static int gmp_sys_color_light_info_container = 0x7f06027e;
    public static int gmp_sys_color_light_inverse_primary = 0x7f06027f;
    public static int gmp_sys_color_light_inverse_surface = 0x7f060280;
    public static int gmp_sys_color_light_local_guides = 0x7f060281;
    public static int gmp_sys_color_light_negative = 0x7f060282;
    public static int gmp_sys_color_light_negative_container = 0x7f060283;
    public static int gmp_sys_color_light_negative_container_variant = 0x7f060284;
    public static int gmp_sys_color_light_neutral_container = 0x7f060285;
    public static int gmp_sys_color_light_neutral_container_variant = 0x7f060286;
    public static int gmp_sys_color_light_on_caution = 0x7f060287;
    public static int gmp_sys_color_light_on_caution_container = 0x7f060288;
    public static int gmp_sys_color_light_on_disabled_surface = 0x7f060289;
    public static int gmp_sys_color_light_on_info = 0x7f06028a;
    public static int gmp_sys_color_light_on_info_container = 0x7f06028b;
    public static int gmp_sys_color_light_on_inverse_surface = 0x7f06028c;
    public static int gmp_sys_color_light_on_negative = 0x7f06028d;
    public static int gmp_sys_color_light_on_negative_container = 0x7f06028e;
    public static int gmp_sys_color_light_on_neutral_container = 0x7f06028f;
    public static int gmp_sys_color_light_on_neutral_container_variant = 0x7f060290;
    public static int gmp_sys_color_light_on_positive = 0x7f060291;
    public static int gmp_sys_color_light_on_positive_container = 0x7f060292;
    public static int gmp_sys_color_light_on_primary_container = 0x7f060293;
    public static int gmp_sys_color_light_on_secondary_container = 0x7f060294;
    public static int gmp_sys_color_light_on_selected_container = 0x7f060295;
    public static int gmp_sys_color_light_on_surface = 0x7f060296;
    public static int gmp_sys_color_light_on_surface_immersive = 0x7f060297;
    public static int gmp_sys_color_light_on_surface_tonal = 0x7f060298;
    public static int gmp_sys_color_light_on_surface_variant = 0x7f060299;
    public static int gmp_sys_color_light_outline_decorative = 0x7f06029a;
    public static int gmp_sys_color_light_outline_disabled = 0x7f06029b;
    public static int gmp_sys_color_light_outline_interactive = 0x7f06029c;
    public static int gmp_sys_color_light_outline_transparent = 0x7f06029d;
    public static int gmp_sys_color_light_positive = 0x7f06029e;
    public static int gmp_sys_color_light_positive_container = 0x7f06029f;
    public static int gmp_sys_color_light_primary = 0x7f0602a0;
    public static int gmp_sys_color_light_primary_container = 0x7f0602a1;
    public static int gmp_sys_color_light_secondary_container = 0x7f0602a2;
    public static int gmp_sys_color_light_secondary_container_variant = 0x7f0602a3;
    public static int gmp_sys_color_light_selected_container = 0x7f0602a4;
    public static int gmp_sys_color_light_star_rating = 0x7f0602a5;
    public static int gmp_sys_color_light_starred = 0x7f0602a6;
    public static int gmp_sys_color_light_surface_bright = 0x7f0602a7;
    public static int gmp_sys_color_light_surface_container = 0x7f0602a8;
    public static int gmp_sys_color_light_surface_container_bold = 0x7f0602a9;
    public static int gmp_sys_color_light_surface_container_high = 0x7f0602aa;
    public static int gmp_sys_color_light_surface_container_highest = 0x7f0602ab;
    public static int gmp_sys_color_light_surface_container_low = 0x7f0602ac;
    public static int gmp_sys_color_light_surface_container_lowest = 0x7f0602ad;
    public static int gmp_sys_color_light_surface_dim = 0x7f0602ae;
    public static int gmp_sys_color_light_surface_immersive = 0x7f0602af;
    public static int gmp_sys_color_light_transparent_surface = 0x7f0602b0;
    public static int gmp_sys_color_light_want_to_go = 0x7f0602b1;

    /**
     * gray, gray5 and gray_color take the consecutive values 0x7f0602b2 to 0x7f0602b4. gray is the
     * prefix of the other two, and '5' (0x35) is below '_'.
     */
    public static int gray = 0x7f0602b2;

    public static int gray5 = 0x7f0602b3;

    public static int gray_color = 0x7f0602b4;

    /**
     * greenOT and greys_light_grey differ by 17, 0x7f0602b7 to 0x7f0602c8. "green" precedes
     * "greys" because at the fourth letter 'e' is below 'y'.
     */
    public static int greenOT = 0x7f0602b7;

    public static int greys_light_grey = 0x7f0602c8;

    /**
     * The three group...OT fields hold 0x7f0602ca to 0x7f0602cc. groupItemBGOT precedes
     * groupItemSelectedBGOT because 'B' is below 'S', and both precede groupTextOT because 'I' is
     * below 'T'.
     */
    public static int groupItemBGOT = 0x7f0602ca;

    public static int groupItemSelectedBGOT = 0x7f0602cb;

    public static int groupTextOT = 0x7f0602cc;
    public static int header_text_color = 0x7f0602ce;

    /**
     * help_divider_color and help_text_color are adjacent, 0x7f0602d3 and 0x7f0602d4.
     */
    public static int help_divider_color = 0x7f0602d3;

    public static int help_text_color = 0x7f0602d4;
    /**
     * highlighted_text_material_dark and ..._light are adjacent, with hint_text_focused_color 2
     * above them.
     */
    public static int highlighted_text_material_dark = 0x7f0602d5;
    public static int highlighted_text_material_light = 0x7f0602d6;
    public static int hint_text_focused_color = 0x7f0602d8;
    /**
     * The three home_nav_ fields hold 0x7f0602e3 to 0x7f0602e5. The two list_ names come first
     * because 'l' is below 'n', login before reg.
     */
    public static int home_nav_list_login_button_color = 0x7f0602e3;
    public static int home_nav_list_reg_button_color = 0x7f0602e4;
    public static int home_nav_new_text_color = 0x7f0602e5;
    public static int home_page_reward_points_color = 0x7f0602e7;
    /**
     * hyperlink_color at 0x7f0602ef is 8 above home_page_reward_points_color. image_border follows
     * 4 later.
     */
    public static int hyperlink_color = 0x7f0602ef;
    public static int image_border = 0x7f0602f3;

    /**
     * image_divider_color and image_layout_color differ by 2, 0x7f0602f4 and 0x7f0602f6.
     */
    public static int image_divider_color = 0x7f0602f4;
    public static int image_layout_color = 0x7f0602f6;

    /**
     * indicator_page_color and indicator_stroke_color are adjacent, 0x7f0602fb and 0x7f0602fc.
     */
    public static int indicator_page_color = 0x7f0602fb;

    public static int indicator_stroke_color = 0x7f0602fc;

    /**
     * intro_text_color jumps 33 (0x21) from indicator_stroke_color. ism_offer_title follows 6
     * later.
     */
    public static int intro_text_color = 0x7f06031d;

    public static int ism_offer_title = 0x7f060323;

    /**
     * The three fields here hold 0x7f060326 to 0x7f060328, dark, default, light. The seven fields
     * after them hold the consecutive values 0x7f06032a to 0x7f060330.
     */
    public static int keb_dark_color_klarna_inapp_sdk = 0x7f060326;
    public static int keb_default_color_klarna_inapp_sdk = 0x7f060327;
    public static int keb_light_color_klarna_inapp_sdk = 0x7f060328;
    public static int klarna_msdk_balloon = 0x7f06032a;
    public static int klarna_msdk_black = 0x7f06032b;
    public static int klarna_msdk_eggplant = 0x7f06032c;
    public static int klarna_msdk_herring = 0x7f06032d;
    public static int klarna_msdk_off_white = 0x7f06032e;
    public static int klarna_msdk_pink = 0x7f06032f;
    public static int klarna_msdk_sticky_note = 0x7f060330;
    /**
     * These twelve fields hold the consecutive values 0x7f060332 to 0x7f06033d. Dark-theme names
     * come before light-theme ones, background before foreground in each, and the three names in
     * each set order disabled, then the name without a qualifier, then pressed.
     */
    public static int kn_button_dark_theme_background_color_disabled_klarna_inapp_sdk = 0x7f060332;
    public static int kn_button_dark_theme_background_color_klarna_inapp_sdk = 0x7f060333;
    public static int kn_button_dark_theme_background_color_pressed_klarna_inapp_sdk = 0x7f060334;
    public static int kn_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk = 0x7f060335;
    public static int kn_button_dark_theme_foreground_color_klarna_inapp_sdk = 0x7f060336;
    public static int kn_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk = 0x7f060337;
    public static int kn_button_light_theme_background_color_disabled_klarna_inapp_sdk = 0x7f060338;
    public static int kn_button_light_theme_background_color_klarna_inapp_sdk = 0x7f060339;
    public static int kn_button_light_theme_background_color_pressed_klarna_inapp_sdk = 0x7f06033a;
    public static int kn_button_light_theme_foreground_color_disabled_klarna_inapp_sdk = 0x7f06033b;
    public static int kn_button_light_theme_foreground_color_klarna_inapp_sdk = 0x7f06033c;
    public static int kn_button_light_theme_foreground_color_pressed_klarna_inapp_sdk = 0x7f06033d;
    /**
     * last_updated_text_color is at 0x7f06033f. layoutBgDarkOT and layoutBgLightOT follow as an
     * adjacent pair, dark first.
     */
    public static int last_updated_text_color = 0x7f06033f;
    public static int layoutBgDarkOT = 0x7f060340;
    public static int layoutBgLightOT = 0x7f060341;
    /**
     * The seven light_ fields from light_black to light_green hold the consecutive values
     * 0x7f060344 to 0x7f06034a.
     */
    public static int light_black = 0x7f060344;
    public static int light_blue = 0x7f060345;
    public static int light_blue_background_color = 0x7f060346;
    public static int light_blue_button_text_color = 0x7f060347;
    public static int light_blue_ontounch_color = 0x7f060348;
    public static int light_gray_color = 0x7f060349;
    public static int light_green = 0x7f06034a;

    /**
     * light_grey, light_greyOT and light_grey_border take 0x7f06034b to 0x7f06034d. The shortest
     * comes first, then 'O' (0x4F) before '_' (0x5F).
     */
    public static int light_grey = 0x7f06034b;
    public static int light_greyOT = 0x7f06034c;

    public static int light_grey_border = 0x7f06034d;
    public static int light_red = 0x7f060351;
    /**
     * link_adv_text_color and link_text_color are adjacent, 0x7f060353 and 0x7f060354.
     */
    public static int link_adv_text_color = 0x7f060353;

    public static int link_text_color = 0x7f060354;
    /**
     * The four load_ fields hold 0x7f060356, 0x7f060357, 0x7f060358 and 0x7f06035b. The loaded_
     * names follow because '_' (0x5F) is below 'e'.
     */
    public static int load_bg = 0x7f060356;

    public static int load_blue_color = 0x7f060357;
    public static int load_light_pink_color = 0x7f060358;

    public static int load_pink_color = 0x7f06035b;

    /**
     * The three loaded_ fields run consecutively from 0x7f06035c to 0x7f06035e. The m3_ run starts
     * 4 later.
     */
    public static int loaded_offer_message = 0x7f06035c;

    public static int loaded_offer_title = 0x7f06035d;
    public static int loaded_text_blur_background = 0x7f06035e;
    /**
     * The m3_ fields from here through m3_tonal_button_ripple_color_selector are 435 fields
     * holding the 435 consecutive values 0x7f060362 to 0x7f060514.
     */
    public static int m3_appbar_overlay_color = 0x7f060362;
    public static int m3_assist_chip_icon_tint_color = 0x7f060363;
    public static int m3_assist_chip_stroke_color = 0x7f060364;
    public static int m3_bottom_sheet_drag_handle_color = 0x7f060365;
    public static int m3_button_background_color_selector = 0x7f060366;
    public static int m3_button_foreground_color_selector = 0x7f060367;
    public static int m3_button_outline_color_selector = 0x7f060368;
    public static int m3_button_ripple_color = 0x7f060369;
    public static int m3_button_ripple_color_selector = 0x7f06036a;
    public static int m3_calendar_item_disabled_text = 0x7f06036b;
    public static int m3_calendar_item_stroke_color = 0x7f06036c;
    public static int m3_card_foreground_color = 0x7f06036d;
    public static int m3_card_ripple_color = 0x7f06036e;
    public static int m3_card_stroke_color = 0x7f06036f;
    public static int m3_checkbox_button_icon_tint = 0x7f060370;
    public static int m3_checkbox_button_tint = 0x7f060371;
    public static int m3_chip_assist_text_color = 0x7f060372;
    public static int m3_chip_background_color = 0x7f060373;
    public static int m3_chip_ripple_color = 0x7f060374;
    public static int m3_chip_stroke_color = 0x7f060375;
    public static int m3_chip_text_color = 0x7f060376;
    /**
     * The m3_dark_ names (five), m3_default_ names (two), m3_dynamic_dark_ names (five) and
     * m3_dynamic_default_ names (two) run consecutively. Dark sorts before default because 'a' is
     * below 'e'.
     */
    public static int m3_dark_default_color_primary_text = 0x7f060377;
    public static int m3_dark_default_color_secondary_text = 0x7f060378;
    public static int m3_dark_highlighted_text = 0x7f060379;
    public static int m3_dark_hint_foreground = 0x7f06037a;
    public static int m3_dark_primary_text_disable_only = 0x7f06037b;
    public static int m3_default_color_primary_text = 0x7f06037c;
    public static int m3_default_color_secondary_text = 0x7f06037d;
    public static int m3_dynamic_dark_default_color_primary_text = 0x7f06037e;
    public static int m3_dynamic_dark_default_color_secondary_text = 0x7f06037f;
    public static int m3_dynamic_dark_highlighted_text = 0x7f060380;
    public static int m3_dynamic_dark_hint_foreground = 0x7f060381;
    public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060382;
    public static int m3_dynamic_default_color_primary_text = 0x7f060383;
    public static int m3_dynamic_default_color_secondary_text = 0x7f060384;
    public static int m3_dynamic_highlighted_text = 0x7f060385;
    public static int m3_dynamic_hint_foreground = 0x7f060386;
    public static int m3_dynamic_primary_text_disable_only = 0x7f060387;
    public static int m3_efab_ripple_color_selector = 0x7f060388;
    public static int m3_elevated_chip_background_color = 0x7f060389;
    public static int m3_fab_efab_background_color_selector = 0x7f06038a;
    public static int m3_fab_efab_foreground_color_selector = 0x7f06038b;
    public static int m3_fab_ripple_color_selector = 0x7f06038c;
    public static int m3_filled_icon_button_container_color_selector = 0x7f06038d;
    public static int m3_highlighted_text = 0x7f06038e;
    public static int m3_hint_foreground = 0x7f06038f;
    public static int m3_icon_button_icon_color_selector = 0x7f060390;
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060391;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060392;
    public static int m3_navigation_bar_ripple_color_selector = 0x7f060393;
    public static int m3_navigation_item_background_color = 0x7f060394;
    public static int m3_navigation_item_icon_tint = 0x7f060395;
    public static int m3_navigation_item_ripple_color = 0x7f060396;
    public static int m3_navigation_item_text_color = 0x7f060397;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060398;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060399;
    public static int m3_navigation_rail_ripple_color_selector = 0x7f06039a;
    public static int m3_popupmenu_overlay_color = 0x7f06039b;
    public static int m3_primary_text_disable_only = 0x7f06039c;
    public static int m3_radiobutton_button_tint = 0x7f06039d;
    public static int m3_radiobutton_ripple_tint = 0x7f06039e;
    /**
     * The m3_ref_palette_ fields are 178 names at 0x7f06039f to 0x7f060450, led by black and
     * closed by white.
     */
    public static int m3_ref_palette_black = 0x7f06039f;
    /**
     * dynamic_neutral uses 24 tones: the thirteen plus 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 and
     * 98. By text order, 4 lands after 30 and 6 after 50. The group fills 0x7f0603a0 to
     * 0x7f0603b7.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 0x7f0603a0;
    public static int m3_ref_palette_dynamic_neutral10 = 0x7f0603a1;
    public static int m3_ref_palette_dynamic_neutral100 = 0x7f0603a2;
    public static int m3_ref_palette_dynamic_neutral12 = 0x7f0603a3;
    public static int m3_ref_palette_dynamic_neutral17 = 0x7f0603a4;
    public static int m3_ref_palette_dynamic_neutral20 = 0x7f0603a5;
    public static int m3_ref_palette_dynamic_neutral22 = 0x7f0603a6;
    public static int m3_ref_palette_dynamic_neutral24 = 0x7f0603a7;
    public static int m3_ref_palette_dynamic_neutral30 = 0x7f0603a8;
    public static int m3_ref_palette_dynamic_neutral4 = 0x7f0603a9;
    public static int m3_ref_palette_dynamic_neutral40 = 0x7f0603aa;
    public static int m3_ref_palette_dynamic_neutral50 = 0x7f0603ab;
    public static int m3_ref_palette_dynamic_neutral6 = 0x7f0603ac;
    public static int m3_ref_palette_dynamic_neutral60 = 0x7f0603ad;
    public static int m3_ref_palette_dynamic_neutral70 = 0x7f0603ae;
    public static int m3_ref_palette_dynamic_neutral80 = 0x7f0603af;
    public static int m3_ref_palette_dynamic_neutral87 = 0x7f0603b0;
    public static int m3_ref_palette_dynamic_neutral90 = 0x7f0603b1;
    public static int m3_ref_palette_dynamic_neutral92 = 0x7f0603b2;
    public static int m3_ref_palette_dynamic_neutral94 = 0x7f0603b3;
    public static int m3_ref_palette_dynamic_neutral95 = 0x7f0603b4;
    public static int m3_ref_palette_dynamic_neutral96 = 0x7f0603b5;
    public static int m3_ref_palette_dynamic_neutral98 = 0x7f0603b6;
    public static int m3_ref_palette_dynamic_neutral99 = 0x7f0603b7;
    /**
     * dynamic_neutral_variant repeats those 24 tones at 0x7f0603b8 to 0x7f0603cf, so each sits 24
     * above its dynamic_neutral namesake; tone 40 is 0x7f0603aa against 0x7f0603c2.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0603b8;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0603b9;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0603ba;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0603bb;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0603bc;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0603bd;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0603be;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0603bf;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0603c0;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0603c1;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0603c2;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0603c3;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0603c4;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0603c5;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0603c6;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0603c7;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0603c8;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0603c9;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0603ca;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0603cb;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0603cc;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0603cd;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f0603ce;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0603cf;
    /**
     * dynamic_primary, dynamic_secondary and dynamic_tertiary each hold 13 tones from 0x7f0603d0
     * to 0x7f0603f6. So tone 40 steps by 13 from one to the next: 0x7f0603d5, 0x7f0603e2,
     * 0x7f0603ef.
     */
    public static int m3_ref_palette_dynamic_primary0 = 0x7f0603d0;
    public static int m3_ref_palette_dynamic_primary10 = 0x7f0603d1;
    public static int m3_ref_palette_dynamic_primary100 = 0x7f0603d2;
    public static int m3_ref_palette_dynamic_primary20 = 0x7f0603d3;
    public static int m3_ref_palette_dynamic_primary30 = 0x7f0603d4;
    public static int m3_ref_palette_dynamic_primary40 = 0x7f0603d5;
    public static int m3_ref_palette_dynamic_primary50 = 0x7f0603d6;
    public static int m3_ref_palette_dynamic_primary60 = 0x7f0603d7;
    public static int m3_ref_palette_dynamic_primary70 = 0x7f0603d8;
    public static int m3_ref_palette_dynamic_primary80 = 0x7f0603d9;
    public static int m3_ref_palette_dynamic_primary90 = 0x7f0603da;
    public static int m3_ref_palette_dynamic_primary95 = 0x7f0603db;
    public static int m3_ref_palette_dynamic_primary99 = 0x7f0603dc;
    public static int m3_ref_palette_dynamic_secondary0 = 0x7f0603dd;
    public static int m3_ref_palette_dynamic_secondary10 = 0x7f0603de;
    public static int m3_ref_palette_dynamic_secondary100 = 0x7f0603df;
    public static int m3_ref_palette_dynamic_secondary20 = 0x7f0603e0;
    public static int m3_ref_palette_dynamic_secondary30 = 0x7f0603e1;
    public static int m3_ref_palette_dynamic_secondary40 = 0x7f0603e2;
    public static int m3_ref_palette_dynamic_secondary50 = 0x7f0603e3;
    public static int m3_ref_palette_dynamic_secondary60 = 0x7f0603e4;
    public static int m3_ref_palette_dynamic_secondary70 = 0x7f0603e5;
    public static int m3_ref_palette_dynamic_secondary80 = 0x7f0603e6;
    public static int m3_ref_palette_dynamic_secondary90 = 0x7f0603e7;
    public static int m3_ref_palette_dynamic_secondary95 = 0x7f0603e8;
    public static int m3_ref_palette_dynamic_secondary99 = 0x7f0603e9;
    public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0603ea;
    public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0603eb;
    public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0603ec;
    public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0603ed;
    public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0603ee;
    public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0603ef;
    public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0603f0;
    public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0603f1;
    public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0603f2;
    public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0603f3;
    public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0603f4;
    public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0603f5;
    public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0603f6;
    /**
     * The error names use the thirteen tones at 0x7f0603f7 to 0x7f060403.
     */
    public static int m3_ref_palette_error0 = 0x7f0603f7;
    public static int m3_ref_palette_error10 = 0x7f0603f8;
    public static int m3_ref_palette_error100 = 0x7f0603f9;
    public static int m3_ref_palette_error20 = 0x7f0603fa;
    public static int m3_ref_palette_error30 = 0x7f0603fb;
    public static int m3_ref_palette_error40 = 0x7f0603fc;
    public static int m3_ref_palette_error50 = 0x7f0603fd;
    public static int m3_ref_palette_error60 = 0x7f0603fe;
    public static int m3_ref_palette_error70 = 0x7f0603ff;
    public static int m3_ref_palette_error80 = 0x7f060400;
    public static int m3_ref_palette_error90 = 0x7f060401;
    public static int m3_ref_palette_error95 = 0x7f060402;
    public static int m3_ref_palette_error99 = 0x7f060403;
    /**
     * The non-dynamic neutral names use the 24 tones, 0x7f060404 to 0x7f06041b.
     */
    public static int m3_ref_palette_neutral0 = 0x7f060404;
    public static int m3_ref_palette_neutral10 = 0x7f060405;
    public static int m3_ref_palette_neutral100 = 0x7f060406;
    public static int m3_ref_palette_neutral12 = 0x7f060407;
    public static int m3_ref_palette_neutral17 = 0x7f060408;
    public static int m3_ref_palette_neutral20 = 0x7f060409;
    public static int m3_ref_palette_neutral22 = 0x7f06040a;
    public static int m3_ref_palette_neutral24 = 0x7f06040b;
    public static int m3_ref_palette_neutral30 = 0x7f06040c;
    public static int m3_ref_palette_neutral4 = 0x7f06040d;
    public static int m3_ref_palette_neutral40 = 0x7f06040e;
    public static int m3_ref_palette_neutral50 = 0x7f06040f;
    public static int m3_ref_palette_neutral6 = 0x7f060410;
    public static int m3_ref_palette_neutral60 = 0x7f060411;
    public static int m3_ref_palette_neutral70 = 0x7f060412;
    public static int m3_ref_palette_neutral80 = 0x7f060413;
    public static int m3_ref_palette_neutral87 = 0x7f060414;
    public static int m3_ref_palette_neutral90 = 0x7f060415;
    public static int m3_ref_palette_neutral92 = 0x7f060416;
    public static int m3_ref_palette_neutral94 = 0x7f060417;
    public static int m3_ref_palette_neutral95 = 0x7f060418;
    public static int m3_ref_palette_neutral96 = 0x7f060419;
    public static int m3_ref_palette_neutral98 = 0x7f06041a;
    public static int m3_ref_palette_neutral99 = 0x7f06041b;
    /**
     * The non-dynamic neutral_variant names carry only the thirteen tones, 0x7f06041c to
     * 0x7f060428. The offset from the neutral names is therefore not fixed; tone 40 is 0x7f06040e
     * against 0x7f060421, 19 apart.
     */
    public static int m3_ref_palette_neutral_variant0 = 0x7f06041c;
    public static int m3_ref_palette_neutral_variant10 = 0x7f06041d;
    public static int m3_ref_palette_neutral_variant100 = 0x7f06041e;
    public static int m3_ref_palette_neutral_variant20 = 0x7f06041f;
    public static int m3_ref_palette_neutral_variant30 = 0x7f060420;
    public static int m3_ref_palette_neutral_variant40 = 0x7f060421;
    public static int m3_ref_palette_neutral_variant50 = 0x7f060422;
    public static int m3_ref_palette_neutral_variant60 = 0x7f060423;
    public static int m3_ref_palette_neutral_variant70 = 0x7f060424;
    public static int m3_ref_palette_neutral_variant80 = 0x7f060425;
    public static int m3_ref_palette_neutral_variant90 = 0x7f060426;
    public static int m3_ref_palette_neutral_variant95 = 0x7f060427;
    public static int m3_ref_palette_neutral_variant99 = 0x7f060428;
    /**
     * primary, secondary and tertiary each hold 13 tones from 0x7f060429 to 0x7f06044f, followed
     * by white.
     */
    public static int m3_ref_palette_primary0 = 0x7f060429;
    public static int m3_ref_palette_primary10 = 0x7f06042a;
    public static int m3_ref_palette_primary100 = 0x7f06042b;
    public static int m3_ref_palette_primary20 = 0x7f06042c;
    public static int m3_ref_palette_primary30 = 0x7f06042d;
    public static int m3_ref_palette_primary40 = 0x7f06042e;
    public static int m3_ref_palette_primary50 = 0x7f06042f;
    public static int m3_ref_palette_primary60 = 0x7f060430;
    public static int m3_ref_palette_primary70 = 0x7f060431;
    public static int m3_ref_palette_primary80 = 0x7f060432;
    public static int m3_ref_palette_primary90 = 0x7f060433;
    public static int m3_ref_palette_primary95 = 0x7f060434;
    public static int m3_ref_palette_primary99 = 0x7f060435;
    public static int m3_ref_palette_secondary0 = 0x7f060436;
    public static int m3_ref_palette_secondary10 = 0x7f060437;
    public static int m3_ref_palette_secondary100 = 0x7f060438;
    public static int m3_ref_palette_secondary20 = 0x7f060439;
    public static int m3_ref_palette_secondary30 = 0x7f06043a;
    public static int m3_ref_palette_secondary40 = 0x7f06043b;
    public static int m3_ref_palette_secondary50 = 0x7f06043c;
    public static int m3_ref_palette_secondary60 = 0x7f06043d;
    public static int m3_ref_palette_secondary70 = 0x7f06043e;
    public static int m3_ref_palette_secondary80 = 0x7f06043f;
    public static int m3_ref_palette_secondary90 = 0x7f060440;
    public static int m3_ref_palette_secondary95 = 0x7f060441;
    public static int m3_ref_palette_secondary99 = 0x7f060442;
    public static int m3_ref_palette_tertiary0 = 0x7f060443;
    public static int m3_ref_palette_tertiary10 = 0x7f060444;
    public static int m3_ref_palette_tertiary100 = 0x7f060445;
    public static int m3_ref_palette_tertiary20 = 0x7f060446;
    public static int m3_ref_palette_tertiary30 = 0x7f060447;
    public static int m3_ref_palette_tertiary40 = 0x7f060448;
    public static int m3_ref_palette_tertiary50 = 0x7f060449;
    public static int m3_ref_palette_tertiary60 = 0x7f06044a;
    public static int m3_ref_palette_tertiary70 = 0x7f06044b;
    public static int m3_ref_palette_tertiary80 = 0x7f06044c;
    public static int m3_ref_palette_tertiary90 = 0x7f06044d;
    public static int m3_ref_palette_tertiary95 = 0x7f06044e;
    public static int m3_ref_palette_tertiary99 = 0x7f06044f;
    public static int m3_ref_palette_white = 0x7f060450;
    /**
     * The selection-control and simple-item ripple fields take 0x7f060451 and 0x7f060452. The
     * seven slider fields follow, each _legacy name directly after its plain counterpart.
     */
    public static int m3_selection_control_ripple_color_selector = 0x7f060451;
    public static int m3_simple_item_ripple_color = 0x7f060452;
    public static int m3_slider_active_track_color = 0x7f060453;
    public static int m3_slider_active_track_color_legacy = 0x7f060454;
    public static int m3_slider_halo_color_legacy = 0x7f060455;
    public static int m3_slider_inactive_track_color = 0x7f060456;
    public static int m3_slider_inactive_track_color_legacy = 0x7f060457;
    public static int m3_slider_thumb_color = 0x7f060458;
    public static int m3_slider_thumb_color_legacy = 0x7f060459;
    /**
     * The switch thumb and track tints are adjacent, 0x7f06045a and 0x7f06045b.
     */
    public static int m3_switch_thumb_tint = 0x7f06045a;
    public static int m3_switch_track_tint = 0x7f06045b;
    /**
     * The m3_sys_color_ fields are 160 names at 0x7f06045c to 0x7f0604fb. In order they are dark
     * (34), dynamic_dark (34), dynamic_light (34), twelve dynamic fixed names, light (34) and
     * twelve fixed names.
     */
    public static int m3_sys_color_dark_background = 0x7f06045c;
    public static int m3_sys_color_dark_error = 0x7f06045d;
    public static int m3_sys_color_dark_error_container = 0x7f06045e;
    public static int m3_sys_color_dark_inverse_on_surface = 0x7f06045f;
    public static int m3_sys_color_dark_inverse_primary = 0x7f060460;
    public static int m3_sys_color_dark_inverse_surface = 0x7f060461;
    public static int m3_sys_color_dark_on_background = 0x7f060462;
    public static int m3_sys_color_dark_on_error = 0x7f060463;
    public static int m3_sys_color_dark_on_error_container = 0x7f060464;
    public static int m3_sys_color_dark_on_primary = 0x7f060465;
    public static int m3_sys_color_dark_on_primary_container = 0x7f060466;
    public static int m3_sys_color_dark_on_secondary = 0x7f060467;
    public static int m3_sys_color_dark_on_secondary_container = 0x7f060468;
    public static int m3_sys_color_dark_on_surface = 0x7f060469;
    public static int m3_sys_color_dark_on_surface_variant = 0x7f06046a;
    public static int m3_sys_color_dark_on_tertiary = 0x7f06046b;
    public static int m3_sys_color_dark_on_tertiary_container = 0x7f06046c;
    public static int m3_sys_color_dark_outline = 0x7f06046d;
    public static int m3_sys_color_dark_outline_variant = 0x7f06046e;
    /**
     * Matching suffixes line up at fixed offsets. dark_primary is 0x7f06046f, dynamic_dark_primary
     * 34 higher at 0x7f060491, dynamic_light_primary 34 higher again at 0x7f0604b3, and
     * light_primary 46 higher still at 0x7f0604e1, because the twelve fixed names sit in between.
     */
    public static int m3_sys_color_dark_primary = 0x7f06046f;
    public static int m3_sys_color_dark_primary_container = 0x7f060470;
    public static int m3_sys_color_dark_secondary = 0x7f060471;
    public static int m3_sys_color_dark_secondary_container = 0x7f060472;
    public static int m3_sys_color_dark_surface = 0x7f060473;
    public static int m3_sys_color_dark_surface_bright = 0x7f060474;
    public static int m3_sys_color_dark_surface_container = 0x7f060475;
    public static int m3_sys_color_dark_surface_container_high = 0x7f060476;
    public static int m3_sys_color_dark_surface_container_highest = 0x7f060477;
    public static int m3_sys_color_dark_surface_container_low = 0x7f060478;
    public static int m3_sys_color_dark_surface_container_lowest = 0x7f060479;
    public static int m3_sys_color_dark_surface_dim = 0x7f06047a;
    public static int m3_sys_color_dark_surface_variant = 0x7f06047b;
    public static int m3_sys_color_dark_tertiary = 0x7f06047c;
    public static int m3_sys_color_dark_tertiary_container = 0x7f06047d;
    /**
     * The dynamic_dark names fill 0x7f06047e to 0x7f06049f, with the same 34 suffixes as the dark
     * group.
     */
    public static int m3_sys_color_dynamic_dark_background = 0x7f06047e;
    public static int m3_sys_color_dynamic_dark_error = 0x7f06047f;
    public static int m3_sys_color_dynamic_dark_error_container = 0x7f060480;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060481;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060482;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060483;
    public static int m3_sys_color_dynamic_dark_on_background = 0x7f060484;
    public static int m3_sys_color_dynamic_dark_on_error = 0x7f060485;
    public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f060486;
    public static int m3_sys_color_dynamic_dark_on_primary = 0x7f060487;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060488;
    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f060489;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06048a;
    public static int m3_sys_color_dynamic_dark_on_surface = 0x7f06048b;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06048c;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06048d;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06048e;
    public static int m3_sys_color_dynamic_dark_outline = 0x7f06048f;
    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060490;
    public static int m3_sys_color_dynamic_dark_primary = 0x7f060491;
    public static int m3_sys_color_dynamic_dark_primary_container = 0x7f060492;
    public static int m3_sys_color_dynamic_dark_secondary = 0x7f060493;
    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060494;
    public static int m3_sys_color_dynamic_dark_surface = 0x7f060495;
    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f060496;
    public static int m3_sys_color_dynamic_dark_surface_container = 0x7f060497;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060498;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060499;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06049a;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06049b;
    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f06049c;
    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f06049d;
    public static int m3_sys_color_dynamic_dark_tertiary = 0x7f06049e;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06049f;
    /**
     * The dynamic_light names fill 0x7f0604a0 to 0x7f0604c1.
     */
    public static int m3_sys_color_dynamic_light_background = 0x7f0604a0;
    public static int m3_sys_color_dynamic_light_error = 0x7f0604a1;
    public static int m3_sys_color_dynamic_light_error_container = 0x7f0604a2;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0604a3;
    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0604a4;
    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0604a5;
    public static int m3_sys_color_dynamic_light_on_background = 0x7f0604a6;
    public static int m3_sys_color_dynamic_light_on_error = 0x7f0604a7;
    public static int m3_sys_color_dynamic_light_on_error_container = 0x7f0604a8;
    public static int m3_sys_color_dynamic_light_on_primary = 0x7f0604a9;
    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f0604aa;
    public static int m3_sys_color_dynamic_light_on_secondary = 0x7f0604ab;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0604ac;
    public static int m3_sys_color_dynamic_light_on_surface = 0x7f0604ad;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0604ae;
    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f0604af;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0604b0;
    public static int m3_sys_color_dynamic_light_outline = 0x7f0604b1;
    public static int m3_sys_color_dynamic_light_outline_variant = 0x7f0604b2;
    public static int m3_sys_color_dynamic_light_primary = 0x7f0604b3;
    public static int m3_sys_color_dynamic_light_primary_container = 0x7f0604b4;
    public static int m3_sys_color_dynamic_light_secondary = 0x7f0604b5;
    public static int m3_sys_color_dynamic_light_secondary_container = 0x7f0604b6;
    public static int m3_sys_color_dynamic_light_surface = 0x7f0604b7;
    public static int m3_sys_color_dynamic_light_surface_bright = 0x7f0604b8;
    public static int m3_sys_color_dynamic_light_surface_container = 0x7f0604b9;
    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f0604ba;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0604bb;
    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f0604bc;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0604bd;
    public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0604be;
    public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0604bf;
    public static int m3_sys_color_dynamic_light_tertiary = 0x7f0604c0;
    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0604c1;
    /**
     * The twelve dynamic fixed names at 0x7f0604c2 to 0x7f0604cd follow dynamic_light because 'o'
     * and 'p' are above 'l'. The on_ names come first.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0604c2;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0604c3;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0604c4;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0604c5;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0604c6;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0604c7;
    public static int m3_sys_color_dynamic_primary_fixed = 0x7f0604c8;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0604c9;
    public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0604ca;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0604cb;
    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f0604cc;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0604cd;
    /**
     * The light names fill 0x7f0604ce to 0x7f0604ef. They sort after every dynamic_ name because
     * 'l' is above 'd'.
     */
    public static int m3_sys_color_light_background = 0x7f0604ce;
    public static int m3_sys_color_light_error = 0x7f0604cf;
    public static int m3_sys_color_light_error_container = 0x7f0604d0;
    public static int m3_sys_color_light_inverse_on_surface = 0x7f0604d1;
    public static int m3_sys_color_light_inverse_primary = 0x7f0604d2;
    public static int m3_sys_color_light_inverse_surface = 0x7f0604d3;
    public static int m3_sys_color_light_on_background = 0x7f0604d4;
    public static int m3_sys_color_light_on_error = 0x7f0604d5;
    public static int m3_sys_color_light_on_error_container = 0x7f0604d6;
    public static int m3_sys_color_light_on_primary = 0x7f0604d7;
    public static int m3_sys_color_light_on_primary_container = 0x7f0604d8;
    public static int m3_sys_color_light_on_secondary = 0x7f0604d9;
    public static int m3_sys_color_light_on_secondary_container = 0x7f0604da;
    public static int m3_sys_color_light_on_surface = 0x7f0604db;
    public static int m3_sys_color_light_on_surface_variant = 0x7f0604dc;
    public static int m3_sys_color_light_on_tertiary = 0x7f0604dd;
    public static int m3_sys_color_light_on_tertiary_container = 0x7f0604de;
    public static int m3_sys_color_light_outline = 0x7f0604df;
    public static int m3_sys_color_light_outline_variant = 0x7f0604e0;
    public static int m3_sys_color_light_primary = 0x7f0604e1;
    public static int m3_sys_color_light_primary_container = 0x7f0604e2;
    public static int m3_sys_color_light_secondary = 0x7f0604e3;
    public static int m3_sys_color_light_secondary_container = 0x7f0604e4;
    public static int m3_sys_color_light_surface = 0x7f0604e5;
    public static int m3_sys_color_light_surface_bright = 0x7f0604e6;
    public static int m3_sys_color_light_surface_container = 0x7f0604e7;
    public static int m3_sys_color_light_surface_container_high = 0x7f0604e8;
    public static int m3_sys_color_light_surface_container_highest = 0x7f0604e9;
    public static int m3_sys_color_light_surface_container_low = 0x7f0604ea;
    public static int m3_sys_color_light_surface_container_lowest = 0x7f0604eb;
    public static int m3_sys_color_light_surface_dim = 0x7f0604ec;
    public static int m3_sys_color_light_surface_variant = 0x7f0604ed;
    public static int m3_sys_color_light_tertiary = 0x7f0604ee;
    public static int m3_sys_color_light_tertiary_container = 0x7f0604ef;
    /**
     * The twelve non-dynamic fixed names at 0x7f0604f0 to 0x7f0604fb mirror the dynamic ones 46
     * apart; on_primary_fixed is 0x7f0604c2 in the dynamic set and 0x7f0604f0 here.
     */
    public static int m3_sys_color_on_primary_fixed = 0x7f0604f0;
    public static int m3_sys_color_on_primary_fixed_variant = 0x7f0604f1;
    public static int m3_sys_color_on_secondary_fixed = 0x7f0604f2;
    public static int m3_sys_color_on_secondary_fixed_variant = 0x7f0604f3;
    public static int m3_sys_color_on_tertiary_fixed = 0x7f0604f4;
    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f0604f5;
    public static int m3_sys_color_primary_fixed = 0x7f0604f6;
    public static int m3_sys_color_primary_fixed_dim = 0x7f0604f7;
    public static int m3_sys_color_secondary_fixed = 0x7f0604f8;
    public static int m3_sys_color_secondary_fixed_dim = 0x7f0604f9;
    public static int m3_sys_color_tertiary_fixed = 0x7f0604fa;
    public static int m3_sys_color_tertiary_fixed_dim = 0x7f0604fb;
    /**
     * The six tabs fields pair each name with its _secondary form, at 0x7f0604fc to 0x7f060501.
     */
    public static int m3_tabs_icon_color = 0x7f0604fc;
    public static int m3_tabs_icon_color_secondary = 0x7f0604fd;
    public static int m3_tabs_ripple_color = 0x7f0604fe;
    public static int m3_tabs_ripple_color_secondary = 0x7f0604ff;
    public static int m3_tabs_text_color = 0x7f060500;
    public static int m3_tabs_text_color_secondary = 0x7f060501;
    public static int m3_text_button_background_color_selector = 0x7f060502;
    public static int m3_text_button_foreground_color_selector = 0x7f060503;
    public static int m3_text_button_ripple_color_selector = 0x7f060504;
    /**
     * The five textfield fields hold 0x7f060505 to 0x7f060509. The ten timepicker fields run on to
     * 0x7f060513.
     */
    public static int m3_textfield_filled_background_color = 0x7f060505;
    public static int m3_textfield_indicator_text_color = 0x7f060506;
    public static int m3_textfield_input_text_color = 0x7f060507;
    public static int m3_textfield_label_color = 0x7f060508;
    public static int m3_textfield_stroke_color = 0x7f060509;
    public static int m3_timepicker_button_background_color = 0x7f06050a;
    public static int m3_timepicker_button_ripple_color = 0x7f06050b;
    public static int m3_timepicker_button_text_color = 0x7f06050c;
    public static int m3_timepicker_clock_text_color = 0x7f06050d;
    public static int m3_timepicker_display_background_color = 0x7f06050e;
    public static int m3_timepicker_display_ripple_color = 0x7f06050f;
    public static int m3_timepicker_display_text_color = 0x7f060510;
    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f060511;
    public static int m3_timepicker_secondary_text_button_text_color = 0x7f060512;
    public static int m3_timepicker_time_input_stroke_color = 0x7f060513;
    /**
     * This is the last m3_ value, 0x7f060514. The material_ run starts 2 above it.
     */
    public static int m3_tonal_button_ripple_color_selector = 0x7f060514;

    /**
     * The material_ fields from here through material_timepicker_modebutton_tint are 166 fields
     * holding the 166 consecutive values 0x7f060516 to 0x7f0605bb.
     */
    public static int material_blue_500 = 0x7f060516;
    public static int material_blue_600 = 0x7f060517;
    public static int material_blue_grey_800 = 0x7f060518;
    public static int material_blue_grey_900 = 0x7f060519;
    public static int material_blue_grey_950 = 0x7f06051a;
    public static int material_cursor_color = 0x7f06051b;
    public static int material_deep_teal_200 = 0x7f06051c;
    public static int material_deep_teal_500 = 0x7f06051d;
    public static int material_divider_color = 0x7f06051e;
    /**
     * The eight material_dynamic_color_ fields hold 0x7f06051f to 0x7f060526, four dark names then
     * four light names in the same order.
     */
    public static int material_dynamic_color_dark_error = 0x7f06051f;
    public static int material_dynamic_color_dark_error_container = 0x7f060520;
    public static int material_dynamic_color_dark_on_error = 0x7f060521;
    public static int material_dynamic_color_dark_on_error_container = 0x7f060522;
    public static int material_dynamic_color_light_error = 0x7f060523;
    public static int material_dynamic_color_light_error_container = 0x7f060524;
    public static int material_dynamic_color_light_on_error = 0x7f060525;
    public static int material_dynamic_color_light_on_error_container = 0x7f060526;
    /**
     * Five tonal groups of 13 follow, neutral, neutral_variant, primary, secondary and tertiary,
     * filling the 65 values 0x7f060527 to 0x7f060567. So tone 40 of primary (0x7f060546) and of
     * secondary (0x7f060553) lie 13 apart.
     */
    public static int material_dynamic_neutral0 = 0x7f060527;
    public static int material_dynamic_neutral10 = 0x7f060528;
    public static int material_dynamic_neutral100 = 0x7f060529;
    public static int material_dynamic_neutral20 = 0x7f06052a;
    public static int material_dynamic_neutral30 = 0x7f06052b;
    public static int material_dynamic_neutral40 = 0x7f06052c;
    public static int material_dynamic_neutral50 = 0x7f06052d;
    public static int material_dynamic_neutral60 = 0x7f06052e;
    public static int material_dynamic_neutral70 = 0x7f06052f;
    public static int material_dynamic_neutral80 = 0x7f060530;
    public static int material_dynamic_neutral90 = 0x7f060531;
    public static int material_dynamic_neutral95 = 0x7f060532;
    public static int material_dynamic_neutral99 = 0x7f060533;
    public static int material_dynamic_neutral_variant0 = 0x7f060534;
    public static int material_dynamic_neutral_variant10 = 0x7f060535;
    public static int material_dynamic_neutral_variant100 = 0x7f060536;
    public static int material_dynamic_neutral_variant20 = 0x7f060537;
    public static int material_dynamic_neutral_variant30 = 0x7f060538;
    public static int material_dynamic_neutral_variant40 = 0x7f060539;
    public static int material_dynamic_neutral_variant50 = 0x7f06053a;
    public static int material_dynamic_neutral_variant60 = 0x7f06053b;
    public static int material_dynamic_neutral_variant70 = 0x7f06053c;
    public static int material_dynamic_neutral_variant80 = 0x7f06053d;
    public static int material_dynamic_neutral_variant90 = 0x7f06053e;
    public static int material_dynamic_neutral_variant95 = 0x7f06053f;
    public static int material_dynamic_neutral_variant99 = 0x7f060540;
    public static int material_dynamic_primary0 = 0x7f060541;
    public static int material_dynamic_primary10 = 0x7f060542;
    public static int material_dynamic_primary100 = 0x7f060543;
    public static int material_dynamic_primary20 = 0x7f060544;
    public static int material_dynamic_primary30 = 0x7f060545;
    public static int material_dynamic_primary40 = 0x7f060546;
    public static int material_dynamic_primary50 = 0x7f060547;
    public static int material_dynamic_primary60 = 0x7f060548;
    public static int material_dynamic_primary70 = 0x7f060549;
    public static int material_dynamic_primary80 = 0x7f06054a;
    public static int material_dynamic_primary90 = 0x7f06054b;
    public static int material_dynamic_primary95 = 0x7f06054c;
    public static int material_dynamic_primary99 = 0x7f06054d;
    public static int material_dynamic_secondary0 = 0x7f06054e;
    public static int material_dynamic_secondary10 = 0x7f06054f;
    public static int material_dynamic_secondary100 = 0x7f060550;
    public static int material_dynamic_secondary20 = 0x7f060551;
    public static int material_dynamic_secondary30 = 0x7f060552;
    public static int material_dynamic_secondary40 = 0x7f060553;
    public static int material_dynamic_secondary50 = 0x7f060554;
    public static int material_dynamic_secondary60 = 0x7f060555;
    public static int material_dynamic_secondary70 = 0x7f060556;
    public static int material_dynamic_secondary80 = 0x7f060557;
    public static int material_dynamic_secondary90 = 0x7f060558;
    public static int material_dynamic_secondary95 = 0x7f060559;
    public static int material_dynamic_secondary99 = 0x7f06055a;
    public static int material_dynamic_tertiary0 = 0x7f06055b;
    public static int material_dynamic_tertiary10 = 0x7f06055c;
    public static int material_dynamic_tertiary100 = 0x7f06055d;
    public static int material_dynamic_tertiary20 = 0x7f06055e;
    public static int material_dynamic_tertiary30 = 0x7f06055f;
    public static int material_dynamic_tertiary40 = 0x7f060560;
    public static int material_dynamic_tertiary50 = 0x7f060561;
    public static int material_dynamic_tertiary60 = 0x7f060562;
    public static int material_dynamic_tertiary70 = 0x7f060563;
    public static int material_dynamic_tertiary80 = 0x7f060564;
    public static int material_dynamic_tertiary90 = 0x7f060565;
    public static int material_dynamic_tertiary95 = 0x7f060566;
    public static int material_dynamic_tertiary99 = 0x7f060567;
    /**
     * The seven material_grey_ fields hold 0x7f060568 to 0x7f06056e. By text order 50 falls
     * between 300 and 600, and 850 between 800 and 900.
     */
    public static int material_grey_100 = 0x7f060568;
    public static int material_grey_300 = 0x7f060569;
    public static int material_grey_50 = 0x7f06056a;
    public static int material_grey_600 = 0x7f06056b;
    public static int material_grey_800 = 0x7f06056c;
    public static int material_grey_850 = 0x7f06056d;
    public static int material_grey_900 = 0x7f06056e;
    /**
     * The four material_harmonized_ fields hold 0x7f06056f to 0x7f060572.
     */
    public static int material_harmonized_color_error = 0x7f06056f;
    public static int material_harmonized_color_error_container = 0x7f060570;
    public static int material_harmonized_color_on_error = 0x7f060571;
    public static int material_harmonized_color_on_error_container = 0x7f060572;
    /**
     * The ten material_on_ fields hold 0x7f060573 to 0x7f06057c. They cover background, primary
     * and surface, three names each, plus a final surface stroke name.
     */
    public static int material_on_background_disabled = 0x7f060573;
    public static int material_on_background_emphasis_high_type = 0x7f060574;
    public static int material_on_background_emphasis_medium = 0x7f060575;
    public static int material_on_primary_disabled = 0x7f060576;
    public static int material_on_primary_emphasis_high_type = 0x7f060577;
    public static int material_on_primary_emphasis_medium = 0x7f060578;
    public static int material_on_surface_disabled = 0x7f060579;
    public static int material_on_surface_emphasis_high_type = 0x7f06057a;
    public static int material_on_surface_emphasis_medium = 0x7f06057b;
    public static int material_on_surface_stroke = 0x7f06057c;
    /**
     * The double underscore puts material_personalized__ ahead of material_personalized_color_
     * because '_' (0x5F) is below 'c' (0x63). The material_personalized fields are 52 names at
     * 0x7f06057d to 0x7f0605b0.
     */
    public static int material_personalized__highlighted_text = 0x7f06057d;
    public static int material_personalized__highlighted_text_inverse = 0x7f06057e;
    public static int material_personalized_color_background = 0x7f06057f;
    public static int material_personalized_color_control_activated = 0x7f060580;
    public static int material_personalized_color_control_highlight = 0x7f060581;
    public static int material_personalized_color_control_normal = 0x7f060582;
    public static int material_personalized_color_error = 0x7f060583;
    public static int material_personalized_color_error_container = 0x7f060584;
    public static int material_personalized_color_on_background = 0x7f060585;
    public static int material_personalized_color_on_error = 0x7f060586;
    public static int material_personalized_color_on_error_container = 0x7f060587;
    public static int material_personalized_color_on_primary = 0x7f060588;
    public static int material_personalized_color_on_primary_container = 0x7f060589;
    public static int material_personalized_color_on_secondary = 0x7f06058a;
    public static int material_personalized_color_on_secondary_container = 0x7f06058b;
    public static int material_personalized_color_on_surface = 0x7f06058c;
    public static int material_personalized_color_on_surface_inverse = 0x7f06058d;
    public static int material_personalized_color_on_surface_variant = 0x7f06058e;
    public static int material_personalized_color_on_tertiary = 0x7f06058f;
    public static int material_personalized_color_on_tertiary_container = 0x7f060590;
    public static int material_personalized_color_outline = 0x7f060591;
    public static int material_personalized_color_outline_variant = 0x7f060592;
    public static int material_personalized_color_primary = 0x7f060593;
    public static int material_personalized_color_primary_container = 0x7f060594;
    public static int material_personalized_color_primary_inverse = 0x7f060595;
    public static int material_personalized_color_primary_text = 0x7f060596;
    public static int material_personalized_color_primary_text_inverse = 0x7f060597;
    public static int material_personalized_color_secondary = 0x7f060598;
    public static int material_personalized_color_secondary_container = 0x7f060599;
    public static int material_personalized_color_secondary_text = 0x7f06059a;
    public static int material_personalized_color_secondary_text_inverse = 0x7f06059b;
    public static int material_personalized_color_surface = 0x7f06059c;
    public static int material_personalized_color_surface_bright = 0x7f06059d;
    public static int material_personalized_color_surface_container = 0x7f06059e;
    public static int material_personalized_color_surface_container_high = 0x7f06059f;
    public static int material_personalized_color_surface_container_highest = 0x7f0605a0;
    public static int material_personalized_color_surface_container_low = 0x7f0605a1;
    public static int material_personalized_color_surface_container_lowest = 0x7f0605a2;
    public static int material_personalized_color_surface_dim = 0x7f0605a3;
    public static int material_personalized_color_surface_inverse = 0x7f0605a4;
    public static int material_personalized_color_surface_variant = 0x7f0605a5;
    public static int material_personalized_color_tertiary = 0x7f0605a6;
    public static int material_personalized_color_tertiary_container = 0x7f0605a7;
    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0605a8;
    public static int material_personalized_color_text_primary_inverse = 0x7f0605a9;
    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0605aa;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0605ab;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0605ac;
    /**
     * The hint and text-only personalized names follow the color_ names because 'h' and 'p' are
     * above 'c'. Their four values run to 0x7f0605b0.
     */
    public static int material_personalized_hint_foreground = 0x7f0605ad;
    public static int material_personalized_hint_foreground_inverse = 0x7f0605ae;
    public static int material_personalized_primary_inverse_text_disable_only = 0x7f0605af;
    public static int material_personalized_primary_text_disable_only = 0x7f0605b0;
    /**
     * The six material_slider_ fields hold 0x7f0605b1 to 0x7f0605b6. The five timepicker fields
     * after them end the material_ run at 0x7f0605bb.
     */
    public static int material_slider_active_tick_marks_color = 0x7f0605b1;
    public static int material_slider_active_track_color = 0x7f0605b2;
    public static int material_slider_halo_color = 0x7f0605b3;
    public static int material_slider_inactive_tick_marks_color = 0x7f0605b4;
    public static int material_slider_inactive_track_color = 0x7f0605b5;
    public static int material_slider_thumb_color = 0x7f0605b6;
    public static int material_timepicker_button_background = 0x7f0605b7;
    public static int material_timepicker_button_stroke = 0x7f0605b8;
    public static int material_timepicker_clock_text_color = 0x7f0605b9;
    public static int material_timepicker_clockface = 0x7f0605ba;
    public static int material_timepicker_modebutton_tint = 0x7f0605bb;

    /**
     * menu_text_color at 0x7f0605c1 and message_color at 0x7f0605c2 sit between the material_ and
     * mtrl_ runs.
     */
    public static int menu_text_color = 0x7f0605c1;

    public static int message_color = 0x7f0605c2;

    /**
     * The mtrl_ fields from here through mtrl_textinput_hovered_box_stroke_color are 55 fields
     * holding the 55 consecutive values 0x7f0605c9 to 0x7f0605ff.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0605c9;
    public static int mtrl_btn_ripple_color = 0x7f0605ca;
    public static int mtrl_btn_stroke_color_selector = 0x7f0605cb;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0605cc;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0605cd;
    public static int mtrl_btn_text_color_disabled = 0x7f0605ce;
    public static int mtrl_btn_text_color_selector = 0x7f0605cf;
    public static int mtrl_btn_transparent_bg_color = 0x7f0605d0;
    public static int mtrl_calendar_item_stroke_color = 0x7f0605d1;
    public static int mtrl_calendar_selected_range = 0x7f0605d2;
    public static int mtrl_card_view_foreground = 0x7f0605d3;
    public static int mtrl_card_view_ripple = 0x7f0605d4;
    public static int mtrl_chip_background_color = 0x7f0605d5;
    public static int mtrl_chip_close_icon_tint = 0x7f0605d6;
    public static int mtrl_chip_surface_color = 0x7f0605d7;
    public static int mtrl_chip_text_color = 0x7f0605d8;
    public static int mtrl_choice_chip_background_color = 0x7f0605d9;
    public static int mtrl_choice_chip_ripple_color = 0x7f0605da;
    public static int mtrl_choice_chip_text_color = 0x7f0605db;
    public static int mtrl_error = 0x7f0605dc;
    public static int mtrl_fab_bg_color_selector = 0x7f0605dd;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0605de;
    public static int mtrl_fab_ripple_color = 0x7f0605df;
    public static int mtrl_filled_background_color = 0x7f0605e0;
    public static int mtrl_filled_icon_tint = 0x7f0605e1;
    public static int mtrl_filled_stroke_color = 0x7f0605e2;
    public static int mtrl_indicator_text_color = 0x7f0605e3;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0605e4;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0605e5;
    public static int mtrl_navigation_bar_item_tint = 0x7f0605e6;
    public static int mtrl_navigation_bar_ripple_color = 0x7f0605e7;
    public static int mtrl_navigation_item_background_color = 0x7f0605e8;
    public static int mtrl_navigation_item_icon_tint = 0x7f0605e9;
    public static int mtrl_navigation_item_text_color = 0x7f0605ea;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0605eb;
    public static int mtrl_on_surface_ripple_color = 0x7f0605ec;
    public static int mtrl_outlined_icon_tint = 0x7f0605ed;
    public static int mtrl_outlined_stroke_color = 0x7f0605ee;
    public static int mtrl_popupmenu_overlay_color = 0x7f0605ef;
    public static int mtrl_scrim_color = 0x7f0605f0;
    public static int mtrl_switch_thumb_icon_tint = 0x7f0605f1;
    public static int mtrl_switch_thumb_tint = 0x7f0605f2;
    public static int mtrl_switch_track_decoration_tint = 0x7f0605f3;
    public static int mtrl_switch_track_tint = 0x7f0605f4;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0605f5;
    public static int mtrl_tabs_icon_color_selector = 0x7f0605f6;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0605f7;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0605f8;
    public static int mtrl_tabs_ripple_color = 0x7f0605f9;
    public static int mtrl_text_btn_text_color_selector = 0x7f0605fa;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0605fb;
    public static int mtrl_textinput_disabled_color = 0x7f0605fc;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0605fd;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0605fe;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0605ff;

    /**
     * my_offer_bg precedes my_offers_ because '_' is below 's'. myaccount_divider_color follows
     * them all because '_' (0x5F) is below 'a' (0x61). The four values run 0x7f060601 to
     * 0x7f060604.
     */
    public static int my_offer_bg = 0x7f060601;

    public static int my_offers_onboarding_color = 0x7f060602;
    public static int my_offers_title = 0x7f060603;

    public static int myaccount_divider_color = 0x7f060604;

    /**
     * name_text_color at 0x7f060605 is followed by no_album_text_color 5 higher and
     * not_in_stock_background 3 higher again.
     */
    public static int name_text_color = 0x7f060605;

    public static int no_album_text_color = 0x7f06060a;

    public static int not_in_stock_background = 0x7f06060d;
    /**
     * The three notification_ fields hold 0x7f06060e, 0x7f06060f and 0x7f060611.
     */
    public static int notification_action_color_filter = 0x7f06060e;
    public static int notification_icon_bg_color = 0x7f06060f;

    public static int notification_material_background_media_default_color = 0x7f060611;
    /**
     * The twelve offer_ fields hold the consecutive values 0x7f060613 to 0x7f06061e. The
     * offer_list_ names run bottom_divider, divider, tab_bg, tab_selector, tab_text, txt.
     */
    public static int offer_description_color = 0x7f060613;
    public static int offer_header_text_color = 0x7f060614;
    public static int offer_list_bottom_divider_color = 0x7f060615;
    public static int offer_list_divider_color = 0x7f060616;
    public static int offer_list_tab_bg_color = 0x7f060617;
    public static int offer_list_tab_selector_color = 0x7f060618;
    public static int offer_list_tab_text_color = 0x7f060619;
    public static int offer_list_txt_color = 0x7f06061a;
    public static int offer_on_boarding_description_color = 0x7f06061b;
    public static int offer_title_text_color = 0x7f06061c;
    public static int offer_tutorial_background_color = 0x7f06061d;
    public static int offers_blue_btn_color = 0x7f06061e;
    /**
     * The three offers_ fields hold 0x7f060620 to 0x7f060622. internet_ precedes no_internet_
     * because 'i' is below 'n'.
     */
    public static int offers_internet_connection_color = 0x7f060620;
    public static int offers_no_internet_connection_color = 0x7f060621;
    public static int offers_no_internet_connection_layout_color = 0x7f060622;
    /**
     * The three onboard_circular_ fields and onboarding_ontouch hold 0x7f060625 to 0x7f060628.
     * onboard_ sorts first because '_' is below 'i'.
     */
    public static int onboard_circular_page_color = 0x7f060625;
    public static int onboard_circular_text_bottom_text_color = 0x7f060626;
    public static int onboard_circular_text_header_color = 0x7f060627;
    public static int onboarding_ontouch = 0x7f060628;

    public static int option_menu_color = 0x7f06062c;
    /**
     * These two fields are adjacent, 0x7f06062f and 0x7f060630.
     */
    public static int osm_dark_color_klarna_inapp_sdk = 0x7f06062f;
    public static int osm_light_color_klarna_inapp_sdk = 0x7f060630;
    /**
     * otTvTransparent comes before ot_default_text_color because 'T' is below '_'. The otp_ names
     * follow because '_' is below 'p'. The five values run 0x7f060631 to 0x7f060635.
     */
    public static int otTvTransparent = 0x7f060631;
    public static int ot_default_text_color = 0x7f060632;
    public static int otp_text_country_label_color = 0x7f060633;
    public static int otp_text_info_color = 0x7f060634;
    public static int otp_text_phone_label_color = 0x7f060635;
    public static int out_of_stock_text_color = 0x7f060636;
    /**
     * permission_background jumps 85 (0x55) from out_of_stock_text_color, 0x7f060636 to
     * 0x7f06068b. The five permission_ fields then run consecutively to 0x7f06068f.
     */
    public static int permission_background = 0x7f06068b;
    public static int permission_image_refill_camera_background = 0x7f06068c;
    public static int permission_location_banner_image_background = 0x7f06068d;
    public static int permission_photo_banner_image_background = 0x7f06068e;
    public static int permission_widget_text_color = 0x7f06068f;
    /**
     * ph_footer_button_bg precedes the pharmacy_ names because '_' (0x5F) is below 'a'. The two
     * pharmacy_ fields are adjacent at 0x7f06069a and 0x7f06069b.
     */
    public static int ph_footer_button_bg = 0x7f060694;
    public static int pharmacy_landing_divider = 0x7f06069a;
    public static int pharmacy_refilldue_color = 0x7f06069b;
    /**
     * photo_text_color at 0x7f0606aa is followed 24 later by the two adjacent pill_reminder_
     * fields.
     */
    public static int photo_text_color = 0x7f0606aa;
    public static int pill_reminder_tab_background = 0x7f0606c2;
    public static int pill_reminder_tab_background_highlight = 0x7f0606c3;
    /**
     * place_details_ precedes places_ because '_' is below 's'. The three place_details_ fields
     * and the 29 places_ fields together hold the 32 consecutive values 0x7f0606d5 to 0x7f0606f4.
     */
    public static int place_details_attribution_color_black = 0x7f0606d5;
    public static int place_details_attribution_color_gray = 0x7f0606d6;
    public static int place_details_attribution_color_white = 0x7f0606d7;
    public static int places_autocomplete_error_button = 0x7f0606d8;
    public static int places_autocomplete_error_message = 0x7f0606d9;
    public static int places_autocomplete_fullscreen_background = 0x7f0606da;
    public static int places_autocomplete_list_background = 0x7f0606db;
    public static int places_autocomplete_prediction_primary_text = 0x7f0606dc;
    public static int places_autocomplete_prediction_primary_text_highlight = 0x7f0606dd;
    public static int places_autocomplete_prediction_secondary_text = 0x7f0606de;
    public static int places_autocomplete_progress_tint = 0x7f0606df;
    public static int places_autocomplete_search_hint = 0x7f0606e0;
    public static int places_autocomplete_search_text = 0x7f0606e1;
    public static int places_autocomplete_separator = 0x7f0606e2;
    public static int places_color_on_secondary_container = 0x7f0606e3;
    public static int places_color_on_surface = 0x7f0606e4;
    public static int places_color_on_surface_variant = 0x7f0606e5;
    public static int places_color_outline_decorative = 0x7f0606e6;
    public static int places_color_primary = 0x7f0606e7;
    public static int places_color_secondary_container = 0x7f0606e8;
    public static int places_color_surface_container_lowest = 0x7f0606e9;
    public static int places_negative_color = 0x7f0606ea;
    public static int places_neutral_container_color = 0x7f0606eb;
    public static int places_positive_color = 0x7f0606ec;
    public static int places_rating_info_color = 0x7f0606ed;
    public static int places_rating_star_color = 0x7f0606ee;
    /**
     * The four places_text_ fields pair black and white, each with alpha_60 before alpha_87.
     */
    public static int places_text_black_alpha_60 = 0x7f0606ef;
    public static int places_text_black_alpha_87 = 0x7f0606f0;
    public static int places_text_white_alpha_60 = 0x7f0606f1;
    public static int places_text_white_alpha_87 = 0x7f0606f2;
    public static int places_ui_default_primary = 0x7f0606f3;
    public static int places_ui_default_primary_dark = 0x7f0606f4;
    /**
     * prescription_one_off_private_color is at 0x7f0606fb. The primary_ run starts 6 above it.
     */
    public static int prescription_one_off_private_color = 0x7f0606fb;
    /**
     * The eight primary_ fields hold 0x7f060701 to 0x7f060708: dark_material, material,
     * text_default, text_disabled, each as a dark/light pair.
     */
    public static int primary_dark_material_dark = 0x7f060701;
    public static int primary_dark_material_light = 0x7f060702;
    public static int primary_material_dark = 0x7f060703;
    public static int primary_material_light = 0x7f060704;
    public static int primary_text_default_material_dark = 0x7f060705;
    public static int primary_text_default_material_light = 0x7f060706;
    public static int primary_text_disabled_material_dark = 0x7f060707;
    public static int primary_text_disabled_material_light = 0x7f060708;

    /**
     * The six promo_ fields hold 0x7f060713 to 0x7f060716, then 0x7f060718 and 0x7f060719.
     */
    public static int promo_contact_lens = 0x7f060713;

    public static int promo_inbox = 0x7f060714;

    public static int promo_pharmacy = 0x7f060715;

    public static int promo_photo = 0x7f060716;

    public static int promo_shop = 0x7f060718;

    public static int promo_weeklyads = 0x7f060719;

    /**
     * promotional_black follows promo_weeklyads because at the sixth character '_' is below 't'.
     */
    public static int promotional_black = 0x7f06071a;

    /**
     * qty_selector_backgrnd at 0x7f06072f sits 2 below the first quantum_ field.
     */
    public static int qty_selector_backgrnd = 0x7f06072f;

    /**
     * The quantum_ fields from here through quantum_yellowA700 are 343 fields holding the 343
     * consecutive values 0x7f060731 to 0x7f060887. Shade names compare as text, so amber50 falls
     * between amber400 and amber500.
     */
    public static int quantum_amber100 = 0x7f060731;

    public static int quantum_amber200 = 0x7f060732;

    public static int quantum_amber300 = 0x7f060733;

    public static int quantum_amber400 = 0x7f060734;

    public static int quantum_amber50 = 0x7f060735;

    public static int quantum_amber500 = 0x7f060736;

    public static int quantum_amber600 = 0x7f060737;

    public static int quantum_amber700 = 0x7f060738;

    public static int quantum_amber800 = 0x7f060739;

    public static int quantum_amber900 = 0x7f06073a;

    /**
     * The A shades follow the plain shades because 'A' (0x41) is above '9' (0x39), so amberA100
     * comes after amber900.
     */
    public static int quantum_amberA100 = 0x7f06073b;

    public static int quantum_amberA200 = 0x7f06073c;

    public static int quantum_amberA400 = 0x7f06073d;

    public static int quantum_amberA700 = 0x7f06073e;

    /**
     * The five quantum_black_ fields hold 0x7f06073f to 0x7f060743, ordered 100, divider,
     * hint_text, secondary_text, text.
     */
    public static int quantum_black_100 = 0x7f06073f;

    public static int quantum_black_divider = 0x7f060740;

    public static int quantum_black_hint_text = 0x7f060741;

    public static int quantum_black_secondary_text = 0x7f060742;

    public static int quantum_black_text = 0x7f060743;

    /**
     * The eleven bluegrey fields hold 0x7f060744 to 0x7f06074e. Here 50 falls between 400 and 500,
     * and 950 comes last.
     */
    public static int quantum_bluegrey100 = 0x7f060744;

    public static int quantum_bluegrey200 = 0x7f060745;

    public static int quantum_bluegrey300 = 0x7f060746;

    public static int quantum_bluegrey400 = 0x7f060747;

    public static int quantum_bluegrey50 = 0x7f060748;

    public static int quantum_bluegrey500 = 0x7f060749;

    public static int quantum_bluegrey600 = 0x7f06074a;

    public static int quantum_bluegrey700 = 0x7f06074b;

    public static int quantum_bluegrey800 = 0x7f06074c;

    public static int quantum_bluegrey900 = 0x7f06074d;

    public static int quantum_bluegrey950 = 0x7f06074e;

    /**
     * The brown group opens with the plain name, followed by ten shades and no A shades: 11
     * values, 0x7f06074f to 0x7f060759.
     */
    public static int quantum_brown = 0x7f06074f;

    public static int quantum_brown100 = 0x7f060750;

    public static int quantum_brown200 = 0x7f060751;

    public static int quantum_brown300 = 0x7f060752;

    public static int quantum_brown400 = 0x7f060753;

    public static int quantum_brown50 = 0x7f060754;

    public static int quantum_brown500 = 0x7f060755;

    public static int quantum_brown600 = 0x7f060756;

    public static int quantum_brown700 = 0x7f060757;

    public static int quantum_brown800 = 0x7f060758;

    public static int quantum_brown900 = 0x7f060759;

    /**
     * The cyan group is the plain name, ten shades and four A shades: 15 values, 0x7f06075a to
     * 0x7f060768.
     */
    public static int quantum_cyan = 0x7f06075a;

    public static int quantum_cyan100 = 0x7f06075b;

    public static int quantum_cyan200 = 0x7f06075c;

    public static int quantum_cyan300 = 0x7f06075d;

    public static int quantum_cyan400 = 0x7f06075e;

    public static int quantum_cyan50 = 0x7f06075f;

    public static int quantum_cyan500 = 0x7f060760;

    public static int quantum_cyan600 = 0x7f060761;

    public static int quantum_cyan700 = 0x7f060762;

    public static int quantum_cyan800 = 0x7f060763;

    public static int quantum_cyan900 = 0x7f060764;

    public static int quantum_cyanA100 = 0x7f060765;

    public static int quantum_cyanA200 = 0x7f060766;

    public static int quantum_cyanA400 = 0x7f060767;

    public static int quantum_cyanA700 = 0x7f060768;

    /**
     * The deeporange group takes 15 values, 0x7f060769 to 0x7f060777.
     */
    public static int quantum_deeporange = 0x7f060769;

    public static int quantum_deeporange100 = 0x7f06076a;

    public static int quantum_deeporange200 = 0x7f06076b;

    public static int quantum_deeporange300 = 0x7f06076c;

    public static int quantum_deeporange400 = 0x7f06076d;

    public static int quantum_deeporange50 = 0x7f06076e;

    public static int quantum_deeporange500 = 0x7f06076f;

    public static int quantum_deeporange600 = 0x7f060770;

    public static int quantum_deeporange700 = 0x7f060771;

    public static int quantum_deeporange800 = 0x7f060772;

    public static int quantum_deeporange900 = 0x7f060773;

    public static int quantum_deeporangeA100 = 0x7f060774;

    public static int quantum_deeporangeA200 = 0x7f060775;

    public static int quantum_deeporangeA400 = 0x7f060776;

    public static int quantum_deeporangeA700 = 0x7f060777;

    /**
     * deeppurple follows deeporange because at the fifth letter 'o' is below 'p'. It takes 15
     * values, 0x7f060778 to 0x7f060786.
     */
    public static int quantum_deeppurple = 0x7f060778;

    public static int quantum_deeppurple100 = 0x7f060779;

    public static int quantum_deeppurple200 = 0x7f06077a;

    public static int quantum_deeppurple300 = 0x7f06077b;

    public static int quantum_deeppurple400 = 0x7f06077c;

    public static int quantum_deeppurple50 = 0x7f06077d;

    public static int quantum_deeppurple500 = 0x7f06077e;

    public static int quantum_deeppurple600 = 0x7f06077f;

    public static int quantum_deeppurple700 = 0x7f060780;

    public static int quantum_deeppurple800 = 0x7f060781;

    public static int quantum_deeppurple900 = 0x7f060782;

    public static int quantum_deeppurpleA100 = 0x7f060783;

    public static int quantum_deeppurpleA200 = 0x7f060784;

    public static int quantum_deeppurpleA400 = 0x7f060785;

    public static int quantum_deeppurpleA700 = 0x7f060786;

    /**
     * The two quantum_error_ fields are adjacent, dark then light.
     */
    public static int quantum_error_dark = 0x7f060787;

    public static int quantum_error_light = 0x7f060788;

    /**
     * The four groups from here through 0x7f0607c4 each take 15 values in the plain, ten-shade,
     * four-A-shade layout. That makes 60 values starting at 0x7f060789.
     */
    public static int quantum_googblue = 0x7f060789;

    public static int quantum_googblue100 = 0x7f06078a;

    public static int quantum_googblue200 = 0x7f06078b;

    public static int quantum_googblue300 = 0x7f06078c;

    public static int quantum_googblue400 = 0x7f06078d;

    public static int quantum_googblue50 = 0x7f06078e;

    public static int quantum_googblue500 = 0x7f06078f;

    public static int quantum_googblue600 = 0x7f060790;

    public static int quantum_googblue700 = 0x7f060791;

    public static int quantum_googblue800 = 0x7f060792;

    public static int quantum_googblue900 = 0x7f060793;

    public static int quantum_googblueA100 = 0x7f060794;

    public static int quantum_googblueA200 = 0x7f060795;

    public static int quantum_googblueA400 = 0x7f060796;

    public static int quantum_googblueA700 = 0x7f060797;

    public static int quantum_googgreen = 0x7f060798;

    public static int quantum_googgreen100 = 0x7f060799;

    public static int quantum_googgreen200 = 0x7f06079a;

    public static int quantum_googgreen300 = 0x7f06079b;

    public static int quantum_googgreen400 = 0x7f06079c;

    public static int quantum_googgreen50 = 0x7f06079d;

    public static int quantum_googgreen500 = 0x7f06079e;

    public static int quantum_googgreen600 = 0x7f06079f;

    public static int quantum_googgreen700 = 0x7f0607a0;

    public static int quantum_googgreen800 = 0x7f0607a1;

    public static int quantum_googgreen900 = 0x7f0607a2;

    public static int quantum_googgreenA100 = 0x7f0607a3;

    public static int quantum_googgreenA200 = 0x7f0607a4;

    public static int quantum_googgreenA400 = 0x7f0607a5;

    public static int quantum_googgreenA700 = 0x7f0607a6;

    public static int quantum_googred = 0x7f0607a7;

    public static int quantum_googred100 = 0x7f0607a8;

    public static int quantum_googred200 = 0x7f0607a9;

    public static int quantum_googred300 = 0x7f0607aa;

    public static int quantum_googred400 = 0x7f0607ab;

    public static int quantum_googred50 = 0x7f0607ac;

    public static int quantum_googred500 = 0x7f0607ad;

    public static int quantum_googred600 = 0x7f0607ae;

    public static int quantum_googred700 = 0x7f0607af;

    public static int quantum_googred800 = 0x7f0607b0;

    public static int quantum_googred900 = 0x7f0607b1;

    public static int quantum_googredA100 = 0x7f0607b2;

    public static int quantum_googredA200 = 0x7f0607b3;

    public static int quantum_googredA400 = 0x7f0607b4;

    public static int quantum_googredA700 = 0x7f0607b5;

    public static int quantum_googyellow = 0x7f0607b6;

    public static int quantum_googyellow100 = 0x7f0607b7;

    public static int quantum_googyellow200 = 0x7f0607b8;

    public static int quantum_googyellow300 = 0x7f0607b9;

    public static int quantum_googyellow400 = 0x7f0607ba;

    public static int quantum_googyellow50 = 0x7f0607bb;

    public static int quantum_googyellow500 = 0x7f0607bc;

    public static int quantum_googyellow600 = 0x7f0607bd;

    public static int quantum_googyellow700 = 0x7f0607be;

    public static int quantum_googyellow800 = 0x7f0607bf;

    public static int quantum_googyellow900 = 0x7f0607c0;

    public static int quantum_googyellowA100 = 0x7f0607c1;

    public static int quantum_googyellowA200 = 0x7f0607c2;

    public static int quantum_googyellowA400 = 0x7f0607c3;

    public static int quantum_googyellowA700 = 0x7f0607c4;

    /**
     * The grey group is the plain name and ten shades, 0x7f0607c5 to 0x7f0607cf. greyblack1000 and
     * greywhite1000 follow at 0x7f0607d0 and 0x7f0607d1 because 'b' and 'w' are above '9'.
     */
    public static int quantum_grey = 0x7f0607c5;

    public static int quantum_grey100 = 0x7f0607c6;

    public static int quantum_grey200 = 0x7f0607c7;

    public static int quantum_grey300 = 0x7f0607c8;

    public static int quantum_grey400 = 0x7f0607c9;

    public static int quantum_grey50 = 0x7f0607ca;

    public static int quantum_grey500 = 0x7f0607cb;

    public static int quantum_grey600 = 0x7f0607cc;

    public static int quantum_grey700 = 0x7f0607cd;

    public static int quantum_grey800 = 0x7f0607ce;

    public static int quantum_grey900 = 0x7f0607cf;

    public static int quantum_greyblack1000 = 0x7f0607d0;

    public static int quantum_greywhite1000 = 0x7f0607d1;

    /**
     * indigo, lightblue and lightgreen each take 15 values, filling 0x7f0607d2 to 0x7f0607fe.
     */
    public static int quantum_indigo = 0x7f0607d2;

    public static int quantum_indigo100 = 0x7f0607d3;

    public static int quantum_indigo200 = 0x7f0607d4;

    public static int quantum_indigo300 = 0x7f0607d5;

    public static int quantum_indigo400 = 0x7f0607d6;

    public static int quantum_indigo50 = 0x7f0607d7;

    public static int quantum_indigo500 = 0x7f0607d8;

    public static int quantum_indigo600 = 0x7f0607d9;

    public static int quantum_indigo700 = 0x7f0607da;

    public static int quantum_indigo800 = 0x7f0607db;

    public static int quantum_indigo900 = 0x7f0607dc;

    public static int quantum_indigoA100 = 0x7f0607dd;

    public static int quantum_indigoA200 = 0x7f0607de;

    public static int quantum_indigoA400 = 0x7f0607df;

    public static int quantum_indigoA700 = 0x7f0607e0;

    public static int quantum_lightblue = 0x7f0607e1;

    public static int quantum_lightblue100 = 0x7f0607e2;

    public static int quantum_lightblue200 = 0x7f0607e3;

    public static int quantum_lightblue300 = 0x7f0607e4;

    public static int quantum_lightblue400 = 0x7f0607e5;

    public static int quantum_lightblue50 = 0x7f0607e6;

    public static int quantum_lightblue500 = 0x7f0607e7;

    public static int quantum_lightblue600 = 0x7f0607e8;

    public static int quantum_lightblue700 = 0x7f0607e9;

    public static int quantum_lightblue800 = 0x7f0607ea;

    public static int quantum_lightblue900 = 0x7f0607eb;

    public static int quantum_lightblueA100 = 0x7f0607ec;

    public static int quantum_lightblueA200 = 0x7f0607ed;

    public static int quantum_lightblueA400 = 0x7f0607ee;

    public static int quantum_lightblueA700 = 0x7f0607ef;

    public static int quantum_lightgreen = 0x7f0607f0;

    public static int quantum_lightgreen100 = 0x7f0607f1;

    public static int quantum_lightgreen200 = 0x7f0607f2;

    public static int quantum_lightgreen300 = 0x7f0607f3;

    public static int quantum_lightgreen400 = 0x7f0607f4;

    public static int quantum_lightgreen50 = 0x7f0607f5;

    public static int quantum_lightgreen500 = 0x7f0607f6;

    public static int quantum_lightgreen600 = 0x7f0607f7;

    public static int quantum_lightgreen700 = 0x7f0607f8;

    public static int quantum_lightgreen800 = 0x7f0607f9;

    public static int quantum_lightgreen900 = 0x7f0607fa;

    public static int quantum_lightgreenA100 = 0x7f0607fb;

    public static int quantum_lightgreenA200 = 0x7f0607fc;

    public static int quantum_lightgreenA400 = 0x7f0607fd;

    public static int quantum_lightgreenA700 = 0x7f0607fe;

    /**
     * lime, orange, pink, purple and teal each take 15 values, filling 0x7f0607ff to 0x7f060849.
     */
    public static int quantum_lime = 0x7f0607ff;

    public static int quantum_lime100 = 0x7f060800;

    public static int quantum_lime200 = 0x7f060801;

    public static int quantum_lime300 = 0x7f060802;

    public static int quantum_lime400 = 0x7f060803;

    public static int quantum_lime50 = 0x7f060804;

    public static int quantum_lime500 = 0x7f060805;

    public static int quantum_lime600 = 0x7f060806;

    public static int quantum_lime700 = 0x7f060807;

    public static int quantum_lime800 = 0x7f060808;

    public static int quantum_lime900 = 0x7f060809;

    public static int quantum_limeA100 = 0x7f06080a;

    public static int quantum_limeA200 = 0x7f06080b;

    public static int quantum_limeA400 = 0x7f06080c;

    public static int quantum_limeA700 = 0x7f06080d;

    public static int quantum_orange = 0x7f06080e;

    public static int quantum_orange100 = 0x7f06080f;

    public static int quantum_orange200 = 0x7f060810;

    public static int quantum_orange300 = 0x7f060811;

    public static int quantum_orange400 = 0x7f060812;

    public static int quantum_orange50 = 0x7f060813;

    public static int quantum_orange500 = 0x7f060814;

    public static int quantum_orange600 = 0x7f060815;

    public static int quantum_orange700 = 0x7f060816;

    public static int quantum_orange800 = 0x7f060817;

    public static int quantum_orange900 = 0x7f060818;

    public static int quantum_orangeA100 = 0x7f060819;

    public static int quantum_orangeA200 = 0x7f06081a;

    public static int quantum_orangeA400 = 0x7f06081b;

    public static int quantum_orangeA700 = 0x7f06081c;

    public static int quantum_pink = 0x7f06081d;

    public static int quantum_pink100 = 0x7f06081e;

    public static int quantum_pink200 = 0x7f06081f;

    public static int quantum_pink300 = 0x7f060820;

    public static int quantum_pink400 = 0x7f060821;

    public static int quantum_pink50 = 0x7f060822;

    public static int quantum_pink500 = 0x7f060823;

    public static int quantum_pink600 = 0x7f060824;

    public static int quantum_pink700 = 0x7f060825;

    public static int quantum_pink800 = 0x7f060826;

    public static int quantum_pink900 = 0x7f060827;

    public static int quantum_pinkA100 = 0x7f060828;

    public static int quantum_pinkA200 = 0x7f060829;

    public static int quantum_pinkA400 = 0x7f06082a;

    public static int quantum_pinkA700 = 0x7f06082b;

    public static int quantum_purple = 0x7f06082c;

    public static int quantum_purple100 = 0x7f06082d;

    public static int quantum_purple200 = 0x7f06082e;

    public static int quantum_purple300 = 0x7f06082f;

    public static int quantum_purple400 = 0x7f060830;

    public static int quantum_purple50 = 0x7f060831;

    public static int quantum_purple500 = 0x7f060832;

    public static int quantum_purple600 = 0x7f060833;

    public static int quantum_purple700 = 0x7f060834;

    public static int quantum_purple800 = 0x7f060835;

    public static int quantum_purple900 = 0x7f060836;

    public static int quantum_purpleA100 = 0x7f060837;

    public static int quantum_purpleA200 = 0x7f060838;

    public static int quantum_purpleA400 = 0x7f060839;

    public static int quantum_purpleA700 = 0x7f06083a;

    public static int quantum_teal = 0x7f06083b;

    public static int quantum_teal100 = 0x7f06083c;

    public static int quantum_teal200 = 0x7f06083d;

    public static int quantum_teal300 = 0x7f06083e;

    public static int quantum_teal400 = 0x7f06083f;

    public static int quantum_teal50 = 0x7f060840;

    public static int quantum_teal500 = 0x7f060841;

    public static int quantum_teal600 = 0x7f060842;

    public static int quantum_teal700 = 0x7f060843;

    public static int quantum_teal800 = 0x7f060844;

    public static int quantum_teal900 = 0x7f060845;

    public static int quantum_tealA100 = 0x7f060846;

    public static int quantum_tealA200 = 0x7f060847;

    public static int quantum_tealA400 = 0x7f060848;

    public static int quantum_tealA700 = 0x7f060849;

    /**
     * The three vanilla groups have no plain name, so each takes 14 values; together they fill
     * 0x7f06084a to 0x7f060873.
     */
    public static int quantum_vanillablue100 = 0x7f06084a;

    public static int quantum_vanillablue200 = 0x7f06084b;

    public static int quantum_vanillablue300 = 0x7f06084c;

    public static int quantum_vanillablue400 = 0x7f06084d;

    public static int quantum_vanillablue50 = 0x7f06084e;

    public static int quantum_vanillablue500 = 0x7f06084f;

    public static int quantum_vanillablue600 = 0x7f060850;

    public static int quantum_vanillablue700 = 0x7f060851;

    public static int quantum_vanillablue800 = 0x7f060852;

    public static int quantum_vanillablue900 = 0x7f060853;

    public static int quantum_vanillablueA100 = 0x7f060854;

    public static int quantum_vanillablueA200 = 0x7f060855;

    public static int quantum_vanillablueA400 = 0x7f060856;

    public static int quantum_vanillablueA700 = 0x7f060857;

    public static int quantum_vanillagreen100 = 0x7f060858;

    public static int quantum_vanillagreen200 = 0x7f060859;

    public static int quantum_vanillagreen300 = 0x7f06085a;

    public static int quantum_vanillagreen400 = 0x7f06085b;

    public static int quantum_vanillagreen50 = 0x7f06085c;

    public static int quantum_vanillagreen500 = 0x7f06085d;

    public static int quantum_vanillagreen600 = 0x7f06085e;

    public static int quantum_vanillagreen700 = 0x7f06085f;

    public static int quantum_vanillagreen800 = 0x7f060860;

    public static int quantum_vanillagreen900 = 0x7f060861;

    public static int quantum_vanillagreenA100 = 0x7f060862;

    public static int quantum_vanillagreenA200 = 0x7f060863;

    public static int quantum_vanillagreenA400 = 0x7f060864;

    public static int quantum_vanillagreenA700 = 0x7f060865;

    public static int quantum_vanillared100 = 0x7f060866;

    public static int quantum_vanillared200 = 0x7f060867;

    public static int quantum_vanillared300 = 0x7f060868;

    public static int quantum_vanillared400 = 0x7f060869;

    public static int quantum_vanillared50 = 0x7f06086a;

    public static int quantum_vanillared500 = 0x7f06086b;

    public static int quantum_vanillared600 = 0x7f06086c;

    public static int quantum_vanillared700 = 0x7f06086d;

    public static int quantum_vanillared800 = 0x7f06086e;

    public static int quantum_vanillared900 = 0x7f06086f;

    public static int quantum_vanillaredA100 = 0x7f060870;

    public static int quantum_vanillaredA200 = 0x7f060871;

    public static int quantum_vanillaredA400 = 0x7f060872;

    public static int quantum_vanillaredA700 = 0x7f060873;

    /**
     * The five quantum_white_ fields use the same suffixes as the quantum_black_ fields in the
     * same order, 309 values higher. For example, quantum_black_text is 0x7f060743 and
     * quantum_white_text is 0x7f060878.
     */
    public static int quantum_white_100 = 0x7f060874;

    public static int quantum_white_divider = 0x7f060875;

    public static int quantum_white_hint_text = 0x7f060876;

    public static int quantum_white_secondary_text = 0x7f060877;

    public static int quantum_white_text = 0x7f060878;

    /**
     * The yellow group ends the quantum_ run with 15 values, 0x7f060879 to 0x7f060887.
     */
    public static int quantum_yellow = 0x7f060879;

    public static int quantum_yellow100 = 0x7f06087a;

    public static int quantum_yellow200 = 0x7f06087b;

    public static int quantum_yellow300 = 0x7f06087c;

    public static int quantum_yellow400 = 0x7f06087d;

    public static int quantum_yellow50 = 0x7f06087e;

    public static int quantum_yellow500 = 0x7f06087f;

    public static int quantum_yellow600 = 0x7f060880;

    public static int quantum_yellow700 = 0x7f060881;

    public static int quantum_yellow800 = 0x7f060882;

    public static int quantum_yellow900 = 0x7f060883;

    public static int quantum_yellowA100 = 0x7f060884;

    public static int quantum_yellowA200 = 0x7f060885;

    public static int quantum_yellowA400 = 0x7f060886;

    public static int quantum_yellowA700 = 0x7f060887;

    /**
     * received_status_background sits 9 above the last quantum_ value.
     */
    public static int received_status_background = 0x7f060890;

    /**
     * redOT at 0x7f060892 precedes redeem_offers_desc at 0x7f060895 because 'O' (0x4F) is below
     * 'e'.
     */
    public static int redOT = 0x7f060892;

    public static int redeem_offers_desc = 0x7f060895;

    public static int register_text_color = 0x7f060899;

    /**
     * review_date_color and review_helpful_color are adjacent, 0x7f0608a6 and 0x7f0608a7. The two
     * ripple_material_ fields take the next two values.
     */
    public static int review_date_color = 0x7f0608a6;

    public static int review_helpful_color = 0x7f0608a7;

    public static int ripple_material_dark = 0x7f0608a8;

    public static int ripple_material_light = 0x7f0608a9;

    public static int rx_confirmation_header = 0x7f0608ac;

    public static int belritra_alert_dialog = 0x7f0608b8;

    /**
     * The four secondary_text_ fields hold 0x7f0608bf to 0x7f0608c2: the default pair, then the
     * disabled pair, each dark first.
     */
    public static int secondary_text_default_material_dark = 0x7f0608bf;

    public static int secondary_text_default_material_light = 0x7f0608c0;

    public static int secondary_text_disabled_material_dark = 0x7f0608c1;

    public static int secondary_text_disabled_material_light = 0x7f0608c2;

    /**
     * The four shop_ fields hold 0x7f0608c8, 0x7f0608ca, 0x7f0608cb and 0x7f0608cd.
     */
    public static int shop_camera_background = 0x7f0608c8;

    public static int shop_light_blue_background_color = 0x7f0608ca;

    public static int shop_light_blue_ontounch_color = 0x7f0608cb;

    public static int shop_now_diable_color = 0x7f0608cd;

    /**
     * These twelve fields hold the consecutive values 0x7f0608d9 to 0x7f0608e4. They follow the
     * same dark/light, background/foreground, disabled/plain/pressed arrangement as the twelve at
     * 0x7f060332.
     */
    public static int sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk = 0x7f0608d9;
    public static int sign_in_button_dark_theme_background_color_klarna_inapp_sdk = 0x7f0608da;
    public static int sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk = 0x7f0608db;
    public static int sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk = 0x7f0608dc;
    public static int sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk = 0x7f0608dd;
    public static int sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk = 0x7f0608de;
    public static int sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk = 0x7f0608df;
    public static int sign_in_button_light_theme_background_color_klarna_inapp_sdk = 0x7f0608e0;
    public static int sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk = 0x7f0608e1;
    public static int sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk = 0x7f0608e2;
    public static int sign_in_button_light_theme_foreground_color_klarna_inapp_sdk = 0x7f0608e3;
    public static int sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk = 0x7f0608e4;

    /**
     * skip_text_color takes 0x7f0608e5, directly after those twelve.
     */
    public static int skip_text_color = 0x7f0608e5;

    /**
     * status_text, stock_background and stock_text run consecutively from 0x7f0608f0. "status"
     * precedes "stock" because 'a' is below 'o'.
     */
    public static int status_text = 0x7f0608f0;

    public static int stock_background = 0x7f0608f1;

    public static int stock_text = 0x7f0608f2;
    /**
     * The three store_hrs_dot_ fields hold green, pink, red at 0x7f0608fb to 0x7f0608fd.
     * store_list_text_color takes the next value.
     */
    public static int store_hrs_dot_green_color = 0x7f0608fb;

    public static int store_hrs_dot_pink_color = 0x7f0608fc;

    public static int store_hrs_dot_red_color = 0x7f0608fd;

    public static int store_list_text_color = 0x7f0608fe;

    /**
     * submit_ontouch and submit_prescription_bg_color are adjacent. suggestion_text_color follows
     * 2 later at 0x7f06090b.
     */
    public static int submit_ontouch = 0x7f060908;
    public static int submit_prescription_bg_color = 0x7f060909;
    public static int suggestion_text_color = 0x7f06090b;

    /**
     * The six switch_thumb_ fields hold 0x7f06090d to 0x7f060912: the disabled pair, then the pair
     * without a qualifier, then the normal pair, since 'd' < 'm' < 'n'.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f06090d;
    public static int switch_thumb_disabled_material_light = 0x7f06090e;
    public static int switch_thumb_material_dark = 0x7f06090f;
    public static int switch_thumb_material_light = 0x7f060910;
    public static int switch_thumb_normal_material_dark = 0x7f060911;
    public static int switch_thumb_normal_material_light = 0x7f060912;

    /**
     * system_bar_scrim_dark and system_bar_scrim_light take the next two values, 0x7f060913 and
     * 0x7f060914.
     */
    public static int system_bar_scrim_dark = 0x7f060913;

    public static int system_bar_scrim_light = 0x7f060914;
    /**
     * tab_content_selected_color and its four numbered forms hold the five consecutive values
     * 0x7f060916 to 0x7f06091a. The plain name comes first as the prefix of the others.
     */
    public static int tab_content_selected_color = 0x7f060916;

    public static int tab_content_selected_color1 = 0x7f060917;

    public static int tab_content_selected_color2 = 0x7f060918;

    public static int tab_content_selected_color3 = 0x7f060919;

    public static int tab_content_selected_color4 = 0x7f06091a;
    /**
     * tab_content_text_color follows the selected names because 't' is above 's'.
     * tab_disable_text_color and tab_enable_text_color take the next two values.
     */
    public static int tab_content_text_color = 0x7f06091b;
    public static int tab_disable_text_color = 0x7f06091c;
    public static int tab_enable_text_color = 0x7f06091d;

    /**
     * tab_text_unselected and tab_unselected_divider are adjacent, 0x7f06091f and 0x7f060920.
     */
    public static int tab_text_unselected = 0x7f06091f;

    public static int tab_unselected_divider = 0x7f060920;
    /**
     * These two fields are adjacent, 0x7f060929 and 0x7f06092a. Their names differ only by an s
     * after http, so the shorter one sorts first.
     */
    public static int text_color_http_klarna_inapp_sdk = 0x7f060929;
    public static int text_color_https_klarna_inapp_sdk = 0x7f06092a;
    /**
     * text_grey_2 and text_hint_color precede textcolor_ottv because at the fifth character '_' is
     * below 'c'. Their values are 0x7f06092c, 0x7f06092e and 0x7f06092f.
     */
    public static int text_grey_2 = 0x7f06092c;

    public static int text_hint_color = 0x7f06092e;

    public static int textcolor_ottv = 0x7f06092f;
    /**
     * The three toolbar_ fields hold 0x7f060932, 0x7f060933 and 0x7f060936. colorPrimary precedes
     * colorviewline because 'P' is below 'v'.
     */
    public static int toolbar_colorPrimary = 0x7f060932;
    public static int toolbar_colorviewline = 0x7f060933;
    public static int toolbar_textColorBlue = 0x7f060936;
    /**
     * tooltip_background_dark and tooltip_background_light are adjacent, 0x7f060937 and
     * 0x7f060938.
     */
    public static int tooltip_background_dark = 0x7f060937;
    public static int tooltip_background_light = 0x7f060938;
    /**
     * trans_light_greyOT precedes the transparent names because at the sixth character '_' is
     * below 'p'. Its value is 3 below transparent's.
     */
    public static int trans_light_greyOT = 0x7f06093a;
    public static int transparent = 0x7f06093d;
    public static int transparent_klarna_inapp_sdk = 0x7f06093e;
    /**
     * try_again_color, tvGreyOT and txt_hint_color_grey hold 0x7f06093f, 0x7f060940 and
     * 0x7f060942. "try" precedes "tvG" because 'r' is below 'v'.
     */
    public static int try_again_color = 0x7f06093f;
    public static int tvGreyOT = 0x7f060940;
    public static int txt_hint_color_grey = 0x7f060942;
    /**
     * The ten ub_ fields hold the consecutive values 0x7f060948 to 0x7f060951.
     */
    public static int ub_banner_line = 0x7f060948;
    public static int ub_camera_background = 0x7f060949;
    public static int ub_color_accent = 0x7f06094a;
    /**
     * The five ub_color_picker_ fields order black, green, red, selected_border, white, at
     * 0x7f06094b to 0x7f06094f.
     */
    public static int ub_color_picker_black = 0x7f06094b;
    public static int ub_color_picker_green = 0x7f06094c;
    public static int ub_color_picker_red = 0x7f06094d;
    public static int ub_color_picker_selected_border = 0x7f06094e;
    public static int ub_color_picker_white = 0x7f06094f;
    public static int ub_error_color = 0x7f060950;
    public static int ub_shadow = 0x7f060951;
    /**
     * unclip_bg_color, unclip_ontouch and unfocused_text_bg_color run consecutively from
     * 0x7f060954. "unc" precedes "unf" because 'c' is below 'f'.
     */
    public static int unclip_bg_color = 0x7f060954;
    public static int unclip_ontouch = 0x7f060955;
    public static int unfocused_text_bg_color = 0x7f060956;

    /**
     * vector_tint_color and vector_tint_theme_color are adjacent, 0x7f06095a and 0x7f06095b.
     */
    public static int vector_tint_color = 0x7f06095a;

    public static int vector_tint_theme_color = 0x7f06095b;
    /**
     * view_container and the view_ names after it precede viewpager_bg because at the fifth
     * character '_' is below 'p'. Their values run 0x7f06095d, then 0x7f06095f to 0x7f060962.
     */
    public static int view_container = 0x7f06095d;
    public static int view_pager_blue_indicator_color = 0x7f06095f;
    public static int view_pager_indicator_stroke_color = 0x7f060960;
    public static int view_used_offers_background = 0x7f060961;
    public static int viewpager_bg = 0x7f060962;
    /**
     * wag_custom_menu at 0x7f060963 is 24 below the first whats_new_ field.
     */
    public static int wag_custom_menu = 0x7f060963;
    /**
     * The seven whats_new_ fields hold the consecutive values 0x7f06097b to 0x7f060981.
     * whats_new_WhatsDescHead comes first because 'W' (0x57) is below 'b'. Each _selected name
     * precedes its _selected_welcomepage form as its prefix.
     */
    public static int whats_new_WhatsDescHead = 0x7f06097b;
    public static int whats_new_btnDone = 0x7f06097c;
    public static int whats_new_linepageindicator_selected = 0x7f06097d;
    public static int whats_new_linepageindicator_selected_welcomepage = 0x7f06097e;
    public static int whats_new_linepageindicator_unselected = 0x7f06097f;
    public static int whats_new_linepageindicator_unselected_welcomepage = 0x7f060980;
    public static int whats_new_welcompagebg = 0x7f060981;
    /**
     * white at 0x7f060982 and whiteOT at 0x7f060983 close the table; whiteOT holds the highest
     * value, 2131102083 in decimal. white shares no value with any other field, including the
     * white-named fields in the quantum_ and ub_ runs.
     */
    public static int white = 0x7f060982;

    public static int whiteOT = 0x7f060983;

}
