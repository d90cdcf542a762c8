package com.belritra.datacapture.barcode.ar.capture

import arsession.ArSessionSupplier
import com.belritra.datacapture.barcode.internal.module.ar.capture.NativeBarcodeArSession
import holders.ArSessionHolder
import proxies.ProxyCacheHolder

class ArSessionFactory(private val sessionSource: ArSessionSupplier) : () -> ArSessionHolder {

    override fun invoke(): ArSessionHolder {
        // Session and proxy cache are fetched, but the returned holder does not take them
        val session = sessionSource.sessionProvider() as NativeBarcodeArSession
        val proxyCache = ProxyCacheHolder.proxyCache
        return ArSessionHolder(0)
    }
}
