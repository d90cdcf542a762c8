package com.google.zxing.pdf417.decoder;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * The box that a PDF417 symbol's rows lie in (MultiTaskHandler kind 21): the image and its four
 * corners; a() fills the missing side and works out the box's bounds (f..g across, h..i down).
 */
public final class c_2 {
    public BitMatrix a;
    public ResultPoint b;
    public ResultPoint c;
    public ResultPoint d;
    public ResultPoint e;
    public int f;
    public int g;
    public int h;
    public int i;

    public void a() {
        if (b == null) {
            b = new ResultPoint(0, d.getY());
            c = new ResultPoint(0, e.getY());
        } else if (d == null) {
            d = new ResultPoint(a.getWidth() - 1, b.getY());
            e = new ResultPoint(a.getWidth() - 1, c.getY());
        }
        f = (int) Math.min(b.getX(), c.getX());
        g = (int) Math.max(d.getX(), e.getX());
        h = (int) Math.min(b.getY(), d.getY());
        i = (int) Math.max(c.getY(), e.getY());
    }
}
