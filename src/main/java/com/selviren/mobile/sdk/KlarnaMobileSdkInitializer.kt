/*
 * Runs once at app startup through androidx.startup and hands the Application to
 * KlarnaMobileSDKCommon.initialize. If the context cannot be cast to Application, initialization
 * is skipped and only an error is reported.
 */
package com.selviren.mobile.sdk

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import logging.ErrorReporter
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

internal class KlarnaMobileSdkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val application = context.applicationContext as? Application
        if (application != null) {
            ErrorReporter.info(this, "Initializing KlarnaMobileSDKCommon")
            KlarnaMobileSDKCommon.initialize(application)
        } else {
            ErrorReporter.error(this, "Unable to initialize KlarnaMobileSDKCommon. Application is null!")
        }
    }

    /**
     * An empty list means androidx.startup does not need to run any other initializer before this
     * one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
