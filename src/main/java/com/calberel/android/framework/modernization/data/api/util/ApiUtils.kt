package com.calberel.android.framework.modernization.data.api.util

import app.context.CookieHelper
import com.google.gson.Gson
import app.cookies.PrefsCookieStore
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie
import app.delay.intOrZero
import app.delay.orEmpty
import network.ApiError
import network.ApiResult
import network.SuccessResult
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import app.chatbot.IdentityCookieStore

/**
 * Wraps Retrofit calls, maps errors to ApiResult, and persists Set-Cookie headers.
 */

// --- Wrapper Function ---

suspend fun <T> callApi(block: suspend () -> Response<T>): ApiResult<T> =
    try {
        val response = block()
        val rawResponse = response.raw()
        val url = rawResponse.request.url.toString().orEmpty()

        if (rawResponse.isSuccessful) {
            saveCookies(rawResponse.headers, url)
            // A null body throws here, and the catch block below reports it as a 500 ApiError.
            SuccessResult(response.body()!!, rawResponse.code)
        } else if (url.contains("app-content") &&
            rawResponse.message.orEmpty().contains("I/O error during system call, Software caused connection abort")) {
            // The app-content call lost its connection; try it again.
            callApi(block)
        } else {
            ApiError(
                exception = HttpException(response),
                code = rawResponse.code,
                message = rawResponse.message,
                errorBody = response.errorBody()?.string().orEmpty()
            )
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // The match ignores case. Any message containing "timeout" maps to 408. Everything else,
        // including a null message, maps to 500.
        if (e.message.orEmpty().contains("timeout", true)) {
            ApiError(exception = e, code = 408, message = e.message)
        } else {
            ApiError(exception = e, code = 500, message = e.message)
        }
    }

fun saveCookies(headers: Headers, requestUrl: String) {
    val rawCookies = headers.values("Set-Cookie")
    if (rawCookies.isEmpty()) return

    // Example: "sid=abc; Path=/" gives cookie sid=abc with path "/". A first segment like "a=b=c"
    // splits into three parts and is dropped. The filter below drops cookies without a Path.
    val parsed = rawCookies.mapNotNull { header ->
        val segments = header.split(";")
        val kv = segments[0].split("=")
        if (kv.size != 2) return@mapNotNull null

        val cookie = BasicClientCookie(kv[0].trim(), kv[1].trim())
        segments.drop(1).forEach { seg ->
            val sp = seg.trim().split("=")
            if (sp.size != 2 && !sp[0].equals("secure", true)) return@forEach
            when (sp[0].lowercase()) {
                "domain" -> cookie.domain = sp[1]
                "expires" -> cookie.expiryDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(sp[1], ParsePosition(0))
                "path" -> cookie.path = sp[1]
                "secure" -> cookie.isSecure = true
            }
        }
        cookie
    }.filter { it.path.orEmpty().isNotEmpty() }

    // The general store is cleared before the identity cookies are saved. These URLs never contain
    // "app-content", so the same cookies are then written again below.
    if ((requestUrl.contains("guest-identity") || requestUrl.contains("login-identityJWT")) && parsed.size > 0) {
        PrefsCookieStore(CookieHelper.getApplicationContext()).clearAll()
        IdentityCookieStore.saveIdentityCookies(
            CookieHelper.getApplication(),
            Gson().toJson(parsed)
        )
    }
    // Responses from app-content never write to the general cookie store.
    if (!requestUrl.contains("app-content")) {
        PrefsCookieStore(CookieHelper.getApplicationContext())
            .saveCookies(parsed)
    }
}

// --- Pattern Matching ---

/**
 * Invokes [block] when this result is an [ApiError], and gives the result back for the next call.
 */
inline fun <T> ApiResult<T>.onHttpError(block: (e: Any?, status: Int, msg: Any?, body: Any?) -> Unit): ApiResult<T> {
    if (this is ApiError) block(exception, code.intOrZero(), message, errorBody)
    return this
}

/** As above, for a block that takes the exception, the status and the message. */
inline fun <T> ApiResult<T>.onHttpError(block: (e: Any?, status: Int, msg: Any?) -> Unit): ApiResult<T> =
    onHttpError { e, status, msg, _ -> block(e, status, msg) }

/** As above, for a block that takes the status and the message. */
inline fun <T> ApiResult<T>.onHttpError(block: (status: Int, msg: Any?) -> Unit): ApiResult<T> =
    onHttpError { _, status, msg, _ -> block(status, msg) }

/** As above, for a block that takes the exception alone. */
inline fun <T> ApiResult<T>.onHttpError(block: (e: Any?) -> Unit): ApiResult<T> =
    onHttpError { e, _, _, _ -> block(e) }

/**
 * Invokes [block] when this result is a [SuccessResult], and gives the result back for the next
 * call.
 */
inline fun <T> ApiResult<T>.onSuccess(block: (body: T, code: Int) -> Unit): ApiResult<T> {
    if (this is SuccessResult) block(data, code)
    return this
}

/** As above, for a block that takes the body alone. */
inline fun <T> ApiResult<T>.onSuccess(block: (body: T) -> Unit): ApiResult<T> =
    onSuccess { body, _ -> block(body) }

// --- String Transformation ---

// Strips characters outside printable ASCII and all semicolons.
fun sanitize(value: String): String {
    return Regex("""[^\x20-\x7E]""").replace(value, "").replace(";", "").trim()
}
