/*
 * Packs four unrelated kinds of data into one class, chosen by the private constructor's kind: a
 * start and stop callback pair (0), a modal placement built by fromJson (1), an RPC method
 * description (2) and an HTTP exchange over a call, codec and event listener (3). The generic
 * fields change meaning with the kind, and most methods hard-cast them to what one kind stores, so
 * calling a method on the wrong kind throws ClassCastException. For kind 3, response reads report
 * IO errors to the listener and trackFailure before rethrowing. For kind 0, notifyStop and close
 * hand resolved field values to the stop callback.
 */
package app.exchange

import com.google.common.base.a0_2
import com.urbanairship.android.layout.property.HorizontalPosition
import com.urbanairship.android.layout.property.VerticalPosition
import com.urbanairship.android.layout.property.e0_2
import com.urbanairship.android.layout.property.v_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import io.grpc.MethodDescriptor
import okhttp3.EventListener
import okhttp3.internal.connection.d_2
import okhttp3.internal.connection.e_2
import okhttp3.internal.connection.h_2
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.u0_2
import okhttp3.v0_2
import okhttp3.x0_2
import okio.i0_2
import java.io.IOException
import java.util.concurrent.atomic.AtomicReferenceArray
import http.HttpCodec
import rpc.MessageMarshaller
import streams.StreamUtils

class Exchange {
    /**
     * Role per kind: call holds start (0), size (1), method type (2) or the call (3); listener
     * holds stop, margin, full method name or the EventListener; finder holds STATE_2, position,
     * service prefix or the finder; codec holds STATE_4, border, request marshaller or the codec;
     * connection holds STATE_0, background color, response marshaller or codec.connection.
     */
    val call: Any?
    var finder: Any?
    var codec: Any?
    var connection: Any?
    val listener: Any?

    /** Which constructor built this instance; [toString] depends on it. */
    val kind: Int
    /**
     * Also kind-dependent: false at start for kinds 0 and 3, ignoreSafeArea for kind 1, and true
     * for kind 2, where toString prints it as sampledToLocalTracing.
     */
    var completed = false

    /**
     * The service prefix is everything before the last slash: for "pkg.Svc/Do", lastIndexOf('/')
     * is 7 and finder becomes "pkg.Svc"; a name with no slash leaves finder null.
     */
    constructor(
        method: MethodDescriptor.MethodType,
        fullMedthodName: String,
        requestMarshaller: MessageMarshaller?,
        responseMarshaller: MessageMarshaller?,
    ) : this(
        2,
        method,
        fullMedthodName,
        fullMedthodName.lastIndexOf('/').let { index -> if (index == -1) null else fullMedthodName.substring(0, index) },
        requestMarshaller,
        responseMarshaller,
        true,
    ) {
        AtomicReferenceArray<Any>(2)
        a0_2.n(method, "type")
        a0_2.n(fullMedthodName, "fullMethodName")
    }

    constructor(
        start: com.belritra.datacapture.core.internal.module.source.dynamicresolution.f,
        stop: com.belritra.datacapture.core.internal.module.source.dynamicresolution.g_2,
    ) : this(
        0,
        start,
        stop,
        TypedState.STATE_2,
        TypedState.STATE_4,
        TypedState.STATE_0,
        false,
    )

    constructor(
        size: com.urbanairship.android.layout.property.j?,
        margin: v_2?,
        position: e0_2?,
        ignoreSafeArea: Boolean,
        border: com.urbanairship.android.layout.property.c_2?,
        backgroundColor: com.urbanairship.android.layout.property.g_2?,
    ) : this(1, size, margin, position, border, backgroundColor, ignoreSafeArea)

    constructor(
        call: h_2,
        listener: EventListener,
        finder: e_2,
        codec: HttpCodec,
    ) : this(3, call, listener, finder, codec, codec.connection, false)

    private constructor(kind: Int, call: Any?, listener: Any?, finder: Any?, codec: Any?, connection: Any?, completed: Boolean) {
        this.kind = kind
        this.call = call
        this.listener = listener
        this.finder = finder
        this.codec = codec
        this.connection = connection
        this.completed = completed
    }

    /**
     * Safe casts mean that if finder, codec or connection is not of the expected type, it falls
     * back to notifyStop; otherwise the start callback gets their values in codec, connection,
     * finder order.
     */
    fun notifyStart() {
        var prov = this.finder as? ApiCallExecutor ?: return notifyStop(this)
        var prof = codec as? ConsentPrefsChecker ?: return notifyStop(this)
        var store = connection as? CaptureSessionCallback ?: return notifyStop(this)

        (call as com.belritra.datacapture.core.internal.module.source.dynamicresolution.f)
            .invoke(prof.value, store.value, prov.value)
    }

