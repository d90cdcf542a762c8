// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): a response that a session hands back to the engine. The engine is not
// rebuilt, so the stand-in is only the type that the app's wrapper holds.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttpsResponse {
}
