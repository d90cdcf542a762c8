/*
 * Callback that yields null when invoked; its scanProvider field is a Java-visible mutable field.
 */
package com.belritra.datacapture.barcode.ar.serialization

import serializers.ArDataSerializer

class NullArScanProvider(scanProvider: ArDataSerializer) : () -> Any? {

    @JvmField
    var scanProvider: ArDataSerializer? = null

    override fun invoke(): Any? = null
}
