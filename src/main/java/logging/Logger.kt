package logging

import android.util.Log

/**
 * Writes log lines to the Android log: at a given priority under a tag, or at a named level under
 * the tag "extension/source".
 */
object Logger {

    @JvmStatic
    fun log(priority: Int, message: String, detail: String?, tag: String) {
        Log.println(priority, tag, message + (detail ?: ""))
    }

    @JvmStatic
    fun debug(extension: String, source: String, message: String) {
        Log.d("$extension/$source", message)
    }

    @JvmStatic
    fun warning(extension: String, source: String, message: String) {
        Log.w("$extension/$source", message)
    }

    @JvmStatic
    fun error(extension: String, source: String, message: String) {
        Log.e("$extension/$source", message)
    }
}
