package lib.android.paypal.com.magnessdk

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.animation.Keyframe
import app.basket4.BasketRequests
import animation.KeyframesWrapper
import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity
import com.adobe.marketing.mobile.c0_2
import com.adobe.marketing.mobile.v_2
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.lorrovia.sdk.ubform.net.http.CannotConvertRequestException
import com.lorrovia.sdk.ubform.utils.ext.d_2
import events.EventBuilder
import events.ResponseListener
import io.grpc.internal.GrpcUtil
import io.grpc.internal.SharedResourceHolder
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.callbacks3.JsonCallback
import callback.BasketCallback
import app.adobe.AdobeLog
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import app.net.PayloadRequest
import app.net.RequestSource
import app.net.VolleyListenerAdapter
import target.MboxRequest
import target.Request
import target.TargetParams
import text.StringUtil
import app.common2.AppHelper

class l_2(@JvmField val a: Int) :
    BasketCallback, KeyframesWrapper, SharedResourceHolder.Resource<Executor>,
    com.adobe.marketing.mobile.services.ui.floatingbutton.a_2,
    SQLiteDatabaseHook {

    /**
     * The arguments are ignored, so this always builds mode 3.
     */
    constructor(values: IntArray?, animator: ValueAnimator?) : this(3)

    companion object {
        @JvmField
        var b: l_2? = null

        const val c = 0

        // Method names match case-sensitively, so "get" throws. The same adapter type wraps the
        // listener for both listener slots.
        @JvmStatic
        @Throws(CannotConvertRequestException::class)
        fun i(request: RequestSource, listener: d_2): PayloadRequest {
            // Volley request method codes
            return PayloadRequest(
                when (request.method) {
                    "GET" -> 0
                    "POST" -> 1
                    "PUT" -> 2
                    "DELETE" -> 3
                    "HEAD" -> 4
                    "OPTIONS" -> 5
                    "TRACE" -> 6
                    "PATCH" -> 7
                    else -> throw CannotConvertRequestException("Could not convert method")
                }, VolleyListenerAdapter(listener), VolleyListenerAdapter(listener), request, request.url
            )
        }
    }

    private fun k(index: Int, text: String?) {}

    private class a : TimerTask() {
        override fun run() {
            throw NullPointerException()
        }
    }

    /**
     * Acts as an empty set over the range 0 to 1. f always rejects, and e and d throw if reached.
     */
    override fun g(): Float {
        return 0.0f
    }

    override fun h(): Float {
        return 1.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun f(value: Float): Boolean {
        return false
    }

    override fun e(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun d(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Mode 2 ignores errors. Other modes drop the given code and message and report a fixed 1234
     * "Service Unavailable" instead. When a request name is set, callback takes priority.
     * syncCallback is used only for "BasketSyncMX", with case ignored.
     */
    override fun onError(code: Int, message: String?) {
        when (a) {
            2 -> {}
            else -> {
                val tag = AppHelper.tag
                val requestName = BasketRequests.pendingAction
                if (BasketRequests.basketListener != null && !TextUtils.isEmpty(requestName)) {
                    BasketRequests.basketListener.onError(1234, "Service Unavailable")
                } else if (BasketRequests.syncCallback != null && !TextUtils.isEmpty(requestName) &&
                    requestName.equals("BasketSyncMX", ignoreCase = true)
                ) {
                    BasketRequests.syncCallback.onError(1234, "Service Unavailable")
                }
            }
        }
    }

    /**
     * The cast throws if the value has another type. Outside mode 2 the response content is
     * unused, and the basket is restarted from the pending context and request.
     */
    override fun onSuccess(serializable: Serializable?) {
        when (a) {
            2 -> {
                val text = serializable as String?
            }

            else -> {
                val guestIdentityResponse = serializable as GuestIdentityResponse?
                val tag = AppHelper.tag
                BasketRequests.startBasket(
                    BasketRequests.pendingContext,
                    BasketRequests.pendingRequest,
                    false
                )
            }
        }
    }

    /**
     * Each call builds a fresh cached pool whose threads follow the "grpc-okhttp-%d" name pattern.
     */
    override fun create(): Executor {
        return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-okhttp-%d", true))
    }

    /**
     * The argument must be a non-null ExecutorService or the cast throws. Shutdown lets tasks
     * already queued finish.
     */
    override fun close(executor: Executor?) {
        (executor as ExecutorService).shutdown()
    }

    override fun m(presentable: com.adobe.marketing.mobile.services.ui.common.a_2) {}
    override fun j(presentable: com.adobe.marketing.mobile.services.ui.common.a_2) {}
    override fun A(
        presentable: com.adobe.marketing.mobile.services.ui.common.a_2,
        error: com.adobe.marketing.mobile.services.ui.i
    ) {}
    override fun D(presentable: com.adobe.marketing.mobile.services.ui.common.a_2) {}
    override fun x(presentable: com.adobe.marketing.mobile.services.ui.common.a_2) {}

    // As the databases' SQLCipher hook (mode 11) nothing is run around keying, so the databases
    // open with SQLCipher's default settings.
    override fun preKey(connection: SQLiteConnection?) {}
    override fun postKey(connection: SQLiteConnection?) {}
    override fun c(presentable: com.adobe.marketing.mobile.services.ui.common.a_2) {
        val host: Context? = v_2.d()
        val intent = Intent(host, AssuranceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // NEW_TASK allows a start from a context that may not be an Activity, and REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking another. With a null host this
        // only logs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        host?.let {
            it.startActivity(intent)
        } ?: AdobeLog.logWarning(
            "Assurance",
            "AssuranceFloatingButton",
            "Failed to launch Assurance activity on floating button tap. Host application is null"
        )
    }

    fun l(
        context: Application?,
        privacyServiceListener: JsonCallback?, apiKey: String?
    ) {
        val additionalHeaders = HashMap<String, String>()
        additionalHeaders["MobileOS"] = "Android " + Build.VERSION.RELEASE
        additionalHeaders["DeviceType"] = "PHONE"
        additionalHeaders["AppVersion"] = AppHelper.getAppVersion(context!!)

        val headersBuilder = Request(0, false)
        headersBuilder.headers = additionalHeaders
        val basketRequest = TargetParams(headersBuilder)
        val mbox = MboxRequest(
            apiKey, basketRequest,
            "{\"err\":504,\"desc\":\"This is default Contents. Please check your Date and Time in your device.\"}",
            com.urbanairship.remotedata.m(9, this, privacyServiceListener)
        )
        val mboxRequests = ArrayList<MboxRequest?>()
        mboxRequests.add(mbox)
        val globalParams = TargetParams(Request(0, false))
        val listenerRegistered = c0_2.a

        if (mboxRequests.isEmpty()) {
            AdobeLog.logWarning(
                "Target", "Target", "Failed to retrieve Target location content (%s).",
                "The provided request list for mboxes is empty or null"
            )
        } else {
            val requestsCopy = ArrayList<MboxRequest?>(mboxRequests)
            val requestData = ArrayList<HashMap<String, Any?>>()
            val pendingRequests = HashMap<String, MboxRequest>()
            for (request in requestsCopy) {
                if (request == null) {
                    continue
                }
                val mboxName = request.name
                val nameMissing = StringUtil.isEmptyMboxName(mboxName)
                val defaultContent = request.defaultContent
                // A request with no name is not sent. Its callback gets the default content right
                // away.
                if (nameMissing) {
                    AdobeLog.logWarning(
                        "Target", "Target",
                        "Failed to retrieve Target location content (%s), returning default content.",
                        "Mbox name must not be empty or null"
                    )
                    val callback = request.callback
                    if (callback != null) {
                        callback.call(defaultContent)
                    }
                    continue
                }
                // A random id pairs each request with its response. It is stored both in the
                // pending map and in the sent entry.
                val responsePairId = UUID.randomUUID().toString()
                request.responsePairId = responsePairId
                pendingRequests[responsePairId] = request
                val entry = HashMap<String, Any?>()
                entry["name"] = mboxName
                entry["defaultContent"] = defaultContent
                entry["responsePairId"] = request.responsePairId
                val params = request.params
                if (params != null) {
                    entry["targetparams"] = params.toMap()
                }
                requestData.add(entry)
            }
            // Either every request was null or unnamed, so nothing is sent.
            if (requestData.isEmpty()) {
                AdobeLog.logWarning(
                    "Target", "Target", "Failed to retrieve Target location content (%s).",
                    "The provided request list for mboxes does not contain valid requests"
                )
            } else {
                // The response listener is submitted only while the flag is false. The flag is set
                // only after that submission.
                if (!c0_2.a) {
                    val responseListener = ResponseListener(2)
                    val started = v_2.a
                    val eventHub = com.adobe.marketing.mobile.internal.eventhub.l.l
                    eventHub.g().submit(
                        com.adobe.marketing.mobile.internal.eventhub.k(2, eventHub, responseListener)
                    )
                    c0_2.a = true
                }
                val eventData = HashMap<String, Any?>()
                eventData["request"] = requestData
                eventData["targetparams"] = globalParams.toMap()
                val builder = EventBuilder(
                    "TargetLoadRequest", "com.adobe.eventType.target",
                    "com.adobe.eventSource.requestContent", null
                )
                builder.setData(eventData)
                val event = builder.build()
                // Each pending request is keyed "<event id>-<pair id>". It is registered before
                // the event is dispatched, so the entry already exists when a response is matched.
                for (pending in pendingRequests.entries) {
                    c0_2.b.put(event.b + "-" + pending.key, pending.value)
                }
                v_2.b(event)
            }
        }
    }
}
