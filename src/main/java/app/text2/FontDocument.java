/*
 * Mutable text-document settings. hashCode mixes text, font name, size, justification, tracking,
 * baseline shift and fill colour, and leaves the other fields out.
 */
package app.text2;

import com.airbnb.lottie.model.DocumentData;

public final class FontDocument {
    public float baselineShift;
    public String fontName;
    public int fillColor;
    public DocumentData.Justification justification;
    public float lineHeight;
    public int strokeColor;
    public float size;
    public String text;

    public float strokeWidth;
    public boolean strokeOverFill;
    public int tracking;

    @Override
    public final int hashCode() {
        int hash = (int) (androidx.compose.animation.c_2.e(31 * this.text.hashCode(), 31, this.fontName) + this.size);
        long baselineBits = Float.floatToRawIntBits(this.baselineShift);
        // When the float's sign bit is set, sign extension makes this the bitwise complement of
        // its bits; otherwise the bits are unchanged.
        int hashWithShift = (int) (baselineBits ^ (baselineBits >>> 32));
        // A null justification or text throws NullPointerException.
        return (((((((this.justification.ordinal() + (hash * 31)) * 31) + this.tracking) * 31)
                + hashWithShift) * 31) + this.fillColor);
    }
}
