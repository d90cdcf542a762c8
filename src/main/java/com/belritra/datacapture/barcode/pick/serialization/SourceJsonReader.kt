package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

/**
 * Calls MiscHelpers.newJsonWrapper with the stored nullable value, the key "source", and that
 * value again, and returns the untyped result.
 */
class SourceJsonReader(private val value: NativeJsonValue?) : () -> Any? {
    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
