/*
 * Each call passes the stored NativeJsonValue to MiscHelpers.newJsonWrapper as both first and last
 * argument, keyed by "source", and returns that result.
 */
package com.belritra.datacapture.barcode.internal.module.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

internal class JsonValueParser(
    private val value: NativeJsonValue
) : () -> Any? {

    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
