/*
 * Each invocation wraps the held NativeFrameData in a freshly constructed FrameDataAdapter, so
 * separate calls never share one adapter instance.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import framedata.FrameDataAdapter

internal class FrameDataWrapperProvider(
    private val frameData: NativeFrameData
) : Function0<FrameDataAdapter> {
    override fun invoke(): FrameDataAdapter {
        return FrameDataAdapter(frameData)
    }
}
