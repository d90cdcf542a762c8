// Stand-in for the capture SDK's native focus strategy enum (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeFocusStrategy {
    AUTO,
    CONTINUOUS_UNTIL_NO_SCAN,
    FORCE_CONTINUOUS,
    FORCE_RETRIGGER,
    RETRIGGER_UNTIL_SCAN
}
