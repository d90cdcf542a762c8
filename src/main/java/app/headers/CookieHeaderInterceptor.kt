package app.headers

/**
 * The headers that one call sends: the names taken from the app's default headers, and values
 * that replace or add to them for this call only.
 */
class CookieHeaderInterceptor(
    val headers: Collection<String>,
    val overrideHeadersValues: Map<String, String?> = emptyMap()
)
