package sdk.scanning.engine.common.time

/**
 * A span of time in seconds.
 */
class TimeInterval(val seconds: Float)
