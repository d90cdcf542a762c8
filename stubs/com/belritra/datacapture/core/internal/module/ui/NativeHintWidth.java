// Stand-in for the capture SDK's native engine (served by no registry): how wide a hint over the camera preview is.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintWidth {
    FIT_TEXT,
    NORMAL,
    WIDER
}
