package app.belritra.datacapture.core.frame.data

/**
 * The frame data wrapper, [com.belritra.datacapture.core.data.a_2].
 */
typealias FrameData = com.belritra.datacapture.core.data.a_2
