// Stand-in for the capture SDK's native data transport (its native engine is served by no
// registry): a channel that the context may report through; the stand-in context sends nothing.
package com.belritra.datacapture.core.internal.sdk.data;

public abstract class NativeDataTransport {
    public abstract NativeDataTransportType getType();

    public abstract void setListener(NativeDataTransportListener listener);
}
