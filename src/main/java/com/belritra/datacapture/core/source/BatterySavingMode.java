package com.belritra.datacapture.core.source;

/**
 * Whether a capture mode lets the camera save battery.
 */
public enum BatterySavingMode {
    OFF,
    ON,
    AUTO
}
