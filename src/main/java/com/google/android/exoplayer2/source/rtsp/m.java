package com.google.android.exoplayer2.source.rtsp;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The font of a consent banner text or button: the typeface name (b_2), the size in sp as text
 * (c), the typeface style (d; -1 keeps the view's current style) and the family key that a
 * configuration may map to its own typeface (e).
 */
public class m {
    public String b_2;
    public String c;
    public int d = -1;
    public String e;

    /** The typeface style to apply to the view: style, or the view's current one when style is -1. */
    public static int a(TextView view, int style) {
        if (style != -1) {
            return style;
        }
        Typeface current = view.getTypeface();
        return current == null ? Typeface.NORMAL : current.getStyle();
    }
}
