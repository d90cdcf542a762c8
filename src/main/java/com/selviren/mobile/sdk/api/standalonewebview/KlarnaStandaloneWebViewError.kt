/*
 * Wraps KlarnaMobileSDKError for the standalone web view, keeping the full field set private
 * behind a single public constructor.
 */
package com.selviren.mobile.sdk.api.standalonewebview

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * @property isFatal Flag indicating if the error is fatal or not.
 */
data class KlarnaStandaloneWebViewError private constructor(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(
    name = name,
    message = message,
    isFatal = isFatal,
    sessionId = sessionId
) {

    /**
     * Takes only the session ID and fills in a fixed name, message and fatal flag, so every
     * instance built here reports the SDK as unavailable.
     */
    constructor(sessionId: String?) : this(
        name = "SdkNotAvailable",
        message = "Klarna SDK is not available at this moment. Please try again later.",
        isFatal = true,
        sessionId = sessionId
    )
}
