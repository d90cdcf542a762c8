/*
 * Holds integer IDs of compiled XML resources, which code reads at runtime through Android's XML
 * resource parser to load configuration such as actions, channels, notification buttons and
 * file-sharing paths.
 */
package com.calberel.android.application.offers;

public final class R$xml {
    public static int appsflyer_backup_rules = 0x7F170000;
    public static int appsflyer_data_extraction_rules = 0x7F170001;
    public static int config = 0x7F170002;
    public static int file_paths = 0x7F170003;
    public static int image_share_filepaths = 0x7F170004;
    public static int klarna_mobile_sdk_share_file_paths = 0x7F170005;
    public static int ua_automation_actions = 0x7F17000A;
    public static int ua_default_actions = 0x7F17000B;
    public static int ua_default_channels = 0x7F17000C;
    public static int ua_message_center_actions = 0x7F17000D;
    public static int ua_notification_button_overrides = 0x7F17000E;
    public static int ua_notification_buttons = 0x7F17000F;

    /**
     * The private constructor prevents instances; every member is a static field.
     */
    private R$xml() {
    }
}
