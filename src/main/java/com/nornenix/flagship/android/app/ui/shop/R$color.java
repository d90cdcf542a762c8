/*
 * Maps color resource names to int identifiers through public static int fields, one per name,
 * which the static initializer assigns fixed values once, when the class is first initialized.
 * There is no other behavior: nothing is computed or checked, and the private constructor means
 * the class is only ever used through its static fields. Fields are declared, and assigned, in
 * ascending order of value, from 2131099648 for BLACK up to 2131102083 for whiteOT. The numbering
 * has gaps, so no identifier can be derived from another by adding an offset. Because the fields
 * are not final, they are not compile-time constants, and every read fetches the current value at
 * run time.
 */
package com.nornenix.flagship.android.app.ui.shop;

/**
 * R class.
 */
public final class R$color {
    /**
     * BLACK comes first because declaration order follows character codes, and uppercase letters
     * sort before lowercase ones; it gets the lowest value in the table, 2131099648. It is a
     * separate field from black, which is assigned 2131099796, because Java names are
     * case-sensitive.
     */
    public static int BLACK;

    /**
     * RED and red are distinct fields with different values, 2131099649 and 2131101841, so
     * choosing the wrong case yields a different identifier.
     */
    public static int RED;

    /**
     * The first lowercase name follows RED because 'a' has a higher character code than any
     * uppercase letter; it takes the next value, 2131099650.
     */
    public static int a2z_scrubber_text_color;

    /**
     * The abc_ fields from here through abc_tint_switch_track take one unbroken run of values,
     * 2131099651 to 2131099675, so their declared order matches their numeric order exactly.
     */
    public static int abc_background_cache_hint_selector_material_dark;

    public static int abc_background_cache_hint_selector_material_light;

    public static int abc_btn_colored_borderless_text_material;

    public static int abc_btn_colored_text_material;

    public static int abc_color_highlight_material;

    public static int abc_decor_view_status_guard;

    public static int abc_decor_view_status_guard_light;

    public static int abc_hint_foreground_material_dark;

    public static int abc_hint_foreground_material_light;

    public static int abc_primary_text_disable_only_material_dark;

    public static int abc_primary_text_disable_only_material_light;

    public static int abc_primary_text_material_dark;

    public static int abc_primary_text_material_light;

    public static int abc_search_url_text;

    public static int abc_search_url_text_normal;

    public static int abc_search_url_text_pressed;

    public static int abc_search_url_text_selected;

    public static int abc_secondary_text_material_dark;

    public static int abc_secondary_text_material_light;

    public static int abc_tint_btn_checkable;

    public static int abc_tint_default;

    public static int abc_tint_edittext;

    public static int abc_tint_seek_thumb;

    public static int abc_tint_spinner;

    public static int abc_tint_switch_track;

    public static int accent_blue;

    public static int accent_material_dark;

    public static int accent_material_light;

    public static int adcard_pink;

    public static int add_advantage_card_bg;

    public static int add_advantage_card_hint_color;

    public static int add_to_basket_white;

    public static int advantage_card_label_text_color;

    public static int advantage_card_number_text_color;

    public static int advantage_card_subtitle_color;

    public static int advantage_card_text_color;

    public static int advantage_pink_color;

    public static int album_edittext_color;

    public static int album_list_background_color;

    public static int album_listitem_background;

    public static int album_listview_color;

    public static int androidx_core_ripple_material_light;

    public static int androidx_core_secondary_text_default_material_light;

    /**
     * appGeneralText and appList_text sort ahead of app_action_bar_title_color because 'G' and 'L'
     * have lower character codes than '_'. The same rule places colorAccent and the other colorX
     * names before every color_ name.
     */
    public static int appGeneralText;

    public static int appList_text;

    public static int app_action_bar_title_color;

    public static int app_action_btn_disabled_color;

    public static int app_background_color;

    public static int app_background_color_store_locator;

    public static int app_blue;

    public static int app_chrometab_toolbar_background_color;

    public static int app_divider_color;

    public static int app_intertisial_toolbar_background_color;

    public static int app_primary_color;

    public static int app_text_color;

    public static int app_theme_color;

    public static int app_toolbar_background_color;

    public static int app_white_background;

    public static int applied_promo_code_offer_color;

    public static int ash_black;

    public static int auto_applied_promo_code_offer_color;

    public static int autocomplete_background;

    public static int autocomplete_neutral_container;

    public static int autocomplete_on_surface;

    public static int autocomplete_on_surface_variant;

    public static int autocomplete_outline_decorative;

    public static int background_browser_klarna_inapp_sdk;

    public static int background_floating_material_dark;

    public static int background_floating_material_light;

    public static int background_material_dark;

    public static int background_material_light;

    public static int badge_icon_color;

    public static int basket_bg;

    public static int basket_txt_color;

    public static int bgLightOT;

    public static int bgTransparentOT;

    public static int bg_color;

    /**
     * black (2131099796), blackOT (2131099797) and BLACK are three distinct identifiers. Nothing
     * in this class says whether the colors they resolve to differ, only that the ids do.
     */
    public static int black;

    public static int blackOT;

    public static int black_50_klarna_inapp_sdk;

    public static int black_border;

    public static int blueOT;

    public static int blue_color;

    public static int blue_color_disabled;

    public static int blue_primary;

    public static int bootsColorAccent;

    public static int boots_blue;

    public static int boots_blue_color;

    public static int boots_blue_tin;

    public static int bottom_nav_gray;

    public static int bottom_sheet_grid_item_text;

    public static int bottomnav_icon_selector;

    public static int bright_foreground_disabled_material_dark;

    public static int bright_foreground_disabled_material_light;

    public static int bright_foreground_inverse_material_dark;

    public static int bright_foreground_inverse_material_light;

    public static int bright_foreground_material_dark;

    public static int bright_foreground_material_light;

    public static int browser_actions_bg_grey;

    public static int browser_actions_divider_color;

    public static int browser_actions_text_color;

    public static int browser_actions_title_color;

    public static int bs_dark_divider_color;

    public static int bs_divider_color;

    public static int btn_disable_text_color;

    public static int btn_nav_tint_klarna_inapp_sdk;

    public static int button_bg_ottv;

    public static int button_material_dark;

    public static int button_material_light;

    public static int button_nav_disabled_klarna_inapp_sdk;

    public static int button_nav_enabled_klarna_inapp_sdk;

    public static int buttons_color;

    public static int call_notification_answer_color;

    public static int call_notification_decline_color;

    public static int card_edit_text_color;

    public static int card_label_text_color;

    public static int card_normal_text_color;

    public static int cardscan_corners_klarna_inapp_sdk;

    public static int cardview_dark_background;

    public static int cardview_light_background;

    public static int cardview_shadow_end_color;

    public static int cardview_shadow_start_color;

    public static int cart_badge_blue;

    public static int cart_badge_red;

    public static int cement;

    public static int change_text_color;

    public static int checkbox_unselected_color;

    public static int circle_press_color;

    public static int collapse_description_color;

    public static int colorAccent;

    public static int colorAccentOTUI;

    public static int colorPrimary;

    public static int colorPrimaryDark;

    public static int colorPrimaryDarkOT;

    public static int colorPrimaryOT;

    /**
     * colorWhite (2131099918), white (2131102082) and exo_white (2131100069) are separate
     * identifiers; swapping one for another passes a different int, even where the names suggest
     * the same color.
     */
    public static int colorWhite;

    public static int color_address_klarna_inapp_sdk;

    public static int color_adv_card_keyline;

    public static int color_dark_grey;

    public static int color_error_red;

    public static int color_fav_error_toast_background;

    public static int color_klarna_offer_background;

    public static int color_photo_alert_cancel_button;

    public static int color_richtext_hint_color;

    public static int color_richtext_hint_focused_color;

    public static int common_google_signin_btn_text_dark;

    public static int common_google_signin_btn_text_dark_default;

    public static int common_google_signin_btn_text_dark_disabled;

    public static int common_google_signin_btn_text_dark_focused;

    public static int common_google_signin_btn_text_dark_pressed;

    public static int common_google_signin_btn_text_light;

    public static int common_google_signin_btn_text_light_default;

    public static int common_google_signin_btn_text_light_disabled;

    public static int common_google_signin_btn_text_light_focused;

    public static int common_google_signin_btn_text_light_pressed;

    public static int common_google_signin_btn_tint;

    public static int confirmation_text_color;

    public static int confirmation_title_color;

    public static int conformation_layout_backgroud;

    public static int contact_lens_camera_background;

    public static int contentTextColorOT;

    public static int custom_ui_kit_image_border;

    public static int darkGreyOT;

    public static int dark_green;

    public static int day_label_text_color;

    public static int default_circle_indicator_fill_color;

    public static int default_circle_indicator_page_color;

    public static int default_circle_indicator_stroke_color;

    public static int delete_dialog_btn;

    public static int delete_reminder_text_color;

    public static int desc_text_color;

    public static int design_bottom_navigation_shadow_color;

    public static int design_box_stroke_color;

    public static int design_dark_default_color_background;

    public static int design_dark_default_color_error;

    public static int design_dark_default_color_on_background;

    public static int design_dark_default_color_on_error;

    public static int design_dark_default_color_on_primary;

    public static int design_dark_default_color_on_secondary;

    public static int design_dark_default_color_on_surface;

    public static int design_dark_default_color_primary;

    public static int design_dark_default_color_primary_dark;

    public static int design_dark_default_color_primary_variant;

    public static int design_dark_default_color_secondary;

    public static int design_dark_default_color_secondary_variant;

    public static int design_dark_default_color_surface;

    public static int design_default_color_background;

    public static int design_default_color_error;

    public static int design_default_color_on_background;

    public static int design_default_color_on_error;

    public static int design_default_color_on_primary;

    public static int design_default_color_on_secondary;

    public static int design_default_color_on_surface;

    public static int design_default_color_primary;

    public static int design_default_color_primary_dark;

    public static int design_default_color_primary_variant;

    public static int design_default_color_secondary;

    public static int design_default_color_secondary_variant;

    public static int design_default_color_surface;

    public static int design_error;

    public static int design_fab_shadow_end_color;

    public static int design_fab_shadow_mid_color;

    public static int design_fab_shadow_start_color;

    public static int design_fab_stroke_end_inner_color;

    public static int design_fab_stroke_end_outer_color;

    public static int design_fab_stroke_top_inner_color;

    public static int design_fab_stroke_top_outer_color;

    public static int design_icon_tint;

    public static int design_snackbar_background_color;

    public static int dialog_header_color;

    public static int dialogtransparent;

    public static int dim_foreground_disabled_material_dark;

    public static int dim_foreground_disabled_material_light;

    public static int dim_foreground_material_dark;

    public static int dim_foreground_material_light;

    public static int disabled_text;

    public static int divider;

    public static int divider_higlighted_color;

    public static int divider_line_color;

    public static int do_home_text_black;

    public static int do_home_text_gray;

    public static int done_color;

    public static int drak_gray;

    public static int dropbox_view_bg;

    public static int edit_text_normal_bg;

    public static int err_color_red;

    public static int error_color_material_dark;

    public static int error_color_material_light;

    public static int error_text_bg_color;

    public static int error_toast_solid;

    public static int exo_black_opacity_60;

    public static int exo_black_opacity_70;

    public static int exo_bottom_bar_background;

    public static int exo_edit_mode_background_color;

    public static int exo_error_message_background_color;

    public static int exo_styled_error_message_background;

    public static int exo_white;

    public static int exo_white_opacity_70;

    public static int favourite_alert_button_color;

    public static int favourite_alert_content_color;

    public static int favourite_alert_title_color;

    public static int feature_body_text_color;

    public static int filter_brown_color;

    public static int filter_exit_text_line_color;

    public static int filter_list_row_text_color;

    public static int flat_disabled_text;

    public static int flat_normal_text;

    public static int focused_text_bg_color;

    public static int folded_card_two_items_text_color;

    public static int folded_cards_divider_bg;

    public static int folded_cards_list_divider_color;

    public static int folder_cards_txt_color;

    public static int foreground_material_dark;

    public static int foreground_material_light;

    /**
     * The gmp_ fields from here down to gmp_sys_color_light_want_to_go, together with gray, gray5
     * and gray_color after them, take consecutive values from 2131100099 to 2131100340 with no
     * gaps.
     */
    public static int gmp_ref_palette_neutral0;

    public static int gmp_ref_palette_neutral10;

    public static int gmp_ref_palette_neutral100;

    public static int gmp_ref_palette_neutral20;

    public static int gmp_ref_palette_neutral24;

    public static int gmp_ref_palette_neutral30;

    public static int gmp_ref_palette_neutral40;

    public static int gmp_ref_palette_neutral50;

    public static int gmp_ref_palette_neutral6;

    public static int gmp_ref_palette_neutral60;

    public static int gmp_ref_palette_neutral70;

    public static int gmp_ref_palette_neutral80;

    public static int gmp_ref_palette_neutral90;

    public static int gmp_ref_palette_neutral95;

    public static int gmp_ref_palette_neutral98;

    public static int gmp_ref_palette_neutral99;

    public static int gmp_ref_palette_neutral_tint10;

    public static int gmp_ref_palette_neutral_tint100;

    public static int gmp_ref_palette_neutral_tint12;

    public static int gmp_ref_palette_neutral_tint16;

    public static int gmp_ref_palette_neutral_tint17;

    public static int gmp_ref_palette_neutral_tint22;

    public static int gmp_ref_palette_neutral_tint30;

    public static int gmp_ref_palette_neutral_tint87;

    public static int gmp_ref_palette_neutral_tint90;

    public static int gmp_ref_palette_neutral_tint92;

    public static int gmp_ref_palette_neutral_tint94;

    public static int gmp_ref_palette_neutral_tint96;

    public static int gmp_ref_palette_neutral_tint98;

    public static int gmp_ref_palette_neutral_tonal;

    public static int gmp_ref_palette_neutral_tonal_selected;

    public static int gmp_ref_palette_neutral_transparent;

    public static int gmp_ref_palette_primary0;

    public static int gmp_ref_palette_primary10;

    public static int gmp_ref_palette_primary100;

    public static int gmp_ref_palette_primary20;

    public static int gmp_ref_palette_primary30;

    public static int gmp_ref_palette_primary40;

    public static int gmp_ref_palette_primary50;

    public static int gmp_ref_palette_primary60;

    public static int gmp_ref_palette_primary70;

    public static int gmp_ref_palette_primary80;

    public static int gmp_ref_palette_primary90;

    public static int gmp_ref_palette_primary95;

    public static int gmp_ref_palette_primary99;

    public static int gmp_ref_palette_primary_tonal;

    public static int gmp_ref_palette_primary_tonal_selected;

    public static int gmp_ref_palette_red0;

    public static int gmp_ref_palette_red10;

    public static int gmp_ref_palette_red100;

    public static int gmp_ref_palette_red20;

    public static int gmp_ref_palette_red30;

    public static int gmp_ref_palette_red40;

    public static int gmp_ref_palette_red50;

    public static int gmp_ref_palette_red60;

    public static int gmp_ref_palette_red70;

    public static int gmp_ref_palette_red80;

    public static int gmp_ref_palette_red90;

    public static int gmp_ref_palette_red95;

    public static int gmp_ref_palette_red99;

    public static int gmp_ref_palette_red_tonal;

    public static int gmp_ref_palette_red_tonal_selected;

    public static int gmp_ref_palette_secondary0;

    public static int gmp_ref_palette_secondary10;

    public static int gmp_ref_palette_secondary100;

    public static int gmp_ref_palette_secondary20;

    public static int gmp_ref_palette_secondary25;

    public static int gmp_ref_palette_secondary30;

    public static int gmp_ref_palette_secondary40;

    public static int gmp_ref_palette_secondary50;

    public static int gmp_ref_palette_secondary60;

    public static int gmp_ref_palette_secondary70;

    public static int gmp_ref_palette_secondary80;

    public static int gmp_ref_palette_secondary88;

    public static int gmp_ref_palette_secondary90;

    public static int gmp_ref_palette_secondary95;

    public static int gmp_ref_palette_secondary99;

    public static int gmp_ref_palette_secondary_tonal;

    public static int gmp_ref_palette_secondary_tonal_selected;

    /**
     * gmp_ref_palette_seconodary85 is declared after every gmp_ref_palette_secondary name because
     * "secono" sorts after "second" by character code. It is assigned 2131100178, one above
     * gmp_ref_palette_secondary_tonal_selected.
     */
    public static int gmp_ref_palette_seconodary85;

    public static int gmp_ref_palette_surface1;

    public static int gmp_ref_palette_surface2;

    public static int gmp_ref_palette_surface3;

    public static int gmp_ref_palette_surface4;

    public static int gmp_ref_palette_surface5;

    public static int gmp_ref_palette_tertiary0;

    public static int gmp_ref_palette_tertiary10;

    public static int gmp_ref_palette_tertiary100;

    public static int gmp_ref_palette_tertiary20;

    public static int gmp_ref_palette_tertiary30;

    public static int gmp_ref_palette_tertiary40;

    public static int gmp_ref_palette_tertiary50;

    public static int gmp_ref_palette_tertiary60;

    public static int gmp_ref_palette_tertiary70;

    public static int gmp_ref_palette_tertiary80;

    public static int gmp_ref_palette_tertiary90;

    public static int gmp_ref_palette_tertiary95;

    public static int gmp_ref_palette_tertiary99;

    public static int gmp_ref_palette_tertiary_tonal;

    public static int gmp_ref_palette_tertiary_tonal_selected;

    public static int gmp_ref_palette_yellow0;

    public static int gmp_ref_palette_yellow10;

    public static int gmp_ref_palette_yellow100;

    public static int gmp_ref_palette_yellow20;

    public static int gmp_ref_palette_yellow30;

    public static int gmp_ref_palette_yellow40;

    public static int gmp_ref_palette_yellow50;

    public static int gmp_ref_palette_yellow60;

    public static int gmp_ref_palette_yellow70;

    public static int gmp_ref_palette_yellow80;

    public static int gmp_ref_palette_yellow90;

    public static int gmp_ref_palette_yellow95;

    public static int gmp_ref_palette_yellow99;

    public static int gmp_ref_palette_yellow_tonal;

    public static int gmp_ref_palette_yellow_tonal_selected;

    /**
     * Each gmp_sys_color_dark_ field has a gmp_sys_color_light_ field with the same suffix that is
     * exactly 62 values higher; for example, the dark caution entry is 2131100214 and the light
     * one is 2131100276. The offset exists only because both blocks list the same 62 suffixes in
     * the same order, so code should look up each name rather than add 62.
     */
    public static int gmp_sys_color_dark_caution;

    public static int gmp_sys_color_dark_caution_container;

    public static int gmp_sys_color_dark_caution_container_variant;

    public static int gmp_sys_color_dark_caution_variant;

    public static int gmp_sys_color_dark_custom_list;

    public static int gmp_sys_color_dark_default;

    public static int gmp_sys_color_dark_disabled_surface;

    public static int gmp_sys_color_dark_favorite;

    public static int gmp_sys_color_dark_immersive;

    public static int gmp_sys_color_dark_info;

    public static int gmp_sys_color_dark_info_container;

    public static int gmp_sys_color_dark_inverse_primary;

    public static int gmp_sys_color_dark_inverse_surface;

    public static int gmp_sys_color_dark_local_guides;

    public static int gmp_sys_color_dark_negative;

    public static int gmp_sys_color_dark_negative_container;

    public static int gmp_sys_color_dark_negative_container_variant;

    public static int gmp_sys_color_dark_neutral_container;

    public static int gmp_sys_color_dark_neutral_container_variant;

    public static int gmp_sys_color_dark_on_caution;

    public static int gmp_sys_color_dark_on_caution_container;

    public static int gmp_sys_color_dark_on_disabled_surface;

    public static int gmp_sys_color_dark_on_info;

    public static int gmp_sys_color_dark_on_info_container;

    public static int gmp_sys_color_dark_on_inverse_surface;

    public static int gmp_sys_color_dark_on_negative;

    public static int gmp_sys_color_dark_on_negative_container;

    public static int gmp_sys_color_dark_on_neutral_container;

    public static int gmp_sys_color_dark_on_neutral_container_variant;

    public static int gmp_sys_color_dark_on_positive;

    public static int gmp_sys_color_dark_on_positive_container;

    public static int gmp_sys_color_dark_on_primary_container;

    public static int gmp_sys_color_dark_on_secondary_container;

    public static int gmp_sys_color_dark_on_selected_container;

    public static int gmp_sys_color_dark_on_surface;

    public static int gmp_sys_color_dark_on_surface_immersive;

    public static int gmp_sys_color_dark_on_surface_tonal;

    public static int gmp_sys_color_dark_on_surface_variant;

    public static int gmp_sys_color_dark_outline_decorative;

    public static int gmp_sys_color_dark_outline_disabled;

    public static int gmp_sys_color_dark_outline_interactive;

    public static int gmp_sys_color_dark_outline_transparent;

    public static int gmp_sys_color_dark_positive;

    public static int gmp_sys_color_dark_positive_container;

    public static int gmp_sys_color_dark_primary;

    public static int gmp_sys_color_dark_primary_container;

    public static int gmp_sys_color_dark_secondary_container;

    public static int gmp_sys_color_dark_secondary_container_variant;

    public static int gmp_sys_color_dark_selected_container;

    public static int gmp_sys_color_dark_star_rating;

    public static int gmp_sys_color_dark_starred;

    public static int gmp_sys_color_dark_surface_bright;

    public static int gmp_sys_color_dark_surface_container;

    public static int gmp_sys_color_dark_surface_container_bold;

    public static int gmp_sys_color_dark_surface_container_high;

    public static int gmp_sys_color_dark_surface_container_highest;

    public static int gmp_sys_color_dark_surface_container_low;

    public static int gmp_sys_color_dark_surface_container_lowest;

    public static int gmp_sys_color_dark_surface_dim;

    public static int gmp_sys_color_dark_surface_immersive;

    public static int gmp_sys_color_dark_transparent_surface;

    public static int gmp_sys_color_dark_want_to_go;

    /**
     * The light block mirrors the dark block entry for entry. Its last field,
     * gmp_sys_color_light_want_to_go, is 2131100337, which is 62 above
     * gmp_sys_color_dark_want_to_go at 2131100275.
     */
    public static int gmp_sys_color_light_caution;

    public static int gmp_sys_color_light_caution_container;

    public static int gmp_sys_color_light_caution_container_variant;

    public static int gmp_sys_color_light_caution_variant;

    public static int gmp_sys_color_light_custom_list;

    public static int gmp_sys_color_light_default;

    public static int gmp_sys_color_light_disabled_surface;

    public static int gmp_sys_color_light_favorite;

    public static int gmp_sys_color_light_immersive;

    public static int gmp_sys_color_light_info;

    public static int gmp_sys_color_light_info_container;

    public static int gmp_sys_color_light_inverse_primary;

    public static int gmp_sys_color_light_inverse_surface;

    public static int gmp_sys_color_light_local_guides;

    public static int gmp_sys_color_light_negative;

    public static int gmp_sys_color_light_negative_container;

    public static int gmp_sys_color_light_negative_container_variant;

    public static int gmp_sys_color_light_neutral_container;

    public static int gmp_sys_color_light_neutral_container_variant;

    public static int gmp_sys_color_light_on_caution;

    public static int gmp_sys_color_light_on_caution_container;

    public static int gmp_sys_color_light_on_disabled_surface;

