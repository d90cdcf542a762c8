package com.lorrovia.sdk.ubform

import android.util.Log

/**
 * The feedback form SDK's logger: [a] writes its info and error lines to the system log.
 */
class a_2 private constructor() {

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    companion object {
        private const val TAG = "UbForm"

        @JvmField
        val a = a_2()
    }
}
