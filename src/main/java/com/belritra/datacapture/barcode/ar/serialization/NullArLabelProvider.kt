/*
 * Callback that yields null when invoked; its labelProvider field is a Java-visible mutable field.
 */
package com.belritra.datacapture.barcode.ar.serialization

import serializers.ArDataSerializer

class NullArLabelProvider(labelProvider: ArDataSerializer) : () -> Any? {

    @JvmField
    var labelProvider: ArDataSerializer? = null

    override fun invoke(): Any? = null
}
