// Stand-in for the capture SDK's native context settings (its native engine is served by no
// registry): the app only creates them and passes them on to the context.
package com.belritra.datacapture.core.internal.sdk.capture;

public final class NativeDataCaptureContextSettings {
    private NativeDataCaptureContextSettings() {
    }

    public static NativeDataCaptureContextSettings create() {
        return new NativeDataCaptureContextSettings();
    }
}
