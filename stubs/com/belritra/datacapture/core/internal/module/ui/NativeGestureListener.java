// Stand-in for the capture SDK's native engine (served by no registry): the listener that the
// engine tells of taps and swipes on its view, handed on as it is.
package com.belritra.datacapture.core.internal.module.ui;

public interface NativeGestureListener {
}
