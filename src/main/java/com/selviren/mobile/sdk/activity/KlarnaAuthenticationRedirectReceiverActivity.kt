/*
 * Acts as a pass-through activity. It checks how it was launched, forwards a redirect to
 * KlarnaRedirectLauncherActivity when IntentUtils.b accepts the incoming intent, and reports the
 * other outcomes as analytics events. Every path ends in finish, so the activity never stays on
 * screen.
 */
package com.selviren.mobile.sdk.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.ActivityPayload
import com.selviren.mobile.sdk.core.log.b
import com.selviren.mobile.sdk.core.log.c
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.a

/**
 * An [AppCompatActivity] that forwards a sanitized redirect to [KlarnaRedirectLauncherActivity].
 */
class KlarnaAuthenticationRedirectReceiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // callingActivity is non-null only when this activity was started with
        // startActivityForResult. That case is reported, and nothing is forwarded.
        val callingActivity = callingActivity
        val sourceClassName = callingActivity?.className
        if (callingActivity != null) {
            val message =
                "KlarnaAuthenticationRedirectReceiverActivity was started for a result unexpectedly by $sourceClassName"
            b(this, message)
            // Log event for analytics
            val analyticsManager = AnalyticsManagerImpl(null, null)
            val analyticsEvent = AnalyticsEvent.a(
                "authenticationRedirectReceiverCalledForResult",
                message,
            )
            // The event gets the same message text, and d receives an ActivityPayload built from
            // this activity.
            analyticsEvent.d(ActivityPayload.a(this))
            analyticsManager.b(analyticsEvent)
        } else {
            val analyticsManager = AnalyticsManagerImpl(null, null)
            // Check if the host app has multiple tasks
            if (a(this)) {
                val message =
                    "Detected multiple tasks. Authentication Browser might not be able to work properly on multiple task app."
                c(this, message)
                val analyticsEvent = AnalyticsEvent.a(
                    "multipleTaskDetected",
                    message,
                )
                analyticsManager.b(analyticsEvent)
            }

            // Redirect to KlarnaRedirectLauncherActivity
            val sanitizedIntent = IntentUtils.b(intent)
            if (sanitizedIntent.isSuccess) {
                // Log event for analytics
                analyticsManager.b(
                    AnalyticsEvent.b(
                        Analytics.Event.AUTHENTICATION_REDIRECT_RECEIVER_CALLED.b(),
                    )
                )
                // The forwarded intent copies only the data URI of the received intent, not its
                // extras. SINGLE_TOP with CLEAR_TOP reuses an existing launcher instance in the
                // task: activities above it are closed and the intent is delivered to its
                // onNewIntent.
                val goBackIntent = Intent(this, KlarnaRedirectLauncherActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = intent.data
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(goBackIntent)
            }
            sanitizedIntent.onFailure {
                // When the failure carries no message, a fixed text naming this activity is used
                // instead.
                val message = it.message
                    ?: "KlarnaAuthenticationRedirectReceiverActivity was created but its " +
                    "intent is not sanitized. Source: ${callingActivity?.className}"
                b(this, message)
                // Log event for analytics
                val analyticsEvent = AnalyticsEvent.a(
                    "authenticationRedirectReceiverCalledWithUnsanitizedIntent",
                    message,
                )
                analyticsEvent.d(ActivityPayload.a(this))
                analyticsManager.b(analyticsEvent)
            }
        }

        // Runs on every path, including the failure and for-result cases.
        finish()
    }
}
