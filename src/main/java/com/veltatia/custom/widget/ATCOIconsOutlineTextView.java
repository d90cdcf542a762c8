/*
 * A TextView whose one-argument setTypeface ignores the typeface passed in and applies the
 * outlined icon font that FontLoader loads from the app's fonts folder.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fonts.FontLoader;

public class ATCOIconsOutlineTextView extends TextView {
    public ATCOIconsOutlineTextView(Context context) {
        super(context);
    }

    public ATCOIconsOutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATCOIconsOutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // In the layout editor's edit mode nothing is set, so the preview keeps its current
        // typeface and FontLoader is not called.
        if (!isInEditMode()) {
            Context context = getContext();
            Typeface typeface = FontLoader.loadTypeface(context, "fonts/ATCOIcons_Mobile_Outlined.ttf");
            super.setTypeface(typeface);
        }
    }
}
