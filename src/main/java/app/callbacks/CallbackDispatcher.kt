package app.callbacks

import aam.AudienceResponseHandler
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition
import data.AudienceDataEntity
import app.bridge2.MultiTaskHandler
import cache.FileCacheService
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult.Reason
import com.adobe.marketing.mobile.target.TargetExtension
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.braintreepayments.api.Authorization
import com.braintreepayments.api.AuthorizationCallback
import com.braintreepayments.api.BraintreeClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as LogEventDroppedReason
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.onetrust.otpublishers.headless.Public.OTNetworkRequestCallback
import com.onetrust.otpublishers.headless.UI.adapter.l0_2
import com.onetrust.otpublishers.headless.UI.adapter.n0_2
import com.onetrust.otpublishers.headless.UI.fragment.h0_2
import com.calberel.android.application.ui.impl.ReminderDeleteCallback
import configuration.ConfigurationDownloader
import app.shared.util.AppUtils
import encoding.PayloadEncoding
import identity.IdentityHitsProcessing
import json.ArSessionHolder
import com.veltatia.mobile.walgreen.AppHelpers
import logging.TransportLogger
import metrics.DroppedEventRecord
import metrics.GlobalStats
import metrics.MetricsReport
import metrics.MetricsTimeWindow
import metrics.SourceMetrics
import metrics.StorageStats
import persistence.DatabaseFunction
import persistence.EventStoreConfig
import persistence.PersistedEventRecord
import persistence.SQLiteEventStore
import priority.PriorityMapping
import processing.HitProcessingResult
import reports.MetricsReportBuilder
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult as RulesDownloadResult
import scheduling.PersistingScheduler
import app.adobe.AdobeLog
import app.adobe.HttpResponse2
import signal.ResponseCodes
import services.ResultCallback
import services.ServiceProvider
import app.config2.ShopUtils
import synchronization.CriticalSection
import com.calberel.android.framework.component.transaction.AbstractTransaction
import util.MapUtils
import holding.HoldingPageLookup as StringValidator
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One class serves many callback interfaces. type chooses the branch inside then, f and apply, and
 * anyObj, obj1 and obj2 must hold the types that the chosen branch casts them to. A mismatch
 * throws ClassCastException at the cast.
 */
