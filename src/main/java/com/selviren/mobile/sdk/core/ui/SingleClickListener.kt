package com.selviren.mobile.sdk.core.ui

import android.os.SystemClock
import android.view.View

/**
 * A click listener for a [View] that ignores clicks following the previous one within [thresholdMillis] (prevents spamming)
 */
class SingleClickListener(
    private val thresholdMillis: Long = DEFAULT_THRESHOLD_MILLIS,
    val action: (View) -> Unit,
) : View.OnClickListener {

    companion object {
        const val DEFAULT_THRESHOLD_MILLIS = 250L
    }

    private var lastClickMillis: Long = 0L

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickMillis > thresholdMillis) {
            action.invoke(view)
        }
        lastClickMillis = SystemClock.elapsedRealtime()
    }
}
