/*
 * Wraps a NativeJsonValue as a callback that passes it twice, with the string "source", to
 * MiscHelpers.newJsonWrapper.
 */
package com.belritra.datacapture.barcode.ar.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

class ConfigJsonParser(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = MiscHelpers.newJsonWrapper(value, "source", value)
}
