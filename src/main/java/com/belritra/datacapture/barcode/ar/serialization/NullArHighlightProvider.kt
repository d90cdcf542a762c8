/*
 * Callback that yields null when invoked; its highlightProvider field is exposed to Java as a
 * plain mutable field.
 */
package com.belritra.datacapture.barcode.ar.serialization

import serializers.ArDataSerializer

class NullArHighlightProvider(highlightProvider: ArDataSerializer) :
    () -> Any? {

    @JvmField
    var highlightProvider: ArDataSerializer? = null

    override fun invoke(): Any? = null
}
