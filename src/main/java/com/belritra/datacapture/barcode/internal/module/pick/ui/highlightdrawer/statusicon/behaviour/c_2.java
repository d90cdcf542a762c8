/*
 * Final e_2 subclass that passes text resource, container and content colors, and enabled flag
 * unchanged to the base constructor.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public final class c_2 extends e_2 {
    public c_2(
            int textRes,
            long containerColor,
            long contentColor,
            boolean enabled
    ) {
        super(
                textRes,
                containerColor,
                contentColor,
                enabled
        );
    }
}
