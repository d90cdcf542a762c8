/*
 * A text span that sets a given Typeface on the paint both when text is measured and when it is
 * drawn. Where the paint's earlier typeface had bold or italic and the new one lacks it, that
 * style is faked.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypeFaceFontSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypeFaceFontSpan(Typeface typeface) {
        // The family name passed up is empty; the face actually used comes from the stored
        // typeface through applyTypeface.
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    // Fakes bold/italic for styles the previous typeface had but the new one lacks
    public static void applyTypeface(TextPaint textPaint, Typeface typeface) {
        Typeface typeface2 = textPaint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        int i = typeface2 == null ? 0 : typeface2.getStyle();
        // Example: old style 3 (bold and italic), new style 1 (bold): 3 & ~1 = 2, so only italic
        // is faked by skewing.
        int style = i & ~typeface.getStyle();
        if ((style & 1) != 0) {
            textPaint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            textPaint.setTextSkewX(-0.25f);
        }
        textPaint.setTypeface(typeface);
    }
}
