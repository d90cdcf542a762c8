/*
 * Wraps native frame data in a FrameDataAdapter when invoked.
 */
package com.belritra.datacapture.barcode.batch.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import frames.FrameDataAdapter

internal class FrameDataWrapperProvider(val frameData: NativeFrameData) : () -> Any? {
    /**
     * Each call creates a new adapter around the same captured frame data.
     */
    override fun invoke(): Any? = FrameDataAdapter(frameData)
}
