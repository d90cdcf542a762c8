// Stand-in for the capture SDK's native data transport listener (its native engine is served by
// no registry).
package com.belritra.datacapture.core.internal.sdk.data;

public abstract class NativeDataTransportListener {
    public abstract void onConnected();

    public abstract void onDataReceived(byte[] data);

    public abstract void onDisconnected();

    public abstract void onError(NativeDataTransportError error);
}