class CallbackDispatcher(
    val anyObj: Any?,
    val type: Int,
    val obj1: Any?,
    val obj2: Any?
) : Continuation<Any?, Any?>, OTNetworkRequestCallback, CancellationSignal.OnCancelListener,
    com.adobe.marketing.mobile.a_2, DatabaseFunction,
    CriticalSection, OnSuccessListener<Any?>, AuthorizationCallback, ResultCallback {


    override fun then(stask: Task<Any?>): Any? {

        // Type 6 and type 7 have their own branches; any other type value takes the last branch.
        when (type) {
            6 -> {
                // The race of two tasks: the first result or failure settles the source; when
                // both are cancelled, the second cancels the token.
                val source = anyObj as TaskCompletionSource<Any?>
                if (stask.isSuccessful) {
                    source.trySetResult(stask.result)
                } else if (stask.exception != null) {
                    source.trySetException(stask.exception!!)
                } else if ((obj1 as AtomicBoolean).getAndSet(true)) {
                    (obj2 as CancellationTokenSource).cancel()
                }
                return Tasks.forResult(null)
            }

            7 -> {
                return FirebaseRemoteConfig.i(
                    anyObj as FirebaseRemoteConfig?,
                    obj1 as Task<ConfigContainer>?,
                    obj2 as Task<ConfigContainer>?, stask
                )
            }

            else -> {
                return ConfigRealtimeHttpClient.b(
                    anyObj as ConfigRealtimeHttpClient?,
                    obj1 as Task<Void>?,
                    obj2 as Task<Void>?, stask
                )
            }
        }
    }

    override fun onSuccess(result: Any?) {
        RolloutsStateSubscriptionsHandler.a(
            anyObj as RolloutsStateSubscriptionsHandler?,
            obj1 as Task<ConfigContainer>?,
            obj2 as RolloutsStateSubscriber?,
            result as ConfigContainer?
        )
    }

    /**
     * Types 0, 2, 3 and 12 have their own branches; any other value takes the rules download
     * branch.
     */
    override fun f(connection: HttpResponse2?) {
        when (type) {
            0 -> {
                val requests = obj1 as ArrayList<MboxRequest>?
                val event = obj2 as com.adobe.marketing.mobile.m?
                val targetExtension = anyObj as TargetExtension
                if (connection == null) {
                    AdobeLog.logDebug(
                        "Target", "TargetExtension", "processTargetRequestResponse - (%s)",
                        "Unable to open connection"
                    )
                    targetExtension.t(event, requests)
                } else {
                    val response = ResponseParser.parseJson(connection)
                    var mboxes: HashMap<String, JSONObject>? = null
                    // The message and response code are read before close(), because close() comes
                    // before they are used.
                    val message = if (response == null) null else response.optString("message", null)
                    val responseCode = connection.responseCode()
                    connection.close()
                    if (response == null) {
                        AdobeLog.logDebug(
                            "Target", "TargetExtension", "processTargetRequestResponse - (%s)",
                            "Null response Json"
                        )
                        targetExtension.t(event, requests)
                    } else {
                        // A non-empty "message" in the body counts as an error even with status
                        // 200. It is checked before the status code.
                        val noErrors = StringValidator.isNullOrEmpty(message)
                        val state = targetExtension.c_4
                        if (!noErrors) {
                            // A message mentioning "Notification" clears the pending notifications
                            // before the request falls back to t.
                            if (message!!.contains("Notification")) {
                                state.clearNotifications()
                            }
                            AdobeLog.logWarning("Target", "TargetExtension", "Errors returned in Target response: " + message)
                            targetExtension.t(event, requests)
                        } else if (responseCode != 200) {
                            AdobeLog.logWarning(
                                "Target", "TargetExtension",
                                "processTargetRequestResponse - (%) Error (%s), Error code (%s)",
                                "Errors returned in Target response: ", message, responseCode
                            )
                            targetExtension.t(event, requests)
                        } else {
                            state.clearNotifications()
                            state.setRequestPending(false)
                            targetExtension.w(ResponseParser.extractId(response))
                            state.updateEdgeHost(response.optString("edgeHost", ""))
                            val stateData = state.getStateData()
                            targetExtension.a_4.c(event, stateData)
                            val executeMboxes = ResponseParser.extractArray("execute", response)
                            // When there is no "execute" array, mboxes stays null and the
                            // empty-map fallback below handles the request.
                            if (executeMboxes != null) {
                                mboxes = HashMap()
                                for (index in 0 until executeMboxes.length()) {
                                    val mboxJson = executeMboxes.optJSONObject(index)
                                    if (mboxJson != null) {
                                        val name = mboxJson.optString("name", "")
                                        // Entries without a name are skipped. With duplicate
                                        // names, the later entry replaces the earlier one.
                                        if (!StringValidator.isNullOrEmpty(name)) {
                                            mboxes.put(name, mboxJson)
                                        }
                                    }
                                }
                            }
                            val mboxMap: Map<String, JSONObject>? = mboxes
                            if (MapUtils.isNullOrEmpty(mboxMap)) {
                                targetExtension.t(event, requests)
                            } else {
                                if (!MapUtils.isNullOrEmpty(mboxMap)) {
                                    // Cache a copy of every loaded mbox that was not prefetched, keeping only cacheable keys
                                    for ((key, value) in mboxMap!!) {
                                        // Prefetched mboxes are not cached again. The copy is made
                                        // by reparsing the text, so removing keys does not change
                                        // the JSON used further down.
                                        if (!StringValidator.isNullOrEmpty(key) && !state.prefetchedMboxes.containsKey(key) && value != null) {
                                            val cached = try {
                                                JSONObject(value.toString())
                                            } catch (e: JSONException) {
                                                // An entry that fails to reparse is left out of the
                                                // cache and the loop moves on.
                                                continue
                                            }
                                            // Keys are iterated on the original while being
                                            // removed from the copy, so the iterator's own object
                                            // is never modified.
                                            val keys = value.keys()
                                            while (keys.hasNext()) {
                                                val field = keys.next()
                                                if (!TargetState.cacheableKeys.contains(field)) {
                                                    cached.remove(field)
                                                }
                                            }
                                            state.loadedMboxes.put(key, cached)
                                        }
                                    }
                                }
                                // Every request is answered exactly once. A name with no matching
                                // mbox gets its default content with null tokens, analytics and
                                // params.
                                for (request in requests!!) {
                                    if (!mboxMap!!.containsKey(request.name)) {
                                        val responsePairId = request.responsePairId
                                        targetExtension.i(request.defaultContent, null, null, null, responsePairId, event)
                                        continue
                                    }
                                    val mboxJson = mboxMap[request.name]
                                    val content = ResponseParser.extractContent(mboxJson)
                                    val params = ResponseParser.extractParams(mboxJson)
                                    val analytics = ResponseParser.extractMap(ResponseParser.extractAnalytics(mboxJson))
                                    val responseTokens = ResponseParser.extractMap(mboxJson)
                                    if (!MapUtils.isNullOrEmpty(responseTokens)) {
                                        targetExtension.h(
                                            ResponseParser.buildPayload(state.getSessionId(), ResponseParser.extractMap(mboxJson))
                                        )
                                    }
                                    // Empty returned content falls back to the request's default
                                    // content.
                                    targetExtension.i(
                                        if (StringValidator.isNullOrEmpty(content)) request.defaultContent else content,
                                        responseTokens, analytics, params, request.responsePairId, event
                                    )
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val processor = anyObj as MultiTaskHandler
                val aamExternalEvent = obj1 as AudienceDataEntity
                val completion = obj2 as HitProcessingResult?
                val hitEvent = aamExternalEvent.event as com.adobe.marketing.mobile.m?
                val responseHandler = processor.payload as AudienceResponseHandler
                var processed = false
                // A null connection completes with false so the hit can be retried.
                if (connection == null) {
                    AdobeLog.logError(
                        "Audience", "AudienceHitProcessor",
                        "AAM could not process network connection because it was null, Will retry later."
                    )
                    responseHandler.handleResponse(null, hitEvent)
                    completion!!.complete(false)
                } else {
                    // On 200, the body goes to the handler and the hit is done. A non-recoverable
                    // code calls the handler with null and also marks the hit done. A recoverable
                    // code skips the handler and completes with false, so the hit is retried.
                    if (connection.responseCode() == 200) {
                        responseHandler.handleResponse(ShopUtils.streamToString(connection.inputStream()), hitEvent)
                        processed = true
                    } else if (!ResponseCodes.recoverableCodes.contains(connection.responseCode())) {
                        AdobeLog.logError(
                            "Audience", "AudienceHitProcessor",
                            "Unrecoverable network error code (%d) while processing AAM requests, discarding hit.",
                            connection.responseCode()
                        )
                        responseHandler.handleResponse(null, hitEvent)
                        processed = true
                    }
                    // The connection is closed before completion is reported, for every non-null
                    // connection.
                    connection.close()
                    completion!!.complete(processed)
                }
            }

            3 -> {
                val downloader = anyObj as ConfigurationDownloader
                val url = obj1 as String
                val completionCallback = obj2 as (Any?) -> Any?
                var config: Map<*, *>? = null
                if (connection == null) {
                    AdobeLog.logVerbose("Configuration", "ConfigurationDownloader", "Received a null response.")
                } else {
                    val responseCode = connection.responseCode()
                    if (responseCode != 200) {
                        // Any other non-200 code only logs, and the callback receives null.
                        if (responseCode != 304) {
                            AdobeLog.logDebug("Configuration", "ConfigurationDownloader", "Download result :" + connection.responseCode())
                        } else {
                            AdobeLog.logDebug(
                                "Configuration", "ConfigurationDownloader",
                                AbstractTransaction.concat("Configuration from ", url, " has not been modified. Fetching from cache.")
                            )
                            // On 304, the copy cached under this url is used. With no cache entry,
                            // a null stream and null metadata go to parseConfig.
                            val cacheResult = (ServiceProvider.instance.cacheService as FileCacheService).get("config", url)
                            val stream = if (cacheResult != null) cacheResult.getData() else null
                            val metadata = if (cacheResult != null) cacheResult.metadata as HashMap<String, String>? else null
                            config = ConfigurationDownloader.parseConfig(url, stream, metadata)
                        }
                    } else {
                        val metadata = LinkedHashMap<String, String>()
                        val urlConnection = connection.connection
                        val lastModified = urlConnection.getHeaderField("Last-Modified")
                        val timeZone = TimeZone.getTimeZone("GMT")
                        val locale = Locale.US
                        val date = AppUtils.parseRfc2822(lastModified, timeZone, locale)
                        // Last-Modified is stored as epoch milliseconds in text form. For example,
                        // a date one second after the epoch gives "1000". A missing or unparseable
                        // header gives "0".
                        metadata["Last-Modified"] = (date ?: Date(0L)).time.toString()
                        val etag = urlConnection.getHeaderField("ETag")
                        // A missing ETag is stored as an empty string.
                        metadata["ETag"] = etag ?: ""
                        config = ConfigurationDownloader.parseConfig(url, connection.inputStream(), metadata)
                    }
                }
                connection?.close()
                // The callback runs exactly once per response, with null on every failure path.
                completionCallback.invoke(config)
            }

            12 -> {
                val processing = anyObj as IdentityHitsProcessing
                val completion = obj1 as HitProcessingResult
                // A null connection completes with false so the hit is retried.
                if (connection == null) {
                    AdobeLog.logDebug(
                        "Identity", "IdentityHitsProcessing",
                        "IdentityHitsDatabase.process : network connection is null. Will retry later."
                    )
                    completion.complete(false)
                } else {
                    val responseCode = connection.responseCode()
                    // obj2 is only cast when there is a connection to handle.
                    val hitEvent = (obj2 as com.urbanairship.remotedata.m).c as com.adobe.marketing.mobile.m?
                    val extension = processing.extension as IdentityExtension?
                    if (responseCode == 200) {
                        // Only a JSONException is caught here. A body that fails to parse
                        // completes with false so the hit is retried.
                        try {
                            val body = ShopUtils.streamToString(connection.inputStream())
                            val identityResponse = IdentityHitsProcessing.parseResponse(JSONObject(body))
                            AdobeLog.logVerbose(
                                "Identity", "IdentityHitsProcessing",
                                "IdentityHitsDatabase.process : ECID Service response data was parsed successfully."
                            )
                            extension!!.p(identityResponse, hitEvent)
                            completion.complete(true)
                        } catch (e: JSONException) {
                            AdobeLog.logDebug(
                                "Identity", "IdentityHitsProcessing",
                                "IdentityHitsDatabase.process : An unknown exception occurred while trying to process the response from the ECID Service: (%s).",
                                e
                            )
                            completion.complete(false)
                        }
                    } else if (!ResponseCodes.recoverableCodes.contains(connection.responseCode())) {
                        AdobeLog.logDebug(
                            "Identity", "IdentityHitsProcessing",
                            "IdentityHitsDatabase.process : Discarding ECID Service request because of an un-recoverable network error with response code %d occurred while processing it.",
                            connection.responseCode()
                        )
                        extension!!.p(null, hitEvent)
                        completion.complete(true)
                    } else {
                        AdobeLog.logDebug(
                            "Identity", "IdentityHitsProcessing",
                            "IdentityHitsDatabase.process : A recoverable network error occurred with response code %d while processing ECID Service requests.  Will retry in 30 seconds.",
                            connection.responseCode()
                        )
                        completion.complete(false)
                    }
                    // Unlike type 2, this branch closes the connection after completion is
                    // reported.
                    connection.close()
                }
            }

            else -> {
                val rulesLoader = anyObj as ReminderDeleteCallback
                val logSource = rulesLoader.logSource as String?
                val result: RulesDownloadResult
                // A null connection and any code other than 200 or 304 both give NO_DATA with no
                // data.
                if (connection == null) {
                    AdobeLog.logVerbose("RulesLoader", logSource, "Received null response.")
                    result = RulesDownloadResult(null, Reason.NO_DATA)
                } else {
                    val responseCode = connection.responseCode()
                    if (responseCode != 200) {
                        if (responseCode != 304) {
                            AdobeLog.logVerbose("RulesLoader", logSource, "Received download response: %s", connection.responseCode())
                            result = RulesDownloadResult(null, Reason.NO_DATA)
                        } else {
                            // A 304 yields NOT_MODIFIED, which call() logs without applying any
                            // rules.
                            result = RulesDownloadResult(null, Reason.NOT_MODIFIED)
                        }
                    } else {
                        val stream = connection.inputStream()
                        val metadata = HashMap<String, String>()
                        val urlConnection = connection.connection
                        val date = AppUtils.parseRfc2822(
                            urlConnection.getHeaderField("Last-Modified"), TimeZone.getTimeZone("GMT"),
                            Locale.US
                        )
                        // This uses the same Last-Modified and ETag metadata rules as the
                        // configuration download in type 3.
                        metadata["Last-Modified"] =
                            if (date == null) Date(0L).time.toString() else date.time.toString()
                        val etag = urlConnection.getHeaderField("ETag")
                        metadata["ETag"] = etag ?: ""
                        result = rulesLoader.processStream(obj1 as String?, stream, metadata)
                    }
                }
                // obj2 must be a dispatcher built for call(). It receives exactly one result per
                // response.
                connection?.close()
                (obj2 as CallbackDispatcher).call(result)
            }
        }
    }


    override fun execute(): Any? {
        val persister = anyObj as PersistingScheduler
        val eventStore = persister.eventStore as SQLiteEventStore
        val context = obj1 as com.google.android.datatransport.runtime.l?
        val event = obj2 as com.google.android.datatransport.runtime.j?
        val tag = "TRuntime." + "SQLiteEventStore"
        // Level 3 is Log.DEBUG. The message is only built when that level is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + context!!.c + ", name=" + event!!.a + " for destination " + context.a)
        }
        (eventStore.runInTransaction(CallbackDispatcher(eventStore, 16, event, context)) as Long).toLong()
        persister.workScheduler.schedule(context, 1, false)
        return null
    }


    override fun onCancel() {
        val finalRunnable = obj2 as Runnable?
        FragmentTransitionSupport.a(anyObj as Runnable?, obj1 as Transition?, finalRunnable)
    }

    override fun apply(input1: Any?): Any? {
        when (type) {
            15 -> {
                // Each row must follow this column order: 0 id, 1 transport name, 2 and 3 longs, 4
                // encoding name, 5 inline payload, 6 int, 7 inline flag, 8 int, 9 string, 10 and
                // 11 blobs.
                val cursor = input1 as Cursor
                val eventStore = anyObj as SQLiteEventStore
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder =
                        com.google.android.datatransport.runtime.i(0)
                    builder.h = HashMap()
                    val transportName = cursor.getString(1)
                    if (transportName != null) {
                        builder.a = transportName
                        builder.f = cursor.getLong(2)
                        builder.g = cursor.getLong(3)
                        if (isInline) {
                            val encodingName = cursor.getString(4)
                            val encoding = if ((encodingName == null)) SQLiteEventStore.defaultEncoding else PayloadEncoding(
                                encodingName
                            )
                            val blob = cursor.getBlob(5)
                            builder.e =
                                com.google.android.datatransport.runtime.o_2(
                                    encoding,
                                    blob
                                )
                        } else {
                            val encodingName = cursor.getString(4)
                            val encoding = if ((encodingName == null)) SQLiteEventStore.defaultEncoding else PayloadEncoding(
                                encodingName
                            )
                            val query = eventStore.getDatabase().query(
                                "event_payloads",
                                arrayOf("bytes"),
                                "event_id = ?",
                                arrayOf(eventId.toString()),
                                null,
                                null,
                                "sequence_num"
                            )
                            // The payload is stored in chunks; join them in sequence order
                            val payload = try {
                                // Collects the chunks first so the total size is known. The array
                                // is then filled in order; for example, chunks of 3, 3 and 1 bytes
                                // land at offsets 0, 3 and 6 of a 7-byte array.
                                val chunks = ArrayList<ByteArray>()
                                var totalSize = 0
                                while (query.moveToNext()) {
                                    val chunk = query.getBlob(0)
                                    chunks.add(chunk)
                                    totalSize += chunk.size
                                }
                                val bytes = ByteArray(totalSize)
                                var offset = 0
                                for (index in chunks.indices) {
                                    val chunk: ByteArray = chunks[index]
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                                    offset += chunk.size
                                }
                                bytes
                            } finally {
                                query.close()
                            }
                            builder.e =
                                com.google.android.datatransport.runtime.o_2(encoding, payload)
                        }
                        // Nullable columns leave the builder field unset when the column is SQL
                        // NULL.
                        if (!cursor.isNull(6)) {
                            builder.c = cursor.getInt(6)
                        }
                        if (!cursor.isNull(8)) {
                            builder.d = cursor.getInt(8)
                        }
                        if (!cursor.isNull(9)) {
                            builder.b = cursor.getString(9)
                        }
                        if (!cursor.isNull(10)) {
                            builder.i = cursor.getBlob(10)
                        }
                        if (!cursor.isNull(11)) {
                            builder.j = cursor.getBlob(11)
                        }
                        val event = builder.b()
                        (obj1 as ArrayList<PersistedEventRecord>).add(
                            PersistedEventRecord(eventId, obj2 as com.google.android.datatransport.runtime.l?, event)
                        )
                    } else {
                        // A row with a null transport name throws here. Rows after it are not
                        // read, although records already added to obj1 stay there.
                        throw NullPointerException("Null transportName")
                    }
                }
                // Results are delivered only by appending to the list in obj1; the return value is
                // always null.
                return null
            }

            16 -> {
                val database = input1 as SQLiteDatabase
                val eventStore = anyObj as SQLiteEventStore
                // The database size is page_size × page_count, for example 4096 × 250 = 1,024,000
                // bytes. At or above maxStorageSize, the event is not written: one CACHE_FULL drop
                // is recorded and -1 is returned.
                val pageCount = eventStore.getDatabase()
                    .compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = eventStore.getDatabase()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = eventStore.config
                val maxSize = config.maxStorageSize
                val event = obj1 as com.google.android.datatransport.runtime.j
                val transportName = event.a
                return if (databaseSize >= maxSize) {
                    eventStore.recordDroppedEvent(
                        1L,
                        LogEventDroppedReason.CACHE_FULL,
                        transportName
                    )
                    -1L
                } else {
                    val context = obj2 as com.google.android.datatransport.runtime.l
                    val existingId = SQLiteEventStore.getTransportContextId(
                        database,
                        context
                    )
                    // Reuses the transport context row when one already exists. Otherwise it
                    // inserts a new context with next_request_ms 0 and uses the returned row id.
                    val contextId = existingId ?: run {
                        val contentValues = ContentValues()
                        contentValues.put(
                            "backend_name",
                            context.a
                        )
                        contentValues.put(
                            "priority",
                            PriorityMapping.toValue(
                                context.c
                            )
                        )
                        contentValues.put("next_request_ms", 0)
                        val extras = context.b
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT. The extras column is only written when
                            // extras is non-null.
                            contentValues.put(
                                "extras",
                                Base64.encodeToString(extras, 0)
                            )
                        }

                        database.insert(
                            "transport_contexts",
                            null,
                            contentValues
                        )
                    }
                    val encodedPayload = event.c
                    val payloadBytes = encodedPayload.b
                    val maxBlobSize = config.maxBlobSize
                    val length = payloadBytes.size
                    // A payload exactly maxBlobSize long still goes inline. Larger payloads store
                    // an empty array in the payload column and put their bytes in event_payloads
                    // instead.
                    val isInline = length <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put(
                        "transport_name",
                        transportName
                    )
                    eventValues.put(
                        "timestamp_ms",
                        event.d
                    )
                    eventValues.put(
                        "uptime_ms",
                        event.e
                    )
                    eventValues.put(
                        "payload_encoding",
                        encodedPayload.a.name
                    )
                    eventValues.put(
                        "code",
                        event.b
                    )
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", isInline)
                    eventValues.put(
                        "payload",
                        if (isInline) payloadBytes else ByteArray(0)
                    )
                    eventValues.put(
                        "product_id",
                        event.g
                    )
                    eventValues.put(
                        "pseudonymous_id",
                        event.h
                    )
                    eventValues.put(
                        "experiment_ids_clear_blob",
                        event.i
                    )
                    eventValues.put(
                        "experiment_ids_encrypted_blob",
                        event.j
                    )
                    val rowId = database.insert(
                        "events",
                        null,
                        eventValues
                    )
                    // Payloads over the per-row limit are split into numbered chunks
                    if (!isInline) {
                        // Splits the payload into ceil(size / maxBlobSize) chunks. For example,
                        // 250 bytes with maxBlobSize 100 gives 3 chunks covering [0,100),
                        // [100,200) and [200,250). Numbering starts at 1, and type 15 reads the
                        // chunks back ordered by sequence_num.
                        val chunkCount = Math.ceil(
                            payloadBytes.size.toDouble()
                                    / maxBlobSize.toDouble()
                        ).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = payloadBytes.copyOfRange(
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, payloadBytes.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", rowId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert(
                                "event_payloads",
                                null,
                                chunkValues
                            )
                        }
                    }
                    // Writes one event_metadata row per entry, linked to the new event row id.
                    for ((key, value) in Collections.unmodifiableMap(
                        event.f
                    )) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", rowId)
                        metadataValues.put("name", key as String?)
                        metadataValues.put("value", value as String?)
                        database.insert(
                            "event_metadata",
                            null,
                            metadataValues
                        )
                    }
                    rowId
                }
            }

            else -> {
                val cursor = input1 as Cursor
                val eventStore = anyObj as SQLiteEventStore
                val droppedEvents = obj1 as HashMap<String?, MutableList<DroppedEventRecord>>
                // Each row must hold log source, reason number and count, in that order. Rows are
                // grouped by log source, and a null source is a valid key.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)

                    val unknownReason = LogEventDroppedReason.REASON_UNKNOWN
                    // A reason number with no matching enum value is logged and counted as
                    // REASON_UNKNOWN.
                    val reason =
                        if (reasonNumber == unknownReason.number) unknownReason else if (reasonNumber == LogEventDroppedReason.MESSAGE_TOO_OLD.number) {
                            LogEventDroppedReason.MESSAGE_TOO_OLD
                        } else if (reasonNumber
                            == LogEventDroppedReason.CACHE_FULL.number
                        ) {
                            LogEventDroppedReason.CACHE_FULL
                        } else if (reasonNumber
                            == LogEventDroppedReason.PAYLOAD_TOO_BIG.number
                        ) {
                            LogEventDroppedReason.PAYLOAD_TOO_BIG
                        } else if (reasonNumber
                            == LogEventDroppedReason.MAX_RETRIES_REACHED.number
                        ) {
                            LogEventDroppedReason.MAX_RETRIES_REACHED
                        } else if (reasonNumber
                            == LogEventDroppedReason.INVALID_PAYLOD.number
                        ) {
                            LogEventDroppedReason.INVALID_PAYLOD
                        } else if (reasonNumber
                            == LogEventDroppedReason.SERVER_ERROR.number
                        ) {
                            LogEventDroppedReason.SERVER_ERROR
                        } else {
                            TransportLogger.log(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonNumber
                            )
                            unknownReason
                        }
                    val count = cursor.getLong(2)
                    if (!droppedEvents.containsKey(logSource)) {
                        droppedEvents.put(
                            logSource,
                            ArrayList()
                        )
                    }
                    droppedEvents[logSource]!!.add(
                        DroppedEventRecord(
                            count,
                            reason
                        )
                    )
                }
                val logRequestBuilder = obj2 as MetricsReportBuilder
                for ((key, value) in droppedEvents) {
                    val defaultCapacity = SourceMetrics.defaultCapacity
                    ArrayList<Any>()
                    (logRequestBuilder.sourceMetrics as ArrayList<SourceMetrics>).add(
                        SourceMetrics(
                            key,
                            Collections.unmodifiableList(value)
                        )
                    )
                }
                // The window runs from the stored last_metrics_upload_ms to the current clock
                // time, read inside a transaction.
                val time = eventStore.clock.getTime()
                val database = eventStore.getDatabase()
                database.beginTransaction()
                val timeWindow = try {
                    val metricsCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        metricsCursor.moveToNext()
                        MetricsTimeWindow(metricsCursor.getLong(0), time)
                    } finally {
                        metricsCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                logRequestBuilder.timeWindow = timeWindow
                val pageCount =
                    eventStore.getDatabase().compileStatement("PRAGMA page_count")
                        .simpleQueryForLong()
                val databaseSize =
                    eventStore.getDatabase().compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount
                // The reported limit comes from EventStoreConfig.defaultConfig, not from
                // eventStore.config.
                val maxSize = EventStoreConfig.defaultConfig.maxStorageSize
                val storageStats = StorageStats(databaseSize, maxSize)
                logRequestBuilder.globalStats = GlobalStats(storageStats)
                logRequestBuilder.appNamespace = eventStore.logSourceNameProvider.get() as String?
                return MetricsReport(
                    logRequestBuilder.timeWindow as MetricsTimeWindow?,
                    Collections.unmodifiableList(logRequestBuilder.sourceMetrics as ArrayList<SourceMetrics>),
                    logRequestBuilder.globalStats as GlobalStats?,
                    logRequestBuilder.appNamespace as String?
                )
            }
        }
    }

    /** Braintree's analytics event: sent through the client once an authorization is in. */
    override fun onAuthorizationResult(authorization: Authorization?, error: Exception?) {
        val client = anyObj as BraintreeClient
        val eventName = obj1 as String
        // Nothing happens when authorization is null, and error is never read.
        if (authorization != null) {
            client.sendAnalyticsEvent(eventName, obj2 as String?)
        }
    }

    override fun onCompletion(success: Boolean) {
        val networkClient = anyObj as com.onetrust.otpublishers.headless.Internal.Network.e_2
        // Only a failed request triggers the call; success does nothing.
        if (!success) {
            networkClient.e(
                obj1 as String?,
                obj2 as String?,
                false,
                null
            )
        }
    }


    fun showVendorDisclosures(confObj: JSONObject?) {
        val disclosureAdapter: l0_2 = l0_2(confObj, (anyObj as h0_2).d0, (anyObj as h0_2).B0, (obj1 as JSONObject?), (anyObj as h0_2).C0)
        try {
            // Z is hidden for an empty config. It is shown again below if disclosures or domains
            // are present.
            if (AppHelpers.isEmptyJson((confObj))) {
                (anyObj as h0_2).Z.setVisibility(View.GONE)
            }
            if (!AppHelpers.isEmptyJson((confObj)) &&
                confObj!!.has("disclosures") && confObj.getJSONArray("disclosures").length() > 0
            ) {
                (anyObj as h0_2).Z.setVisibility(View.VISIBLE)
                (anyObj as h0_2).W.setVisibility(View.VISIBLE);
                (anyObj as h0_2).n0.setLayoutManager(
                    LinearLayoutManager(
                        (anyObj as h0_2).c0
                    )
                );
                (anyObj as h0_2).n0.setAdapter(disclosureAdapter);
            }
            var domainsObject: JSONArray = JSONArray();

            if (confObj!!.has("domains")) {
                domainsObject = confObj.getJSONArray("domains");
            }
            // A non-empty domains array shows Z even when there are no disclosures. A missing
            // PCVLSDomainsUsed key shows an empty string.
            if (!ArSessionHolder.isEmptyArray(domainsObject)) {
                (anyObj as h0_2).Z.setVisibility(View.VISIBLE);
                (anyObj as h0_2).X.setVisibility(View.VISIBLE);
                (anyObj as h0_2).X.setText((obj2 as JSONObject).optString("PCVLSDomainsUsed"));

                val bottomSheetCallback: n0_2 = n0_2(
                    domainsObject,
                    (obj2 as JSONObject),
                    (anyObj as h0_2).B0,
                    (anyObj as h0_2).C0,
                );
                (anyObj as h0_2).Y.setLayoutManager(LinearLayoutManager(
                    (anyObj as h0_2).c0
                ));
                (anyObj as h0_2).Y.setAdapter(bottomSheetCallback);
            }

        } catch (e: JSONException) {
            CheckoutUtils.logJsonError("showVendorDisclosureDetails: ", e, "VendorDetail", 6)
        }
    }

    override fun call(data: Any?) {
        val t = data as RulesDownloadResult
        val str = (anyObj as String)
        val configurationRulesManager = obj1 as com.adobe.marketing.mobile.internal.configuration.e_2
        val extensionApi = obj2 as com.adobe.marketing.mobile.q_2
        val reason: Reason = t.reason
        AdobeLog.logVerbose(
            "Configuration",
            "ConfigurationRulesManager",
            "Rule Download result: " + reason
        )
        // NOT_MODIFIED keeps the current rules. Every other reason, including NO_DATA, passes
        // t.data on, and that data is null for the NO_DATA results built in f.
        when (reason) {
            Reason.NOT_MODIFIED -> AdobeLog.logDebug(
                "Configuration",
                "ConfigurationRulesManager",
                AbstractTransaction.concat("Rules from ", str, " have not been modified. Will not apply rules.")
            )

            else -> {
                AdobeLog.logVerbose(
                    "Configuration",
                    "ConfigurationRulesManager",
                    "Attempting to replace rules with downloaded rules."
                )
                configurationRulesManager.b(
                    t.data,
                    extensionApi
                )
            }
        }
    }


}
