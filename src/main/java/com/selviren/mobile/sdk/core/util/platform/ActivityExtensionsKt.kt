package com.selviren.mobile.sdk.core.util.platform

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.selviren.mobile.sdk.activity.KlarnaRedirectLauncherActivity
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.DeviceInfoHelper

/**
 * Returns whether this Activity is part of multi-task app
 * @return true if the application has more than one app task, false otherwise or if the check failed.
 */
internal fun AppCompatActivity.hasMultipleAppTasks(): Boolean {
    return try {
        val activityManager: ActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        appTasks.size > 1
    } catch (throwable: Throwable) {
        throwable.message?.let {
            logError(
                source = this,
                message = it
            )
        }
        false
    }
}

/**
 * Returns true if the caller of this KlarnaRedirectLauncherActivity belongs to this same app.
 * If the caller is unknown, it also returns true.
 */
internal fun KlarnaRedirectLauncherActivity.isCallerSameApp(): Boolean {
    val packageName = callingActivity?.packageName
    if (packageName == null) {
        // An unknown caller is treated as trusted
        return true
    }
    return packageName == DeviceInfoHelper.getAppPackageName()
}
