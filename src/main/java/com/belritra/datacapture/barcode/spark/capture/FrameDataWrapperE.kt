/*
 * Wraps one native frame on demand. Each invoke builds a new FrameDataAdapter over the same stored
 * NativeFrameData.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

import sdk.scanning.engine.common.frame.source.FrameDataAdapter

internal class FrameDataWrapperE(
    val data: NativeFrameData,
) : () -> FrameDataAdapter {

    override fun invoke(): FrameDataAdapter = FrameDataAdapter(data)
}
