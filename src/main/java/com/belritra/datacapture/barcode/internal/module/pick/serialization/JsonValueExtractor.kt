/*
 * On each call, passes the held NativeJsonValue to MiscHelpers.newJsonWrapper twice, with the key
 * "source" between, and returns the result unchanged.
 */
package com.belritra.datacapture.barcode.internal.module.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

internal class JsonValueExtractor(
    private val value: NativeJsonValue
) : () -> Any? {

    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
