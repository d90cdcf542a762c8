/*
 * Completes a suspended authentication request by resuming its continuation with the received
 * response.
 */
package com.selviren.mobile.sdk.core.feature.authenticationbrowser

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import xd.AuthenticationResponse

class AuthResponseHandler(private val continuation: CancellableContinuation<AuthenticationResponse>) :
    (AuthenticationResponse) -> Unit {
    override fun invoke(response: AuthenticationResponse) {
        // Only resume while the continuation is still active
        if (continuation.isActive) {
            // A second response, or one that arrives after cancellation, is ignored because the
            // continuation is no longer active.
            continuation.resumeWith(Result.success(response))
        }
    }
}
