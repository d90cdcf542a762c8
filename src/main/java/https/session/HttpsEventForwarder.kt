/*
 * Sends task events either to a request context's set of forwarders or to an HTTPS session's
 * delegate. The constructor that is used fixes the kind and the target, and forward branches on
 * the kind.
 */
package https.session

import app.network2.ErrorType
import app.network2.HttpsSession
import app.network2.ResponseWrapperType
import app.network2.TaskInfo
import app.network2.TaskWithStatus
import com.google.android.exoplayer2.l0_2
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionDelegate
import java.lang.ref.WeakReference

// Kind 0 passes each event on to all registered forwarders; kind 1 reports finished tasks to the session's delegate.
internal class HttpsEventForwarder {
    private final val kind: Int
    /**
     * Holds either the request context or a weak reference to the session, depending on kind.
     * forward casts it back to match.
     */
    private final val target: Any

    public constructor(requestContext: l0_2) {
        this.kind = 0
        this.target = requestContext
    }

    public constructor(session: HttpsSession) {
        this.kind = 1
        // Held weakly so the forwarder does not keep the session alive; once the session has been
        // collected, forward does nothing.
        this.target = WeakReference(session)
    }

    public fun forward(event: TaskInfo) {
        val kind: Int = this.kind
        if (kind != 0) {
            val nativeHttpsSession = (this.target as WeakReference<*>).get() as NativeHttpsSession?
            if (nativeHttpsSession != null) {
                val taskWithStatus = event as? TaskWithStatus
                if (taskWithStatus != null) {
                    val status = taskWithStatus.status
                    // Only tasks whose status is a response or an error count as complete; any
                    // other status is ignored.
                    if (status is ResponseWrapperType || status is ErrorType) {
                        val delegate: NativeHttpsSessionDelegate? = nativeHttpsSession.getDelegate()
                        if (delegate != null) {
                            delegate.didComplete(nativeHttpsSession, taskWithStatus.task)
                        }
                    }
                }
            }
        } else {
            val requestContext: l0_2 = this.target as l0_2
            val forwarders = requestContext.f as Set<HttpsEventForwarder>

            for (forwarder in forwarders) {
                // A failure in one forwarder is swallowed, so the remaining forwarders still
                // receive the event.
                try {
                    forwarder.forward(event)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
