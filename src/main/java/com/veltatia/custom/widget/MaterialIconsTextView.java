/*
 * A TextView whose one-argument setTypeface ignores the typeface passed in and applies the
 * Material Icons font that FontLoader loads from the app's fonts folder.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fonts.FontLoader;

public class MaterialIconsTextView extends TextView {
    public MaterialIconsTextView(Context context) {
        super(context);
    }

    public MaterialIconsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialIconsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // In the layout editor's edit mode nothing is set, so the preview keeps its current
        // typeface and FontLoader is not called.
        if (!isInEditMode()) {
            Context context = getContext();
            Typeface typeface = FontLoader.loadTypeface(context, "fonts/MaterialIcons_Regular.ttf");
            super.setTypeface(typeface);
        }
    }
}
