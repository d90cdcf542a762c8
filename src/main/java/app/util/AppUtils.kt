package app.util

import android.util.Log
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

/**
 * Logging shared by the cookie helpers and the product page; the camera's promise answers.
 */
object AppUtils {

    /** Writes [message] to the debug log under [tag]; a null message is written as "null". */
    @JvmStatic
    fun logMessage(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    /** Settles [promise] with [success] unless it already holds an answer (the first answer stands). */
    @JvmStatic
    fun resolveIfEmpty(success: Boolean, promise: NativeWrappedPromise) {
        if (!promise.isSettled) {
            promise.setValue(success)
        }
    }
}
