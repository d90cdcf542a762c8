/*
 * Turns redraw requests into handler messages. The listener must be an l or the cast throws, and
 * nothing is sent while s is true.
 */
package app.render

import app.testing.InstantiatorHolder
import com.belritra.datacapture.core.internal.module.gl.l
import com.belritra.datacapture.core.internal.sdk.ui.NativeNeedsRedrawDelegate
import io.mockk.impl.instantiation.h_2

internal class GlRedrawDelegate(
    val listener: NeedsRedrawListener,
    proxyCache: h_2 = InstantiatorHolder.proxyCache
) : NativeNeedsRedrawDelegate() {

    override fun setNeedsRedrawIn(msec: Int) {
        val listener = this.listener as l

        if (listener.s.get()) return

        val handler = listener.g

        // A zero delay sends message 3 only when m flips from false to true. Otherwise message 4
        // carries the delay as a Long.
        if (msec == 0 && listener.m.compareAndSet(false, true)) {
            handler.sendEmptyMessage(3)
        } else {
            handler.sendMessage(handler.obtainMessage(4, msec.toLong()))
        }
    }
}
