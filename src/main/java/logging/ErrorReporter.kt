package logging

import android.util.Log

/**
 * Writes log lines to the Android log, tagged with the simple class name of the object that
 * logs them.
 */
object ErrorReporter {

    private fun tagOf(caller: Any?): String =
        caller?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: "ErrorReporter"

    @JvmStatic
    fun info(caller: Any?, message: String) {
        Log.i(tagOf(caller), message)
    }

    @JvmStatic
    fun error(caller: Any?, message: String) {
        Log.e(tagOf(caller), message)
    }

    @JvmStatic
    fun logInfo(caller: Any?, message: String) = info(caller, message)

    @JvmStatic
    fun logError(caller: Any?, message: String) = error(caller, message)

    @JvmStatic
    fun reportError(caller: Any?, message: String) = error(caller, message)

    /** One line at the given priority of android.util.Log (6 is ERROR), with the trace if any. */
    @JvmStatic
    fun report(caller: Any?, message: String, throwable: Throwable?, priority: Int) {
        val line = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tagOf(caller), line)
    }

    @JvmStatic
    fun logError(caller: Any?, message: String, throwable: Throwable?, priority: Int) =
        report(caller, message, throwable, priority)

    /** One error line, "source - step - prefix message", with a RuntimeException for its trace. */
    @JvmStatic
    fun reportRuntimeError(source: String?, step: String?, prefix: String?, message: String?) {
        val line = "$source - $step - $prefix$message"
        Log.e(source ?: "ErrorReporter", line, RuntimeException(line))
    }
}
