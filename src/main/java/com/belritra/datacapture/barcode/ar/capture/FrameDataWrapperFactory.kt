/*
 * Each call builds a new FrameDataAdapter around the single NativeFrameData captured at
 * construction.
 */
package com.belritra.datacapture.barcode.ar.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import framedata.FrameDataAdapter

class FrameDataWrapperFactory(private val frameData: NativeFrameData) : () -> FrameDataAdapter {

    override fun invoke() = FrameDataAdapter(frameData)
}
