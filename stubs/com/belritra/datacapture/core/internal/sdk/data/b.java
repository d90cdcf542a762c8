// Stand-in for the capture SDK's data (served by no registry): the data of one camera frame, as
// the SDK hands it on (the bytes and their size).
package com.belritra.datacapture.core.internal.sdk.data;

public class b {
    public final byte[] data;
    public final int width;
    public final int height;

    public b(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
