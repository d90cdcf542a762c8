package app.http

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.HttpMethodUtils
import app.delay.booleanOrFalse
import app.delay.longOrZero
import http.HttpCodec
import http.InterceptorChain
import model.Tags
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.c_2
import okhttp3.internal.http2.ConnectionShutdownException
import streams.StreamUtils
import java.io.IOException
import java.net.ProtocolException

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
                    // A missing Tags tag makes this cast throw, and the catch below turns that
                    // into a 500 response instead of an exception.
                    val config = request.tag(Tags::class.java) as Tags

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
                val chain2 = chain as InterceptorChain
                val request2 = chain2.request()
                val config = request2.tag(Tags::class.java) as Tags

                val durationHeader = request2.header("X-Cache-Duration")
                // A non-numeric header falls back to the tag's duration.
                val cacheHours = durationHeader?.toLongOrNull() ?: config.cacheDuration.longOrZero()

                val forceNetworkHeader = request2.header("X-Force-Network")
                val shouldForceNetwork = forceNetworkHeader?.toBoolean()
                    ?: config.forceNetwork.booleanOrFalse()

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

            // Writes the request over the exchange and reads the response
            else -> {
                val chain3 = chain as InterceptorChain
                val exchange = chain3.exchange!!
                val request = chain3.request()
                val requestBody = request.body
                // Taken before the headers are written and reported as sentRequestAtMillis.
                val startMillis = System.currentTimeMillis()

                // Ensures responseHeadersStart fires only once, whichever path reads the headers
                // first.
                var invokeStartEvent = true
                var responseBuilder: Response.Builder? = null
                var requestException: IOException? = null

                try {
                    val call = exchange.call as RealCall
                    val eventListener = exchange.eventListener as EventListener
                    val codec = exchange.codec as HttpCodec
                    try {
                        eventListener.requestHeadersStart(call)
                        codec.writeRequestHeaders(request)
                        eventListener.requestHeadersEnd(call, request)
                    } catch (e: IOException) {
                        eventListener.requestFailed(call, e)
                        exchange.trackFailure(e)
                        throw e
                    }

                    if (HttpMethodUtils.permitsRequestBody(request.method) && requestBody != null) {
                        // With "Expect: 100-continue" the body is only sent after the server agrees
                        if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                            try {
                                codec.flushRequest()
                            } catch (e: IOException) {
                                eventListener.requestFailed(call, e)
                                exchange.trackFailure(e)
                                throw e
                            }
                            // A null builder means the server agreed to receive the body; a
                            // non-null one is its final answer, so the body is never sent.
                            responseBuilder = exchange.readResponseHeaders(true)
                            eventListener.responseHeadersStart(call)
                            invokeStartEvent = false
                        }
                        if (responseBuilder == null) {
                            val contentLength = requestBody.contentLength()
                            eventListener.requestBodyStart(call)
                            val sink = codec.createRequestBody(request, contentLength)
                            val bufferedSink = StreamUtils.buffer(c_2(exchange, sink, contentLength))
                            requestBody.writeTo(bufferedSink)
                            bufferedSink.close()
                        } else {
                            call.messageDone(exchange, true, false, null)
                            // With the body unsent, a non-multiplexed connection is left
                            // mid-request and must not be reused.
                            if (!(exchange.connection as RealConnection).isMultiplexed) {
                                codec.connection().noNewExchanges()
                            }
                        }
                    } else {
                        call.messageDone(exchange, true, false, null)
                    }

                    try {
                        codec.finishRequest()
                    } catch (e: IOException) {
                        eventListener.requestFailed(call, e)
                        exchange.trackFailure(e)
                        throw e
                    }
                } catch (e: IOException) {
                    // A request-side failure is rethrown at once unless the exchange recorded it;
                    // a recorded one is kept so a response the server already sent can still be
                    // read.
                    if (e is ConnectionShutdownException) {
                        throw e
                    }
                    if (!exchange.hasFailure) {
                        throw e
                    }
                    requestException = e
                }

                try {
                    if (responseBuilder == null) {
                        responseBuilder = exchange.readResponseHeaders(false)!!
                        if (invokeStartEvent) {
                            (exchange.eventListener as EventListener).responseHeadersStart(exchange.call as RealCall)
                            invokeStartEvent = false
                        }
                    }
                    var response = responseBuilder
                        .request(request)
                        .handshake((exchange.connection as RealConnection).handshake())
                        .sentRequestAtMillis(startMillis)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()
                    var code = response.code

                    val call = exchange.call as RealCall
                    val eventListener = exchange.eventListener as EventListener
                    // Informational responses are skipped in favour of the final one
                    if (code == 100 || code in 102..199) {
                        val nextBuilder = exchange.readResponseHeaders(false)!!
                        if (invokeStartEvent) {
                            eventListener.responseHeadersStart(call)
                        }
                        response = nextBuilder
                            .request(request)
                            .handshake((exchange.connection as RealConnection).handshake())
                            .sentRequestAtMillis(startMillis)
                            .receivedResponseAtMillis(System.currentTimeMillis())
                            .build()
                        code = response.code
                    }

                    eventListener.responseHeadersEnd(call, response)
                    val finalResponse = response.newBuilder()
                        .body(exchange.openResponseBody(response))
                        .build()
                    // Connection: close from either side stops further exchanges on this
                    // connection.
                    if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) ||
                        "close".equals(finalResponse.header("Connection"), ignoreCase = true)
                    ) {
                        (exchange.codec as HttpCodec).connection().noNewExchanges()
                    }

                    // 204 and 205 must carry no body; an unknown length (-1) or 0 is accepted,
                    // while e.g. a 204 with Content-Length 12 throws.
                    if (code != 204 && code != 205) {
                        return finalResponse
                    }
                    val body = finalResponse.body
                    val contentLength = body?.contentLength() ?: -1L
                    if (contentLength <= 0L) {
                        return finalResponse
                    }
                    throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.contentLength()}")
                } catch (e: IOException) {
                    // When the request side already failed, the read failure is attached to it as
                    // suppressed and the earlier error is thrown.
                    if (requestException != null) {
                        requestException.addSuppressed(e)
                        throw requestException
                    }
                    throw e
                }
            }
        }
    }
}
