package frames

/**
 * The same frame data wrapper as [framedata.FrameDataAdapter].
 */
typealias FrameDataAdapter = framedata.FrameDataAdapter
