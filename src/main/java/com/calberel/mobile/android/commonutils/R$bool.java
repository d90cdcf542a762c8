/*
 * Maps each boolean resource name to its resource ID, set once by the static block at class
 * initialization. The fields hold IDs, not the flags themselves.
 */
package com.calberel.mobile.android.commonutils;

public final class R$bool {
    /**
     * Each field is an int ID, so testing a flag means resolving the ID at run time.
     * Resources.getBoolean, for example, returns the true or false value for the current
     * configuration.
     */
    public static int IS_OFFER_ENABLED;

    public static int IS_ROI_BUILD;

    public static int abc_action_bar_embed_tabs;

    public static int abc_config_actionMenuItemAllCaps;

    public static int enable_camera;

    public static int enable_shop_web_link;

    public static int enable_system_alarm_service_default;

    public static int enable_system_foreground_service_default;

    public static int enable_system_job_service_default;

    public static int is_double_side_cards_enabled;

    public static int is_folded_cards_tab_fixed;

    public static int is_production;

    public static int mtrl_btn_textappearance_all_caps;

    public static int qp_terms_of_use_underline;

    public static int workmanager_test_configuration;

    static {
        // The IDs share the upper half 0x7F05 and skip some low values, such as 0x0002 between
        // IS_ROI_BUILD and abc_action_bar_embed_tabs, so one ID cannot be computed from another.
        R$bool.IS_OFFER_ENABLED = 0x7F050000;
        R$bool.IS_ROI_BUILD = 0x7F050001;
        R$bool.abc_action_bar_embed_tabs = 0x7F050003;
        R$bool.abc_config_actionMenuItemAllCaps = 0x7F050004;
        R$bool.enable_camera = 0x7F050009;
        R$bool.enable_shop_web_link = 0x7F05000A;
        R$bool.enable_system_alarm_service_default = 0x7F05000B;
        R$bool.enable_system_foreground_service_default = 0x7F05000C;
        R$bool.enable_system_job_service_default = 0x7F05000D;
        R$bool.is_double_side_cards_enabled = 0x7F05000F;
        R$bool.is_folded_cards_tab_fixed = 0x7F050010;
        R$bool.is_production = 0x7F050011;
        R$bool.mtrl_btn_textappearance_all_caps = 0x7F050012;
        R$bool.qp_terms_of_use_underline = 0x7F050013;
        R$bool.workmanager_test_configuration = 0x7F050017;
    }

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private R$bool() {
        super();
    }
}
