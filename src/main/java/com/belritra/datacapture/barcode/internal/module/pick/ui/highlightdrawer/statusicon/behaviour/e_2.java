/*
 * Immutable base for status icon behaviours, storing a text resource id in a, container color in
 * b, content color in c and the enabled flag in d, with e and f as shared colors.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

import androidx.compose.ui.graphics.ColorKt;

public abstract class e_2 {

    public static final int g = 0;

    public final int a;
    public final long b;
    public final long c;
    public final boolean d;

    public e_2(
            int textRes,
            long containerColor,
            long contentColor,
            boolean enabled
    ) {
        this.a = textRes;
        this.b = containerColor;
        this.c = contentColor;
        this.d = enabled;
    }

    public static final long e = ColorKt.Color(4278619364L);

    public static final long f = ColorKt.Color(4282928720L);
}
