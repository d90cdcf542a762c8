package com.belritra.datacapture.core.internal.module.https.belritra

import app.network2.TrustFactory
import com.belritra.datacapture.core.internal.module.https.trusts.ExtendedX509TrustManager

/**
 * Builds TrustConfig.trustManagers on first access, from the config's factory.
 */
class L(private val trustFactory: TrustFactory) : Function0<Array<ExtendedX509TrustManager>> {
    override fun invoke(): Array<ExtendedX509TrustManager> = trustFactory.create()
}
