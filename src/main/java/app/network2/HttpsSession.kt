/*
 * Implements a native HTTPS session on top of a client object that is configured once at
 * construction. That configuration sets the timeout, worker pool, task-id counter, timer, socket
 * handler, two synchronized sets and an event forwarder. The init block then adds a
 * cellular-access interceptor to one set and a forwarder bound to this session to the other.
 * startRequest builds a RequestTask with the next id and the shared socket handler, queues it on
 * the pool and returns at once. The delegate is guarded by a fair read-write lock.
 * shouldAllowExpiredCertificates changes the shared trust managers, so it applies to every task
 * that uses that handler.
 */
package app.network2

import app.tasks.TaskRunner
import com.nornenix.flagship.android.app.utils.CompositeHandler
import com.google.android.exoplayer2.l0_2
import com.belritra.datacapture.core.internal.module.https.NativeHttpsRequest
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionDelegate
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask
import com.belritra.datacapture.core.internal.module.https.trusts.AllowExpiredCertificatesTrustManager
import com.belritra.datacapture.core.internal.module.https.trusts.ExtendedX509TrustManager
import https.session.HttpsEventForwarder
import network.CellularInterceptor
import app.offers.dispatch.DispatchHolder as SslSocketHandler
import time.TimeSpan
import java.util.Collections
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HttpsSession(config: NativeHttpsSessionConfiguration) : NativeHttpsSession() {

    private val configuration = config
    /**
     * Fair mode grants the lock in arrival order, so a waiting setDelegate is not starved by a
     * stream of readers.
     */
    private val lock = ReentrantReadWriteLock(true)
    private var delegate: NativeHttpsSessionDelegate? = null
    private val client: l0_2 = l0_2().apply {
        // Timeout interval is given in seconds
        val taskTimeout = TimeSpan((config.timeoutInterval * 1000f).toLong().toDuration(DurationUnit.MILLISECONDS))

        // One thread per available processor caps how many requests run at once; further tasks
        // wait in the pool's queue.
        val pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

        val taskIdGenerator = CompositeHandler(29)
        val timer = Timer()
        val sslSocketHandler = SslSocketHandler(24)

        // A timeoutInterval of 2.5 becomes 2500 ms; toLong truncates anything below a whole
        // millisecond.
        a = taskTimeout
        b = pool
        c = taskIdGenerator
        d = timer
        e = sslSocketHandler

        // Both sets are synchronized because the init block writes to them while pool threads may
        // read them.
        f = Collections.synchronizedSet(mutableSetOf<Any>())
        g = Collections.synchronizedSet(mutableSetOf<Any>())

        // This forwarder is the one handed to every RequestTask in startRequest.
        h = HttpsEventForwarder(this)
    }


    /**
     * Runs after the client property is initialized, so its sets already exist when they are cast
     * and added to.
     */
    init {

        // Requests are checked against the configuration's cellular access setting
        val cellularInterceptor = CellularInterceptor(config.allowsCellularAccess)
        (client.g as MutableSet<Any>).add(cellularInterceptor)

        // Registered as a listener of the client's tasks
        (client.f as MutableSet<Any>).add(HttpsEventForwarder(this))
    }

    override fun getConfiguration(): NativeHttpsSessionConfiguration {
        return this.configuration
    }

    /**
     * Read locks can be held at the same time, so concurrent getters do not block each other, only
     * setDelegate.
     */
    override fun getDelegate(): NativeHttpsSessionDelegate? = lock.read { delegate }

    override fun setDelegate(d: NativeHttpsSessionDelegate?) {

        // Ensure we have a write lock so we avoid race conditions with the delegate being modified
        // while `getDelegate` being called.
        lock.write {
            this.delegate = d
        }
    }

    /**
     * Reading trustManagers.value creates the managers on first use if no request has done so yet.
     */
    override fun shouldAllowExpiredCertificates(allow: Boolean) {

        // Toggle expired-certificate acceptance on every `AllowExpiredCertificatesTrustManager`

        (((client.e as SslSocketHandler).target as TrustConfig).trustManagers.value as Array<ExtendedX509TrustManager>)
            .filterIsInstance<AllowExpiredCertificatesTrustManager>()
            .forEach { manager ->
                manager.a = allow
            }
    }

    /**
     * Returns before the request has run; progress is reported through the forwarder and the
     * delegate.
     */
    override fun startRequest(request: NativeHttpsRequest): NativeHttpsTask {
        val httpsTask = RequestTask(
            taskId = ((client.c as CompositeHandler).target as AtomicInteger).getAndIncrement(),
            nativeRequest = request,
            client.e as SslSocketHandler,
            client.h as HttpsEventForwarder
        )

        (client.b as ExecutorService).execute(
            TaskRunner(21, client, httpsTask)
        )

        // Ids come from getAndIncrement, so each call gets the counter's current value and
        // consecutive requests get consecutive ids.
        return httpsTask
    }
}
