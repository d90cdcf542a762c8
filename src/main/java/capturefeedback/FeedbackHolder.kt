package capturefeedback

/**
 * Holds the feedback that a capture mode gives on a successful scan. The success feedback reads
 * it each time it fires, so replacing it takes effect at the next scan.
 */
class FeedbackHolder {
    @JvmField
    var feedback: Any? = null
}
