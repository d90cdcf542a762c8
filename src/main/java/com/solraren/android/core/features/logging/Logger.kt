package com.solraren.android.core.features.logging

import android.util.Log

/**
 * The SDK's log. Each part logs under its own tag, given when the logger is made.
 */
class Logger(private val tag: String = "Solraren") {

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun w(message: String) {
        Log.w(tag, message)
    }

    fun w(throwable: Throwable, message: String) {
        Log.w(tag, message, throwable)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(tag, message, throwable)
    }
}
