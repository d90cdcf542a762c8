package com.solretix.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.nornenix.flagship.android.app.ui.shop.manager.ShopManager
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.BrowserSwitchException
import com.braintreepayments.api.PayPalBrowserSwitchException
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.solretix.util.a0_2
import com.solretix.util.be_2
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
import com.veltatia.mobile.walgreen.GeometryUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceRequest
import com.calberel.android.framework.component.network.beans.ServiceResponse

import listener.GuestIdentityListener
import logging.ErrorLogger

import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.TreeSet

import org.json.JSONException
import org.json.JSONObject

/**
 * The five untyped slots mean different things depending on which constructor built the instance,
 * and each method casts them to what that constructor stored. For the reveal constructor, host is
 * the ViewGroup, payload the View, companion the Paint, target the position and extra the
 * drawable.
 */
class PaymentFlowHandler : ServiceCallback, j8.f {
    var host: Any? = null
    var payload: Any? = null
    var companion: Any? = null
    var target: Any? = null
    var extra: Any? = null
    constructor(
        kind: Int,
    ) {
        // Kind 12 stores two empty lists; any other kind allocates five IntArrays of length 10.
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
    constructor(host: Any?, payload: Any?, companion: Any?, target: Any?, extra: Any?) {
        this.host = host
        this.payload = payload
        this.companion = companion
        this.target = target
        this.extra = extra
    }
    constructor() {}
    constructor(payload: String?, host: String?, companion: String?, target: String?) {
        this.payload = payload
        this.host = host
        this.target = target
        this.companion = companion
    }
    /**
     * The TreeSet gathers every time reported by root, so payload ends up sorted ascending with
     * duplicates dropped. For example, times 0, 500, 500 and 1000 become [0, 500, 1000]. r, w and
     * d index into this array.
     */
    constructor(root: q8.e_2, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        host = root
        target = regionMap
        extra = imageMap
        // Only globalStyles is wrapped read-only; regionMap and imageMap are stored as given.
        companion = Collections.unmodifiableMap(globalStyles)
        val set = TreeSet<Long>()
        var index = 0
        root.d(set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        payload = times
    }
    constructor(activity: w1.a_2, braintreeClient: com.braintreepayments.api.i) {
        val lifecycle: Lifecycle? = activity.lifecycle
        val callback = com.braintreepayments.api.v_2(2)
        val apiClient = com.braintreepayments.api.e_2(braintreeClient)
        val tokenizer = PaymentFlowHandler()
        tokenizer.companion = braintreeClient
        tokenizer.target = callback
        tokenizer.extra = apiClient
        val builder = StringBuilder()
        val returnUrlScheme = braintreeClient.i
        tokenizer.payload = androidx.compose.animation.c_2.v(builder, returnUrlScheme, "://onetouch/v1/cancel")
        tokenizer.host = androidx.compose.material3.c_2.m(returnUrlScheme, "://onetouch/v1/success")
        payload = null
        host = braintreeClient
        companion = tokenizer
        // The observer is registered only when the activity exposes a lifecycle.
        if (lifecycle != null) {
            lifecycle.addObserver(com.braintreepayments.api.i0_2(this))
        }
    }
    constructor(revealView: e9.f) {
        host = revealView as ViewGroup
        val view = revealView as View
        payload = view
        // ViewGroups skip their own drawing by default; turning this off lets the overlay be
        // drawn.
        view.setWillNotDraw(false)
        // This Path and this Paint(7) are built and never kept.
        Path()
        Paint(7)
        val paint = Paint(1)
        companion = paint
        // Paint(1) turns on anti-aliasing. Color 0 is fully transparent, so drawOverlay skips the
        // fill until setColor2 gives it a visible color.
        paint.color = 0
    }
    /**
     * Returns a copy, so callers cannot change the stored position. A radius of Float.MAX_VALUE
     * means the reveal covers the whole view; in the copy it is replaced by the distance to the
     * furthest corner of the view.
     */
    fun copyPosition(): e9.e_2? {
        val position = target as e9.e_2?
        return if (position == null) {
            null
        } else {
            val copy = e9.e_2(position)
            if (copy.c == Float.MAX_VALUE) {
                copy.c =
                    GeometryUtils.distanceToFurthestCorner(
                        copy.a,
                        copy.b,
                        (payload as View).width.toFloat(),
                        (payload as View).height.toFloat(),
                    )
            }
            copy
        }
    }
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
     * Every terminal callback clears isGuestIdentityLoading first, so the flag ends false
     * whichever of them runs.
     */
    override fun onFinish() {
        ShopManager.isGuestIdentityLoading = false
        val capture = extra as c1.a_2
        @Suppress("DEPRECATION") capture.stop()
        sp.a_2.h.submitCapturedRequest(capture)
    }
    /**
     * Only status 200 counts as success; any other status, including other 2xx codes, goes to
     * onError. Only element 0 of the response list is read, so an empty list throws
     * IndexOutOfBoundsException. Here host is the Context, payload the session token, companion
     * the ServiceRequest and target the listener.
     */
    override fun onResponse(response: ServiceResponse) {
        ShopManager.isGuestIdentityLoading = false
        val httpStatusCode = response.httpStatusCode
        val sessionToken = payload as String?
        val listener = target as GuestIdentityListener?
        if (httpStatusCode == 200) {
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
            // With a session token, the listener is passed on to refreshBasket rather than called
            // here, and a pending basket refresh is first served the same identity. Without a
            // token, the listener gets the identity directly.
            if (!TextUtils.isEmpty(sessionToken)) {
                if (ShopManager.isBasketRefreshPending()) {
                    ShopManager.pendingPages.remove("BasketPage")
                    ShopManager.basketIdentityListener.onSuccess(
                        (
                            response.targetType as List<*>
                        )
                            .get(
                                0,
                            ) as GuestIdentityResponse,
                    )
                }
                ShopManager.refreshBasket(context, listener)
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
            listener?.onError(response.httpStatusCode, "fail")
            ShopManager.onGuestIdentityFailed()
        }
        val tag = ErrorLogger.TAG
    }
    override fun onSuccess(s: String?) {
        ShopManager.isGuestIdentityLoading = false
    }
    override fun onStart() {}
    override fun onFailure(s: String?, e: Throwable?) {
        ShopManager.isGuestIdentityLoading = false
        val tag = ErrorLogger.TAG
        val message = androidx.compose.animation.c_2.t("s", " -getGuestIdentity - onFailure:  - ", s)
        ErrorLogger.logException(GeneralSecurityException(message))
        val listener = target as GuestIdentityListener?
        listener?.onError(1234, "Service Unavailable")
        ShopManager.onGuestIdentityFailed()
    }
    override fun getResponseType(): Class<*> {
        return GuestIdentityResponse::class.java
    }
    /**
     * Order matters: the view content is drawn by c(canvas) first, then a full-view fill only when
     * the paint's alpha is non-zero, then the drawable on top.
     */
    fun drawOverlay(canvas: Canvas) {
        val position = target as e9.e_2?
        val paint = companion as Paint
        val revealView = host as ViewGroup
        val view = payload as View
        if (position == null || position.c == Float.MAX_VALUE) {
            (revealView as e9.f).c(canvas)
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
            (revealView as e9.f).c(canvas)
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
        val drawable = extra as Drawable?
        if (drawable != null && target as e9.e_2? != null) {
            val bounds: Rect = (extra as Drawable).getBounds()
            val centerX = (target as e9.e_2).a
            val width: Float = bounds.width().toFloat()
            var top = (target as e9.e_2).b
            val height: Float = bounds.height().toFloat()
            // The drawable is centered on the position. Bounds of 40x20 at (100, 50) give left 80
            // and top 40.
            val left = centerX - width / 2.0f
            top -= height / 2.0f
            canvas.translate(left, top)
            (extra as Drawable).draw(canvas)
            // Undoing the translation keeps later drawing on this canvas in the original
            // coordinates.
            canvas.translate(-left, -top)
        }
    }
    override fun r(i1: Int): Long {
        return (payload as LongArray)[i1]
    }
    override fun w(): Int {
        return (payload as LongArray).size
    }
    /**
     * Returns -1 when the index from u8.w.b is at or past the end of the times array, so callers
     * never read beyond it.
     */
    override fun d(l: Long): Int {
        val index = u8.w.b((payload as LongArray), l, false)
        return if (index >= (payload as LongArray).size) {
            -1
        } else {
            index
        }
    }
    /**
     * Builds the cues for time l: image cues first, then text cues from the region map.
     */
    override fun i(l: Long): List<Any> {
        val root = host as q8.e_2
        val list = ArrayList<Any>()
        root.g(l, root.h, list)
        val map = TreeMap<Any, Any>()
        root.i(l, false, root.h, map)
        val regions = target as HashMap<*, *>
        root.h(l, companion as Map<*, *>, regions, root.h, map)
        val cues = ArrayList<Any>()
        for (pair in list as ArrayList<Pair<*, *>>) {
            val second = pair.second
            val encoded = (extra as HashMap<*, *>)[second] as String?
            if (encoded != null) {
                val bytes = Base64.decode(encoded, 0)
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val region = regions[pair.first] as q8.f
                cues.add(
                    j8.b(
                        null,
                        null,
                        null,
                        bitmap,
                        region.c,
                        0,
                        region.e,
                        region.b,
                        0,
                        Int.MIN_VALUE,
                        -3.4028235E38f,
                        region.f,
                        region.g,
                        false,
                        -16777216,
                        region.j,
                        0.0f,
                    ),
                )
            }
        }
        for (entry in map.entries) {
            val region = regions[entry.key] as q8.f
            val value = entry.value as j8.a_2
            val builder = value.a as SpannableStringBuilder
            // Text under q8.a_2 spans is removed together with the span.
            for (span in builder.getSpans(0, builder.length, q8.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // The passes below normalise whitespace in this order: collapse space runs, drop a
            // leading space, drop spaces after newlines, drop a trailing space, drop spaces before
            // newlines, drop a trailing newline. For example, "  x \n y  " becomes "x\ny". The
            // loop bounds use builder.length, which is read again each time because deletions
            // shrink the text.
            var index = 0
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    var next = index + 1
                    val runStart = next
                    while (next < builder.length && builder[next] == ' ') {
                        next++
                    }
                    val runLength = next - runStart
                    if (runLength > 0) {
                        builder.delete(index, index + runLength)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            // Stops one short of the end because the next character is read.
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        // Deletes only the space. The newline then shifts to index and is stepped
                        // over.
                        builder.delete(index, next)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Every text cue takes its placement from its region, whatever the builder held
            // before.
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.p = region.j
            cues.add(value.a())
        }
        return cues
    }
    /**
     * The metadata keys are the ones written by startBrowserSwitch. A payment type of
     * "billing-agreement" uses the "ba_token" query key and the billing-agreement event prefix;
     * anything else, including the "unknown" default, uses "token" and single-payment.
     */
    fun handleBrowserSwitchResult(
        result: a8.h1_2?,
        callback: com.braintreepayments.api.h0_2,
    ) {
        if (result == null) {
            callback.l(null, BraintreeException("BrowserSwitchResult cannot be null"))
            return
        }
        val metadata = ((result.d) as com.braintreepayments.api.p_2).d as JSONObject?
        val clientMetadataId = zr.m.z("client-metadata-id", null, metadata)
        val merchantAccountId = zr.m.z("merchant-account-id", null, metadata)
        val intent = zr.m.z("intent", null, metadata)
        val approvalUrl = zr.m.z("approval-url", null, metadata)
        val successUrl = zr.m.z("success-url", null, metadata)
        val paymentType = zr.m.z("payment-type", "unknown", metadata)
        val isBillingAgreement = paymentType.equals("billing-agreement", ignoreCase = true)
        val tokenKey = if (isBillingAgreement) "ba_token" else "token"
        val eventPrefix = if (isBillingAgreement) "paypal.billing-agreement" else "paypal.single-payment"
        if (approvalUrl != null) {
            val queryParameter = Uri.parse(approvalUrl).getQueryParameter(tokenKey)
            if (queryParameter != null && queryParameter.length > 0) {
                // The token is kept in payload so every later analytics event for this flow
                // carries it. An empty token leaves payload unchanged.
                payload = queryParameter
            }
        }
        val client = host as com.braintreepayments.api.i
        val status = result.b_2
        // Status 1 is a return through the deep link and 2 is a cancel. Any other status returns
        // without calling the callback.
        if (status == 1) {
            try {
                val deepLink = result.c as Uri?
                if (deepLink != null) {
                    val response = parseBrowserSwitchResponse(
                        deepLink,
                        successUrl,
                        approvalUrl,
                        tokenKey
                    )
                    val account = com.braintreepayments.api.g0_2()
                    account.c = clientMetadataId
                    account.e = intent
                    account.b = "paypal-browser"
                    account.d = response
                    account.g = paymentType
                    if (merchantAccountId != null) {
                        account.f = merchantAccountId
                    }
                    if (intent != null) {
                        account.e = intent
                    }
                    (companion as PaymentFlowHandler).submitPayPalRequest(
                        account,
                        com.braintreepayments.api.v_2(
                            this,
                            callback,
                        ),
                    )
                    client.c(
                        "$eventPrefix.browser-switch.succeeded",
                        payload as String?,
                    )
                } else {
                    callback.l(null, BraintreeException("Unknown error"))
                }
            } catch (e: UserCanceledException) {
                callback.l(null, e)
                client.c(
                    eventPrefix.plus(".browser-switch.canceled"),
                    payload as String?,
                )
            } catch (e: Exception) {
                // Only JSON and inconsistent-data errors are reported to the callback; every other
                // exception is rethrown to the caller.
                if (e is JSONException || e is PayPalBrowserSwitchException) {
                    callback.l(null, e)
                    client.c(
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
            client.c(
                eventPrefix.plus(".browser-switch.canceled"),
                payload as String?,
            )
        }
    }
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
                flowIndex = c.f.D(stepIndex xor 0x76, (stepIndex and 0x76) shl 1, 1, 128)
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
     * True only when the host's d() holds and no position is set, or the position's radius is the
     * MAX_VALUE full-coverage value.
     */
    fun hasPosition(): Boolean {
        return (host as e9.f).d() && (target as e9.e_2? == null || (target as e9.e_2).c == Float.MAX_VALUE)
    }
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
    fun parseBrowserSwitch(
        activity: w1.a_2,
        intent: Intent?,
    ): a8.h1_2? {
        val client = host as com.braintreepayments.api.i
        // Accepts only a pending request stored with code 13591, the code startBrowserSwitch uses,
        // and an intent whose scheme matches the stored return scheme, ignoring case. Anything
        // else yields null.
        return if (intent != null && intent.data != null) {
            val applicationContext = activity.applicationContext
            val pending = com.braintreepayments.api.o_2.c(applicationContext)
            if (pending != null && pending.a == 13591) {
                val data = intent.data
                if (data.scheme != null) {
                    if (data.scheme.equals(pending.e as String?,
                            ignoreCase = true)
                    ) {
                        return a8.h1_2(1,
                            pending,
                            data)
                    }
                }
            }
            null
        } else {
            null
        }
    }
    fun sendPayPalCheckout(
        activity: w1.a_2,
        request: PayPalCheckoutRequest,
    ) {
        val callback = rp.a_2(
            this,
            6,
        )
        val sessionToken = payload as String?
        val client = host as com.braintreepayments.api.i
        client.c(
            "paypal.single-payment.selected",
            sessionToken,
        )
        // The pay-later offer event is logged only when the request has q set, after the selected
        // event.
        if (request.q) {
            client.c(
                "paypal.single-payment.paylater.offered",
                payload as String?,
            )
        }
        client.b(
            a0.h_2(
                this,
                callback,
                activity,
                request,
                13,
                false,
            ),
        )
    }
    /**
     * When re.b().d() differs from EMVCO, the continue path runs; otherwise the EMVCo path runs.
     * On the continue path, a null region reports error 10713, a missing session reports 10711,
     * and a failed cca_continue reports 10703.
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
            val contextRef = target as WeakReference<*>?
            if (checkIndex % 2 == 0) {
                contextRef!!.get()
                throw NullPointerException()
            }
            run l1@{
                val nextIndex = run l2@{
                    if (contextRef!!.get() != null) {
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
                                    // The task is kept in extra so cancelTask can reach it later.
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
                // An empty code falls to the default branch of handleError, which calls configure
                // on the host.
                handleError("", io.mockk.impl.stub.a_2())
            }
        }
        val current = flowIndex
        stepIndex = c.f.b(
            ((current xor 0x71) or (current and 0x71)) shl 1,
            (-((current.inv() and 0x71) or (current and 0x71.inv()))).inv(),
            1,
            128,
        )
    }
    /**
     * invalidate makes the overlay redraw with the new color.
     */
    fun setColor2(color: Int) {
        (companion as Paint).color = color
        (payload as View).invalidate()
    }
    fun setDrawable(drawable: Drawable?) {
        extra = drawable
        (payload as View).invalidate()
    }
    /**
     * An existing position object is updated in place rather than replaced; a null position clears
     * it.
     */
    fun setPosition(position: e9.e_2?) {
        val view = payload as View
        if (position == null) {
            target = null
        } else {
            var current = target as e9.e_2?
            current = if (current == null) {
                val copy = e9.e_2(position)
                target = copy
                copy
            } else {
                current.a = position.a
                current.b = position.b
                current.c = position.c
                current
            }
            // A radius within 0.0001 of the furthest-corner distance, or beyond it, is stored as
            // Float.MAX_VALUE. For example, in a 100x100 view at (0, 0), a radius of 141.42
            // already counts as full, and the tolerance absorbs float rounding.
            if (position.c + 0.0001f >= GeometryUtils.distanceToFurthestCorner(
                    position.a,
                    position.b,
                    view.width.toFloat(),
                    view.height.toFloat(),
                )
            ) {
                current.c = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }
    @Throws(JSONException::class)
    fun submitPayPalRequest(
        account: com.braintreepayments.api.g0_2,
        callback: com.braintreepayments.api.v_2,
    ) {
        val resultCallback = vm.a_2(
            callback,
            8,
        )
        val apiClient = extra as com.braintreepayments.api.e_2
        val client = apiClient.a
        // account.a is replaced with the client's c value before it is sent as the sessionId.
        account.a = client.c
        client.c("card.rest.tokenization.started", null)
        val object1 = JSONObject()
        val meta = com.braintreepayments.api.f0_2().a
        val sessionId = account.a
        // Each _meta field is set in its own try, so a failure on one field does not stop the
        // others.
        try {
            meta.put("sessionId", sessionId)
        } catch (e: JSONException) {
        }
        val source = account.b
        try {
            meta.put("source", source)
        } catch (e: JSONException) {
        }
        try {
            meta.put("integration", "custom")
        } catch (e: JSONException) {
        }
        object1.put("_meta", meta)
        val object2 = JSONObject()
        object2.put("correlationId", account.c)
        object2.put("intent", account.e)
        // Only single-payment requests send options.validate = false; billing agreements send no
        // options object.
        if ("single-payment".equals(account.g, ignoreCase = true)) {
            val options = JSONObject()
            options.put("validate", false)
            object2.put("options", options)
        }
        // Keys from the parsed response are copied last, so they overwrite correlationId, intent
        // or options if the names clash.
        val iterator = account.d.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            object2.put(key, account.d.get(key))
        }
        val merchantAccountId = account.f
        if (merchantAccountId != null) {
            // merchant_account_id sits at the top level, not inside paypalAccount, and is left out
            // when null.
            object1.put("merchant_account_id", merchantAccountId)
        }
        object1.put("paypalAccount", object2)
        val s = object1.toString()
        val responseCallback = com.braintreepayments.api.d_2(apiClient, client, resultCallback)
        client.a(com.adobe.marketing.mobile.campaign.e_2(client, responseCallback, "/v1/payment_methods/paypal_accounts", s))
    }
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
     * Clears the singleton, the host activity and the held context. The next getInstance builds a
     * fresh instance.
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
            PayPalBrowserSwitchException::class,
            UserCanceledException::class,
            JSONException::class,
        )
        /**
         * The return URL must end in the same path segment as the success URL; for example,
         * ".../cancel" against ".../success" counts as the user canceling. Its token must be
         * present and equal to the token in the approval URL.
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
                throw PayPalBrowserSwitchException("The response contained inconsistent data.")
            }
            // The result has the shape {client:{}, response:{webURL}, response_type:"web"}.
            // Putting a null environment leaves that key out of client.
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

        @JvmStatic
        fun getInstance(context: Context?): PaymentFlowHandler? {
            // The lock on the class keeps getInstance to a single shared instance.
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
                        // A null context is rejected only when a new instance has to be created.
                        if (context == null) {
                            val e = Throwable("Caught in UIInteractionFactory getInstance(), null Context passed")
                            throw InvalidInputException("InvalidInputException", e)
                        }
                        val applicationContext = context.applicationContext
                        val created = PaymentFlowHandler()
                        // Only the application context is held, and weakly, so no Activity is kept
                        // alive by the singleton.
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
            // With a null context, the response is dropped and g9_2 is not called.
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
            activity: w1.a_2,
            switchRequest: a0.h_2,
        ) {
            // This metadata is stored with the pending request, and handleBrowserSwitchResult
            // reads it back after the return.
            val object1 = JSONObject()
            object1.put("approval-url", switchRequest.b_2 as String?)
            object1.put("success-url", switchRequest.e as String?)
            val payPalRequest = switchRequest.d as PayPalRequest
            object1.put(
                "payment-type",
                if (payPalRequest is PayPalVaultRequest) "billing-agreement" else "single-payment",
            )
            object1.put("client-metadata-id", switchRequest.c as String?)
            object1.put("merchant-account-id", payPalRequest.h)
            object1.put("source", "paypal-browser")
            // Only checkout requests carry an intent. Putting null removes the key, so the reader
            // gets its null default.
            object1.put("intent", if (payPalRequest is PayPalCheckoutRequest) payPalRequest.l else null)
            val options = u8.o_2(1)
            // 13591 must match the request code checked in parseBrowserSwitch.
            options.b = 13591
            options.d = Uri.parse(switchRequest.b_2 as String)
            val client = handler.host as com.braintreepayments.api.i
            options.e = client.i
            options.c = object1
            val browserSwitchClient = client.g
            browserSwitchClient.a(activity, options)
            val applicationContext = activity.applicationContext
            val url = options.d as Uri
            val requestCode = options.b
            val returnUrlScheme = options.e as String?
            val metadata = options.c as JSONObject?
            val pending = com.braintreepayments.api.p_2(
                requestCode,
                url,
                metadata,
                returnUrlScheme,
                true,
            )
            com.braintreepayments.api.o_2.d(
                pending,
                applicationContext,
            )
            if (activity.isFinishing) {
                throw BrowserSwitchException("Unable to start browser switch while host Activity is finishing.")
            }
            val packageManager: PackageManager = applicationContext.packageManager
            val intent = Intent().setAction("android.intent.action.VIEW").addCategory(
                "android.intent.category.BROWSABLE",
            ).setData(Uri.parse("https://"))
            val browsers = packageManager.queryIntentActivities(intent, 0)
            val customTabsBrowsers = ArrayList<ResolveInfo>()
            for (info in browsers) {
                val serviceIntent = Intent()
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                serviceIntent.setPackage(info.activityInfo.packageName)
                // Only browsers that also provide a CustomTabsService count toward Custom Tabs.
                // With none, a plain VIEW intent is used, and having no handler at all becomes a
                // BrowserSwitchException.
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    customTabsBrowsers.add(info)
                }
            }
            if (!customTabsBrowsers.isEmpty()) {
                (browserSwitchClient.c as com.braintreepayments.api.q_2).a.build().launchUrl(activity, url)
            } else {
                val viewIntent = Intent("android.intent.action.VIEW", url)
                try {
                    activity.startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    throw BrowserSwitchException("Unable to start browser switch without a web browser.")
                }
            }
        }
    }
}