    /**
     * Records the failure first when e is present, then sends one end or failed event for each
     * side whose done flag is set, both with the same bytesRead. The returned exception comes from
     * realCall.j, which receives this exchange and both flags.
     */
    fun finishExchange(bytesRead: Long, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        val eventListener = this.listener as EventListener
        val realCall = call as h_2

        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(realCall, e)
            } else {
                eventListener.requestBodyEnd(realCall, bytesRead)
            }
        }
        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(realCall, e)
            } else {
                eventListener.responseBodyEnd(realCall, bytesRead)
            }
        }
        return realCall.j(this, requestDone, responseDone, e)
    }

    /**
     * Synchronized and guarded by completed, so the stop callback fires at most once per instance;
     * if the callback throws, completed stays false and a later close tries again.
     */
    @Synchronized
    fun close() {
        if (this.completed) {
            return
        }
        (this.listener as com.belritra.datacapture.core.internal.module.source.dynamicresolution.g_2).invoke(
            (this.codec as RequestHolder).resolveRequest(),
            (this.connection as StoreHolder).resolveProvider(),
            (this.finder as ProfileHolder).resolveHandler(),
        )
        this.connection = TypedState.STATE_0
        this.codec = TypedState.STATE_4
        this.finder = TypedState.STATE_2
        this.completed = true
    }

    /**
     * The codec's raw body is wrapped in d_2 with this exchange and the length, then buffered. Any
     * IOException on the way is reported as responseFailed and to trackFailure, then rethrown.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: v0_2): x0_2 {
        val responseCodec = codec as HttpCodec

        return try {
            val header = response.c("Content-Type")
            val responseBodyLength = responseCodec.getResponseBodyLength(response)
            val responseBody: i0_2 = responseCodec.openResponseBody(response)
            x0_2(header, responseBodyLength, StreamUtils.buffer(d_2(this, responseBody, responseBodyLength)))
        } catch (e: IOException) {
            (this.listener as EventListener).responseFailed(call as h_2, e)
            trackFailure(e)
            throw e
        }
    }

    /**
     * Reads response headers from the codec, sets m on the returned object to this exchange, and
     * passes a null result through unchanged; IO errors take the same report-then-rethrow path as
     * openResponseBody.
     */
    @Throws(IOException::class)
    fun readTrailers(expectContinue: Boolean): u0_2? {
        return try {
            val readResponseHeaders = (codec as HttpCodec).readResponseHeaders(expectContinue)
            readResponseHeaders?.m = this
            readResponseHeaders
        } catch (e: IOException) {
            (listener as EventListener).responseFailed(call as h_2, e)
            trackFailure(e)
            throw e
        }
    }

    /**
     * Marks completed and reports e to the finder first, then changes the codec's connection only
     * inside its lock, so concurrent failures update n, j_2 and l together.
     */
    fun trackFailure(e: IOException) {
        completed = true
        (finder as e_2).c(e)

        val connection = (codec as HttpCodec).connection
        val realCall = call as h_2
        synchronized(connection) {
            if (e is StreamResetException) {
                // One refusal is tolerated: the first REFUSED_STREAM raises n from 0 to 1 and does
                // nothing else; the second raises it to 2, above 1, so j_2 is set and l is
                // incremented.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    connection.n++
                    if (connection.n > 1) {
                        connection.j_2 = true
                        connection.l++
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !realCall.n) {
                    connection.j_2 = true
                    connection.l++
                }
            } else {
                // Other errors only matter when g is null or the connection was shut down. j_2 is
                // then always set, but j.d is called and l incremented only while m_2 is 0.
                if (connection.g == null || e is ConnectionShutdownException) {
                    connection.j_2 = true
                    if (connection.m_2 == 0) {
                        okhttp3.internal.connection.j.d(realCall.a, connection.b_2, e)
                        connection.l++
                    }
                }
            }
        }
    }

    /**
     * Only kind 2 has a custom rendering, mapping the reused fields back to their RPC meanings and
     * printing idempotent and safe as false; other kinds use the default Any rendering.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val helper: com.adobe.marketing.mobile.analytics.internal.m = a0_2.J(this)

                helper.e("fullMethodName", listener as String?)
                helper.e("type", call as MethodDescriptor.MethodType?)
                helper.f("idempotent", false)
                helper.f("safe", false)
                helper.f("sampledToLocalTracing", completed)
                helper.e("requestMarshaller", codec as MessageMarshaller?)
                helper.e("responseMarshaller", connection as MessageMarshaller?)
                helper.e("schemaDescriptor", null)
                helper.b = true
                helper.toString()
            }

            else -> super.toString()
        }
    }

    companion object {
        /**
         * Unlike close, this neither checks nor sets completed and is not synchronized, so every
         * call invokes the stop callback again with codec, connection and finder values in that
         * order.
         */
        @JvmStatic
        fun notifyStop(o: Exchange) {
            val resolver: ProfileHolder = o.finder as ProfileHolder
            val programmer: RequestHolder = o.codec as RequestHolder
            val callback: StoreHolder = o.connection as StoreHolder
            (o.listener as com.belritra.datacapture.core.internal.module.source.dynamicresolution.g_2).invoke(
                programmer.resolveRequest(),
                callback.resolveProvider(),
                resolver.resolveHandler(),
            )
        }

        /**
         * Only size is required; an empty size map throws JsonException. Empty margin, border and
         * background_color maps become null, ignore_safe_area defaults to false, and horizontal
         * position is always CENTER.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun fromJson(json: JsonMap): Exchange {
            val size = json.l("size").p()
            if (size.a.isEmpty()) {
                throw JsonException("Failed to parse Modal Placement! Field 'size' is required.")
            }

            val position = json.l("position").k()
            val margin = json.l("margin").p()
            val border = json.l("border").p()
            val backgroundColor = json.l("background_color").p()
            val ignoreSafeArea = json.l("ignore_safe_area").b(false)

            return Exchange(
                com.urbanairship.android.layout.property.j.N(size),
                if (margin.a.isEmpty()) null else v_2.a(margin),
                e0_2(HorizontalPosition.CENTER, VerticalPosition.from(position)),
                ignoreSafeArea,
                if (border.a.isEmpty()) null else com.urbanairship.android.layout.property.c_2.a(border),
                if (backgroundColor.a.isEmpty()) null else com.urbanairship.android.layout.property.g_2.a(backgroundColor),
            )
        }

        /**
         * Joins with one slash, e.g. ("pkg.Svc", "Do") gives "pkg.Svc/Do", which the kind 2
         * constructor splits again at the last slash.
         */
        @JvmStatic
        fun fullMethodName(serviceName: String, methodName: String): String {
            a0_2.n(serviceName, "fullServiceName")
            a0_2.n(methodName, "methodName")
            return "$serviceName/$methodName"
        }
    }
}
