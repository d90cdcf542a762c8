/*
 * Callback that yields null when invoked; its serializer field, typed ArSerializerModule, is
 * exposed to Java as a plain mutable field.
 */
package com.belritra.datacapture.barcode.ar.serialization

import com.belritra.datacapture.barcode.internal.module.ar.serialization.ArSerializerModule

class NullArSerializer(serializer: ArSerializerModule) : () -> Any? {

    @JvmField
    var serializer: ArSerializerModule? = null

    override fun invoke(): Any? = null
}
