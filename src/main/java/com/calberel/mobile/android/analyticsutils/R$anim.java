/*
 * Maps each animation resource name to an int ID that code passes to resource-loading calls. Every
 * value has the form 0x7fTTEEEE: top byte 0x7f, type byte 0x01 shared by all fields here, and an
 * entry index in the low 16 bits. Fields are listed in name order, and their values rise in the
 * same order.
 */
package com.calberel.mobile.android.analyticsutils;

/**
 * Holds only static fields; the private constructor at the end stops anyone creating an instance.
 */
public final class R$anim {
    /**
     * Worked value: 0x7f010000 >>> 24 is 0x7f, (id >>> 16) & 0xff is 0x01, and id & 0xffff is 0,
     * the first entry. The field is not final, so it is not a compile-time constant and cannot be
     * used as a switch case label.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * Indices jump from 0x000b to 0x0016 here, so an ID can't be derived from its neighbour's;
     * read each one by name.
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
    public static int design_snackbar_in = 0x7f010027;
    public static int design_snackbar_out = 0x7f010028;
    public static int fragment_fast_out_extra_slow_in = 0x7f01002c;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010032;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010033;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010034;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010035;
    public static int m3_bottom_sheet_slide_in = 0x7f010036;
    public static int m3_bottom_sheet_slide_out = 0x7f010037;
    public static int m3_motion_fade_enter = 0x7f010038;
    public static int m3_motion_fade_exit = 0x7f010039;
    public static int mtrl_bottom_sheet_slide_in = 0x7f01003e;
    public static int mtrl_bottom_sheet_slide_out = 0x7f01003f;
    public static int mtrl_card_lowers_interpolator = 0x7f010040;

    private R$anim() {
    }
}
