/*
 * Each call builds and returns a new ToolkitHelper constructed with the argument 10.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import app.misc2.ToolkitHelper

class SymbologySettingsProxyFactory(private val settings: NativeSymbologySettings) :
    () -> ToolkitHelper {

    override fun invoke(): ToolkitHelper =
        ToolkitHelper(10)
}