    public static int gmp_sys_color_light_on_info;

    public static int gmp_sys_color_light_on_info_container;

    public static int gmp_sys_color_light_on_inverse_surface;

    public static int gmp_sys_color_light_on_negative;

    public static int gmp_sys_color_light_on_negative_container;

    public static int gmp_sys_color_light_on_neutral_container;

    public static int gmp_sys_color_light_on_neutral_container_variant;

    public static int gmp_sys_color_light_on_positive;

    public static int gmp_sys_color_light_on_positive_container;

    public static int gmp_sys_color_light_on_primary_container;

    public static int gmp_sys_color_light_on_secondary_container;

    public static int gmp_sys_color_light_on_selected_container;

    public static int gmp_sys_color_light_on_surface;

    public static int gmp_sys_color_light_on_surface_immersive;

    public static int gmp_sys_color_light_on_surface_tonal;

    public static int gmp_sys_color_light_on_surface_variant;

    public static int gmp_sys_color_light_outline_decorative;

    public static int gmp_sys_color_light_outline_disabled;

    public static int gmp_sys_color_light_outline_interactive;

    public static int gmp_sys_color_light_outline_transparent;

    public static int gmp_sys_color_light_positive;

    public static int gmp_sys_color_light_positive_container;

    public static int gmp_sys_color_light_primary;

    public static int gmp_sys_color_light_primary_container;

    public static int gmp_sys_color_light_secondary_container;

    public static int gmp_sys_color_light_secondary_container_variant;

    public static int gmp_sys_color_light_selected_container;

    public static int gmp_sys_color_light_star_rating;

    public static int gmp_sys_color_light_starred;

    public static int gmp_sys_color_light_surface_bright;

    public static int gmp_sys_color_light_surface_container;

    public static int gmp_sys_color_light_surface_container_bold;

    public static int gmp_sys_color_light_surface_container_high;

    public static int gmp_sys_color_light_surface_container_highest;

    public static int gmp_sys_color_light_surface_container_low;

    public static int gmp_sys_color_light_surface_container_lowest;

    public static int gmp_sys_color_light_surface_dim;

    public static int gmp_sys_color_light_surface_immersive;

    public static int gmp_sys_color_light_transparent_surface;

    public static int gmp_sys_color_light_want_to_go;

    /**
     * gray, gray5 and gray_color continue the gap-free gmp_ run at 2131100338 to 2131100340. green
     * then skips 2131100341 and takes 2131100342.
     */
    public static int gray;

    public static int gray5;

    public static int gray_color;

    public static int green;

    public static int greenOT;

    public static int green_filled;

    public static int grey_border;

    public static int greys_light_grey;

    public static int groupItemBGOT;

    public static int groupItemSelectedBGOT;

    public static int groupTextOT;

    public static int header_text_color;

    public static int help_divider_color;

    public static int help_text_color;

    public static int highlighted_text_material_dark;

    public static int highlighted_text_material_light;

    public static int hint_text_focused_color;

    public static int home_nav_item_select;

    public static int home_nav_list_divider;

    public static int home_nav_list_login_button_color;

    public static int home_nav_list_reg_button_color;

    public static int home_nav_new_text_color;

    public static int home_page_reward_points_color;

    public static int home_page_title_color;

    public static int hyperlink_color;

    public static int image_border;

    public static int image_divider_color;

    public static int image_layout_color;

    public static int indicator_page_color;

    public static int indicator_stroke_color;

    public static int intro_text_color;

    public static int ism_offer_title;

    public static int keb_dark_color_klarna_inapp_sdk;

    public static int keb_default_color_klarna_inapp_sdk;

    public static int keb_light_color_klarna_inapp_sdk;

    public static int klarna_msdk_balloon;

    public static int klarna_msdk_black;

    public static int klarna_msdk_eggplant;

    public static int klarna_msdk_herring;

    public static int klarna_msdk_off_white;

    public static int klarna_msdk_pink;

    public static int klarna_msdk_sticky_note;

    /**
     * The twelve kn_button_ fields take consecutive values 2131100466 to 2131100477: six
     * dark_theme entries first, then six light_theme entries with matching suffixes. Each light
     * entry is therefore 6 above its dark partner; for example, the dark background color is
     * 2131100467 and the light one is 2131100473.
     */
    public static int kn_button_dark_theme_background_color_disabled_klarna_inapp_sdk;

    public static int kn_button_dark_theme_background_color_klarna_inapp_sdk;

    public static int kn_button_dark_theme_background_color_pressed_klarna_inapp_sdk;

    public static int kn_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk;

    public static int kn_button_dark_theme_foreground_color_klarna_inapp_sdk;

    public static int kn_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk;

    public static int kn_button_light_theme_background_color_disabled_klarna_inapp_sdk;

    public static int kn_button_light_theme_background_color_klarna_inapp_sdk;

    public static int kn_button_light_theme_background_color_pressed_klarna_inapp_sdk;

    public static int kn_button_light_theme_foreground_color_disabled_klarna_inapp_sdk;

    public static int kn_button_light_theme_foreground_color_klarna_inapp_sdk;

    public static int kn_button_light_theme_foreground_color_pressed_klarna_inapp_sdk;

    public static int last_updated_text_color;

    public static int layoutBgDarkOT;

    public static int layoutBgLightOT;

    public static int light_black;

    public static int light_blue;

    public static int light_blue_background_color;

    public static int light_blue_button_text_color;

    public static int light_blue_ontounch_color;

    public static int light_gray_color;

    public static int light_green;

    public static int light_grey;

    public static int light_greyOT;

    public static int light_grey_border;

    public static int light_red;

    public static int light_white_color;

    public static int link_adv_text_color;

    public static int link_text_color;

    public static int load_bg;

    public static int load_blue_color;

    public static int load_light_pink_color;

    public static int load_more_progress_color;

    public static int load_more_progress_track_color;

    public static int load_pink_color;

    public static int loaded_offer_message;

    public static int loaded_offer_title;

    public static int loaded_text_blur_background;

    /**
     * m3_appbar_overlay_color begins a gap-free run of 435 values, 2131100514 to 2131100948. The
     * run covers every m3_ field down to m3_tonal_button_ripple_color_selector.
     */
    public static int m3_appbar_overlay_color;

    public static int m3_assist_chip_icon_tint_color;

    public static int m3_assist_chip_stroke_color;

    public static int m3_bottom_sheet_drag_handle_color;

    public static int m3_button_background_color_selector;

    public static int m3_button_foreground_color_selector;

    public static int m3_button_outline_color_selector;

    public static int m3_button_ripple_color;

    public static int m3_button_ripple_color_selector;

    public static int m3_calendar_item_disabled_text;

    public static int m3_calendar_item_stroke_color;

    public static int m3_card_foreground_color;

    public static int m3_card_ripple_color;

    public static int m3_card_stroke_color;

    public static int m3_checkbox_button_icon_tint;

    public static int m3_checkbox_button_tint;

    public static int m3_chip_assist_text_color;

    public static int m3_chip_background_color;

    public static int m3_chip_ripple_color;

    public static int m3_chip_stroke_color;

    public static int m3_chip_text_color;

    public static int m3_dark_default_color_primary_text;

    public static int m3_dark_default_color_secondary_text;

    public static int m3_dark_highlighted_text;

    public static int m3_dark_hint_foreground;

    public static int m3_dark_primary_text_disable_only;

    public static int m3_default_color_primary_text;

    public static int m3_default_color_secondary_text;

    public static int m3_dynamic_dark_default_color_primary_text;

    public static int m3_dynamic_dark_default_color_secondary_text;

    public static int m3_dynamic_dark_highlighted_text;

    public static int m3_dynamic_dark_hint_foreground;

    public static int m3_dynamic_dark_primary_text_disable_only;

    public static int m3_dynamic_default_color_primary_text;

    public static int m3_dynamic_default_color_secondary_text;

    public static int m3_dynamic_highlighted_text;

    public static int m3_dynamic_hint_foreground;

    public static int m3_dynamic_primary_text_disable_only;

    public static int m3_efab_ripple_color_selector;

    public static int m3_elevated_chip_background_color;

    public static int m3_fab_efab_background_color_selector;

    public static int m3_fab_efab_foreground_color_selector;

    public static int m3_fab_ripple_color_selector;

    public static int m3_filled_icon_button_container_color_selector;

    public static int m3_highlighted_text;

    public static int m3_hint_foreground;

    public static int m3_icon_button_icon_color_selector;

    public static int m3_navigation_bar_item_with_indicator_icon_tint;

    public static int m3_navigation_bar_item_with_indicator_label_tint;

    public static int m3_navigation_bar_ripple_color_selector;

    public static int m3_navigation_item_background_color;

    public static int m3_navigation_item_icon_tint;

    public static int m3_navigation_item_ripple_color;

    public static int m3_navigation_item_text_color;

    public static int m3_navigation_rail_item_with_indicator_icon_tint;

    public static int m3_navigation_rail_item_with_indicator_label_tint;

    public static int m3_navigation_rail_ripple_color_selector;

    public static int m3_popupmenu_overlay_color;

    public static int m3_primary_text_disable_only;

    public static int m3_radiobutton_button_tint;

    public static int m3_radiobutton_ripple_tint;

    public static int m3_ref_palette_black;

    public static int m3_ref_palette_dynamic_neutral0;

    public static int m3_ref_palette_dynamic_neutral10;

    /**
     * Tone suffixes sort as text, not as numbers, so neutral100 comes between neutral10 and
     * neutral12. Here that gives m3_ref_palette_dynamic_neutral10 2131100577, dynamic_neutral100
     * 2131100578 and dynamic_neutral12 2131100579. Walking these fields by value does not walk the
     * tones in numeric order.
     */
    public static int m3_ref_palette_dynamic_neutral100;

    public static int m3_ref_palette_dynamic_neutral12;

    public static int m3_ref_palette_dynamic_neutral17;

    public static int m3_ref_palette_dynamic_neutral20;

    public static int m3_ref_palette_dynamic_neutral22;

    public static int m3_ref_palette_dynamic_neutral24;

    public static int m3_ref_palette_dynamic_neutral30;

    public static int m3_ref_palette_dynamic_neutral4;

    public static int m3_ref_palette_dynamic_neutral40;

    public static int m3_ref_palette_dynamic_neutral50;

    public static int m3_ref_palette_dynamic_neutral6;

    public static int m3_ref_palette_dynamic_neutral60;

    public static int m3_ref_palette_dynamic_neutral70;

    public static int m3_ref_palette_dynamic_neutral80;

    public static int m3_ref_palette_dynamic_neutral87;

    public static int m3_ref_palette_dynamic_neutral90;

    public static int m3_ref_palette_dynamic_neutral92;

    public static int m3_ref_palette_dynamic_neutral94;

    public static int m3_ref_palette_dynamic_neutral95;

    public static int m3_ref_palette_dynamic_neutral96;

    public static int m3_ref_palette_dynamic_neutral98;

    public static int m3_ref_palette_dynamic_neutral99;

    public static int m3_ref_palette_dynamic_neutral_variant0;

    public static int m3_ref_palette_dynamic_neutral_variant10;

    public static int m3_ref_palette_dynamic_neutral_variant100;

    public static int m3_ref_palette_dynamic_neutral_variant12;

    public static int m3_ref_palette_dynamic_neutral_variant17;

    public static int m3_ref_palette_dynamic_neutral_variant20;

    public static int m3_ref_palette_dynamic_neutral_variant22;

    public static int m3_ref_palette_dynamic_neutral_variant24;

    public static int m3_ref_palette_dynamic_neutral_variant30;

    public static int m3_ref_palette_dynamic_neutral_variant4;

    public static int m3_ref_palette_dynamic_neutral_variant40;

    public static int m3_ref_palette_dynamic_neutral_variant50;

    public static int m3_ref_palette_dynamic_neutral_variant6;

    public static int m3_ref_palette_dynamic_neutral_variant60;

    public static int m3_ref_palette_dynamic_neutral_variant70;

    public static int m3_ref_palette_dynamic_neutral_variant80;

    public static int m3_ref_palette_dynamic_neutral_variant87;

    public static int m3_ref_palette_dynamic_neutral_variant90;

    public static int m3_ref_palette_dynamic_neutral_variant92;

    public static int m3_ref_palette_dynamic_neutral_variant94;

    public static int m3_ref_palette_dynamic_neutral_variant95;

    public static int m3_ref_palette_dynamic_neutral_variant96;

    public static int m3_ref_palette_dynamic_neutral_variant98;

    public static int m3_ref_palette_dynamic_neutral_variant99;

    public static int m3_ref_palette_dynamic_primary0;

    public static int m3_ref_palette_dynamic_primary10;

    public static int m3_ref_palette_dynamic_primary100;

    public static int m3_ref_palette_dynamic_primary20;

    public static int m3_ref_palette_dynamic_primary30;

    public static int m3_ref_palette_dynamic_primary40;

    public static int m3_ref_palette_dynamic_primary50;

    public static int m3_ref_palette_dynamic_primary60;

    public static int m3_ref_palette_dynamic_primary70;

    public static int m3_ref_palette_dynamic_primary80;

    public static int m3_ref_palette_dynamic_primary90;

    public static int m3_ref_palette_dynamic_primary95;

    public static int m3_ref_palette_dynamic_primary99;

    public static int m3_ref_palette_dynamic_secondary0;

    public static int m3_ref_palette_dynamic_secondary10;

    public static int m3_ref_palette_dynamic_secondary100;

    public static int m3_ref_palette_dynamic_secondary20;

    public static int m3_ref_palette_dynamic_secondary30;

    public static int m3_ref_palette_dynamic_secondary40;

    public static int m3_ref_palette_dynamic_secondary50;

    public static int m3_ref_palette_dynamic_secondary60;

    public static int m3_ref_palette_dynamic_secondary70;

    public static int m3_ref_palette_dynamic_secondary80;

    public static int m3_ref_palette_dynamic_secondary90;

    public static int m3_ref_palette_dynamic_secondary95;

    public static int m3_ref_palette_dynamic_secondary99;

    public static int m3_ref_palette_dynamic_tertiary0;

    public static int m3_ref_palette_dynamic_tertiary10;

    public static int m3_ref_palette_dynamic_tertiary100;

    public static int m3_ref_palette_dynamic_tertiary20;

    public static int m3_ref_palette_dynamic_tertiary30;

    public static int m3_ref_palette_dynamic_tertiary40;

    public static int m3_ref_palette_dynamic_tertiary50;

    public static int m3_ref_palette_dynamic_tertiary60;

    public static int m3_ref_palette_dynamic_tertiary70;

    public static int m3_ref_palette_dynamic_tertiary80;

    public static int m3_ref_palette_dynamic_tertiary90;

    public static int m3_ref_palette_dynamic_tertiary95;

    public static int m3_ref_palette_dynamic_tertiary99;

    public static int m3_ref_palette_error0;

    public static int m3_ref_palette_error10;

    public static int m3_ref_palette_error100;

    public static int m3_ref_palette_error20;

    public static int m3_ref_palette_error30;

    public static int m3_ref_palette_error40;

    public static int m3_ref_palette_error50;

    public static int m3_ref_palette_error60;

    public static int m3_ref_palette_error70;

    public static int m3_ref_palette_error80;

    public static int m3_ref_palette_error90;

    public static int m3_ref_palette_error95;

    public static int m3_ref_palette_error99;

    public static int m3_ref_palette_neutral0;

    public static int m3_ref_palette_neutral10;

    public static int m3_ref_palette_neutral100;

    public static int m3_ref_palette_neutral12;

    public static int m3_ref_palette_neutral17;

    public static int m3_ref_palette_neutral20;

    public static int m3_ref_palette_neutral22;

    public static int m3_ref_palette_neutral24;

    public static int m3_ref_palette_neutral30;

    public static int m3_ref_palette_neutral4;

    public static int m3_ref_palette_neutral40;

    public static int m3_ref_palette_neutral50;

    public static int m3_ref_palette_neutral6;

    public static int m3_ref_palette_neutral60;

    public static int m3_ref_palette_neutral70;

    public static int m3_ref_palette_neutral80;

    public static int m3_ref_palette_neutral87;

    public static int m3_ref_palette_neutral90;

    public static int m3_ref_palette_neutral92;

    public static int m3_ref_palette_neutral94;

    public static int m3_ref_palette_neutral95;

    public static int m3_ref_palette_neutral96;

    public static int m3_ref_palette_neutral98;

    public static int m3_ref_palette_neutral99;

    public static int m3_ref_palette_neutral_variant0;

    public static int m3_ref_palette_neutral_variant10;

    public static int m3_ref_palette_neutral_variant100;

    public static int m3_ref_palette_neutral_variant20;

    public static int m3_ref_palette_neutral_variant30;

    public static int m3_ref_palette_neutral_variant40;

    public static int m3_ref_palette_neutral_variant50;

    public static int m3_ref_palette_neutral_variant60;

    public static int m3_ref_palette_neutral_variant70;

    public static int m3_ref_palette_neutral_variant80;

    public static int m3_ref_palette_neutral_variant90;

    public static int m3_ref_palette_neutral_variant95;

    public static int m3_ref_palette_neutral_variant99;

    public static int m3_ref_palette_primary0;

    public static int m3_ref_palette_primary10;

    public static int m3_ref_palette_primary100;

    public static int m3_ref_palette_primary20;

    public static int m3_ref_palette_primary30;

    public static int m3_ref_palette_primary40;

    public static int m3_ref_palette_primary50;

    public static int m3_ref_palette_primary60;

    public static int m3_ref_palette_primary70;

    public static int m3_ref_palette_primary80;

    public static int m3_ref_palette_primary90;

    public static int m3_ref_palette_primary95;

    public static int m3_ref_palette_primary99;

    public static int m3_ref_palette_secondary0;

    public static int m3_ref_palette_secondary10;

    public static int m3_ref_palette_secondary100;

    public static int m3_ref_palette_secondary20;

    public static int m3_ref_palette_secondary30;

    public static int m3_ref_palette_secondary40;

    public static int m3_ref_palette_secondary50;

    public static int m3_ref_palette_secondary60;

    public static int m3_ref_palette_secondary70;

    public static int m3_ref_palette_secondary80;

    public static int m3_ref_palette_secondary90;

    public static int m3_ref_palette_secondary95;

    public static int m3_ref_palette_secondary99;

    public static int m3_ref_palette_tertiary0;

    public static int m3_ref_palette_tertiary10;

    public static int m3_ref_palette_tertiary100;

    public static int m3_ref_palette_tertiary20;

    public static int m3_ref_palette_tertiary30;

    public static int m3_ref_palette_tertiary40;

    public static int m3_ref_palette_tertiary50;

    public static int m3_ref_palette_tertiary60;

    public static int m3_ref_palette_tertiary70;

    public static int m3_ref_palette_tertiary80;

    public static int m3_ref_palette_tertiary90;

    public static int m3_ref_palette_tertiary95;

    public static int m3_ref_palette_tertiary99;

    public static int m3_ref_palette_white;

    public static int m3_selection_control_ripple_color_selector;

    public static int m3_simple_item_ripple_color;

    public static int m3_slider_active_track_color;

    public static int m3_slider_active_track_color_legacy;

    public static int m3_slider_halo_color_legacy;

    public static int m3_slider_inactive_track_color;

    public static int m3_slider_inactive_track_color_legacy;

    public static int m3_slider_thumb_color;

    public static int m3_slider_thumb_color_legacy;

    public static int m3_switch_thumb_tint;

    public static int m3_switch_track_tint;

    /**
     * The four 34-entry m3_sys_color_ blocks (dark, dynamic_dark, dynamic_light, light) share the
     * same suffix list. The dark and dynamic_dark blocks are 34 apart: dark_background is
     * 2131100764 and dynamic_dark_background is 2131100798. The dark and light blocks are 114
     * apart, because the twelve dynamic fixed fields also sit between them: light_background is
     * 2131100878.
     */
    public static int m3_sys_color_dark_background;

    public static int m3_sys_color_dark_error;

    public static int m3_sys_color_dark_error_container;

    public static int m3_sys_color_dark_inverse_on_surface;

    public static int m3_sys_color_dark_inverse_primary;

    public static int m3_sys_color_dark_inverse_surface;

    public static int m3_sys_color_dark_on_background;

    public static int m3_sys_color_dark_on_error;

    public static int m3_sys_color_dark_on_error_container;

    public static int m3_sys_color_dark_on_primary;

    public static int m3_sys_color_dark_on_primary_container;

    public static int m3_sys_color_dark_on_secondary;

    public static int m3_sys_color_dark_on_secondary_container;

    public static int m3_sys_color_dark_on_surface;

    public static int m3_sys_color_dark_on_surface_variant;

    public static int m3_sys_color_dark_on_tertiary;

    public static int m3_sys_color_dark_on_tertiary_container;

    public static int m3_sys_color_dark_outline;

    public static int m3_sys_color_dark_outline_variant;

    public static int m3_sys_color_dark_primary;

    public static int m3_sys_color_dark_primary_container;

    public static int m3_sys_color_dark_secondary;

    public static int m3_sys_color_dark_secondary_container;

    public static int m3_sys_color_dark_surface;

    public static int m3_sys_color_dark_surface_bright;

    public static int m3_sys_color_dark_surface_container;

    public static int m3_sys_color_dark_surface_container_high;

    public static int m3_sys_color_dark_surface_container_highest;

    public static int m3_sys_color_dark_surface_container_low;

    public static int m3_sys_color_dark_surface_container_lowest;

    public static int m3_sys_color_dark_surface_dim;

    public static int m3_sys_color_dark_surface_variant;

    public static int m3_sys_color_dark_tertiary;

    public static int m3_sys_color_dark_tertiary_container;

    public static int m3_sys_color_dynamic_dark_background;

    public static int m3_sys_color_dynamic_dark_error;

    public static int m3_sys_color_dynamic_dark_error_container;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface;

    public static int m3_sys_color_dynamic_dark_inverse_primary;

    public static int m3_sys_color_dynamic_dark_inverse_surface;

    public static int m3_sys_color_dynamic_dark_on_background;

    public static int m3_sys_color_dynamic_dark_on_error;

    public static int m3_sys_color_dynamic_dark_on_error_container;

    public static int m3_sys_color_dynamic_dark_on_primary;

    public static int m3_sys_color_dynamic_dark_on_primary_container;

    public static int m3_sys_color_dynamic_dark_on_secondary;

    public static int m3_sys_color_dynamic_dark_on_secondary_container;

    public static int m3_sys_color_dynamic_dark_on_surface;

    public static int m3_sys_color_dynamic_dark_on_surface_variant;

    public static int m3_sys_color_dynamic_dark_on_tertiary;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container;

    public static int m3_sys_color_dynamic_dark_outline;

    public static int m3_sys_color_dynamic_dark_outline_variant;

    public static int m3_sys_color_dynamic_dark_primary;

    public static int m3_sys_color_dynamic_dark_primary_container;

    public static int m3_sys_color_dynamic_dark_secondary;

    public static int m3_sys_color_dynamic_dark_secondary_container;

    public static int m3_sys_color_dynamic_dark_surface;

    public static int m3_sys_color_dynamic_dark_surface_bright;

    public static int m3_sys_color_dynamic_dark_surface_container;

    public static int m3_sys_color_dynamic_dark_surface_container_high;

    public static int m3_sys_color_dynamic_dark_surface_container_highest;

    public static int m3_sys_color_dynamic_dark_surface_container_low;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest;

    public static int m3_sys_color_dynamic_dark_surface_dim;

