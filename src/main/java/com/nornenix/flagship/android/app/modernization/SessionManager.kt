/*
 * Runs API calls inside a guest or logged-in identity session and recovers the session when it is
 * missing or expired. callApi reads the logged-in flag from shared preferences and picks the guest
 * path or the login path. Both paths look for a WC_USERACTIVITY cookie and, when it is absent or
 * stale, create a session before making the call. Session creation is serialized by a Mutex and
 * runs in a fresh IO scope that the caller joins. Every response becomes a SuccessResult (with
 * cookies saved) or an ApiError, and a failed session setup returns a synthetic 503.
 */
package com.nornenix.flagship.android.app.modernization

import android.content.Context
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.modernization.repository.RepositoryMarker
import com.calberel.android.framework.modernization.data.api.util.saveCookies
import app.config2.ShopUtils
import app.cookies.PrefsCookieStore
import app.delay.orEmpty
import app.delay.toIntOrZero
import app.chatbot.IdentityCookieStore
import app.chatbot.ShopConfig
import java.net.URLDecoder
import java.util.Calendar
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.ApiError
import network.ApiResult
import network.SuccessResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

object SessionManager {
    /**
     * Serializes login-identity refreshes in reTryCallPostLoginIdentitySession, so concurrent 401s
     * or expired cookies trigger one refresh at a time.
     */
    private val sessionMutex = Mutex()

    /**
     * Guards guest session creation only; it is separate from sessionMutex, so guest and login
     * setups do not block each other.
     */
    private val refreshMutex = Mutex()

    /**
     * Shared object state: each session setup cancels the children of the previous scope and
     * replaces it.
     */
    private var sessionScope: CoroutineScope? = null
    private var refreshScope: CoroutineScope? = null

    /**
     * Makes up to retryCount + 1 attempts, since the loop uses <=. For example, a configured count
     * of 2 allows 3 calls. A non-numeric config value gives 0, which means one attempt. The !!
     * throws when the config key is absent, and the cast throws for repositories that are not
     * LoginRepositoryImpl.
     */
    suspend fun loginIdentityWithRetry(repo:RepositoryMarker): Boolean {
        // if login identity fails then retry this
        var retryCount = ShopUtils.get("Shop", "session_creation_re_try_count")!!
            .format(if (ShopConfig.isRoi()) "ROI" else "UK")
            .toIntOrZero()
        var currCount = 0
        var sessionCreated = false
        while (currCount <= retryCount && !sessionCreated) {
            val loginIdentityCall = (repo as LoginRepositoryImpl).makeLoginIdentityCall()
            // Only a SuccessResult with code 200 ends the loop; every other result keeps it going.
            if (loginIdentityCall is SuccessResult && loginIdentityCall.code == 200) {
                sessionCreated = true
            } else if (
                (loginIdentityCall is SuccessResult && loginIdentityCall.code == 302) ||
                (loginIdentityCall is ApiError && loginIdentityCall.code == 302) ) {
                sessionCreated = false
            }
            currCount++
            if (!sessionCreated) delay(500)
        }
        return sessionCreated
    }


    suspend fun callApi(repo:LoginRepositoryImpl, apiCall: suspend () -> Response<Any>): ApiResult<Any> {
        // The read happens while holding IdentityCookieStore.lock, so it is serialized with other
        // code synchronized on the same lock; the default false sends callers to the guest path.
        val isPostLogin: Boolean? = synchronized(IdentityCookieStore.lock) {
            CookieHelper.getApplicationContext()
                .getSharedPreferences("IdentityCookieLivedataPreference", Context.MODE_PRIVATE)
                .getBoolean("KEY_IS_USER_LOGGED_IN", false)
        }
        return if (isPostLogin == true) {
            callApiWithLoginIdentity(repo, apiCall)
        } else {
            callApiWithGuestIdentity(repo, apiCall)
        }
    }

    suspend fun callApiWithGuestIdentity(repo:LoginRepositoryImpl,
                                         apiCall: suspend () -> Response<Any>
    ): ApiResult<Any> {
        //Do we have WC_USERACTIVITY cookie?
        val cookieStore = PrefsCookieStore(CookieHelper.getApplicationContext()!!)
        var hasCookie = false
        // Null cookie names count as no match; the key only needs to contain the name as a
        // substring.
        cookieStore.getCookies().keys.forEach {
            if (it?.contains("WC_USERACTIVITY") == true) {
                hasCookie = true
                return@forEach
            }
        }
        // Without the cookie, createGuestIdentitySession makes the call itself after setup, or
        // returns a 503 Response.
        val response = if (hasCookie) {
            //Do API call
            apiCall.invoke()
        } else {
            //Create new guest session
            createGuestIdentitySession(repo, apiCall = apiCall)
        }
        return response.toResult()
    }


