/*
 * Routes many library callbacks through one object. The constructor fixes a type code and three
 * untyped slots (anyObj, obj1, obj2), and each interface method casts those slots to what its
 * branch expects before it delegates. Task continuations either race two tasks or chain
 * remote-config tasks. onResponse2 turns an HTTP result into Target, audience, configuration,
 * identity or rules outcomes, and apply runs event-store steps. A rules download uses two
 * instances: the loader branch hands its result to a second CallbackDispatcher held in obj2, whose
 * call method logs the result and applies the rules.
 */
package app.callbacks

import android.view.View
import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.LinearLayoutManager
import data.AudienceDataEntity
import app.bridge2.MultiTaskHandler
import app.adobe.ServiceConfigHolder
import app.bridge3.AppServiceHandler
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult.Reason
import com.adobe.marketing.mobile.target.TargetExtension
import com.adobe.marketing.mobile.target.ResponseParser
import com.adobe.marketing.mobile.target.TargetState
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.braintreepayments.api.Authorization
import com.braintreepayments.api.AuthorizationCallback
import com.braintreepayments.api.BraintreeClient
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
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
import app.misc2.ToolkitHelper as ConfigurationDownloader
import app.shared.util.AppUtils
import identity.IdentityHitsProcessing
import com.veltatia.mobile.walgreen.AppHelpers
import processing.HitProcessingResult
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult as RulesDownloadResult
import app.adobe.AdobeLog
import app.adobe.HttpResponse2
import app.adobe.ResponseListener
import signal.ResponseCodes
import app.config2.ShopUtils
import com.calberel.android.framework.component.transaction.AbstractTransaction
import util.MapUtils
import holding.HoldingPageLookup as StringValidator
import registry.RequestRegistry
import target.MboxRequest
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The same four constructor values serve every callback, so one instance is built for one purpose.
 * Which branch runs depends on the method called and, in then, onResponse2 and apply, also on
 * type. A type that does not match the slot contents shows up as a ClassCastException at the first
 * cast, since nothing checks them earlier.
 */
