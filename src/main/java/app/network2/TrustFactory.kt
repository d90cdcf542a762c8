package app.network2

import com.belritra.datacapture.core.internal.module.https.trusts.ExtendedX509TrustManager

/**
 * Makes the trust managers of an HTTPS session's TLS setup (TrustConfig, on first use).
 */
fun interface TrustFactory {
    fun create(): Array<ExtendedX509TrustManager>
}
