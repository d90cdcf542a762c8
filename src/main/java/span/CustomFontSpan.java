package span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import fonts.FontLoader;

/**
 * Sets text in the font at the given asset path (as the toolbar titles use it) and in the given
 * colour.
 */
public final class CustomFontSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final int color;

    public CustomFontSpan(Context context, String fontPath, int color) {
        this.typeface = FontLoader.loadTypeface(context, fontPath);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
