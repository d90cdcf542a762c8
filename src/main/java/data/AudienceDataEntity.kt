package data

/**
 * A queued Audience hit as read back from its stored JSON: the event it answers, the URL to call
 * (may be null) and the request timeout in seconds.
 */
class AudienceDataEntity(
    @JvmField val event: Any?,
    @JvmField val url: String?,
    @JvmField val timeoutSec: Int,
)
