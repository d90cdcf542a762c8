package network

import app.network2.TrustConfig
import app.network2.TrustFactory
import com.belritra.datacapture.core.internal.module.https.trusts.AllowExpiredCertificatesTrustManager

/**
 * The one TrustConfig that the HTTPS sessions share (DispatchHolder kind 24), made on first use:
 * its trust manager checks chains with the platform's trust store and can be told to accept
 * expired certificates (HttpsSession.shouldAllowExpiredCertificates).
 */
internal object TrustConfigProvider {
    val lazyTrustConfig: Lazy<TrustConfig> = lazy {
        TrustConfig(TrustFactory { arrayOf(AllowExpiredCertificatesTrustManager()) })
    }
}
