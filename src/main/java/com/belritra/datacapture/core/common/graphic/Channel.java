package com.belritra.datacapture.core.common.graphic;

/**
 * A channel of an image: alpha, red, green, blue, the luma and chroma planes of a YUV frame, and
 * depth.
 */
public enum Channel {
    A,
    R,
    G,
    B,
    Y,
    U,
    V,
    D
}
