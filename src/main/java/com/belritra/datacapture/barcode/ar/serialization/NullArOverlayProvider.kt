/*
 * Callback that yields null when invoked; its overlayProvider field is exposed to Java as a plain
 * mutable field.
 */
package com.belritra.datacapture.barcode.ar.serialization

import serializers.ArDataSerializer

class NullArOverlayProvider(overlayProvider: ArDataSerializer) : () -> Any? {

    @JvmField
    var overlayProvider: ArDataSerializer? = null

    override fun invoke(): Any? = null
}
