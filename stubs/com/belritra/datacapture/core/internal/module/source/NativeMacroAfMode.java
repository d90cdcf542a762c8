// Stand-in for the capture SDK's native macro autofocus mode enum (its native engine is served by
// no registry): the modes that the camera's switch tables name.
package com.belritra.datacapture.core.internal.module.source;

public enum NativeMacroAfMode {
    MACRO,
    MANUAL_THEN_CONTINUOUS
}
