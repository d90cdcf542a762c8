package com.belritra.datacapture.core.source;

/**
 * The states a frame source (a camera) moves through.
 */
public enum FrameSourceState {
    OFF,
    ON,
    STARTING,
    STANDBY
}
