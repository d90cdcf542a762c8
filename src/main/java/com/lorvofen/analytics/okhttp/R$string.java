/*
 * Maps string resource names to integer identifiers through public static fields, for code that
 * looks up text by number. Like the layout table, it holds data only, with no methods and a
 * private constructor. Each value begins with 0x7f14 rather than the 0x7f0e used for layouts, so
 * no value appears in both tables.
 */
package com.lorvofen.analytics.okhttp;

public final class R$string {
    /**
     * Non-final like the layout fields, so a read returns whatever the field holds at that moment.
     * A reassignment anywhere changes every later lookup through this name.
     */
    public static int abc_action_bar_home_description = 0x7f14003c;
    public static int abc_action_bar_up_description = 0x7f14003d;
    public static int abc_action_menu_overflow_description = 0x7f14003e;
    public static int abc_action_mode_done = 0x7f14003f;
    public static int abc_activity_chooser_view_see_all = 0x7f140040;
    public static int abc_activitychooserview_choose_application = 0x7f140041;
    public static int abc_capital_off = 0x7f140042;
    public static int abc_capital_on = 0x7f140043;
    public static int abc_menu_alt_shortcut_label = 0x7f140044;
    public static int abc_menu_ctrl_shortcut_label = 0x7f140045;
    public static int abc_menu_delete_shortcut_label = 0x7f140046;
    public static int abc_menu_enter_shortcut_label = 0x7f140047;
    public static int abc_menu_function_shortcut_label = 0x7f140048;
    public static int abc_menu_meta_shortcut_label = 0x7f140049;
    public static int abc_menu_shift_shortcut_label = 0x7f14004a;
    public static int abc_menu_space_shortcut_label = 0x7f14004b;
    public static int abc_menu_sym_shortcut_label = 0x7f14004c;
    public static int abc_prepend_shortcut_label = 0x7f14004d;
    public static int abc_search_hint = 0x7f14004e;
    public static int abc_searchview_description_clear = 0x7f14004f;
    public static int abc_searchview_description_query = 0x7f140050;
    public static int abc_searchview_description_search = 0x7f140051;
    public static int abc_searchview_description_submit = 0x7f140052;
    public static int abc_searchview_description_voice = 0x7f140053;
    public static int abc_shareactionprovider_share_with = 0x7f140054;
    public static int abc_shareactionprovider_share_with_application = 0x7f140055;
    public static int abc_toolbar_collapse_description = 0x7f140056;
    /**
     * Names are in alphabetical order and values rise with them, but the spacing is irregular:
     * here the value jumps from 0x7f140056 to 0x7f14014d. Code must look each name up rather than
     * step through a numeric range.
     */
    public static int androidx_startup = 0x7f14014d;
    public static int call_notification_answer_action = 0x7f140238;
    public static int call_notification_answer_video_action = 0x7f140239;
    public static int call_notification_decline_action = 0x7f14023a;
    public static int call_notification_hang_up_action = 0x7f14023b;
    public static int call_notification_incoming_text = 0x7f14023c;
    public static int call_notification_ongoing_text = 0x7f14023d;
    public static int call_notification_screening_text = 0x7f14023e;
    public static int close_drawer = 0x7f140311;
    public static int close_sheet = 0x7f140312;
    public static int default_error_message = 0x7f1403ff;
    public static int default_popup_window_title = 0x7f140403;
    public static int dropdown_menu = 0x7f140456;
    public static int in_progress = 0x7f1406e9;
    public static int indeterminate = 0x7f1406f4;
    public static int navigation_menu = 0x7f140915;
    public static int not_selected = 0x7f14095d;
    /**
     * off and on sit far apart, 0x7f140972 against 0x7f140cde, so a toggle cannot switch between
     * them by a fixed difference and must name both fields.
     */
    public static int off = 0x7f140972;
    public static int on = 0x7f140cde;
    /**
     * range_end comes before range_start only because of name order. Their values, 0x7f141138 and
     * 0x7f141139, happen to be adjacent, which most neighbouring pairs in this table are not.
     */
    public static int range_end = 0x7f141138;
    public static int range_start = 0x7f141139;
    public static int search_menu_title = 0x7f1412ac;
    public static int selected = 0x7f1412c7;
    public static int status_bar_notification_info_overflow = 0x7f14137e;
    public static int switch_role = 0x7f1415c0;
    public static int tab = 0x7f1415c4;
    public static int template_percent = 0x7f1415d8;

    /**
     * Private and empty, so the class cannot be instantiated and its fields are used only
     * statically.
     */
    private R$string() {
    }
}
