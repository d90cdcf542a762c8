package app.network

import app.delay.longOrZero
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import network.LoginRequestConfig
import java.util.concurrent.TimeUnit

/**
 * Call factory that gives a request whose LoginRequestConfig tag holds a timeout its own client with
 * timeouts from that tag. Other requests use the shared client.
 */
class TimeoutInterceptor(baseClient: OkHttpClient) : Call.Factory {

    @JvmField
    val client = baseClient

    override fun newCall(request: Request): Call {
        val timeoutInfo = request.tag(LoginRequestConfig::class.java)
        return if (timeoutInfo?.timeout != null) {
            // Derive a client whose timeouts come from the request's tag
            val builder: OkHttpClient.Builder = client.newBuilder()
            builder.connectTimeout(timeoutInfo.timeout.longOrZero(),
                TimeUnit.SECONDS)
            builder.writeTimeout(timeoutInfo.timeout.longOrZero(),
                TimeUnit.SECONDS)
            // All timeout settings take the same tag value in seconds.
            builder.readTimeout(timeoutInfo.timeout.longOrZero(), TimeUnit.SECONDS)
            builder.retryOnConnectionFailure(false)
            // A new client is built for every tagged call, so the shared client is never altered.
            builder.build().newCall(request)
        } else client.newCall(request)
    }
}
