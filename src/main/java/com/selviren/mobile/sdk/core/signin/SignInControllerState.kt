/*
 * Models the sign-in controller's three states, each with a fixed name string and, except Idle,
 * nullable session data.
 */
package com.selviren.mobile.sdk.core.signin

internal sealed class SignInControllerState(
    val stateName: String,
    val sessionData: SignInSessionData?
) {
    object Idle : SignInControllerState("idle", null)
    class Auth(sessionData: SignInSessionData?) : SignInControllerState("auth", sessionData)
    class TokenExchange(sessionData: SignInSessionData?) :
        SignInControllerState("tokenExchange", sessionData)
}
