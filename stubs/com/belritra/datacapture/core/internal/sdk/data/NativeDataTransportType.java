// Stand-in for the capture SDK's native data transport type (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.sdk.data;

public enum NativeDataTransportType {
    HTTPS
}
