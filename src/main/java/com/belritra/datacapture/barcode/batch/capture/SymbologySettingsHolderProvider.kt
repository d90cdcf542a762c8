package com.belritra.datacapture.barcode.batch.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import app.misc2.ToolkitHelper

/**
 * Returns a new [ToolkitHelper] created with 10; the captured settings are not read.
 */
public class SymbologySettingsHolderProvider(
    val settings: NativeSymbologySettings
) : () -> Any? {

    /**
     * Output is the same for every settings value, so instances behave identically.
     */
    override fun invoke(): Any? {
        return ToolkitHelper(10)
    }
}
