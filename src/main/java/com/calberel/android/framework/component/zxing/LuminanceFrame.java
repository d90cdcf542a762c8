/*
 * Describes a rectangular crop (left, top, width, height) inside a row-major buffer of dataWidth
 * by dataHeight luminance samples, one byte per pixel. getRow copies one row of the crop into a
 * caller buffer, getCroppedData returns the whole crop as a compact array, and toString uses
 * getRow to draw kind-0 frames as text. The array reference is stored as given, so the frame and
 * its builder share the same bytes.
 */
package com.calberel.android.framework.component.zxing;

import app.basket.ComposeHelpers;

public final class LuminanceFrame {
    public final byte[] data;
    public final int dataHeight;
    public final int dataWidth;
    // 0 when built by the first constructor; only that kind renders its pixels in toString()
    public final int kind;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public LuminanceFrame(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        this.kind = 0;
        this.width = width;
        this.height = height;
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    /**
     * The same fields as the first constructor but in a different argument order, with width and
     * height first and data last; frames built here get kind 1.
     */
    public LuminanceFrame(int width, int height, int dataWidth, int dataHeight, int left, int top, byte[] data) {
        this.kind = 1;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        this.data = data;
    }

    /**
     * y counts from the top of the crop, so the source offset is (y + top) * dataWidth + left;
     * with dataWidth 640, top 10, left 20 and y 2 it is 12 * 640 + 20 = 7700. The caller's buffer
     * is reused when it holds at least width bytes, so callers must use the returned array.
     */
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            throw new IllegalArgumentException(ComposeHelpers.buildIntString(y, "Requested row is outside the image: "));
        }
        if (row.length < this.width) {
            row = new byte[this.width];
        }
        System.arraycopy(this.data, ((y + this.top) * this.dataWidth) + this.left, row, 0, this.width);
        return row;
    }

    public byte[] getCroppedData() {
        byte[] result;
        // A crop that covers the whole buffer returns the same array, not a copy.
        if (this.width == this.dataWidth && this.height == this.dataHeight) {
            return this.data;
        }
        int area = this.width * this.height;
        byte[] cropped = new byte[area];
        int inputOffset = (this.top * this.dataWidth) + this.left;
        // Full-width crops are contiguous and need only one copy; otherwise each row is copied and
        // the source offset steps by dataWidth.
        if (this.width == this.dataWidth) {
            System.arraycopy(this.data, inputOffset, cropped, 0, area);
            result = cropped;
        } else {
            for (int y = 0; y < this.height; y++) {
                System.arraycopy(this.data, inputOffset, cropped, this.width * y, this.width);
                inputOffset += this.dataWidth;
            }
            result = cropped;
        }
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                byte[] row = new byte[this.width];
                StringBuilder sb = new StringBuilder((this.width + 1) * this.height);
                for (int y = 0; y < this.height; y++) {
                    row = getRow(y, row);
                    for (int x = 0; x < this.width; x++) {
                        int luminance = row[x] & 0xff;
                        // The 0..255 value falls into four bands of 64: for example byte -56 masks
                        // to 200, which prints as a space, and 30 prints as '#'.
                        char c = luminance < 64 ? '#' : luminance < 128 ? '+' : luminance < 192 ? '.' : ' ';
                        sb.append(c);
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
