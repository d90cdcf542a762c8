package network

import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor

/**
 * The tag that a call to the app's backend carries: which headers it sends (headerInterceptor),
 * which cookies go with it (options: an OnlyFilter, ExceptFilter or Delete, or
 * DefaultRequestOptions for all of them; CookieInterceptor reads it as filter) and how many
 * seconds its response may be cached (ttl; 0 for none).
 */
class LoginRequestConfig(
    val headerInterceptor: CookieHeaderInterceptor? = null,
    val options: Any = DefaultRequestOptions,
    val ttl: Long = 0L
) {
    val filter: Any
        get() = options
}
