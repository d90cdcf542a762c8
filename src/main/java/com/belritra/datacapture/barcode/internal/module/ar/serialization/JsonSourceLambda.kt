/*
 * Each invoke hands the stored native JSON value, twice, with "source", to
 * MiscHelpers.newJsonWrapper.
 */
package com.belritra.datacapture.barcode.internal.module.ar.serialization

import app.ui.widget.MiscHelpers
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

class JsonSourceLambda(val value: NativeJsonValue) : () -> Any? {

    override fun invoke(): Any? = MiscHelpers.newJsonWrapper(value, "source", value)

}
