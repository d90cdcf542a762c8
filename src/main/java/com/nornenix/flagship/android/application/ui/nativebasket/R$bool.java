/*
 * Holds IDs of boolean resources (type byte 0x05). The flag itself is read with
 * Resources.getBoolean(id), and the int held here is not the true or false value.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$bool {
    /**
     * Upper-case names such as IS_OFFER_ENABLED are still resource IDs, not constant flags.
     * Reading this field yields 0x7f050000, so testing it or comparing it to 1 says nothing about
     * whether the option is set.
     */
    public static int IS_OFFER_ENABLED   = 0x7f050000;
    public static int IS_ROI_BUILD      = 0x7f050001;
    public static int IS_SERVICE_FLAG   = 0x7f050002;
    public static int abc_action_bar_embed_tabs = 0x7f050003;
    public static int abc_config_actionMenuItemAllCaps = 0x7f050004;
    public static int default_circle_indicator_centered = 0x7f050005;
    public static int default_circle_indicator_snap = 0x7f050006;
    /**
     * The index skips 0x07 between the previous field and this one.
     */
    public static int default_notification_status = 0x7f050008;
    public static int enable_camera      = 0x7f050009;
    public static int enable_shop_web_link = 0x7f05000a;
    public static int enable_system_alarm_service_default = 0x7f05000b;
    public static int enable_system_foreground_service_default = 0x7f05000c;
    public static int enable_system_job_service_default = 0x7f05000d;
    public static int isTablet           = 0x7f05000e;
    public static int is_double_side_cards_enabled = 0x7f05000f;
    public static int is_folded_cards_tab_fixed = 0x7f050010;
    public static int is_production      = 0x7f050011;
    public static int mtrl_btn_textappearance_all_caps = 0x7f050012;
    public static int qp_terms_of_use_underline = 0x7f050013;
    public static int ua_iam_html_allow_fullscreen_display = 0x7f050014;
    public static int ua_iam_modal_allow_fullscreen_display = 0x7f050015;
    public static int wag_view_port_enable = 0x7f050016;
    public static int workmanager_test_configuration = 0x7f050017;

    private R$bool() {}
}
