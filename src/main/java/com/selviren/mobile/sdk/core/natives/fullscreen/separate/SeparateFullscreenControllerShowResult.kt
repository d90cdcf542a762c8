/*
 * Turns a message into a Result in three steps. It reports the message, wraps it with
 * ResultWrapper, and then logs an analytics event recording whether that Result succeeded. The
 * Result is returned unchanged.
 */
package com.selviren.mobile.sdk.core.natives.fullscreen.separate

import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.veltatia.mobile.walgreen.AnalyticsLogging
import fullscreen.FullscreenController
import logging.ErrorReporter
import payload.ShowResultEvent
import tracking.AnalyticsTracker
import util.ResultWrapper

internal class SeparateFullscreenControllerShowResult(
    private val fullscreenController: FullscreenController
) : (String) -> Result<Any> {

    override fun invoke(message: String): Result<Any> = message.also {
        // This runs before wrapping, so the message is reported whatever Result toResult gives
        // back.
        ErrorReporter.report(fullscreenController, message, null, 6)
    }.let {
        ResultWrapper.toResult(it)
    }.also { result ->
        val event = AnalyticsTracker.createEvent(Event.SEPARATE_FULLSCREEN_SHOW_RESULT)
        // The payload records only success or failure, not the wrapped value.
        event.addPayload(ShowResultEvent(result.isSuccess))
        AnalyticsLogging.logEvent(fullscreenController, event)
    }
}
