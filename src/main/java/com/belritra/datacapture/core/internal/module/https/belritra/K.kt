package com.belritra.datacapture.core.internal.module.https.belritra

import app.network2.TrustConfig
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * Builds TrustConfig.sslSocketFactory on first access: a TLS context over the config's trust
 * managers (DispatchHolder.applySslSocketFactory sets it on each connection).
 */
internal class K(private val trustConfig: TrustConfig) : Function0<SSLSocketFactory> {
    override fun invoke(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, trustConfig.trustManagers.value as Array<TrustManager>, null)
        return context.socketFactory
    }
}
