/*
 * Callback that returns a new SymbologySettingsHandle, constructed with the fixed argument 10, on
 * each invocation, so separate calls never share a handle instance.
 */
package com.belritra.datacapture.barcode.ar.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import proxies.ProxyCacheHolder
import symbology.SymbologySettingsHandle

class SymbologySettingsFactory(private val settings: NativeSymbologySettings) :
    () -> SymbologySettingsHandle {

    override fun invoke(): SymbologySettingsHandle {
        val handle = SymbologySettingsHandle(10)
        val proxyCache = ProxyCacheHolder.proxyCache
        return handle
    }
}
