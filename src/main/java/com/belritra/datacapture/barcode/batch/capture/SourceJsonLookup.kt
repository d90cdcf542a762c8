/*
 * Builds a JSON wrapper around a captured native value on demand, anew at every invocation.
 */
package com.belritra.datacapture.barcode.batch.capture

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

/**
 * Wraps the captured [NativeJsonValue] through [MiscHelpers.newJsonWrapper].
 */
internal class SourceJsonLookup(
    val value: NativeJsonValue
) : () -> Any? {

    /**
     * The same value fills the first and third arguments, with "source" between them.
     */
    override fun invoke(): Any? =
        MiscHelpers.newJsonWrapper(value, "source", value)
}
