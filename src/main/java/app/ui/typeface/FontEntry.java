/*
 * Mutable holder that pairs a font family name with an integer style.
 */
package app.ui.typeface;

public final class FontEntry {

    public String fontFamily;
    public int fontStyle;
}
