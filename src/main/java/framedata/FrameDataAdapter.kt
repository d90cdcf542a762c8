package framedata

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * The frame data that capture listeners receive, around the engine's frame.
 */
class FrameDataAdapter(val frameData: NativeFrameData)
