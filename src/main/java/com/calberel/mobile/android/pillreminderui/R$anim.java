/*
 * Maps animation resource names to the int identifiers the Android resource system uses, so code
 * can pass a field such as slide_in_left to a lookup like AnimationUtils.loadAnimation instead of
 * a literal number. Every member is a public static int, and the only constructor is private, so
 * the class is just a namespace and is never instantiated. The fields are not final, which means
 * they are not compile-time constants. They cannot serve as switch case labels, and any code in
 * the program can reassign them, so treat them as read-only.
 */
package com.calberel.mobile.android.pillreminderui;

public final class R$anim
    {
    /**
     * The first twelve fields take the consecutive IDs 2130771968 through 2130771979, one per line
     * in the order shown.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;

    /**
     * The jump from 2130771979 to 2130772009 shows that the ID space has gaps, so never compute
     * one animation ID from another by adding an offset; always reference the named field.
     */
    public static int dock_bottom_enter = 2130772009;
    public static int dock_bottom_exit = 2130772010;
    public static int fragment_fast_out_extra_slow_in = 2130772012;
    public static int fragment_slide_left_to_right = 2130772013;
    public static int fragment_slide_right_to_left = 2130772014;

    /**
     * These twelve IDs are consecutive, from 2130772057 to 2130772068. Similar-looking names such
     * as slide_left_to_right and slide_in_left are still distinct resources with distinct IDs, so
     * choose the field by its exact name.
     */
    public static int slide_bottom = 2130772057;
    public static int slide_bottom_to_top = 2130772058;
    public static int slide_down_ot = 2130772059;
    public static int slide_in_left = 2130772060;
    public static int slide_in_right = 2130772061;
    public static int slide_left_to_right = 2130772062;
    public static int slide_out_left = 2130772063;
    public static int slide_out_right = 2130772064;
    public static int slide_right_to_left = 2130772065;
    public static int slide_top = 2130772066;
    public static int slide_top_to_bottum = 2130772067;
    public static int slide_up_ot = 2130772068;

    public static int static_anim = 2130772071;
    
    public static int zoomin = 2130772089;
    /**
     * From here the fields are no longer in ascending ID order: zoomin is 2130772089, but the next
     * field is 2130771980, which fills the gap left between abc_tooltip_exit and
     * dock_bottom_enter. Line order in this class therefore says nothing about ID order.
     */
    public static int anim_appear_scaling_klarna_inapp_sdk = 2130771980;
    public static int anim_disappear_scaling_klarna_inapp_sdk = 2130771981;
    public static int anim_fade_in_klarna_inapp_sdk = 2130771982;
    public static int anim_fade_out_klarna_inapp_sdk = 2130771983;
    public static int badge_zoom_in = 2130771984;
    public static int badge_zoom_out = 2130771985;
    public static int bs_list_item_in = 2130771988;
    public static int bs_list_layout_anim_in = 2130771989;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771992;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;
    public static int design_bottom_sheet_slide_in = 2130772005;
    public static int design_bottom_sheet_slide_out = 2130772006;
    public static int design_snackbar_in = 2130772007;
    public static int design_snackbar_out = 2130772008;
    public static int line_collapse_anim = 2130772016;
    public static int line_expand_anim = 2130772017;
    public static int linear_indeterminate_line1_head_interpolator = 2130772018;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772019;
    public static int linear_indeterminate_line2_head_interpolator = 2130772020;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772021;
    public static int m3_bottom_sheet_slide_in = 2130772022;
    public static int m3_bottom_sheet_slide_out = 2130772023;
    public static int m3_motion_fade_enter = 2130772024;
    public static int m3_motion_fade_exit = 2130772025;
    public static int m3_side_sheet_enter_from_left = 2130772026;
    public static int m3_side_sheet_enter_from_right = 2130772027;
    public static int m3_side_sheet_exit_to_left = 2130772028;
    public static int m3_side_sheet_exit_to_right = 2130772029;
    public static int mtrl_bottom_sheet_slide_in = 2130772030;
    public static int mtrl_bottom_sheet_slide_out = 2130772031;
    public static int mtrl_card_lowers_interpolator = 2130772032;
    /**
     * ua_iam_fade_in and ua_iam_fade_out (2130772075 and 2130772076) fall numerically between
     * static_anim (2130772071) and zoomin (2130772089), even though they are declared far below
     * both.
     */
    public static int ua_iam_fade_in = 2130772075;
    public static int ua_iam_fade_out = 2130772076;
    public static int ub_bottom_banner_enter = 2130772077;
    public static int ub_bottom_banner_exit = 2130772078;
    public static int ub_bottom_dialog_enter = 2130772079;
    public static int ub_bottom_dialog_exit = 2130772080;
    public static int ub_fade_out = 2130772081;
    public static int ub_top_banner_enter = 2130772082;
    public static int ub_top_banner_exit = 2130772083;
    public static int ub_top_dialog_enter = 2130772084;
    public static int ub_top_dialog_exit = 2130772085;

    /**
     * The constructor is private, so no instance can be created and all access goes through the
     * static fields.
     */
    private R$anim()
    {
    }
    }
