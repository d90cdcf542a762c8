/*
 * Turns a finished AuthorizationResult into a sign-in analytics event and a sign-in result on the
 * host's signInController. invoke reads the current state through the controller and branches on
 * the result type. A user cancel sends a cancel event and a KlarnaSignInUserCancelled result, a
 * failure is passed to signInError, and a TokenSuccess sends a success event and a
 * KlarnaSignInToken result. Other result or response types produce no output.
 */
package com.selviren.mobile.sdk.core.authorization

import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics.Event

import authflow.AuthorizationConfig
import authflow.AuthorizationError
import authflow.AuthorizationFailure
import authflow.AuthorizationHost
import authflow.AuthorizationResult
import authflow.AuthorizationState
import authflow.AuthorizationSuccess
import authflow.TokenSuccess
import authflow.UserCancelled

import eventfactory.AnalyticsEventFactory

import signinpayload.SignInEventData

/**
 * Reports the result of the authorization as a sign-in result.
 */
internal class SignInResultCoroutine(
    private val host: AuthorizationHost,
    private val result: AuthorizationResult,
) {

    suspend fun invoke() {
        val signInController = host.signInController
        // The state is read through the controller's authorizationHost, not the host given to the
        // constructor. The event data therefore reflects that host's state.
        val authState: AuthorizationState? = signInController.authorizationHost.currentState()
        val config: AuthorizationConfig? = authState?.config

        when (result) {
            is UserCancelled -> {
                // The cancel event is sent before the cancel result, so analytics record it first.
                val emitEvent = AnalyticsEventFactory.create(Event.SIGN_IN_USER_CANCELLED).apply {
                    data(
                        SignInEventData(
                            clientId = config?.clientId,
                            scope = config?.scope,
                            market = config?.market,
                            uiLocales = config?.uiLocales,
                            redirectUrl = config?.redirectUri,
                            funnelId = config?.funnelId,
                            state = authState,
                            authorizationClientType = config?.authorizationClientType
                        )
                    )
                    // The message is added as an event parameter only when it is present. A null
                    // message just leaves the parameter out.
                    val message = result.message
                    message?.also {
                        addParam("message" to it)
                    }
                }
                signInController.sendEvent(emitEvent)
                // The cancel result carries an empty payload. Its type string is all that tells it
                // apart.
                signInController.sendSignInResult(
                    result = signInController.createSignInResult(
                        type = "KlarnaSignInUserCancelled",
                        payload = emptyMap()
                    )
                )
            }
            is AuthorizationFailure -> {
                val error: AuthorizationError = result.error
                // The region comes from a chain of nullable plugin lookups, so it is null if any
                // step is missing.
                val signInError = KlarnaSignInError(
                    error.message,
                    error.code,
                    error.userCancelled,
                    signInController.plugin?.plugin?.config?.region
                )
                // Events and the result for failures are left to signInError. This branch sends
                // nothing itself.
                signInController.signInError(error = signInError, config = authState?.config)
            }
            is AuthorizationSuccess -> {
                val response = result.response
                // Only TokenSuccess responses produce output. Any other AuthorizationSuccess
                // response is dropped without an event or a result.
                if (response is TokenSuccess) {
                    // expiresIn is turned into text for the token, for example 3600 becomes
                    // "3600", and it stays null when absent.
                    val expiresInString = response.token.expiresIn?.toString()
                    val emitEvent = AnalyticsEventFactory.create(Event.SIGN_IN_LOGIN_SUCCESSFUL).apply {
                        data(
                            SignInEventData(
                                clientId = config?.clientId,
                                scope = config?.scope,
                                market = config?.market,
                                uiLocales = config?.uiLocales,
                                redirectUrl = config?.redirectUri,
                                funnelId = config?.funnelId,
                                state = authState,
                                authorizationClientType = config?.authorizationClientType
                            )
                        )
                    }
                    signInController.sendEvent(emitEvent)
                    // The token fields are passed in constructor order: access, refresh, ID token,
                    // expiry, type and scope.
                    val token = KlarnaSignInToken(
                        response.token.accessToken,
                        response.token.refreshToken,
                        response.token.idToken,
                        expiresInString,
                        response.token.tokenType,
                        response.token.scope,
                    )
                    // The payload map uses the same key as the result type, so the token is stored
                    // under "KlarnaSignInToken".
                    signInController.sendSignInResult(result = signInController.createSignInResult(
                        type = "KlarnaSignInToken",
                        payload = mapOf("KlarnaSignInToken" to token)
                    ))
                }
            }
            else -> Unit
        }
    }
}
