// Stand-in for the capture SDK's native quadrilateral utilities (its native engine is served by no
// registry): the width is the mean length of the top and bottom edges, the height that of the left
// and right edges.
package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;

public final class NativeQuadrilateralUtils {
    private NativeQuadrilateralUtils() {
    }

    public static float quadGetWidth(Quadrilateral quad) {
        return (distance(quad.getTopLeft(), quad.getTopRight()) + distance(quad.getBottomLeft(), quad.getBottomRight())) / 2f;
    }

    public static float quadGetHeight(Quadrilateral quad) {
        return (distance(quad.getTopLeft(), quad.getBottomLeft()) + distance(quad.getTopRight(), quad.getBottomRight())) / 2f;
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }
}
