// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): the session that the engine hands its requests to; the app's code
// implements it on its own HTTP client.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttpsSession {
    public abstract NativeHttpsSessionConfiguration getConfiguration();

    public abstract NativeHttpsSessionDelegate getDelegate();

    public abstract void setDelegate(NativeHttpsSessionDelegate delegate);

    public abstract void shouldAllowExpiredCertificates(boolean allow);

    public abstract NativeHttpsTask startRequest(NativeHttpsRequest request);
}
