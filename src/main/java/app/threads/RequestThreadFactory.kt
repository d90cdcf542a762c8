package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads of the network request executor: each named after the executor with its number, and
 * daemon threads, so an idle pool never keeps the process alive.
 */
class RequestThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "NetworkRequestExecutor-" + count.incrementAndGet()).apply { isDaemon = true }
}
