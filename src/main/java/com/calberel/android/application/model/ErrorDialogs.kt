package com.calberel.android.application.model

import android.app.Activity

/**
 * Whether a request's failure may be shown to the user as an error dialog.
 */
object ErrorDialogs {
    /** Only over an activity that is still alive: not null, not finishing and not destroyed. */
    @JvmStatic
    fun shouldShow(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
