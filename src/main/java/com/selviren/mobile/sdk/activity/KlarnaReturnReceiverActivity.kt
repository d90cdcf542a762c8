package com.selviren.mobile.sdk.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatActivity
import analyticstracker.AnalyticsTracker
import analyticsevents.AnalyticsEventFactory
import logging.ErrorReporter
import returnreceiver.ReturnReceiverData
import com.selviren.mobile.sdk.R
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.veltatia.mobile.walgreen.hasMultipleTasks
import com.veltatia.mobile.walgreen.isCalledForResult
import extensions.sanitize
import analyticslogging.AnalyticsDispatcher

class KlarnaReturnReceiverActivity : AppCompatActivity() {

    // region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception thrown while logging, checking or sanitizing is swallowed here, so control
        // always reaches finish below.
        try {
            // All events from this onCreate call go into this single dispatcher, whichever branch
            // runs.
            val controller = AnalyticsDispatcher(null)

            // Receiving inbound messages from the Klarna Return URI
            controller.enqueue(AnalyticsTracker.createEvent(Analytics.Event.RETURN_RECEIVER_RECEIVED_INTENT))

            // This check and the else branch are exclusive: when it is true, the multiple-tasks
            // check and intent sanitizing are both skipped.
            if (isCalledForResult()) {
                // Activity started as a sub-Activity with an expected result.
                val message = "KlarnaReturnReceiverActivity was started for a result unexpectedly by " +
                    "${callingActivity?.className}"
                ErrorReporter.info(this, message)
                controller.enqueue(
                    event = AnalyticsEventFactory.create("returnReceiverCalledForResult", message).apply {
                        addPayload(
                            ReturnReceiverData(
                                source = callingActivity?.shortClassName,
                                callingPackage = callingActivity?.packageName,
                                action = intent.action,
                                categories = intent.categories
                            )
                        )
                    }
                )
            } else {
                // Detecting an illegal app behavior.
                if (hasMultipleTasks()) {
                    // Multiple tasks are only logged and reported as an event; sanitizing still
                    // runs afterwards.
                    val message = "Detected multiple tasks."
                    ErrorReporter.error(this, message)
                    controller.enqueue(AnalyticsEventFactory.create("returnReceiverMultipleTasksDetected", message))
                }

                // Sanitizing the inbound intent
                intent.sanitize().onFailure {
                    // The failure's own message is used when present. Otherwise this fallback
                    // names the calling activity's class, which is null when there is no caller.
                    val message = it.message ?: ("KlarnaReturnReceiverActivity was created but its intent is not sanitized." +
                        "Source: ${callingActivity?.className}")
                    ErrorReporter.info(this@KlarnaReturnReceiverActivity, message)
                    controller.enqueue(
                        event = AnalyticsEventFactory.create("returnReceiverCalledWithUnsanitizedIntent", message).apply {
                            addPayload(
                                ReturnReceiverData(
                                    source = callingActivity?.shortClassName,
                                    callingPackage = callingActivity?.packageName,
                                    action = intent.action,
                                    categories = intent.categories
                                )
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are ignored; the activity always finishes.
        }

        // finish runs on every path, so the activity never stays on screen after onCreate.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        finish()
    }
    // endregion

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    companion object {

        /**
         * Joins the two parts as given and does not validate either one.
         */
        private fun mergeSchemeAndPackageName(scheme: String, packageName: String): String =
            "$scheme://$packageName"

        /**
         * Combine and generate a return URL, format:
         * <Scheme>://<PackageName>
         */
        val returnUrl: String
            get() {
                val schemeName = KlarnaMobileSDKCommon.application?.applicationContext
                    ?.getString(R.string.klarna_mobile_sdk_return_url_scheme)
                    ?: return mergeSchemeAndPackageName(
                        scheme = "klarna-mobile-sdk-return",
                        packageName = KlarnaMobileSDKCommon.application?.applicationContext?.packageName ?: "not-available"
                    )
                val name = KlarnaMobileSDKCommon.application?.applicationContext?.packageName ?: "not-available"
                return mergeSchemeAndPackageName(schemeName, name)
            }
    }
}
