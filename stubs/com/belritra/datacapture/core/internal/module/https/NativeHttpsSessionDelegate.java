// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): told when a task of a session has finished.
package com.belritra.datacapture.core.internal.module.https;

public interface NativeHttpsSessionDelegate {
    void didComplete(NativeHttpsSession session, NativeHttpsTask task);
}
