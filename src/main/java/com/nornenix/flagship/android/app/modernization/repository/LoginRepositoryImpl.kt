package com.nornenix.flagship.android.app.modernization.repository

import android.text.TextUtils
import com.nornenix.flagship.android.app.model.MyAccount
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest
import com.gigya.android.sdk.Gigya
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.modernization.data.api.util.callApi
import app.chatbot.ShopConfig
import app.config2.ShopUtils
import app.context.CookieHelper
import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.login3.AccountInfoCallback
import app.login3.LoginUtils
import network.ApiError
import network.ApiResult
import network.LoginRequestConfig
import network.SuccessResult
import content.ContentApi

class LoginRepositoryImpl(
    private val loginApiService: ContentApi,
    private val ioDispatcher: CoroutineDispatcher
) : RepositoryMarker {

    /**
     * This map is built once, when the repository is created. Both identity calls send the value
     * read at that moment, even if the adaptive value changes later.
     */
    private val holdingBypassHeaders = mapOf("HoldingBypass" to ShopConfig.getHoldingBypassAdaptiveValue().orEmpty())

    /** Whether the user's login session is valid, as LoginUtils keeps it. */
    fun isSessionValid(): Boolean = LoginUtils.isSessionValid()

    /**
     * Making Guest Identity Call as part of fetching Holding Bypass Header Value.
     */
    suspend fun makeGuestIdentityCall(): ApiResult<Any> {
        val loginIdentityRequestModel = LoginIdentityRequest()
        loginIdentityRequestModel.storeId = ShopUtils.get("Shop", "storeId")
        return callApi {
            val identityEndPoint = ShopUtils.get("Shop", "Guest_Identity")
            val requestConfig = LoginRequestConfig(
                CookieHeaderInterceptor(
                    headers = listOf("HoldingBypass"),
                    overrideHeadersValues = holdingBypassHeaders
                )
            )
            val apiResponse =
                loginApiService.guestIdentity(
                    identityEndPoint,
                    loginIdentityRequestModel,
                    emptyMap(),
                    requestOptions = requestConfig
                )

            apiResponse
        }
    }

    /**
     * Making Login Identity Call as part of fetching Holding Bypass Header Value, & Other information
     * as part of Logged In User's Portfolio.
     * This Method Internally makes another call to Gigya Services to Fetch JWT Token Required to Pass
     * as part of API Call.
     */
    suspend fun makeLoginIdentityCall(): ApiResult<Any> {
        val loginIdentityRequestModel = LoginIdentityRequest()
        val idToken = getJwtToken()
        loginIdentityRequestModel.setIdToken(idToken)

        loginIdentityRequestModel.storeId = ShopUtils.get("Shop", "storeId")
        // A null token covers a failed JWT result, a thrown exception and a non-String payload,
        // since getJwtToken returns null in all three. Each of these ends here as an ApiError,
        // before any identity request is sent.
        if (idToken.isNullOrEmpty()) {
            return ApiError(
                exception = IllegalArgumentException("JWT token is null or empty"),
                message = "JWT token is required to proceed"
            )
        }
        return callApi {
            val identityEndPoint = ShopUtils.get("Shop", "Login_Identity")
            val requestConfig = LoginRequestConfig(
                CookieHeaderInterceptor(
                    headers = listOf("HoldingBypass"),
                    overrideHeadersValues = holdingBypassHeaders
                ),
                DefaultRequestOptions
            )
            val apiResponse =
                loginApiService.loginIdentity(
                    identityEndPoint,
                    loginIdentityRequestModel,
                    emptyMap(),
                    requestOptions = requestConfig
                )

            apiResponse
        }
    }

    /**
     * Fetching JWT token from Api Service Call from 3 Rd party Call.
     *
     */
    internal suspend fun getJwtToken(): String? {
        // Any exception thrown during the lookup or the cast below, except cancellation, yields
        // null instead of propagating.
        return try {
            val application = CookieHelper.application
            val gigyaAccount = LoginUtils.gigyaInstance
            val mUID = PreferenceStore.getString(
                application, "USER_UID"
            )
            // This bridges the callback-based Gigya send into a suspension. It resumes only when
            // LoginCallbackAdapter resumes the continuation; cancelling the caller cancels the
            // wait.
            val jwtApiResult = withContext(ioDispatcher) {
                suspendCancellableCoroutine<ApiResult<Any>> { cancellableContinuation ->

                    val gigya: Gigya<MyAccount> = Gigya.getInstance(MyAccount::class.java)
                    val parameters: Map<String, Any> = mapOf(
                        "UID" to mUID
                    )
                    gigya.send("accounts.getJWT", parameters, LoginCallbackAdapter(cancellableContinuation))
                }
            }
            if (jwtApiResult is SuccessResult) {
                // Fetch the account when a session exists but no e-mail address is stored
                if (LoginUtils.isSessionValid() && TextUtils.isEmpty(
                        PreferenceStore.getString(
                            CookieHelper.application,
                            "USER_EMAIL_ADDRESS",
                            ""
                        )
                    )
                ) {
                    // The account fetch does not change the token returned below.
                    gigyaAccount.getAccount(AccountInfoCallback())
                }
                // If data is not a String, the cast throws ClassCastException, which the catch
                // turns into null.
                jwtApiResult.data as String
            } else {
                // Handle error
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Handle exception
            null
        }
    }
}
