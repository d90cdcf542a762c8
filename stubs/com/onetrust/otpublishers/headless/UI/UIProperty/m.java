// Stand-in for the OneTrust consent SDK (no registry serves it): the font property of a text or
// button of its own UI: the font family (b_2), the text size in sp (c), the style (d, a Typeface
// style, -1 for the view's current one) and the name of a custom typeface in OTConfiguration (e).
package com.onetrust.otpublishers.headless.UI.UIProperty;

import android.graphics.Typeface;
import android.widget.TextView;

public class m {
    public String b_2;
    public String c;
    public int d = -1;
    public String e;

    /** The style to use on the view: the given one, or the view's current style for -1. */
    public static int a(TextView view, int style) {
        if (style != -1) {
            return style;
        }
        Typeface typeface = view.getTypeface();
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }
}
