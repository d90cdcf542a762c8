/*
 * Exchanges an authorization code for a sign-in token with a blocking form POST and reports each
 * outcome through analytics and the two callbacks. Non-200 responses, empty bodies, parse failures
 * and thrown exceptions each get their own error name via reportError. After that, onError
 * receives a retryable error from createSignInError.
 */
package com.selviren.mobile.sdk.core.io.signin

import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.util.ParserUtil

import okhttp3.FormBody
import okhttp3.Request

/**
 * Runs on the calling thread because call.execute blocks until the response arrives, and results
 * come only through onError and onSuccess, not a return value.
 */
internal fun SignInConfigManager.exchangeTokenRequest(
    code: String,
    codeVerifier: String,
    redirectUri: String,
    clientId: String,
    grantType: String,
    tokenUrl: String,
    onError: (KlarnaSignInError) -> Unit,
    onSuccess: (KlarnaSignInToken) -> Unit
) {
    kotlin.runCatching {
        // Sent as a URL-encoded form body: the authorization code, its PKCE code verifier,
        // redirect URI, client id and grant type, all passed through unchanged.
        val requestBodyBuilder = FormBody.Builder()
            .add("code", code)
            .add("code_verifier", codeVerifier)
            .add("redirect_uri", redirectUri)
            .add("client_id", clientId)
            .add("grant_type", grantType)
        val formBody = requestBodyBuilder.build()

        val request = Request.Builder()
            .method("POST", formBody)
            .url(tokenUrl)
            .build()

        val call = okHttpClient.newCall(request = request)
        val response = call.execute()
        // Sent before the status is checked, so it records every response that arrived, whether it
        // failed or not.
        sendAnalytics(analyticsEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_RESPONSE))

        val responseBody = response.body?.string()
        // As in the configuration fetch, only an exact 200 counts. The return ends the outer
        // runCatching normally, so its onFailure does not run.
        if (!response.isSuccessful || response.code != 200) {
            val deserializedResponse: NetworkErrorResponse? =
                kotlin.runCatching { ParserUtil.gson().fromJson(responseBody, NetworkErrorResponse::class.java) }.onFailure {
                    ParserUtil.logError("Failed to deserialize object from string with Gson: ${it.message}")
                }.getOrNull()
            val errorMessage = "${response.code} ${response.message}"
            reportError(
                errorName = "signInTokenExchangeResponseError",
                errorMessage = "Failed to exchange authorization token. Error: $errorMessage. URL: $tokenUrl"
            )
            onError(createSignInError())
            return@runCatching
        }

        if (responseBody.isNullOrEmpty()) {
            reportError(
                errorName = "signInTokenExchangeEmptyResponseError",
                errorMessage = "Failed to exchange authorization token. Error: Response body is null or empty. Response message: ${response.message}"
            )
            onError(
                createSignInError()
            )
            return@runCatching
        }

        // A nested runCatching keeps parse failures under their own error name. An exception
        // thrown from onSuccess is also caught here and turns into a call to onError.
        kotlin.runCatching {
            val deserializedResponse = ParserUtil.gson().fromJson(responseBody, KlarnaSignInToken::class.java)
            val builder = analyticsEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_SUCCESSFUL)
            builder.addPayload(
                SignInTokenExchangeResponsePayload(
                    tokenType = deserializedResponse?.tokenType,
                    scope = deserializedResponse?.scope,
                    expiresIn = deserializedResponse?.expiresIn
                )
            )
            sendAnalytics(builder)

            onSuccess(deserializedResponse)
        }.onFailure { exception: Throwable ->
            reportError(
                errorName = "signInTokenExchangeParseResponseError",
                errorMessage = "Failed to exchange authorization token. Error: Caught exception while parsing the token response with message: ${exception.message}."
            )
            onError(
                createSignInError()
            )
        }
    }.onFailure { e ->
        val errorMessage = "Failed to exchange authorization token. Error: Caught exception with message: ${e.message ?: "Unknown error"}"
        // Reached for exceptions outside the nested block, such as an invalid tokenUrl rejected by
        // Request.Builder or an I/O failure during execute.
        reportError("signInTokenExchangeResponseExceptionError", errorMessage)
        onError(
            createSignInError()
        )
    }
}
