/*
 * Adds each candidate point that ZXing reports during decoding to the viewfinder's
 * possibleResultPoints set, and drops the point when that set is null.
 */
package com.calberel.android.framework.component.zxing;

import java.util.HashSet;

public final class ResultPointCollector implements com.google.zxing.ResultPointCallback {
    public final ViewfinderView viewfinder;

    public ResultPointCollector(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    public final void foundPossibleResultPoint(com.google.zxing.ResultPoint point) {
        HashSet points = this.viewfinder.possibleResultPoints;
        if (points != null) {
            points.add(point);
        }
    }
}
