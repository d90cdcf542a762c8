package com.belritra.datacapture.barcode.pick.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import app.ui.widget.MiscHelpers

/**
 * Returns a fresh MiscHelpers.newJsonWrapper result for the key "source", built from the stored
 * nullable value passed twice.
 */
class SourceJsonSupplier(
    private val value: NativeJsonValue?
) : () -> Any? {

    override fun invoke(): Any? = MiscHelpers.newJsonWrapper(value, "source", value)
}
