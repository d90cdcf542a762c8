/*
 * Holds a named static int resource ID for each animator resource, for Android calls that take an
 * animator resource ID, such as AnimatorInflater.loadAnimator or
 * AnimatorInflater.loadStateListAnimator. The static block fills the fields once at class
 * initialization, and nothing here changes them afterwards.
 */
package com.calberel.mobile.android.commonutils;

/**
 * The class is final and never instantiated, so it works purely as a namespace reached as
 * R$animator.name.
 */
public final class R$animator {
    /**
     * The fields are non-final, so each one is read at run time rather than inlined, and none can
     * be used as a switch case label.
     */
    public static int design_appbar_state_list_animator;

    public static int design_fab_hide_motion_spec;

    public static int design_fab_show_motion_spec;

    public static int fragment_close_enter;

    public static int fragment_close_exit;

    public static int fragment_fade_enter;

    public static int fragment_fade_exit;

    public static int fragment_open_enter;

    public static int fragment_open_exit;

    public static int m3_appbar_state_list_animator;

    public static int m3_btn_elevated_btn_state_list_anim;

    public static int m3_btn_state_list_anim;

    public static int m3_card_elevated_state_list_anim;

    public static int m3_card_state_list_anim;

    public static int m3_chip_state_list_anim;

    public static int m3_elevated_chip_state_list_anim;

    public static int m3_extended_fab_change_size_collapse_motion_spec;

    public static int m3_extended_fab_change_size_expand_motion_spec;

    public static int m3_extended_fab_hide_motion_spec;

    public static int m3_extended_fab_show_motion_spec;

    public static int m3_extended_fab_state_list_animator;

    public static int mtrl_btn_state_list_anim;

    public static int mtrl_btn_unelevated_state_list_anim;

    public static int mtrl_card_state_list_anim;

    public static int mtrl_chip_state_list_anim;

    public static int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static int mtrl_extended_fab_change_size_expand_motion_spec;

    public static int mtrl_extended_fab_hide_motion_spec;

    public static int mtrl_extended_fab_show_motion_spec;

    public static int mtrl_extended_fab_state_list_animator;

    public static int mtrl_fab_hide_motion_spec;

    public static int mtrl_fab_show_motion_spec;

    public static int mtrl_fab_transformation_sheet_collapse_spec;

    public static int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // All 34 IDs share the upper half 0x7F02, which keeps them apart from the 0x7F01 IDs in
        // the animation class. Their low halves run from 0x0000 through 0x0021 with no gaps, one
        // per field.
        R$animator.design_appbar_state_list_animator = 0x7F020000;
        R$animator.design_fab_hide_motion_spec = 0x7F020001;
        R$animator.design_fab_show_motion_spec = 0x7F020002;
        R$animator.fragment_close_enter = 0x7F020003;
        R$animator.fragment_close_exit = 0x7F020004;
        R$animator.fragment_fade_enter = 0x7F020005;
        R$animator.fragment_fade_exit = 0x7F020006;
        R$animator.fragment_open_enter = 0x7F020007;
        R$animator.fragment_open_exit = 0x7F020008;
        R$animator.m3_appbar_state_list_animator = 0x7F020009;
        R$animator.m3_btn_elevated_btn_state_list_anim = 0x7F02000A;
        R$animator.m3_btn_state_list_anim = 0x7F02000B;
        R$animator.m3_card_elevated_state_list_anim = 0x7F02000C;
        R$animator.m3_card_state_list_anim = 0x7F02000D;
        R$animator.m3_chip_state_list_anim = 0x7F02000E;
        R$animator.m3_elevated_chip_state_list_anim = 0x7F02000F;
        // The IDs rise in the same order as the field names sort. For example,
        // m3_elevated_chip_state_list_anim at 0x7F02000F sits just before
        // m3_extended_fab_change_size_collapse_motion_spec at 0x7F020010.
        R$animator.m3_extended_fab_change_size_collapse_motion_spec = 0x7F020010;
        R$animator.m3_extended_fab_change_size_expand_motion_spec = 0x7F020011;
        R$animator.m3_extended_fab_hide_motion_spec = 0x7F020012;
        R$animator.m3_extended_fab_show_motion_spec = 0x7F020013;
        R$animator.m3_extended_fab_state_list_animator = 0x7F020014;
        R$animator.mtrl_btn_state_list_anim = 0x7F020015;
        R$animator.mtrl_btn_unelevated_state_list_anim = 0x7F020016;
        R$animator.mtrl_card_state_list_anim = 0x7F020017;
        R$animator.mtrl_chip_state_list_anim = 0x7F020018;
        R$animator.mtrl_extended_fab_change_size_collapse_motion_spec = 0x7F020019;
        R$animator.mtrl_extended_fab_change_size_expand_motion_spec = 0x7F02001A;
        R$animator.mtrl_extended_fab_hide_motion_spec = 0x7F02001B;
        R$animator.mtrl_extended_fab_show_motion_spec = 0x7F02001C;
        R$animator.mtrl_extended_fab_state_list_animator = 0x7F02001D;
        R$animator.mtrl_fab_hide_motion_spec = 0x7F02001E;
        R$animator.mtrl_fab_show_motion_spec = 0x7F02001F;
        R$animator.mtrl_fab_transformation_sheet_collapse_spec = 0x7F020020;
        // This is the final assignment. From here on every field holds its ID, and the largest is
        // 0x7F020021.
        R$animator.mtrl_fab_transformation_sheet_expand_spec = 0x7F020021;
    }

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private R$animator() {
        super();
    }
}
