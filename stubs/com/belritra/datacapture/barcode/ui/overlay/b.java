// Stand-in for a short-named class of the capture SDK (no registry serves it): the message of the
// error raised when a barcode overlay is made for a capture mode and a view that belong to two
// different data capture contexts (a, built only when the error is raised).
package com.belritra.datacapture.barcode.ui.overlay;

import kotlin.jvm.functions.Function0;

public final class b {
    public static final Function0<String> a =
            () -> "The barcode capture mode and the data capture view belong to different data capture contexts.";

    private b() {
    }
}
