/*
 * Adapts one object to many callback interfaces from payment, analytics, messaging, networking and
 * UI libraries: each instance carries a kind, a target and a payload, and each override casts
 * target and payload to the types its callback needs, then forwards the call or does the work
 * inline. Where one interface serves several uses, a when on kind picks the branch, and kinds that
 * no when names fall to its else branch. An instance holds nothing but these three values; any
 * shared state lives in what target and payload point at, such as latches, reference cells, hit
 * queues and caches. One path chains two instances: the else branch of onResponse2 calls complete
 * on another dispatcher whose target is a persistent hit queue, which then removes the head hit or
 * schedules a retry. The file-wide suppressions let this code reach members that other modules
 * keep internal or invisible.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_SUPER_INTERFACE"
)

package app.callback

import android.app.Activity
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import cache.CachedAsset
import callbacks.ArgsCallback
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult
import com.android.volley.Response
import com.nornenix.flagship.android.R.string
import com.braintreepayments.api.Authorization
import com.braintreepayments.api.AuthorizationCallback
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Configuration
import com.braintreepayments.api.ConfigurationCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.OTNetworkRequestCallback
import com.zentero.mobile.connect.checkout.uicomponent.card.CardUiViewModel
import com.zentero.mobile.connect.checkout.uicomponent.card.token.CardTokenUiComponentContainer
import com.zentero.mobile.connect.checkout.uicomponent.util.validator.InputValidator
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.listener.BinInfoListener
import com.zentero.mobile.connect.provider.model.BinInfo
import com.paypal.pyplcheckout.data.api.interfaces.SelectedListener
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel
import com.paypal.pyplcheckout.ui.utils.DialogMaker
import com.urbanairship.http.s_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.remotedata.l
import com.urbanairship.remotedata.n
import app.dispatch2.CallbackHandler
import expiry.ExpiryPolicy
import fileutil.FileText
import headers.HeaderReader
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import org.json.JSONException
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult as RulesOutcome
import app.adobe.ResponseListener
import app.adobe.HttpResponse2
import app.adobe.DataQueue
import app.adobe.PersistentHitQueue
import app.adobe.HitDispatchTask
import app.adobe.AdobeLog
import app.adobe.DataEntity
import processing.HitProcessingResult
import signal.ResponseCodes
import storage.AssetCache
import holding.HoldingPageLookup
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.calberel.android.framework.component.transaction.AbstractTransaction

// Shared callback implementation; [kind] selects the behaviour where an interface has several uses.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : BinInfoListener, TextRangeScopeMeasurePolicy, CallbackToFutureAdapter.Resolver<Any?>,
    InputValidator.Watcher, ResponseListener, com.adobe.marketing.mobile.a_2<Any?>, OnCompleteListener<Any>, AuthorizationCallback, ConfigurationCallback, ListenerSet.Event<Player.Listener>,
    FirebaseInAppMessagingDisplay, Continuation<Any?, Any?>, OTNetworkRequestCallback, DialogMaker.NegativeClickListener, SelectedListener, AccessibilityViewCommand,
    s_2, Response.Listener<Any?>, com.adobe.marketing.mobile.o_2, com.adobe.marketing.mobile.internal.util.c_2, SynchronizationGuard.CriticalSection<Any?>, HitProcessingResult {

    /**
     * Secondary constructor that fixes kind at 21 for a function target and a remote-data payload.
     * No when in this class tests 21, so such an instance takes the else branch of call,
     * onResponse2, execute and then; overrides that ignore kind behave the same for every kind.
     */
    constructor(target: Function1<*, *>, payload: com.urbanairship.remotedata.m) : this(21, target, payload)

    /**
     * Braintree's crash report, once the client's configuration is in: the crash-cause event is
     * sent only when an authorization is present (the client's public reportCrash sends it).
     */
    override fun onResult(configuration: Configuration?, error: Exception?) {
        val client = target as BraintreeClient
        val authorization = payload as Authorization?
        if (authorization != null) {
            client.reportCrash()
        }
    }

    /**
     * A coroutine's result handed to a future (what the ad services' asListenableFuture attaches):
     * its value, its cancellation or its failure completes the future; payload tags it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // target must be a Deferred; invokeOnCompletion runs the handler once the coroutine
        // finishes, and the cause it receives is null only on normal completion.
        val deferred = target as Deferred<Any?>
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                // getCompleted is only valid after completion without failure, which the null
                // cause guarantees on this branch.
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return payload
    }

    /**
     * Turns a remote-data HTTP answer into a result: any status other than 200 returns null,
     * whatever the body. On 200, the Last-Modified header (null when absent) goes to the target
     * function, and its answer is the update object shared by every message built below.
     */
    override fun b(statusCode: Int, responseHeaders: LinkedHashMap<String, String>, responseBody: String?): l? {
        val remoteDataInfoFactory = target as Function1<Any?, Any?>
        var result: l? = null
        if (statusCode == 200) {
            val update = remoteDataInfoFactory.invoke(responseHeaders["Last-Modified"]) as n
            // A null body still produces a result, just with an empty message set.
            val messages = if (responseBody == null) {
                emptySet()
            } else {
                // Each element of the list obtained here becomes one message; requireMap insists
                // on a map, so an element of another shape fails the whole response instead of
                // being skipped.
                val buffer = JsonValue.u(responseBody).p().l("payloads").optList()
                buffer.map { jsonValue ->
                    val m = jsonValue.requireMap()
                    // A missing type or timestamp throws JsonException out of b, so one bad entry
                    // fails the whole payload rather than being dropped.
                    val typeValue = m.b("type") ?: throw JsonException("Missing required field: 'type'")
                    val type = typeValue.parseTypeField()
                    val timestampValue = m.b("timestamp") ?: throw JsonException("Missing required field: 'timestamp'")
                    val tsStr = timestampValue.parseTimestampField()
                    // Any exception from the timestamp parse is rethrown as a JsonException that
                    // carries the raw text and keeps the original as its cause.
                    val ts = try {
                        com.urbanairship.util.l.b(tsStr)
                    } catch (e: Exception) {
                        throw JsonException("Invalid timestamp $tsStr", e)
                    }
                    // data is optional: when absent, JsonMap.EMPTY_MAP is used, so every message
                    // gets a non-null map.
                    val data = m.b("data")?.parseDataField() ?: JsonMap.EMPTY_MAP

                    // Every message built here carries the same update object from the header
                    // step.
                    com.urbanairship.remotedata.o_2(type, ts, data, update)
                }.toSet()
            }

            // Reached only on status 200; for any other status result stays null.
            result = l(update, messages)
        }
        return result
    }

    /**
     * Reads the type field as text. fieldClass is fixed to String::class, so the when always takes
     * its first branch and returns k(); with this value the other branches and the final throw are
     * not reached.
     */
    private fun JsonValue.parseTypeField(): String {
        val fieldClass: KClass<*> = String::class
        return when (fieldClass) {
            String::class -> k()
            Boolean::class -> b(false) as String
            Long::class -> h(0L) as String
            ULong::class -> h(0L).toULong() as String
            Double::class -> c(0.0) as String
            Float::class -> d(0.0f) as String
            Int::class -> e(0) as String
            UInt::class -> e(0).toUInt() as String
            JsonList::class -> optList() as String
            JsonMap::class -> p() as String
            JsonValue::class -> this as String
            else -> throw JsonException("Invalid type 'String' for field 'type'")
        }
    }

    /**
     * Same pattern as parseTypeField for the timestamp: fieldClass is String::class, so only the
     * first branch runs and k() is returned.
     */
    private fun JsonValue.parseTimestampField(): String {
        val fieldClass: KClass<*> = String::class
        return when (fieldClass) {
            String::class -> k()
            Boolean::class -> b(false) as String
            Long::class -> h(0L) as String
            ULong::class -> h(0L).toULong() as String
            Double::class -> c(0.0) as String
            Float::class -> d(0.0f) as String
            Int::class -> e(0) as String
            UInt::class -> e(0).toUInt() as String
            JsonList::class -> optList() as String
            JsonMap::class -> p() as String
            JsonValue::class -> this as String
            else -> throw JsonException("Invalid type 'String' for field 'timestamp'")
        }
    }

    /**
     * fieldClass is fixed to JsonMap::class, so only the JsonMap branch runs, returning p() cast
     * to JsonMap; the other branches and the throw are not reached with this value.
     */
    private fun JsonValue.parseDataField(): JsonMap {
        val fieldClass: KClass<*> = JsonMap::class
        return when (fieldClass) {
            String::class -> k() as JsonMap
            Boolean::class -> b(false) as JsonMap
            Long::class -> h(0L) as JsonMap
            ULong::class -> h(0L).toULong() as JsonMap
            Double::class -> c(0.0) as JsonMap
            Float::class -> d(0.0f) as JsonMap
            Int::class -> e(0) as JsonMap
            UInt::class -> e(0).toUInt() as JsonMap
            JsonList::class -> optList() as JsonMap
            JsonMap::class -> p() as JsonMap
            JsonValue::class -> this as JsonMap
            else -> throw JsonException(
                androidx.core.graphics.a_2.g(JsonMap::class.java, StringBuilder("Invalid type '"), "' for field 'data'")
            )
        }
    }

    /**
     * Inserts one DataEntity row for the DataQueue held in target. Returns false for a null
     * database or on any exception, which is logged under the queue's name; otherwise returns true
     * when executeInsert yields a row id of zero or more, since it gives -1 when the insert fails.
     */
    override fun c(sQLiteDatabase: SQLiteDatabase?): Boolean {
        var result = false
        val entity = payload as DataEntity
        val table = target as DataQueue
        if (sQLiteDatabase != null) {
            try {
                // use closes the compiled statement even when a bind or the insert throws.
                sQLiteDatabase.compileStatement("INSERT INTO TB_AEP_DATA_ENTITY (uniqueIdentifier, timestamp, data) VALUES (?, ?, ?)").use { sqLiteStatement ->
                    sqLiteStatement.bindString(1, entity.uniqueIdentifier)
                    // The Date is stored as epoch milliseconds.
                    sqLiteStatement.bindLong(2, entity.timeStamp.time)
                    // bindString rejects null, so null data is stored as an empty string instead.
                    sqLiteStatement.bindString(3, entity.data.orEmpty())
                    result = sqLiteStatement.executeInsert() >= 0
                }
            } catch (ex: Exception) {
                AdobeLog.logDebug("Services", table.name, "add - Returning false: " + ex.localizedMessage)
            }
        }
        return result
    }

    /**
     * Kind 8 handles a background flag; every other kind hands an Int back to a thread waiting on
     * a latch.
     */
    override fun call(t: Any?) {
        when (this.kind) {

            8 -> {
                val isInBackground = t as Boolean
                val lifecycle = target as com.adobe.marketing.mobile.lifecycle.i
                // A false flag does nothing at all.
                if (isInBackground) {
                    val result = payload as com.adobe.marketing.mobile.m
                    val timestamp = result.f
                    val state = lifecycle.a
                    // The result's timestamp is stored under v2AppPauseTimestampMillis only when
                    // the collection in state.a exists; the same timestamp is then passed as both
                    // the second and third argument when the event is built.
                    state.a?.let { (it as com.adobe.marketing.mobile.services.NamedCollection).setLong(timestamp, "v2AppPauseTimestampMillis") }
                    val data = state.a()
                    val event = com.adobe.marketing.mobile.lifecycle.j.a(data, timestamp, timestamp, false)
                    lifecycle.a(event, result)
                }
            }

            else -> {
                val value = t as Int
                val eventCounts = target as Ref.IntRef
                val latch = payload as CountDownLatch
                // The count is written before countDown: anything done before countDown
                // happens-before a successful await returns, so the waiting thread reads the new
                // value.
                eventCounts.element = value
                latch.countDown()
            }
        }
    }

    /**
     * Without an authorization, the error goes straight to the original callback. Otherwise the
     * client loads its configuration (from its cache or over HTTP) and hands it to the callback.
     */
    override fun onAuthorizationResult(authorization: Authorization?, error: Exception?) {
        val client = target as BraintreeClient
        val callback = payload as ConfigurationCallback
        if (authorization != null) {
            client.getConfiguration(callback)
        } else {
            // On this path configuration is always null, and error is passed through exactly as
            // received, even if it is null.
            callback.onResult(null, error)
        }
    }

    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        // Forwards the message and callbacks, together with the display instance from target and
        // the Activity from payload; nothing else is done here.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            payload as Activity,
            message,
            callbacks
        )
    }

    override fun invoke(listener: Player.Listener) {
        // ExoPlayer runs this itself, on its own playback state; nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    /**
     * kind 26 would delete uploaded events by id, any other kind record dropped-event counts: both
     * are DataTransport's own steps.
     */
    override fun execute(): Any? {
        when (kind) {
            // DataTransport's event store runs this itself; nothing in the app creates this kind.
            26 -> throw UnsupportedOperationException("DataTransport's own step")

            // DataTransport's uploader runs this itself; nothing in the app creates this kind.
            else -> throw UnsupportedOperationException("DataTransport's own step")
        }
        return null
    }

    /**
     * Kind 5 parks the response for a waiting thread, 6 caches a downloaded message asset, 7
     * installs downloaded rules, and any other kind grades a signal request for the hit queue.
     */
    override fun onResponse2(response: HttpResponse2?) {
        when (this.kind) {
            5 -> {
                val responseArray = target as Array<HttpResponse2?>
                val payloadValue = payload as CountDownLatch
                // Slot 0 is written before countDown, so the thread awaiting the latch sees it; a
                // null response is stored as null. The array needs at least one slot.
                responseArray[0] = response
                payloadValue.countDown()
            }

            6 -> {
                val downloader = target as ArgsCallback
                val assetUrl = payload as String
                // No response means no connection: nothing is cached and there is no response to
                // close.
                if (response == null) {
                    AdobeLog.logWarning("Campaign", "CampaignMessageAssetsDownloader", "downloadAssetCollection - Internet not available. Failed to download asset from URL: %s", assetUrl)
                } else if (response.responseCode() == 304) {
                    AdobeLog.logDebug(
                        "Campaign",
                        "CampaignMessageAssetsDownloader",
                        "downloadAssetCollection - Asset was cached previously: %s",
                        assetUrl
                    )
                    response.close()
                } else if (response.responseCode() != 200) {
                    AdobeLog.logDebug("Campaign", "CampaignMessageAssetsDownloader", "downloadAssetCollection - Failed to download asset from URL: %s", assetUrl)
                    response.close()
                } else {
                    // Caching needs the cache root in fourth to exist; if it does not,
                    // messageCached stays false and the asset is skipped.
                    val cacheExists = (downloader.fourth as File).exists()
                    val messageId = downloader.third as String
                    var messageCached = false
                    if (cacheExists) {
                        val messageCacheDirectory = File(
                            androidx.compose.animation.c_2.v(StringBuilder().append(downloader.fourth as File), File.separator, messageId))
                        // An existing directory counts as ready; otherwise the result of mkdir
                        // decides, so a failed create also skips caching.
                        messageCached = if (!messageCacheDirectory.exists()) {
                            messageCacheDirectory.mkdir()
                        } else {
                            true
                        }
                    }
                    if (!messageCached) {
                        AdobeLog.logDebug(
                            "Campaign",
                            "CampaignMessageAssetsDownloader",
                            "cacheAssetData - Cannot cache asset for message id %s, failed to create cache directory.",
                            messageId
                        )
                    } else {
                        AdobeLog.logDebug(
                            "Campaign",
                            "CampaignMessageAssetsDownloader",
                            "cacheAssetData - Caching asset %s for message id %s.",
                            assetUrl,
                            messageId
                        )
                        // Headers are read from the response before its stream is handed to the
                        // cache entry.
                        val headers = HeaderReader.extractHeaders(response)
                        val separator = File.separator
                        val cacheSubDirectoryForMessageId =
                            androidx.core.graphics.a_2.o(separator, "messages", separator, messageId, StringBuilder("campaign"))
                        // The entry wraps the response's stream directly, with an ExpiryPolicy
                        // built from null, and is stored under the message subdirectory and the
                        // asset URL.
                        val newEntry = CachedAsset(
                            response.inputStream(),
                            ExpiryPolicy(null as Any?),
                            headers
                        )
                        (downloader.second as AssetCache).set(cacheSubDirectoryForMessageId, assetUrl, newEntry)
                    }
                    // Closed only after the cache set, since the entry holds this response's
                    // stream; the 200 path closes it whether or not the asset was cached.
                    response.close()
                }
            }

            7 -> {
                // Every 200 response ends with downloader.d(result), whether the load succeeded or
                // failed; 304 and other codes only log and close, so no result is delivered for
                // them.
                val downloader = target as com.adobe.marketing.mobile.campaign.h_2
                val sourceUrl = payload as String
                if (response == null) {
                    AdobeLog.logWarning(
                        "Campaign",
                        "CampaignRulesDownloader",
                        "loadRulesFromUrl - No internet connection. Unable to download rules.", sourceUrl
                    )
                } else {
                    val responseCode = response.responseCode()
                    if (responseCode == 200) {
                        val zipContent = response.inputStream()
                        val headers = HeaderReader.extractHeaders(response)
                        // Each failing step yields an outcome with null content and its own
                        // reason, so the receiver can tell which step failed: no stream gives
                        // NO_DATA, no temp directory CANNOT_CREATE_TEMP_DIR, a failed check on the
                        // zip path CANNOT_STORE_IN_TEMP_DIR, and failed extraction
                        // ZIP_EXTRACTION_FAILED.
                        val result = if (zipContent == null) {
                            AdobeLog.logDebug("Campaign", "campaign", "Zip content stream is null")
                            RulesOutcome(null, RulesLoadResult.Reason.NO_DATA)
                        } else {
                            val tempRulesDirectory = com.adobe.marketing.mobile.campaign.h_2.b(sourceUrl)
                            // mkdirs is tried only when the directory is missing; an existing one
                            // is reused as it is.
                            if (!tempRulesDirectory.exists() && !tempRulesDirectory.mkdirs()) {
                                AdobeLog.logDebug(
                                    "Campaign",
                                    "CampaignRulesDownloader",
                                    "Cannot access application cache directory to create temp dir."
                                )
                                RulesOutcome(null, RulesLoadResult.Reason.CANNOT_CREATE_TEMP_DIR)
                            } else if (
                                !com.adobe.marketing.mobile.campaign.j.a(
                                    com.adobe.marketing.mobile.campaign.h_2.c(
                                        sourceUrl
                                    ), zipContent
                                )
                            ) {
                                AdobeLog.logDebug(
                                    "Campaign",
                                    "CampaignRulesDownloader",
                                    "Couldn't extract zip contents to temp directory."
                                )
                                RulesOutcome(null, RulesLoadResult.Reason.CANNOT_STORE_IN_TEMP_DIR)
                            } else {
                                // The same path given to the check above is now extracted into the
                                // temp directory.
                                val rulesZipInTempDirectory = com.adobe.marketing.mobile.campaign.h_2.c(sourceUrl)
                                val extractionSuccess = extractRulesZip(
                                    rulesZipInTempDirectory,
                                    tempRulesDirectory.path
                                )
                                if (!extractionSuccess) {
                                    AdobeLog.logDebug(
                                        "Campaign",
                                        "CampaignRulesDownloader",
                                        "Failed to extract rules response zip into temp dir."
                                    )
                                    RulesOutcome(null, RulesLoadResult.Reason.ZIP_EXTRACTION_FAILED)
                                } else {
                                    // A caching failure is only logged; the outcome below is still
                                    // SUCCESS.
                                    if (!downloader.a(tempRulesDirectory, headers)) {
                                        AdobeLog.logDebug(
                                            "Campaign",
                                            "CampaignRulesDownloader",
                                            "Could not cache rules from source %s", sourceUrl
                                        )
                                    }
                                    // The temp directory is deleted only when sourceUrl is
                                    // non-empty; with an empty URL it is left in place.
                                    if (!HoldingPageLookup.isNullOrEmpty(sourceUrl)) {
                                        com.adobe.marketing.mobile.campaign.h_2.b(
                                            sourceUrl
                                        ).deleteRecursively()
                                    }
                                    val storedPath = androidx.compose.animation.c_2.v(
                                        StringBuilder("campaign"),
                                        File.separator,
                                        "campaignRules"
                                    )
                                    // The outcome's content is read from rules.json under the path
                                    // built from "campaign", the separator and "campaignRules",
                                    // through downloader.d, not from the temp copy.
                                    val cachedRulesPath = FileText.read(
                                        downloader.d.p(storedPath, "rules.json").d()
                                    )
                                    RulesOutcome(
                                        cachedRulesPath,
                                        RulesLoadResult.Reason.SUCCESS
                                    )
                                }
                            }
                        }

                        // The URL is persisted only after a successful load, so a failed download
                        // leaves any previously stored URL unchanged.
                        if (result.reason == RulesLoadResult.Reason.SUCCESS) {
                            val ns = downloader.c
                            if (ns != null) {
                                // An empty URL removes the stored key instead of storing an empty
                                // value.
                                if (HoldingPageLookup.isNullOrEmpty(sourceUrl)) {
                                    AdobeLog.logVerbose(
                                        "Campaign",
                                        "CampaignRulesDownloader",
                                        "updateUrlInNamedCollection - Removing remotes URL key in Campaign Named Collection."
                                    )
                                    ns.remove("CampaignRemoteUrl")
                                } else {
                                    AdobeLog.logVerbose(
                                        "Campaign",
                                        "CampaignRulesDownloader",
                                        "updateUrlInNamedCollection - Persisting remotes URL (%s) in Campaign Named Collection.",
                                        sourceUrl
                                    )
                                    ns.setString("CampaignRemoteUrl", sourceUrl)
                                }
                            } else {
                                AdobeLog.logVerbose(
                                    "Campaign",
                                    "CampaignRulesDownloader",
                                    "updateUrlInNamedCollection - Campaign Named Collection is null, cannot store url."
                                )
                            }
                        }
                        // The response is closed before the result is delivered to downloader.d.
                        response.close()
                        downloader.d(result)
                    } else if (responseCode == 304) {
                        AdobeLog.logVerbose(
                            "Campaign",
                            "CampaignRulesDownloader",
                            "Rules from %s have not been modified. Will not re-download rules.", sourceUrl
                        )
                        response.close()
                    } else {
                        AdobeLog.logError(
                            "Campaign",
                            "CampaignRulesDownloader",
                            "Received download response: %s", response.responseCode()
                        )
                        response.close()
                    }
                }
            }

            else -> {
                // target here is another CallbackDispatcher whose complete method (below) works on
                // the hit queue: true drops the head hit and moves on, false keeps it for a later
                // retry.
                val processingResult = target as CallbackDispatcher
                val request = payload as com.onetrust.otpublishers.headless.Internal.Event.b
                if (response == null) {
                    AdobeLog.logDebug("Signal", "SignalHitProcessor", "Network request returned null connection. Will retry request later.")
                    // No response: the hit is kept and retried later.
                    processingResult.complete(false)
                } else {
                    val responseCode = response.responseCode()
                    // Success is checked before the recoverable codes, so a code present in both
                    // sets counts as sent.
                    val isSuccess = ResponseCodes.successCodes.contains(responseCode)
                    val signalID = request.a
                    if (isSuccess) {
                        AdobeLog.logDebug(
                            "Signal",
                            "SignalHitProcessor",
                            AbstractTransaction.concat("Signal request (", signalID, ") successfully sent.")
                        )
                        processingResult.complete(true)
                    } else if (ResponseCodes.recoverableCodes.contains(responseCode)) {
                        AdobeLog.logDebug(
                            "Signal",
                            "SignalHitProcessor",
                            "Signal request failed with recoverable error (" +
                                    responseCode +
                                    ").Will retry sending the request (" + signalID + ") later."
                        )
                        processingResult.complete(false)
                    } else {
                        AdobeLog.logWarning(
                            "Signal",
                            "SignalHitProcessor",
                            "Signal request (" + signalID + ") failed with unrecoverable error (" + responseCode + ")."
                        )
                        // Unrecoverable codes also complete with true, so the hit is dropped
                        // rather than retried again and again.
                        processingResult.complete(true)
                    }
                    // Closed on every non-null path; a null response has nothing to close.
                    response.close()
                }
            }
        }
    }

    /**
     * Unpacks the zip file into the given directory. Returns false when the directory cannot be
     * created (mkdir makes only the last level, so its parent must already exist), when the zip
     * has no entries, when an entry would land outside the directory, when a parent folder cannot
     * be made, or on any exception; otherwise returns the result of the last entry handled.
     */
    private fun extractRulesZip(
        rulesZipInTempDirectory: File,
        tempRulesDirectory: String
    ): Boolean {
        val destDir = File(tempRulesDirectory)
        if (!destDir.exists() && !destDir.mkdir()) {
            AdobeLog.logDebug(
                "Campaign",
                "FileUtils",
                AbstractTransaction.concat("Could not create the output directory ", tempRulesDirectory)
            )
            return false
        }

        return try {
            // use is inline, so each early return false leaves extractRulesZip itself, and use
            // still closes the stream on the way out.
            ZipInputStream(FileInputStream(rulesZipInTempDirectory)).use {
                var resultContinue = true
                var zipEntry = it.nextEntry

                // Canonical paths resolve .. segments and symbolic links, so the prefix check
                // below compares real locations.
                val canonicalDestDir = destDir.canonicalPath
                if (zipEntry == null) {
                    AdobeLog.logDebug("Campaign", "FileUtils", "Zip file was invalid")
                    return false
                }

                // Iterate over all entries in the zip
                while (zipEntry != null && resultContinue) {
                    val fileName = zipEntry.name
                    val unzippedRulesFile =
                        File(tempRulesDirectory + File.separator + fileName)
                    // Example: with directory /cache/tmp, the entry ../rules.json resolves to
                    // /cache/rules.json, which does not start with /cache/tmp, so extraction stops
                    // with false.
                    val canonicalExtractedPath = unzippedRulesFile.canonicalPath

                    // Checking that the extracted path is in the destination directory.
                    if (!canonicalExtractedPath.startsWith(canonicalDestDir)) {
                        // Treating as suspecting Zip path traversal
                        AdobeLog.logDebug(
                            "Campaign",
                            "FileUtils",
                            "The zip file contained an invalid path. Verify that your zip file is formatted correctly and has not been tampered with."
                        )
                        return false
                    }

                    // If the entry is a directory, needs to be created.
                    if (zipEntry.isDirectory) {
                        // An existing directory is accepted; a failed mkdirs sets resultContinue
                        // to false and ends the loop.
                        resultContinue = unzippedRulesFile.exists() || unzippedRulesFile.mkdirs()
                    } else {
                        val parentDir = unzippedRulesFile.parentFile
                        // Parent folders are created on demand, so file entries may arrive without
                        // a directory entry before them.
                        if (parentDir != null && (parentDir.exists() || parentDir.mkdirs())) {
                            // The write result becomes resultContinue; false stops the loop after
                            // this entry and is what the method returns.
                            resultContinue = com.adobe.marketing.mobile.campaign.j.a(
                                unzippedRulesFile,
                                it
                            )
                        } else {
                            AdobeLog.logDebug(
                                "Campaign",
                                "FileUtils",
                                "Could not extract the file " + unzippedRulesFile.absolutePath
                            )
                            return false
                        }
                    }
                    it.closeEntry()
                    // Get the next entry in the zip
                    zipEntry = it.nextEntry
                }
                it.closeEntry()
                resultContinue
            }
        } catch (e: Exception) {
            AdobeLog.logDebug("Campaign", "FileUtils", "Extraction failed - $e")
            false
        }
    }

    /**
     * true means the hit at the head of the queue is finished, whether it succeeded or was
     * dropped: it is removed and the next hit starts. false leaves the hit at the head and
     * reschedules processing after the sender's retry delay (getFlushType), in seconds.
     */
    override fun complete(shouldUnlock: Boolean) {
        val hitQueue = target as PersistentHitQueue
        if (shouldUnlock) {
            // Removes the head hit and clears the dispatching flag, in that order, before the next
            // dispatch is scheduled.
            hitQueue.hitStore.remove()
            hitQueue.dispatching.set(false)
            hitQueue.scheduleDispatch()
        } else {
            // The hit stays at the head and dispatching is not touched here; the wait comes from
            // the sender, based on the hit itself. Example: getFlushType returning 30 schedules a
            // new HitDispatchTask 30 seconds later.
            val delay = hitQueue.sender.getFlushType(payload as DataEntity)
            val task = HitDispatchTask(hitQueue, 1)
            hitQueue.executor.schedule(task, delay.toLong(), TimeUnit.SECONDS)
        }
    }

    /**
     * Compose's measure of a link's range (TextLinkScope's own step, through its public text
     * layout): the range's path bounds in the laid-out text, placed at their top left; an empty
     * box while the text has no layout yet.
     */
    override fun TextRangeLayoutMeasureScope.measure(): TextRangeLayoutMeasureResult {
        val range = payload as AnnotatedString.Range<*>
        val layoutResult = (target as TextLinkScope).textLayoutResult
            ?: return layout(0, 0) { IntOffset.Zero }
        // The path bounds are rounded edge by edge. Example: bounds of left 10.4, top 5.6, right
        // 60.2, bottom 25.5 round to 10, 6, 60 and 26, giving a 50 by 20 box placed at (10, 6).
        val bounds = layoutResult.getPathForRange(range.start, range.end).getBounds().roundToIntRect()
        return layout(bounds.width, bounds.height) { bounds.topLeft }
    }

    /**
     * A failed fetch task changes nothing.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // The remote flag means disable, so it is negated: true turns collection off and false
            // turns it on. The key comes from the key_perf_disable string resource, read through
            // the context in payload.
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(
                !(target as FirebaseRemoteConfig).getBoolean((payload as ContextWrapper).getString(string.key_perf_disable))
            )
        }
    }

    override fun onCompletion(success: Boolean) {
        // The request runs only when the completion reports failure; on success nothing is sent.
        if (!success) {
            val vendorHelper = target as com.airbnb.lottie.c_2
            OTLogger.c("GoogleVendorHelper", 3, "Google Vendor list Api called ")
            // Retrofit's public builder: the scalars converter hands the body on as text, over a
            // default OkHttp client, and CallbackHandler's kind 21 takes the answer to the helper.
            val service = Retrofit.Builder()
                .baseUrl("https://geolocation.1trust.app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(OkHttpClient.Builder().build())
                .build()
                .create(com.onetrust.otpublishers.headless.Internal.Network.a_2::class.java)
            (service.a(payload as String) as retrofit2.Call<Any?>).enqueue(CallbackHandler(21, vendorHelper, false, null))
        }
    }

    override fun onNegativeClick(dialogMaker: DialogMaker) {
        // PayPal checkout runs this itself; nothing in the app creates this kind.
        throw UnsupportedOperationException("PayPal checkout's own step")
    }

    /**
     * Volley success callback: the Bitmap is passed, together with the object held in payload, to
     * the loader's b function.
     */
    override fun onResponse(t: Any?) {
        val bitmap = t as Bitmap
        val imageLoader = target as com.lorrovia.sdk.ubform.utils.j
        val drawable = payload as com.lorrovia.sdk.ubform.utils.i
        bitmap.let {
            imageLoader.b.invoke(drawable, it)
        }
    }

    /**
     * Forwards the string in payload, the bin info and any error to CardUiViewModel.a; binInfo or
     * paymentError may be null.
     */
    override fun onResult(binInfo: BinInfo?, paymentError: PaymentError?) {
        val newVal = payload as String
        CardUiViewModel.a(target as CardUiViewModel, newVal, binInfo, paymentError)
    }

    override fun onTaskCompleted(selectedItem: CardUiModel) {
        // PayPal checkout runs this itself; nothing in the app creates this kind.
        throw UnsupportedOperationException("PayPal checkout's own step")
    }

    /**
     * Forwards the validation text, together with the EditText from payload, to the container's
     * u0.
     */
    override fun onValidationResult(view: String?) {
        CardTokenUiComponentContainer.u0(target as CardTokenUiComponentContainer, payload as EditText, view)
    }

    /**
     * Always reports the accessibility action as handled; view and arguments are ignored, and the
     * action from payload goes to the target function.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val onActionPerformed = target as Function1<Any?, Any?>
        val action = payload as com.urbanairship.android.layout.info.a_2
        onActionPerformed.invoke(action)
        return true
    }

    /**
     * Kind 14 passes a Date payload, kind 15 a String map payload, and any other kind a pending
     * connection task, each together with the finished task, to the matching static helper; the
     * helper's return value becomes the result of the continuation.
     */
    override fun then(task: Task<Any?>): Any? =
        when (this.kind) {
            14 -> ConfigFetchHandler.c(target as ConfigFetchHandler, payload as Date, task)
            15 -> ConfigFetchHandler.d(target as ConfigFetchHandler, payload as HashMap<String, String>, task)
            else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, payload as Task<HttpURLConnection>, task)
        }
}
