package androidx.lifecycle.extensions;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968646;
        public static int font = 2130969256;
        public static int fontProviderAuthority = 2130969258;
        public static int fontProviderCerts = 2130969259;
        public static int fontProviderFetchStrategy = 2130969260;
        public static int fontProviderFetchTimeout = 2130969261;
        public static int fontProviderPackage = 2130969262;
        public static int fontProviderQuery = 2130969263;
        public static int fontStyle = 2130969265;
        public static int fontVariationSettings = 2130969266;
        public static int fontWeight = 2130969267;
        public static int ttcIndex = 2130970290;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131101198;
        public static int notification_icon_bg_color = 2131101199;
        public static int ripple_material_light = 2131101865;
        public static int secondary_text_default_material_light = 2131101888;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165485;
        public static int compat_button_inset_vertical_material = 2131165486;
        public static int compat_button_padding_horizontal_material = 2131165487;
        public static int compat_button_padding_vertical_material = 2131165488;
        public static int compat_control_corner_material = 2131165489;
        public static int compat_notification_large_icon_max_height = 2131165490;
        public static int compat_notification_large_icon_max_width = 2131165491;
        public static int notification_action_icon_size = 2131166821;
        public static int notification_action_text_size = 2131166822;
        public static int notification_big_circle_margin = 2131166823;
        public static int notification_content_margin_start = 2131166825;
        public static int notification_large_icon_height = 2131166826;
        public static int notification_large_icon_width = 2131166827;
        public static int notification_main_column_padding_top = 2131166828;
        public static int notification_media_narrow_margin = 2131166829;
        public static int notification_right_icon_size = 2131166830;
        public static int notification_right_side_padding_top = 2131166831;
        public static int notification_small_icon_background_padding = 2131166832;
        public static int notification_small_icon_size_as_large = 2131166833;
        public static int notification_subtext_size = 2131166834;
        public static int notification_top_pad = 2131166835;
        public static int notification_top_pad_large_text = 2131166836;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232053;
        public static int notification_bg = 2131232055;
        public static int notification_bg_low = 2131232056;
        public static int notification_bg_low_normal = 2131232057;
        public static int notification_bg_low_pressed = 2131232058;
        public static int notification_bg_normal = 2131232059;
        public static int notification_bg_normal_pressed = 2131232060;
        public static int notification_icon_background = 2131232061;
        public static int notification_template_icon_bg = 2131232063;
        public static int notification_template_icon_low_bg = 2131232064;
        public static int notification_tile_bg = 2131232065;
        public static int notify_panel_notification_icon_bg = 2131232067;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131427370;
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
        public static int action_container = 2131427422;
        public static int action_divider = 2131427424;
        public static int action_image = 2131427426;
        public static int action_text = 2131427436;
        public static int actions = 2131427438;
        public static int async = 2131427602;
        public static int blocking = 2131427725;
        public static int chronometer = 2131428035;
        public static int dialog_button = 2131428419;
        public static int forever = 2131428842;
        public static int fragment_container_view_tag = 2131428888;
        public static int icon = 2131429102;
        public static int icon_group = 2131429107;
        public static int info = 2131429230;
        public static int italic = 2131429276;
        public static int line1 = 2131429497;
        public static int line3 = 2131429498;
        public static int normal = 2131429912;
        public static int notification_background = 2131429920;
        public static int notification_main_column = 2131429923;
        public static int notification_main_column_container = 2131429924;
        public static int right_icon = 2131430701;
        public static int right_side = 2131430703;
        public static int tag_accessibility_actions = 2131431252;
        public static int tag_accessibility_clickable_spans = 2131431253;
        public static int tag_accessibility_heading = 2131431254;
        public static int tag_accessibility_pane_title = 2131431255;
        public static int tag_screen_reader_focusable = 2131431259;
        public static int tag_transition_group = 2131431261;
        public static int tag_unhandled_key_event_manager = 2131431262;
        public static int tag_unhandled_key_listeners = 2131431263;
        public static int text = 2131431290;
        public static int text2 = 2131431292;
        public static int time = 2131431448;
        public static int title = 2131431463;
        public static int visible_removing_fragment_view_tag = 2131432501;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131493001;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131624201;
        public static int notification_action = 2131624534;
        public static int notification_action_tombstone = 2131624535;
        public static int notification_template_custom_big = 2131624545;
        public static int notification_template_icon_group = 2131624546;
        public static int notification_template_part_chronometer = 2131624550;
        public static int notification_template_part_time = 2131624551;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132022142;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083487;
        public static int TextAppearance_Compat_Notification_Info = 2132083488;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083490;
        public static int TextAppearance_Compat_Notification_Time = 2132083493;
        public static int TextAppearance_Compat_Notification_Title = 2132083495;
        public static int Widget_Compat_NotificationActionContainer = 2132084041;
        public static int Widget_Compat_NotificationActionText = 2132084042;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968646, 2130969405};
        public static int[] FontFamily = {2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969256, 2130969265, 2130969266, 2130969267, 2130970290};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
