// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): the kind of network that a request would go over, which the cellular check
// before a request (TaskRunner) decides on.
package com.belritra.datacapture.core.internal.module.https;

public enum a_2 {
    NONE,
    CELLULAR,
    UNRESTRICTED
}
