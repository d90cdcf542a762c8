package com.belritra.datacapture.barcode.hardwarebutton;

/**
 * A press of a hardware scan key.
 */
public enum HardwareKeyEvent {
    CLICK,
    LONG_PRESS_START,
    LONG_PRESS_END
}
