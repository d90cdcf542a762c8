/*
 * Three boolean-resource IDs under type byte 0x05, with entry indices 0x03, 0x04 and 0x12.
 */
package com.calberel.mobile.android.analyticsutils;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 0x7f050003;
    public static int abc_config_actionMenuItemAllCaps = 0x7f050004;
    public static int mtrl_btn_textappearance_all_caps = 0x7f050012;

    private R$bool() {
    }
}
