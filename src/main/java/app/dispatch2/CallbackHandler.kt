/*
 * Gathers many unrelated callbacks and helpers into one class whose integer type, fixed at
 * construction, decides what target and payload hold and which branch each method takes. The
 * constructors fill those two fields for one role each: an alarm manager and snooze intent,
 * consent or Adobe preference stores, a native camera and its frame source, a shared native object
 * holder, an ExoPlayer data source factory, or a listener paired with a context or activity. The
 * network callbacks onSuccess, onResponse, getResponseClass, onError2 and onFinish switch on types
 * 10, 11 and 12 to restore cookies and forward to FAQ or review listeners, and fall back to
 * basket-checkout handling for other types. Every method casts target and payload to what its role
 * expects, so calling a method on an instance built for another role throws ClassCastException.
 * The companion keeps the application and an instance slot that getInstance refuses to return
 * while empty.
 */
package app.dispatch2

import com.nornenix.flagship.android.app.ui.shop.manager.BuyAgainCallback
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.navigation2.AppUtils
import callback.BasketCallback
import callback.ResponseCallback
import app.scanner.framesource.ArSettingsBuilder
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.analytics.internal.m
import com.adobe.marketing.mobile.assurance.internal.x_2
import com.nornenix.flagship.android.app.model.LoginJWT
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity
import com.nornenix.flagship.android.app.ui.shop.activity.FaqResponseCallback
import com.nornenix.flagship.android.app.ui.shop.activity.RebuyOrchCallback
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewFormFieldsCallback
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewSubmitCallback
import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity
import com.nornenix.flagship.android.app.ui.shop.activity.WriteReviewCommentActivity
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewResponse
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse
import com.nornenix.flagship.android.app.ui.shop.model.PostSubmitReviewCommentResponse
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.OneTrustHelper
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.CountryResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.shop.ui.shop.R
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.paypal.openid.AuthorizationException
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.module.serialization.NativeEnumDeserializer
import com.belritra.datacapture.core.internal.module.serialization.NativeEnumSerializer
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettingsDefaults
import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement
import com.belritra.datacapture.core.internal.module.source.NativeFocusSettings
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction
import com.belritra.datacapture.core.internal.module.source.NativePreferredFrameRateRange
import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import com.belritra.datacapture.core.internal.module.source.NativeVideoAspectRatio
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.urbanairship.UALog
import com.urbanairship.android.layout.environment.q_2
import com.urbanairship.android.layout.model.p_2
import com.urbanairship.android.layout.property.TextStyle
import com.urbanairship.android.layout.property.g_2
import com.urbanairship.android.layout.view.ButtonLayoutView
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.calberel.android.application.ui.impl.ReminderDeleteCallback
import com.calberel.android.cui.util.DeviceUtils
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.calberel.provider.reminder.utils.managers.PRRecurrenceManager
import app.callback.CallbackDispatcher
import app.config2.ShopUtils
import app.consent.ConsentHelper
import app.bridge.MultiTypeHandler
import com.calberel.android.cui.model.CustomDialog
import history.EventHistoryCounter
import java.io.Serializable
import java.lang.invoke.LambdaConversionException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import json.JsonConverter
import app.ui.listeners.DialogDismissListener
import app.adobe.AdobeLog
import app.login3.LoginUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import perf.PerfTracker
import app.checkout.util.ViewUtils as ProfileUtils
import requests.ServiceRequestBuilder
import rules.OperandHolder
import app.session3.SessionCookieHelper
import subject.SubjectIdStore
import com.google.android.exoplayer2.decoder.DecoderCounters

/**
 * Shared callback and helper object; [type] selects which role an instance plays,
 * while [target] and [payload] hold the objects that role works on.
 */
