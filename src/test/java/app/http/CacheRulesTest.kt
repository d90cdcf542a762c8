/*
 * Drives OkHttp calls through CompositeInterceptor and TimeoutInterceptor to pin down how a
 * LoginRequestConfig tag sets Cache-Control on the request and on the answer, and when a call gets
 * a client of its own. The last interceptor stands in for the server: it never calls proceed, so
 * nothing reaches the network. It also stores the request it saw in sent, and each call overwrites
 * that field, so every assertion reads the latest call.
 */
package app.http

import app.network.TimeoutInterceptor
import network.LoginRequestConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.connection.RealCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The cache rules that the app's client applies from a call's LoginRequestConfig tag. */
class CacheRulesTest {

    private var sent: Request? = null

    /** Answers in place of the server, with the given Cache-Control, and keeps the request sent. */
    private fun client(serverCacheControl: String?) = OkHttpClient.Builder()
        .addInterceptor(CompositeInterceptor(0))
        .addInterceptor(CompositeInterceptor(1))
        .addInterceptor(Interceptor { chain ->
            sent = chain.request()
            // Cache-Control is added only when one is given, so a null argument yields an answer
            // with no such header.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .apply { serverCacheControl?.let { header("Cache-Control", it) } }
                .body("{}".toResponseBody(null)).build()
        })
        .build()

    /**
     * A null tag leaves the request with no LoginRequestConfig tag, which is what the untagged
     * tests need.
     */
    private fun request(tag: LoginRequestConfig?, vararg headers: Pair<String, String>) =
        Request.Builder().url("http://localhost/app-content")
            .apply { headers.forEach { header(it.first, it.second) } }
            .tag(LoginRequestConfig::class.java, tag).build()

    @Test
    fun cachedCallsAskForTheirDurationAndKeepACachingAnswerOrGetTenMinutes() {
        val kept = client("private, max-age=30").newCall(request(LoginRequestConfig(ttl = 600L))).execute()
        assertEquals("public, max-age=600", sent!!.header("Cache-Control"))
        assertEquals("private, max-age=30", kept.header("Cache-Control"))

        // The X-Cache-Duration header of 60 overrides the duration the request asks for. The
        // no-store answer is replaced with the tag's ttl of 600 seconds, the ten minutes of the
        // test name.
        val replaced = client("no-store").newCall(request(LoginRequestConfig(ttl = 600L), "X-Cache-Duration" to "60")).execute()
        assertEquals("public, max-age=60", sent!!.header("Cache-Control"))
        assertEquals("public, max-age=600", replaced.header("Cache-Control"))
    }

    @Test
    fun forcedOrUncachedCallsAreLeftToTheServer() {
        // forceNetwork makes the request ask for no-cache and leaves the server's no-store answer
        // untouched.
        val forced = client("no-store").newCall(request(LoginRequestConfig(ttl = 600L, forceNetwork = true))).execute()
        assertEquals("no-cache", sent!!.header("Cache-Control"))
        assertEquals("no-store", forced.header("Cache-Control"))

        val uncached = client(null).newCall(request(LoginRequestConfig())).execute()
        assertEquals(null, sent!!.header("Cache-Control"))
        assertEquals(null, uncached.header("Cache-Control"))
    }

    @Test
    fun anUntaggedCallIsAnsweredWithAnError() {
        // Only CompositeInterceptor(0) is installed here, and an untagged call is expected to come
        // back with a 500.
        val response = OkHttpClient.Builder().addInterceptor(CompositeInterceptor(0)).build()
            .newCall(request(null)).execute()
        assertEquals(500, response.code)
    }

    @Test
    fun theResponseRuleLeavesAnUntaggedCallToTheServer() {
        val response = OkHttpClient.Builder().addInterceptor(CompositeInterceptor(1))
            .addInterceptor(Interceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Cache-Control", "no-store").body("{}".toResponseBody(null)).build()
            })
            .build().newCall(request(null)).execute()
        assertEquals(200, response.code)
        assertEquals("no-store", response.header("Cache-Control"))
    }

    @Test
    fun onlyACallWithItsOwnTimeoutGetsItsOwnClient() {
        val shared = OkHttpClient()
        val factory = TimeoutInterceptor(shared)
        // A tag with only a ttl shares the factory's client. RealCall is OkHttp's Call
        // implementation, cast here to reach the client the call runs on.
        assertSame(shared, (factory.newCall(request(LoginRequestConfig(ttl = 5L))) as RealCall).client)
        val own = (factory.newCall(request(LoginRequestConfig(timeout = 30L))) as RealCall).client
        // A timeout of 30 in the tag shows up as 30_000 ms for both read and connect, and that
        // client does not retry on connection failure.
        assertEquals(30_000, own.readTimeoutMillis)
        assertEquals(30_000, own.connectTimeoutMillis)
        assertEquals(false, own.retryOnConnectionFailure)
    }
}
