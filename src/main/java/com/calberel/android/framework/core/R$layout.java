/*
 * Holds the integer identifiers of layout resources as public static int fields, all with the
 * upper half 0x7f0e. Within this file the ids rise in the same order as the alphabetical names.
 * Only the opening block of 28 fields is contiguous; after it the lower halves jump between small
 * groups.
 */
package com.calberel.android.framework.core;

public final class R$layout {


    /**
     * These fields are static but not final, so Java does not fold them into callers as constants.
     * Each is read at run time, any code may reassign it, and none can be used as a switch case
     * label.
     */
    public static int abc_action_bar_title_item = 0x7f0e0000;
    public static int abc_action_bar_up_container = 0x7f0e0001;
    public static int abc_action_menu_item_layout = 0x7f0e0002;
    public static int abc_action_menu_layout = 0x7f0e0003;
    public static int abc_action_mode_bar = 0x7f0e0004;
    public static int abc_action_mode_close_item_material = 0x7f0e0005;
    public static int abc_activity_chooser_view = 0x7f0e0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0e0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static int abc_alert_dialog_material = 0x7f0e0009;
    public static int abc_alert_dialog_title_material = 0x7f0e000a;
    public static int abc_cascading_menu_item_layout = 0x7f0e000b;
    public static int abc_dialog_title_material = 0x7f0e000c;
    public static int abc_expanded_menu_layout = 0x7f0e000d;
    public static int abc_list_menu_item_checkbox = 0x7f0e000e;
    public static int abc_list_menu_item_icon = 0x7f0e000f;
    public static int abc_list_menu_item_layout = 0x7f0e0010;
    public static int abc_list_menu_item_radio = 0x7f0e0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0e0012;
    public static int abc_popup_menu_item_layout = 0x7f0e0013;
    public static int abc_screen_content_include = 0x7f0e0014;
    public static int abc_screen_simple = 0x7f0e0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static int abc_screen_toolbar = 0x7f0e0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static int abc_search_view = 0x7f0e0019;
    public static int abc_select_dialog_material = 0x7f0e001a;
    public static int abc_tooltip = 0x7f0e001b;
    /**
     * Here the ids leap from 0x001b to 0x0109. Because of such gaps, a field's neighbour cannot be
     * found by adding one to its id, and a loop over a numeric range would hit values that no
     * field names.
     */
    public static int custom_dialog = 0x7f0e0109;
    public static int ime_base_split_test_activity = 0x7f0e01ae;
    public static int ime_secondary_split_test_activity = 0x7f0e01af;
    /**
     * The notification layouts come in adjacent pairs, 0x0256/0x0257, 0x0261/0x0262 and
     * 0x0266/0x0267, with gaps between the pairs.
     */
    public static int notification_action = 0x7f0e0256;
    public static int notification_action_tombstone = 0x7f0e0257;
    public static int notification_template_custom_big = 0x7f0e0261;
    public static int notification_template_icon_group = 0x7f0e0262;
    public static int notification_template_part_chronometer = 0x7f0e0266;
    public static int notification_template_part_time = 0x7f0e0267;
    /**
     * These three select-dialog ids are consecutive, 0x03a5 to 0x03a7, followed by one final jump
     * to 0x03d2.
     */
    public static int select_dialog_item_material = 0x7f0e03a5;
    public static int select_dialog_multichoice_material = 0x7f0e03a6;
    public static int select_dialog_singlechoice_material = 0x7f0e03a7;
    public static int support_simple_spinner_dropdown_item = 0x7f0e03d2;

    /**
     * The private constructor keeps this holder of static ids from being instantiated elsewhere.
     */
    private R$layout() {
    }
}