class CallbackDispatcher(
    val anyObj: Any?,
    val type: Int,
    val obj1: Any?,
    val obj2: Any?
) : Continuation<Any?, Any?>, OTNetworkRequestCallback, CancellationSignal.OnCancelListener,
    com.adobe.marketing.mobile.a_2<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, OnSuccessListener<Any?>, AuthorizationCallback, ResponseListener {


    /**
     * Dispatches on type. Code 6 settles a shared TaskCompletionSource. Code 7, and any other
     * code, hands the finished task and both slot tasks to a static library helper and returns
     * whatever that helper returns.
     */
    override fun then(stask: Task<Any?>): Any? {

        when (type) {
            6 -> {
                // The race of two tasks: the first result or failure settles the source; when
                // both are cancelled, the second cancels the token.
                val source = anyObj as TaskCompletionSource<Any?>
                // A success goes first. trySetResult returns false without throwing if the source
                // is already settled, so the later of the two racing tasks is ignored.
                if (stask.isSuccessful) {
                    source.trySetResult(stask.result)
                } else if (stask.exception != null) {
                    // A failure settles the source with that exception, again only if nothing
                    // settled it first.
                    source.trySetException(stask.exception!!)
                } else if ((obj1 as AtomicBoolean).getAndSet(true)) {
                    (obj2 as CancellationTokenSource).cancel()
                }
                // The returned task is already complete with null, so the chained continuation
                // finishes at once and the real outcome is only read from the source.
                return Tasks.forResult(null)
            }

            7 -> {
                // The remote-config instance, the two ConfigContainer tasks and the finished task
                // go to the library helper, and its return value becomes this continuation's
                // result.
                return FirebaseRemoteConfig.i(
                    anyObj as FirebaseRemoteConfig?,
                    obj1 as Task<ConfigContainer>?,
                    obj2 as Task<ConfigContainer>?, stask
                )
            }

            else -> {
                // Any code other than 6 or 7 lands here and assumes the slots hold a
                // ConfigRealtimeHttpClient and two Void tasks.
                return ConfigRealtimeHttpClient.b(
                    anyObj as ConfigRealtimeHttpClient?,
                    obj1 as Task<Void>?,
                    obj2 as Task<Void>?, stask
                )
            }
        }
    }

    /**
     * Ignores type. The success value must be a ConfigContainer, and it is passed with the
     * handler, the container task and the subscriber to the library's rollouts helper.
     */
    override fun onSuccess(result: Any?) {
        RolloutsStateSubscriptionsHandler.a(
            anyObj as RolloutsStateSubscriptionsHandler?,
            obj1 as Task<ConfigContainer>?,
            obj2 as RolloutsStateSubscriber?,
            result as ConfigContainer?
        )
    }

    /**
     * Every branch closes a non-null connection. A null connection is treated as a failed or empty
     * result, not as an error, so each branch still reaches its completion path.
     */
    override fun onResponse2(connection: HttpResponse2?) {
        when (type) {
            0 -> {
                // Type 0: obj1 holds the Target requests that were sent, obj2 the triggering event
                // and anyObj the extension.
                val requests = obj1 as ArrayList<MboxRequest>?
                val event = obj2 as com.adobe.marketing.mobile.m?
                val targetExtension = anyObj as TargetExtension
                if (connection == null) {
                    AdobeLog.logDebug(
                        "Target", "TargetExtension", "processTargetRequestResponse - (%s)",
                        "Unable to open connection"
                    )
                    // Every failure path in this branch ends in this same call with the event and
                    // the request list. Only a usable 200 response reaches the per-request calls
                    // further down.
                    targetExtension.t(event, requests)
                } else {
                    val response = ResponseParser.parseJson(connection)
                    var mboxes: HashMap<String, JSONObject>? = null
                    // optString with a null fallback leaves message null when the key is absent,
                    // and the isNullOrEmpty check below reads that as no errors.
                    val message = if (response == null) null else response.optString("message", null)
                    val responseCode = connection.responseCode()
                    // The body is parsed and the status read before closing, so nothing below
                    // touches the connection.
                    connection.close()
                    if (response == null) {
                        AdobeLog.logDebug(
                            "Target", "TargetExtension", "processTargetRequestResponse - (%s)",
                            "Null response Json"
                        )
                        targetExtension.t(event, requests)
                    } else {
                        // A non-empty message counts as an error even with status 200, and it is
                        // checked before the status code.
                        val noErrors = StringValidator.isNullOrEmpty(message)
                        val state = targetExtension.c_4
                        if (!noErrors) {
                            // Pending notifications are dropped only when the error text mentions
                            // them; other errors leave them in place.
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
                            // On a clean 200, the pending notifications and the pending-request
                            // flag are reset before the response is applied. The edge host falls
                            // back to an empty string when the response has none.
                            state.clearNotifications()
                            state.setRequestPending(false)
                            targetExtension.w(ResponseParser.extractId(response))
                            state.updateEdgeHost(response.optString("edgeHost", ""))
                            val stateData = state.getStateData()
                            targetExtension.a_4.c(event, stateData)
                            // Only entries of the execute array that are objects with a non-empty
                            // name are kept. A later entry with the same name replaces an earlier
                            // one in the map.
                            val executeMboxes = ResponseParser.extractArray("execute", response)
                            if (executeMboxes != null) {
                                mboxes = HashMap()
                                for (index in 0 until executeMboxes.length()) {
                                    val mboxJson = executeMboxes.optJSONObject(index)
                                    if (mboxJson != null) {
                                        val name = mboxJson.optString("name", "")
                                        if (!StringValidator.isNullOrEmpty(name)) {
                                            mboxes.put(name, mboxJson)
                                        }
                                    }
                                }
                            }
                            val mboxMap: Map<String, JSONObject>? = mboxes
                            // A missing execute array, or one with no usable names, leaves the map
                            // null or empty, and that is handled like a failure.
                            if (MapUtils.isNullOrEmpty(mboxMap)) {
                                targetExtension.t(event, requests)
                            } else {
                                if (!MapUtils.isNullOrEmpty(mboxMap)) {
                                    // Cache a copy of every loaded mbox that was not prefetched, keeping only cacheable keys
                                    for ((key, value) in mboxMap!!) {
                                        // Names already in the prefetched map are not cached
                                        // again; every other named mbox gets its own trimmed copy
                                        // in loadedMboxes.
                                        if (!StringValidator.isNullOrEmpty(key) && !state.prefetchedMboxes.containsKey(key) && value != null) {
                                            val cached = try {
                                                // Parsing the string form gives an independent copy.
                                                // Stripping keys from it leaves the original object
                                                // intact for the per-request loop, and a copy that
                                                // fails to parse is simply skipped.
                                                JSONObject(value.toString())
                                            } catch (e: JSONException) {
                                                continue
                                            }
                                            // Iterating the original's keys while removing from
                                            // the copy avoids changing the collection being
                                            // iterated. For example, an mbox with three keys, one
                                            // of them not in cacheableKeys, is cached with two.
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
                                // requests must be non-null here or the !! throws. Every request
                                // gets one call, with its default content and null extras when the
                                // response has no mbox of that name.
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
                                    // Response tokens are taken from the whole mbox object. When
                                    // any are present, a payload built from them and the session
                                    // id is passed on before the content call.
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

            // Type 2: completion is true when the hit should not be retried, which covers both
            // success and an unrecoverable status. It is false for a null connection or a
            // recoverable status.
            2 -> {
                val processor = anyObj as MultiTaskHandler
                val aamExternalEvent = obj1 as AudienceDataEntity
                val completion = obj2 as HitProcessingResult?
                val hitEvent = aamExternalEvent.event as com.adobe.marketing.mobile.m?
                val responseHandler = processor.payload as RequestRegistry
                var processed = false
                // With no connection, the response handler still sees a null body for this event
                // before the hit is marked for retry.
                if (connection == null) {
                    AdobeLog.logError(
                        "Audience", "AudienceHitProcessor",
                        "AAM could not process network connection because it was null, Will retry later."
                    )
                    responseHandler.handleResponse(null, hitEvent)
                    completion!!.complete(false)
                } else {
                    if (connection.responseCode() == 200) {
                        // The body is read into a string before the connection is closed below.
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
                    // A recoverable status falls through with processed still false, so completion
                    // reports a retry.
                    connection.close()
                    // completion is asserted non-null; a null completion throws here after the
                    // connection is already closed.
                    completion!!.complete(processed)
                }
            }

            3 -> {
                // Type 3: obj1 is the download url, and obj2 is a function that receives the
                // parsed configuration map or null.
                val downloader = anyObj as ConfigurationDownloader
                val url = obj1 as String
                val completionCallback = obj2 as (Any?) -> Any?
                var config: Map<*, *>? = null
                // A null connection, or a status other than 200 or 304, leaves config null, so the
                // callback still runs once, with null.
                if (connection == null) {
                    AdobeLog.logVerbose("Configuration", "ConfigurationDownloader", "Received a null response.")
                } else {
                    val responseCode = connection.responseCode()
                    if (responseCode != 200) {
                        if (responseCode != 304) {
                            AdobeLog.logDebug("Configuration", "ConfigurationDownloader", "Download result :" + connection.responseCode())
                        } else {
                            AdobeLog.logDebug(
                                "Configuration", "ConfigurationDownloader",
                                AbstractTransaction.concat("Configuration from ", url, " has not been modified. Fetching from cache.")
                            )
                            // On 304, the copy cached under this url is used. With no cache entry
                            // there is nothing to parse, and the callback receives null.
                            // The analytics services' cache service is held in g.
                            val cacheResult = (ServiceConfigHolder.serviceConfig.g as AppServiceHandler).loadCacheEntry("config", url)
                            val stream = if (cacheResult != null) cacheResult.getData() else null
                            val metadata = if (cacheResult != null) cacheResult.metadata as HashMap<String, String>? else null
                            config = stream?.let { ConfigurationDownloader.parseConfig(url, it, metadata as Map<String?, String?>?) }
                        }
                    } else {
                        // Last-Modified is stored as epoch milliseconds in string form. When
                        // parseRfc2822 yields null the stored value is "0", the time of Date(0),
                        // and a missing ETag is stored as an empty string.
                        val metadata = LinkedHashMap<String, String>()
                        val urlConnection = connection.connection
                        val lastModified = urlConnection.getHeaderField("Last-Modified")
                        val timeZone = TimeZone.getTimeZone("GMT")
                        val locale = Locale.US
                        val date = AppUtils.parseRfc2822(lastModified, timeZone, locale)
                        metadata["Last-Modified"] = (date ?: Date(0L)).time.toString()
                        val etag = urlConnection.getHeaderField("ETag")
                        metadata["ETag"] = etag ?: ""
                        // The metadata goes with the fresh body into parseConfig. The 304 path
                        // above reads a metadata map of the same shape back from the cache entry.
                        config = ConfigurationDownloader.parseConfig(url, connection.inputStream(), metadata as Map<String?, String?>)
                    }
                }
                // The connection is closed after either branch is done with it, including the
                // cached path, where its body is never read.
                connection?.close()
                completionCallback.invoke(config)
            }

            12 -> {
                // Type 12: completion true means the hit is finished, either parsed successfully
                // or failed with an unrecoverable status. False means it should be retried, which
                // covers a null connection, bad JSON and a recoverable status.
                val processing = anyObj as IdentityHitsProcessing
                val completion = obj1 as HitProcessingResult
                if (connection == null) {
                    AdobeLog.logDebug(
                        "Identity", "IdentityHitsProcessing",
                        "IdentityHitsDatabase.process : network connection is null. Will retry later."
                    )
                    completion.complete(false)
                } else {
                    val responseCode = connection.responseCode()
                    // obj2 is only cast after the null check, so the null-connection path never
                    // needs it to be of this type.
                    val hitEvent = (obj2 as com.urbanairship.remotedata.m).c as com.adobe.marketing.mobile.m?
                    val extension = processing.extension as IdentityExtension?
                    if (responseCode == 200) {
                        try {
                            val body = ShopUtils.streamToString(connection.inputStream())
                            // A body that is not a JSON object makes the constructor throw
                            // JSONException, which the catch below turns into a retry.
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
                        // An unrecoverable status still calls the extension, with a null response
                        // and the event, before the hit is marked finished.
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
                    // The connection is closed on every non-null path, including after a JSON
                    // failure.
                    connection.close()
                }
            }

            else -> {
                // Any other type is a rules download. anyObj supplies the log source and
                // processStream, obj1 is passed to processStream along with the body, and obj2 is
                // the second dispatcher whose call receives the result.
                val rulesLoader = anyObj as ReminderDeleteCallback
                val logSource = rulesLoader.logSource as String?
                val result: RulesDownloadResult
                if (connection == null) {
                    AdobeLog.logVerbose("RulesLoader", logSource, "Received null response.")
                    // A null connection and any status other than 200 or 304 both give NO_DATA,
                    // while 304 gives NOT_MODIFIED with no data. Only a 200 reads the body.
                    result = RulesDownloadResult(null, Reason.NO_DATA)
                } else {
                    val responseCode = connection.responseCode()
                    if (responseCode != 200) {
                        if (responseCode != 304) {
                            AdobeLog.logVerbose("RulesLoader", logSource, "Received download response: %s", connection.responseCode())
                            result = RulesDownloadResult(null, Reason.NO_DATA)
                        } else {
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
                        // Same metadata shape as the configuration branch: a null parse result
                        // stores "0", and a missing ETag stores an empty string.
                        metadata["Last-Modified"] =
                            if (date == null) Date(0L).time.toString() else date.time.toString()
                        val etag = urlConnection.getHeaderField("ETag")
                        metadata["ETag"] = etag ?: ""
                        result = rulesLoader.processStream(obj1 as String?, stream, metadata)
                    }
                }
                // Closing happens after processStream has returned; only then does the result go
                // to the dispatcher in obj2.
                connection?.close()
                (obj2 as CallbackDispatcher).call(result)
            }
        }
    }


    override fun execute(): Any? {
        // DataTransport runs this itself (its DefaultScheduler's persist step under the guard); nothing in the app creates this kind.
        throw UnsupportedOperationException("DataTransport's own step")
    }


    override fun onCancel() {
        // The fragment library runs this itself (FragmentTransitionSupport's cancel listener); nothing in the app creates this kind.
        throw UnsupportedOperationException("AndroidX Fragment's own step")
    }

    /**
     * The transport runtime's event store steps (its SQLiteEventStore's own lambdas over a cursor
     * or the database), run through the store's public API, which does the same work.
     */
    fun apply(input1: Any?): Any? {
        // anyObj is cast before the branch, so every type requires an SQLiteEventStore there.
        val eventStore = anyObj as SQLiteEventStore
        when (type) {
            15 -> {
                // The stored events of the transport context in obj2, appended to the list in
                // obj1; the return value is always null.
                (obj1 as MutableList<PersistedEvent>).addAll(eventStore.loadBatch(obj2 as TransportContext))
                return null
            }

            16 -> {
                // The new event's row id, or -1 when the store is full: persist then records one
                // CACHE_FULL drop and hands back null.
                return eventStore.persist(obj2 as TransportContext, obj1 as EventInternal)?.id ?: -1L
            }

            else -> {
                // Dropped events per log source, the time window since the last upload, the
                // storage use and the app's namespace.
                return eventStore.loadClientMetrics()
            }
        }
    }

    /** Braintree's analytics event: sent through the client once an authorization is in. */
    override fun onAuthorizationResult(authorization: Authorization?, error: Exception?) {
        val client = anyObj as BraintreeClient
        val eventName = obj1 as String
        // Nothing happens when authorization is null, and error is never read.
        if (authorization != null) {
            // obj2 may be null and is passed on as it is, together with the event name.
            client.sendAnalyticsEvent(eventName, obj2 as String?)
        }
    }

    /**
     * Acts only on a failed request: the two string slots are passed on with false and null. A
     * successful request does nothing.
     */
    override fun onCompletion(success: Boolean) {
        val networkClient = anyObj as com.onetrust.otpublishers.headless.Internal.Network.e_2
        if (!success) {
            networkClient.e(
                obj1 as String?,
                obj2 as String?,
                false,
                null
            )
        }
    }


    /**
     * Sets visibility and adapters on views held by anyObj, using confObj's disclosures and
     * domains arrays. obj1 goes to the disclosure adapter, and obj2 supplies the domains label and
     * is passed to the domain adapter.
     */
    fun showVendorDisclosures(confObj: JSONObject?) {
        val disclosureAdapter: l0_2 = l0_2(confObj, (anyObj as h0_2).d0, (anyObj as h0_2).B0, (obj1 as JSONObject?), (anyObj as h0_2).C0)
        try {
            // An empty confObj hides Z. A non-empty one with at least one disclosure shows Z and W
            // and attaches the adapter, while a disclosures array of length 0 changes nothing
            // here.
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
            // Starts as an empty array, so a null confObj, or one without domains, skips the block
            // below.
            var domainsObject: JSONArray = JSONArray();

            if (confObj != null && confObj.has("domains")) {
                domainsObject = confObj.getJSONArray("domains");
            }
            // Z is made visible here as well, so Z is shown whenever either list has entries.
            if (!AppHelpers.isEmptyArray(domainsObject)) {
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
            // A disclosures or domains value that is not an array, such as a string, makes
            // getJSONArray throw and ends in this log. Views already changed keep their new state.
            CheckoutUtils.logJsonError("showVendorDisclosureDetails: ", e, "VendorDetail", 6)
        }
    }

    /**
     * Final step of a rules download. anyObj is the source string shown in the log, obj1 receives
     * the new rules, and obj2 is passed along with them.
     */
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
        // Only NOT_MODIFIED skips applying. NO_DATA and any other reason still reach b with the
        // result's data, which the loader branch leaves null for NO_DATA.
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
