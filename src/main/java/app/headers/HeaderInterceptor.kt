package app.headers

import network.LoginRequestConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's default headers (RequestHeaders) to a call: those that its LoginRequestConfig tag
 * names in headerInterceptor, then that call's own values over them. A call whose tag names no
 * headers goes on unchanged.
 */
class HeaderInterceptor(val requestHeaders: RequestHeaders) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val selection = request.tag(LoginRequestConfig::class.java)?.headerInterceptor
            ?: return chain.proceed(request)
        val defaults = requestHeaders.getHeaders()
        val builder = request.newBuilder()
        selection.headers.forEach { name -> defaults[name]?.let { builder.header(name, it) } }
        selection.overrideHeadersValues.forEach { (name, value) -> value?.let { builder.header(name, it) } }
        return chain.proceed(builder.build())
    }
}
