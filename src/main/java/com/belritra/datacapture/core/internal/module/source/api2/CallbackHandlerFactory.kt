/*
 * Picks the Handler for callbacks from the calling thread's Looper. It returns null on the main
 * thread and a new Handler bound to the current Looper on any other Looper thread. It throws
 * IllegalArgumentException when the thread has no Looper at all.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.os.Handler
import android.os.Looper

internal object CallbackHandlerFactory : () -> Handler? {

    override fun invoke(): Handler? {
        val looper = Looper.myLooper()
            ?: throw IllegalArgumentException("Can only create the handler from a Looper thread")
        return if (looper == Looper.getMainLooper()) {
            null
        } else {
            Handler(looper)
        }
    }

}
