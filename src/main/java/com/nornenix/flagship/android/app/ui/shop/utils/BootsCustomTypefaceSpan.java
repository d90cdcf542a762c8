/*
 * A TypefaceSpan that puts a fixed Typeface on the paint in both the draw and the measure passes.
 * Any style the paint had that the new typeface lacks is faked.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class BootsCustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public BootsCustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        int i;
        Typeface typeface2 = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        if (typeface2 == null) {
            i = 0;
        } else {
            i = typeface2.getStyle();
        }
        // Styles the current paint has but the new typeface lacks are faked
        int fake = (~tf.getStyle()) & i;
        // Bit 1 is Typeface.BOLD and bit 2 is Typeface.ITALIC. Example: paint style BOLD_ITALIC
        // (3) with a BOLD (1) typeface gives ~1 & 3 = 2, so only the italic skew is applied.
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        // The typeface is set last because fake is worked out from the paint's previous typeface.
        paint.setTypeface(tf);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, this.typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint paint) {
        // The measure pass uses the same typeface as drawing, so measured widths match the drawn
        // text.
        applyCustomTypeFace(paint, this.typeface);
    }
}
