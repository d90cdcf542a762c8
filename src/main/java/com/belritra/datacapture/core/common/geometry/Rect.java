package com.belritra.datacapture.core.common.geometry;

/**
 * A rectangle in a frame or on the screen: its top-left corner and its size, as the viewfinder
 * reports it to the scan overlay.
 */
public final class Rect {
    private final Point origin;
    private final float width;
    private final float height;

    public Rect(Point origin, float width, float height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Rect(" + origin + ", " + width + " x " + height + ")";
    }
}
