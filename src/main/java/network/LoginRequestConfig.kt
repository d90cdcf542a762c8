package network

import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor

/**
 * The tag that a call to the app's backend carries: which headers it sends (headerInterceptor),
 * which cookies go with it (options: an OnlyFilter, ExceptFilter or Delete, or
 * DefaultRequestOptions for all of them; CookieInterceptor reads it as filter), how many
 * seconds its response may be cached (ttl, which CompositeInterceptor reads as cacheDuration; 0 for
 * none), whether it must skip the cache (forceNetwork) and its own timeout in seconds, if any
 * (timeout, read by TimeoutInterceptor; null keeps the shared client's).
 */
class LoginRequestConfig(
    val headerInterceptor: CookieHeaderInterceptor? = null,
    val options: Any = DefaultRequestOptions,
    val ttl: Long = 0L,
    val forceNetwork: Boolean? = null,
    val timeout: Long? = null
) {
    val cacheDuration: Long
        get() = ttl

    val filter: Any
        get() = options
}
