/*
 * Gives one class several unrelated roles, and which role an instance plays depends on which
 * constructor or factory filled its five untyped fields. As a circular-reveal overlay it keeps the
 * reveal View, a scrim Paint, the reveal position and an icon Drawable. As a network callback it
 * reports a guest identity result to the shop manager and a basket listener. As a PayPal helper it
 * holds a BraintreeClient: startBrowserSwitch opens the approval page, and parseBrowserSwitch then
 * handleBrowserSwitchResult check the return link. As a shared singleton from getInstance it keeps
 * a weak context and a logger, and every instance steps the static stepIndex and flowIndex.
 */
package com.solretix.util

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Util

import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.braintreepayments.api.ApiClient
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.BrowserSwitchOptions
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.BrowserSwitchException
import com.braintreepayments.api.PayPalDataCollector
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.solretix.util.a0_2
import com.solretix.a.be_2
import com.solretix.util.df_2
import com.solretix.util.g9_2
import com.solretix.util.ld_2
import com.solretix.util.qd_2
import com.solretix.util.rb
import com.solretix.util.re
import com.solretix.util.setAccessibilityLiveRegion
import com.solretix.util.setSaveEnabled
import com.solretix.util.setSoundEffectsEnabled
import com.solretix.util.wd_2
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.shared.models.exceptions.InvalidInputException
import com.solretix.shared.userinterfaces.UiCustomization
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.android.material.math.MathUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceRequest
import com.calberel.android.framework.component.network.beans.ServiceResponse

import app.navigation2.AppUtils
import callback.BasketCallback
import perf.PerfTracker
import logging.ErrorLogger

import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Every member casts the five Any? fields to the types of one role, so calling a member on an
 * instance built for another role throws ClassCastException or NullPointerException.
 */
