package com.belritra.datacapture.core.internal.module.source;

/**
 * The focus state that a camera reports with a frame.
 */
public enum FocusState {
    INACTIVE,
    ACTIVE_SCAN,
    FOCUSED_LOCKED,
    NOT_FOCUSED_LOCKED,
    FOCUS_DISTANCE_APPLIED,
    MISSING_CAMERA_SUPPORT
}
