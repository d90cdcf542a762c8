package app.cookies

import app.delay.orEmpty
import network.LoginRequestConfig
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(val cookieStore: PrefsCookieStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request = realChain.request()
         // A request without a LoginRequestConfig tag gets every cookie, as the default options do.
         val filterConfiguration = request.tag(LoginRequestConfig::class.java)
         val urlSet = filterConfiguration?.filter

        return realChain.proceed(

            when (urlSet) {
                 is OnlyFilter -> {
                    // A cookie passes if its name starts with any listed name. An empty set passes
                    // none, yet the Cookie header is still set, to an empty string.
                    val names: Set<String> = (urlSet as OnlyFilter).names
                val cookies: Map<String, String> = cookieStore.getCookies()
                // joins all pairs key-value to produce 'cookie1=val1; cookie2=val2; ...' etc.

                // keep only the cookies whose name equals or starts with one of the names
                val result: Map<String, String> =  cookies
                    .filterKeys { key ->
                        key?.let { sosKey ->
                            names.any    { sosKey  == it  ||  sosKey.startsWith(it) } }?:false
                    }
                val cookieHeader: String = result.entries.joinToString("; " ) { "${it.key}=${it.value}"}


                val modifiedRequest = request.newBuilder().header("Cookie", cookieHeader).build()
                 modifiedRequest

            }


                 is ExceptFilter -> {
                    // A cookie passes only if its name starts with none of the listed names; an
                    // empty set passes every cookie.
                    val names: Set<String> = (urlSet as ExceptFilter).names
                val cookies: Map<String, String> = cookieStore.getCookies()
                // joins all pairs key-value to produce 'cookie1=val1; cookie2=val2; ...' etc.

                // keep only the cookies whose name starts with none of the names
                val result: Map<String, String> =  cookies
                    .filterKeys { key ->
                        key?.let { sosKey -> names.all    {
                            s ->   sosKey.orEmpty().startsWith(s).not()
                        } }?:false
                    }
                val cookieHeader: String = result.entries.joinToString("; " ) { "${it.key}=${it.value}"}


                val modifiedRequest = request.newBuilder().header("Cookie", cookieHeader).build()
                 modifiedRequest
            }
                 is Delete -> {
                    // Delete sends the request on without adding a Cookie header.
                    request.newBuilder().build()
                }


                else -> {
                    // getCookies returns a TreeMap, so the header lists cookies by name, e.g.
                    // {b=2, a=1} gives "a=1; b=2". With no cookies the request goes on without the
                    // header.
                    val cookieHeader = cookieStore.getCookies().entries.joinToString("; ") { "${it.key}=${it.value}" }
                    if (cookieHeader.isNotEmpty()) {
                        val modifiedRequest = request.newBuilder().header("Cookie", cookieHeader).build()
                        modifiedRequest
                    } else {
                        request.newBuilder().build()
                    }
                }
            }
        )
    }

}
