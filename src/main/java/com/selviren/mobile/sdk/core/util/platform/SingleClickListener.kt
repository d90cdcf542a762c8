package com.selviren.mobile.sdk.core.util.platform

import android.os.SystemClock
import android.view.View

/**
 * A debounced [View.OnClickListener].
 *
 * Clicks arriving within [debounceIntervalMillis] of the previous click are ignored.
 */
internal class SingleClickListener(
    private val debounceIntervalMillis: Long = 250,
    private val action: (View?) -> Unit,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime > debounceIntervalMillis) {
            action.invoke(view)
        }
        // The time is recorded even for ignored clicks, so taps every 200 ms at the default 250 ms
        // interval fire only the first action.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
