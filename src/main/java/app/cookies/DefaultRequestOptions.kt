package app.cookies

/**
 * The cookie policy of a call that sends every stored cookie (CookieInterceptor's default case).
 */
object DefaultRequestOptions
