// Stand-in for the OneTrust consent SDK (no registry serves it): a button's style property of its
// own UI, as the focus listener reads it: the focused background colour (i) and text colour (j),
// colour strings for Color.parseColor.
package com.onetrust.otpublishers.headless.UI.UIProperty;

public class c_2 {
    /** The label's font property. */
    public m a = new m();
    public String i;
    public String j;
    /** The focused border colour (k), and the unfocused background (b), text (c) and border (d). */
    public String k;
    public String b;
    public String c;
    public String d;
    /** The button's label (g), and "true" in h when it shows as a styled button rather than a text. */
    public String g;
    public String h;

    /** The label. */
    public String a() {
        return g;
    }

    /** The unfocused text colour. */
    public String b() {
        return c;
    }

    /** The button shows (View.VISIBLE) when it has a label, else it is gone (View.GONE). */
    public int c() {
        return g == null || g.isEmpty() ? 8 : 0;
    }
}
