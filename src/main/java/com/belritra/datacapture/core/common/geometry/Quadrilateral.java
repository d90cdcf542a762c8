/*
 * Holds four corner points in the order top-left, top-right, bottom-right, bottom-left, going
 * round the shape; the constructor takes them in that order and each getter returns the same Point
 * reference it was given.
 */
package com.belritra.datacapture.core.common.geometry;

/**
 * The four corners of a barcode's location.
 */
public final class Quadrilateral {
    private final Point topLeft;
    private final Point topRight;
    private final Point bottomRight;
    private final Point bottomLeft;

    public Quadrilateral(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getTopRight() {
        return topRight;
    }

    public Point getBottomRight() {
        return bottomRight;
    }

    public Point getBottomLeft() {
        return bottomLeft;
    }
}
