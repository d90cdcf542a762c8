/*
 * Builds a JSON wrapper for the captured native value through MiscHelpers on each call.
 */
package com.belritra.datacapture.barcode.batch.capture

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

internal class SourceJsonLookupK(val value: NativeJsonValue) : () -> Any? {
    /**
     * The value is passed twice, around the "source" argument.
     */
    override fun invoke(): Any? = MiscHelpers.newJsonWrapper(value, "source", value)
}
