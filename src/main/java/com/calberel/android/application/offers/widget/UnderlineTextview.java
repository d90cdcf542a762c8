package com.calberel.android.application.offers.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose text is underlined, as the offer rows show their titles.
 */
public class UnderlineTextview extends TextView {
    public UnderlineTextview(Context context) {
        this(context, null);
    }

    public UnderlineTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
