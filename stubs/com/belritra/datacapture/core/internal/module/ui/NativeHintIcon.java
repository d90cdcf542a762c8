// Stand-in for the capture SDK's native engine (served by no registry): the icon shown at the start of a hint.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintIcon {
    NONE,
    RESOURCE,
    CHECK,
    EXCLAMATION_MARK
}
