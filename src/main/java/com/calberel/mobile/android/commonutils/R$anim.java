/*
 * Gives each animation resource a named static int that holds its resource ID, so Android calls
 * that take an animation resource ID, such as AnimationUtils.loadAnimation, can be passed a field
 * instead of a raw number. Every field starts at zero and gets its value in the static block,
 * which the JVM runs once when the class is first initialized. Code outside the class therefore
 * sees the assigned IDs. Nothing here reads or changes the fields after that.
 */
package com.calberel.mobile.android.commonutils;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated elsewhere, and its fields are reached as R$anim.name.
 */
public final class R$anim {
    /**
     * The fields are not final, so they are not compile-time constants. Other classes read the
     * current value at run time instead of inlining it, and no field can serve as a case label in
     * a switch.
     */
    public static int abc_fade_in;

    public static int abc_fade_out;

    public static int abc_grow_fade_in_from_bottom;

    public static int abc_popup_enter;

    public static int abc_popup_exit;

    public static int abc_shrink_fade_out_from_bottom;

    public static int abc_slide_in_bottom;

    public static int abc_slide_in_top;

    public static int abc_slide_out_bottom;

    public static int abc_slide_out_top;

    public static int abc_tooltip_enter;

    public static int abc_tooltip_exit;

    public static int btn_checkbox_to_checked_box_inner_merged_animation;

    public static int btn_checkbox_to_checked_box_outer_merged_animation;

    public static int btn_checkbox_to_checked_icon_null_animation;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation;

    public static int btn_checkbox_to_unchecked_icon_null_animation;

    public static int btn_radio_to_off_mtrl_dot_group_animation;

    public static int btn_radio_to_off_mtrl_ring_outer_animation;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation;

    public static int btn_radio_to_on_mtrl_dot_group_animation;

    public static int btn_radio_to_on_mtrl_ring_outer_animation;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation;

    public static int design_bottom_sheet_slide_in;

    public static int design_bottom_sheet_slide_out;

    public static int design_snackbar_in;

    public static int design_snackbar_out;

    public static int fragment_fast_out_extra_slow_in;

    public static int linear_indeterminate_line1_head_interpolator;

    public static int linear_indeterminate_line1_tail_interpolator;

    public static int linear_indeterminate_line2_head_interpolator;

    public static int linear_indeterminate_line2_tail_interpolator;

    public static int m3_bottom_sheet_slide_in;

    public static int m3_bottom_sheet_slide_out;

    public static int m3_motion_fade_enter;

    public static int m3_motion_fade_exit;

    public static int m3_side_sheet_enter_from_left;

    public static int m3_side_sheet_enter_from_right;

    public static int m3_side_sheet_exit_to_left;

    public static int m3_side_sheet_exit_to_right;

    public static int mtrl_bottom_sheet_slide_in;

    public static int mtrl_bottom_sheet_slide_out;

    public static int mtrl_card_lowers_interpolator;

    public static int ub_bottom_banner_enter;

    public static int ub_bottom_banner_exit;

    public static int ub_bottom_dialog_enter;

    public static int ub_bottom_dialog_exit;

    public static int ub_fade_out;

    public static int ub_top_banner_enter;

    public static int ub_top_banner_exit;

    public static int ub_top_dialog_enter;

    public static int ub_top_dialog_exit;