class PaymentFlowHandler : ServiceCallback, Subtitle {
    /**
     * Field roles by use: host is the reveal ViewGroup, Context, BraintreeClient or
     * AppCompatActivity; payload is the reveal View, session or PayPal token, or event times;
     * companion is the Paint, ServiceRequest, helper instance or df_2 logger; target is the
     * RevealInfo, BasketCallback or WeakReference; extra is the Drawable, PerfTracker or a0_2
     * task.
     */
    var host: Any? = null
    var payload: Any? = null
    var companion: Any? = null
    var target: Any? = null
    var extra: Any? = null
    /**
     * kind 12 puts a value from another module into host and two empty lists into payload and
     * companion. Any other kind, including 0 or a negative value, puts a separate ten-int array
     * into each of the five fields.
     */
    constructor(
        kind: Int,
    ) {
        when (kind) {
            12 -> {
                host = com.belritra.datacapture.core.internal.module.gl.m.a
                payload = ArrayList<Any>()
                companion = ArrayList<Any>()
            }
            else -> {
                host = IntArray(10)
                payload = IntArray(10)
                companion = IntArray(10)
                target = IntArray(10)
                extra = IntArray(10)
            }
        }
    }
    /**
     * Stores the five references exactly as given, in the same order as the field declarations.
     */
    constructor(host: Any?, payload: Any?, companion: Any?, target: Any?, extra: Any?) {
        this.host = host
        this.payload = payload
        this.companion = companion
        this.target = target
        this.extra = extra
    }
    /**
     * Leaves every field null. getInstance and the Braintree constructor build instances this way
     * and fill the fields afterwards.
     */
    constructor() {}
    /**
     * The parameter order is not the field order: the first argument goes to payload and the
     * second to host, while the third and fourth go to companion and target. extra stays null.
     */
    constructor(payload: String?, host: String?, companion: String?, target: String?) {
        this.payload = payload
        this.host = host
        this.target = target
        this.companion = companion
    }
    /**
     * In this kind payload holds the subtitle's event times, sorted ascending without duplicates;
     * getEventTime, getEventTimeCount and getNextEventTimeIndex index into that array.
     */
    constructor(root: Any, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        // ExoPlayer runs this itself (its TTML subtitle, over its package-private TtmlNode); nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }
    /**
     * Builds a helper instance as companion. Its companion, target and extra hold the client, a
     * PayPalDataCollector and an ApiClient, and its payload and host hold the cancel and success
     * return URLs built from the client's return URL scheme. This instance keeps the client in
     * host, the field that handleBrowserSwitchResult, sendPayPalCheckout and startBrowserSwitch
     * cast back.
     */
    constructor(activity: FragmentActivity, braintreeClient: BraintreeClient) {
        val lifecycle: Lifecycle? = activity.lifecycle
        val callback = PayPalDataCollector(braintreeClient)
        val apiClient = ApiClient(braintreeClient)
        val tokenizer = PaymentFlowHandler()
        tokenizer.companion = braintreeClient
        tokenizer.target = callback
        tokenizer.extra = apiClient
        val builder = StringBuilder()
        val returnUrlScheme = braintreeClient.getReturnUrlScheme()
        // The cancel and success strings both start from the same scheme and differ only in their
        // last path segment, which parseBrowserSwitchResponse compares against the deep link.
        tokenizer.payload = androidx.compose.animation.c_2.v(builder, returnUrlScheme, "://onetouch/v1/cancel")
        tokenizer.host = androidx.compose.material3.c_2.m(returnUrlScheme, "://onetouch/v1/success")
        // payload is cleared so analytics events carry no token until handleBrowserSwitchResult
        // reads one from an approval URL.
        payload = null
        host = braintreeClient
        companion = tokenizer
        if (lifecycle != null) {
            // Braintree runs this itself (its PayPal client's package-private lifecycle observer); nothing in the app creates this kind.
            throw UnsupportedOperationException("Braintree's own step")
        }
    }
    /**
     * The argument must be both a ViewGroup and a View, because host and payload hold the same
     * object cast two ways.
     */
    constructor(revealView: CircularRevealWidget) {
        host = revealView as ViewGroup
        val view = revealView as View
        payload = view
        // setWillNotDraw(false) makes the platform call draw on the ViewGroup, which drawOverlay
        // depends on.
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Colour 0 is fully transparent, so drawOverlay paints no
        // scrim until setColor2 sets a colour with nonzero alpha.
        val paint = Paint(1)
        companion = paint
        paint.color = 0
    }
    /**
     * Returns a copy, so a caller cannot change the stored position without going through
     * setPosition. Float.MAX_VALUE marks a fully open reveal and is replaced with the real
     * distance in the copy only. For centre (30, 40) in a 100 by 100 view, the furthest corner is
     * (100, 100), so the radius becomes sqrt(70² + 60²) ≈ 92.2.
     */
    fun copyPosition(): CircularRevealWidget.RevealInfo? {
        val position = target as CircularRevealWidget.RevealInfo?
        return if (position == null) {
            null
        } else {
            val copy = CircularRevealWidget.RevealInfo(position)
            if (copy.radius == Float.MAX_VALUE) {
                copy.radius =
                    MathUtils.distanceToFurthestCorner(
                        copy.centerX,
                        copy.centerY,
                        0.0f,
                        0.0f,
                        (payload as View).width.toFloat(),
                        (payload as View).height.toFloat(),
                    )
            }
            copy
        }
    }
    /**
     * Calls i on the a0_2 task that sendUserResponse stored in extra. With stepIndex 0 and no
     * task, flowIndex becomes 125 and doneIndex 220, so stepIndex becomes 92, and because 220 is
     * even the method returns.
     */
    fun cancelTask() {
        val start = stepIndex
        flowIndex = (start + 0x7d) % 128
        val task: wd_2? = extra as a0_2?
        if (task != null) {
            flowIndex = (start + 47) % 128
            task.i()
            flowIndex = (stepIndex + 5) % 128
        }
        val doneIndex = flowIndex + 0x5f
        stepIndex = doneIndex % 128
        if (doneIndex % 2 != 0) {
            throw NullPointerException()
        }
    }
    /**
     * Runs whether or not the call succeeded. It clears the shop manager's busy flag, then stops
     * the PerfTracker held in extra and submits it. The !! throws if the app has no analytics
     * tracker.
     */
    override fun onFinish() {
        ShopServiceManager.inProgress = false
        val capture = extra as PerfTracker
        capture.stop()
        AppUtils.analyticsTracker!!.submitCapturedRequest(capture)
    }
    /**
     * In this role host is a Context, payload the session token, companion the ServiceRequest and
     * target an optional BasketCallback. Every status first clears the busy flag.
     */
    override fun onResponse(response: ServiceResponse<*>) {
        ShopServiceManager.inProgress = false
        val httpStatusCode = response.httpStatusCode
        val sessionToken = payload as String?
        val listener = target as BasketCallback?
        if (httpStatusCode == 200) {
            // On status 200 the first element of the parsed list is read as the guest identity.
            // Its user id is saved under USER_ID_FOR_GET_FEEDBACK before any listener runs.
            val identity =
                (
                    response.targetType as List<*>
                )
                    .get(0) as GuestIdentityResponse
            val userId = identity.getuserId()
            val context = host as Context
            PreferenceStore.putString(context, "USER_ID_FOR_GET_FEEDBACK", userId)
            ErrorLogger.trackRequestUrl(
                context,
                (companion as ServiceRequest).url,
            )
            // With a session token, a waiting basket page gets the identity through the manager's
            // pending callback. Queued requests are then retried with the listener. Without a
            // token, only the listener is told.
            if (!TextUtils.isEmpty(sessionToken)) {
                if (ShopServiceManager.isBasketPageActive()) {
                    ShopServiceManager.pendingOperations.remove("BasketPage")
                    ShopServiceManager.pendingCallback.onSuccess(
                        (
                            response.targetType as List<*>
                        )
                            .get(
                                0,
                            ) as GuestIdentityResponse,
                    )
                }
                ShopServiceManager.retryPendingRequests(context, listener)
            } else if (listener != null) {
                val loaded = (
                    (response.targetType as List<*>)
                        .get(
                            0,
                        ) as GuestIdentityResponse
                )
                listener.onSuccess(loaded)
            }
        } else {
            // Any other status, 404 or 500 for example, reaches the listener as that code with
            // "fail", and the manager then resets its state.
            listener?.onError(response.httpStatusCode, "fail")
            ShopServiceManager.resetAndNotifyError()
        }
        val tag = ErrorLogger.TAG
    }
    /**
     * Only clears the busy flag. The string argument is ignored.
     */
    override fun onSuccess(s: String?) {
        ShopServiceManager.inProgress = false
    }
    override fun onStart() {}
    /**
     * A transport failure has no HTTP status, so the listener gets the fixed code 1234. The
     * failure text is logged wrapped in a GeneralSecurityException before the manager resets.
     */
    override fun onError2(s: String?, e: Throwable?) {
        ShopServiceManager.inProgress = false
        val tag = ErrorLogger.TAG
        val message = androidx.compose.animation.c_2.t("s", " -getGuestIdentity - onFailure:  - ", s)
        ErrorLogger.logException(GeneralSecurityException(message))
        val listener = target as BasketCallback?
        listener?.onError(1234, "Service Unavailable")
        ShopServiceManager.resetAndNotifyError()
    }
    override fun getResponseClass(): Class<*> {
        return GuestIdentityResponse::class.java
    }
    /**
     * In this role host and payload are the same reveal view, companion the scrim Paint, target
     * the RevealInfo and extra the icon. With or without a partial reveal, the view's own content
     * is drawn first, then a full-size scrim when its alpha is nonzero.
     */
    fun drawOverlay(canvas: Canvas) {
        val position = target as CircularRevealWidget.RevealInfo?
        val paint = companion as Paint
        val revealView = host as ViewGroup
        val view = payload as View
        if (position == null || position.radius == Float.MAX_VALUE) {
            (revealView as CircularRevealWidget).actualDraw(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    paint,
                )
            }
        } else {
            (revealView as CircularRevealWidget).actualDraw(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    paint,
                )
            }
        }
        // The icon is drawn only when both a drawable and a position exist, and it is centred on
        // the reveal centre. For centre (50, 80) and 20 by 10 bounds the canvas moves by (40, 75),
        // and the second translate undoes this so later drawing is not offset.
        val drawable = extra as Drawable?
        if (drawable != null && target as CircularRevealWidget.RevealInfo? != null) {
            val bounds: Rect = (extra as Drawable).getBounds()
            val centerX = (target as CircularRevealWidget.RevealInfo).centerX
            val width: Float = bounds.width().toFloat()
            var top = (target as CircularRevealWidget.RevealInfo).centerY
            val height: Float = bounds.height().toFloat()
            val left = centerX - width / 2.0f
            top -= height / 2.0f
            canvas.translate(left, top)
            (extra as Drawable).draw(canvas)
            canvas.translate(-left, -top)
        }
    }
    /**
     * payload must be the LongArray of event times. An index outside 0 until getEventTimeCount()
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun getEventTime(i1: Int): Long {
        return (payload as LongArray)[i1]
    }
    override fun getEventTimeCount(): Int {
        return (payload as LongArray).size
    }
    /**
     * Returns -1 when the index from binarySearchCeil is at or past the end of the times array, so callers
     * never read beyond it.
     */
    override fun getNextEventTimeIndex(l: Long): Int {
        // With inclusive and stayInBounds both false, the search returns the first time strictly
        // greater than l. For times [0, 1000, 2000], l = 1000 gives 2 and l = 2000 gives 3, which
        // becomes -1.
        val index = Util.binarySearchCeil((payload as LongArray), l, false, false)
        return if (index >= (payload as LongArray).size) {
            -1
        } else {
            index
        }
    }
    override fun getCues(l: Long): List<Cue> {
        // ExoPlayer runs this itself (its TTML subtitle walks its package-private TtmlNode and TtmlRegion); nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }
    /**
     * Results come back here after startBrowserSwitch. Errors are reported through callback.l with
     * a null first argument.
     */
    fun handleBrowserSwitchResult(
        result: BrowserSwitchResult?,
        callback: com.braintreepayments.api.h0_2,
    ) {
        if (result == null) {
            callback.l(null, BraintreeException("BrowserSwitchResult cannot be null"))
            return
        }
        // The keys match those startBrowserSwitch writes into the switch metadata. A payment type
        // of billing-agreement, written for PayPalVaultRequest, switches the token key to ba_token
        // and the analytics prefix to paypal.billing-agreement.
        val metadata = result.requestMetadata
        val clientMetadataId = zr.m.z("client-metadata-id", null, metadata)
        val merchantAccountId = zr.m.z("merchant-account-id", null, metadata)
        val intent = zr.m.z("intent", null, metadata)
        val approvalUrl = zr.m.z("approval-url", null, metadata)
        val successUrl = zr.m.z("success-url", null, metadata)
        val paymentType = zr.m.z("payment-type", "unknown", metadata)
        val isBillingAgreement = paymentType.equals("billing-agreement", ignoreCase = true)
        val tokenKey = if (isBillingAgreement) "ba_token" else "token"
        val eventPrefix = if (isBillingAgreement) "paypal.billing-agreement" else "paypal.single-payment"
        // The token from the approval URL replaces payload only when it is present and not empty,
        // so it tags every analytics event below. Otherwise any earlier token stays.
        if (approvalUrl != null) {
            val queryParameter = Uri.parse(approvalUrl).getQueryParameter(tokenKey)
            if (queryParameter != null && queryParameter.length > 0) {
                payload = queryParameter
            }
        }
        val client = host as BraintreeClient
        val status = result.status
        // Status 2 is handled as a user cancel. Status 1 checks the deep link, and any other
        // status returns without a callback or event.
        if (status == 1) {
            try {
                val deepLink = result.deepLinkUrl
                if (deepLink != null) {
                    // parseBrowserSwitchResponse throws UserCanceledException when the link's last
                    // path segment is not the success URL's. It throws BraintreeException when the
                    // tokens differ. The catches below turn these into canceled and failed events.
                    val response = parseBrowserSwitchResponse(
                        deepLink,
                        successUrl,
                        approvalUrl,
                        tokenKey
                    )
                    // Braintree runs this itself (its PayPal client tokenizes the account through its package-private PayPalAccount); nothing in the app creates this kind.
                    throw UnsupportedOperationException("Braintree's own step")
                } else {
                    // A success status with no deep link fails the callback, but no analytics
                    // event is sent.
                    callback.l(null, BraintreeException("Unknown error"))
                }
            } catch (e: UserCanceledException) {
                callback.l(null, e)
                client.sendAnalyticsEvent(
                    eventPrefix.plus(".browser-switch.canceled"),
                    payload as String?,
                )
            } catch (e: Exception) {
                // Only JSON and Braintree errors are reported. Any other exception, including the
                // UnsupportedOperationException above, is rethrown to the caller.
                if (e is JSONException || e is BraintreeException) {
                    callback.l(null, e)
                    client.sendAnalyticsEvent(
                        eventPrefix.plus(".browser-switch.failed"),
                        payload as String?,
                    )
                } else {
                    throw e
                }
            }
        } else if (status == 2) {
            callback.l(
                null,
                UserCanceledException("User canceled PayPal."),
            )
            client.sendAnalyticsEvent(
                eventPrefix.plus(".browser-switch.canceled"),
                payload as String?,
            )
        }
    }
    /**
     * be_2.h and be_2.j run before the string is examined. The string that sendUserResponse passes
     * matches none of the four named cases, so it reaches the else branch, which calls configure
     * on host. That host must be both an AppCompatActivity and an ld_2.
     */
    fun handleError(
        s: String,
        errorSource: io.mockk.impl.stub.a_2?,
    ) {
        stepIndex = (flowIndex + 81) % 128
        be_2.h()
        be_2.j()
        when (s) {
            "CancelTimeout" -> 
            {
                flowIndex = (stepIndex + 0x1f) % 128
                re.b().d()
                val emvco = setSaveEnabled.EMVCO
                throw NullPointerException()
            }
            "ProtocolError" -> 
            {
                flowIndex = (stepIndex + 0x21) % 128
                val protocolError = errorSource as m6.a_2?
                throw NullPointerException()
            }
            "RunTimeError" -> 
            {
                flowIndex = (stepIndex + 0x76) % 128
                val runtimeError = errorSource as m6.b?
                throw NullPointerException()
            }
            "TimeOutError" -> 
            {
                stepIndex = (flowIndex + 0x69) % 128
                throw NullPointerException()
            }
            else -> {
                ((host as AppCompatActivity?) as ld_2).configure()
                stepIndex = (flowIndex + 0x5d) % 128
            }
        }
    }
    /**
     * True only when the reveal host reports itself opaque and the reveal is absent or fully open,
     * meaning the overlay covers nothing partially.
     */
    fun hasPosition(): Boolean {
        return (host as CircularRevealWidget).actualIsOpaque() && (target as CircularRevealWidget.RevealInfo? == null || (target as CircularRevealWidget.RevealInfo).radius == Float.MAX_VALUE)
    }
    /**
     * Starting from stepIndex 0, checkIndex is 51, which is odd. flowIndex becomes 51, and a
     * non-null host is configured, which sets stepIndex to 98. The response and string then go to
     * g on the g9_2 object. Finally doneIndex 140 sets stepIndex to 12 and, being even, returns.
     */
    fun notifyResponse(response: ValidateResponse?, s: String?) {
        val checkIndex = stepIndex + 0x33
        flowIndex = checkIndex % 128
        if (checkIndex % 2 == 0) {
            host as AppCompatActivity?
            throw ArithmeticException("/ by zero")
        } else if ((host as AppCompatActivity?) != null) {
            (host as ld_2).configure()
            stepIndex = (flowIndex + 0x2f) % 128
        }
        (re.b().a() as g9_2).g(response, s)
        val doneIndex = flowIndex + 0x59
        stepIndex = doneIndex % 128
        if (doneIndex % 2 != 0) {
            throw NullPointerException()
        }
    }
    /**
     * Only an intent that carries data is parsed. Request code 13591 is the same one
     * startBrowserSwitch gives its options, so the client matches the return to that request.
     */
    fun parseBrowserSwitch(
        activity: FragmentActivity,
        intent: Intent?,
    ): BrowserSwitchResult? {
        val client = host as BraintreeClient
        return if (intent != null && intent.data != null) {
            client.parseBrowserSwitchResult(activity, 13591, intent)
        } else {
            null
        }
    }
    fun sendPayPalCheckout(
        activity: FragmentActivity,
        request: PayPalCheckoutRequest,
    ) {
        // payload holds the token from the last handled browser switch, or null before one, and
        // tags both events.
        val sessionToken = payload as String?
        val client = host as BraintreeClient
        client.sendAnalyticsEvent(
            "paypal.single-payment.selected",
            sessionToken,
        )
        // The pay-later offer event is logged only when the request offers pay later, after the selected
        // event.
        if (request.shouldOfferPayLater) {
            client.sendAnalyticsEvent(
                "paypal.single-payment.paylater.offered",
                payload as String?,
            )
        }
        // Braintree runs this itself (its PayPal client's private configuration callback starts the browser switch); nothing in the app creates this kind.
        throw UnsupportedOperationException("Braintree's own step")
    }
    /**
     * Records the listener as host, which must be an AppCompatActivity, and the session token as
     * payload, before anything else runs. Comparing the first value from re.b() with EMVCO chooses
     * between the step-up path here and the EMVCo challenge path below.
     */
    fun sendUserResponse(
        region: setAccessibilityLiveRegion?,
        listener: ld_2?,
        sessionToken: String?,
    ) {
        flowIndex = (stepIndex + 0x2f) % 128
        host = listener as AppCompatActivity?
        payload = sessionToken
        val enabled = re.b().d()
        val emvco = setSaveEnabled.EMVCO
        val logger = companion as df_2
        if (enabled != emvco) {
            logger.b(
                "CardinalContinue",
                "UI Interaction Factory sendUserResponse",
                re.b().g().a(),
            )
            val checkIndex = stepIndex + 0x25
            flowIndex = checkIndex % 128
            // target is the WeakReference that getInstance made. If its context has been
            // collected, no error response is sent and the flow goes straight to the instance
            // check after the labelled blocks.
            val contextRef = target as WeakReference<*>?
            if (checkIndex % 2 == 0) {
                contextRef!!.get()
                throw NullPointerException()
            }
            run l1@{
                val nextIndex = run l2@{
                    if (contextRef!!.get() != null) {
                        // Each failure sends an ERROR ValidateResponse through
                        // sendValidateResponse: 10713 when no region is given, 10703 when
                        // cca_continue returns false, and 10711 when the value from re.b().g() or
                        // its id is null.
                        if (region == null) {
                            val code = CardinalActionCode.ERROR
                            val error = r5.a_2(
                                10713,
                            )
                            sendValidateResponse(
                                ValidateResponse(
                                    false,
                                    code,
                                    error,
                                ),
                                contextRef.get() as Context?,
                            )
                            val errorIndex = stepIndex + 9
                            flowIndex = errorIndex % 128
                            if (errorIndex % 2 == 0) {
                                throw ArithmeticException("/ by zero")
                            }
                            // return@l1 leaves both labelled blocks and skips the flowIndex update
                            // after them. return@l2 instead supplies the next index that line
                            // uses.
                            return@l1
                        }
                        if (re.b().g() != null) {
                            val sessionIndex = stepIndex + 0xb
                            flowIndex = sessionIndex % 128
                            if (sessionIndex % 2 == 0) {
                                re.b().g().a()
                                throw NullPointerException()
                            }
                            if (re.b().g().a() != null) {
                                val stepUpIndex = stepIndex + 0x19
                                flowIndex = stepUpIndex % 128
                                if (stepUpIndex % 2 == 0) {
                                    val str = re.b().g().a()
                                    logger.b(
                                        "CardinalContinue",
                                        "In Stepup user Input. SessionId : $str",
                                        str,
                                    )
                                    region.valueOf().cca_continue()
                                    throw NullPointerException()
                                }
                                val str = re.b().g().a()
                                logger.b(
                                    "CardinalContinue",
                                    "In Stepup user Input. SessionId : $str",
                                    str,
                                )
                                if (!region.valueOf().cca_continue()) {
                                    val code = CardinalActionCode.ERROR
                                    val error = r5.a_2(
                                        10703,
                                    )
                                    sendValidateResponse(
                                        ValidateResponse(
                                            false,
                                            code,
                                            error,
                                        ),
                                        contextRef.get() as Context?,
                                    )
                                    val failIndex = flowIndex + 0x2d
                                    stepIndex = failIndex % 128
                                    if (failIndex % 2 != 0) {
                                        throw NullPointerException()
                                    }
                                    return@l1
                                }
                                // On the odd-index path the region gets three values, each passed
                                // through qd_2.d, and gets c only when that value is not blank. It
                                // then starts an a0_2 task and keeps it in extra so cancelTask can
                                // reach it.
                                val initIndex = stepIndex + 3
                                flowIndex = initIndex % 128
                                if (initIndex % 2 != 0) {
                                    region.init(qd_2.d(re.b().f()))
                                    region.Cardinal(qd_2.d(str))
                                    region.getInstance(qd_2.d(re.b().h()))
                                    if (!re.b().c().equals("")) {
                                        region.cca_continue(qd_2.d(re.b().c()))
                                        flowIndex = (stepIndex + 0x2b) % 128
                                    }
                                    val p = a0_2.p
                                    val re1 = re.b()
                                    val challengeIndex = re.j + 29
                                    re.k = challengeIndex % 128
                                    if (challengeIndex % 2 == 0) {
                                        throw NullPointerException()
                                    }
                                    val challengeId = re1.g
                                    val task: wd_2 = a0_2(region, this, challengeId)
                                    extra = task
                                    task.g()
                                    val doneIndex = flowIndex + 83
                                    stepIndex = doneIndex % 128
                                    if (doneIndex % 2 != 0) {
                                        throw NullPointerException()
                                    }
                                    return@l1
                                }
                                region.init(qd_2.d(re.b().f()))
                                region.Cardinal(qd_2.d(str))
                                region.getInstance(qd_2.d(re.b().h()))
                                re.b().c().equals("")
                                throw NullPointerException()
                            }
                            logger.f("10711",
                                "Internal Error",
                                null)
                            val code = CardinalActionCode.ERROR
                            val error = r5.a_2(
                                10711,
                            )
                            sendValidateResponse(
                                ValidateResponse(
                                    false,
                                    code,
                                    error,
                                ),
                                contextRef.get() as Context?,
                            )
                            return@l2 stepIndex + 0x13
                        }
                        val code = CardinalActionCode.ERROR
                        val error = r5.a_2(
                            10711,
                        )
                        sendValidateResponse(
                            ValidateResponse(
                                false,
                                code,
                                error,
                            ),
                            contextRef.get() as Context?,
                        )
                        flowIndex = (stepIndex + 0x15) % 128
                    }
                    stepIndex + 5
                }
                flowIndex = nextIndex % 128
            }
            // After the blocks, when qd_2.a rejects the region's instance value and that value
            // equals either n6.a_2.f or n6.a_2.g, the listener is configured.
            if (!qd_2.a(region!!.getInstance())) {
                val compareIndex = flowIndex + 0x6d
                stepIndex = compareIndex % 128
                if (compareIndex % 2 != 0) {
                    Arrays.equals(region.getInstance(), n6.a_2.f)
                    throw NullPointerException()
                }
                if (Arrays.equals(region.getInstance(), n6.a_2.f) || Arrays.equals(region.getInstance(), n6.a_2.g)) {
                    listener!!.configure()
                    flowIndex = (stepIndex + 0x2f) % 128
                }
            }
        } else {
            // If creating the challenge throws a JSONException, the logger records 11417 with its
            // message and handleError takes the fallback branch.
            logger.b(
                "EMVCoDoChallenge",
                "UI Interaction Factory sendUserResponse EMVCo",
                null,
            )
            try {
                setSoundEffectsEnabled(this, region)
                throw NullPointerException()
            } catch (e: JSONException) {
                logger.f(
                    "11417",
                    StringBuilder("Error while creating new ChallengeTask \n").append(e.localizedMessage)
                        .toString(),
                    null,
                )
                handleError("", io.mockk.impl.stub.a_2())
            }
        }
        val current = flowIndex
        stepIndex = (current + 0x71) % 128
    }
    /**
     * The new colour takes effect on the next draw. Invalidating the view schedules that draw so
     * drawOverlay paints the scrim with it.
     */
    fun setColor2(color: Int) {
        (companion as Paint).color = color
        (payload as View).invalidate()
    }
    /**
     * The drawable is kept in extra and drawn centred on the reveal centre. A null drawable stops
     * it being drawn.
     */
    fun setDrawable(drawable: Drawable?) {
        extra = drawable
        (payload as View).invalidate()
    }
    /**
     * null clears the reveal. The first non-null position is copied, and later ones update that
     * stored copy in place, so the caller's object is never kept.
     */
    fun setPosition(position: CircularRevealWidget.RevealInfo?) {
        val view = payload as View
        if (position == null) {
            target = null
        } else {
            var current = target as CircularRevealWidget.RevealInfo?
            current = if (current == null) {
                val copy = CircularRevealWidget.RevealInfo(position)
                target = copy
                copy
            } else {
                current.centerX = position.centerX
                current.centerY = position.centerY
                current.radius = position.radius
                current
            }
            // A radius within 0.0001 of the furthest-corner distance is stored as Float.MAX_VALUE,
            // meaning fully open. In a 100 by 100 view centred at (50, 50) the distance is about
            // 70.71, so a radius of 80 is stored as MAX_VALUE and a radius of 60 is kept.
            if (position.radius + 0.0001f >= MathUtils.distanceToFurthestCorner(
                    position.centerX,
                    position.centerY,
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                )
            ) {
                current.radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }
    @Throws(JSONException::class)
    fun submitPayPalRequest(
        account: Any,
        callback: Any,
    ) {
        // Braintree runs this itself (its PayPal client's internal client tokenizes the package-private PayPalAccount); nothing in the app creates this kind.
        throw UnsupportedOperationException("Braintree's own step")
    }
    /**
     * All arguments are passed unchanged to re.b().e, then logged with sessionInfo.a(). A null
     * sessionInfo throws at the !!. With flowIndex 1, checkIndex is 78 (even), doneIndex is 201
     * (odd), and the method returns with flowIndex 73.
     */
    fun configureUi(
        enabled: setSaveEnabled?,
        customization: UiCustomization?,
        callback: g9_2?,
        sessionInfo: rb?,
        s: String?,
        s1: String?,
        s2: String?,
        s3: String?,
    ) {
        val checkIndex = flowIndex + 0x4d
        stepIndex = checkIndex % 128
        val logger = companion as df_2
        if (checkIndex % 2 != 0) {
            re.b().e(
                enabled,
                customization,
                callback,
                sessionInfo,
                s,
                s1,
                s2,
                s3,
            )
            logger.b(
                "CardinalContinue",
                "UI Interaction Factory Configured",
                sessionInfo!!.a(),
            )
            throw NullPointerException()
        }
        re.b().e(
            enabled,
            customization,
            callback,
            sessionInfo,
            s,
            s1,
            s2,
            s3,
        )
        logger.b(
            "CardinalContinue",
            "UI Interaction Factory Configured",
            sessionInfo!!.a(),
        )
        val doneIndex = stepIndex + 0x7b
        flowIndex = doneIndex % 128
        if (doneIndex % 2 == 0) {
            throw NullPointerException()
        }
    }
    /**
     * Clears the singleton, the host activity and the weak context, so the next getInstance builds
     * a new instance. From flowIndex 73, checkIndex 180 is even and the normal path runs.
     */
    fun release() {
        val checkIndex = flowIndex + 0x6b
        stepIndex = checkIndex % 128
        val contextRef = target as WeakReference<*>?
        if (checkIndex % 2 != 0) {
            instance = null
            host = null
            contextRef!!.clear()
            throw NullPointerException()
        }
        instance = null

        host = null
        contextRef!!.clear()
    }
    /**
     * The indices are static, so every instance and thread shares and advances them. Only
     * getInstance changes them under the class lock.
     */
    companion object {
        @JvmField
        var instance: PaymentFlowHandler? = null

        // Rolling indices advanced on every call; their parity selects the branch taken.
        @JvmField
        var stepIndex = 0

        @JvmField
        var flowIndex = 1

        @JvmStatic
        @Throws(
            BraintreeException::class,
            UserCanceledException::class,
            JSONException::class,
        )
        /**
         * The deep link must end in the same path segment as the success URL, otherwise the user
         * is treated as having canceled. Its token must equal the approval URL's token, and a
         * missing token in the link counts as inconsistent. For example, approval ?token=EC-1 and
         * link …/success?token=EC-1 pass.
         */
        fun parseBrowserSwitchResponse(
            uri: Uri,
            successUrl: String?,
            approvalUrl: String?,
            tokenKey: String?,
        ): JSONObject {
            val lastPathSegment = uri.lastPathSegment
            if (Uri.parse(successUrl).lastPathSegment!! != lastPathSegment) {
                throw UserCanceledException("User canceled PayPal.", true)
            }
            val queryParameter = Uri.parse(approvalUrl).getQueryParameter(tokenKey)
            val queryParameter2 = uri.getQueryParameter(tokenKey)
            if (queryParameter2 == null || !TextUtils.equals(
                    queryParameter,
                    queryParameter2,
                )
            ) {
                throw BraintreeException("The response contained inconsistent data.")
            }
            // Putting null into org.json removes the key, so client ends up as an empty object.
            // The result wraps the full link as webURL with response_type web.
            val client = JSONObject()
            client.put("environment", null as String?)
            val result = JSONObject()
            result.put("client", client)
            val response = JSONObject()
            response.put("webURL", uri.toString())
            result.put("response", response)
            result.put("response_type", "web")
            return result
        }

        /**
         * Reads and writes instance and the indices while holding the class lock. From stepIndex
         * 0, entryIndex is 73 and createIndex is 128, so a new instance is made. It keeps only a
         * weak reference to the application context, not the caller's context, and df_2.a() as its
         * logger. exitIndex 116 then returns it.
         */
        @JvmStatic
        fun getInstance(context: Context?): PaymentFlowHandler? {
            synchronized(PaymentFlowHandler::class.java) {
                val entryIndex = stepIndex + 73
                val entryFlow = entryIndex % 128
                flowIndex = entryFlow
                if (entryIndex % 2 != 0) {
                    if (instance == null) {
                        val createIndex = entryFlow + 0x37
                        stepIndex = createIndex % 128
                        if (createIndex % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        // A null context is reported only when no instance exists yet; once one
                        // does, the context argument is not used.
                        if (context == null) {
                            val e = Throwable("Caught in UIInteractionFactory getInstance(), null Context passed")
                            throw InvalidInputException("InvalidInputException", e)
                        }
                        val applicationContext = context.applicationContext
                        val created = PaymentFlowHandler()
                        created.target = WeakReference(applicationContext.applicationContext)
                        created.companion = df_2.a()
                        instance = created
                        flowIndex = (stepIndex + 0x4b) % 128
                    }
                    val current = instance
                    val exitIndex = flowIndex + 0x29
                    stepIndex = exitIndex % 128
                    if (exitIndex % 2 == 0) {
                        return current
                    }
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
        }

        /**
         * The response is forwarded with an empty second argument only when a context is given, so
         * calls with a null context only advance the indices.
         */
        @JvmStatic
        fun sendValidateResponse(
            response: ValidateResponse?,
            context: Context?,
        ) {
            val checkIndex = flowIndex + 0x77
            stepIndex = checkIndex % 128
            if (checkIndex % 2 != 0) {
                throw NullPointerException()
            }
            if (context != null) {
                (re.b().a() as g9_2).g(response, "")
                stepIndex = (flowIndex + 103) % 128
            }
            flowIndex = (stepIndex + 97) % 128
        }

        @JvmStatic
        @Throws(BrowserSwitchException::class, JSONException::class)
        fun startBrowserSwitch(
            handler: PaymentFlowHandler,
            activity: FragmentActivity,
            switchRequest: a0.h_2,
        ) {
            // These metadata keys are the ones handleBrowserSwitchResult reads back. Vault
            // requests are marked billing-agreement and all others single-payment.
            val object1 = JSONObject()
            object1.put("approval-url", switchRequest.b_2 as String?)
            object1.put("success-url", switchRequest.e as String?)
            val payPalRequest = switchRequest.d as PayPalRequest
            object1.put(
                "payment-type",
                if (payPalRequest is PayPalVaultRequest) "billing-agreement" else "single-payment",
            )
            object1.put("client-metadata-id", switchRequest.c as String?)
            object1.put("merchant-account-id", payPalRequest.merchantAccountId)
            object1.put("source", "paypal-browser")
            // Only checkout requests carry an intent. For other requests the null put leaves the
            // key out.
            object1.put("intent", if (payPalRequest is PayPalCheckoutRequest) payPalRequest.intent else null)
            val options = BrowserSwitchOptions()
            // The request code must match the one parseBrowserSwitch passes, and the approval URL
            // in b_2 must be a non-null String for the cast.
            options.requestCode(13591)
            options.url(Uri.parse(switchRequest.b_2 as String))
            val client = handler.host as BraintreeClient
            options.returnUrlScheme(client.getReturnUrlScheme())
            options.metadata(object1)
            // The client checks that the activity can switch, stores the pending request and opens
            // the URL in a custom tab or, without one, in the browser.
            client.startBrowserSwitch(activity, options)
        }
    }
}
