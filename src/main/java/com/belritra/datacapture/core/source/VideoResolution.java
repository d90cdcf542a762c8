package com.belritra.datacapture.core.source;

/**
 * The preferred resolution of the camera's frames.
 */
public enum VideoResolution {
    UHD4K
}
