package app.util

import android.util.Log

/**
 * Logging shared by the cookie helpers and the product page.
 */
object AppUtils {

    /** Writes [message] to the debug log under [tag]; a null message is written as "null". */
    @JvmStatic
    fun logMessage(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }
}
