package cookies

import app.cookies.DefaultRequestOptions

/**
 * The cookies of a request to the home page content service: every stored cookie is sent, as
 * for the home page content request.
 */
object CookieDefaults {
    val cookies: Any = DefaultRequestOptions
}
