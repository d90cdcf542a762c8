package com.calberel.android.application.model;

/**
 * The width and height, in pixels, of an image or of the part of it that a crop keeps.
 */
public final class CropSize {
    private final int width;
    private final int height;

    public CropSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