    public static int m3_sys_color_dynamic_dark_surface_variant;

    public static int m3_sys_color_dynamic_dark_tertiary;

    public static int m3_sys_color_dynamic_dark_tertiary_container;

    /**
     * m3_sys_color_dynamic_light_background is 2131100832, which is 34 above its dynamic_dark
     * counterpart. The block ends with m3_sys_color_dynamic_light_tertiary_container at
     * 2131100865.
     */
    public static int m3_sys_color_dynamic_light_background;

    public static int m3_sys_color_dynamic_light_error;

    public static int m3_sys_color_dynamic_light_error_container;

    public static int m3_sys_color_dynamic_light_inverse_on_surface;

    public static int m3_sys_color_dynamic_light_inverse_primary;

    public static int m3_sys_color_dynamic_light_inverse_surface;

    public static int m3_sys_color_dynamic_light_on_background;

    public static int m3_sys_color_dynamic_light_on_error;

    public static int m3_sys_color_dynamic_light_on_error_container;

    public static int m3_sys_color_dynamic_light_on_primary;

    public static int m3_sys_color_dynamic_light_on_primary_container;

    public static int m3_sys_color_dynamic_light_on_secondary;

    public static int m3_sys_color_dynamic_light_on_secondary_container;

    public static int m3_sys_color_dynamic_light_on_surface;

    public static int m3_sys_color_dynamic_light_on_surface_variant;

    public static int m3_sys_color_dynamic_light_on_tertiary;

    public static int m3_sys_color_dynamic_light_on_tertiary_container;

    public static int m3_sys_color_dynamic_light_outline;

    public static int m3_sys_color_dynamic_light_outline_variant;

    public static int m3_sys_color_dynamic_light_primary;

    public static int m3_sys_color_dynamic_light_primary_container;

    public static int m3_sys_color_dynamic_light_secondary;

    public static int m3_sys_color_dynamic_light_secondary_container;

    public static int m3_sys_color_dynamic_light_surface;

    public static int m3_sys_color_dynamic_light_surface_bright;

    public static int m3_sys_color_dynamic_light_surface_container;

    public static int m3_sys_color_dynamic_light_surface_container_high;

    public static int m3_sys_color_dynamic_light_surface_container_highest;

    public static int m3_sys_color_dynamic_light_surface_container_low;

    public static int m3_sys_color_dynamic_light_surface_container_lowest;

    public static int m3_sys_color_dynamic_light_surface_dim;

    public static int m3_sys_color_dynamic_light_surface_variant;

    public static int m3_sys_color_dynamic_light_tertiary;

    public static int m3_sys_color_dynamic_light_tertiary_container;

    /**
     * These twelve dynamic fixed fields, 2131100866 to 2131100877, repeat the suffixes of the
     * twelve m3_sys_color_ fixed fields further down, which are 46 higher. For example,
     * m3_sys_color_dynamic_on_primary_fixed is 2131100866 and m3_sys_color_on_primary_fixed is
     * 2131100912.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant;

    public static int m3_sys_color_dynamic_on_secondary_fixed;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant;

    public static int m3_sys_color_dynamic_on_tertiary_fixed;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant;

    public static int m3_sys_color_dynamic_primary_fixed;

    public static int m3_sys_color_dynamic_primary_fixed_dim;

    public static int m3_sys_color_dynamic_secondary_fixed;

    public static int m3_sys_color_dynamic_secondary_fixed_dim;

    public static int m3_sys_color_dynamic_tertiary_fixed;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim;

    public static int m3_sys_color_light_background;

    public static int m3_sys_color_light_error;

    public static int m3_sys_color_light_error_container;

    public static int m3_sys_color_light_inverse_on_surface;

    public static int m3_sys_color_light_inverse_primary;

    public static int m3_sys_color_light_inverse_surface;

    public static int m3_sys_color_light_on_background;

    public static int m3_sys_color_light_on_error;

    public static int m3_sys_color_light_on_error_container;

    public static int m3_sys_color_light_on_primary;

    public static int m3_sys_color_light_on_primary_container;

    public static int m3_sys_color_light_on_secondary;

    public static int m3_sys_color_light_on_secondary_container;

    public static int m3_sys_color_light_on_surface;

    public static int m3_sys_color_light_on_surface_variant;

    public static int m3_sys_color_light_on_tertiary;

    public static int m3_sys_color_light_on_tertiary_container;

    public static int m3_sys_color_light_outline;

    public static int m3_sys_color_light_outline_variant;

    public static int m3_sys_color_light_primary;

    public static int m3_sys_color_light_primary_container;

    public static int m3_sys_color_light_secondary;

    public static int m3_sys_color_light_secondary_container;

    public static int m3_sys_color_light_surface;

    public static int m3_sys_color_light_surface_bright;

    public static int m3_sys_color_light_surface_container;

    public static int m3_sys_color_light_surface_container_high;

    public static int m3_sys_color_light_surface_container_highest;

    public static int m3_sys_color_light_surface_container_low;

    public static int m3_sys_color_light_surface_container_lowest;

    public static int m3_sys_color_light_surface_dim;

    public static int m3_sys_color_light_surface_variant;

    public static int m3_sys_color_light_tertiary;

    public static int m3_sys_color_light_tertiary_container;

    public static int m3_sys_color_on_primary_fixed;

    public static int m3_sys_color_on_primary_fixed_variant;

    public static int m3_sys_color_on_secondary_fixed;

    public static int m3_sys_color_on_secondary_fixed_variant;

    public static int m3_sys_color_on_tertiary_fixed;

    public static int m3_sys_color_on_tertiary_fixed_variant;

    public static int m3_sys_color_primary_fixed;

    public static int m3_sys_color_primary_fixed_dim;

    public static int m3_sys_color_secondary_fixed;

    public static int m3_sys_color_secondary_fixed_dim;

    public static int m3_sys_color_tertiary_fixed;

    public static int m3_sys_color_tertiary_fixed_dim;

    public static int m3_tabs_icon_color;

    public static int m3_tabs_icon_color_secondary;

    public static int m3_tabs_ripple_color;

    public static int m3_tabs_ripple_color_secondary;

    public static int m3_tabs_text_color;

    public static int m3_tabs_text_color_secondary;

    public static int m3_text_button_background_color_selector;

    public static int m3_text_button_foreground_color_selector;

    public static int m3_text_button_ripple_color_selector;

    public static int m3_textfield_filled_background_color;

    public static int m3_textfield_indicator_text_color;

    public static int m3_textfield_input_text_color;

    public static int m3_textfield_label_color;

    public static int m3_textfield_stroke_color;

    public static int m3_timepicker_button_background_color;

    public static int m3_timepicker_button_ripple_color;

    public static int m3_timepicker_button_text_color;

    public static int m3_timepicker_clock_text_color;

    public static int m3_timepicker_display_background_color;

    public static int m3_timepicker_display_ripple_color;

    public static int m3_timepicker_display_text_color;

    public static int m3_timepicker_secondary_text_button_ripple_color;

    public static int m3_timepicker_secondary_text_button_text_color;

    public static int m3_timepicker_time_input_stroke_color;

    public static int m3_tonal_button_ripple_color_selector;

    /**
     * material_blue_500 starts a second gap-free run, 2131100950 to 2131101116, which ends at
     * max_count_reach. 2131100949, between the end of the m3_ run and this field, belongs to no
     * field here.
     */
    public static int material_blue_500;

    public static int material_blue_600;

    public static int material_blue_grey_800;

    public static int material_blue_grey_900;

    public static int material_blue_grey_950;

    public static int material_cursor_color;

    public static int material_deep_teal_200;

    public static int material_deep_teal_500;

    public static int material_divider_color;

    public static int material_dynamic_color_dark_error;

    public static int material_dynamic_color_dark_error_container;

    public static int material_dynamic_color_dark_on_error;

    public static int material_dynamic_color_dark_on_error_container;

    public static int material_dynamic_color_light_error;

    public static int material_dynamic_color_light_error_container;

    public static int material_dynamic_color_light_on_error;

    public static int material_dynamic_color_light_on_error_container;

    /**
     * The five material_dynamic_ tone groups (neutral, neutral_variant, primary, secondary,
     * tertiary) each hold 13 consecutive values. Together they fill 2131100967 (neutral0) to
     * 2131101031 (tertiary99), with 100 placed third in each group by text ordering.
     */
    public static int material_dynamic_neutral0;

    public static int material_dynamic_neutral10;

    public static int material_dynamic_neutral100;

    public static int material_dynamic_neutral20;

    public static int material_dynamic_neutral30;

    public static int material_dynamic_neutral40;

    public static int material_dynamic_neutral50;

    public static int material_dynamic_neutral60;

    public static int material_dynamic_neutral70;

    public static int material_dynamic_neutral80;

    public static int material_dynamic_neutral90;

    public static int material_dynamic_neutral95;

    public static int material_dynamic_neutral99;

    public static int material_dynamic_neutral_variant0;

    public static int material_dynamic_neutral_variant10;

    public static int material_dynamic_neutral_variant100;

    public static int material_dynamic_neutral_variant20;

    public static int material_dynamic_neutral_variant30;

    public static int material_dynamic_neutral_variant40;

    public static int material_dynamic_neutral_variant50;

    public static int material_dynamic_neutral_variant60;

    public static int material_dynamic_neutral_variant70;

    public static int material_dynamic_neutral_variant80;

    public static int material_dynamic_neutral_variant90;

    public static int material_dynamic_neutral_variant95;

    public static int material_dynamic_neutral_variant99;

    public static int material_dynamic_primary0;

    public static int material_dynamic_primary10;

    public static int material_dynamic_primary100;

    public static int material_dynamic_primary20;

    public static int material_dynamic_primary30;

    public static int material_dynamic_primary40;

    public static int material_dynamic_primary50;

    public static int material_dynamic_primary60;

    public static int material_dynamic_primary70;

    public static int material_dynamic_primary80;

    public static int material_dynamic_primary90;

    public static int material_dynamic_primary95;

    public static int material_dynamic_primary99;

    public static int material_dynamic_secondary0;

    public static int material_dynamic_secondary10;

    public static int material_dynamic_secondary100;

    public static int material_dynamic_secondary20;

    public static int material_dynamic_secondary30;

    public static int material_dynamic_secondary40;

    public static int material_dynamic_secondary50;

    public static int material_dynamic_secondary60;

    public static int material_dynamic_secondary70;

    public static int material_dynamic_secondary80;

    public static int material_dynamic_secondary90;

    public static int material_dynamic_secondary95;

    public static int material_dynamic_secondary99;

    public static int material_dynamic_tertiary0;

    public static int material_dynamic_tertiary10;

    public static int material_dynamic_tertiary100;

    public static int material_dynamic_tertiary20;

    public static int material_dynamic_tertiary30;

    public static int material_dynamic_tertiary40;

    public static int material_dynamic_tertiary50;

    public static int material_dynamic_tertiary60;

    public static int material_dynamic_tertiary70;

    public static int material_dynamic_tertiary80;

    public static int material_dynamic_tertiary90;

    public static int material_dynamic_tertiary95;

    public static int material_dynamic_tertiary99;

    public static int material_grey_100;

    public static int material_grey_300;

    public static int material_grey_50;

    public static int material_grey_600;

    public static int material_grey_800;

    public static int material_grey_850;

    public static int material_grey_900;

    public static int material_harmonized_color_error;

    public static int material_harmonized_color_error_container;

    public static int material_harmonized_color_on_error;

    public static int material_harmonized_color_on_error_container;

    public static int material_on_background_disabled;

    public static int material_on_background_emphasis_high_type;

    public static int material_on_background_emphasis_medium;

    public static int material_on_primary_disabled;

    public static int material_on_primary_emphasis_high_type;

    public static int material_on_primary_emphasis_medium;

    public static int material_on_surface_disabled;

    public static int material_on_surface_emphasis_high_type;

    public static int material_on_surface_emphasis_medium;

    public static int material_on_surface_stroke;

    /**
     * The double underscore in material_personalized__highlighted_text sorts before
     * material_personalized_color_ because '_' has a lower character code than 'c'. It therefore
     * takes 2131101053, ahead of the color_ entries.
     */
    public static int material_personalized__highlighted_text;

    public static int material_personalized__highlighted_text_inverse;

    public static int material_personalized_color_background;

    public static int material_personalized_color_control_activated;

    public static int material_personalized_color_control_highlight;

    public static int material_personalized_color_control_normal;

    public static int material_personalized_color_error;

    public static int material_personalized_color_error_container;

    public static int material_personalized_color_on_background;

    public static int material_personalized_color_on_error;

    public static int material_personalized_color_on_error_container;

    public static int material_personalized_color_on_primary;

    public static int material_personalized_color_on_primary_container;

    public static int material_personalized_color_on_secondary;

    public static int material_personalized_color_on_secondary_container;

    public static int material_personalized_color_on_surface;

    public static int material_personalized_color_on_surface_inverse;

    public static int material_personalized_color_on_surface_variant;

    public static int material_personalized_color_on_tertiary;

    public static int material_personalized_color_on_tertiary_container;

    public static int material_personalized_color_outline;

    public static int material_personalized_color_outline_variant;

    public static int material_personalized_color_primary;

    public static int material_personalized_color_primary_container;

    public static int material_personalized_color_primary_inverse;

    public static int material_personalized_color_primary_text;

    public static int material_personalized_color_primary_text_inverse;

    public static int material_personalized_color_secondary;

    public static int material_personalized_color_secondary_container;

    public static int material_personalized_color_secondary_text;

    public static int material_personalized_color_secondary_text_inverse;

    public static int material_personalized_color_surface;

    public static int material_personalized_color_surface_bright;

    public static int material_personalized_color_surface_container;

    public static int material_personalized_color_surface_container_high;

    public static int material_personalized_color_surface_container_highest;

    public static int material_personalized_color_surface_container_low;

    public static int material_personalized_color_surface_container_lowest;

    public static int material_personalized_color_surface_dim;

    public static int material_personalized_color_surface_inverse;

    public static int material_personalized_color_surface_variant;

    public static int material_personalized_color_tertiary;

    public static int material_personalized_color_tertiary_container;

    public static int material_personalized_color_text_hint_foreground_inverse;

    public static int material_personalized_color_text_primary_inverse;

    public static int material_personalized_color_text_primary_inverse_disable_only;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled;

    public static int material_personalized_hint_foreground;

    public static int material_personalized_hint_foreground_inverse;

    public static int material_personalized_primary_inverse_text_disable_only;

    public static int material_personalized_primary_text_disable_only;

    public static int material_slider_active_tick_marks_color;

    public static int material_slider_active_track_color;

    public static int material_slider_halo_color;

    public static int material_slider_inactive_tick_marks_color;

    public static int material_slider_inactive_track_color;

    public static int material_slider_thumb_color;

    public static int material_timepicker_button_background;

    public static int material_timepicker_button_stroke;

    public static int material_timepicker_clock_text_color;

    public static int material_timepicker_clockface;

    public static int material_timepicker_modebutton_tint;

    public static int max_count_reach;

    public static int menu_text_color;

    public static int message_color;

    public static int mid_grey;

    /**
     * The mtrl_ fields from here to mtrl_textinput_hovered_box_stroke_color form one gap-free run
     * of 55 values, 2131101129 to 2131101183.
     */
    public static int mtrl_btn_bg_color_selector;

    public static int mtrl_btn_ripple_color;

    public static int mtrl_btn_stroke_color_selector;

    public static int mtrl_btn_text_btn_bg_color_selector;

    public static int mtrl_btn_text_btn_ripple_color;

    public static int mtrl_btn_text_color_disabled;

    public static int mtrl_btn_text_color_selector;

    public static int mtrl_btn_transparent_bg_color;

    public static int mtrl_calendar_item_stroke_color;

    public static int mtrl_calendar_selected_range;

    public static int mtrl_card_view_foreground;

    public static int mtrl_card_view_ripple;

    public static int mtrl_chip_background_color;

    public static int mtrl_chip_close_icon_tint;

    public static int mtrl_chip_surface_color;

    public static int mtrl_chip_text_color;

    public static int mtrl_choice_chip_background_color;

    public static int mtrl_choice_chip_ripple_color;

    public static int mtrl_choice_chip_text_color;

    public static int mtrl_error;

    public static int mtrl_fab_bg_color_selector;

    public static int mtrl_fab_icon_text_color_selector;

    public static int mtrl_fab_ripple_color;

    public static int mtrl_filled_background_color;

    public static int mtrl_filled_icon_tint;

    public static int mtrl_filled_stroke_color;

    public static int mtrl_indicator_text_color;

    public static int mtrl_navigation_bar_colored_item_tint;

    public static int mtrl_navigation_bar_colored_ripple_color;

    public static int mtrl_navigation_bar_item_tint;

    public static int mtrl_navigation_bar_ripple_color;

    public static int mtrl_navigation_item_background_color;

    public static int mtrl_navigation_item_icon_tint;

    public static int mtrl_navigation_item_text_color;

    public static int mtrl_on_primary_text_btn_text_color_selector;

    public static int mtrl_on_surface_ripple_color;

    public static int mtrl_outlined_icon_tint;

    public static int mtrl_outlined_stroke_color;

    public static int mtrl_popupmenu_overlay_color;

    public static int mtrl_scrim_color;

    public static int mtrl_switch_thumb_icon_tint;

    public static int mtrl_switch_thumb_tint;

    public static int mtrl_switch_track_decoration_tint;

    public static int mtrl_switch_track_tint;

    public static int mtrl_tabs_colored_ripple_color;

    public static int mtrl_tabs_icon_color_selector;

    public static int mtrl_tabs_icon_color_selector_colored;

    public static int mtrl_tabs_legacy_text_color_selector;

    public static int mtrl_tabs_ripple_color;

    public static int mtrl_text_btn_text_color_selector;

    public static int mtrl_textinput_default_box_stroke_color;

    public static int mtrl_textinput_disabled_color;

    public static int mtrl_textinput_filled_box_default_background_color;

    public static int mtrl_textinput_focused_box_stroke_color;

    public static int mtrl_textinput_hovered_box_stroke_color;

    public static int my_offer_bg;

    public static int my_offers_onboarding_color;

    public static int my_offers_title;

    public static int myaccount_divider_color;

    public static int name_text_color;

    public static int no_album_text_color;

    public static int not_in_stock_background;

    public static int notification_action_color_filter;

    public static int notification_icon_bg_color;

    public static int notification_material_background_media_default_color;

    public static int offer_description_color;

    public static int offer_header_text_color;

    public static int offer_list_bottom_divider_color;

    public static int offer_list_divider_color;

    public static int offer_list_tab_bg_color;

    public static int offer_list_tab_selector_color;

    public static int offer_list_tab_text_color;

    public static int offer_list_txt_color;

    public static int offer_on_boarding_description_color;

    public static int offer_title_text_color;

    public static int offer_tutorial_background_color;

    public static int offers_blue_btn_color;

    public static int offers_internet_connection_color;

    public static int offers_no_internet_connection_color;

    public static int offers_no_internet_connection_layout_color;

    public static int onboard_circular_page_color;

    public static int onboard_circular_text_bottom_text_color;

    public static int onboard_circular_text_header_color;

    public static int onboarding_ontouch;

    public static int option_menu_color;

    public static int osm_dark_color_klarna_inapp_sdk;

    public static int osm_light_color_klarna_inapp_sdk;

    public static int otTvTransparent;

    public static int ot_default_text_color;

    public static int otp_text_country_label_color;

    public static int otp_text_info_color;

    public static int otp_text_phone_label_color;

    public static int out_of_stock_text_color;

    public static int outof_stock_background;

    public static int pdp_newoffer_background;

    public static int pdp_tagstar_background;

    public static int permission_background;

    public static int permission_image_refill_camera_background;

    public static int permission_location_banner_image_background;

    public static int permission_photo_banner_image_background;

    public static int permission_widget_text_color;

    public static int ph_footer_button_bg;

    public static int pharmacy_landing_divider;

    public static int pharmacy_refilldue_color;

    public static int photo_text_color;

    public static int pill_reminder_tab_background;

    public static int pill_reminder_tab_background_highlight;

    public static int place_details_attribution_color_black;

    public static int place_details_attribution_color_gray;

    public static int place_details_attribution_color_white;

    public static int places_autocomplete_error_button;

    public static int places_autocomplete_error_message;

    public static int places_autocomplete_fullscreen_background;

    public static int places_autocomplete_list_background;

    public static int places_autocomplete_prediction_primary_text;

    public static int places_autocomplete_prediction_primary_text_highlight;

    public static int places_autocomplete_prediction_secondary_text;

    public static int places_autocomplete_progress_tint;

    public static int places_autocomplete_search_hint;

    public static int places_autocomplete_search_text;

    public static int places_autocomplete_separator;

    public static int places_color_on_secondary_container;

    public static int places_color_on_surface;

    public static int places_color_on_surface_variant;

    public static int places_color_outline_decorative;

    public static int places_color_primary;

    public static int places_color_secondary_container;

    public static int places_color_surface_container_lowest;

    public static int places_negative_color;

    public static int places_neutral_container_color;

    public static int places_positive_color;

    public static int places_rating_info_color;

    public static int places_rating_star_color;

    public static int places_text_black_alpha_60;

    public static int places_text_black_alpha_87;

    public static int places_text_white_alpha_60;

    public static int places_text_white_alpha_87;

    public static int places_ui_default_primary;

    public static int places_ui_default_primary_dark;

    public static int prescription_one_off_private_color;

    public static int primary_dark_material_dark;

    public static int primary_dark_material_light;

    public static int primary_material_dark;

    public static int primary_material_light;

    public static int primary_text_default_material_dark;

    public static int primary_text_default_material_light;

    public static int primary_text_disabled_material_dark;

    public static int primary_text_disabled_material_light;

    public static int prod_deliv_status_color;

    public static int promo_contact_lens;

    public static int promo_inbox;

    public static int promo_pharmacy;

    public static int promo_photo;

    public static int promo_shop;

    public static int promo_weeklyads;

    public static int promotional_black;

    public static int qty_selector_backgrnd;

    public static int qty_selector_disabled;

    /**
     * The quantum_ fields are the largest gap-free run after the m3_ one: 343 values from
     * 2131101489 (quantum_amber100) to 2131101831 (quantum_yellowA700).
     */
    public static int quantum_amber100;

    public static int quantum_amber200;

    public static int quantum_amber300;

    public static int quantum_amber400;

    /**
     * Text ordering puts quantum_amber50 after quantum_amber400 and before quantum_amber500,
     * because "400" < "50" < "500" as strings. Its value is 2131101493, between 2131101492 and
     * 2131101494.
     */
    public static int quantum_amber50;

    public static int quantum_amber500;

    public static int quantum_amber600;

    public static int quantum_amber700;

    public static int quantum_amber800;

    public static int quantum_amber900;

    public static int quantum_amberA100;

    public static int quantum_amberA200;

    public static int quantum_amberA400;

    public static int quantum_amberA700;

    public static int quantum_black_100;

    public static int quantum_black_divider;

    public static int quantum_black_hint_text;

    public static int quantum_black_secondary_text;

    public static int quantum_black_text;

    public static int quantum_bluegrey100;

    public static int quantum_bluegrey200;

    public static int quantum_bluegrey300;

    public static int quantum_bluegrey400;

    public static int quantum_bluegrey50;

    public static int quantum_bluegrey500;

    public static int quantum_bluegrey600;

    public static int quantum_bluegrey700;

