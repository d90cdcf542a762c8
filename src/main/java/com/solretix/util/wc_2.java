package com.solretix.util;

/**
 * The colour set of a list row or button of the consent screens for TV: unfocused background (b_2)
 * and text (c), focused background (d) and text (e), and the focused button's background (f) and
 * text (g). Each holds a colour string for Color.parseColor.
 */
public class wc_2 {
    public Object b_2;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
