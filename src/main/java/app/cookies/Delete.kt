package app.cookies

/**
 * The cookie policy of a call that sends no cookie at all (CookieInterceptor passes the request on
 * without a Cookie header).
 */
object Delete
