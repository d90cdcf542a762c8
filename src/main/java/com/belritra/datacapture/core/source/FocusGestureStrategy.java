package com.belritra.datacapture.core.source;

/**
 * What a tap to focus does to the camera's focus.
 */
public enum FocusGestureStrategy {
    NONE,
    MANUAL_UNTIL_CAPTURE
}
