package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * The proxy of a native frame is a frame-data wrapper around it.
 */
class Q(private val data: NativeFrameData) : () -> Any {
    override fun invoke(): Any = a_2(data)
}
