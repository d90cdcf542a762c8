// Stand-in for the capture SDK's native engine (served by no registry): the corners of a hint's background.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintCornerStyle {
    ROUNDED,
    SQUARE
}
