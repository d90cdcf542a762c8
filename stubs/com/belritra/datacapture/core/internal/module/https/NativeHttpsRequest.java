// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): a request that the engine asks a session to run. The engine is not
// rebuilt, so the stand-in is only the type that sessions receive.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttpsRequest {
}
