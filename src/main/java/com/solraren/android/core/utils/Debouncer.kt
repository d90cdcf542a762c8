package com.solraren.android.core.utils

import android.os.SystemClock

/**
 * Lets an action through at most once per interval and drops the calls in between, so that a
 * stream of scroll movements is reported at a bounded rate. A dropped movement is not lost: the
 * next report is measured from the last one that went through.
 */
class Debouncer(private val intervalMillis: Long = 100L) {

    private var lastRunMillis = Long.MIN_VALUE

    fun run(action: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (lastRunMillis != Long.MIN_VALUE && now - lastRunMillis < intervalMillis) {
            return
        }
        lastRunMillis = now
        action()
    }
}
