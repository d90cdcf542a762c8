/*
 * Bundles many unrelated jobs into one class. The integer kind set by each constructor picks the
 * branch that the shared callbacks take, and target and payload hold that kind's collaborators,
 * which each method casts to the type it expects. Network and SDK callbacks arrive through the
 * implemented interfaces and are forwarded to what target and payload hold: shop service replies,
 * consent SDK results, audience hits, edge responses and assurance connection changes. Other
 * methods read and write consent preferences, constrain layout sizes, look up barcode rows, filter
 * media manifests, query search suggestions through Room and build a view model component. Outside
 * the when(kind) branches nothing checks kind before casting, so calling a method meant for
 * another kind fails with a cast error, and so do most methods after clearReferences.
 * registerConsentReceiver replaces payload, so any use of the earlier payload has to come before
 * it.
 */
package app.bridge2

import app.analytics.EventPayload as TypedEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import com.adobe.marketing.mobile.analytics.internal.m
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants.AssuranceConnectionError
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants.UILogColorVisibility
import com.adobe.marketing.mobile.assurance.internal.SessionAuthorizingPresentationType
import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity
import com.adobe.marketing.mobile.services.HttpMethod
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingCallback
import callback.ResponseCallback
import com.nornenix.flagship.android.app.ui.shop.activity.WriteReviewCommentActivity
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewCommentResponse
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEM.ShopAEMElementRoot
import com.google.android.exoplayer2.offline.FilterableManifest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.urbanairship.analytics.EventType
import com.urbanairship.android.layout.property.ConstrainedSize
import com.urbanairship.android.layout.ui.r_2
import com.urbanairship.android.layout.widget.ConstrainedFrameLayout
import com.urbanairship.json.JsonException
import com.veltatia.mobile.walgreen.AppHelpers
import com.veltatia.mobile.walgreen.MapUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.calberel.android.framework.modernization.data.local.db.BootsAppRoomDatabase_Impl
import common.CommonUtils
import app.consent.ConsentHelper
import app.callbacks.CallbackDispatcher
import core.MultiStateHolder
import cz.msebera.android.httpclient.client.HttpResponseException
import data.AudienceDataEntity
import com.google.android.exoplayer2.source.SampleQueue
import com.calberel.android.cui.model.CustomDialog
import events.EventBuilder
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import gpp.GppSettings
import app.layout.LayoutData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.search.SearchSuggestionEntity
import app.storelocator2.OperationsHandler
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceHelper
import processing.HitProcessingResult
import registry.RequestRegistry
import app.common2.AppHelper
import reports.ReportEvent
import app.adobe.AdobeLog
import app.adobe.DataEntity
import services.HitProcessor
import app.adobe.NetworkRequestExecutor as NetworkService
import app.adobe.ServiceConfigHolder
import shapes.ShapeParser
import storage.RoomHelper
import holding.HoldingPageLookup
import app.checkout.util.ViewUtils
import kotlinx.coroutines.cancel
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.file.FileAlreadyExistsException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Handler shared by several features; [kind] selects which behaviour the callbacks take and
 * what [target] and [payload] hold.
 */
