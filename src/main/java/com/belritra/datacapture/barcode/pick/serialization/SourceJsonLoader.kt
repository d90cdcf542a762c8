/*
 * Builds a wrapper over a nullable JSON value by calling MiscHelpers.newJsonWrapper with the
 * value, the key "source", and the same value again.
 */
package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

class SourceJsonLoader(private val value: NativeJsonValue?) : () -> Any? {
    override fun invoke(): Any? {
        return MiscHelpers.newJsonWrapper(value, "source", value)
    }
}
