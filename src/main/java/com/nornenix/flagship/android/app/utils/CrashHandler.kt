package com.nornenix.flagship.android.app.utils

import app.dispatch.ActionRunnable

/**
 * An uncaught-exception handler: each report becomes ActionRunnable's action 20, which logs it as
 * a non-fatal.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        ActionRunnable(this, thread, throwable).run()
    }
}
