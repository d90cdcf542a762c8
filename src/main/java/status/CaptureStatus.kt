package status

/**
 * A data capture context's status as its listeners receive it: a numeric code and the message
 * that goes with it (the capture view shows "Error code: message" for a failing code).
 */
class CaptureStatus(val code: Int, val message: String)
