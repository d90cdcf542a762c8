package imaging

import callbacks.FutureCallback

/**
 * The continuation that AppUtils hands a NativeWrappedFuture: kind 0 tells a [FutureCallback],
 * kind 1 runs a plain Runnable.
 */
class FutureListenerAdapter(private val callback: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (callback as FutureCallback).onComplete()
            else -> (callback as Runnable).run()
        }
    }
}
