/*
 * Holds twelve int ids for xml entries under the high half 0x7f17, ascending from 0x7f170000 to
 * 0x7f17000f.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$xml {
    public static int appsflyer_backup_rules = 0x7f170000;
    public static int appsflyer_data_extraction_rules = 0x7f170001;
    public static int config = 0x7f170002;
    public static int file_paths = 0x7f170003;
    public static int image_share_filepaths = 0x7f170004;
    public static int klarna_mobile_sdk_share_file_paths = 0x7f170005;
    /**
     * The ids jump from 0x7f170005 to 0x7f17000a here. The six fields from this one on are
     * consecutive, but lookups must still use each field rather than an offset.
     */
    public static int ua_automation_actions = 0x7f17000a;
    public static int ua_default_actions = 0x7f17000b;
    public static int ua_default_channels = 0x7f17000c;
    public static int ua_message_center_actions = 0x7f17000d;
    public static int ua_notification_button_overrides = 0x7f17000e;
    public static int ua_notification_buttons = 0x7f17000f;

    private R$xml() {
    }
}
