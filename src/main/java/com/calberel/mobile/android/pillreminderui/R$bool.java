/*
 * Lists the int identifiers of boolean resources such as is_production and enable_camera. The true
 * or false value is read at runtime with Resources.getBoolean, so the same field can give
 * different results under different resource configurations. The class is final with a private
 * constructor, and its static fields are not final.
 */
package com.calberel.mobile.android.pillreminderui;

public final class R$bool
    {
    public static int IS_OFFER_ENABLED = 2131034112;
    public static int IS_ROI_BUILD = 2131034113;
    public static int abc_action_bar_embed_tabs = 2131034115;
    public static int abc_config_actionMenuItemAllCaps = 2131034116;
    public static int default_circle_indicator_centered = 2131034117;
    public static int default_circle_indicator_snap = 2131034118;
    public static int default_line_indicator_centered = 2131034119;
    public static int default_notification_status = 2131034120;
    public static int enable_camera = 2131034121;
    public static int enable_shop_web_link = 2131034122;
    public static int enable_system_alarm_service_default = 2131034123;
    public static int enable_system_foreground_service_default = 2131034124;
    public static int enable_system_job_service_default = 2131034125;
    /**
     * The field isTablet is itself the number 2131034126, an ID and never a flag. The boolean must
     * come from the resource lookup, not from testing this int.
     */
    public static int isTablet = 2131034126;
    public static int is_double_side_cards_enabled = 2131034127;
    public static int is_folded_cards_tab_fixed = 2131034128;
    public static int is_production = 2131034129;
    public static int mtrl_btn_textappearance_all_caps = 2131034130;
    public static int qp_terms_of_use_underline = 2131034131;
    public static int ua_iam_html_allow_fullscreen_display = 2131034132;
    public static int ua_iam_modal_allow_fullscreen_display = 2131034133;
    public static int wag_view_port_enable = 2131034134;
    public static int workmanager_test_configuration = 2131034135;

    private R$bool()
    {
    }
    }
