/*
 * Holds integer identifiers for compiled XML resources; code passes one to a lookup such as
 * Resources.getXml to parse that file as a stream of XML events.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$xml {
    public static int file_paths = 2132213763;

    public static int image_share_filepaths = 2132213764;

    public static int network_security_config = 2132213766;

    public static int klarna_mobile_sdk_share_file_paths = 2132213765;

    public static int appsflyer_backup_rules = 2132213760;

    public static int appsflyer_data_extraction_rules = 2132213761;

    public static int ua_automation_actions = 2132213770;

    public static int ua_default_actions = 2132213771;

    public static int ua_default_channels = 2132213772;

    public static int ua_message_center_actions = 2132213773;

    public static int ua_notification_button_overrides = 2132213774;

    public static int ua_notification_buttons = 2132213775;

    /**
     * This field sits last although its value is lower than all but two above, so declaration
     * order says nothing about the numbers.
     */
    public static int config = 2132213762;

    /**
     * The private constructor keeps the class uninstantiable.
     */
    private R$xml() {
    }
}
