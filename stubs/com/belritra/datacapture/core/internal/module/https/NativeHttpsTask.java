// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): the task that a session returns for a request; the app's code
// implements it.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttpsTask {
}
