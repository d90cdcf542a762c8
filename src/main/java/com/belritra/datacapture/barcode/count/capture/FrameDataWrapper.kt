/*
 * Each call builds a new FrameData around the stored native frame data, giving a fresh wrapper
 * every time.
 */
package com.belritra.datacapture.barcode.count.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

import app.belritra.datacapture.core.frame.data.FrameData

internal class FrameDataWrapper(private val frameData: NativeFrameData) : Function0<FrameData> {
    override fun invoke(): FrameData {
        return FrameData(frameData)
    }
}
