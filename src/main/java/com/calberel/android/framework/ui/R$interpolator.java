/*
 * Holds integer IDs for named interpolator resources as static fields and has no behavior of its
 * own, so callers read each field directly by name.
 */
package com.calberel.android.framework.ui;

public final class R$interpolator {

    /**
     * The values run consecutively from 2131558400 to 2131558417, giving each name a distinct ID;
     * the fields are not declared final.
     */
    public static int
            btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400,
            btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401,
            btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402,
            btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403,
            btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404,
            btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405,
            fast_out_slow_in = 2131558406,
            m3_sys_motion_easing_emphasized = 2131558407,
            m3_sys_motion_easing_emphasized_accelerate = 2131558408,
            m3_sys_motion_easing_emphasized_decelerate = 2131558409,
            m3_sys_motion_easing_linear = 2131558410,
            m3_sys_motion_easing_standard = 2131558411,
            m3_sys_motion_easing_standard_accelerate = 2131558412,
            m3_sys_motion_easing_standard_decelerate = 2131558413,
            mtrl_fast_out_linear_in = 2131558414,
            mtrl_fast_out_slow_in = 2131558415,
            mtrl_linear = 2131558416,
            mtrl_linear_out_slow_in = 2131558417;

    /**
     * The private constructor stops code outside the class from creating instances, so only the
     * static fields are meant to be used.
     */
    private R$interpolator() {}

}
