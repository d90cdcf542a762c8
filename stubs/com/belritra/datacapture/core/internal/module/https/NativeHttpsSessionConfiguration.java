// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): a session's settings: the request timeout in seconds and whether
// requests may go over a cellular network.
package com.belritra.datacapture.core.internal.module.https;

public class NativeHttpsSessionConfiguration {
    private final float timeoutInterval;
    private final boolean allowsCellularAccess;

    public NativeHttpsSessionConfiguration(float timeoutInterval, boolean allowsCellularAccess) {
        this.timeoutInterval = timeoutInterval;
        this.allowsCellularAccess = allowsCellularAccess;
    }

    public float getTimeoutInterval() {
        return timeoutInterval;
    }

    public boolean getAllowsCellularAccess() {
        return allowsCellularAccess;
    }
}