class CallbackHandler : com.adobe.marketing.mobile.rulesengine.e_2, OTCallback, ServiceCallback, BasketCallback,
    ResponseCallback, callbacks.JwtCallback, com.google.android.exoplayer2.upstream.DataSource.Factory, retrofit2.Callback<Any?>, com.paypal.openid.AuthorizationService.TokenResponseCallback,
    com.belritra.datacapture.core.internal.sdk.data.b, p_2 {

    /**
     * Type-0 setup for snooze alarms: stores the application in the companion (shared by all
     * instances and replaced by each type-0 construction), keeps the AlarmManager in target, and
     * keeps in payload an explicit Intent with the snooze action aimed at the NotificationHandler
     * component, which scheduleAlarm later wraps.
     */
    constructor(application: Application) {
        type = 0
        CallbackHandler.application = application
        this.target = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        this.payload = Intent("com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE")
        (this.payload as Intent).component = ComponentName(
            application, "com.calberel.provider.reminder.notifications.NotificationHandler")
    }

    /**
     * Schedules one snooze broadcast at the given date. The PendingIntent always uses request code
     * 10 and the same intent, so a later call gets the same PendingIntent back. AlarmManager.set
     * then cancels the earlier alarm for it, so at most one snooze from this path is pending.
     * Needs a type-0 instance, since target and payload are cast to AlarmManager and Intent.
     */
    fun scheduleAlarm(triggetTime: Date) {

        // Android 12 and later reject a PendingIntent that states neither FLAG_MUTABLE nor
        // FLAG_IMMUTABLE, so the mutable flag is added only when DeviceUtils reports such a
        // device; older versions get FLAG_UPDATE_CURRENT alone.
        var flags: Int =
            if (DeviceUtils.isAtLeastAndroid12()) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        val pendingIntent = PendingIntent.getBroadcast(
            application,
            10,
            payload as Intent,
            flags)

        // Date.time is milliseconds since the epoch, the clock RTC_WAKEUP uses; a date already in
        // the past makes AlarmManager deliver the broadcast almost at once.
        val time: Long = triggetTime.time

        (this@CallbackHandler.target as AlarmManager?)!!.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }
    /**
     * Both fields are static, so every instance of every type sees the same values.
     */
    companion object {
        /**
         * getInstance throws while this is null; nothing in this class assigns it.
         */
        @JvmField var instance: CallbackHandler? = null

        /**
         * Written by the type-0 constructor and read by scheduleAlarm as the context for
         * PendingIntent.getBroadcast.
         */
        @JvmField var application: Application? = null

        /**
         * Method returns the singleton instance
         */
        @JvmStatic
        @Throws(PRRecurrenceManager.InitializationException::class)
        fun getInstance(): CallbackHandler {
            // The Elvis throw turns a missing instance into InitializationException, so callers
            // never get null back.
            return instance
                ?: throw PRRecurrenceManager.InitializationException("Please initialize the manager in application class before using it.")
        }

        /**
         * Creates a splitter that breaks text at every occurrence of [separator].
         */
        @JvmStatic
        fun splitterOn(separator: Char): CallbackHandler {
            // Builds a type-20 instance. Through the crosswise constructor, Guava's splitter on
            // that character lands in payload, where splitToList expects it.
            return CallbackHandler(20, com.google.common.base.Splitter.on(separator), false, null)
        }
    }

    /**
     * Role-specific; a var because updateSessionId replaces the assurance state held here after
     * construction.
     */
    @JvmField var payload: Any?
    @JvmField val type: Int
    /**
     * Role-specific and fixed after construction; release and runWithNativeObject change the flag
     * it holds, not the field.
     */
    @JvmField val target: Any?

    constructor(type: Int, target: Any?, payload: Any?) {
        // Plain assignment: target and payload keep the argument order, unlike the four-argument
        // constructor below.
        this.type = type
        this.target = target
        this.payload = payload
    }

    /**
     * Swaps its arguments: the second argument lands in payload and the last in target, and
     * isString is ignored. For splitterOn's call (20, splitter, false, null), payload becomes the
     * splitter and target becomes null.
     */
    constructor(type: Int, target: Any?, isString: Boolean, payload: Any?) {
        this.type = type
        this.payload = target
        this.target = payload
    }

    /**
     * Type 24 keeps the context in payload and puts m(app, "OTT_DEFAULT_USER") in target, the
     * shape setProfile needs. Every other type puts m(app) in target and wraps the same object in
     * a SubjectIdStore in payload, the shape overrideDataSubjectId and
     * updateDataSubjectIdInPayload need. setActiveProfileId and logConsent only need target as m,
     * which both shapes give.
     */
    constructor(app: Context?, type: Int) {
        this.type = type
        when(type){
            24->{
                this.payload = app
                this.target = m(app, "OTT_DEFAULT_USER")
            }
            else->{
                val preferences = m(app)
                this.target = preferences
                this.payload = SubjectIdStore(preferences)
            }
        }
    }

    /**
     * Type 26: payload is the shared holder and target a per-handler AtomicBoolean that starts
     * false and turns true once release has run for this handler.
     */
    constructor(target: com.belritra.datacapture.core.internal.sdk.data.a_2) {
        this.type = 26
        this.payload = target
        this.target = AtomicBoolean(false)
    }

    /**
     * Type 2: target is the camera and payload its frame source; cameraPosition, cameraState,
     * applyTorchState and buildCameraSettings all cast target back to NativeAndroidCamera.
     */
    constructor(target: NativeAndroidCamera) {
        this.type = 2
        this.target = target
        this.payload = target.asFrameSource()

    }

    constructor(source: Any) : this(17, null, source) {
        // ExoPlayer's RTSP module runs this itself; nothing in the app creates this kind. (The
        // throw is tied to the kind: a delegating constructor whose body always throws leaves
        // kotlinc reporting the properties as uninitialized.)
        if (type == 17) throw UnsupportedOperationException("ExoPlayer RTSP's own step")
    }

    /**
     * Type 1, a range between two of Material's carousel keylines.
     */
    constructor (target: Any, payload: Any) : this(1, target, payload) {
        // Material's carousel runs this itself on its package-private keylines; nothing in the app
        // creates this kind.
        if (type == 1) throw UnsupportedOperationException("Material's own step")
    }

    /**
     * Type 19 gets two fresh empty Rects. Every other value gets the two values m returns for
     * "ADBReferrerTimer" and "ADBLifecycleTimer", both called with 0.
     */
    constructor (condition: Int) {
        type = condition
        when (condition) {
            19 -> {
                target = Rect()
                payload = Rect()
            }
            else -> {
                this@CallbackHandler.target = m("ADBReferrerTimer", 0)
                this@CallbackHandler.payload = m("ADBLifecycleTimer", 0)
            }
        }
    }

    /**
     * Type 5 opens the Edge identity and visitor ID named collections, and
     * persistIdentityProperties writes to the first. Every other value restores Assurance client
     * and session ids, makes a client id if none was stored, writes the result back at once and
     * keeps it in payload for updateSessionId.
     */
    constructor(dataStoreService: com.solretix.a.be_2, condition: Int) {
        type = condition
        when (condition) {
            5 -> {
                target = dataStoreService.i("com.adobe.edge.identity")
                payload = dataStoreService.i("visitorIDServiceDataStore")
            }
            else -> {
                // When i returns null, target stays null, the state starts as two empty strings,
                // and persistAssuranceState later logs a warning and writes nothing.
                val assuranceSharedPreferences =
                    dataStoreService.i("com.adobe.assurance.preferences") as ReminderDeleteCallback?
                this@CallbackHandler.target = assuranceSharedPreferences
                var savedState: x_2 =
                    if (assuranceSharedPreferences == null) {
                        x_2("", "")
                    } else {
                        val preferences = assuranceSharedPreferences.preferences as SharedPreferences
                        // Both reads default to "", so a missing key yields an empty string, not
                        // null, and the !! below only meets values that were actually stored.
                        val clientId: String? = preferences.getString("clientid", "")
                        val sessionId: String? = preferences.getString("sessionid", "")
                        AdobeLog.logDebug(
                            "Assurance",
                            "AssuranceSharedStateManager",
                            "Assurance state loaded, sessionID : " +
                                    sessionId +
                                    " and clientId " +
                                    clientId +
                                    " from persistence.")
                        x_2(clientId!!, sessionId!!)
                    }

                // Worked case: with nothing stored, clientid reads "" and a random UUID replaces
                // it while the session id "" is kept. The persist call then stores the new
                // clientid and removes sessionid, because blank values are removed, not written.
                val isClientIdEmpty: Boolean = savedState.a.isEmpty()
                if (isClientIdEmpty) {
                    AdobeLog.logWarning(
                        "Assurance",
                        "AssuranceSharedStateManager",
                        "Assurance clientId persisted is empty, generating a new one.")
                    val newClientId: String = UUID.randomUUID().toString()
                    val sessionId: String = savedState.b
                    savedState = x_2(newClientId, sessionId)
                }

                // Writing right away means the next construction reads this generated id back
                // instead of making another one.
                persistAssuranceState(savedState)
                this.payload = savedState
            }
        }
    }

    @Throws(JsonException::class)
    constructor(jsonMap: com.urbanairship.json.JsonMap) {
        type = 27

        // The color read here may throw JsonException, which leaves the constructor as declared,
        // so no half-built instance is returned.
        target = g_2.b("color", jsonMap)

        // Each styles entry goes through TextStyle.from. An entry that fails logs a warning and
        // becomes null, then mapNotNull drops it, and the filter keeps only UNDERLINE. A list with
        // one unparseable entry and one underline entry gives [UNDERLINE]. A missing styles field
        // leaves payload null rather than an empty list, so readers must allow null.
        val stylesList = CheckoutHelper.getJsonListField("styles", jsonMap)
        val styles: List<TextStyle>?
        if (stylesList != null) {
            val parsedStyles: List<TextStyle?> = (stylesList.a as List<JsonValue>).map { styleJson ->
                try {
                    TextStyle.from(
                        styleJson.k())
                } catch (e: JsonException) {
                    UALog.w("Failed to parse anchor styles: " + e.message)
                    null
                }
            }
            styles = parsedStyles.mapNotNull { it }.filter { it == TextStyle.UNDERLINE }
        } else {
            styles = null
        }
        payload = styles
    }

    /**
     * Type 18: target keeps the application context rather than the activity, so this factory does
     * not keep the activity alive. payload is the HTTP factory that createDataSource wraps.
     */
    constructor(activity: VideoPlayerActivity) {
        this.type = 18
        val dataSourceFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory()
        this.target = activity.applicationContext
        this.payload = dataSourceFactory
    }

    /**
     * For types 10, 11 and 12, restores cookies with the stored context or activity, then hands
     * the raw body text to the FAQ, review-form or review-submit listener held in payload.
     */
    override fun onSuccess(payload: String) {
        when (type) {
            10 -> {
                app.common2.AppHelper.restoreCookies(this.target as Context?)
                (this.payload as FaqResponseCallback).onSuccess(payload)
            }
            11 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
                (this.payload as ReviewFormFieldsCallback).onSuccess(payload)
            }
            12 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
                (this.payload as ReviewSubmitCallback).onSuccess(payload)
            }
            else -> {
                AppUtils.endTimer(ShopServiceManager.analyticsTimer)
                ShopServiceManager.basketCheckoutCallback.onError(1234, "Service Unavailable")
                ShopServiceManager.saveAbandonedBasketTimestamp(0, this.target as Context?)
            }
        }
    }


    /**
     * Runs once a login token is available. payload must be a Context and target a
     * RebuyOrchCallback, and a non-LoginJWT argument throws ClassCastException before the try
     * block. It records session validity, builds the Buy Again GET endpoint from two config
     * strings and the site id, and enqueues it with the id token header. An exception while
     * building or enqueuing is turned into an onError(1234) on
     * ShopServiceManager.buyAgainCallback, not thrown.
     */
    override fun onSuccess(jwt: Any?) {

        jwt as LoginJWT

        // This is a one-element array so the flag can still be changed after being handed to
        // BuyAgainCallback.
        val isGuestIdentityFailed: BooleanArray = booleanArrayOf(false)

        val context: Context = payload as Context

        try {
            ShopServiceManager.loggedIn = LoginUtils.isSessionValid()
            // Set before any request work, so the onError call in the catch block reaches this
            // handler's callback if a later step fails.
            ShopServiceManager.buyAgainCallback = target as RebuyOrchCallback

            var endpoint: String = SessionCookieHelper.buildUrl(
                ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
                ShopUtils.lookupString("Rebuy", "BuyAgain_Orchestrastor_GetApi"))
            // String.format fills format specifiers in the joined URL with the site_id string
            // resource. A template without specifiers comes back unchanged, because extra
            // arguments are ignored.
            endpoint =
                String.format(endpoint, *arrayOf<Any>(context.getResources().getString(R.string.site_id)))
            app.common2.AppHelper.persistSearchCookies(context, endpoint)
            app.common2.AppHelper.migrateCookies()

            val request =
                   ServiceRequestBuilder(endpoint).apply {
                    verb = HttpVerb.GET
                    cachePolicy = CachePolicy.NEVER
                    contentType = ContentType.JSON.value()
                    addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"))
                    addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"))
                    addHeader("x-usertoken", jwt.idToken)
                    body = ""

                }.build()

            // The tracker is given the URL and started just before enqueueing, so its timing
            // covers the queued request. BuyAgainCallback gets this handler and the same flag
            // array the catch block below writes to.
            NetworkManager2
                .enqueueRequest(context, request,
                    BuyAgainCallback(this, isGuestIdentityFailed, PerfTracker().apply {
                        setUrl(endpoint)
                        start()
                    }))
        } catch (e: Exception) {

            isGuestIdentityFailed[0] = true

            val retryCount = ShopServiceManager.guestIdentityRetryCount

            // Cookies are restored before the error reaches the callback, so the callback runs
            // with the restored cookie state.
            app.common2.AppHelper.restoreCookies(context)

            ShopServiceManager.buyAgainCallback.onError(1234,
                "Service Unavailable")
        }
    }

    /**
     * Type 9 handles a consent SDK success on the more-menu screen. It stops the countdown,
     * dismisses the dialog, marks consent given and, on the first time only, shows the preference
     * center. Other types pass the response on to the OTCallback held in target.
     */
    override fun onSuccess(response: OTResponse) {
        when (type) {
            9 -> {
                val activity: NewMoreMenuActivity = this.payload as NewMoreMenuActivity
                activity.countdownTimer?.cancel()
                activity.appUtilities.dismissDialog()
                ConsentHelper.consentGiven = true
                // The flag is set before the UI is shown, so a later success, or a failure after
                // this success, does not open a second preference center or alert.
                if (!activity.isConsentShown) {
                    activity.isConsentShown = true

                    // Local UI JSON is optional: an empty or null string skips styling. Malformed
                    // JSON is reported as a runtime error and the preference center still opens,
                    // just without setOTUXParams.
                    val otUiParams: String? = OneTrustHelper.loadLocalUiJson()
                    if (!TextUtils.isEmpty(otUiParams)) {
                        var otUXParams: OTUXParams? = null
                        try {
                            otUXParams =
                                OTUXParams.OTUXParamsBuilder.newInstance()
                                    .setUXParams(JSONObject(otUiParams))
                                    .build()
                        } catch (e: JSONException) {
                            app.common2.AppHelper.reportRuntimeError(
                                "OneTrustSDKUIInitialise",
                                "initOTSDKUI",
                                "ONE_TRUST_INITIALISE_FAILURE: ",
                                e.message)
                        }

                        if (otUXParams != null) {
                            activity.oneTrustSdk.setOTUXParams(
                                otUXParams)
                        }
                    }

                    activity.oneTrustSdk.showPreferenceCenterUI(
                        activity,
                        OneTrustHelper.buildOTConfiguration(
                            activity.getApplicationContext()))
                }
            }

            else -> {
                (target as OTCallback).onSuccess(response)
            }
        }

    }

    /**
     * Country list loaded for the billing address form: target is the activity and payload the
     * country code to preselect. If payload is "GB" and the list has an entry with that code, that
     * entry is selected and its display name shown. With no match or a null response,
     * selectedCountry is null and the country text is cleared. The form is then refreshed, reading
     * isSavedAddress from the intent (false if absent).
     */
    override fun onSuccess(serializable: Serializable?) {
        val response = serializable as CountryResponse?
        val activity = target as BillingAddressActivity
        activity.helperLazy.value.dismissDialog()
        val countriesData: List<Country>? = response?.countriesData
        activity.countries = countriesData
        val country: Country? = countriesData?.firstOrNull { it.code == payload as String? }
        activity.selectedCountry = country
        activity.tvCountry.text = country?.displayName
        activity.refreshAddressForm(activity.intent.getBooleanExtra("isSavedAddress", false))
    }

    /**
     * On failure the raw country code from payload is shown as the country text, countries stays
     * as it was, and the form is refreshed as on success.
     */
    override fun onError(code: Int, message: String?) {
        val activity = target as BillingAddressActivity
        activity.helperLazy.value.dismissDialog()
        activity.tvCountry.text = payload as String?
        activity.refreshAddressForm(activity.intent.getBooleanExtra("isSavedAddress", false))
    }

    override fun c() {}

    override fun onStart() {
        val index = this.type
    }

    /**
     * Types 10 to 12 restore cookies here as well as in their success and error branches, so
     * restoreCookies can run twice for one request and must tolerate repeats. Other types do
     * nothing here.
     */
    override fun onFinish() {
        when (type) {
            10 -> {
                app.common2.AppHelper.restoreCookies(this.target as Context?)
            }
            11 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
            }
            12 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
            }
            else -> {}
        }
    }

    /**
     * targetType must be a non-empty list whose first element has the type given by getResponseClass
     * for this type. An empty list throws IndexOutOfBoundsException.
     */
    override fun onResponse(result: ServiceResponse<*>) {
        // Types 10 to 12 restore cookies and pass element 0, cast to the class getResponseClass
        // gives for the same type, to the listener in payload. Other types reset the basket retry
        // state, stop the analytics timer and branch on the HTTP status. Only 200 counts as
        // success and saves the basket's item count. Any other status, 204 included, saves 0 and
        // reports that status code with "fail".
        when (type) {
            10 -> {
                app.common2.AppHelper.restoreCookies(this.target as Context?)
                val token: Token = (result.targetType as List<*>)[0] as Token
                (this.payload as FaqResponseCallback).onSuccess(token)
            }
            11 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
                val reviewPageResultsResponse: GetSubmitReviewResponse =
                    (result.targetType as List<*>)[0] as GetSubmitReviewResponse
                (this.payload as ReviewFormFieldsCallback).onSuccess(reviewPageResultsResponse)
            }
            12 -> {
                app.common2.AppHelper.restoreCookies(this.target as WriteReviewCommentActivity?)
                val commentResponse: PostSubmitReviewCommentResponse =
                    (result.targetType as List<*>)[0] as PostSubmitReviewCommentResponse
                (this.payload as ReviewSubmitCallback).onSuccess(commentResponse)
            }
            else -> {
                // Reset as soon as any response arrives, before the status is checked, so a
                // non-200 reply also clears the retry counters and the pending flag.
                ShopServiceManager.guestIdentityRetryCount = 0
                ShopServiceManager.loginRetryCount = 0
                ShopServiceManager.refreshRetryCount = 0
                ShopServiceManager.basketCheckoutPending = false
                AppUtils.endTimer(ShopServiceManager.analyticsTimer)
                val httpStatusCode = result.getHttpStatusCode()
                val ctx: Context? = this.target as Context?
                if (httpStatusCode == 200) {
                    ShopServiceManager.basketCheckoutCallback.onSuccess(
                        (result.targetType as List<*>)[0] as LiteWeightBasketResponse)
                    ShopServiceManager.saveAbandonedBasketTimestamp(
                        ((result.targetType as List<*>)[0] as LiteWeightBasketResponse).getItemCount(), ctx)
                } else {
                    ShopServiceManager.saveAbandonedBasketTimestamp(0, ctx)
                    ShopServiceManager.basketCheckoutCallback.onError(result.getHttpStatusCode(), "fail")
                }

            }
        }

    }

    /**
     * Must agree with the casts in onResponse for the same type.
     */
    override fun getResponseClass(): Class<*> {
        // Types other than 10, 11 and 12 all get LiteWeightBasketResponse, the class the else
        // branch of onResponse casts element 0 to.
        return when (type) {
            10 -> Token::class.java
            11 -> GetSubmitReviewResponse::class.java
            12 -> PostSubmitReviewCommentResponse::class.java
            else -> {
                LiteWeightBasketResponse::class.java
            }
        }
    }

    /**
     * Types 10 to 12 restore cookies, log the status under their own tag and report 1234 "Service
     * Unavailable" to their listener. Other types stop the analytics timer, store an item count of
     * 0, record two non-fatal reports, and pass the throwable, session validity and payload, which
     * must be a BasketCallback or null, to handleRequestError.
     */
    override fun onError2(status: String?, e: Throwable?) {
        val ctx = target
        when (type) {
            10 -> {
                app.common2.AppHelper.restoreCookies(ctx as Context?)
                android.util.Log.d(
                    "native_pdp_bundle", "onFailure: " + status)
                (payload as FaqResponseCallback).onError(
                    1234, "Service Unavailable")
            }
            11 -> {
                app.common2.AppHelper.restoreCookies(ctx as WriteReviewCommentActivity?)
                (payload as ReviewFormFieldsCallback).onError(
                    1234, "Service Unavailable")
                android.util.Log.d(
                    "native_pdp_review_form", "onFailure: " + status)
            }
            12 -> {
                app.common2.AppHelper.restoreCookies(ctx as WriteReviewCommentActivity?)
                (payload as ReviewSubmitCallback).onError(
                    1234, "Service Unavailable")
                android.util.Log.d(
                    "native_pdp_comment_submit", "onFailure: " + status)
            }
            else -> {
                AppUtils.endTimer(ShopServiceManager.analyticsTimer)
                val context = ctx as Context?
                ShopServiceManager.saveAbandonedBasketTimestamp(0, context)
                // The exception objects only carry message text to recordNonFatal and are never
                // thrown. A status of "timeout" gives "s -BASKET_GET_ITEM_COUNT_API_ERROR -
                // onFailure:  - timeout".
                val itemCountError = "s" + " -BASKET_GET_ITEM_COUNT_API_ERROR - onFailure:  - " + status
                app.common2.AppHelper.recordNonFatal(LambdaConversionException(itemCountError))
                val checkoutError = "s -basketAndCheckout - onFailure:  - " + status
                app.common2.AppHelper.recordNonFatal(SocketTimeoutException(checkoutError))

                ShopServiceManager.handleRequestError(
                    e, LoginUtils.isSessionValid(), context, payload as BasketCallback?, "BasketCheckout")

            }
        }
    }

    /**
     * Type 9: stops the countdown, dismisses the dialog, marks consent not given and, on the first
     * time only, shows an alert and reports the SDK message. Other types first call b() on a
     * profile helper built from field a of the payload's network object, then pass the failure to
     * the OTCallback in target.
     */
    override fun onFailure(response: OTResponse) {
        when (type) {
            9 -> {
                val activity = this.payload as NewMoreMenuActivity
                activity.countdownTimer?.cancel()
                activity.appUtilities.dismissDialog()
                ConsentHelper.consentGiven = false
                if (!activity.isConsentShown) {
                    activity.isConsentShown = true
                    // The alert has an empty title, takes its message from target (type 9
                    // instances keep the message text there) and uses the shared OK string for its
                    // single button.
                    val buttonText = activity.getString(com.nornenix.flagship.android.R.string.button_ok)
                    val dismissListener = DialogDismissListener(12)
                    CustomDialog.showAlert(
                        activity, "", this.target as String?, buttonText, dismissListener, null, null)
                    app.common2.AppHelper.reportRuntimeError(
                        "OneTrustSDKInitialise",
                        "initOneTrustSDK",
                        "ONE_TRUST_INITIALISE_FAILURE: ",
                        response.responseMessage)
                }
            }

            else -> {

                com.onetrust.otpublishers.headless.Internal.profile.a_2(
                    (payload as com.onetrust.otpublishers.headless.Internal.Network.e_2).a).b()
                (target as OTCallback).onFailure(response)

            }
        }
    }

    override fun onTokenRequestCompleted(session: com.paypal.openid.TokenResponse?,
                                         exception: AuthorizationException?) {
        // PayPal's authenticator runs this itself on its token request; nothing in the app creates
        // this kind.
        throw UnsupportedOperationException("PayPal's own step")
    }

    /**
     * Each call builds a new HTTP source from the payload factory and wraps it in
     * DefaultDataSource with the application context. File, asset and content URIs are then read
     * locally, and network URIs go to the HTTP source.
     */
    override fun createDataSource(): com.google.android.exoplayer2.upstream.DataSource {
        val baseDataSource =
            (this.payload as com.google.android.exoplayer2.upstream.DataSource.Factory).createDataSource()
        val context = this.target as Context
        return com.google.android.exoplayer2.upstream.DefaultDataSource(
            context,
            baseDataSource
        )
    }

    /**
     * Needs a non-24 instance: payload must be a SubjectIdStore and target an m. Nothing happens
     * when the identifier equals the stored one, with a missing stored value read as "". A null
     * identifier always goes ahead, because no string equals null. SharedPreferences treats
     * putString with null as remove, so the stored id is cleared. Stored consent data is then
     * resent only when it exists, the user consent status is 1 and the purposes list is non-empty.
     */
    @Throws(JSONException::class)
    fun overrideDataSubjectId(ctx: Context, identifier: String?) {
        OTLogger.c(
            "consentLoggingDH", 4, "override data subject identifier : $identifier")
        var consentData = JSONObject()
        val subjectIdStore = this.payload as SubjectIdStore
        val storedIdentifier: String? =
            (subjectIdStore.preferences as m).i().getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
        if ((storedIdentifier ?: "") != identifier) {
            (subjectIdStore.preferences as m).i().edit().putString(
                "OTT_DATA_SUBJECT_IDENTIFIER",
                identifier).apply()
            // updateDataSubjectIdInPayload reads the identifier back from preferences. apply
            // updates the in-memory values at once, so that read already sees the id written just
            // above.
            this.updateDataSubjectIdInPayload()
            val preferences = this.target as m
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(
                    preferences.i().getString("OTT_CONSENT_LOG_DATA", ""))) {
                consentData = JSONObject(
                    preferences.i().getString("OTT_CONSENT_LOG_DATA", ""))
            }
            if (consentData.length() > 0) {
                var useProfileStorage = 0
                val defaultStorage =
                    ctx.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE)
                val profileStorage: SharedPreferences?
                if (ProfileUtils.isMultiProfileEnabled(defaultStorage)) {
                    val profileId = defaultStorage.getString("OT_ACTIVE_PROFILE_ID", "")
                    profileStorage = com.onetrust.otpublishers.headless.Internal.Preferences.b(
                        ctx,
                        defaultStorage,
                        profileId)
                    useProfileStorage = 1
                } else {
                    profileStorage = null
                }
                val userConsent = (if (useProfileStorage != 0) profileStorage else defaultStorage)!!.getInt(
                    "OTT_USER_CONSENT_STATUS",
                    -1)
                if (userConsent == 1) {
                    OTLogger.c(
                        "consentLoggingDH",
                        4,
                        "Consent logging with overridden data subject identifier")
                    // getJSONObject and getJSONArray throw JSONException when consentPayload or
                    // purposes is missing, and that leaves the method as declared.
                    if (consentData.getJSONObject("consentPayload").getJSONArray("purposes").length() > 0) {
                        val api: String = consentData.getString("consentApi")
                        com.onetrust.otpublishers.headless.Internal.Network.e_2(ctx)
                            .b(1, api, consentData.getJSONObject("consentPayload").toString())
                    }
                }
            }
        }
    }

    /**
     * Builds {consentApi, consentPayload:{identifier, purposes, requestInformation}} from the
     * context and stores it as OTT_CONSENT_LOG_DATA and, through putJsonPreference, as
     * OT_CL_DEFAULT_PAYLOAD. org.json's put with a null value removes the key, so null consent
     * parts leave their keys out instead of writing null.
     */
    @Throws(JSONException::class)
    fun logConsent(consentCtx: MultiTypeHandler) {
        val topObj = JSONObject()
        val parentObj = JSONObject()
        topObj.put("identifier", consentCtx.consentParts?.identifier)
        topObj.put("purposes", consentCtx.consentParts?.purposes)
        topObj.put("requestInformation",
            consentCtx.consentParts?.requestInformation)
        parentObj.put("consentApi", consentCtx.consentApi)
        parentObj.put("consentPayload", topObj)
        OTLogger.c("consent data", 3, "data$parentObj")
        val consentDataForSharing: String = parentObj.toString()
        val preferences = this.target as m
        preferences.i().edit().putString(
            "OTT_CONSENT_LOG_DATA", consentDataForSharing).apply()
        SessionCookieHelper.putJsonPreference(parentObj,
            preferences.i().edit(), "OT_CL_DEFAULT_PAYLOAD")
        // When a default payload is stored, its purposes are replaced by the stored transaction
        // values and it is written back. An empty transaction-values string makes JSONArray("")
        // throw JSONException, which leaves the method as declared.
        if (!preferences.i().getString("OT_CL_DEFAULT_PAYLOAD", "")!!.isEmpty()) {
            val cl_default_payload: String? = preferences.i().getString("OT_CL_DEFAULT_PAYLOAD", "")
            val cl_default_trans_values: String? = preferences.i().getString("OT_CL_DEFAULT_TRANSACTION_VALUES", "")
            val defPayload = JSONObject(cl_default_payload)
            val transaction_JsonArray =
                JSONArray(cl_default_trans_values)
            defPayload.getJSONObject("consentPayload").
            put("purposes", transaction_JsonArray)
            OTLogger.c(
                "consentLoggingDH",
                3,
                "default payload $defPayload")
            SessionCookieHelper.putJsonPreference(defPayload,
                preferences.i().edit(), "OT_CL_DEFAULT_PAYLOAD")
        }
    }

    override fun l(state: q_2) {
        com.urbanairship.android.layout.model.o_2.c(
            state)
    }

    /**
     * Null ids and ids rejected by a_2.j are ignored. Others are lowercased with Locale.US so the
     * stored key does not depend on the device locale; "ProfileA" is stored as "profilea".
     */
    fun setActiveProfileId(profileId: String?) {
        if (profileId != null && !com.onetrust.otpublishers.headless.Internal.a_2.j(
                profileId)) {
            val lowercaseProfileId: String = profileId.lowercase(Locale.US)
            (this.target as m).i().edit()
                .putString(
                    "OT_ACTIVE_PROFILE_ID",
                    lowercaseProfileId)
                .apply()
            OTLogger.c(
                "MultiProfileFile",
                3,
                "Active profile set to = $lowercaseProfileId")
        }
    }


    /**
     * Needs a type-24 instance: payload must be a Context and target an m. It returns false only
     * for a null or rejected new id, or when the profile map update throws JSONException.
     * Otherwise it backs up the current data, makes the new id active, updates the id maps and
     * restores the new profile's data, logging backup and restore errors and carrying on. It
     * returns true in every other case.
     */
    fun setProfile(
        currentActiveProfileId: String?,
        newProfileID: String?,
        backupDefaultSharedPreferenceData: Boolean,
        restoreDefaultSharedPreferenceData: Boolean
    ): Boolean {
        OTLogger.c(
            "MultiProfileFile",
            3,
            "setProfile called, currentActiveProfileId = $currentActiveProfileId , newProfileID = $newProfileID , backupDefaultSharedPreferenceData = $backupDefaultSharedPreferenceData, restoreDefaultSharedPreferenceData = $restoreDefaultSharedPreferenceData"
        )
        if (newProfileID != null && !com.onetrust.otpublishers.headless.Internal.a_2.j(newProfileID)) {
            val newProfileIDLowerCase = newProfileID.lowercase(Locale.US)
            val exceptionHandler = com.airbnb.lottie.c_2(payload as Context)
            var backupData = backupDefaultSharedPreferenceData
            var restoreData = restoreDefaultSharedPreferenceData
            // The lowercased new id is compared to the current id without regard to case. Current
            // "abc" and new "ABC" count as the same profile, so neither backup nor restore copies
            // data.
            if (newProfileIDLowerCase.equals(currentActiveProfileId, ignoreCase = true)) {
                backupData = false
                restoreData = false
            }
            try {
                exceptionHandler.g(backupData, backupData, true, true, true, false, currentActiveProfileId)
            } catch (exception: Exception) {
                com.google.android.exoplayer2.audio.a_2.n(
                    6, "Error on backupDataWithExceptionHandling,Error = ", "OTSDKExceptions", exception)
            }

            setActiveProfileId(newProfileIDLowerCase)
            try {
                // When d returns true the method returns at once, skipping the restore step below;
                // the new active id is already saved.
                if (com.onetrust.otpublishers.headless.Internal.profile.a_2.d(
                        this.target as m,
                        newProfileID)) {
                    return true
                }
            } catch (exception: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r(
                    "Error on updating multi-profile id maps. Error = ", exception, "MultiProfileFile", 6)
                return false
            }
            try {
                exceptionHandler.f(
                    newProfileIDLowerCase,
                    restoreData,
                    true,
                    true)
            } catch (exception: Exception) {
                OTLogger.c(
                    "OTSDKExceptions", 6,
                    "Error on restoreDataWithExceptionHandling," + "Error = " +
                            exception.message)
            }
            return true
        }
        return false
    }

    /**
     * Writes the stored data subject id into consentPayload.identifier of the stored consent log
     * data and, if present, of the default payload. A missing id is written as "". Parse errors, a
     * missing consentPayload or a wrong cast are all caught and logged, so callers such as
     * overrideDataSubjectId never see them.
     */
    fun updateDataSubjectIdInPayload() {
        val preferences = this.target as m
        try {
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(
                    preferences.i().getString("OTT_CONSENT_LOG_DATA", ""))) {
                OTLogger.c("consentLoggingDH", 4, "setting DSID to Consent payload")
                val consentData = JSONObject(preferences.i().getString("OTT_CONSENT_LOG_DATA", ""))
                var identifier: String? = ((this.payload as SubjectIdStore).preferences as m).i()
                    .getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
                if (identifier == null) {
                    identifier = ""
                }
                consentData.getJSONObject("consentPayload").put("identifier", identifier)
                val updatedConsentData = consentData.toString()
                preferences.i().edit().putString("OTT_CONSENT_LOG_DATA", updatedConsentData).apply()
                if (!preferences.i().getString("OT_CL_DEFAULT_PAYLOAD", "")!!.isEmpty()) {
                    val defaultPayload = JSONObject(preferences.i().getString("OT_CL_DEFAULT_PAYLOAD", ""))
                    defaultPayload.getJSONObject("consentPayload").put("identifier", identifier)
                    preferences.i().edit().putString("OT_CL_DEFAULT_PAYLOAD", defaultPayload.toString()).apply()
                }
            }
        } catch (e: Exception) {
            com.google.android.exoplayer2.audio.a_2.n(
                6, "error while setting DSID to consent payload", "consentLoggingDH", e)
        }
    }

    /**
     * target must be an array holding the history request list at index 0 and a search type string
     * at index 1. payload's owner supplies rulesJson.b. Any exception while counting, a bad cast
     * inside the try included, is swallowed and 0 is returned, boxed as Any.
     */
    override fun f(context: com.google.common.reflect.x_2): Any? {
        val value = this.target as Array<Any?>
        val rulesJson = (this.payload as OperandHolder).
        owner as com.adobe.marketing.mobile.launch.rulesengine.json.b
        var tempCount = 0

        try {
            tempCount = EventHistoryCounter.count(
                value[0] as List<EventHistoryRequest>, value[1] as String, rulesJson.b)
        } catch (e: Exception) {
        }
        return tempCount
    }

    /**
     * The first flag check skips the lock once this handler is released. The second check runs
     * under the holder's lock e, the same lock release takes before freeing, so the object stays
     * alive while apply runs. Nothing is invoked after release or while d is null.
     */
    fun runWithNativeObject(apply: (Any) -> Unit) {
        if ((this.target as AtomicBoolean).get()) return
        val nativeObjectBacked = this.payload as com.belritra.datacapture.core.internal.sdk.data.a_2
        synchronized(nativeObjectBacked.e) {
            if (!(this.target as AtomicBoolean).get()) {
                val nativeObject = nativeObjectBacked.d
                if (nativeObject != null) {
                    apply.invoke(nativeObject)
                }
            }
        }
    }

    /**
     * Needs a type-2 instance. Properties whose keys are in a0_2.a are left out of the JSON string
     * passed to both the focus settings and the camera settings. Each typed value falls back to
     * the library default when missing or of another type, because as? yields null: an "api"
     * stored as a Long, not an Int, uses the default api. torchLevel and useDepth always use
     * defaults, and the returned future comes from the camera's async apply.
     */
    fun buildCameraSettings(builder: ArSettingsBuilder): NativeWrappedFuture {
        val modifiedMap: MutableMap<Any?, Any?> = LinkedHashMap()
        for ((key, value) in builder.properties) {
            if (!com.belritra.datacapture.core.internal.module.source.a0_2.a.contains(key)) {
                modifiedMap[key] = value
            }
        }
        val json = JsonConverter.toJson(modifiedMap) as JSONObject
        val cameraSettingsJson: String = json.toString(0)
        val jsonValue = NativeJsonValue.fromString(cameraSettingsJson)

        val resolution = builder.preferredResolution
        val minFrameRate = builder.getFloat("minFrameRate") ?: NativeCameraSettingsDefaults.minFrameRate()
        val maxFrameRate = builder.getFloat("maxFrameRate") ?: NativeCameraSettingsDefaults.maxFrameRate()
        val zoomFactor = builder.zoomFactor
        val zoomGestureZoomFactor = builder.zoomGestureZoomFactor
        val lensPosition = builder.getFloat("manualLensPosition") ?: NativeCameraSettingsDefaults.lensPosition()
        val focusStrategy = NativeEnumDeserializer.focusStrategyFromJsonString(
            builder.getValue("focusStrategy") as? String
                ?: NativeEnumSerializer.focusStrategyToString(NativeFocusStrategy.AUTO)
        )
        val focusSettings = NativeFocusSettings(
            lensPosition,
            focusStrategy,
            builder.shouldPreferSmoothAutoFocus,
            jsonValue,
            null,
            builder.focusGestureStrategy
        )
        val api = (builder.getValue("api") as? Int) ?: NativeCameraSettingsDefaults.api()
        val usesCameraApi2Features = (builder.getValue("usesApi2Features") as? Boolean)
            ?: NativeCameraSettingsDefaults.usesCameraApi2Features()
        val overwriteWithHighestResolution = (builder.getValue("overwriteWithHighestResolution") as? Boolean)
            ?: NativeCameraSettingsDefaults.overwriteWithHighestResolution()
        val exposureTargetBias = builder.getFloat("exposureTargetBias")
            ?: NativeCameraSettingsDefaults.exposureTargetBias()
        val colorCorrection = (builder.getValue("colorCorrection") as? Boolean)
            ?: NativeCameraSettingsDefaults.colorCorrection()
        val toneMappingCurve = (builder.getValue("toneMappingCurve") as? NativeTonemapCurve)
            ?: NativeCameraSettingsDefaults.tonemapCurve()
        val noiseReduction = (builder.getValue("noiseReductionMode") as? NativeNoiseReduction)
            ?: NativeCameraSettingsDefaults.noiseReductionMode()
        val edgeEnhancement = (builder.getValue("edgeEnhancementMode") as? NativeEdgeEnhancement)
            ?: NativeCameraSettingsDefaults.edgeEnhancementMode()
        val regionStrategy = NativeEnumDeserializer.regionStrategyFromJsonString(
            builder.getValue("regionStrategy") as? String
                ?: NativeEnumSerializer.regionStrategyToString(NativeRegionStrategy.DEFAULT)
        )
        val torchLevel = NativeCameraSettingsDefaults.torchLevel()
        val preferredAspectRatio = NativeEnumDeserializer.videoAspectRatioFromJsonString(
            builder.getValue("preferredAspectRatio") as? String
                ?: NativeEnumSerializer.videoAspectRatioToString(NativeVideoAspectRatio.AUTO)
        )
        // A JSON string with numeric width and height, such as {"width":1920,"height":1080},
        // becomes Size2(1920f, 1080f). Without the key the value stays null, and malformed JSON
        // throws JSONException out of this method.
        val arbitraryVideoResolution =
            (builder.getValue("arbitraryVideoResolution") as? String)?.let { stringArbitrary ->
                val jsonArbitrary = JSONObject(stringArbitrary)
                Size2(
                    jsonArbitrary.getDouble("width").toFloat(),
                    jsonArbitrary.getDouble("height").toFloat()
                )
            }
        val closestTo12MP = (builder.getValue("closestResolutionTo12MPForFourToThreeAspectRatio") as? Boolean)
            ?: NativeCameraSettingsDefaults.chooseClosestResolutionTo12MPForFourThreeAspectRatio()
        val quadHd = (builder.getValue("quadHd") as? Boolean) ?: NativeCameraSettingsDefaults.quadHd()
        val dynamicResolution = (builder.getValue("dynamicResolution") as? Boolean)
            ?: NativeCameraSettingsDefaults.dynamicResolution()
        val dynamicResolutionLowFps = (builder.getValue("dynamicResolutionLowFps") as? Int)
            ?: NativeCameraSettingsDefaults.dynamicResolutionLowFps()
        val dynamicResolutionHighPreviewOffset = (builder.getValue("dynamicResolutionHighPreviewOffset") as? Int)
            ?: NativeCameraSettingsDefaults.dynamicResolutionHighPreviewOffset()
        val dynamicResolutionMeasuringIntervalMillis =
            (builder.getValue("dynamicResolutionMeasuringIntervalMillis") as? Int)
                ?: NativeCameraSettingsDefaults.dynamicResolutionMeasuringIntervalMillis()
        val dynamicResolutionLogging = (builder.getValue("dynamicResolutionLogging") as? Boolean)
            ?: NativeCameraSettingsDefaults.dynamicResolutionLogging()
        val enableSensorPixelModeMaximumResolution =
            (builder.getValue("enableSensorPixelModeMaximumResolution") as? Boolean)
                ?: NativeCameraSettingsDefaults.enableSensorPixelModeMaximumResolution()
        // Unlike the values around it, this one has no default and stays null when the builder
        // lacks it.
        val preferredFrameRateRange = builder.getValue("preferredFrameRateRange") as? NativePreferredFrameRateRange
        val manualUntilCaptureTimeout = (builder.getValue("manualUntilCaptureTimeout") as? Int)
            ?: NativeCameraSettingsDefaults.manualUntilCaptureTimeout()
        val useDepth = NativeCameraSettingsDefaults.useDepth()

        val settings =
            NativeCameraSettings(
                resolution,
                minFrameRate,
                maxFrameRate,
                zoomFactor,
                zoomGestureZoomFactor,
                focusSettings,
                api,
                usesCameraApi2Features,
                overwriteWithHighestResolution,
                exposureTargetBias,
                colorCorrection,
                toneMappingCurve,
                noiseReduction,
                edgeEnhancement,
                regionStrategy,
                torchLevel,
                preferredAspectRatio,
                arbitraryVideoResolution,
                closestTo12MP,
                quadHd,
                dynamicResolution,
                dynamicResolutionLowFps,
                dynamicResolutionHighPreviewOffset,
                dynamicResolutionMeasuringIntervalMillis,
                dynamicResolutionLogging,
                enableSensorPixelModeMaximumResolution,
                jsonValue,
                preferredFrameRateRange,
                manualUntilCaptureTimeout,
                useDepth
            )
        return (this.target as NativeAndroidCamera).applySettingsAsyncAndroid(settings)
    }

    /**
     * Read from the camera on every access, so the value tracks the camera rather than a snapshot
     * taken at construction.
     */
    val cameraPosition: CameraPosition
        get() {
            return (this.target as NativeAndroidCamera).position
        }

    fun applyTorchState(torchState: TorchState): NativeWrappedFuture {


        return (this.target as NativeAndroidCamera).applyTorchStateAsyncWrapped(torchState)

    }
    val cameraState: FrameSourceState
        get() {
            return (this.target as NativeAndroidCamera).currentState
        }

    override fun s() {
        com.urbanairship.android.layout.util.g_2.e(
            this.target as ButtonLayoutView)
    }

    /**
     * GONE also removes the view from layout, where INVISIBLE would keep its space.
     */
    override fun y(visible: Boolean) {
        (this.target as ButtonLayoutView)
            .visibility = if (visible)
            // GONE also removes the view from layout, while INVISIBLE would keep its space.
            View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        (this.target as ButtonLayoutView)
            .isEnabled = enabled
    }

    override fun q(
        oldModel: com.urbanairship.android.layout.model.a_2?,
        newModel: com.urbanairship.android.layout.model.a_2
    ) {
        // Needs payload to be a Drawable and target the button view; both models go unchanged to
        // g_2.i.
        com.urbanairship.android.layout.util.g_2.i(
            this.target as ButtonLayoutView,
            this.payload as Drawable,
            oldModel,
            newModel)
    }

    /**
     * compareAndSet lets only the first release on this handler decrement the holder's counter a,
     * so repeated calls are harmless. When a reaches 0 under lock e, the holder's c runs on d and
     * d is cleared. Worked case: two handlers share a holder with a at 2; the first release leaves
     * 1 and frees nothing, the second reaches 0 and frees the object.
     */
    fun release() {
        if ((target as AtomicBoolean).compareAndSet(false, true)) {
            val nativeObjectBacked =
                payload as com.belritra.datacapture.core.internal.sdk.data.a_2
            synchronized(nativeObjectBacked.e) {
                nativeObjectBacked.a--
                if (nativeObjectBacked.a == 0) {
                    val nativeObject = nativeObjectBacked.d
                    if (nativeObject != null) {
                        (nativeObjectBacked.c as (Any) -> Unit).invoke(nativeObject)
                    }
                    nativeObjectBacked.d = null
                }
            }
        }
    }
    fun postOnMainThread(callable: DecoderCounters) {
        // ExoPlayer's public dispatcher brings the counters up to date and posts onAudioDisabled
        // to the handler; with no handler the call is dropped without notice.
        com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher(
            this.target as Handler?, this.payload as com.google.android.exoplayer2.audio.AudioRendererEventListener?)
            .disabled(callable)
    }

    /**
     * Null becomes "", the client id is kept, and the new state replaces payload and is persisted.
     * An empty session id therefore removes the stored sessionid. Needs payload to hold the state
     * set by the non-5 data store constructor, otherwise the !! throws.
     */
    fun updateSessionId(sessionId: String?) {
        var sessionIdFinal = sessionId
        var assuranceState: x_2? =
            payload as x_2?
        if (sessionIdFinal == null) {
            sessionIdFinal = ""
        }
        val clientId: String = assuranceState!!.a
        assuranceState = x_2(clientId, sessionIdFinal)
        this.payload = assuranceState
        persistAssuranceState(assuranceState)
    }

    /**
     * Without a collection in target the write is skipped with a warning. Null properties remove
     * the stored entry, and otherwise the map from g(false) is stored as a JSON string under
     * identity.properties.
     */
    fun persistIdentityProperties(identityProperties: com.adobe.marketing.mobile.edge.identity.e_2?) {
        val entity = target as ReminderDeleteCallback?
        if (entity == null) {
            AdobeLog.logWarning(
                "EdgeIdentity",
                "IdentityStorageManager",
                "EdgeIdentity named collection is null. Unable to write identity properties to persistence.")
            return
        }

        if (identityProperties == null) {
            AdobeLog.logDebug(
                "EdgeIdentity",
                "IdentityStorageManager",
                "Identity Properties are null, removing them from persistence.")
            entity.remove("identity.properties")
            return
        }

        entity.putString("identity.properties",
            JSONObject(identityProperties.g(false)).toString())
    }

    /**
     * payload must be a c_2, and the body must be a String or null, since it is cast for logging.
     * The elapsed time comes from the raw response's sent and received timestamps: sent at 1000
     * and received at 2350 gives 1350 ms, logged as 1.350 s. The body and apiCallback.a then go to
     * c_2.b.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val apiCallback = payload as com.airbnb.lottie.c_2
        val res = response.body()
        OTLogger.c("GoogleVendorHelper", 4,
            "Google Vendor list Api Success : " + res as String?)
        val rawResponse = response.raw()
        val receivedAt: Long = rawResponse.receivedResponseAtMillis
        val sentAt: Long = rawResponse.sentRequestAtMillis
        OTLogger.c("GoogleVendorHelper", 2,
            "Google vendor api response time : $receivedAt,$sentAt")
        val execTime: Long = receivedAt - sentAt
        val sec: Long = TimeUnit.MILLISECONDS.toSeconds(execTime)
        val ms = execTime % 1000L
        OTLogger.c("OneTrust", 3, String
            .format("%s %d.%d s", "Time taken for Google Vendor data fetch: ", sec, ms))

        com.airbnb.lottie.c_2.b(apiCallback.a, res as String?)
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        OTLogger.c("GoogleVendorHelper", 6, "Google Vendor list Api Failed :  " + t.message)
        // With a null dispatcher in target the failure is only logged; otherwise the dispatcher is
        // told the fetch did not complete.
        val apiCallback = this.target as CallbackDispatcher?
        apiCallback?.onCompletion(false)
    }

    /**
     * Blank values are removed rather than stored, so a later read with a "" default gives the
     * same empty value back. The state (uuid, "") stores clientid and removes sessionid. With no
     * datastore in target, nothing is written and a warning is logged.
     */
    fun persistAssuranceState(assuranceState: x_2) {
        val datastore: ReminderDeleteCallback? = target as ReminderDeleteCallback?
        if (datastore == null) {
            AdobeLog.logWarning(
                "Assurance",
                "AssuranceSharedStateManager",
                "Assurance datastore is null, unable to persist assurance state.")
            return
        }

        if (assuranceState.a.isBlank()) {
            datastore.remove("clientid")
        } else {
            datastore.putString("clientid", assuranceState.a)
        }

        if (assuranceState.b.isBlank()) {
            datastore.remove("sessionid")
        } else {
            datastore.putString("sessionid", assuranceState.b)
        }
    }

    fun writeAmplitudeStore(db: SQLiteDatabase){
        // Amplitude's database helper runs this itself when it resets its database (the helper is
        // package-private); nothing in the app creates this kind.
        throw UnsupportedOperationException("Amplitude's own step")
    }

    private fun noOpD() {
        /* no op */
    }

    private fun noOpE() {
        /* no op */
    }

    private fun noOpF() {
        /* no op */
    }
    private fun noOpH() {
        /* no op */
    }

    private fun noOpG() {
        /* no op */
    }

    /**
     * Only valid on the type-20 instance from splitterOn, whose payload is the Guava Splitter.
     * Empty pieces are kept, so a splitter on ',' gives ["a", "", "b"] for "a,,b", and the list
     * Guava returns cannot be changed.
     */
    fun splitToList(input: CharSequence): List<String> =
        (this.payload as com.google.common.base.Splitter).splitToList(input)
}