    static {
        // Every value in this block shares the upper 16 bits 0x7F01 and differs in the lower 16
        // bits, so within this class the low half alone tells fields apart. For example,
        // abc_fade_in is 0x7F010000, and abc_tooltip_exit, the twelfth field, is 0x7F01000B.
        R$anim.abc_fade_in = 0x7F010000;
        R$anim.abc_fade_out = 0x7F010001;
        R$anim.abc_grow_fade_in_from_bottom = 0x7F010002;
        R$anim.abc_popup_enter = 0x7F010003;
        R$anim.abc_popup_exit = 0x7F010004;
        R$anim.abc_shrink_fade_out_from_bottom = 0x7F010005;
        R$anim.abc_slide_in_bottom = 0x7F010006;
        R$anim.abc_slide_in_top = 0x7F010007;
        R$anim.abc_slide_out_bottom = 0x7F010008;
        R$anim.abc_slide_out_top = 0x7F010009;
        R$anim.abc_tooltip_enter = 0x7F01000A;
        R$anim.abc_tooltip_exit = 0x7F01000B;
        // The low half jumps here from 0x000B to 0x0016, so the IDs are not consecutive. Read each
        // ID from its own field rather than computing it by adding an offset to a neighbour's ID.
        R$anim.btn_checkbox_to_checked_box_inner_merged_animation = 0x7F010016;
        R$anim.btn_checkbox_to_checked_box_outer_merged_animation = 0x7F010017;
        R$anim.btn_checkbox_to_checked_icon_null_animation = 0x7F010018;
        R$anim.btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F010019;
        R$anim.btn_checkbox_to_unchecked_check_path_merged_animation = 0x7F01001A;
        R$anim.btn_checkbox_to_unchecked_icon_null_animation = 0x7F01001B;
        R$anim.btn_radio_to_off_mtrl_dot_group_animation = 0x7F01001C;
        R$anim.btn_radio_to_off_mtrl_ring_outer_animation = 0x7F01001D;
        R$anim.btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F01001E;
        R$anim.btn_radio_to_on_mtrl_dot_group_animation = 0x7F01001F;
        R$anim.btn_radio_to_on_mtrl_ring_outer_animation = 0x7F010020;
        R$anim.btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F010021;
        // Another jump, from 0x0021 to 0x0025. The IDs still rise in the same order as the field
        // names sort, but the step between them varies.
        R$anim.design_bottom_sheet_slide_in = 0x7F010025;
        R$anim.design_bottom_sheet_slide_out = 0x7F010026;
        R$anim.design_snackbar_in = 0x7F010027;
        R$anim.design_snackbar_out = 0x7F010028;
        R$anim.fragment_fast_out_extra_slow_in = 0x7F01002C;
        R$anim.linear_indeterminate_line1_head_interpolator = 0x7F010032;
        R$anim.linear_indeterminate_line1_tail_interpolator = 0x7F010033;
        R$anim.linear_indeterminate_line2_head_interpolator = 0x7F010034;
        R$anim.linear_indeterminate_line2_tail_interpolator = 0x7F010035;
        R$anim.m3_bottom_sheet_slide_in = 0x7F010036;
        R$anim.m3_bottom_sheet_slide_out = 0x7F010037;
        R$anim.m3_motion_fade_enter = 0x7F010038;
        R$anim.m3_motion_fade_exit = 0x7F010039;
        R$anim.m3_side_sheet_enter_from_left = 0x7F01003A;
        R$anim.m3_side_sheet_enter_from_right = 0x7F01003B;
        R$anim.m3_side_sheet_exit_to_left = 0x7F01003C;
        R$anim.m3_side_sheet_exit_to_right = 0x7F01003D;
        R$anim.mtrl_bottom_sheet_slide_in = 0x7F01003E;
        R$anim.mtrl_bottom_sheet_slide_out = 0x7F01003F;
        R$anim.mtrl_card_lowers_interpolator = 0x7F010040;
        // This is the largest jump in the class, from 0x0040 to 0x006D, a step of 45.
        R$anim.ub_bottom_banner_enter = 0x7F01006D;
        R$anim.ub_bottom_banner_exit = 0x7F01006E;
        R$anim.ub_bottom_dialog_enter = 0x7F01006F;
        R$anim.ub_bottom_dialog_exit = 0x7F010070;
        R$anim.ub_fade_out = 0x7F010071;
        R$anim.ub_top_banner_enter = 0x7F010072;
        R$anim.ub_top_banner_exit = 0x7F010073;
        R$anim.ub_top_dialog_enter = 0x7F010074;
        // This is the last assignment. Once the block ends, each of the 53 fields holds a distinct
        // nonzero ID, and no field is set again anywhere in this class.
        R$anim.ub_top_dialog_exit = 0x7F010075;
    }

    /**
     * The constructor only calls the Object constructor, and it is private, so no code outside
     * this class can create an instance.
     */
    private R$anim() {
        super();
    }
}
