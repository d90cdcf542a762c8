package headers

import app.headers.CookieHeaderInterceptor

/**
 * The headers of a request to the home page content service (the HomeRedesign
 * AppContentHomepageBase host): Host and siteId, as the home page content request sends them.
 */
object HeaderDefaults {
    val headers = CookieHeaderInterceptor(setOf("Host", "siteId"))
}
