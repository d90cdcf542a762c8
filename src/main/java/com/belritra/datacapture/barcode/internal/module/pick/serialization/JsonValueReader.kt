/*
 * Every call forwards the one held NativeJsonValue twice to MiscHelpers.newJsonWrapper, with
 * "source" as the middle argument, and returns its result.
 */
package com.belritra.datacapture.barcode.internal.module.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

internal class JsonValueReader(
    private val value: NativeJsonValue
) : () -> Any? {

    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
