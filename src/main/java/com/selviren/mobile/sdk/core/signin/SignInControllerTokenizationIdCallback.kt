package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenizationPayload
import com.selviren.mobile.sdk.core.di.trackEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The callback passed to the [KlarnaSignInTokenizationCallback] to receive the tokenizationId.
 * It will resume the continuation with the provided tokenizationId.
 * It will also track the [Analytics.Event.SIGN_IN_TOKENIZATIONID_RECEIVED] event.
 */
internal class SignInControllerTokenizationIdCallback(
    private val controller: SignInController,
    private val continuation: Continuation<String>
) : (String) -> Unit {

    /**
     * The callback passed to the [KlarnaSignInTokenizationCallback] to receive the tokenizationId.
     *
     * @param tokenizationId The tokenization id received from the [KlarnaSignInTokenizationCallback].
     */
    override fun invoke(tokenizationId: String) {
        // Tracked before resuming, so the event is recorded even if the resumed code fails.
        controller.createAnalyticsEvent(Analytics.Event.SIGN_IN_TOKENIZATIONID_RECEIVED).apply {
            addPayload(SignInTokenizationPayload(tokenizationId))
            controller.trackEvent(this)
        }
        // Must be called at most once; resuming a continuation from suspendCoroutine a second time
        // throws IllegalStateException.
        continuation.resume(tokenizationId)
    }
}
