/*
 * Defers MiscHelpers.newJsonWrapper until invoked, passing the held JSON value twice with the
 * string "source".
 */
package com.belritra.datacapture.barcode.internal.module.ar.serialization

import app.ui.widget.MiscHelpers
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

class JsonSourceFactory(val value: NativeJsonValue) : () -> Any? {

    override fun invoke(): Any? = MiscHelpers.newJsonWrapper(value, "source", value)

}
