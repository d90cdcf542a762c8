package sdk.scanning.engine.common.frame.source

/**
 * The frame data wrapper, [com.belritra.datacapture.core.data.a_2].
 */
typealias FrameDataAdapter = com.belritra.datacapture.core.data.a_2
