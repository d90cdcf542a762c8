/*
 * Holds trust managers and an SSL socket factory, each created lazily on first access; the
 * factory's builder receives this config.
 */
package app.network2

import com.belritra.datacapture.core.internal.module.https.belritra.K
import com.belritra.datacapture.core.internal.module.https.belritra.L

internal class TrustConfig(trustFactory: TrustFactory) {

    val trustManagers = lazy(L(trustFactory))

    val sslSocketFactory = lazy(K(this))
}
