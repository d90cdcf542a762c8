package countui

/**
 * The same callback as [callback.BooleanCallback].
 */
typealias BooleanCallback = callback.BooleanCallback