    suspend fun callApiWithLoginIdentity(
        repo:LoginRepositoryImpl,
        apiCall: suspend () -> Response<Any>
    ): ApiResult<Any> {
        //Do we have WC_USERACTIVITY cookie?
        val cookieStore = PrefsCookieStore(CookieHelper.getApplicationContext())
        // Keys are trimmed before matching, unlike the guest path.
        val userActivityCookie = cookieStore.getCookies().entries
            .firstOrNull { it.key?.trim()?.contains("WC_USERACTIVITY")  == true }

        //Check if the cookie is expired
        val isValid = userActivityCookie?.value?.let { cookieValue ->
            try {
                val decoded = URLDecoder.decode(cookieValue, "UTF-8")
                // Trailing empty fields are dropped. Index 5 is parsed as epoch milliseconds and
                // is valid when it is at or after the current time. A missing cookie, fewer than
                // six fields, the text "null" or any decode or parse exception all make isValid
                // false.
                val parts = decoded.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
                parts.size > 5 && !parts[5].equals("null", ignoreCase = true) &&
                    parts[5].toLong() >= Calendar.getInstance().timeInMillis
            } catch (e: Exception) {
                false
            }
        } == true

        return if (isValid) {
            //Do API call (cookie is valid)
            val response = apiCall.invoke()
            // The final request URL goes to saveCookies with the response headers.
            val redirectUrl = response.raw().request.url.toString().orEmpty()
            if (response.raw().isSuccessful) {
                saveCookies(response.raw().headers, redirectUrl)
                // body()!! throws if a successful response has no body.
                SuccessResult(data = response.body()!!, code = response.raw().code)
            } else if (response.raw().code != "401".toInt()) {
                ApiError(
                    exception = HttpException(response),
                    code = response.raw().code,
                    message = response.raw().message,
                    errorBody = response.errorBody()?.string() ?: "",
                )
            } else {
                // Unauthorized: refresh the session and repeat the call
                reTryCallPostLoginIdentitySession(repo, apiCall).toResult()
            }
        } else {
            //Try to recreate the session
            reTryCallPostLoginIdentitySession(repo, apiCall).toResult()
        }
    }

    private suspend fun reTryCallPostLoginIdentitySession(
        repo:RepositoryMarker,
        apiCall: suspend () -> Response<Any>
    ): Response<Any> {
        var sessionCreated = false
        // coroutineScope plus join makes the caller wait for the refresh while it holds the mutex.
        coroutineScope {
            sessionMutex.withLock {
                sessionScope?.coroutineContext?.cancelChildren()
                sessionScope = CoroutineScope(Dispatchers.IO)
                sessionScope?.launch {
                    sessionCreated = loginIdentityWithRetry(repo)
                }?.join()
            }
        }
        // sessionCreated is written inside the launched coroutine and read only after join, which
        // orders the write before this check.
        if (sessionCreated) {
            return apiCall.invoke()
        } else return Response.error(
            503,
            """
        {
            "error": "{"error": "Session refresh failed"}"
        }
        """.trimIndent().toResponseBody("application/json".toMediaTypeOrNull())
        )
    }

    /**
     * Makes a single guest identity call with no retries; only a SuccessResult with code 200
     * counts as created.
     */
    suspend fun createGuestIdentitySession(
        repo:LoginRepositoryImpl,
        apiCall: suspend () -> Response<Any>
    ): Response<Any> {
        var sessionCreated = false
        coroutineScope {
            refreshMutex.withLock {
                refreshScope?.coroutineContext?.cancelChildren()
                refreshScope = CoroutineScope(Dispatchers.IO)
                refreshScope?.launch {
                    val createGuestCall = repo.makeGuestIdentityCall()
                    if (createGuestCall is SuccessResult && createGuestCall.code == 200) {
                        sessionCreated = true
                    }
                }?.join()
            }
        }
        if (sessionCreated) {
            return apiCall.invoke()
        } else return Response.error(
            503,
            """
        {
            "error": "{"error": "Guest Session Creation failed"}"
        }
        """.trimIndent().toResponseBody("application/json".toMediaTypeOrNull())
        )
    }

    /**
     * Unlike the inline handling in callApiWithLoginIdentity, this ApiError carries no errorBody.
     */
    private fun Response<Any>.toResult(): ApiResult<Any> {
        val redirectUrl = raw().request.url.toString().orEmpty()
        return when (raw().isSuccessful) {
            true -> {
                // Cookies are saved only on success, keyed to the final request URL.
                saveCookies(raw().headers, redirectUrl)
                SuccessResult(data = body()!!, code = raw().code)
            }
            else -> ApiError(
                exception = HttpException(this),
                code = raw().code,
                message = raw().message,
            )
        }
    }
}
