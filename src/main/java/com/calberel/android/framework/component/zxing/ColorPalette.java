package com.calberel.android.framework.component.zxing;

import android.graphics.Color;

/**
 * The colours the scanner's viewfinder draws with: the frame border, the pulsing laser line and
 * the result points it has found.
 */
public final class ColorPalette {
    public final int frameColor = Color.WHITE;
    public final int laserColor = Color.parseColor("#ffcc0000");
    public final int resultPointColor = Color.parseColor("#c0ffbd21");
}
