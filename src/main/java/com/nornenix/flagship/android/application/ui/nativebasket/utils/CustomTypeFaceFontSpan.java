package com.nornenix.flagship.android.application.ui.nativebasket.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Applies a concrete Typeface instead of a family name. Styles the paint already had but the new
 * typeface lacks are imitated with fake bold and skew.
 */
public class CustomTypeFaceFontSpan extends TypefaceSpan {

    // The actual typeface to apply to the span
    public final Typeface typeface;

    /**
     * Create a new instance of CustomTypeFaceFontSpan with the specified Typeface.
     *
     * @param typeface The Typeface to apply to the span.
     */
    public CustomTypeFaceFontSpan(Typeface typeface) {
        // The family name passed up is not used, because both overrides below apply the stored
        // Typeface.
        super("");
        this.typeface = typeface;
    }

    /**
     * Apply the Typeface to the given TextPaint.
     */
    public static void applyTypefaceStyle(TextPaint paint, Typeface typeface) {
        Typeface computedTypeFace;
        Typeface oldTypefaceValue = paint.getTypeface();
        int oldStyle = oldTypefaceValue == null ? 0 : oldTypefaceValue.getStyle();
        // These are styles the paint had that the new typeface lacks. Example: old BOLD_ITALIC (3)
        // and new ITALIC (2) give 3 & ~2 = 1, so only fake bold is added.
        int fakeStyle = oldStyle & ~typeface.getStyle();
        computedTypeFace = typeface;

        // The fake bold and skew flags are only ever set here, never cleared.
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(computedTypeFace);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyTypefaceStyle(ds, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface);
    }
}
