package logging

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records what a network call leaves for a crash report: the URL of the last request that
 * answered, kept as a crash-report key, and exceptions, recorded as non-fatal errors.
 */
object ErrorLogger {
    const val TAG = LogTags.TAG

    @JvmStatic
    fun trackRequestUrl(context: Context, url: String?) {
        Log.d(TAG, "${context.packageName} request: $url")
        FirebaseCrashlytics.getInstance().setCustomKey("last_request_url", url.orEmpty())
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
