// Stand-in for a short-named class of the capture SDK (no registry serves it): the brush that the
// app hands to a barcode overlay for recognized barcodes: fill colour (a) and stroke colour (b_2)
// as ARGB ints, and stroke width (c).
package lj;

public class a_2 {
    public final int a;
    public final int b_2;
    public final float c;

    public a_2(int fillColor, int strokeColor, float strokeWidth) {
        a = fillColor;
        b_2 = strokeColor;
        c = strokeWidth;
    }
}
