package com.belritra.datacapture.core.source;

/**
 * Which way a camera faces.
 */
public enum CameraPosition {
    WORLD_FACING,
    USER_FACING,
    UNSPECIFIED
}
