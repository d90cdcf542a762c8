package com.selviren.mobile.sdk.core.log

import android.util.Log
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel

/**
 * The SDK's console log. Errors are written at level Error and up, warnings, debug and other
 * messages only at Verbose.
 */
internal object Logger {

    private const val TAG = "KlarnaMobileSDK"

    class Settings(var level: KlarnaLoggingLevel, var modifier: ConsoleLoggerModifier)

    class ConsoleLogger(private val settings: Settings) {
        val loggingLevel: KlarnaLoggingLevel
            get() = settings.level
    }

    val settings = Settings(KlarnaLoggingLevel.Off, ConsoleLoggerModifier.SDK)

    val consoleLogger = ConsoleLogger(settings)

    /** The SDK may change the level only while the merchant has not set one. */
    fun setLoggingLevel(level: KlarnaLoggingLevel, modifier: ConsoleLoggerModifier) {
        if (modifier == ConsoleLoggerModifier.SDK && settings.modifier == ConsoleLoggerModifier.MERCHANT) {
            return
        }
        settings.level = level
        settings.modifier = modifier
    }

    @JvmStatic
    fun logError(source: Any?, message: String) {
        write(Log.ERROR, source, message, null)
    }

    internal fun write(priority: Int, source: Any?, message: String, throwable: Throwable?) {
        val needed = if (priority == Log.ERROR) KlarnaLoggingLevel.Error else KlarnaLoggingLevel.Verbose
        if (settings.level < needed) {
            return
        }
        val text = if (source != null) "${source.javaClass.simpleName}: $message" else message
        if (throwable != null) Log.println(priority, TAG, text + "\n" + Log.getStackTraceString(throwable))
        else Log.println(priority, TAG, text)
    }
}

@JvmName("logErrorOf")
internal fun Any.logError(message: String, throwable: Throwable? = null) =
    Logger.write(Log.ERROR, this, message, throwable)

internal fun logError(source: Any?, message: String, throwable: Throwable? = null) =
    Logger.write(Log.ERROR, source, message, throwable)

internal fun Any.logWarning(message: String) = Logger.write(Log.WARN, this, message, null)

internal fun Any.logDebug(message: String) = Logger.write(Log.DEBUG, this, message, null)

internal fun Any.log(message: String) = Logger.write(Log.INFO, this, message, null)

/** Logs an error of the source. */
internal fun b(source: Any?, message: String) = Logger.write(Log.ERROR, source, message, null)

/** Logs a warning of the source. */
internal fun c(source: Any?, message: String) = Logger.write(Log.WARN, source, message, null)
