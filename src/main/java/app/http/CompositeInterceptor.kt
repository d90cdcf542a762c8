package app.http

import app.delay.booleanOrFalse
import app.delay.longOrZero
import network.LoginRequestConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.CallServerInterceptor

/**
 * kind picks the behaviour: 0 sets the request's Cache-Control, 1 rewrites the response's
 * Cache-Control, and any other value performs the network exchange.
 */
class CompositeInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            // Sets the request's Cache-Control header from its tags and headers
            0 -> {
                val request = chain.request()
                try {
                    // A missing LoginRequestConfig tag makes this cast throw, and the catch below turns that
                    // into a 500 response instead of an exception.
                    val config = request.tag(LoginRequestConfig::class.java) as LoginRequestConfig

                    // The Cache-Control rewrite happens only when the tag's cacheDuration is
                    // positive; the X-Cache-Duration header can then replace the value, e.g.
                    // header "3600" gives "public, max-age=3600".
                    if (config.cacheDuration.longOrZero() > 0L) {
                        val durationHeader = request.header("X-Cache-Duration")
                        val cacheHours = durationHeader ?: config.cacheDuration.longOrZero()
                        val forceNetworkHeader = request.header("X-Force-Network")
                        // toBoolean is true only for "true" in any case, so any other header value
                        // disables forcing.
                        val shouldForceNetwork = forceNetworkHeader?.toBoolean()
                            ?: config.forceNetwork.booleanOrFalse()

                        val request2 = request.newBuilder()
                        if (shouldForceNetwork) {
                            request2.header("Cache-Control", "no-cache")
                        } else {
                            request2.header("Cache-Control", "public, max-age=$cacheHours")
                        }

                        chain.proceed(request2.build())
                    } else {
                        chain.proceed(request)
                    }
                } catch (e: Exception) {
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(500)
                        .message("Interceptor error: ${e.localizedMessage}")
                        .body("Network error occurred in interceptor: ${e.localizedMessage}".toResponseBody("text/plain".toMediaType()))
                        .build()
                }
            }

            // Replaces a missing or non-caching Cache-Control header on cacheable responses
            1 -> {
                val chain2 = chain
                val request2 = chain2.request()
                // An untagged request reads as one with no cache duration and no forced network.
                val config = request2.tag(LoginRequestConfig::class.java)

                val durationHeader = request2.header("X-Cache-Duration")
                // A non-numeric header falls back to the tag's duration.
                val cacheHours = durationHeader?.toLongOrNull() ?: config?.cacheDuration.longOrZero()

                val forceNetworkHeader = request2.header("X-Force-Network")
                val shouldForceNetwork = forceNetworkHeader?.toBoolean()
                    ?: config?.forceNetwork.booleanOrFalse()

                // Forced network or a non-positive duration leaves the response untouched.
                if (shouldForceNetwork || cacheHours <= 0) {
                    chain2.proceed(request2)
                } else {
                    val response = chain2.proceed(request2)
                    val cacheControl = response.header("Cache-Control")
                    // The server's Cache-Control is kept only if present and free of no-store and
                    // no-cache; otherwise a fixed 600-second max-age replaces it.
                    if (cacheControl != null && !cacheControl.contains("no-store") && !cacheControl.contains("no-cache")) {
                        response
                    } else {
                        response.newBuilder()
                            .header("Cache-Control", "public, max-age=600")
                            .build()
                    }
                }
            }

            // Writes the request over the exchange and reads the response: OkHttp's own last
            // interceptor does this, as the exchange and its codec are OkHttp's internals.
            else -> CallServerInterceptor(false).intercept(chain)
        }
    }
}
