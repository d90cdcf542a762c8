package com.belritra.datacapture.barcode.pick.ui

import android.os.Looper
import android.view.View

/**
 * The pick view's thread check: its view work must run on the main thread.
 */
internal object Threads {

    /** Throws if called off the main thread, naming the view whose work was run there. */
    @JvmStatic
    fun assertOnMainThread(view: View) {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "${view.javaClass.simpleName} must be used on the main thread, not on ${Thread.currentThread().name}"
        }
    }
}
