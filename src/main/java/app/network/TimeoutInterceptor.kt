package app.network

import app.delay.longOrZero
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import requests.LoginRequestConfig
import java.util.concurrent.TimeUnit
import timing.Durations

/**
 * Call factory that gives a request carrying a LoginRequestConfig tag its own client with timeouts
 * from that tag. Untagged requests use the shared client.
 */
class TimeoutInterceptor(baseClient: OkHttpClient) : Call.Factory {

    @JvmField
    val client = baseClient

    override fun newCall(request: Request): Call {
        val timeoutInfo = request.tag(LoginRequestConfig::class.java)
        return if (timeoutInfo != null) {
            // Derive a client whose timeouts come from the request's tag
            val builder: OkHttpClient.Builder = client.newBuilder()
            builder.c(longOrZero(timeoutInfo.timeout),
                TimeUnit.SECONDS)
            builder.d(longOrZero(timeoutInfo.timeout),
                TimeUnit.SECONDS)
            // All timeout settings take the same tag value in seconds. For example, 30 becomes 30
            // s here and 30000 ms in this field.
            builder.z = Durations.toCheckedMillis(longOrZero(timeoutInfo.timeout), TimeUnit.SECONDS)
            builder.f = false
            // A new client is built for every tagged call, so the shared client is never altered.
            OkHttpClient(builder).newCall(request)
        } else client.newCall(request)
    }
}
