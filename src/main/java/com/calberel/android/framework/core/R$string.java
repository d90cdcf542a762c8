/*
 * Holds the integer identifiers of string resources as public static int fields, each with the
 * upper half 0x7f14. In this file the lower halves rise as the names go alphabetically, but they
 * skip many values between groups. The class has no behavior: reading a field yields its number
 * and nothing more. Nothing here checks that two fields hold different numbers, or that a number
 * still matches a resource.
 */
package com.calberel.android.framework.core;

public final class R$string {


    /**
     * The fields are not final, so every read fetches the current value at run time, any code may
     * overwrite it, and a switch on these ids will not compile. This first block of 27 fields is
     * contiguous, running from 0x003c to 0x0056.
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
     * The count jumps from 0x0056 straight to 0x014d. The ids in this class therefore do not form
     * a dense range, and stepping from one field's number to reach another would land on numbers
     * that no field names.
     */
    public static int androidx_startup = 0x7f14014d;
    public static int application_build_number = 0x7f140161;
    public static int autofill = 0x7f140183;
    /**
     * The seven call_notification fields are contiguous, from 0x0238 to 0x023e. Values just
     * outside that run, such as 0x0237 or 0x023f, are not named in this class.
     */
    public static int call_notification_answer_action = 0x7f140238;
    public static int call_notification_answer_video_action = 0x7f140239;
    public static int call_notification_decline_action = 0x7f14023a;
    public static int call_notification_hang_up_action = 0x7f14023b;
    public static int call_notification_incoming_text = 0x7f14023c;
    public static int call_notification_ongoing_text = 0x7f14023d;
    public static int call_notification_screening_text = 0x7f14023e;
    public static int close_drawer = 0x7f140311;
    public static int close_sheet = 0x7f140312;
    public static int common_google_play_services_unknown_issue = 0x7f140337;
    public static int default_error_message = 0x7f1403ff;
    public static int default_popup_window_title = 0x7f140403;
    public static int dropdown_menu = 0x7f140456;
    public static int in_progress = 0x7f1406e9;
    public static int indeterminate = 0x7f1406f4;
    /**
     * The 57 m3c fields run without a break from 0x07b9 to 0x07f1 (0x07f1 − 0x07b9 = 56, plus
     * one). This is the largest contiguous block in the class.
     */
    public static int m3c_bottom_sheet_collapse_description = 0x7f1407b9;
    public static int m3c_bottom_sheet_dismiss_description = 0x7f1407ba;
    public static int m3c_bottom_sheet_drag_handle_description = 0x7f1407bb;
    public static int m3c_bottom_sheet_expand_description = 0x7f1407bc;
    public static int m3c_bottom_sheet_pane_title = 0x7f1407bd;
    public static int m3c_date_input_headline = 0x7f1407be;
    public static int m3c_date_input_headline_description = 0x7f1407bf;
    public static int m3c_date_input_invalid_for_pattern = 0x7f1407c0;
    public static int m3c_date_input_invalid_not_allowed = 0x7f1407c1;
    public static int m3c_date_input_invalid_year_range = 0x7f1407c2;
    public static int m3c_date_input_label = 0x7f1407c3;
    public static int m3c_date_input_no_input_description = 0x7f1407c4;
    public static int m3c_date_input_title = 0x7f1407c5;
    public static int m3c_date_picker_headline = 0x7f1407c6;
    public static int m3c_date_picker_headline_description = 0x7f1407c7;
    public static int m3c_date_picker_navigate_to_year_description = 0x7f1407c8;
    public static int m3c_date_picker_no_selection_description = 0x7f1407c9;
    public static int m3c_date_picker_scroll_to_earlier_years = 0x7f1407ca;
    public static int m3c_date_picker_scroll_to_later_years = 0x7f1407cb;
    public static int m3c_date_picker_switch_to_calendar_mode = 0x7f1407cc;
    public static int m3c_date_picker_switch_to_day_selection = 0x7f1407cd;
    public static int m3c_date_picker_switch_to_input_mode = 0x7f1407ce;
    public static int m3c_date_picker_switch_to_next_month = 0x7f1407cf;
    public static int m3c_date_picker_switch_to_previous_month = 0x7f1407d0;
    public static int m3c_date_picker_switch_to_year_selection = 0x7f1407d1;
    public static int m3c_date_picker_title = 0x7f1407d2;
    public static int m3c_date_picker_today_description = 0x7f1407d3;
    public static int m3c_date_picker_year_picker_pane_title = 0x7f1407d4;
    public static int m3c_date_range_input_invalid_range_input = 0x7f1407d5;
    public static int m3c_date_range_input_title = 0x7f1407d6;
    public static int m3c_date_range_picker_day_in_range = 0x7f1407d7;
    public static int m3c_date_range_picker_end_headline = 0x7f1407d8;
    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f1407d9;
    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f1407da;
    public static int m3c_date_range_picker_start_headline = 0x7f1407db;
    public static int m3c_date_range_picker_title = 0x7f1407dc;
    public static int m3c_dialog = 0x7f1407dd;
    public static int m3c_dropdown_menu_collapsed = 0x7f1407de;
    public static int m3c_dropdown_menu_expanded = 0x7f1407df;
    public static int m3c_dropdown_menu_toggle = 0x7f1407e0;
    public static int m3c_search_bar_search = 0x7f1407e1;
    public static int m3c_snackbar_dismiss = 0x7f1407e2;
    public static int m3c_suggestions_available = 0x7f1407e3;
    public static int m3c_time_picker_am = 0x7f1407e4;
    public static int m3c_time_picker_hour = 0x7f1407e5;
    public static int m3c_time_picker_hour_24h_suffix = 0x7f1407e6;
    public static int m3c_time_picker_hour_selection = 0x7f1407e7;
    public static int m3c_time_picker_hour_suffix = 0x7f1407e8;
    public static int m3c_time_picker_hour_text_field = 0x7f1407e9;
    public static int m3c_time_picker_minute = 0x7f1407ea;
    public static int m3c_time_picker_minute_selection = 0x7f1407eb;
    public static int m3c_time_picker_minute_suffix = 0x7f1407ec;
    public static int m3c_time_picker_minute_text_field = 0x7f1407ed;
    public static int m3c_time_picker_period_toggle_description = 0x7f1407ee;
    public static int m3c_time_picker_pm = 0x7f1407ef;
    public static int m3c_tooltip_long_press_label = 0x7f1407f0;
    public static int m3c_tooltip_pane_description = 0x7f1407f1;
    public static int navigation_menu = 0x7f140915;
    public static int not_selected = 0x7f14095d;
    /**
     * off sits at 0x0972 while on sits at 0x0cde. Names that are neighbours alphabetically can be
     * far apart numerically, so code should never infer one id from another.
     */
    public static int off = 0x7f140972;
    public static int on = 0x7f140cde;
    public static int range_end = 0x7f141138;
    public static int range_start = 0x7f141139;
    public static int search_menu_title = 0x7f1412ac;
    public static int selected = 0x7f1412c7;
    public static int snackbar_pane_title = 0x7f141352;
    /**
     * state_empty, state_off and state_on take the consecutive values 0x137a to 0x137c. The next
     * field, status_bar_notification_info_overflow, is at 0x137e, skipping 0x137d, so even within
     * a nearby group the numbering is not guaranteed to be gapless.
     */
    public static int state_empty = 0x7f14137a;
    public static int state_off = 0x7f14137b;
    public static int state_on = 0x7f14137c;
    public static int status_bar_notification_info_overflow = 0x7f14137e;
    public static int switch_role = 0x7f1415c0;
    public static int tab = 0x7f1415c4;
    public static int template_percent = 0x7f1415d8;
    /**
     * The tooltip ids 0x1657 and 0x1658 are adjacent and are the highest lower halves in this
     * class.
     */
    public static int tooltip_description = 0x7f141657;
    public static int tooltip_label = 0x7f141658;

    /**
     * The constructor is private, so no instances are created from outside and the fields are
     * reached only statically.
     */
    private R$string() {
    }
}
