/*
 * Fixed e_2 preset: connect button text, shared color e as container color, white content color,
 * and enabled set true.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

import androidx.compose.ui.graphics.Color;

import com.adobe.marketing.mobile.assurance.R$string;

public final class b extends e_2 {
    public b() {
        super(
                R$string.quick_connect_screen_button_connect,
                e_2.e,
                Color.Companion.getWhite_0d7_KjU(),
                true
        );
    }
}
