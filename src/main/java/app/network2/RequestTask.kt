package app.network2

import app.offers.dispatch.DispatchHolder
import com.belritra.datacapture.core.internal.module.https.NativeHttpsRequest
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask
import com.belritra.datacapture.core.internal.module.https.belritra.v_2
import https.session.HttpsEventForwarder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

/**
 * A request that an HttpsSession has queued (startRequest); TaskRunner checks the network, then
 * starts it under a timeout (belritra.client.d_2). It ends once, and its forwarder tells the
 * session's delegate.
 */
internal class RequestTask(
    val taskId: Int,
    val nativeRequest: NativeHttpsRequest,
    val sslSocketHandler: DispatchHolder,
    private val forwarder: HttpsEventForwarder
) : NativeHttpsTask() {

    /** Guards status; fail expects the caller to hold the write lock. */
    val stateLock = ReentrantReadWriteLock()

    /** The status that the task ended with; null while it runs. */
    var status: TaskStatus? = null
        private set

    fun fail(exception: v_2) {
        if (status != null) return
        val error = TaskError(exception)
        status = error
        forwarder.forward(TaskWithStatus(this, error))
    }

    fun start() {
        // The request's address, method and body stay in the capture SDK's native engine, which
        // is not built (its NativeHttpsRequest stand-in holds none), so the task ends as not
        // available.
        stateLock.write { fail(v_2("HTTPS request not available")) }
    }
}

/** The status of a task that ended with an error. */
internal class TaskError(val exception: v_2) : ErrorType