    public static int quantum_bluegrey800;

    public static int quantum_bluegrey900;

    public static int quantum_bluegrey950;

    /**
     * Some families, such as quantum_brown (2131101519), have a field with no tone suffix, and it
     * sorts before that family's numbered tones. Families like quantum_amber have none, so code
     * cannot assume every family has a base entry.
     */
    public static int quantum_brown;

    public static int quantum_brown100;

    public static int quantum_brown200;

    public static int quantum_brown300;

    public static int quantum_brown400;

    public static int quantum_brown50;

    public static int quantum_brown500;

    public static int quantum_brown600;

    public static int quantum_brown700;

    public static int quantum_brown800;

    public static int quantum_brown900;

    public static int quantum_cyan;

    public static int quantum_cyan100;

    public static int quantum_cyan200;

    public static int quantum_cyan300;

    public static int quantum_cyan400;

    public static int quantum_cyan50;

    public static int quantum_cyan500;

    public static int quantum_cyan600;

    public static int quantum_cyan700;

    public static int quantum_cyan800;

    public static int quantum_cyan900;

    public static int quantum_cyanA100;

    public static int quantum_cyanA200;

    public static int quantum_cyanA400;

    public static int quantum_cyanA700;

    public static int quantum_deeporange;

    public static int quantum_deeporange100;

    public static int quantum_deeporange200;

    public static int quantum_deeporange300;

    public static int quantum_deeporange400;

    public static int quantum_deeporange50;

    public static int quantum_deeporange500;

    public static int quantum_deeporange600;

    public static int quantum_deeporange700;

    public static int quantum_deeporange800;

    public static int quantum_deeporange900;

    public static int quantum_deeporangeA100;

    public static int quantum_deeporangeA200;

    public static int quantum_deeporangeA400;

    public static int quantum_deeporangeA700;

    public static int quantum_deeppurple;

    public static int quantum_deeppurple100;

    public static int quantum_deeppurple200;

    public static int quantum_deeppurple300;

    public static int quantum_deeppurple400;

    public static int quantum_deeppurple50;

    public static int quantum_deeppurple500;

    public static int quantum_deeppurple600;

    public static int quantum_deeppurple700;

    public static int quantum_deeppurple800;

    public static int quantum_deeppurple900;

    public static int quantum_deeppurpleA100;

    public static int quantum_deeppurpleA200;

    public static int quantum_deeppurpleA400;

    public static int quantum_deeppurpleA700;

    public static int quantum_error_dark;

    public static int quantum_error_light;

    public static int quantum_googblue;

    public static int quantum_googblue100;

    public static int quantum_googblue200;

    public static int quantum_googblue300;

    public static int quantum_googblue400;

    public static int quantum_googblue50;

    public static int quantum_googblue500;

    public static int quantum_googblue600;

    public static int quantum_googblue700;

    public static int quantum_googblue800;

    public static int quantum_googblue900;

    public static int quantum_googblueA100;

    public static int quantum_googblueA200;

    public static int quantum_googblueA400;

    public static int quantum_googblueA700;

    public static int quantum_googgreen;

    public static int quantum_googgreen100;

    public static int quantum_googgreen200;

    public static int quantum_googgreen300;

    public static int quantum_googgreen400;

    public static int quantum_googgreen50;

    public static int quantum_googgreen500;

    public static int quantum_googgreen600;

    public static int quantum_googgreen700;

    public static int quantum_googgreen800;

    public static int quantum_googgreen900;

    public static int quantum_googgreenA100;

    public static int quantum_googgreenA200;

    public static int quantum_googgreenA400;

    public static int quantum_googgreenA700;

    public static int quantum_googred;

    public static int quantum_googred100;

    public static int quantum_googred200;

    public static int quantum_googred300;

    public static int quantum_googred400;

    public static int quantum_googred50;

    public static int quantum_googred500;

    public static int quantum_googred600;

    public static int quantum_googred700;

    public static int quantum_googred800;

    public static int quantum_googred900;

    public static int quantum_googredA100;

    public static int quantum_googredA200;

    public static int quantum_googredA400;

    public static int quantum_googredA700;

    public static int quantum_googyellow;

    public static int quantum_googyellow100;

    public static int quantum_googyellow200;

    public static int quantum_googyellow300;

    public static int quantum_googyellow400;

    public static int quantum_googyellow50;

    public static int quantum_googyellow500;

    public static int quantum_googyellow600;

    public static int quantum_googyellow700;

    public static int quantum_googyellow800;

    public static int quantum_googyellow900;

    public static int quantum_googyellowA100;

    public static int quantum_googyellowA200;

    public static int quantum_googyellowA400;

    public static int quantum_googyellowA700;

    public static int quantum_grey;

    public static int quantum_grey100;

    public static int quantum_grey200;

    public static int quantum_grey300;

    public static int quantum_grey400;

    public static int quantum_grey50;

    public static int quantum_grey500;

    public static int quantum_grey600;

    public static int quantum_grey700;

    public static int quantum_grey800;

    public static int quantum_grey900;

    public static int quantum_greyblack1000;

    public static int quantum_greywhite1000;

    public static int quantum_indigo;

    public static int quantum_indigo100;

    public static int quantum_indigo200;

    public static int quantum_indigo300;

    public static int quantum_indigo400;

    public static int quantum_indigo50;

    public static int quantum_indigo500;

    public static int quantum_indigo600;

    public static int quantum_indigo700;

    public static int quantum_indigo800;

    public static int quantum_indigo900;

    public static int quantum_indigoA100;

    public static int quantum_indigoA200;

    public static int quantum_indigoA400;

    public static int quantum_indigoA700;

    public static int quantum_lightblue;

    public static int quantum_lightblue100;

    public static int quantum_lightblue200;

    public static int quantum_lightblue300;

    public static int quantum_lightblue400;

    public static int quantum_lightblue50;

    public static int quantum_lightblue500;

    public static int quantum_lightblue600;

    public static int quantum_lightblue700;

    public static int quantum_lightblue800;

    public static int quantum_lightblue900;

    public static int quantum_lightblueA100;

    public static int quantum_lightblueA200;

    public static int quantum_lightblueA400;

    public static int quantum_lightblueA700;

    public static int quantum_lightgreen;

    public static int quantum_lightgreen100;

    public static int quantum_lightgreen200;

    public static int quantum_lightgreen300;

    public static int quantum_lightgreen400;

    public static int quantum_lightgreen50;

    public static int quantum_lightgreen500;

    public static int quantum_lightgreen600;

    public static int quantum_lightgreen700;

    public static int quantum_lightgreen800;

    public static int quantum_lightgreen900;

    public static int quantum_lightgreenA100;

    public static int quantum_lightgreenA200;

    public static int quantum_lightgreenA400;

    public static int quantum_lightgreenA700;

    public static int quantum_lime;

    public static int quantum_lime100;

    public static int quantum_lime200;

    public static int quantum_lime300;

    public static int quantum_lime400;

    public static int quantum_lime50;

    public static int quantum_lime500;

    public static int quantum_lime600;

    public static int quantum_lime700;

    public static int quantum_lime800;

    public static int quantum_lime900;

    public static int quantum_limeA100;

    public static int quantum_limeA200;

    public static int quantum_limeA400;

    public static int quantum_limeA700;

    public static int quantum_orange;

    public static int quantum_orange100;

    public static int quantum_orange200;

    public static int quantum_orange300;

    public static int quantum_orange400;

    public static int quantum_orange50;

    public static int quantum_orange500;

    public static int quantum_orange600;

    public static int quantum_orange700;

    public static int quantum_orange800;

    public static int quantum_orange900;

    public static int quantum_orangeA100;

    public static int quantum_orangeA200;

    public static int quantum_orangeA400;

    public static int quantum_orangeA700;

    public static int quantum_pink;

    public static int quantum_pink100;

    public static int quantum_pink200;

    public static int quantum_pink300;

    public static int quantum_pink400;

    public static int quantum_pink50;

    public static int quantum_pink500;

    public static int quantum_pink600;

    public static int quantum_pink700;

    public static int quantum_pink800;

    public static int quantum_pink900;

    public static int quantum_pinkA100;

    public static int quantum_pinkA200;

    public static int quantum_pinkA400;

    public static int quantum_pinkA700;

    public static int quantum_purple;

    public static int quantum_purple100;

    public static int quantum_purple200;

    public static int quantum_purple300;

    public static int quantum_purple400;

    public static int quantum_purple50;

    public static int quantum_purple500;

    public static int quantum_purple600;

    public static int quantum_purple700;

    public static int quantum_purple800;

    public static int quantum_purple900;

    public static int quantum_purpleA100;

    public static int quantum_purpleA200;

    public static int quantum_purpleA400;

    public static int quantum_purpleA700;

    public static int quantum_teal;

    public static int quantum_teal100;

    public static int quantum_teal200;

    public static int quantum_teal300;

    public static int quantum_teal400;

    public static int quantum_teal50;

    public static int quantum_teal500;

    public static int quantum_teal600;

    public static int quantum_teal700;

    public static int quantum_teal800;

    public static int quantum_teal900;

    public static int quantum_tealA100;

    public static int quantum_tealA200;

    public static int quantum_tealA400;

    public static int quantum_tealA700;

    public static int quantum_vanillablue100;

    public static int quantum_vanillablue200;

    public static int quantum_vanillablue300;

    public static int quantum_vanillablue400;

    public static int quantum_vanillablue50;

    public static int quantum_vanillablue500;

    public static int quantum_vanillablue600;

    public static int quantum_vanillablue700;

    public static int quantum_vanillablue800;

    public static int quantum_vanillablue900;

    public static int quantum_vanillablueA100;

    public static int quantum_vanillablueA200;

    public static int quantum_vanillablueA400;

    public static int quantum_vanillablueA700;

    public static int quantum_vanillagreen100;

    public static int quantum_vanillagreen200;

    public static int quantum_vanillagreen300;

    public static int quantum_vanillagreen400;

    public static int quantum_vanillagreen50;

    public static int quantum_vanillagreen500;

    public static int quantum_vanillagreen600;

    public static int quantum_vanillagreen700;

    public static int quantum_vanillagreen800;

    public static int quantum_vanillagreen900;

    public static int quantum_vanillagreenA100;

    public static int quantum_vanillagreenA200;

    public static int quantum_vanillagreenA400;

    public static int quantum_vanillagreenA700;

    public static int quantum_vanillared100;

    public static int quantum_vanillared200;

    public static int quantum_vanillared300;

    public static int quantum_vanillared400;

    public static int quantum_vanillared50;

    public static int quantum_vanillared500;

    public static int quantum_vanillared600;

    public static int quantum_vanillared700;

    public static int quantum_vanillared800;

    public static int quantum_vanillared900;

    public static int quantum_vanillaredA100;

    public static int quantum_vanillaredA200;

    public static int quantum_vanillaredA400;

    public static int quantum_vanillaredA700;

    public static int quantum_white_100;

    public static int quantum_white_divider;

    public static int quantum_white_hint_text;

    public static int quantum_white_secondary_text;

    public static int quantum_white_text;

    public static int quantum_yellow;

    public static int quantum_yellow100;

    public static int quantum_yellow200;

    public static int quantum_yellow300;

    public static int quantum_yellow400;

    public static int quantum_yellow50;

    public static int quantum_yellow500;

    public static int quantum_yellow600;

    public static int quantum_yellow700;

    public static int quantum_yellow800;

    public static int quantum_yellow900;

    public static int quantum_yellowA100;

    public static int quantum_yellowA200;

    public static int quantum_yellowA400;

    public static int quantum_yellowA700;

    public static int rating_star_gray;

    public static int rating_star_yellow;

    public static int rating_star_yellow_new;

    public static int received_status_background;

    public static int red;

    public static int redOT;

    public static int red_filled;

    public static int redeem_offers_desc;

    public static int refine_subtext_color;

    public static int register_text_color;

    public static int review_date_color;

    public static int review_helpful_color;

    public static int ripple_material_dark;

    public static int ripple_material_light;

    public static int rx_confirmation_header;

    public static int sc_barcode_find_card_background_color;

    public static int sc_barcode_find_dot_default;

    public static int sc_barcode_unscanned_background;

    public static int sc_barcode_unscanned_background_alt;

    public static int sc_black_900;

    public static int sc_carousel_card_background_color;

    public static int sc_default_ripple;

    public static int sc_grey_100;

    public static int sc_round_button_text;

    public static int sc_spark_scan_default_toolbar_separator_color;

    /**
     * belritra_alert_dialog is the one name that sits outside character-code order: by spelling it
     * would precede every c name. It is declared here, between
     * sc_spark_scan_default_toolbar_separator_color and search_row_divider_color, where its value,
     * 2131101880, keeps the list in ascending numeric order.
     */
    public static int belritra_alert_dialog;

    public static int search_row_divider_color;

    public static int secondary_text_default_material_dark;

    public static int secondary_text_default_material_light;

    public static int secondary_text_disabled_material_dark;

    public static int secondary_text_disabled_material_light;

    public static int seek_bar_color;

    public static int shop_border;

    public static int shop_camera_background;

    public static int shop_failure_text_header;

    public static int shop_light_blue_background_color;

    public static int shop_light_blue_ontounch_color;

    public static int shop_now_diable_color;

    public static int shop_on_boarding_description_color;

    public static int shop_row_divider_color;

    public static int shop_row_text_color;

    public static int shop_search_bg_color;

    public static int shop_search_hint_color;

    public static int shop_search_offer;

    /**
     * The sign_in_button_ group repeats the kn_button_ layout: twelve consecutive values,
     * 2131101913 to 2131101924, with six dark_theme entries followed by six light_theme entries.
     * Each light entry is 6 above the dark entry of the same suffix.
     */
    public static int sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk;

    public static int sign_in_button_dark_theme_background_color_klarna_inapp_sdk;

    public static int sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk;

    public static int sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk;

    public static int sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk;

    public static int sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_background_color_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_foreground_color_klarna_inapp_sdk;

    public static int sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk;

    public static int skip_text_color;

    public static int splash_screen_label_textcolor;

    public static int status_text;

    public static int stock_background;

    public static int stock_text;

    public static int store_hrs_dot_green_color;

    public static int store_hrs_dot_pink_color;

    public static int store_hrs_dot_red_color;

    public static int store_list_text_color;

    public static int submit_ontouch;

    public static int submit_prescription_bg_color;

    public static int suggestion_text_color;

    public static int switch_thumb_disabled_material_dark;

    public static int switch_thumb_disabled_material_light;

    public static int switch_thumb_material_dark;

    public static int switch_thumb_material_light;

    public static int switch_thumb_normal_material_dark;

    public static int switch_thumb_normal_material_light;

    public static int system_bar_scrim_dark;

    public static int system_bar_scrim_light;

    /**
     * tab_content_selected_color and its numbered variants 1 to 4 take five consecutive values,
     * 2131101974 to 2131101978. The numbering in the names matches the numeric order here only
     * because single digits sort the same as text and as numbers.
     */
    public static int tab_content_selected_color;

    public static int tab_content_selected_color1;

    public static int tab_content_selected_color2;

    public static int tab_content_selected_color3;

    public static int tab_content_selected_color4;

    public static int tab_content_text_color;

    public static int tab_disable_text_color;

    public static int tab_enable_text_color;

    public static int tab_text_color;

    public static int tab_text_unselected;

    public static int tab_unselected_divider;

    public static int tagstar_background;

    public static int text_color_http_klarna_inapp_sdk;

    public static int text_color_https_klarna_inapp_sdk;

    public static int text_grey_2;

    public static int text_hint_color;

    public static int textcolor_ottv;

    public static int toolbar_colorPrimary;

    public static int toolbar_colorviewline;

    public static int toolbar_shadow_background;

    public static int toolbar_textColorBlue;

    public static int tooltip_background_dark;

    public static int tooltip_background_light;

    public static int trans_light_greyOT;

    public static int transparent;

    public static int transparent_klarna_inapp_sdk;

    public static int try_again_color;

    public static int tvGreyOT;

    public static int txt_hint_color_grey;

    public static int ub_banner_line;

    public static int ub_camera_background;

    public static int ub_color_accent;

    public static int ub_color_picker_black;

    public static int ub_color_picker_green;

    public static int ub_color_picker_red;

    public static int ub_color_picker_selected_border;

    public static int ub_color_picker_white;

    public static int ub_error_color;

    public static int ub_shadow;

    public static int unclip_bg_color;

    public static int unclip_ontouch;

    public static int unfocused_text_bg_color;

    public static int vector_tint_color;

    public static int vector_tint_theme_color;

    public static int view_all_txt_color;

    public static int view_container;

    public static int view_more_button_border;

    public static int view_pager_blue_indicator_color;

    public static int view_pager_indicator_stroke_color;

    public static int view_used_offers_background;

    public static int viewpager_bg;

    public static int wag_custom_menu;

    public static int whats_new_WhatsDescHead;

    public static int whats_new_btnDone;

    public static int whats_new_linepageindicator_selected;

    public static int whats_new_linepageindicator_selected_welcomepage;

    public static int whats_new_linepageindicator_unselected;

    public static int whats_new_linepageindicator_unselected_welcomepage;

    public static int whats_new_welcompagebg;

    /**
     * white is 2131102082. Only whiteOT, at 2131102083, is higher; it is the last field declared
     * and the largest identifier in the table.
     */
    public static int white;

    public static int whiteOT;

    /**
     * The private constructor means no instance is ever created: every field is static and is
     * reached through the class itself.
     */
    private R$color() {
    }

