// Stand-in for the capture SDK's native HTTPS module (the SDK and its native engine are served by
// no registry): a trust manager that a session's TLS setup holds.
package com.belritra.datacapture.core.internal.module.https.trusts;

import javax.net.ssl.X509TrustManager;

public interface ExtendedX509TrustManager extends X509TrustManager {
}
