/*
 * Builds a new FrameDataAdapter around the held NativeFrameData each time the function is invoked.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import framedata.FrameDataAdapter

internal class FrameDataSourceProvider(
    private val frameData: NativeFrameData
) : Function0<FrameDataAdapter?> {
    /**
     * The return type allows null, yet let on the non-null frameData always yields an adapter.
     */
    override fun invoke(): FrameDataAdapter? = frameData.let { FrameDataAdapter(it) }
}
