// Stand-in for the capture SDK's native engine (served by no registry): how a hint's text is aligned.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintAlignment {
    START,
    CENTER,
    END
}
