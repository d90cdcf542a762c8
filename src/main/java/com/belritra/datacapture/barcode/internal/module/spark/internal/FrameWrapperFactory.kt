/*
 * Wraps one NativeFrameData in a zero-argument function that builds a new FrameDataAdapter over
 * that same frame on every call.
 */
package com.belritra.datacapture.barcode.internal.module.spark.internal

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import framedata.FrameDataAdapter

internal class FrameWrapperFactory(private val frame: NativeFrameData) : () -> FrameDataAdapter {

    override fun invoke(): FrameDataAdapter {
        return FrameDataAdapter(frame)
    }
}