class MultiTaskHandler : HitProcessor, OTCallback, ServiceCallback, ParsingLoadable.Parser<Any?>,
    OnCompleteListener<Any?>, r_2, TypedEvent, dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Picks the branch in every when(kind) below. Each constructor sets it and it never changes.
     * Branches compare it with 11, 12, 13, 21, 23 and 24, and any other value takes the else
     * branch.
     */
    val kind: Int
    /**
     * What it holds depends on kind, for example a Context, a database, a weak layout reference or
     * a copied row box. Methods cast it without checks, so it must hold the type that the called
     * method expects.
     */
    var target: Any? = null
    /**
     * The second collaborator for the same kind, for example the callback that receives a service
     * result or the per-row array. registerConsentReceiver overwrites it with the receiver it
     * registers.
     */
    var payload: Any? = null

    /**
     * Leaves target and payload null. A caller using this form must assign them before calling any
     * method that casts them to a non-null type, since such a cast throws on null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * a goes into target and b into payload. For the shop service kinds that means the progress
     * host first and then the callback that gets the result.
     */
    constructor(kind: Int, a: Any?, b: Any?) {
        this.kind = kind
        this.target = a
        this.payload = b
    }

    /**
     * a goes into payload and b into target, the opposite of the three-argument form. Picking the
     * wrong one of the two constructors swaps what every method reads.
     */
    constructor(kind: Int, a: Any?, flag: Boolean, b: Any?) {
        this.kind = kind
        this.payload = a
        this.target = b
    }

    /**
     * For kind 23, target holds the store from m(context) and payload a PreferenceHelper over it.
     * For kind 24, target holds the context and payload the store. Any other kind puts a new empty
     * JSONObject in target, which buildDsPayload fills, and the context in payload.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                val preferences = m(context)
                this.target = preferences
                this.payload = PreferenceHelper(preferences, 13)
            }

            24 -> {
                this.target = context
                this.payload = m(context)
            }

            else -> {
                this.target = JSONObject()
                val commonPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                // With multiple profiles enabled, Preferences.b is called for the active profile
                // id before the context is kept. The id is an empty string when none is stored,
                // and the call's result is not kept.
                if (ViewUtils.isMultiProfileEnabled(commonPreferences)) {
                    val activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.onetrust.otpublishers.headless.Internal.Preferences.b(context, commonPreferences, activeProfileId)
                }
                this.payload = context
            }
        }
    }

    /**
     * Gives the same state as the kind 23 branch of the context constructor, for a caller that
     * already has the store.
     */
    constructor(preferences: m) {
        this.kind = 23
        this.target = preferences
        this.payload = PreferenceHelper(preferences, 13)
    }

    /**
     * Kind 15. The activity is where registerConsentReceiver registers its receiver, and payload
     * stays null until then.
     */
    constructor(ctx: AppCompatActivity) {
        this.kind = 15
        this.target = ctx
    }

    /**
     * Kind 28. The layout is held through a WeakReference, so this handler does not keep it
     * reachable. Once the layout is collected, constrainSize returns the size it was given
     * unchanged.
     */
    constructor(layout: ConstrainedFrameLayout, constraints: com.urbanairship.android.layout.property.j) {
        this.kind = 28
        this.target = WeakReference(layout)
        this.payload = constraints
    }

    /**
     * Kind 21. Fields a to e of the given box are copied into a new object, whose a() is then
     * called. payload gets one slot per row from the given box's h to i inclusive: for h = 10 and
     * i = 14 that is 14 − 10 + 1 = 5 slots, which toRelativeRow and findNearestRow index.
     */
    constructor(boundingBox: com.google.zxing.pdf417.decoder.c_2) {
        this.kind = 21
        val copy = com.google.zxing.pdf417.decoder.c_2()
        copy.a = boundingBox.a
        copy.b = boundingBox.b
        copy.c = boundingBox.c
        copy.d = boundingBox.d
        copy.e = boundingBox.e
        copy.a()
        this.target = copy
        this.payload = arrayOfNulls<com.google.zxing.pdf417.decoder.a_2>(boundingBox.i - boundingBox.h + 1)
    }

    /**
     * Kind 0. target is the database that the suspend query methods below run on, and payload is
     * the RoomHelper that insert uses.
     */
    constructor(database: BootsAppRoomDatabase_Impl) {
        this.kind = 0
        this.target = database
        this.payload = RoomHelper(1)
    }

    /**
     * Kind 4. target is the presentation type that isPinOrQuickConnect compares with the current
     * state. payload is the object whose c handleConnectionState calls first.
     */
    constructor(presentationType: SessionAuthorizingPresentationType) {
        this.kind = 4
        val floatingButton = com.urbanairship.automation.audiencecheck.d_2(18)
        this.target = presentationType
        this.payload = floatingButton
    }

    /**
     * Kind 29. getEventType reports IN_APP_RESOLUTION and getData returns the given map.
     */
    constructor(ruleRef: com.urbanairship.json.JsonMap) {
        this.kind = 29
        this.target = EventType.IN_APP_RESOLUTION
        this.payload = ruleRef
    }

    /**
     * Kind 5. The network service is read once from ServiceConfigHolder here, so a service
     * configured later is not seen, and processHit declines hits while it is null.
     */
    constructor(registry: RequestRegistry) {
        this.kind = 5
        this.target = ServiceConfigHolder.serviceConfig.b as NetworkService?
        this.payload = registry
    }

    /**
     * Kind 8. performRequest sends through the BasicNetwork built here on a HurlStack, and target
     * keeps the OperationsHandler.
     */
    constructor(http: OperationsHandler) {
        this.kind = 8
        this.target = http
        this.payload = BasicNetwork(HurlStack())
    }

    companion object {
        /**
         * Adds one entry to the status log by assigning a new collection, the old value plus the
         * new entry, to the MutableState, so observers see a changed value. Nothing is added when
         * either argument is null.
         */
        @JvmStatic
        fun updateStatusLog(statusRed: UILogColorVisibility?, statusLog: String?) {
            if (statusRed != null && statusLog != null) {
                val holder = com.adobe.marketing.mobile.assurance.internal.h_2.d
                @Suppress("UNCHECKED_CAST")
                val logState = holder.secondary as MutableState<Collection<Any?>>
                logState.value = logState.value +
                        com.adobe.marketing.mobile.assurance.internal.g_2(statusRed, statusLog)
            }
        }

        /** Encodes each name as a quoted JSON string and builds the option set for them. */
        @JvmStatic
        fun ofJsonStrings(vararg names: String): MultiTaskHandler {
            // Any IOException from the buffer is rethrown as an AssertionError, so callers never
            // handle a checked exception here.
            try {
                val encoded = arrayOfNulls<ByteString>(names.size)
                // One buffer is reused for every name. readByte and readByteString drain it at the
                // end of each pass, so the next name starts from an empty buffer.
                val buffer = okio.Buffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = com.airbnb.lottie.parser.moshi.a_2.e
                    buffer.writeByte(34)
                    val length = name.length
                    // last marks the start of the run not yet written, and before each replacement
                    // that run is copied in one writeUtf8 call. Take a three-character name where
                    // only index 1 has a replacement: index 0 is written, then the replacement,
                    // last becomes 2, and index 2 is written after the loop.
                    var last = 0
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < j) {
                            buffer.writeUtf8(name, last, j)
                        }
                        buffer.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // readByte drops the first byte written for this name, the one before it. The
                    // stored ByteString is therefore the escaped name followed by only the closing
                    // byte.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString()
                }
                // The copy keeps later changes to the caller's array out of target.
                val copy = names.clone()
                // Kind 7. target holds the names in their given order and payload the okio Options
                // built from the encoded strings in that same order. Every slot was filled in the
                // loop, so requireNoNulls does not throw.
                return MultiTaskHandler(7, copy, okio.Options.of(*encoded.requireNoNulls()))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        /**
         * true maps to 1 and false to 2, so 0 never comes out.
         */
        @JvmStatic
        fun boolToCode(b: Boolean): Int = if (b) 1 else 2

        /** Appends the encoded value of every key that is present in the map. */
        @JvmStatic
        fun joinGppIds(customGroupIds: HashMap<String?, Int?>, otpubVendorGroupId: Array<String?>): StringBuilder {
            // Keys are handled in the order of otpubVendorGroupId. A key missing from the map or
            // mapped to null adds nothing, and a key listed twice is appended twice. An empty
            // array gives an empty builder.
            val iabIds = java.lang.StringBuilder()
            for (s in otpubVendorGroupId) {
                val value = customGroupIds[s]
                if (value != null) {
                    iabIds.append(com.onetrust.otpublishers.headless.gpp.b.a(value, 2))
                }
            }
            return iabIds
        }

        /**
         * The shapes are parsed one by one with ShapeParser in list order, and the method declares
         * JsonException for the caller to handle. Kind 26 keeps the shape list in target and the
         * text appearance in payload.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun fromJson(value: com.urbanairship.json.JsonMap): MultiTaskHandler {
            val jsonShapes = value.l("shapes").m()
            val jsonTextAppearance = value.l("text_appearance").p()
            val shapesArray = ArrayList<Any?>()
            for (i in 0 until jsonShapes.a.size) {
                shapesArray.add(ShapeParser.fromJson(jsonShapes.b(i).p()))
            }
            // The text appearance model.
            val textAppearance = com.belritra.datacapture.core.internal.sdk.data.a_2.c(jsonTextAppearance)
            return MultiTaskHandler(26, shapesArray, textAppearance)
        }
    }

    /**
     * Consent SDK success for the shop search fragment held in payload. The debounce timer is
     * cancelled and the dialog dismissed before anything else, so the UI is cleared even when
     * suggestionsFromAlgolia is already set and the method returns early. Across success and
     * failure, that flag lets the rest run at most once per fragment.
     */
    override fun onSuccess(response: OTResponse) {
        val fragment = payload as ShopSearchWidgetFragment
        fragment.debounceTimer.cancel()
        fragment.appUtils.dismissDialog()
        ConsentHelper.consentGiven = true
        if (fragment.suggestionsFromAlgolia) return
        fragment.suggestionsFromAlgolia = true
        // UX parameters are applied only when the stored config is non-empty and parses. A parse
        // failure is reported, and the preference center is still shown without the parameters.
        val uxJsonStr = ConsentHelper.loadConfigJson()
        if (!TextUtils.isEmpty(uxJsonStr)) {
            val params: OTUXParams? = try {
                OTUXParams.OTUXParamsBuilder.newInstance()
                    .setUXParams(JSONObject(uxJsonStr))
                    .build()
            } catch (e: JSONException) {
                AppHelper.reportInitializationError(
                    "OneTrustSDKUIInitialise",
                    "initOTSDKUI",
                    "ONE_TRUST_INITIALISE_FAILURE: ",
                    e.message
                )
                null
            }
            if (params != null) {
                fragment.privacySdk.setOTUXParams(params)
            }
        }
        // The preference center opens only when no refresh is pending.
        if (!fragment.pendingRefresh) {
            fragment.privacySdk.showPreferenceCenterUI(
                fragment.activity,
                ConsentHelper.buildOTConfiguration(AppContextHolder.application)
            )
        }
    }

    /**
     * Failure counterpart of onSuccess, with the same clearing and once-only flag. It then sets
     * consentGiven to false and shows an alert with the text in target, which must be a String.
     * The failure is reported even when a pending refresh suppresses the alert, but not when the
     * flag made the method return early.
     */
    override fun onFailure(response: OTResponse) {
        val fragment = payload as ShopSearchWidgetFragment
        fragment.debounceTimer.cancel()
        fragment.appUtils.dismissDialog()
        ConsentHelper.consentGiven = false
        if (fragment.suggestionsFromAlgolia) return
        fragment.suggestionsFromAlgolia = true
        val msg = response.responseMessage
        if (!fragment.pendingRefresh) {
            val activity: FragmentActivity? = fragment.activity
            val okLabel = fragment.getString(R.string.button_ok)
            val listener = DialogDismissListener(8)
            CustomDialog.showAlert(activity, "", target as String, okLabel, listener, null, null)
        }
        AppHelper.reportInitializationError(
            "OneTrustSDKInitialise",
            "initOneTrustSDK",
            "ONE_TRUST_INITIALISE_FAILURE: ",
            msg
        )
    }

    /**
     * For kinds 11 to 13, the progress indicator of the host in target is hidden before the
     * callback in payload is called. Any other kind passes a non-empty string to the
     * ResultListener in target and treats null or empty as a missing response.
     */
    override fun onSuccess(s: String?) {
        when (kind) {
            11 -> {
                CommonUtils.hideProgress(target as Context)
                (payload as callback.RatingCallback).onFailure()
            }

            12 -> {
                CommonUtils.hideProgress(target as WriteReviewCommentActivity)
                (payload as ResponseCallback).onSuccess(s)
            }

            13 -> {
                CommonUtils.hideActivityProgress(target as ShopLandingActivity)
                (payload as ShopLandingCallback).onError(400, s.orEmpty())
            }

            else -> {
                if (!TextUtils.isEmpty(s)) {
                    (target as listeners.ResultListener).onResult(s)
                } else {
                    reportMissingResponse()
                }
            }
        }
    }

    /**
     * payload holds the beacon event name. Only VISIT_BEACON_EVENT_API_ERROR, in any letter case,
     * goes to reportBeaconError; every other name goes to logApiError.
     */
    private fun reportMissingResponse() {
        val shopBeaconEvent = payload as String
        if (shopBeaconEvent.equals("VISIT_BEACON_EVENT_API_ERROR", ignoreCase = true)) {
            AppHelper.reportBeaconError("s", shopBeaconEvent, "onFailure: ", "No response, API Failed")
        } else {
            AppHelper.logApiError(shopBeaconEvent, "No response, API Failed")
        }
    }

    /**
     * Hides progress again for kinds 11 to 13, and other kinds do nothing here.
     */
    override fun onFinish() {
        when (kind) {
            11 -> CommonUtils.hideProgress(target as Context)
            12 -> CommonUtils.hideProgress(target as WriteReviewCommentActivity)
            13 -> CommonUtils.hideProgress(target as ShopLandingActivity)
        }
    }

    // Nothing to do when a request starts.
    override fun onStart() {
    }

    /**
     * Each typed kind takes the first element of targetType, a List, and casts it to the class
     * that getResponseClass names for that kind; an empty list throws IndexOutOfBoundsException.
     * Other kinds check that first element as text and pass the whole response, not just the
     * element, to the listener.
     */
    override fun onResponse(response: ServiceResponse<*>) {
        when (kind) {
            11 -> {
                CommonUtils.hideProgress(target as Context)
                val feedback = (response.targetType as List<*>)[0] as RatingResponseModel
                (payload as callback.RatingCallback).onSuccess(feedback)
            }

            12 -> {
                CommonUtils.hideProgress(target as WriteReviewCommentActivity)
                val submitResponse = (response.targetType as List<*>)[0] as GetSubmitReviewCommentResponse
                (payload as ResponseCallback).onSuccess(submitResponse)
            }

            13 -> {
                CommonUtils.hideActivityProgress(target as ShopLandingActivity)
                val root = (response.targetType as List<*>)[0] as ShopAEMElementRoot
                (payload as ShopLandingCallback).onSuccess(root)
            }

            else -> {
                if (!TextUtils.isEmpty((response.targetType as List<*>)[0] as CharSequence?)) {
                    (target as listeners.ResultListener).onResponse(response)
                } else {
                    reportMissingResponse()
                }
            }
        }
    }

    /**
     * On error, kinds 11 and 12 notify their callback and report a beacon with err. Kind 13
     * derives a status code and records an exception. Any other kind only logs err under the event
     * name in payload.
     */
    override fun onError2(err: String?, volleyErr: Throwable?) {
        when (kind) {
            11 -> {
                CommonUtils.hideProgress(target as Context)
                (payload as callback.RatingCallback).onFailure()
                AppHelper.reportBeaconError("d", "native_pdp_get_reviews", "onFailure: ", err)
            }

            12 -> {
                CommonUtils.hideProgress(target as WriteReviewCommentActivity)
                (payload as ResponseCallback).onError(1234, "Service Unavailable")
                AppHelper.reportBeaconError("d", "native_pdp_comment_form", "onFailure: ", err)
            }

            13 -> {
                val handler = payload as ShopLandingCallback
                val ctx = target as ShopLandingActivity
                CommonUtils.hideActivityProgress(ctx)
                var code = 0
                try {
                    // A null volleyErr throws here, and a non-HttpResponseException fails the cast
                    // below. Both land in the catch and give onError(1234, "Service Unavailable")
                    // with code left at 0. A "Read timed out" message in any case gives code 0 and
                    // the timeout text. An HttpResponseException with status 404 gives
                    // onError(404, err or "") and 404 in the report.
                    if (volleyErr!!.message != null &&
                        volleyErr.message.equals("Read timed out", ignoreCase = true)
                    ) {
                        handler.onError(0, "Time out | Response list is empty or null")
                    } else {
                        code = (volleyErr as HttpResponseException).statusCode
                        handler.onError(code, err.orEmpty())
                    }
                } catch (ignored: Exception) {
                    handler.onError(1234, "Service Unavailable")
                }
                // A null err is reported as the timeout text.
                val response = err ?: "Time out | Response list is empty or null"
                val helperName = ShopServiceHelper::class.java.simpleName
                // The stored user id goes into the report, and an empty one is passed as a single
                // space.
                val userId = PreferenceStore.getString(ctx, "USER_ID_FOR_GET_FEEDBACK")
                val builder = StringBuilder("&userId: ")
                androidx.compose.material3.c_2.B(
                    builder,
                    if (TextUtils.isEmpty(userId)) " " else userId,
                    "&code: ",
                    code,
                    "&response: "
                )
                val message = builder.append(response).toString()
                val msg = androidx.compose.animation.c_2.t(
                    helperName,
                    " -SHOP_AEM_SERVICE_ERROR - onFailure:  - ",
                    message
                )
                val keys = AppHelper.buildActivityContextMap(ctx)
                // The report is recorded as a FileAlreadyExistsException carrying msg, together
                // with keys built from the activity.
                AppHelper.recordExceptionWithKeys(FileAlreadyExistsException(msg), keys)
            }

            else -> {
                val shopBeaconEvent = payload as String
                AppHelper.logApiError(shopBeaconEvent, err)
            }
        }
    }

    /**
     * Must agree with the casts in onResponse: changing a class here without changing the cast
     * there makes onResponse throw.
     */
    override fun getResponseClass(): Class<*> = when (kind) {
        11 -> RatingResponseModel::class.java
        12 -> GetSubmitReviewCommentResponse::class.java
        13 -> ShopAEMElementRoot::class.java
        else -> String::class.java
    }

    /**
     * Returns 30 for every entity.
     */
    override fun retryInterval(entity: DataEntity): Int {
        return 30
    }

    /**
     * Sends one audience hit as a GET request. A missing network service completes with false. A
     * hit that cannot be deserialized completes with true, which the log calls discarding it.
     */
    override fun processHit(entity: DataEntity, result: HitProcessingResult) {
        val networkService = target as NetworkService?
        if (networkService == null) {
            AdobeLog.logWarning(
                "Audience",
                "AudienceHitProcessor",
                "Unexpected null NetworkService, unable to execute the request at this time."
            )
            result.complete(false)
            return
        }
        val data = entity.data
        var audienceEntity: AudienceDataEntity? = null
        // Null or empty data skips parsing and ends as a discarded hit.
        if (data != null && data.isNotEmpty()) {
            try {
                val json = JSONObject(data)
                val url = if (json.has("url")) json.getString("url") else null
                // Without url the entity gets null, and without timeoutSec it gets 2. A missing or
                // non-object event throws JSONException, which is caught and also ends as a
                // discarded hit.
                val timeoutSec = if (json.has("timeoutSec")) json.getInt("timeoutSec") else 2
                val event = com.adobe.marketing.mobile.t_2.b(json.getJSONObject("event").toString())
                audienceEntity = AudienceDataEntity(event, url, timeoutSec)
            } catch (e: JSONException) {
                AdobeLog.logDebug(
                    "Audience",
                    "AudienceDataEntity",
                    "Failed to deserialize DataEntity to AudienceDataEntity: " + e.localizedMessage
                )
            } catch (e: IllegalArgumentException) {
                AdobeLog.logDebug(
                    "Audience",
                    "AudienceDataEntity",
                    "Failed to deserialize DataEntity to AudienceDataEntity: " + e.localizedMessage
                )
            }
        }
        if (audienceEntity == null) {
            AdobeLog.logDebug(
                "Audience",
                "AudienceHitProcessor",
                "Unable to deserialize DataEntity to AudienceDataEntity, discarding hit."
            )
            result.complete(true)
            return
        }
        AdobeLog.logVerbose("Audience", "AudienceHitProcessor", "Processing hit request: %s", audienceEntity.url as String?)
        // The same timeout value is passed twice. result goes to CallbackDispatcher with the
        // entity, so a hit that is sent is completed there rather than in this method.
        val method = HttpMethod.GET
        val timeout = audienceEntity.timeoutSec
        val url = audienceEntity.url as String?
        networkService.sendRequest(
            com.onetrust.otpublishers.headless.Internal.Event.b(url, method, null, null, timeout, timeout),
            CallbackDispatcher(this, 2, audienceEntity, result)
        )
    }

    /**
     * Parses with the parser in target, which must return a FilterableManifest. An empty stream
     * key list in payload returns the whole manifest; otherwise the result is a copy restricted to
     * those keys.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, input: InputStream): Any {
        val manifest = (target as ParsingLoadable.Parser<*>).parse(uri, input) as FilterableManifest<*>
        val streamKeys = payload as List<StreamKey>
        return if (streamKeys.isNotEmpty()) manifest.copy(streamKeys) as FilterableManifest<*> else manifest
    }

    override fun onComplete(task: Task<Any?>) {
        // Play Integrity runs this itself (its service client's private task listener); nothing in the app creates this kind.
        throw UnsupportedOperationException("Play Integrity's own step")
    }

    /**
     * Kind 29: payload must be the JsonMap given to its constructor.
     */
    override fun getData(): com.urbanairship.json.f = payload as com.urbanairship.json.JsonMap

    override fun getEventType(): EventType = target as EventType

    /**
     * Kind 21 prints one line per row slot, numbered from 0 relative to the first row rather than
     * by absolute row number. An empty slot prints only the row number and bars, and a filled one
     * prints its f and e. Two slots, null and one with f = 3 and e = 7, print "  0:    |   " and "
     * 1:   3|  7".
     */
    override fun toString(): String {
        return when (kind) {
            21 -> {
                val formatter = Formatter()
                @Suppress("UNCHECKED_CAST")
                val codewords = payload as Array<com.google.zxing.pdf417.decoder.a_2?>
                var row = 0
                for (codeword in codewords) {
                    if (codeword == null) {
                        formatter.format("%3d:    |   %n", row)
                        row++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
                        row++
                    }
                }
                val s = formatter.toString()
                formatter.close()
                s
            }

            else -> super.toString()
        }
    }

    /**
     * Drops both references. After this, methods that cast them to a non-null type throw.
     */
    fun clearReferences() {
        target = null
        payload = null
    }

    /**
     * Clamps currentSize to a minimum and then to a maximum, so when the minimum exceeds the
     * maximum the maximum wins. A PERCENT constraint is a() times parentSize, truncated by toInt:
     * 0.5 of 400 is 200, so 150 becomes 200. ABSOLUTE converts b() from dp to pixels. Any other
     * type leaves that side unbounded.
     */
    fun constrainSize(
        minConstraint: com.google.zxing.oned.rss.expanded.decoders.f?,
        maxConstraint: com.google.zxing.oned.rss.expanded.decoders.f?,
        parentSize: Int,
        currentSize: Int
    ): Int {
        // Once the layout has been collected, the size passes through unchanged.
        val view = (target as WeakReference<*>).get() as View? ?: return currentSize
        var constrained = currentSize
        if (minConstraint != null) {
            val min = when (minConstraint.b as ConstrainedSize.ConstrainedDimensionType) {
                ConstrainedSize.ConstrainedDimensionType.PERCENT -> (minConstraint.a() * parentSize).toInt()
                ConstrainedSize.ConstrainedDimensionType.ABSOLUTE -> ViewUtils.dpToPx(minConstraint.b(), view.context).toInt()
                else -> Int.MIN_VALUE
            }
            if (constrained < min) constrained = min
        }
        if (maxConstraint != null) {
            val max = when (maxConstraint.b as ConstrainedSize.ConstrainedDimensionType) {
                ConstrainedSize.ConstrainedDimensionType.PERCENT -> (maxConstraint.a() * parentSize).toInt()
                ConstrainedSize.ConstrainedDimensionType.ABSOLUTE -> ViewUtils.dpToPx(maxConstraint.b(), view.context).toInt()
                else -> Int.MAX_VALUE
            }
            if (constrained > max) constrained = max
        }
        return constrained
    }

    /**
     * Returns true when the current connection state matches the PIN or QuickConnect
     * presentation type this handler was created with.
     */
    fun isPinOrQuickConnect(): Boolean {
        val state = (com.adobe.marketing.mobile.assurance.internal.h_2.d.primary as MutableState<*>).value
                as com.adobe.marketing.mobile.assurance.internal.f?
        var result = false
        // Only a c_2 state can give true; null or any other state gives false.
        if (state is com.adobe.marketing.mobile.assurance.internal.c_2) {
            val connectionType = target as SessionAuthorizingPresentationType
            val isPin = connectionType == SessionAuthorizingPresentationType.PIN &&
                    state.a is com.adobe.marketing.mobile.assurance.internal.a_2
            val isQuickConnect = connectionType == SessionAuthorizingPresentationType.QUICK_CONNECT &&
                    state.a is com.adobe.marketing.mobile.assurance.internal.b
            if (isPin || isQuickConnect) {
                result = true
            }
        }
        return result
    }

    /**
     * Removes the entries waiting on this request and, for each entry that asked for it,
     * dispatches an "AEP Response Complete" event.
     */
    @Suppress("UNCHECKED_CAST")
    fun completeRequests() {
        val worker = (payload as com.adobe.marketing.mobile.i).a
        // The request id is the primary of the MultiStateHolder in target. A null or empty id
        // removes nothing.
        val requestId = (target as MultiStateHolder).primary as String?
        val entries: List<*>? = if (HoldingPageLookup.isNullOrEmpty(requestId)) {
            null
        } else {
            // Removal happens under worker.b_2, the same lock handleResponse holds while reading
            // worker.a, so its delayed-response check and this removal do not interleave. Because
            // the entries are removed, a second call for the same id finds nothing.
            synchronized(worker.b_2) {
                worker.a.remove(requestId) as List<*>?
            }
        }
        if (entries != null) {
            for (entry in entries as List<com.adobe.marketing.mobile.m>) {
                val registry = com.adobe.marketing.mobile.b.a
                val eventId = entry.b
                // An entry without an event id skips the registry cleanup but can still send its
                // completion event.
                if (!HoldingPageLookup.isNullOrEmpty(eventId)) {
                    (registry.second as ConcurrentHashMap<Any?, Any?>).remove(eventId)
                    (registry.first as ConcurrentHashMap<Any?, Any?>).remove(eventId)
                }
                // Completion is sent only when entry.e has a request map with sendCompletion true,
                // and an absent value counts as false.
                if (MapUtils.optBoolean(
                        MapUtils.optTypedMap(Any::class.java, entry.e, "request", null), "sendCompletion", false
                    )
                ) {
                    val data = HashMap<Any?, Any?>()
                    com.adobe.marketing.mobile.w.a(requestId, null, data)
                    val event = EventBuilder(
                        "AEP Response Complete",
                        "com.adobe.eventType.edge",
                        "com.adobe.eventSource.contentComplete",
                        null
                    )
                    event.setData(data)
                    // Each completion event names its entry as parent, so one event goes out per
                    // flagged entry.
                    event.setParentEvent(entry)
                    com.adobe.marketing.mobile.v_2.b(event.build())
                }
            }
        }
    }

    /** Ends the layout display: reports it, removes the listener and clears the shared state. */
    fun finishDisplay() {
        val emptyData = LayoutData.EMPTY
        val host = target as com.urbanairship.android.layout.ui.d_2
        val event = ReportEvent(host.l.a())
        host.i.N(event, emptyData)
        val listener = host.m_2
        host.d.d(listener)
        host.b.cancel()
        com.urbanairship.android.layout.ui.e_2.a.clear()
    }

    /**
     * Reports a server error body for the request id in target's MultiStateHolder to the worker in
     * payload. A null body is only logged.
     */
    fun handleErrorResponse(responseContent: String?) {
        val edgeRequestWorker = (payload as com.adobe.marketing.mobile.i).a
        val requestId = (target as MultiStateHolder).primary as String?
        val logSrc = "NetworkResponseHandler"
        if (responseContent == null) {
            AdobeLog.logDebug(
                "Edge",
                logSrc,
                "Received null error response content, request id (%s)",
                requestId
            )
            return
        }
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(responseContent)
            AdobeLog.logDebug("Edge", logSrc, "Processing server error response: %s", jsonObject.toString(2))
            // A body without "errors" counts as one error, so {"title":"x"} is sent as
            // [{"title":"x"}]. The third argument is true here and for every error list, while
            // warnings in handleResponse pass false.
            if (!jsonObject.has("errors")) {
                val errorsArray = JSONArray()
                errorsArray.put(jsonObject)
                edgeRequestWorker.c(requestId, errorsArray, true)
                return
            }
        } catch (e: JSONException) {
            AdobeLog.logWarning(
                "Edge",
                logSrc,
                "The conversion to JSONObject failed for server response: (%s), request id (%s) with error: %s",
                responseContent,
                requestId,
                e.localizedMessage
            )
            return
        }
        // If "errors" exists but is not an array, the exception is swallowed and nothing reaches
        // the worker.
        try {
            edgeRequestWorker.c(requestId, jsonObject.getJSONArray("errors"), true)
        } catch (ignore: JSONException) {
        }
    }

    /**
     * Hands the handle, errors and warnings arrays of a response to the worker in payload. A null
     * or unparseable body is only logged.
     */
    fun handleResponse(responseContent: String?) {
        val extension = (payload as com.adobe.marketing.mobile.i).a
        val requestId = (target as MultiStateHolder).primary as String?
        val logSource = "NetworkResponseHandler"
        if (responseContent == null) {
            AdobeLog.logDebug("Edge", logSource, "Received null response content for request id (%s)", requestId)
            return
        }
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(responseContent)
            AdobeLog.logDebug("Edge", logSource, "Received server response:\n%s", jsonObject.toString(2))
        } catch (e: JSONException) {
            AdobeLog.logWarning(
                "Edge",
                logSource,
                "The conversion to JSONObject failed for server response: (%s), request id (%s) with error: %s",
                responseContent,
                requestId,
                e.localizedMessage
            )
            return
        }
        // The three steps have separate try blocks, so a missing "handle" array does not stop
        // errors or warnings. An empty JSON object skips all three.
        try {
            if (!AppHelpers.isEmptyJson(jsonObject)) {
                var isDelayedResponse = false
                // isDelayedResponse is true when the first queued entry for this request has f
                // below extension.e. With a null id or no entries it stays false. The read runs
                // under the same lock as the removal in completeRequests.
                if (requestId != null) {
                    synchronized(extension.b_2) {
                        val entries = extension.a[requestId] as List<*>?
                        if (entries != null && entries.isNotEmpty()) {
                            isDelayedResponse = (entries[0] as com.adobe.marketing.mobile.m).f < extension.e
                        }
                    }
                }
                extension.f(requestId, jsonObject.getJSONArray("handle"), isDelayedResponse)
            }
        } catch (ignore: JSONException) {
        }
        try {
            if (!AppHelpers.isEmptyJson(jsonObject)) {
                extension.c(requestId, jsonObject.getJSONArray("errors"), true)
            }
        } catch (ignore: JSONException) {
        }
        try {
            if (!AppHelpers.isEmptyJson(jsonObject)) {
                extension.c(requestId, jsonObject.getJSONArray("warnings"), false)
            }
        } catch (ignore: JSONException) {
        }
    }

    /**
     * First calls d() on the object in payload's c. A code with no matching error dispatches
     * e_2(3) and logs "Assurance disconnected." at LOW. An error is neither dispatched nor shown
     * while the current state matches this handler's PIN or QuickConnect type.
     */
    fun handleConnectionState(state: Int) {
        ((payload as com.urbanairship.automation.audiencecheck.d_2).c
                as com.adobe.marketing.mobile.services.ui.common.a_2).d()
        val error: AssuranceConnectionError? = CommonUtils.connectionErrorForCode(state)
        if (error == null) {
            com.adobe.marketing.mobile.assurance.internal.h_2.d.dispatch(
                com.adobe.marketing.mobile.assurance.internal.e_2(3)
            )
            updateStatusLog(UILogColorVisibility.LOW, "Assurance disconnected.")
            return
        }
        if (!isPinOrQuickConnect()) {
            com.adobe.marketing.mobile.assurance.internal.h_2.d.dispatch(
                com.adobe.marketing.mobile.assurance.internal.e_2(error, false)
            )
            // Otherwise the error is dispatched. If an activity is current, AssuranceActivity is
            // started from it without animation, and an instance that already runs is reordered to
            // the front.
            val activity: Activity? = com.adobe.marketing.mobile.AppLifecycleListener.a().currentActivity.get()
            if (activity != null) {
                val intent = Intent(activity, AssuranceActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Runs the request over HTTP with Volley's own network: conditional cache headers, a 304 as
     * not modified, and retries under the request's retry policy.
     */
    fun performRequest(request: Request<*>): NetworkResponse =
        (payload as BasicNetwork).performRequest(request)

    /**
     * Obtains a pooled Message and tags it with messageId and arg1 = 1. It attaches data as given
     * and names replyTo as the reply address, then sends the message through the Messenger in
     * target. A RemoteException from send propagates.
     */
    @Throws(RemoteException::class)
    fun sendReply(replyTo: Messenger, messageId: Int, data: Bundle) {
        val reply = Message.obtain()
        reply.what = messageId
        reply.arg1 = 1
        reply.data = data
        reply.replyTo = replyTo

        (target as Messenger).send(reply)
    }

    /**
     * target and payload are parallel arrays: the track type at index i uses the sample queue at
     * the same index, and the first match wins. An unmatched type is logged and gets a
     * DummyTrackOutput, so its samples are kept in no queue.
     */
    fun getTrackOutput(trackType: Int): TrackOutput {
        var i = 0
        while (true) {
            val trackTypes = target as IntArray
            if (i >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[i]) {
                @Suppress("UNCHECKED_CAST")
                return (payload as Array<SampleQueue>)[i]
            }
            i++
        }
        Log.e("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return DummyTrackOutput()
    }

    /**
     * Returns a group's consent value. Kind 23 reads the stored status JSON. Other kinds return 0
     * for a group not in the valid-id list, and otherwise 1 or 2.
     */
    fun getConsentValue(customGroupId: String?): Int {
        return when (kind) {
            23 -> {
                // An always-active group gives 1 without reading the stored status.
                if (isAlwaysActiveGroup(customGroupId)) return 1
                val consentStatus = (target as m).i().getString("OTT_CONSENT_STATUS", "")
                // The stored JSON and the group id are both lowercased with Locale.ENGLISH, so the
                // match ignores case. A missing group or a parse error gives -1. When a_2.j holds
                // for the status, the not-set message is logged and -1 returned. Once a status
                // passes that check, a null customGroupId throws NullPointerException.
                val error = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(consentStatus)) {
                    val locale = Locale.ENGLISH
                    val lowerCaseGroupId = customGroupId!!.lowercase(locale)
                    var vals: JSONObject? = null
                    try {
                        vals = JSONObject(consentStatus!!.lowercase(locale))
                        return if (vals.has(lowerCaseGroupId)) vals.getInt(lowerCaseGroupId) else -1
                    } catch (e: JSONException) {
                        "error in json parsing for customGroup Value = $vals"
                    }
                } else {
                    "customGroup Value not set."
                }
                OTLogger.c("OTSPUtils", 4, error)
                -1
            }

            else -> {
                // Here isAlwaysActiveGroup takes its non-23 branch, which checks the id against
                // OT_UI_VALID_GROUP_IDS. An id not found there returns 0.
                val isValid = isAlwaysActiveGroup(customGroupId)
                var result = 0
                if (isValid) {
                    val updatedConsents = JSONObject()
                    JSONObject()
                    val context = target as Context
                    val commonPreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    if (ViewUtils.isMultiProfileEnabled(commonPreferences)) {
                        val activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        // With multiple profiles, the active profile's preference file name is the
                        // OTT_USER_ prefix plus a value derived from the profile id.
                        val profilePreferences = context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preference.OTT_USER_" +
                                    com.onetrust.otpublishers.headless.Internal.profile.a_2(context).n(activeProfileId),
                            Context.MODE_PRIVATE
                        )
                        com.onetrust.otpublishers.headless.Internal.Preferences.a_2(commonPreferences, profilePreferences)
                    }
                    // The value itself comes from a kind 23 handler built on the same context,
                    // which reads the stored status as above.
                    val ref = MultiTaskHandler(context, 23)
                    JSONObject()
                    val defaultPreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    if (ViewUtils.isMultiProfileEnabled(defaultPreferences)) {
                        val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        com.onetrust.otpublishers.headless.Internal.Preferences.b(context, defaultPreferences, activeProfileId)
                    }
                    m(context)
                    val consentValue = try {
                        if (updatedConsents.has(customGroupId)) {
                            updatedConsents.getInt(customGroupId)
                        } else {
                            ref.getConsentValue(customGroupId)
                        }
                    } catch (e: JSONException) {
                        com.google.android.exoplayer2.audio.a_2.r(
                            "Error while getting updated value of Purpose Consent ",
                            e,
                            "CustomGroupDetails",
                            6
                        )
                        -1
                    }
                    // A consent of 1 maps to 2. Any other value maps to 1, including 0 and the -1
                    // given for missing groups or errors. This branch therefore returns 0, 1 or 2.
                    result = if (consentValue == 1) 2 else 1
                }
                result
            }
        }
    }

    /**
     * Kind 23 checks OTT_ALWAYS_ACTIVE_GROUPS in target's store, and other kinds check
     * OT_UI_VALID_GROUP_IDS in payload's store. Both lowercase the JSON and the id with
     * Locale.ENGLISH.
     */
    fun isAlwaysActiveGroup(customGroupId: String?): Boolean {
        return when (kind) {
            23 -> {
                val activeGroups = (target as m).i().getString("OTT_ALWAYS_ACTIVE_GROUPS", "")
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(activeGroups)) {
                    // Any exception here, such as malformed JSON or a null id, is logged and gives
                    // false.
                    try {
                        val locale = Locale.ENGLISH
                        if (JSONObject(activeGroups!!.lowercase(locale)).has(customGroupId!!.lowercase(locale))) {
                            return true
                        }
                    } catch (e: Exception) {
                        com.google.android.exoplayer2.audio.a_2.n(
                            6,
                            "Error in getting always active groups ",
                            "OTSPUtils",
                            e
                        )
                    }
                }
                false
            }

            else -> {
                var isValid = false
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(customGroupId)) {
                    val validIds = (payload as m).i().getString("OT_UI_VALID_GROUP_IDS", "")
                    val locale = Locale.ENGLISH
                    // Unlike kind 23, malformed valid-id JSON is not caught here, and its
                    // JSONException propagates to the caller.
                    if (!com.onetrust.otpublishers.headless.Internal.a_2.j(validIds) &&
                        JSONObject(validIds!!.lowercase(locale)).has(customGroupId!!.lowercase(locale))
                    ) {
                        isValid = true
                    }
                }
                isValid
            }
        }
    }

    /**
     * Returns a new object parsed from OTT_CULTURE_DOMAIN_DATA, or an empty one when nothing is
     * stored or it fails to parse. Edits to the result are not written back.
     */
    fun getCultureDomainData(): JSONObject {
        val cultureData = (target as m).i().getString("OTT_CULTURE_DOMAIN_DATA", "")
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(cultureData)) {
            try {
                return JSONObject(cultureData)
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r(
                    "error while returning culture domain data, err: ",
                    e,
                    "OneTrust",
                    6
                )
            }
        }
        return JSONObject()
    }

    /**
     * Stored under OTT_DATA_SUBJECT_IDENTIFIER_TYPE in target's store, and no method in this class
     * reads it back.
     */
    fun setDataSubjectIdentifierType(dataSubjectIdentifierType: Int) {
        (target as m).i().edit()
            .putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", dataSubjectIdentifierType).apply()
    }

    /**
     * Builds the data subject elements into target's JSONObject, which persists across calls, so
     * values from earlier calls stay unless a key is written again. The same object, not a copy,
     * is put into consentPayloadObj, which must be non-null.
     */
    @Throws(JSONException::class)
    fun buildDsPayload(
        dsInteractionType: String?,
        regionCountry: String?,
        appendedCustomDSElements: String?,
        consentPayloadObj: JSONObject?
    ) {
        val dataElementValue = target as JSONObject
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(dsInteractionType)) {
            dataElementValue.put("InteractionType", dsInteractionType)
        }
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(regionCountry)) {
            dataElementValue.put("Country", regionCountry)
        }

        // Custom elements are parsed from a JSON string, and a malformed one throws out of the
        // method. Their InteractionType and Country are dropped, so they cannot replace the
        // arguments' values. Each other key is merged, and a failing put is logged and skipped.
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(appendedCustomDSElements)) {
            val customDSDataElements = JSONObject(appendedCustomDSElements)
            if (customDSDataElements.has("InteractionType") ||
                customDSDataElements.has("Country")
            ) {
                customDSDataElements.remove("InteractionType")
                customDSDataElements.remove("Country")
            }
            val it: kotlin.collections.Iterator<String> = customDSDataElements.keys()
            while (it.hasNext()) {
                val key = it.next()
                try {
                    dataElementValue.put(key, customDSDataElements.get(key))
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.r(
                        "Error on merging appendedCustomDSElements. Error msg = ",
                        e,
                        "DsDataElementPayload",
                        6
                    )
                }
            }
        }

        // UserAgent is written after the merge, so it overrides a custom UserAgent key. It is
        // built from the app label, "/", the version name (empty when the package lookup fails), a
        // space and the http.agent system property.
        val context = payload as Context
        val appLabel = StringBuilder()
            .append(context.applicationInfo.loadLabel(context.packageManager).toString())
            .append("/")
        val packageManager = context.packageManager
        val versionName: String? = try {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            OTLogger.c(
                "DsDataElementPayload",
                6,
                "Error on getting Application versionName. Error msg = " + e.message
            )
            ""
        }
        val deviceUserAgent = androidx.compose.animation.c_2.t(
            appLabel.append(versionName).toString(),
            " ",
            System.getProperty("http.agent")
        )
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(deviceUserAgent)) {
            dataElementValue.put("UserAgent", deviceUserAgent)
        }
        consentPayloadObj!!.put("dsDataElements", dataElementValue)

        OTLogger.c(
            "DsDataElementPayload",
            4,
            "DS DataElement Object : " + consentPayloadObj.getJSONObject("dsDataElements")
        )
    }

    /**
     * Logs the categories, then stores them under OT_DATA_DECLARATION_CATEGORIES through an editor
     * from target's store.
     */
    fun saveDeclarationCategories(purposeCategoriesObj: JSONObject) {
        OTLogger.c(
            "IAB2V2Flow",
            Log.DEBUG,
            "Setting saveDataDeclarationCategories = " + purposeCategoriesObj.toString()
        )
        app.session3.SessionCookieHelper.putJsonPreference(
            purposeCategoriesObj,
            (target as m).i().edit(),
            "OT_DATA_DECLARATION_CATEGORIES"
        )
    }

    /**
     * As with getCultureDomainData, an absent or unparseable OT_MOBILE_DATA gives a new empty
     * object.
     */
    fun getMobileData(): JSONObject {
        try {
            val mobileData = (target as m).i().getString("OT_MOBILE_DATA", "")
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(mobileData)) {
                return JSONObject(mobileData)
            }
        } catch (e: JSONException) {
            com.google.android.exoplayer2.audio.a_2.r(
                "error while getting mobile data json, err: ",
                e,
                "OneTrust",
                6
            )
        }
        return JSONObject()
    }

    fun setMigrationStatus(migrationStatus: Int) {
        (target as m).i().edit()
            .putInt("OT_MIGRATION_STATUS", migrationStatus).apply()
    }

    /**
     * Returns false, meaning do not skip, only when GPP is enabled and channelId matches the
     * expected template ignoring case; otherwise it returns true. When multiple profiles are on,
     * the enabled flag comes from the active profile's preferences, but the template settings
     * always come from the store in payload.
     */
    fun shouldSkipGpp(channelId: String?): Boolean {
        val context = target as Context
        val commonPreferences = context.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var profilePreferences: SharedPreferences? = null
        var useProfile = false
        if (ViewUtils.isMultiProfileEnabled(commonPreferences)) {
            val activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = com.onetrust.otpublishers.headless.Internal.Preferences.b(
                context,
                commonPreferences,
                activeProfileId
            )
            useProfile = true
        }
        GppSettings(context)
        if ((if (useProfile) profilePreferences!! else commonPreferences).getBoolean("OT_GPP_IS_ENABLED", false)) {
            val spUtils = payload as m
            val templateType = spUtils.i().getString("OT_TEMPLATE_TYPE", "")
            val template = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(templateType)) templateType else ""
            // With OT_USE_GPP_USNATIONAL set, the expected value is USNATIONAL whatever the
            // template, so channel "usnational" gives false. A null channelId throws here.
            val expected = if (spUtils.i().getBoolean("OT_USE_GPP_USNATIONAL", false)) "USNATIONAL" else template
            if (channelId!!.equals(expected, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    /**
     * Parses the value in GMT against a pattern with a literal Z and stores its epoch
     * milliseconds. A null or unparseable value is logged and nothing is stored.
     */
    fun setTcStringCreatedDate(createdTCF: String?) {
        val gmtTimeZoneFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        gmtTimeZoneFormat.timeZone = TimeZone.getTimeZone("GMT")
        val createdTCFDate: Date? = try {
            gmtTimeZoneFormat.parse(createdTCF)
        } catch (e: ParseException) {
            OTLogger.c("OTUtils", 6, "Error on converting tc string date, message = " + e.message)
            null
        } catch (e: Exception) {
            OTLogger.c("OTUtils", 6, "Error on converting date. Error msg = " + e.localizedMessage)
            null
        }
        if (createdTCFDate != null) {
            (target as m).i().edit()
                .putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", createdTCFDate.time).apply()
            OTLogger.c(
                "TCStringDate",
                2,
                "Updating tc string Created date from profile sync value,Date = " + createdTCF +
                        " , milliseconds = " + createdTCFDate.time
            )
        }
    }

    /**
     * Same parsing as setTcStringCreatedDate, stored under the last-updated key.
     */
    fun setTcStringUpdatedDate(lastUpdatedTCF: String?) {
        val gmtTimeZoneFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        gmtTimeZoneFormat.timeZone = TimeZone.getTimeZone("GMT")
        val lastUpdatedTCFDate: Date? = try {
            gmtTimeZoneFormat.parse(lastUpdatedTCF)
        } catch (e: ParseException) {
            OTLogger.c("OTUtils", 6, "Error on converting tc string date, message = " + e.message)
            null
        } catch (e: Exception) {
            OTLogger.c("OTUtils", 6, "Error on converting date. Error msg = " + e.localizedMessage)
            null
        }
        if (lastUpdatedTCFDate != null) {
            (target as m).i().edit()
                .putLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", lastUpdatedTCFDate.time)
                .apply()
            OTLogger.c(
                "TCStringDate",
                2,
                "Updating tc string updated date from profile sync value,Date = " + lastUpdatedTCF +
                        " , milliseconds = " + lastUpdatedTCFDate.time
            )
        }
    }

    /**
     * True only when OTT_PC_DATA holds JSON whose IabType passes a_2.l. Missing data or bad JSON
     * gives false.
     */
    fun isIab2v2Type(): Boolean {
        try {
            val preferences = (target as m).i()
            var profileData: JSONObject? = null
            val pcData = preferences.getString("OTT_PC_DATA", null)
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(pcData)) {
                profileData = JSONObject(pcData)
            }
            if (profileData != null) {
                val isIab2v2Type = com.onetrust.otpublishers.headless.Internal.a_2.l(profileData.optString("IabType"))
                OTLogger.c("IAB2V2Flow", Log.DEBUG, "Is Iab2v2type = $isIab2v2Type")
                return isIab2v2Type
            }
        } catch (e: JSONException) {
            com.google.android.exoplayer2.audio.a_2.r("Error on getting iab type : ", e, "IAB2V2Flow", 6)
        }
        OTLogger.c("IAB2V2Flow", Log.DEBUG, "Iab2v2type false.")
        return false
    }

    /**
     * Looks up a row's slot. When that slot is empty, it searches at distances 1 to 4, checking
     * the lower slot before the higher one at each distance, and returns the first filled slot or
     * null. With relative row 10 and only slot 12 filled nearby, slots 9, 11 and 8 are tried
     * before 12 is returned. A row outside the array range throws on the first lookup.
     */
    fun findNearestRow(row: Int): com.google.zxing.pdf417.decoder.a_2? {
        val relativeRow = toRelativeRow(row)
        @Suppress("UNCHECKED_CAST")
        val rows = payload as Array<com.google.zxing.pdf417.decoder.a_2?>
        val exact = rows[relativeRow]
        if (exact != null) return exact
        // Try to make up for some missing chunks.
        for (i in 1 until 5) {
            val before = toRelativeRow(row) - i
            if (before >= 0) {
                val candidate = rows[before]
                if (candidate != null) return candidate
            }
            val after = toRelativeRow(row) + i
            if (after < rows.size) {
                val candidate = rows[after]
                if (candidate != null) return candidate
            }
        }
        return null
    }

    /**
     * Subtracts h of the copied box in target: with h = 10, row 12 gives 2.
     */
    fun toRelativeRow(row: Int): Int {
        return row - (target as com.google.zxing.pdf417.decoder.c_2).h
    }

    /**
     * Kind 15. The receiver is given this handler and replaces payload, and it is registered on
     * the activity in target.
     */
    fun registerConsentReceiver() {
        Log.i(
            "BroadCastHelper",
            "initializing broadcast listener for OTConsentUpdate."
        )
        val receiver = MultiActionReceiver(this, 4)
        payload = receiver
        val filter = IntentFilter("OTConsentUpdated")
        // From API 33 the flags overload is used. Other apps cannot send OTConsentUpdated to this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (target as AppCompatActivity).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            (target as AppCompatActivity).registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    // Kind 0 is the search suggestion DAO of BootsAppRoomDatabase (held in target), over the
    // SearchSuggestionTable that SearchSuggestionOpenDelegate creates.

    /** Every stored suggestion, newest (highest id) first. */
    suspend fun getAll(): List<SearchSuggestionEntity> =
        performSuspending(target as RoomDatabase, true, false) { connection ->
            connection.prepare("SELECT id, searchTerm, displayPosition FROM SearchSuggestionTable ORDER BY id DESC").use {
                // Columns are read by position 0 to 2 in SELECT order, so the column list there
                // and these indices must change together. An empty table gives an empty list.
                val rows = ArrayList<SearchSuggestionEntity>()
                while (it.step()) {
                    rows.add(SearchSuggestionEntity(it.getInt(0), it.getText(1), it.getInt(2)))
                }
                rows
            }
        }

    /** The suggestion whose term is [value], or null. */
    suspend fun getByValue(value: String): SearchSuggestionEntity? =
        performSuspending(target as RoomDatabase, true, false) { connection ->
            connection.prepare("SELECT id, searchTerm, displayPosition FROM SearchSuggestionTable WHERE searchTerm = ? LIMIT 1").use {
                // Parameters bind from index 1. With duplicate terms, LIMIT 1 returns just one of
                // them, in no specified order.
                it.bindText(1, value)
                if (it.step()) SearchSuggestionEntity(it.getInt(0), it.getText(1), it.getInt(2)) else null
            }
        }

    /**
     * Deletes every row with that term, and step() runs the statement once.
     */
    suspend fun deleteByValue(value: String) {
        performSuspending(target as RoomDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM SearchSuggestionTable WHERE searchTerm = ?").use {
                it.bindText(1, value)
                it.step()
            }
        }
    }

    /**
     * Deletes the suggestion with [id] and every older one (lower id), so that handing in the
     * oldest of the list drops it, as saveSearchTermIntoLocalDb expects.
     */
    suspend fun deleteOlderThan(id: Int) {
        // With ids 3, 5, 7 and 9 and id 5, rows 3 and 5 are deleted while 7 and 9 stay.
        performSuspending(target as RoomDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM SearchSuggestionTable WHERE id <= ?").use {
                it.bindLong(1, id.toLong())
                it.step()
            }
        }
    }

    /**
     * Removes rows with exactly this id, and an unknown id changes nothing.
     */
    suspend fun deleteSuggestion(id: Int) {
        performSuspending(target as RoomDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM SearchSuggestionTable WHERE id = ?").use {
                it.bindLong(1, id.toLong())
                it.step()
            }
        }
    }

    /** Stores the suggestion through the DAO's insert adapter (payload). */
    suspend fun insert(entity: SearchSuggestionEntity) {
        // The insert runs through payload's RoomHelper on the connection that performSuspending
        // provides.
        performSuspending(target as RoomDatabase, false, true) { connection ->
            (payload as RoomHelper).insert(connection, entity)
        }
    }

    /** Kind 9, the view model component builder: the handle and lifecycle are not bound by any view model. */
    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this

    /**
     * Returns this, like savedStateHandle, so chained builder calls end at build.
     */
    override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this

    /** A new view model component of the singleton [target] and activity [payload] components. */
    override fun build() = com.nornenix.flagship.android.app.ScopedProviderSet(
        target as com.nornenix.flagship.android.app.AppComponent2,
        payload as com.nornenix.flagship.android.app.AppComponent
    )
}
