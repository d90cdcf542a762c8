/*
 * Holds the integer identifiers of seven interpolator resources as public static int fields. All
 * of them share the upper half 0x7f0d, and their lower halves run consecutively from 0x0000 to
 * 0x0006.
 */
package com.calberel.android.framework.core;

public final class R$interpolator {


    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0d0000;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0d0001;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0d0002;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0d0003;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0d0004;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0d0005;
    public static int fast_out_slow_in = 0x7f0d0006;

    /**
     * The constructor is private, so the class is never instantiated from outside and is used only
     * through its static fields.
     */
    private R$interpolator() {
    }
}
