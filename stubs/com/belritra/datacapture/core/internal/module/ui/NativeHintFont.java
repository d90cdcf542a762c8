// Stand-in for the capture SDK's native engine (served by no registry): the font weight of a hint's text.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintFont {
    BOLD,
    NORMAL
}
