/*
 * Builds a Volley request whose body and headers come from a RequestSource, treating 4xx and 5xx
 * statuses as errors and wrapping other responses for the optional listener.
 */
package app.net

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset
import java.util.Collections

class PayloadRequest(
    method: Int,
    @JvmField val listener: VolleyListenerAdapter?,
    errorListener: VolleyListenerAdapter,
    @JvmField val source: RequestSource,
    url: String
) : Request<ApiResponse>(method, url, errorListener) {
    override fun deliverResponse(response: ApiResponse) {
        // With a null listener, successful responses are dropped.
        listener?.onResponse(response)
    }

    override fun getBody(): ByteArray? {
        // A null source body sends no body; other text is encoded as UTF-8.
        return source.getBody()?.toByteArray(Charset.forName("utf-8"))
    }

    override fun getHeaders(): MutableMap<String, String> {
        // Missing headers fall back to an empty map.
        return (source.headers() as MutableMap<String, String>?) ?: Collections.emptyMap()
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<ApiResponse> {
        // Client and server error statuses are reported as failures
        return if (networkResponse.statusCode in 400..599) {
            // So 404 yields an error, while 304 counts as a success.
            Response.error(VolleyError(networkResponse))
        } else Response.success(HttpResponseWrapper(networkResponse), HttpHeaderParser.parseCacheHeaders(networkResponse))
    }
}
