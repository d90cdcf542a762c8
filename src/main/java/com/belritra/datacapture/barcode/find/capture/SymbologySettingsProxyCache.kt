/*
 * Function object that builds a new ToolkitHelper with the argument 10 each time it is invoked.
 */
package com.belritra.datacapture.barcode.find.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import io.mockk.impl.instantiation.h_2
import app.testing.InstantiatorHolder
import app.misc2.ToolkitHelper

class SymbologySettingsProxyCache(private val settings: NativeSymbologySettings) : () -> ToolkitHelper {
    override fun invoke(): ToolkitHelper {
        val helper = ToolkitHelper(10)
        val proxyCache: h_2 = InstantiatorHolder.proxyCache
        // A new helper is made on every call, so no two callers ever get the same instance.
        return helper
    }
}
