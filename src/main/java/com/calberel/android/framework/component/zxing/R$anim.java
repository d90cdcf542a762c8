/*
 * Holds integer resource IDs for view animation resources, one public static field each, for code
 * that passes an ID to an Android loader such as AnimationUtils.loadAnimation. Each value follows
 * the usual Android 0xPPTTEEEE layout: 0x7f in the top byte, the type byte 0x01 shared by all
 * fields here, and a 16-bit entry index in the low half. In the listed order the values strictly
 * increase, so no two fields share an ID.
 */
package com.calberel.android.framework.component.zxing;

/**
 * The fields are not final, so they are not compile-time constants. javac does not inline them
 * into callers, so each read goes through this class and can trigger its initialization, and none
 * can be used as a switch case label.
 */
public final class R$anim {
    /**
     * The entry index is the low 16 bits. 0x7f010000 & 0xFFFF gives 0, and abc_tooltip_exit gives
     * 0x000b = 11, so these first twelve IDs are consecutive.
     */
    public static int abc_fade_in            = 0x7f010000;
    public static int abc_fade_out           = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter        = 0x7f010003;
    public static int abc_popup_exit         = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom    = 0x7f010006;
    public static int abc_slide_in_top       = 0x7f010007;
    public static int abc_slide_out_bottom   = 0x7f010008;
    public static int abc_slide_out_top      = 0x7f010009;
    public static int abc_tooltip_enter      = 0x7f01000a;
    public static int abc_tooltip_exit       = 0x7f01000b;
    /**
     * Entry indices jump here from 0x000b to 0x0016, so the IDs are not dense. Look each resource
     * up by its field rather than by adding an offset to a neighbouring ID.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
    public static int design_bottom_sheet_slide_in = 0x7f010025;
    public static int design_bottom_sheet_slide_out = 0x7f010026;
    public static int design_snackbar_in     = 0x7f010027;
    public static int design_snackbar_out    = 0x7f010028;
    public static int fragment_fast_out_extra_slow_in = 0x7f01002c;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010032;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010033;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010034;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010035;
    public static int m3_bottom_sheet_slide_in = 0x7f010036;
    public static int m3_bottom_sheet_slide_out = 0x7f010037;
    public static int m3_motion_fade_enter   = 0x7f010038;
    public static int m3_motion_fade_exit    = 0x7f010039;
    public static int m3_side_sheet_enter_from_left = 0x7f01003a;
    public static int m3_side_sheet_enter_from_right = 0x7f01003b;
    public static int m3_side_sheet_exit_to_left = 0x7f01003c;
    public static int m3_side_sheet_exit_to_right = 0x7f01003d;
    public static int mtrl_bottom_sheet_slide_in = 0x7f01003e;
    public static int mtrl_bottom_sheet_slide_out = 0x7f01003f;
    public static int mtrl_card_lowers_interpolator = 0x7f010040;

    /**
     * The private constructor stops instantiation, so the class serves only as a namespace for its
     * static IDs.
     */
    private R$anim() {}
}
