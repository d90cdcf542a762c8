package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

/**
 * On each invoke, passes the nullable JSON value twice, around the key "source", to
 * MiscHelpers.newJsonWrapper and returns the result untyped.
 */
class SourceJsonParser(private val value: NativeJsonValue?) : () -> Any? {
    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
