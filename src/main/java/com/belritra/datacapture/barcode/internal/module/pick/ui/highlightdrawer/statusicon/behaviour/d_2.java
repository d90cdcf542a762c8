/*
 * Final e_2 subclass adding no state; its constructor forwards the text resource, both colors and
 * the enabled flag to e_2.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public final class d_2 extends e_2 {
    public d_2(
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
