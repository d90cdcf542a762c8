package app.net

/**
 * A request of the feedback SDK as PayloadRequest sends it through Volley: its HTTP method name,
 * URL, body text and headers.
 */
interface RequestSource {
    val method: String
    val url: String

    fun getBody(): String?

    fun headers(): Map<String, String>?
}
