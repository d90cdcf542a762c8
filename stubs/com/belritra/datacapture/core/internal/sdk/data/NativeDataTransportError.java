// Stand-in for the capture SDK's native data transport error (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.sdk.data;

public final class NativeDataTransportError {
    private final String message;

    public NativeDataTransportError(String message) {
        this.message = message;
    }
}
