// Stand-in for the capture SDK's native settings of one symbology (its native engine is served by
// no registry). The engine stand-in keeps the enabled symbologies in NativeBarcodeCaptureSettings
// itself and hands out no per-symbology settings, so none is ever made; the SDK's lazy settings
// wrappers only take one as their type.
package com.belritra.datacapture.barcode.internal.module.capture;

public final class NativeSymbologySettings {
    private NativeSymbologySettings() {
    }
}
