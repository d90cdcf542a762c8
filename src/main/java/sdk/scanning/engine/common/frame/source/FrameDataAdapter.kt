package sdk.scanning.engine.common.frame.source

/**
 * The same frame data wrapper as [framedata.FrameDataAdapter].
 */
typealias FrameDataAdapter = framedata.FrameDataAdapter