    static {
        // The static block runs once, during class initialization. Reading any of these non-final
        // static fields triggers that initialization first, so outside code never sees the default
        // 0. Only code that reads a field while this block is still running could observe 0. The
        // assignments run top to bottom in the same order as the declarations.
        BLACK = 2131099648;
        // The first two values, 2131099648 and 2131099649, are adjacent, but adjacency is not
        // guaranteed anywhere in the table: gaps appear wherever a value is not bound to a field
        // in this class.
        RED = 2131099649;
        a2z_scrubber_text_color = 2131099650;
        abc_background_cache_hint_selector_material_dark = 2131099651;
        abc_background_cache_hint_selector_material_light = 2131099652;
        abc_btn_colored_borderless_text_material = 2131099653;
        abc_btn_colored_text_material = 2131099654;
        abc_color_highlight_material = 2131099655;
        abc_decor_view_status_guard = 2131099656;
        abc_decor_view_status_guard_light = 2131099657;
        abc_hint_foreground_material_dark = 2131099658;
        abc_hint_foreground_material_light = 2131099659;
        abc_primary_text_disable_only_material_dark = 2131099660;
        abc_primary_text_disable_only_material_light = 2131099661;
        abc_primary_text_material_dark = 2131099662;
        abc_primary_text_material_light = 2131099663;
        abc_search_url_text = 2131099664;
        abc_search_url_text_normal = 2131099665;
        abc_search_url_text_pressed = 2131099666;
        abc_search_url_text_selected = 2131099667;
        abc_secondary_text_material_dark = 2131099668;
        abc_secondary_text_material_light = 2131099669;
        abc_tint_btn_checkable = 2131099670;
        abc_tint_default = 2131099671;
        abc_tint_edittext = 2131099672;
        abc_tint_seek_thumb = 2131099673;
        abc_tint_spinner = 2131099674;
        abc_tint_switch_track = 2131099675;
        // accent_blue is 2131099679, four above abc_tint_switch_track at 2131099675. The three
        // values 2131099676 to 2131099678 are not assigned to any field here.
        accent_blue = 2131099679;
        // The next field skips three more values, 2131099680 to 2131099682, before taking
        // 2131099683.
        accent_material_dark = 2131099683;
        accent_material_light = 2131099684;
        adcard_pink = 2131099686;
        add_advantage_card_bg = 2131099687;
        add_advantage_card_hint_color = 2131099688;
        // add_to_basket_white jumps from 2131099688 to 2131099695, leaving six values (2131099689
        // to 2131099694) without a field in this class.
        add_to_basket_white = 2131099695;
        advantage_card_label_text_color = 2131099698;
        advantage_card_number_text_color = 2131099699;
        advantage_card_subtitle_color = 2131099701;
        advantage_card_text_color = 2131099702;
        advantage_pink_color = 2131099703;
        album_edittext_color = 2131099704;
        album_list_background_color = 2131099705;
        album_listitem_background = 2131099706;
        album_listview_color = 2131099707;
        // The next jump is another six: 2131099708 to 2131099713 lie between album_listview_color
        // and this field.
        androidx_core_ripple_material_light = 2131099714;
        androidx_core_secondary_text_default_material_light = 2131099715;
        appGeneralText = 2131099717;
        appList_text = 2131099718;
        // The app_ fields from here to app_white_background are thirteen fields spread over the 41
        // values from 2131099720 to 2131099760, so neighbours in this list are often two to eight
        // numbers apart.
        app_action_bar_title_color = 2131099720;
        app_action_btn_disabled_color = 2131099722;
        app_background_color = 2131099724;
        app_background_color_store_locator = 2131099725;
        app_blue = 2131099727;
        app_chrometab_toolbar_background_color = 2131099730;
        app_divider_color = 2131099736;
        app_intertisial_toolbar_background_color = 2131099738;
        app_primary_color = 2131099746;
        app_text_color = 2131099748;
        app_theme_color = 2131099751;
        app_toolbar_background_color = 2131099754;
        app_white_background = 2131099760;
        applied_promo_code_offer_color = 2131099761;
        ash_black = 2131099765;
        auto_applied_promo_code_offer_color = 2131099766;
        autocomplete_background = 2131099767;
        autocomplete_neutral_container = 2131099768;
        autocomplete_on_surface = 2131099769;
        autocomplete_on_surface_variant = 2131099770;
        autocomplete_outline_decorative = 2131099771;
        // This field takes 2131099777 after five unassigned values, 2131099772 to 2131099776, that
        // follow autocomplete_outline_decorative.
        background_browser_klarna_inapp_sdk = 2131099777;
        background_floating_material_dark = 2131099779;
        background_floating_material_light = 2131099780;
        background_material_dark = 2131099782;
        background_material_light = 2131099783;
        badge_icon_color = 2131099785;
        basket_bg = 2131099787;
        basket_txt_color = 2131099789;
        bgLightOT = 2131099792;
        bgTransparentOT = 2131099793;
        bg_color = 2131099794;
        black = 2131099796;
        blackOT = 2131099797;
        black_50_klarna_inapp_sdk = 2131099799;
        black_border = 2131099802;
        blueOT = 2131099808;
        blue_color = 2131099812;
        blue_color_disabled = 2131099813;
        blue_primary = 2131099814;
        bootsColorAccent = 2131099815;
        boots_blue = 2131099816;
        boots_blue_color = 2131099818;
        boots_blue_tin = 2131099820;
        bottom_nav_gray = 2131099825;
        bottom_sheet_grid_item_text = 2131099826;
        bottomnav_icon_selector = 2131099827;
        bright_foreground_disabled_material_dark = 2131099829;
        bright_foreground_disabled_material_light = 2131099830;
        bright_foreground_inverse_material_dark = 2131099831;
        bright_foreground_inverse_material_light = 2131099832;
        bright_foreground_material_dark = 2131099833;
        bright_foreground_material_light = 2131099834;
        browser_actions_bg_grey = 2131099835;
        browser_actions_divider_color = 2131099836;
        browser_actions_text_color = 2131099837;
        browser_actions_title_color = 2131099838;
        bs_dark_divider_color = 2131099839;
        bs_divider_color = 2131099840;
        btn_disable_text_color = 2131099841;
        btn_nav_tint_klarna_inapp_sdk = 2131099842;
        button_bg_ottv = 2131099843;
        button_material_dark = 2131099845;
        button_material_light = 2131099846;
        button_nav_disabled_klarna_inapp_sdk = 2131099847;
        button_nav_enabled_klarna_inapp_sdk = 2131099848;
        buttons_color = 2131099849;
        call_notification_answer_color = 2131099851;
        call_notification_decline_color = 2131099852;
        card_edit_text_color = 2131099853;
        card_label_text_color = 2131099854;
        card_normal_text_color = 2131099855;
        cardscan_corners_klarna_inapp_sdk = 2131099856;
        cardview_dark_background = 2131099857;
        cardview_light_background = 2131099858;
        cardview_shadow_end_color = 2131099859;
        cardview_shadow_start_color = 2131099860;
        cart_badge_blue = 2131099861;
        cart_badge_red = 2131099862;
        cement = 2131099863;
        change_text_color = 2131099864;
        checkbox_unselected_color = 2131099867;
        // circle_press_color, at 2131099906, follows the widest break in the early part of the
        // table: the 38 values from 2131099868 to 2131099905 after checkbox_unselected_color have
        // no field here.
        circle_press_color = 2131099906;
        collapse_description_color = 2131099909;
        colorAccent = 2131099911;
        colorAccentOTUI = 2131099912;
        colorPrimary = 2131099914;
        colorPrimaryDark = 2131099915;
        colorPrimaryDarkOT = 2131099916;
        colorPrimaryOT = 2131099917;
        colorWhite = 2131099918;
        color_address_klarna_inapp_sdk = 2131099919;
        color_adv_card_keyline = 2131099920;
        color_dark_grey = 2131099923;
        color_error_red = 2131099924;
        color_fav_error_toast_background = 2131099925;
        color_klarna_offer_background = 2131099927;
        color_photo_alert_cancel_button = 2131099929;
        color_richtext_hint_color = 2131099931;
        color_richtext_hint_focused_color = 2131099932;
        common_google_signin_btn_text_dark = 2131099934;
        common_google_signin_btn_text_dark_default = 2131099935;
        common_google_signin_btn_text_dark_disabled = 2131099936;
        common_google_signin_btn_text_dark_focused = 2131099937;
        common_google_signin_btn_text_dark_pressed = 2131099938;
        common_google_signin_btn_text_light = 2131099939;
        common_google_signin_btn_text_light_default = 2131099940;
        common_google_signin_btn_text_light_disabled = 2131099941;
        common_google_signin_btn_text_light_focused = 2131099942;
        common_google_signin_btn_text_light_pressed = 2131099943;
        common_google_signin_btn_tint = 2131099944;
        confirmation_text_color = 2131099946;
        confirmation_title_color = 2131099947;
        conformation_layout_backgroud = 2131099948;
        contact_lens_camera_background = 2131099949;
        contentTextColorOT = 2131099950;
        // Ten values, 2131099951 to 2131099960, go unused between contentTextColorOT and
        // custom_ui_kit_image_border.
        custom_ui_kit_image_border = 2131099961;
        darkGreyOT = 2131099964;
        dark_green = 2131099968;
        day_label_text_color = 2131099971;
        default_circle_indicator_fill_color = 2131099973;
        default_circle_indicator_page_color = 2131099974;
        default_circle_indicator_stroke_color = 2131099975;
        delete_dialog_btn = 2131099980;
        delete_reminder_text_color = 2131099981;
        desc_text_color = 2131099982;
        design_bottom_navigation_shadow_color = 2131099983;
        design_box_stroke_color = 2131099984;
        design_dark_default_color_background = 2131099985;
        design_dark_default_color_error = 2131099986;
        design_dark_default_color_on_background = 2131099987;
        design_dark_default_color_on_error = 2131099988;
        design_dark_default_color_on_primary = 2131099989;
        design_dark_default_color_on_secondary = 2131099990;
        design_dark_default_color_on_surface = 2131099991;
        design_dark_default_color_primary = 2131099992;
        design_dark_default_color_primary_dark = 2131099993;
        design_dark_default_color_primary_variant = 2131099994;
        design_dark_default_color_secondary = 2131099995;
        design_dark_default_color_secondary_variant = 2131099996;
        design_dark_default_color_surface = 2131099997;
        design_default_color_background = 2131099998;
        design_default_color_error = 2131099999;
        design_default_color_on_background = 2131100000;
        design_default_color_on_error = 2131100001;
        design_default_color_on_primary = 2131100002;
        design_default_color_on_secondary = 2131100003;
        design_default_color_on_surface = 2131100004;
        design_default_color_primary = 2131100005;
        design_default_color_primary_dark = 2131100006;
        design_default_color_primary_variant = 2131100007;
        design_default_color_secondary = 2131100008;
        design_default_color_secondary_variant = 2131100009;
        design_default_color_surface = 2131100010;
        design_error = 2131100011;
        design_fab_shadow_end_color = 2131100012;
        design_fab_shadow_mid_color = 2131100013;
        design_fab_shadow_start_color = 2131100014;
        design_fab_stroke_end_inner_color = 2131100015;
        design_fab_stroke_end_outer_color = 2131100016;
        design_fab_stroke_top_inner_color = 2131100017;
        design_fab_stroke_top_outer_color = 2131100018;
        design_icon_tint = 2131100019;
        design_snackbar_background_color = 2131100020;
        dialog_header_color = 2131100021;
        dialogtransparent = 2131100022;
        dim_foreground_disabled_material_dark = 2131100023;
        dim_foreground_disabled_material_light = 2131100024;
        dim_foreground_material_dark = 2131100025;
        dim_foreground_material_light = 2131100026;
        disabled_text = 2131100029;
        divider = 2131100031;
        divider_higlighted_color = 2131100033;
        divider_line_color = 2131100034;
        do_home_text_black = 2131100036;
        do_home_text_gray = 2131100037;
        done_color = 2131100038;
        drak_gray = 2131100039;
        dropbox_view_bg = 2131100040;
        // edit_text_normal_bg is 2131100052, eleven values past dropbox_view_bg at 2131100040.
        edit_text_normal_bg = 2131100052;
        err_color_red = 2131100054;
        error_color_material_dark = 2131100056;
        error_color_material_light = 2131100057;
        error_text_bg_color = 2131100061;
        error_toast_solid = 2131100062;
        exo_black_opacity_60 = 2131100063;
        exo_black_opacity_70 = 2131100064;
        exo_bottom_bar_background = 2131100065;
        exo_edit_mode_background_color = 2131100066;
        exo_error_message_background_color = 2131100067;
        exo_styled_error_message_background = 2131100068;
        exo_white = 2131100069;
        exo_white_opacity_70 = 2131100070;
        favourite_alert_button_color = 2131100072;
        favourite_alert_content_color = 2131100073;
        favourite_alert_title_color = 2131100074;
        feature_body_text_color = 2131100075;
        filter_brown_color = 2131100084;
        filter_exit_text_line_color = 2131100085;
        filter_list_row_text_color = 2131100086;
        flat_disabled_text = 2131100087;
        flat_normal_text = 2131100088;
        focused_text_bg_color = 2131100089;
        folded_card_two_items_text_color = 2131100090;
        folded_cards_divider_bg = 2131100091;
        folded_cards_list_divider_color = 2131100092;
        folder_cards_txt_color = 2131100094;
        foreground_material_dark = 2131100095;
        foreground_material_light = 2131100096;
        // The gap-free gmp_ run starts here after two skipped values, 2131100097 and 2131100098,
        // that follow foreground_material_light at 2131100096.
        gmp_ref_palette_neutral0 = 2131100099;
        gmp_ref_palette_neutral10 = 2131100100;
        gmp_ref_palette_neutral100 = 2131100101;
        gmp_ref_palette_neutral20 = 2131100102;
        gmp_ref_palette_neutral24 = 2131100103;
        gmp_ref_palette_neutral30 = 2131100104;
        gmp_ref_palette_neutral40 = 2131100105;
        gmp_ref_palette_neutral50 = 2131100106;
        gmp_ref_palette_neutral6 = 2131100107;
        gmp_ref_palette_neutral60 = 2131100108;
        gmp_ref_palette_neutral70 = 2131100109;
        gmp_ref_palette_neutral80 = 2131100110;
        gmp_ref_palette_neutral90 = 2131100111;
        gmp_ref_palette_neutral95 = 2131100112;
        gmp_ref_palette_neutral98 = 2131100113;
        gmp_ref_palette_neutral99 = 2131100114;
        gmp_ref_palette_neutral_tint10 = 2131100115;
        gmp_ref_palette_neutral_tint100 = 2131100116;
        gmp_ref_palette_neutral_tint12 = 2131100117;
        gmp_ref_palette_neutral_tint16 = 2131100118;
        gmp_ref_palette_neutral_tint17 = 2131100119;
        gmp_ref_palette_neutral_tint22 = 2131100120;
        gmp_ref_palette_neutral_tint30 = 2131100121;
        gmp_ref_palette_neutral_tint87 = 2131100122;
        gmp_ref_palette_neutral_tint90 = 2131100123;
        gmp_ref_palette_neutral_tint92 = 2131100124;
        gmp_ref_palette_neutral_tint94 = 2131100125;
        gmp_ref_palette_neutral_tint96 = 2131100126;
        gmp_ref_palette_neutral_tint98 = 2131100127;
        gmp_ref_palette_neutral_tonal = 2131100128;
        gmp_ref_palette_neutral_tonal_selected = 2131100129;
        gmp_ref_palette_neutral_transparent = 2131100130;
        gmp_ref_palette_primary0 = 2131100131;
        gmp_ref_palette_primary10 = 2131100132;
        gmp_ref_palette_primary100 = 2131100133;
        gmp_ref_palette_primary20 = 2131100134;
        gmp_ref_palette_primary30 = 2131100135;
        gmp_ref_palette_primary40 = 2131100136;
        gmp_ref_palette_primary50 = 2131100137;
        gmp_ref_palette_primary60 = 2131100138;
        gmp_ref_palette_primary70 = 2131100139;
        gmp_ref_palette_primary80 = 2131100140;
        gmp_ref_palette_primary90 = 2131100141;
        gmp_ref_palette_primary95 = 2131100142;
        gmp_ref_palette_primary99 = 2131100143;
        gmp_ref_palette_primary_tonal = 2131100144;
        gmp_ref_palette_primary_tonal_selected = 2131100145;
        gmp_ref_palette_red0 = 2131100146;
        gmp_ref_palette_red10 = 2131100147;
        gmp_ref_palette_red100 = 2131100148;
        gmp_ref_palette_red20 = 2131100149;
        gmp_ref_palette_red30 = 2131100150;
        gmp_ref_palette_red40 = 2131100151;
        gmp_ref_palette_red50 = 2131100152;
        gmp_ref_palette_red60 = 2131100153;
        gmp_ref_palette_red70 = 2131100154;
        gmp_ref_palette_red80 = 2131100155;
        gmp_ref_palette_red90 = 2131100156;
        gmp_ref_palette_red95 = 2131100157;
        gmp_ref_palette_red99 = 2131100158;
        gmp_ref_palette_red_tonal = 2131100159;
        gmp_ref_palette_red_tonal_selected = 2131100160;
        gmp_ref_palette_secondary0 = 2131100161;
        gmp_ref_palette_secondary10 = 2131100162;
        gmp_ref_palette_secondary100 = 2131100163;
        gmp_ref_palette_secondary20 = 2131100164;
        gmp_ref_palette_secondary25 = 2131100165;
        gmp_ref_palette_secondary30 = 2131100166;
        gmp_ref_palette_secondary40 = 2131100167;
        gmp_ref_palette_secondary50 = 2131100168;
        gmp_ref_palette_secondary60 = 2131100169;
        gmp_ref_palette_secondary70 = 2131100170;
        gmp_ref_palette_secondary80 = 2131100171;
        gmp_ref_palette_secondary88 = 2131100172;
        gmp_ref_palette_secondary90 = 2131100173;
        gmp_ref_palette_secondary95 = 2131100174;
        gmp_ref_palette_secondary99 = 2131100175;
        gmp_ref_palette_secondary_tonal = 2131100176;
        gmp_ref_palette_secondary_tonal_selected = 2131100177;
        gmp_ref_palette_seconodary85 = 2131100178;
        gmp_ref_palette_surface1 = 2131100179;
        gmp_ref_palette_surface2 = 2131100180;
        gmp_ref_palette_surface3 = 2131100181;
        gmp_ref_palette_surface4 = 2131100182;
        gmp_ref_palette_surface5 = 2131100183;
        gmp_ref_palette_tertiary0 = 2131100184;
        gmp_ref_palette_tertiary10 = 2131100185;
        gmp_ref_palette_tertiary100 = 2131100186;
        gmp_ref_palette_tertiary20 = 2131100187;
        gmp_ref_palette_tertiary30 = 2131100188;
        gmp_ref_palette_tertiary40 = 2131100189;
        gmp_ref_palette_tertiary50 = 2131100190;
        gmp_ref_palette_tertiary60 = 2131100191;
        gmp_ref_palette_tertiary70 = 2131100192;
        gmp_ref_palette_tertiary80 = 2131100193;
        gmp_ref_palette_tertiary90 = 2131100194;
        gmp_ref_palette_tertiary95 = 2131100195;
        gmp_ref_palette_tertiary99 = 2131100196;
        gmp_ref_palette_tertiary_tonal = 2131100197;
        gmp_ref_palette_tertiary_tonal_selected = 2131100198;
        gmp_ref_palette_yellow0 = 2131100199;
        gmp_ref_palette_yellow10 = 2131100200;
        gmp_ref_palette_yellow100 = 2131100201;
        gmp_ref_palette_yellow20 = 2131100202;
        gmp_ref_palette_yellow30 = 2131100203;
        gmp_ref_palette_yellow40 = 2131100204;
        gmp_ref_palette_yellow50 = 2131100205;
        gmp_ref_palette_yellow60 = 2131100206;
        gmp_ref_palette_yellow70 = 2131100207;
        gmp_ref_palette_yellow80 = 2131100208;
        gmp_ref_palette_yellow90 = 2131100209;
        gmp_ref_palette_yellow95 = 2131100210;
        gmp_ref_palette_yellow99 = 2131100211;
        gmp_ref_palette_yellow_tonal = 2131100212;
        gmp_ref_palette_yellow_tonal_selected = 2131100213;
        gmp_sys_color_dark_caution = 2131100214;
        gmp_sys_color_dark_caution_container = 2131100215;
        gmp_sys_color_dark_caution_container_variant = 2131100216;
        gmp_sys_color_dark_caution_variant = 2131100217;
        gmp_sys_color_dark_custom_list = 2131100218;
        gmp_sys_color_dark_default = 2131100219;
        gmp_sys_color_dark_disabled_surface = 2131100220;
        gmp_sys_color_dark_favorite = 2131100221;
        gmp_sys_color_dark_immersive = 2131100222;
        gmp_sys_color_dark_info = 2131100223;
        gmp_sys_color_dark_info_container = 2131100224;
        gmp_sys_color_dark_inverse_primary = 2131100225;
        gmp_sys_color_dark_inverse_surface = 2131100226;
        gmp_sys_color_dark_local_guides = 2131100227;
        gmp_sys_color_dark_negative = 2131100228;
        gmp_sys_color_dark_negative_container = 2131100229;
        gmp_sys_color_dark_negative_container_variant = 2131100230;
        gmp_sys_color_dark_neutral_container = 2131100231;
        gmp_sys_color_dark_neutral_container_variant = 2131100232;
        gmp_sys_color_dark_on_caution = 2131100233;
        gmp_sys_color_dark_on_caution_container = 2131100234;
        gmp_sys_color_dark_on_disabled_surface = 2131100235;
        gmp_sys_color_dark_on_info = 2131100236;
        gmp_sys_color_dark_on_info_container = 2131100237;
        gmp_sys_color_dark_on_inverse_surface = 2131100238;
        gmp_sys_color_dark_on_negative = 2131100239;
        gmp_sys_color_dark_on_negative_container = 2131100240;
        gmp_sys_color_dark_on_neutral_container = 2131100241;
        gmp_sys_color_dark_on_neutral_container_variant = 2131100242;
        gmp_sys_color_dark_on_positive = 2131100243;
        gmp_sys_color_dark_on_positive_container = 2131100244;
        gmp_sys_color_dark_on_primary_container = 2131100245;
        gmp_sys_color_dark_on_secondary_container = 2131100246;
        gmp_sys_color_dark_on_selected_container = 2131100247;
        gmp_sys_color_dark_on_surface = 2131100248;
        gmp_sys_color_dark_on_surface_immersive = 2131100249;
        gmp_sys_color_dark_on_surface_tonal = 2131100250;
        gmp_sys_color_dark_on_surface_variant = 2131100251;
        gmp_sys_color_dark_outline_decorative = 2131100252;
        gmp_sys_color_dark_outline_disabled = 2131100253;
        gmp_sys_color_dark_outline_interactive = 2131100254;
        gmp_sys_color_dark_outline_transparent = 2131100255;
        gmp_sys_color_dark_positive = 2131100256;
        gmp_sys_color_dark_positive_container = 2131100257;
        gmp_sys_color_dark_primary = 2131100258;
        gmp_sys_color_dark_primary_container = 2131100259;
        gmp_sys_color_dark_secondary_container = 2131100260;
        gmp_sys_color_dark_secondary_container_variant = 2131100261;
        gmp_sys_color_dark_selected_container = 2131100262;
        gmp_sys_color_dark_star_rating = 2131100263;
        gmp_sys_color_dark_starred = 2131100264;
        gmp_sys_color_dark_surface_bright = 2131100265;
        gmp_sys_color_dark_surface_container = 2131100266;
        gmp_sys_color_dark_surface_container_bold = 2131100267;
        gmp_sys_color_dark_surface_container_high = 2131100268;
        gmp_sys_color_dark_surface_container_highest = 2131100269;
        gmp_sys_color_dark_surface_container_low = 2131100270;
        gmp_sys_color_dark_surface_container_lowest = 2131100271;
        gmp_sys_color_dark_surface_dim = 2131100272;
        gmp_sys_color_dark_surface_immersive = 2131100273;
        gmp_sys_color_dark_transparent_surface = 2131100274;
        gmp_sys_color_dark_want_to_go = 2131100275;
        gmp_sys_color_light_caution = 2131100276;
        gmp_sys_color_light_caution_container = 2131100277;
        gmp_sys_color_light_caution_container_variant = 2131100278;
        gmp_sys_color_light_caution_variant = 2131100279;
        gmp_sys_color_light_custom_list = 2131100280;
        gmp_sys_color_light_default = 2131100281;
        gmp_sys_color_light_disabled_surface = 2131100282;
        gmp_sys_color_light_favorite = 2131100283;
        gmp_sys_color_light_immersive = 2131100284;
        gmp_sys_color_light_info = 2131100285;
        gmp_sys_color_light_info_container = 2131100286;
        gmp_sys_color_light_inverse_primary = 2131100287;
        gmp_sys_color_light_inverse_surface = 2131100288;
        gmp_sys_color_light_local_guides = 2131100289;
        gmp_sys_color_light_negative = 2131100290;
        gmp_sys_color_light_negative_container = 2131100291;
        gmp_sys_color_light_negative_container_variant = 2131100292;
        gmp_sys_color_light_neutral_container = 2131100293;
        gmp_sys_color_light_neutral_container_variant = 2131100294;
        gmp_sys_color_light_on_caution = 2131100295;
        gmp_sys_color_light_on_caution_container = 2131100296;
        gmp_sys_color_light_on_disabled_surface = 2131100297;
        gmp_sys_color_light_on_info = 2131100298;
        gmp_sys_color_light_on_info_container = 2131100299;
        gmp_sys_color_light_on_inverse_surface = 2131100300;
        gmp_sys_color_light_on_negative = 2131100301;
        gmp_sys_color_light_on_negative_container = 2131100302;
        gmp_sys_color_light_on_neutral_container = 2131100303;
        gmp_sys_color_light_on_neutral_container_variant = 2131100304;
        gmp_sys_color_light_on_positive = 2131100305;
        gmp_sys_color_light_on_positive_container = 2131100306;
        gmp_sys_color_light_on_primary_container = 2131100307;
        gmp_sys_color_light_on_secondary_container = 2131100308;
        gmp_sys_color_light_on_selected_container = 2131100309;
        gmp_sys_color_light_on_surface = 2131100310;
        gmp_sys_color_light_on_surface_immersive = 2131100311;
        gmp_sys_color_light_on_surface_tonal = 2131100312;
        gmp_sys_color_light_on_surface_variant = 2131100313;
        gmp_sys_color_light_outline_decorative = 2131100314;
        gmp_sys_color_light_outline_disabled = 2131100315;
        gmp_sys_color_light_outline_interactive = 2131100316;
        gmp_sys_color_light_outline_transparent = 2131100317;
        gmp_sys_color_light_positive = 2131100318;
        gmp_sys_color_light_positive_container = 2131100319;
        gmp_sys_color_light_primary = 2131100320;
        gmp_sys_color_light_primary_container = 2131100321;
        gmp_sys_color_light_secondary_container = 2131100322;
        gmp_sys_color_light_secondary_container_variant = 2131100323;
        gmp_sys_color_light_selected_container = 2131100324;
        gmp_sys_color_light_star_rating = 2131100325;
        gmp_sys_color_light_starred = 2131100326;
        gmp_sys_color_light_surface_bright = 2131100327;
        gmp_sys_color_light_surface_container = 2131100328;
        gmp_sys_color_light_surface_container_bold = 2131100329;
        gmp_sys_color_light_surface_container_high = 2131100330;
        gmp_sys_color_light_surface_container_highest = 2131100331;
        gmp_sys_color_light_surface_container_low = 2131100332;
        gmp_sys_color_light_surface_container_lowest = 2131100333;
        gmp_sys_color_light_surface_dim = 2131100334;
        gmp_sys_color_light_surface_immersive = 2131100335;
        gmp_sys_color_light_transparent_surface = 2131100336;
        gmp_sys_color_light_want_to_go = 2131100337;
        gray = 2131100338;
        gray5 = 2131100339;
        gray_color = 2131100340;
        green = 2131100342;
        greenOT = 2131100343;
        green_filled = 2131100344;
        // grey_border is 2131100359; fourteen values, 2131100345 to 2131100358, separate it from
        // green_filled.
        grey_border = 2131100359;
        greys_light_grey = 2131100360;
        groupItemBGOT = 2131100362;
        groupItemSelectedBGOT = 2131100363;
        groupTextOT = 2131100364;
        header_text_color = 2131100366;
        help_divider_color = 2131100371;
        help_text_color = 2131100372;
        highlighted_text_material_dark = 2131100373;
        highlighted_text_material_light = 2131100374;
        hint_text_focused_color = 2131100376;
        home_nav_item_select = 2131100385;
        home_nav_list_divider = 2131100386;
        home_nav_list_login_button_color = 2131100387;
        home_nav_list_reg_button_color = 2131100388;
        home_nav_new_text_color = 2131100389;
        home_page_reward_points_color = 2131100391;
        home_page_title_color = 2131100392;
        hyperlink_color = 2131100399;
        image_border = 2131100403;
        image_divider_color = 2131100404;
        image_layout_color = 2131100406;
        indicator_page_color = 2131100411;
        indicator_stroke_color = 2131100412;
        // intro_text_color follows a 32-value break, 2131100413 to 2131100444, after
        // indicator_stroke_color.
        intro_text_color = 2131100445;
        ism_offer_title = 2131100451;
        keb_dark_color_klarna_inapp_sdk = 2131100454;
        keb_default_color_klarna_inapp_sdk = 2131100455;
        keb_light_color_klarna_inapp_sdk = 2131100456;
        klarna_msdk_balloon = 2131100458;
        klarna_msdk_black = 2131100459;
        klarna_msdk_eggplant = 2131100460;
        klarna_msdk_herring = 2131100461;
        klarna_msdk_off_white = 2131100462;
        klarna_msdk_pink = 2131100463;
        klarna_msdk_sticky_note = 2131100464;
        kn_button_dark_theme_background_color_disabled_klarna_inapp_sdk = 2131100466;
        kn_button_dark_theme_background_color_klarna_inapp_sdk = 2131100467;
        kn_button_dark_theme_background_color_pressed_klarna_inapp_sdk = 2131100468;
        kn_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk = 2131100469;
        kn_button_dark_theme_foreground_color_klarna_inapp_sdk = 2131100470;
        kn_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk = 2131100471;
        kn_button_light_theme_background_color_disabled_klarna_inapp_sdk = 2131100472;
        kn_button_light_theme_background_color_klarna_inapp_sdk = 2131100473;
        kn_button_light_theme_background_color_pressed_klarna_inapp_sdk = 2131100474;
        kn_button_light_theme_foreground_color_disabled_klarna_inapp_sdk = 2131100475;
        kn_button_light_theme_foreground_color_klarna_inapp_sdk = 2131100476;
        kn_button_light_theme_foreground_color_pressed_klarna_inapp_sdk = 2131100477;
        last_updated_text_color = 2131100479;
        layoutBgDarkOT = 2131100480;
        layoutBgLightOT = 2131100481;
        light_black = 2131100484;
        light_blue = 2131100485;
        light_blue_background_color = 2131100486;
        light_blue_button_text_color = 2131100487;
        light_blue_ontounch_color = 2131100488;
        light_gray_color = 2131100489;
        light_green = 2131100490;
        light_grey = 2131100491;
        light_greyOT = 2131100492;
        light_grey_border = 2131100493;
        light_red = 2131100497;
        light_white_color = 2131100498;
        link_adv_text_color = 2131100499;
        link_text_color = 2131100500;
        load_bg = 2131100502;
        load_blue_color = 2131100503;
        load_light_pink_color = 2131100504;
        load_more_progress_color = 2131100505;
        load_more_progress_track_color = 2131100506;
        load_pink_color = 2131100507;
        loaded_offer_message = 2131100508;
        loaded_offer_title = 2131100509;
        loaded_text_blur_background = 2131100510;
        // The long m3_ run begins here at 2131100514, three values past
        // loaded_text_blur_background at 2131100510.
        m3_appbar_overlay_color = 2131100514;
        m3_assist_chip_icon_tint_color = 2131100515;
        m3_assist_chip_stroke_color = 2131100516;
        m3_bottom_sheet_drag_handle_color = 2131100517;
        m3_button_background_color_selector = 2131100518;
        m3_button_foreground_color_selector = 2131100519;
        m3_button_outline_color_selector = 2131100520;
        m3_button_ripple_color = 2131100521;
        m3_button_ripple_color_selector = 2131100522;
        m3_calendar_item_disabled_text = 2131100523;
        m3_calendar_item_stroke_color = 2131100524;
        m3_card_foreground_color = 2131100525;
        m3_card_ripple_color = 2131100526;
        m3_card_stroke_color = 2131100527;
        m3_checkbox_button_icon_tint = 2131100528;
        m3_checkbox_button_tint = 2131100529;
        m3_chip_assist_text_color = 2131100530;
        m3_chip_background_color = 2131100531;
        m3_chip_ripple_color = 2131100532;
        m3_chip_stroke_color = 2131100533;
        m3_chip_text_color = 2131100534;
        m3_dark_default_color_primary_text = 2131100535;
        m3_dark_default_color_secondary_text = 2131100536;
        m3_dark_highlighted_text = 2131100537;
        m3_dark_hint_foreground = 2131100538;
        m3_dark_primary_text_disable_only = 2131100539;
        m3_default_color_primary_text = 2131100540;
        m3_default_color_secondary_text = 2131100541;
        m3_dynamic_dark_default_color_primary_text = 2131100542;
        m3_dynamic_dark_default_color_secondary_text = 2131100543;
        m3_dynamic_dark_highlighted_text = 2131100544;
        m3_dynamic_dark_hint_foreground = 2131100545;
        m3_dynamic_dark_primary_text_disable_only = 2131100546;
        m3_dynamic_default_color_primary_text = 2131100547;
        m3_dynamic_default_color_secondary_text = 2131100548;
        m3_dynamic_highlighted_text = 2131100549;
        m3_dynamic_hint_foreground = 2131100550;
        m3_dynamic_primary_text_disable_only = 2131100551;
        m3_efab_ripple_color_selector = 2131100552;
        m3_elevated_chip_background_color = 2131100553;
        m3_fab_efab_background_color_selector = 2131100554;
        m3_fab_efab_foreground_color_selector = 2131100555;
        m3_fab_ripple_color_selector = 2131100556;
        m3_filled_icon_button_container_color_selector = 2131100557;
        m3_highlighted_text = 2131100558;
        m3_hint_foreground = 2131100559;
        m3_icon_button_icon_color_selector = 2131100560;
        m3_navigation_bar_item_with_indicator_icon_tint = 2131100561;
        m3_navigation_bar_item_with_indicator_label_tint = 2131100562;
        m3_navigation_bar_ripple_color_selector = 2131100563;
        m3_navigation_item_background_color = 2131100564;
        m3_navigation_item_icon_tint = 2131100565;
        m3_navigation_item_ripple_color = 2131100566;
        m3_navigation_item_text_color = 2131100567;
        m3_navigation_rail_item_with_indicator_icon_tint = 2131100568;
        m3_navigation_rail_item_with_indicator_label_tint = 2131100569;
        m3_navigation_rail_ripple_color_selector = 2131100570;
        m3_popupmenu_overlay_color = 2131100571;
        m3_primary_text_disable_only = 2131100572;
        m3_radiobutton_button_tint = 2131100573;
        m3_radiobutton_ripple_tint = 2131100574;
        m3_ref_palette_black = 2131100575;
        m3_ref_palette_dynamic_neutral0 = 2131100576;
        m3_ref_palette_dynamic_neutral10 = 2131100577;
        m3_ref_palette_dynamic_neutral100 = 2131100578;
        m3_ref_palette_dynamic_neutral12 = 2131100579;
        m3_ref_palette_dynamic_neutral17 = 2131100580;
        m3_ref_palette_dynamic_neutral20 = 2131100581;
        m3_ref_palette_dynamic_neutral22 = 2131100582;
        m3_ref_palette_dynamic_neutral24 = 2131100583;
        m3_ref_palette_dynamic_neutral30 = 2131100584;
        m3_ref_palette_dynamic_neutral4 = 2131100585;
        m3_ref_palette_dynamic_neutral40 = 2131100586;
        m3_ref_palette_dynamic_neutral50 = 2131100587;
        m3_ref_palette_dynamic_neutral6 = 2131100588;
        m3_ref_palette_dynamic_neutral60 = 2131100589;
        m3_ref_palette_dynamic_neutral70 = 2131100590;
        m3_ref_palette_dynamic_neutral80 = 2131100591;
        m3_ref_palette_dynamic_neutral87 = 2131100592;
        m3_ref_palette_dynamic_neutral90 = 2131100593;
        m3_ref_palette_dynamic_neutral92 = 2131100594;
        m3_ref_palette_dynamic_neutral94 = 2131100595;
        m3_ref_palette_dynamic_neutral95 = 2131100596;
        m3_ref_palette_dynamic_neutral96 = 2131100597;
        m3_ref_palette_dynamic_neutral98 = 2131100598;
        m3_ref_palette_dynamic_neutral99 = 2131100599;
        m3_ref_palette_dynamic_neutral_variant0 = 2131100600;
        m3_ref_palette_dynamic_neutral_variant10 = 2131100601;
        m3_ref_palette_dynamic_neutral_variant100 = 2131100602;
        m3_ref_palette_dynamic_neutral_variant12 = 2131100603;
        m3_ref_palette_dynamic_neutral_variant17 = 2131100604;
        m3_ref_palette_dynamic_neutral_variant20 = 2131100605;
        m3_ref_palette_dynamic_neutral_variant22 = 2131100606;
        m3_ref_palette_dynamic_neutral_variant24 = 2131100607;
        m3_ref_palette_dynamic_neutral_variant30 = 2131100608;
        m3_ref_palette_dynamic_neutral_variant4 = 2131100609;
        m3_ref_palette_dynamic_neutral_variant40 = 2131100610;
        m3_ref_palette_dynamic_neutral_variant50 = 2131100611;
        m3_ref_palette_dynamic_neutral_variant6 = 2131100612;
        m3_ref_palette_dynamic_neutral_variant60 = 2131100613;
        m3_ref_palette_dynamic_neutral_variant70 = 2131100614;
        m3_ref_palette_dynamic_neutral_variant80 = 2131100615;
        m3_ref_palette_dynamic_neutral_variant87 = 2131100616;
        m3_ref_palette_dynamic_neutral_variant90 = 2131100617;
        m3_ref_palette_dynamic_neutral_variant92 = 2131100618;
        m3_ref_palette_dynamic_neutral_variant94 = 2131100619;
        m3_ref_palette_dynamic_neutral_variant95 = 2131100620;
        m3_ref_palette_dynamic_neutral_variant96 = 2131100621;
        m3_ref_palette_dynamic_neutral_variant98 = 2131100622;
        m3_ref_palette_dynamic_neutral_variant99 = 2131100623;
        m3_ref_palette_dynamic_primary0 = 2131100624;
        m3_ref_palette_dynamic_primary10 = 2131100625;
        m3_ref_palette_dynamic_primary100 = 2131100626;
        m3_ref_palette_dynamic_primary20 = 2131100627;
        m3_ref_palette_dynamic_primary30 = 2131100628;
        m3_ref_palette_dynamic_primary40 = 2131100629;
        m3_ref_palette_dynamic_primary50 = 2131100630;
        m3_ref_palette_dynamic_primary60 = 2131100631;
        m3_ref_palette_dynamic_primary70 = 2131100632;
        m3_ref_palette_dynamic_primary80 = 2131100633;
        m3_ref_palette_dynamic_primary90 = 2131100634;
        m3_ref_palette_dynamic_primary95 = 2131100635;
        m3_ref_palette_dynamic_primary99 = 2131100636;
        m3_ref_palette_dynamic_secondary0 = 2131100637;
        m3_ref_palette_dynamic_secondary10 = 2131100638;
        m3_ref_palette_dynamic_secondary100 = 2131100639;
        m3_ref_palette_dynamic_secondary20 = 2131100640;
        m3_ref_palette_dynamic_secondary30 = 2131100641;
        m3_ref_palette_dynamic_secondary40 = 2131100642;
        m3_ref_palette_dynamic_secondary50 = 2131100643;
        m3_ref_palette_dynamic_secondary60 = 2131100644;
        m3_ref_palette_dynamic_secondary70 = 2131100645;
        m3_ref_palette_dynamic_secondary80 = 2131100646;
        m3_ref_palette_dynamic_secondary90 = 2131100647;
        m3_ref_palette_dynamic_secondary95 = 2131100648;
        m3_ref_palette_dynamic_secondary99 = 2131100649;
        m3_ref_palette_dynamic_tertiary0 = 2131100650;
        m3_ref_palette_dynamic_tertiary10 = 2131100651;
        m3_ref_palette_dynamic_tertiary100 = 2131100652;
        m3_ref_palette_dynamic_tertiary20 = 2131100653;
        m3_ref_palette_dynamic_tertiary30 = 2131100654;
        m3_ref_palette_dynamic_tertiary40 = 2131100655;
        m3_ref_palette_dynamic_tertiary50 = 2131100656;
        m3_ref_palette_dynamic_tertiary60 = 2131100657;
        m3_ref_palette_dynamic_tertiary70 = 2131100658;
        m3_ref_palette_dynamic_tertiary80 = 2131100659;
        m3_ref_palette_dynamic_tertiary90 = 2131100660;
        m3_ref_palette_dynamic_tertiary95 = 2131100661;
        m3_ref_palette_dynamic_tertiary99 = 2131100662;
        m3_ref_palette_error0 = 2131100663;
        m3_ref_palette_error10 = 2131100664;
        m3_ref_palette_error100 = 2131100665;
        m3_ref_palette_error20 = 2131100666;
        m3_ref_palette_error30 = 2131100667;
        m3_ref_palette_error40 = 2131100668;
        m3_ref_palette_error50 = 2131100669;
        m3_ref_palette_error60 = 2131100670;
        m3_ref_palette_error70 = 2131100671;
        m3_ref_palette_error80 = 2131100672;
        m3_ref_palette_error90 = 2131100673;
        m3_ref_palette_error95 = 2131100674;
        m3_ref_palette_error99 = 2131100675;
        m3_ref_palette_neutral0 = 2131100676;
        m3_ref_palette_neutral10 = 2131100677;
        m3_ref_palette_neutral100 = 2131100678;
        m3_ref_palette_neutral12 = 2131100679;
        m3_ref_palette_neutral17 = 2131100680;
        m3_ref_palette_neutral20 = 2131100681;
        m3_ref_palette_neutral22 = 2131100682;
        m3_ref_palette_neutral24 = 2131100683;
        m3_ref_palette_neutral30 = 2131100684;
        m3_ref_palette_neutral4 = 2131100685;
        m3_ref_palette_neutral40 = 2131100686;
        m3_ref_palette_neutral50 = 2131100687;
        m3_ref_palette_neutral6 = 2131100688;
        m3_ref_palette_neutral60 = 2131100689;
        m3_ref_palette_neutral70 = 2131100690;
        m3_ref_palette_neutral80 = 2131100691;
        m3_ref_palette_neutral87 = 2131100692;
        m3_ref_palette_neutral90 = 2131100693;
        m3_ref_palette_neutral92 = 2131100694;
        m3_ref_palette_neutral94 = 2131100695;
        m3_ref_palette_neutral95 = 2131100696;
        m3_ref_palette_neutral96 = 2131100697;
        m3_ref_palette_neutral98 = 2131100698;
        m3_ref_palette_neutral99 = 2131100699;
        m3_ref_palette_neutral_variant0 = 2131100700;
        m3_ref_palette_neutral_variant10 = 2131100701;
        m3_ref_palette_neutral_variant100 = 2131100702;
        m3_ref_palette_neutral_variant20 = 2131100703;
        m3_ref_palette_neutral_variant30 = 2131100704;
        m3_ref_palette_neutral_variant40 = 2131100705;
        m3_ref_palette_neutral_variant50 = 2131100706;
        m3_ref_palette_neutral_variant60 = 2131100707;
        m3_ref_palette_neutral_variant70 = 2131100708;
        m3_ref_palette_neutral_variant80 = 2131100709;
        m3_ref_palette_neutral_variant90 = 2131100710;
        m3_ref_palette_neutral_variant95 = 2131100711;
        m3_ref_palette_neutral_variant99 = 2131100712;
        m3_ref_palette_primary0 = 2131100713;
        m3_ref_palette_primary10 = 2131100714;
        m3_ref_palette_primary100 = 2131100715;
        m3_ref_palette_primary20 = 2131100716;
        m3_ref_palette_primary30 = 2131100717;
        m3_ref_palette_primary40 = 2131100718;
        m3_ref_palette_primary50 = 2131100719;
        m3_ref_palette_primary60 = 2131100720;
        m3_ref_palette_primary70 = 2131100721;
        m3_ref_palette_primary80 = 2131100722;
        m3_ref_palette_primary90 = 2131100723;
        m3_ref_palette_primary95 = 2131100724;
        m3_ref_palette_primary99 = 2131100725;
        m3_ref_palette_secondary0 = 2131100726;
        m3_ref_palette_secondary10 = 2131100727;
        m3_ref_palette_secondary100 = 2131100728;
        m3_ref_palette_secondary20 = 2131100729;
        m3_ref_palette_secondary30 = 2131100730;
        m3_ref_palette_secondary40 = 2131100731;
        m3_ref_palette_secondary50 = 2131100732;
        m3_ref_palette_secondary60 = 2131100733;
        m3_ref_palette_secondary70 = 2131100734;
        m3_ref_palette_secondary80 = 2131100735;
        m3_ref_palette_secondary90 = 2131100736;
        m3_ref_palette_secondary95 = 2131100737;
        m3_ref_palette_secondary99 = 2131100738;
        m3_ref_palette_tertiary0 = 2131100739;
        m3_ref_palette_tertiary10 = 2131100740;
        m3_ref_palette_tertiary100 = 2131100741;
        m3_ref_palette_tertiary20 = 2131100742;
        m3_ref_palette_tertiary30 = 2131100743;
        m3_ref_palette_tertiary40 = 2131100744;
        m3_ref_palette_tertiary50 = 2131100745;
        m3_ref_palette_tertiary60 = 2131100746;
        m3_ref_palette_tertiary70 = 2131100747;
        m3_ref_palette_tertiary80 = 2131100748;
        m3_ref_palette_tertiary90 = 2131100749;
        m3_ref_palette_tertiary95 = 2131100750;
        m3_ref_palette_tertiary99 = 2131100751;
        m3_ref_palette_white = 2131100752;
        m3_selection_control_ripple_color_selector = 2131100753;
        m3_simple_item_ripple_color = 2131100754;
        m3_slider_active_track_color = 2131100755;
        m3_slider_active_track_color_legacy = 2131100756;
        m3_slider_halo_color_legacy = 2131100757;
        m3_slider_inactive_track_color = 2131100758;
        m3_slider_inactive_track_color_legacy = 2131100759;
        m3_slider_thumb_color = 2131100760;
        m3_slider_thumb_color_legacy = 2131100761;
        m3_switch_thumb_tint = 2131100762;
        m3_switch_track_tint = 2131100763;
        m3_sys_color_dark_background = 2131100764;
        m3_sys_color_dark_error = 2131100765;
        m3_sys_color_dark_error_container = 2131100766;
        m3_sys_color_dark_inverse_on_surface = 2131100767;
        m3_sys_color_dark_inverse_primary = 2131100768;
        m3_sys_color_dark_inverse_surface = 2131100769;
        m3_sys_color_dark_on_background = 2131100770;
        m3_sys_color_dark_on_error = 2131100771;
        m3_sys_color_dark_on_error_container = 2131100772;
        m3_sys_color_dark_on_primary = 2131100773;
        m3_sys_color_dark_on_primary_container = 2131100774;
        m3_sys_color_dark_on_secondary = 2131100775;
        m3_sys_color_dark_on_secondary_container = 2131100776;
        m3_sys_color_dark_on_surface = 2131100777;
        m3_sys_color_dark_on_surface_variant = 2131100778;
        m3_sys_color_dark_on_tertiary = 2131100779;
        m3_sys_color_dark_on_tertiary_container = 2131100780;
        m3_sys_color_dark_outline = 2131100781;
        m3_sys_color_dark_outline_variant = 2131100782;
        m3_sys_color_dark_primary = 2131100783;
        m3_sys_color_dark_primary_container = 2131100784;
        m3_sys_color_dark_secondary = 2131100785;
        m3_sys_color_dark_secondary_container = 2131100786;
        m3_sys_color_dark_surface = 2131100787;
        m3_sys_color_dark_surface_bright = 2131100788;
        m3_sys_color_dark_surface_container = 2131100789;
        m3_sys_color_dark_surface_container_high = 2131100790;
        m3_sys_color_dark_surface_container_highest = 2131100791;
        m3_sys_color_dark_surface_container_low = 2131100792;
        m3_sys_color_dark_surface_container_lowest = 2131100793;
        m3_sys_color_dark_surface_dim = 2131100794;
        m3_sys_color_dark_surface_variant = 2131100795;
        m3_sys_color_dark_tertiary = 2131100796;
        m3_sys_color_dark_tertiary_container = 2131100797;
        m3_sys_color_dynamic_dark_background = 2131100798;
        m3_sys_color_dynamic_dark_error = 2131100799;
        m3_sys_color_dynamic_dark_error_container = 2131100800;
        m3_sys_color_dynamic_dark_inverse_on_surface = 2131100801;
        m3_sys_color_dynamic_dark_inverse_primary = 2131100802;
        m3_sys_color_dynamic_dark_inverse_surface = 2131100803;
        m3_sys_color_dynamic_dark_on_background = 2131100804;
        m3_sys_color_dynamic_dark_on_error = 2131100805;
        m3_sys_color_dynamic_dark_on_error_container = 2131100806;
        m3_sys_color_dynamic_dark_on_primary = 2131100807;
        m3_sys_color_dynamic_dark_on_primary_container = 2131100808;
        m3_sys_color_dynamic_dark_on_secondary = 2131100809;
        m3_sys_color_dynamic_dark_on_secondary_container = 2131100810;
        m3_sys_color_dynamic_dark_on_surface = 2131100811;
        m3_sys_color_dynamic_dark_on_surface_variant = 2131100812;
        m3_sys_color_dynamic_dark_on_tertiary = 2131100813;
        m3_sys_color_dynamic_dark_on_tertiary_container = 2131100814;
        m3_sys_color_dynamic_dark_outline = 2131100815;
        m3_sys_color_dynamic_dark_outline_variant = 2131100816;
        m3_sys_color_dynamic_dark_primary = 2131100817;
        m3_sys_color_dynamic_dark_primary_container = 2131100818;
        m3_sys_color_dynamic_dark_secondary = 2131100819;
        m3_sys_color_dynamic_dark_secondary_container = 2131100820;
        m3_sys_color_dynamic_dark_surface = 2131100821;
        m3_sys_color_dynamic_dark_surface_bright = 2131100822;
        m3_sys_color_dynamic_dark_surface_container = 2131100823;
        m3_sys_color_dynamic_dark_surface_container_high = 2131100824;
        m3_sys_color_dynamic_dark_surface_container_highest = 2131100825;
        m3_sys_color_dynamic_dark_surface_container_low = 2131100826;
        m3_sys_color_dynamic_dark_surface_container_lowest = 2131100827;
        m3_sys_color_dynamic_dark_surface_dim = 2131100828;
        m3_sys_color_dynamic_dark_surface_variant = 2131100829;
        m3_sys_color_dynamic_dark_tertiary = 2131100830;
        m3_sys_color_dynamic_dark_tertiary_container = 2131100831;
        m3_sys_color_dynamic_light_background = 2131100832;
        m3_sys_color_dynamic_light_error = 2131100833;
        m3_sys_color_dynamic_light_error_container = 2131100834;
        m3_sys_color_dynamic_light_inverse_on_surface = 2131100835;
        m3_sys_color_dynamic_light_inverse_primary = 2131100836;
        m3_sys_color_dynamic_light_inverse_surface = 2131100837;
        m3_sys_color_dynamic_light_on_background = 2131100838;
        m3_sys_color_dynamic_light_on_error = 2131100839;
        m3_sys_color_dynamic_light_on_error_container = 2131100840;
        m3_sys_color_dynamic_light_on_primary = 2131100841;
        m3_sys_color_dynamic_light_on_primary_container = 2131100842;
        m3_sys_color_dynamic_light_on_secondary = 2131100843;
        m3_sys_color_dynamic_light_on_secondary_container = 2131100844;
        m3_sys_color_dynamic_light_on_surface = 2131100845;
        m3_sys_color_dynamic_light_on_surface_variant = 2131100846;
        m3_sys_color_dynamic_light_on_tertiary = 2131100847;
        m3_sys_color_dynamic_light_on_tertiary_container = 2131100848;
        m3_sys_color_dynamic_light_outline = 2131100849;
        m3_sys_color_dynamic_light_outline_variant = 2131100850;
        m3_sys_color_dynamic_light_primary = 2131100851;
        m3_sys_color_dynamic_light_primary_container = 2131100852;
        m3_sys_color_dynamic_light_secondary = 2131100853;
        m3_sys_color_dynamic_light_secondary_container = 2131100854;
        m3_sys_color_dynamic_light_surface = 2131100855;
        m3_sys_color_dynamic_light_surface_bright = 2131100856;
        m3_sys_color_dynamic_light_surface_container = 2131100857;
        m3_sys_color_dynamic_light_surface_container_high = 2131100858;
        m3_sys_color_dynamic_light_surface_container_highest = 2131100859;
        m3_sys_color_dynamic_light_surface_container_low = 2131100860;
        m3_sys_color_dynamic_light_surface_container_lowest = 2131100861;
        m3_sys_color_dynamic_light_surface_dim = 2131100862;
        m3_sys_color_dynamic_light_surface_variant = 2131100863;
        m3_sys_color_dynamic_light_tertiary = 2131100864;
        m3_sys_color_dynamic_light_tertiary_container = 2131100865;
        m3_sys_color_dynamic_on_primary_fixed = 2131100866;
        m3_sys_color_dynamic_on_primary_fixed_variant = 2131100867;
        m3_sys_color_dynamic_on_secondary_fixed = 2131100868;
        m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100869;
        m3_sys_color_dynamic_on_tertiary_fixed = 2131100870;
        m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100871;
        m3_sys_color_dynamic_primary_fixed = 2131100872;
        m3_sys_color_dynamic_primary_fixed_dim = 2131100873;
        m3_sys_color_dynamic_secondary_fixed = 2131100874;
        m3_sys_color_dynamic_secondary_fixed_dim = 2131100875;
        m3_sys_color_dynamic_tertiary_fixed = 2131100876;
        m3_sys_color_dynamic_tertiary_fixed_dim = 2131100877;
        m3_sys_color_light_background = 2131100878;
        m3_sys_color_light_error = 2131100879;
        m3_sys_color_light_error_container = 2131100880;
        m3_sys_color_light_inverse_on_surface = 2131100881;
        m3_sys_color_light_inverse_primary = 2131100882;
        m3_sys_color_light_inverse_surface = 2131100883;
        m3_sys_color_light_on_background = 2131100884;
        m3_sys_color_light_on_error = 2131100885;
        m3_sys_color_light_on_error_container = 2131100886;
        m3_sys_color_light_on_primary = 2131100887;
        m3_sys_color_light_on_primary_container = 2131100888;
        m3_sys_color_light_on_secondary = 2131100889;
        m3_sys_color_light_on_secondary_container = 2131100890;
        m3_sys_color_light_on_surface = 2131100891;
        m3_sys_color_light_on_surface_variant = 2131100892;
        m3_sys_color_light_on_tertiary = 2131100893;
        m3_sys_color_light_on_tertiary_container = 2131100894;
        m3_sys_color_light_outline = 2131100895;
        m3_sys_color_light_outline_variant = 2131100896;
        m3_sys_color_light_primary = 2131100897;
        m3_sys_color_light_primary_container = 2131100898;
        m3_sys_color_light_secondary = 2131100899;
        m3_sys_color_light_secondary_container = 2131100900;
        m3_sys_color_light_surface = 2131100901;
        m3_sys_color_light_surface_bright = 2131100902;
        m3_sys_color_light_surface_container = 2131100903;
        m3_sys_color_light_surface_container_high = 2131100904;
        m3_sys_color_light_surface_container_highest = 2131100905;
        m3_sys_color_light_surface_container_low = 2131100906;
        m3_sys_color_light_surface_container_lowest = 2131100907;
        m3_sys_color_light_surface_dim = 2131100908;
        m3_sys_color_light_surface_variant = 2131100909;
        m3_sys_color_light_tertiary = 2131100910;
        m3_sys_color_light_tertiary_container = 2131100911;
        m3_sys_color_on_primary_fixed = 2131100912;
        m3_sys_color_on_primary_fixed_variant = 2131100913;
        m3_sys_color_on_secondary_fixed = 2131100914;
        m3_sys_color_on_secondary_fixed_variant = 2131100915;
        m3_sys_color_on_tertiary_fixed = 2131100916;
        m3_sys_color_on_tertiary_fixed_variant = 2131100917;
        m3_sys_color_primary_fixed = 2131100918;
        m3_sys_color_primary_fixed_dim = 2131100919;
        m3_sys_color_secondary_fixed = 2131100920;
        m3_sys_color_secondary_fixed_dim = 2131100921;
        m3_sys_color_tertiary_fixed = 2131100922;
        m3_sys_color_tertiary_fixed_dim = 2131100923;
        m3_tabs_icon_color = 2131100924;
        m3_tabs_icon_color_secondary = 2131100925;
        m3_tabs_ripple_color = 2131100926;
        m3_tabs_ripple_color_secondary = 2131100927;
        m3_tabs_text_color = 2131100928;
        m3_tabs_text_color_secondary = 2131100929;
        m3_text_button_background_color_selector = 2131100930;
        m3_text_button_foreground_color_selector = 2131100931;
        m3_text_button_ripple_color_selector = 2131100932;
        m3_textfield_filled_background_color = 2131100933;
        m3_textfield_indicator_text_color = 2131100934;
        m3_textfield_input_text_color = 2131100935;
        m3_textfield_label_color = 2131100936;
        m3_textfield_stroke_color = 2131100937;
        m3_timepicker_button_background_color = 2131100938;
        m3_timepicker_button_ripple_color = 2131100939;
        m3_timepicker_button_text_color = 2131100940;
        m3_timepicker_clock_text_color = 2131100941;
        m3_timepicker_display_background_color = 2131100942;
        m3_timepicker_display_ripple_color = 2131100943;
        m3_timepicker_display_text_color = 2131100944;
        m3_timepicker_secondary_text_button_ripple_color = 2131100945;
        m3_timepicker_secondary_text_button_text_color = 2131100946;
        m3_timepicker_time_input_stroke_color = 2131100947;
        m3_tonal_button_ripple_color_selector = 2131100948;
        // Exactly one value, 2131100949, is skipped between the end of the m3_ run and
        // material_blue_500.
        material_blue_500 = 2131100950;
        material_blue_600 = 2131100951;
        material_blue_grey_800 = 2131100952;
        material_blue_grey_900 = 2131100953;
        material_blue_grey_950 = 2131100954;
        material_cursor_color = 2131100955;
        material_deep_teal_200 = 2131100956;
        material_deep_teal_500 = 2131100957;
        material_divider_color = 2131100958;
        material_dynamic_color_dark_error = 2131100959;
        material_dynamic_color_dark_error_container = 2131100960;
        material_dynamic_color_dark_on_error = 2131100961;
        material_dynamic_color_dark_on_error_container = 2131100962;
        material_dynamic_color_light_error = 2131100963;
        material_dynamic_color_light_error_container = 2131100964;
        material_dynamic_color_light_on_error = 2131100965;
        material_dynamic_color_light_on_error_container = 2131100966;
        material_dynamic_neutral0 = 2131100967;
        material_dynamic_neutral10 = 2131100968;
        material_dynamic_neutral100 = 2131100969;
        material_dynamic_neutral20 = 2131100970;
        material_dynamic_neutral30 = 2131100971;
        material_dynamic_neutral40 = 2131100972;
        material_dynamic_neutral50 = 2131100973;
        material_dynamic_neutral60 = 2131100974;
        material_dynamic_neutral70 = 2131100975;
        material_dynamic_neutral80 = 2131100976;
        material_dynamic_neutral90 = 2131100977;
        material_dynamic_neutral95 = 2131100978;
        material_dynamic_neutral99 = 2131100979;
        material_dynamic_neutral_variant0 = 2131100980;
        material_dynamic_neutral_variant10 = 2131100981;
        material_dynamic_neutral_variant100 = 2131100982;
        material_dynamic_neutral_variant20 = 2131100983;
        material_dynamic_neutral_variant30 = 2131100984;
        material_dynamic_neutral_variant40 = 2131100985;
        material_dynamic_neutral_variant50 = 2131100986;
        material_dynamic_neutral_variant60 = 2131100987;
        material_dynamic_neutral_variant70 = 2131100988;
        material_dynamic_neutral_variant80 = 2131100989;
        material_dynamic_neutral_variant90 = 2131100990;
        material_dynamic_neutral_variant95 = 2131100991;
        material_dynamic_neutral_variant99 = 2131100992;
        material_dynamic_primary0 = 2131100993;
        material_dynamic_primary10 = 2131100994;
        material_dynamic_primary100 = 2131100995;
        material_dynamic_primary20 = 2131100996;
        material_dynamic_primary30 = 2131100997;
        material_dynamic_primary40 = 2131100998;
        material_dynamic_primary50 = 2131100999;
        material_dynamic_primary60 = 2131101000;
        material_dynamic_primary70 = 2131101001;
        material_dynamic_primary80 = 2131101002;
        material_dynamic_primary90 = 2131101003;
        material_dynamic_primary95 = 2131101004;
        material_dynamic_primary99 = 2131101005;
        material_dynamic_secondary0 = 2131101006;
        material_dynamic_secondary10 = 2131101007;
        material_dynamic_secondary100 = 2131101008;
        material_dynamic_secondary20 = 2131101009;
        material_dynamic_secondary30 = 2131101010;
        material_dynamic_secondary40 = 2131101011;
        material_dynamic_secondary50 = 2131101012;
        material_dynamic_secondary60 = 2131101013;
        material_dynamic_secondary70 = 2131101014;
        material_dynamic_secondary80 = 2131101015;
        material_dynamic_secondary90 = 2131101016;
        material_dynamic_secondary95 = 2131101017;
        material_dynamic_secondary99 = 2131101018;
        material_dynamic_tertiary0 = 2131101019;
        material_dynamic_tertiary10 = 2131101020;
        material_dynamic_tertiary100 = 2131101021;
        material_dynamic_tertiary20 = 2131101022;
        material_dynamic_tertiary30 = 2131101023;
        material_dynamic_tertiary40 = 2131101024;
        material_dynamic_tertiary50 = 2131101025;
        material_dynamic_tertiary60 = 2131101026;
        material_dynamic_tertiary70 = 2131101027;
        material_dynamic_tertiary80 = 2131101028;
        material_dynamic_tertiary90 = 2131101029;
        material_dynamic_tertiary95 = 2131101030;
        material_dynamic_tertiary99 = 2131101031;
        material_grey_100 = 2131101032;
        material_grey_300 = 2131101033;
        material_grey_50 = 2131101034;
        material_grey_600 = 2131101035;
        material_grey_800 = 2131101036;
        material_grey_850 = 2131101037;
        material_grey_900 = 2131101038;
        material_harmonized_color_error = 2131101039;
        material_harmonized_color_error_container = 2131101040;
        material_harmonized_color_on_error = 2131101041;
        material_harmonized_color_on_error_container = 2131101042;
        material_on_background_disabled = 2131101043;
        material_on_background_emphasis_high_type = 2131101044;
        material_on_background_emphasis_medium = 2131101045;
        material_on_primary_disabled = 2131101046;
        material_on_primary_emphasis_high_type = 2131101047;
        material_on_primary_emphasis_medium = 2131101048;
        material_on_surface_disabled = 2131101049;
        material_on_surface_emphasis_high_type = 2131101050;
        material_on_surface_emphasis_medium = 2131101051;
        material_on_surface_stroke = 2131101052;
        material_personalized__highlighted_text = 2131101053;
        material_personalized__highlighted_text_inverse = 2131101054;
        material_personalized_color_background = 2131101055;
        material_personalized_color_control_activated = 2131101056;
        material_personalized_color_control_highlight = 2131101057;
        material_personalized_color_control_normal = 2131101058;
        material_personalized_color_error = 2131101059;
        material_personalized_color_error_container = 2131101060;
        material_personalized_color_on_background = 2131101061;
        material_personalized_color_on_error = 2131101062;
        material_personalized_color_on_error_container = 2131101063;
        material_personalized_color_on_primary = 2131101064;
        material_personalized_color_on_primary_container = 2131101065;
        material_personalized_color_on_secondary = 2131101066;
        material_personalized_color_on_secondary_container = 2131101067;
        material_personalized_color_on_surface = 2131101068;
        material_personalized_color_on_surface_inverse = 2131101069;
        material_personalized_color_on_surface_variant = 2131101070;
        material_personalized_color_on_tertiary = 2131101071;
        material_personalized_color_on_tertiary_container = 2131101072;
        material_personalized_color_outline = 2131101073;
        material_personalized_color_outline_variant = 2131101074;
        material_personalized_color_primary = 2131101075;
        material_personalized_color_primary_container = 2131101076;
        material_personalized_color_primary_inverse = 2131101077;
        material_personalized_color_primary_text = 2131101078;
        material_personalized_color_primary_text_inverse = 2131101079;
        material_personalized_color_secondary = 2131101080;
        material_personalized_color_secondary_container = 2131101081;
        material_personalized_color_secondary_text = 2131101082;
        material_personalized_color_secondary_text_inverse = 2131101083;
        material_personalized_color_surface = 2131101084;
        material_personalized_color_surface_bright = 2131101085;
        material_personalized_color_surface_container = 2131101086;
        material_personalized_color_surface_container_high = 2131101087;
        material_personalized_color_surface_container_highest = 2131101088;
        material_personalized_color_surface_container_low = 2131101089;
        material_personalized_color_surface_container_lowest = 2131101090;
        material_personalized_color_surface_dim = 2131101091;
        material_personalized_color_surface_inverse = 2131101092;
        material_personalized_color_surface_variant = 2131101093;
        material_personalized_color_tertiary = 2131101094;
        material_personalized_color_tertiary_container = 2131101095;
        material_personalized_color_text_hint_foreground_inverse = 2131101096;
        material_personalized_color_text_primary_inverse = 2131101097;
        material_personalized_color_text_primary_inverse_disable_only = 2131101098;
        material_personalized_color_text_secondary_and_tertiary_inverse = 2131101099;
        material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131101100;
        material_personalized_hint_foreground = 2131101101;
        material_personalized_hint_foreground_inverse = 2131101102;
        material_personalized_primary_inverse_text_disable_only = 2131101103;
        material_personalized_primary_text_disable_only = 2131101104;
        material_slider_active_tick_marks_color = 2131101105;
        material_slider_active_track_color = 2131101106;
        material_slider_halo_color = 2131101107;
        material_slider_inactive_tick_marks_color = 2131101108;
        material_slider_inactive_track_color = 2131101109;
        material_slider_thumb_color = 2131101110;
        material_timepicker_button_background = 2131101111;
        material_timepicker_button_stroke = 2131101112;
        material_timepicker_clock_text_color = 2131101113;
        material_timepicker_clockface = 2131101114;
        material_timepicker_modebutton_tint = 2131101115;
        max_count_reach = 2131101116;
        menu_text_color = 2131101121;
        message_color = 2131101122;
        mid_grey = 2131101123;
        // mid_grey ends the material run area at 2131101123. The mtrl_ run then opens at
        // 2131101129, leaving 2131101124 to 2131101128 unassigned.
        mtrl_btn_bg_color_selector = 2131101129;
        mtrl_btn_ripple_color = 2131101130;
        mtrl_btn_stroke_color_selector = 2131101131;
        mtrl_btn_text_btn_bg_color_selector = 2131101132;
        mtrl_btn_text_btn_ripple_color = 2131101133;
        mtrl_btn_text_color_disabled = 2131101134;
        mtrl_btn_text_color_selector = 2131101135;
        mtrl_btn_transparent_bg_color = 2131101136;
        mtrl_calendar_item_stroke_color = 2131101137;
        mtrl_calendar_selected_range = 2131101138;
        mtrl_card_view_foreground = 2131101139;
        mtrl_card_view_ripple = 2131101140;
        mtrl_chip_background_color = 2131101141;
        mtrl_chip_close_icon_tint = 2131101142;
        mtrl_chip_surface_color = 2131101143;
        mtrl_chip_text_color = 2131101144;
        mtrl_choice_chip_background_color = 2131101145;
        mtrl_choice_chip_ripple_color = 2131101146;
        mtrl_choice_chip_text_color = 2131101147;
        mtrl_error = 2131101148;
        mtrl_fab_bg_color_selector = 2131101149;
        mtrl_fab_icon_text_color_selector = 2131101150;
        mtrl_fab_ripple_color = 2131101151;
        mtrl_filled_background_color = 2131101152;
        mtrl_filled_icon_tint = 2131101153;
        mtrl_filled_stroke_color = 2131101154;
        mtrl_indicator_text_color = 2131101155;
        mtrl_navigation_bar_colored_item_tint = 2131101156;
        mtrl_navigation_bar_colored_ripple_color = 2131101157;
        mtrl_navigation_bar_item_tint = 2131101158;
        mtrl_navigation_bar_ripple_color = 2131101159;
        mtrl_navigation_item_background_color = 2131101160;
        mtrl_navigation_item_icon_tint = 2131101161;
        mtrl_navigation_item_text_color = 2131101162;
        mtrl_on_primary_text_btn_text_color_selector = 2131101163;
        mtrl_on_surface_ripple_color = 2131101164;
        mtrl_outlined_icon_tint = 2131101165;
        mtrl_outlined_stroke_color = 2131101166;
        mtrl_popupmenu_overlay_color = 2131101167;
        mtrl_scrim_color = 2131101168;
        mtrl_switch_thumb_icon_tint = 2131101169;
        mtrl_switch_thumb_tint = 2131101170;
        mtrl_switch_track_decoration_tint = 2131101171;
        mtrl_switch_track_tint = 2131101172;
        mtrl_tabs_colored_ripple_color = 2131101173;
        mtrl_tabs_icon_color_selector = 2131101174;
        mtrl_tabs_icon_color_selector_colored = 2131101175;
        mtrl_tabs_legacy_text_color_selector = 2131101176;
        mtrl_tabs_ripple_color = 2131101177;
        mtrl_text_btn_text_color_selector = 2131101178;
        mtrl_textinput_default_box_stroke_color = 2131101179;
        mtrl_textinput_disabled_color = 2131101180;
        mtrl_textinput_filled_box_default_background_color = 2131101181;
        mtrl_textinput_focused_box_stroke_color = 2131101182;
        mtrl_textinput_hovered_box_stroke_color = 2131101183;
        my_offer_bg = 2131101185;
        my_offers_onboarding_color = 2131101186;
        my_offers_title = 2131101187;
        myaccount_divider_color = 2131101188;
        name_text_color = 2131101189;
        no_album_text_color = 2131101194;
        not_in_stock_background = 2131101197;
        notification_action_color_filter = 2131101198;
        notification_icon_bg_color = 2131101199;
        notification_material_background_media_default_color = 2131101201;
        offer_description_color = 2131101203;
        offer_header_text_color = 2131101204;
        offer_list_bottom_divider_color = 2131101205;
        offer_list_divider_color = 2131101206;
        offer_list_tab_bg_color = 2131101207;
        offer_list_tab_selector_color = 2131101208;
        offer_list_tab_text_color = 2131101209;
        offer_list_txt_color = 2131101210;
        offer_on_boarding_description_color = 2131101211;
        offer_title_text_color = 2131101212;
        offer_tutorial_background_color = 2131101213;
        offers_blue_btn_color = 2131101214;
        offers_internet_connection_color = 2131101216;
        offers_no_internet_connection_color = 2131101217;
        offers_no_internet_connection_layout_color = 2131101218;
        onboard_circular_page_color = 2131101221;
        onboard_circular_text_bottom_text_color = 2131101222;
        onboard_circular_text_header_color = 2131101223;
        onboarding_ontouch = 2131101224;
        option_menu_color = 2131101228;
        osm_dark_color_klarna_inapp_sdk = 2131101231;
        osm_light_color_klarna_inapp_sdk = 2131101232;
        otTvTransparent = 2131101233;
        ot_default_text_color = 2131101234;
        otp_text_country_label_color = 2131101235;
        otp_text_info_color = 2131101236;
        otp_text_phone_label_color = 2131101237;
        out_of_stock_text_color = 2131101238;
        outof_stock_background = 2131101240;
        // The largest break in the whole table falls here: 80 values, 2131101241 to 2131101320,
        // lie between outof_stock_background and pdp_newoffer_background.
        pdp_newoffer_background = 2131101321;
        pdp_tagstar_background = 2131101322;
        permission_background = 2131101323;
        permission_image_refill_camera_background = 2131101324;
        permission_location_banner_image_background = 2131101325;
        permission_photo_banner_image_background = 2131101326;
        permission_widget_text_color = 2131101327;
        ph_footer_button_bg = 2131101332;
        pharmacy_landing_divider = 2131101338;
        pharmacy_refilldue_color = 2131101339;
        photo_text_color = 2131101354;
        // pill_reminder_tab_background is 2131101378, 24 above photo_text_color at 2131101354.
        pill_reminder_tab_background = 2131101378;
        pill_reminder_tab_background_highlight = 2131101379;
        // After a 17-value break, the place_details_ and places_ fields fill 32 consecutive
        // values, 2131101397 to 2131101428, ending at places_ui_default_primary_dark.
        place_details_attribution_color_black = 2131101397;
        place_details_attribution_color_gray = 2131101398;
        place_details_attribution_color_white = 2131101399;
        places_autocomplete_error_button = 2131101400;
        places_autocomplete_error_message = 2131101401;
        places_autocomplete_fullscreen_background = 2131101402;
        places_autocomplete_list_background = 2131101403;
        places_autocomplete_prediction_primary_text = 2131101404;
        places_autocomplete_prediction_primary_text_highlight = 2131101405;
        places_autocomplete_prediction_secondary_text = 2131101406;
        places_autocomplete_progress_tint = 2131101407;
        places_autocomplete_search_hint = 2131101408;
        places_autocomplete_search_text = 2131101409;
        places_autocomplete_separator = 2131101410;
        places_color_on_secondary_container = 2131101411;
        places_color_on_surface = 2131101412;
        places_color_on_surface_variant = 2131101413;
        places_color_outline_decorative = 2131101414;
        places_color_primary = 2131101415;
        places_color_secondary_container = 2131101416;
        places_color_surface_container_lowest = 2131101417;
        places_negative_color = 2131101418;
        places_neutral_container_color = 2131101419;
        places_positive_color = 2131101420;
        places_rating_info_color = 2131101421;
        places_rating_star_color = 2131101422;
        places_text_black_alpha_60 = 2131101423;
        places_text_black_alpha_87 = 2131101424;
        places_text_white_alpha_60 = 2131101425;
        places_text_white_alpha_87 = 2131101426;
        places_ui_default_primary = 2131101427;
        places_ui_default_primary_dark = 2131101428;
        prescription_one_off_private_color = 2131101435;
        primary_dark_material_dark = 2131101441;
        primary_dark_material_light = 2131101442;
        primary_material_dark = 2131101443;
        primary_material_light = 2131101444;
        primary_text_default_material_dark = 2131101445;
        primary_text_default_material_light = 2131101446;
        primary_text_disabled_material_dark = 2131101447;
        primary_text_disabled_material_light = 2131101448;
        prod_deliv_status_color = 2131101450;
        promo_contact_lens = 2131101459;
        promo_inbox = 2131101460;
        promo_pharmacy = 2131101461;
        promo_photo = 2131101462;
        promo_shop = 2131101464;
        promo_weeklyads = 2131101465;
        promotional_black = 2131101466;
        // qty_selector_backgrnd is 2131101487, with twenty unassigned values (2131101467 to
        // 2131101486) after promotional_black. The quantum_ run starts two values later.
        qty_selector_backgrnd = 2131101487;
        qty_selector_disabled = 2131101488;
        quantum_amber100 = 2131101489;
        quantum_amber200 = 2131101490;
        quantum_amber300 = 2131101491;
        quantum_amber400 = 2131101492;
        quantum_amber50 = 2131101493;
        quantum_amber500 = 2131101494;
        quantum_amber600 = 2131101495;
        quantum_amber700 = 2131101496;
        quantum_amber800 = 2131101497;
        quantum_amber900 = 2131101498;
        quantum_amberA100 = 2131101499;
        quantum_amberA200 = 2131101500;
        quantum_amberA400 = 2131101501;
        quantum_amberA700 = 2131101502;
        quantum_black_100 = 2131101503;
        quantum_black_divider = 2131101504;
        quantum_black_hint_text = 2131101505;
        quantum_black_secondary_text = 2131101506;
        quantum_black_text = 2131101507;
        quantum_bluegrey100 = 2131101508;
        quantum_bluegrey200 = 2131101509;
        quantum_bluegrey300 = 2131101510;
        quantum_bluegrey400 = 2131101511;
        quantum_bluegrey50 = 2131101512;
        quantum_bluegrey500 = 2131101513;
        quantum_bluegrey600 = 2131101514;
        quantum_bluegrey700 = 2131101515;
        quantum_bluegrey800 = 2131101516;
        quantum_bluegrey900 = 2131101517;
        quantum_bluegrey950 = 2131101518;
        quantum_brown = 2131101519;
        quantum_brown100 = 2131101520;
        quantum_brown200 = 2131101521;
        quantum_brown300 = 2131101522;
        quantum_brown400 = 2131101523;
        quantum_brown50 = 2131101524;
        quantum_brown500 = 2131101525;
        quantum_brown600 = 2131101526;
        quantum_brown700 = 2131101527;
        quantum_brown800 = 2131101528;
        quantum_brown900 = 2131101529;
        quantum_cyan = 2131101530;
        quantum_cyan100 = 2131101531;
        quantum_cyan200 = 2131101532;
        quantum_cyan300 = 2131101533;
        quantum_cyan400 = 2131101534;
        quantum_cyan50 = 2131101535;
        quantum_cyan500 = 2131101536;
        quantum_cyan600 = 2131101537;
        quantum_cyan700 = 2131101538;
        quantum_cyan800 = 2131101539;
        quantum_cyan900 = 2131101540;
        quantum_cyanA100 = 2131101541;
        quantum_cyanA200 = 2131101542;
        quantum_cyanA400 = 2131101543;
        quantum_cyanA700 = 2131101544;
        quantum_deeporange = 2131101545;
        quantum_deeporange100 = 2131101546;
        quantum_deeporange200 = 2131101547;
        quantum_deeporange300 = 2131101548;
        quantum_deeporange400 = 2131101549;
        quantum_deeporange50 = 2131101550;
        quantum_deeporange500 = 2131101551;
        quantum_deeporange600 = 2131101552;
        quantum_deeporange700 = 2131101553;
        quantum_deeporange800 = 2131101554;
        quantum_deeporange900 = 2131101555;
        quantum_deeporangeA100 = 2131101556;
        quantum_deeporangeA200 = 2131101557;
        quantum_deeporangeA400 = 2131101558;
        quantum_deeporangeA700 = 2131101559;
        quantum_deeppurple = 2131101560;
        quantum_deeppurple100 = 2131101561;
        quantum_deeppurple200 = 2131101562;
        quantum_deeppurple300 = 2131101563;
        quantum_deeppurple400 = 2131101564;
        quantum_deeppurple50 = 2131101565;
        quantum_deeppurple500 = 2131101566;
        quantum_deeppurple600 = 2131101567;
        quantum_deeppurple700 = 2131101568;
        quantum_deeppurple800 = 2131101569;
        quantum_deeppurple900 = 2131101570;
        quantum_deeppurpleA100 = 2131101571;
        quantum_deeppurpleA200 = 2131101572;
        quantum_deeppurpleA400 = 2131101573;
        quantum_deeppurpleA700 = 2131101574;
        quantum_error_dark = 2131101575;
        quantum_error_light = 2131101576;
        quantum_googblue = 2131101577;
        quantum_googblue100 = 2131101578;
        quantum_googblue200 = 2131101579;
        quantum_googblue300 = 2131101580;
        quantum_googblue400 = 2131101581;
        quantum_googblue50 = 2131101582;
        quantum_googblue500 = 2131101583;
        quantum_googblue600 = 2131101584;
        quantum_googblue700 = 2131101585;
        quantum_googblue800 = 2131101586;
        quantum_googblue900 = 2131101587;
        quantum_googblueA100 = 2131101588;
        quantum_googblueA200 = 2131101589;
        quantum_googblueA400 = 2131101590;
        quantum_googblueA700 = 2131101591;
        quantum_googgreen = 2131101592;
        quantum_googgreen100 = 2131101593;
        quantum_googgreen200 = 2131101594;
        quantum_googgreen300 = 2131101595;
        quantum_googgreen400 = 2131101596;
        quantum_googgreen50 = 2131101597;
        quantum_googgreen500 = 2131101598;
        quantum_googgreen600 = 2131101599;
        quantum_googgreen700 = 2131101600;
        quantum_googgreen800 = 2131101601;
        quantum_googgreen900 = 2131101602;
        quantum_googgreenA100 = 2131101603;
        quantum_googgreenA200 = 2131101604;
        quantum_googgreenA400 = 2131101605;
        quantum_googgreenA700 = 2131101606;
        quantum_googred = 2131101607;
        quantum_googred100 = 2131101608;
        quantum_googred200 = 2131101609;
        quantum_googred300 = 2131101610;
        quantum_googred400 = 2131101611;
        quantum_googred50 = 2131101612;
        quantum_googred500 = 2131101613;
        quantum_googred600 = 2131101614;
        quantum_googred700 = 2131101615;
        quantum_googred800 = 2131101616;
        quantum_googred900 = 2131101617;
        quantum_googredA100 = 2131101618;
        quantum_googredA200 = 2131101619;
        quantum_googredA400 = 2131101620;
        quantum_googredA700 = 2131101621;
        quantum_googyellow = 2131101622;
        quantum_googyellow100 = 2131101623;
        quantum_googyellow200 = 2131101624;
        quantum_googyellow300 = 2131101625;
        quantum_googyellow400 = 2131101626;
        quantum_googyellow50 = 2131101627;
        quantum_googyellow500 = 2131101628;
        quantum_googyellow600 = 2131101629;
        quantum_googyellow700 = 2131101630;
        quantum_googyellow800 = 2131101631;
        quantum_googyellow900 = 2131101632;
        quantum_googyellowA100 = 2131101633;
        quantum_googyellowA200 = 2131101634;
        quantum_googyellowA400 = 2131101635;
        quantum_googyellowA700 = 2131101636;
        quantum_grey = 2131101637;
        quantum_grey100 = 2131101638;
        quantum_grey200 = 2131101639;
        quantum_grey300 = 2131101640;
        quantum_grey400 = 2131101641;
        quantum_grey50 = 2131101642;
        quantum_grey500 = 2131101643;
        quantum_grey600 = 2131101644;
        quantum_grey700 = 2131101645;
        quantum_grey800 = 2131101646;
        quantum_grey900 = 2131101647;
        quantum_greyblack1000 = 2131101648;
        quantum_greywhite1000 = 2131101649;
        quantum_indigo = 2131101650;
        quantum_indigo100 = 2131101651;
        quantum_indigo200 = 2131101652;
        quantum_indigo300 = 2131101653;
        quantum_indigo400 = 2131101654;
        quantum_indigo50 = 2131101655;
        quantum_indigo500 = 2131101656;
        quantum_indigo600 = 2131101657;
        quantum_indigo700 = 2131101658;
        quantum_indigo800 = 2131101659;
        quantum_indigo900 = 2131101660;
        quantum_indigoA100 = 2131101661;
        quantum_indigoA200 = 2131101662;
        quantum_indigoA400 = 2131101663;
        quantum_indigoA700 = 2131101664;
        quantum_lightblue = 2131101665;
        quantum_lightblue100 = 2131101666;
        quantum_lightblue200 = 2131101667;
        quantum_lightblue300 = 2131101668;
        quantum_lightblue400 = 2131101669;
        quantum_lightblue50 = 2131101670;
        quantum_lightblue500 = 2131101671;
        quantum_lightblue600 = 2131101672;
        quantum_lightblue700 = 2131101673;
        quantum_lightblue800 = 2131101674;
        quantum_lightblue900 = 2131101675;
        quantum_lightblueA100 = 2131101676;
        quantum_lightblueA200 = 2131101677;
        quantum_lightblueA400 = 2131101678;
        quantum_lightblueA700 = 2131101679;
        quantum_lightgreen = 2131101680;
        quantum_lightgreen100 = 2131101681;
        quantum_lightgreen200 = 2131101682;
        quantum_lightgreen300 = 2131101683;
        quantum_lightgreen400 = 2131101684;
        quantum_lightgreen50 = 2131101685;
        quantum_lightgreen500 = 2131101686;
        quantum_lightgreen600 = 2131101687;
        quantum_lightgreen700 = 2131101688;
        quantum_lightgreen800 = 2131101689;
        quantum_lightgreen900 = 2131101690;
        quantum_lightgreenA100 = 2131101691;
        quantum_lightgreenA200 = 2131101692;
        quantum_lightgreenA400 = 2131101693;
        quantum_lightgreenA700 = 2131101694;
        quantum_lime = 2131101695;
        quantum_lime100 = 2131101696;
        quantum_lime200 = 2131101697;
        quantum_lime300 = 2131101698;
        quantum_lime400 = 2131101699;
        quantum_lime50 = 2131101700;
        quantum_lime500 = 2131101701;
        quantum_lime600 = 2131101702;
        quantum_lime700 = 2131101703;
        quantum_lime800 = 2131101704;
        quantum_lime900 = 2131101705;
        quantum_limeA100 = 2131101706;
        quantum_limeA200 = 2131101707;
        quantum_limeA400 = 2131101708;
        quantum_limeA700 = 2131101709;
        quantum_orange = 2131101710;
        quantum_orange100 = 2131101711;
        quantum_orange200 = 2131101712;
        quantum_orange300 = 2131101713;
        quantum_orange400 = 2131101714;
        quantum_orange50 = 2131101715;
        quantum_orange500 = 2131101716;
        quantum_orange600 = 2131101717;
        quantum_orange700 = 2131101718;
        quantum_orange800 = 2131101719;
        quantum_orange900 = 2131101720;
        quantum_orangeA100 = 2131101721;
        quantum_orangeA200 = 2131101722;
        quantum_orangeA400 = 2131101723;
        quantum_orangeA700 = 2131101724;
        quantum_pink = 2131101725;
        quantum_pink100 = 2131101726;
        quantum_pink200 = 2131101727;
        quantum_pink300 = 2131101728;
        quantum_pink400 = 2131101729;
        quantum_pink50 = 2131101730;
        quantum_pink500 = 2131101731;
        quantum_pink600 = 2131101732;
        quantum_pink700 = 2131101733;
        quantum_pink800 = 2131101734;
        quantum_pink900 = 2131101735;
        quantum_pinkA100 = 2131101736;
        quantum_pinkA200 = 2131101737;
        quantum_pinkA400 = 2131101738;
        quantum_pinkA700 = 2131101739;
        quantum_purple = 2131101740;
        quantum_purple100 = 2131101741;
        quantum_purple200 = 2131101742;
        quantum_purple300 = 2131101743;
        quantum_purple400 = 2131101744;
        quantum_purple50 = 2131101745;
        quantum_purple500 = 2131101746;
        quantum_purple600 = 2131101747;
        quantum_purple700 = 2131101748;
        quantum_purple800 = 2131101749;
        quantum_purple900 = 2131101750;
        quantum_purpleA100 = 2131101751;
        quantum_purpleA200 = 2131101752;
        quantum_purpleA400 = 2131101753;
        quantum_purpleA700 = 2131101754;
        quantum_teal = 2131101755;
        quantum_teal100 = 2131101756;
        quantum_teal200 = 2131101757;
        quantum_teal300 = 2131101758;
        quantum_teal400 = 2131101759;
        quantum_teal50 = 2131101760;
        quantum_teal500 = 2131101761;
        quantum_teal600 = 2131101762;
        quantum_teal700 = 2131101763;
        quantum_teal800 = 2131101764;
        quantum_teal900 = 2131101765;
        quantum_tealA100 = 2131101766;
        quantum_tealA200 = 2131101767;
        quantum_tealA400 = 2131101768;
        quantum_tealA700 = 2131101769;
        quantum_vanillablue100 = 2131101770;
        quantum_vanillablue200 = 2131101771;
        quantum_vanillablue300 = 2131101772;
        quantum_vanillablue400 = 2131101773;
        quantum_vanillablue50 = 2131101774;
        quantum_vanillablue500 = 2131101775;
        quantum_vanillablue600 = 2131101776;
        quantum_vanillablue700 = 2131101777;
        quantum_vanillablue800 = 2131101778;
        quantum_vanillablue900 = 2131101779;
        quantum_vanillablueA100 = 2131101780;
        quantum_vanillablueA200 = 2131101781;
        quantum_vanillablueA400 = 2131101782;
        quantum_vanillablueA700 = 2131101783;
        quantum_vanillagreen100 = 2131101784;
        quantum_vanillagreen200 = 2131101785;
        quantum_vanillagreen300 = 2131101786;
        quantum_vanillagreen400 = 2131101787;
        quantum_vanillagreen50 = 2131101788;
        quantum_vanillagreen500 = 2131101789;
        quantum_vanillagreen600 = 2131101790;
        quantum_vanillagreen700 = 2131101791;
        quantum_vanillagreen800 = 2131101792;
        quantum_vanillagreen900 = 2131101793;
        quantum_vanillagreenA100 = 2131101794;
        quantum_vanillagreenA200 = 2131101795;
        quantum_vanillagreenA400 = 2131101796;
        quantum_vanillagreenA700 = 2131101797;
        quantum_vanillared100 = 2131101798;
        quantum_vanillared200 = 2131101799;
        quantum_vanillared300 = 2131101800;
        quantum_vanillared400 = 2131101801;
        quantum_vanillared50 = 2131101802;
        quantum_vanillared500 = 2131101803;
        quantum_vanillared600 = 2131101804;
        quantum_vanillared700 = 2131101805;
        quantum_vanillared800 = 2131101806;
        quantum_vanillared900 = 2131101807;
        quantum_vanillaredA100 = 2131101808;
        quantum_vanillaredA200 = 2131101809;
        quantum_vanillaredA400 = 2131101810;
        quantum_vanillaredA700 = 2131101811;
        quantum_white_100 = 2131101812;
        quantum_white_divider = 2131101813;
        quantum_white_hint_text = 2131101814;
        quantum_white_secondary_text = 2131101815;
        quantum_white_text = 2131101816;
        quantum_yellow = 2131101817;
        quantum_yellow100 = 2131101818;
        quantum_yellow200 = 2131101819;
        quantum_yellow300 = 2131101820;
        quantum_yellow400 = 2131101821;
        quantum_yellow50 = 2131101822;
        quantum_yellow500 = 2131101823;
        quantum_yellow600 = 2131101824;
        quantum_yellow700 = 2131101825;
        quantum_yellow800 = 2131101826;
        quantum_yellow900 = 2131101827;
        quantum_yellowA100 = 2131101828;
        quantum_yellowA200 = 2131101829;
        quantum_yellowA400 = 2131101830;
        quantum_yellowA700 = 2131101831;
        // Once the quantum_ run ends at 2131101831, five values (2131101832 to 2131101836) are
        // skipped before rating_star_gray.
        rating_star_gray = 2131101837;
        rating_star_yellow = 2131101838;
        rating_star_yellow_new = 2131101839;
        received_status_background = 2131101840;
        red = 2131101841;
        redOT = 2131101842;
        red_filled = 2131101844;
        redeem_offers_desc = 2131101845;
        refine_subtext_color = 2131101847;
        register_text_color = 2131101849;
        // review_date_color jumps twelve values past register_text_color, from 2131101849 to
        // 2131101862.
        review_date_color = 2131101862;
        review_helpful_color = 2131101863;
        ripple_material_dark = 2131101864;
        ripple_material_light = 2131101865;
        rx_confirmation_header = 2131101868;
        sc_barcode_find_card_background_color = 2131101870;
        sc_barcode_find_dot_default = 2131101871;
        sc_barcode_unscanned_background = 2131101872;
        sc_barcode_unscanned_background_alt = 2131101873;
        sc_black_900 = 2131101874;
        sc_carousel_card_background_color = 2131101875;
        sc_default_ripple = 2131101876;
        sc_grey_100 = 2131101877;
        sc_round_button_text = 2131101878;
        sc_spark_scan_default_toolbar_separator_color = 2131101879;
        // This assignment keeps the static block in ascending order: 2131101880 is one above the
        // preceding sc_ field, and search_row_divider_color follows at 2131101886.
        belritra_alert_dialog = 2131101880;
        search_row_divider_color = 2131101886;
        secondary_text_default_material_dark = 2131101887;
        secondary_text_default_material_light = 2131101888;
        secondary_text_disabled_material_dark = 2131101889;
        secondary_text_disabled_material_light = 2131101890;
        seek_bar_color = 2131101891;
        shop_border = 2131101895;
        shop_camera_background = 2131101896;
        shop_failure_text_header = 2131101897;
        shop_light_blue_background_color = 2131101898;
        shop_light_blue_ontounch_color = 2131101899;
        shop_now_diable_color = 2131101901;
        shop_on_boarding_description_color = 2131101902;
        shop_row_divider_color = 2131101903;
        shop_row_text_color = 2131101904;
        shop_search_bg_color = 2131101905;
        shop_search_hint_color = 2131101906;
        shop_search_offer = 2131101907;
        // The sign_in_button_ run opens at 2131101913, five values past shop_search_offer at
        // 2131101907.
        sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk = 2131101913;
        sign_in_button_dark_theme_background_color_klarna_inapp_sdk = 2131101914;
        sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk = 2131101915;
        sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk = 2131101916;
        sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk = 2131101917;
        sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk = 2131101918;
        sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk = 2131101919;
        sign_in_button_light_theme_background_color_klarna_inapp_sdk = 2131101920;
        sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk = 2131101921;
        sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk = 2131101922;
        sign_in_button_light_theme_foreground_color_klarna_inapp_sdk = 2131101923;
        sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk = 2131101924;
        skip_text_color = 2131101925;
        splash_screen_label_textcolor = 2131101934;
        status_text = 2131101936;
        stock_background = 2131101937;
        stock_text = 2131101938;
        store_hrs_dot_green_color = 2131101947;
        store_hrs_dot_pink_color = 2131101948;
        store_hrs_dot_red_color = 2131101949;
        store_list_text_color = 2131101950;
        // submit_ontouch is 2131101960, nine values after store_list_text_color at 2131101950.
        submit_ontouch = 2131101960;
        submit_prescription_bg_color = 2131101961;
        suggestion_text_color = 2131101963;
        switch_thumb_disabled_material_dark = 2131101965;
        switch_thumb_disabled_material_light = 2131101966;
        switch_thumb_material_dark = 2131101967;
        switch_thumb_material_light = 2131101968;
        switch_thumb_normal_material_dark = 2131101969;
        switch_thumb_normal_material_light = 2131101970;
        system_bar_scrim_dark = 2131101971;
        system_bar_scrim_light = 2131101972;
        tab_content_selected_color = 2131101974;
        tab_content_selected_color1 = 2131101975;
        tab_content_selected_color2 = 2131101976;
        tab_content_selected_color3 = 2131101977;
        tab_content_selected_color4 = 2131101978;
        tab_content_text_color = 2131101979;
        tab_disable_text_color = 2131101980;
        tab_enable_text_color = 2131101981;
        tab_text_color = 2131101982;
        tab_text_unselected = 2131101983;
        tab_unselected_divider = 2131101984;
        tagstar_background = 2131101986;
        text_color_http_klarna_inapp_sdk = 2131101993;
        text_color_https_klarna_inapp_sdk = 2131101994;
        text_grey_2 = 2131101996;
        text_hint_color = 2131101998;
        textcolor_ottv = 2131101999;
        toolbar_colorPrimary = 2131102002;
        toolbar_colorviewline = 2131102003;
        toolbar_shadow_background = 2131102005;
        toolbar_textColorBlue = 2131102006;
        tooltip_background_dark = 2131102007;
        tooltip_background_light = 2131102008;
        trans_light_greyOT = 2131102010;
        transparent = 2131102013;
        transparent_klarna_inapp_sdk = 2131102014;
        try_again_color = 2131102015;
        tvGreyOT = 2131102016;
        txt_hint_color_grey = 2131102018;
        // The ub_ fields take ten consecutive values, 2131102024 to 2131102033, after five skipped
        // ones following txt_hint_color_grey.
        ub_banner_line = 2131102024;
        ub_camera_background = 2131102025;
        ub_color_accent = 2131102026;
        ub_color_picker_black = 2131102027;
        ub_color_picker_green = 2131102028;
        ub_color_picker_red = 2131102029;
        ub_color_picker_selected_border = 2131102030;
        ub_color_picker_white = 2131102031;
        ub_error_color = 2131102032;
        ub_shadow = 2131102033;
        unclip_bg_color = 2131102036;
        unclip_ontouch = 2131102037;
        unfocused_text_bg_color = 2131102038;
        vector_tint_color = 2131102042;
        vector_tint_theme_color = 2131102043;
        view_all_txt_color = 2131102044;
        view_container = 2131102045;
        view_more_button_border = 2131102046;
        view_pager_blue_indicator_color = 2131102047;
        view_pager_indicator_stroke_color = 2131102048;
        view_used_offers_background = 2131102049;
        viewpager_bg = 2131102050;
        wag_custom_menu = 2131102051;
        // whats_new_WhatsDescHead is 2131102075. The 23 values between it and wag_custom_menu at
        // 2131102051 have no field here; the seven whats_new_ fields then run unbroken.
        whats_new_WhatsDescHead = 2131102075;
        whats_new_btnDone = 2131102076;
        whats_new_linepageindicator_selected = 2131102077;
        whats_new_linepageindicator_selected_welcomepage = 2131102078;
        whats_new_linepageindicator_unselected = 2131102079;
        whats_new_linepageindicator_unselected_welcomepage = 2131102080;
        whats_new_welcompagebg = 2131102081;
        white = 2131102082;
        // The last assignment sets the largest identifier, 2131102083. From 2131099648 to here the
        // table spans 2436 possible values, many of which have no field in this class.
        whiteOT = 2131102083;
    }
}
