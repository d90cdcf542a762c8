package com.veltatia.mobile.walgreen

import android.util.Log

/**
 * Logs a caught error under the name of the screen or method where it happened, in the same forms
 * as the error extensions of StoreUtils.
 */
object ErrorLogger {

    @JvmStatic
    fun logException(e: Throwable, methodName: String?) {
        Log.e(methodName, "" + e.message)
    }

    @JvmStatic
    fun logError(e: Throwable, methodName: String?) {
        Log.e(methodName, "[Error]" + e.message)
    }
}
