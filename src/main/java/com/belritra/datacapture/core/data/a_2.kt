package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * The frame data that capture and frame source listeners receive, around the engine's frame.
 */
class a_2(val frameData: NativeFrameData)
