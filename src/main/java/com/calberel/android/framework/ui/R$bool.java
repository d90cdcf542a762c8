/*
 * Lists integer identifiers for boolean resources in the 0x7f05 range; a field only names a
 * resource, so its int value says nothing about whether the flag is true or false.
 */
package com.calberel.android.framework.ui;

public final class R$bool {
    /**
     * Uppercase names come first because names sort by character code, which is also why isTablet
     * (0x7f05000e) sits just before is_double_side_cards_enabled (0x7f05000f).
     */
    public static int IS_OFFER_ENABLED = 0x7f050000;
    public static int IS_ROI_BUILD = 0x7f050001;
    public static int abc_action_bar_embed_tabs = 0x7f050003;
    public static int abc_config_actionMenuItemAllCaps = 0x7f050004;
    public static int enable_camera = 0x7f050009;
    public static int enable_shop_web_link = 0x7f05000a;
    public static int isTablet = 0x7f05000e;
    public static int is_double_side_cards_enabled = 0x7f05000f;
    public static int is_folded_cards_tab_fixed = 0x7f050010;
    public static int is_production = 0x7f050011;
    public static int mtrl_btn_textappearance_all_caps = 0x7f050012;
    public static int qp_terms_of_use_underline = 0x7f050013;
    public static int wag_view_port_enable = 0x7f050016;

    private R$bool() {
    }
}
