/*
 * Loads http and https requests through the AppRegistry client. It turns the Picasso network
 * policy into a Cache-Control header, runs the call synchronously, and rejects responses that fail
 * or that come from disk empty. Network byte counts are posted to the handler on b, and the body
 * stream is returned with its source.
 */
package com.squareup.picasso

import android.net.NetworkInfo
import common.LoadResult
import network.AppRegistry
import okhttp3.n0_2
import okhttp3.p0_2

class p_2(@JvmField val a: AppRegistry, @JvmField val b: y) : x_2() {

    override fun b(request: v_2): Boolean {
        // The match is case-sensitive, and a null scheme matches neither string.
        return "http" == request.a.scheme || "https" == request.a.scheme
    }

    override fun d(): Int {
        return 2
    }

    @Throws(
        `NetworkRequestHandler$ContentLengthException`::class,
        `NetworkRequestHandler$ResponseException`::class
    )
    override fun e(
        request: v_2, networkPolicy: Int
    ): LoadResult {
        // A policy of 0 leaves cacheControl null, so no Cache-Control header is set.
        val cacheControl: okhttp3.h_2? = if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                okhttp3.h_2.n
            } else {
                val noCache = !NetworkPolicy.shouldReadFromDiskCache(networkPolicy)
                val noStore = !NetworkPolicy.shouldWriteToDiskCache(networkPolicy)
                okhttp3.h_2(noCache, noStore, -1, -1, false, false, false, -1, -1, false, false, false, null)
            }
        } else {
            null
        }

        val builder = p0_2()
        builder.i(request.a.toString())

        cacheControl?.let { control ->
            val cacheControlHeaderValue = control.toString()
            // An empty header value removes any Cache-Control header instead of sending a blank
            // one.
            if (cacheControlHeaderValue.isEmpty()) {
                builder.g("Cache-Control")
            } else {
                builder.c("Cache-Control", cacheControlHeaderValue)
            }
        }

        val downloaderRequest = builder.b()
        val response = ((a.client as n0_2).a(downloaderRequest) as okhttp3.internal.connection.h_2).f()
        val responseBody = response.g
        // The body is closed before the exception is thrown so the connection is released. The
        // exception carries response.d and 0.
        if (!response.d()) {
            responseBody!!.close()
            throw `NetworkRequestHandler$ResponseException`(response.d, 0)
        }

        // Cache response is only null when the response comes fully from the network.
        val loadedFrom = if (response.i == null) `Picasso$LoadedFrom`.NETWORK else `Picasso$LoadedFrom`.DISK

        // A zero-length body counts as an error only for disk responses.
        if (loadedFrom == `Picasso$LoadedFrom`.DISK && responseBody!!.c() == 0L) {
            responseBody.close()
            throw `NetworkRequestHandler$ContentLengthException`("Received response with 0 content-length header.")
        }
        // Only network responses with a positive length are reported, as message 4 with the length
        // as its object.
        if (loadedFrom == `Picasso$LoadedFrom`.NETWORK && responseBody!!.c() > 0L) {
            b.b.sendMessage(
                b.b.obtainMessage(
                    4, responseBody.c()
                )
            )
        }

        return LoadResult(responseBody.e(), loadedFrom)
    }

    /**
     * A null NetworkInfo is accepted; otherwise the network must be connected.
     */
    override fun f(info: NetworkInfo?): Boolean {
        return info == null || info.isConnected
    }

}
