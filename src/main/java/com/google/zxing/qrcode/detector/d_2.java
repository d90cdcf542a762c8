package com.google.zxing.qrcode.detector;

import com.google.zxing.ResultPoint;

/**
 * A possible finder pattern centre found by ReminderMigrator's finder-pattern scan: its position,
 * the estimated module size and how many scan lines confirmed it. zxing's own FinderPattern has no
 * public constructor, so the scan keeps its centres here; being a ResultPoint, a centre can be
 * handed to zxing's ResultPointCallback.
 */
public final class d_2 extends ResultPoint {
    /** x of the centre. */
    public final float a;
    /** y of the centre. */
    public final float b_2;
    /** Estimated module size. */
    public final float c;
    /** Number of confirmations. */
    public final int d;

    public d_2(float x, float y, float estimatedModuleSize, int count) {
        super(x, y);
        this.a = x;
        this.b_2 = y;
        this.c = estimatedModuleSize;
        this.d = count;
    }
}
