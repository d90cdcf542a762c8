/*
 * Runs one of many small deferred actions through a single Runnable: each instance carries a
 * numeric kind and two untyped operands, and run() casts the operands to the classes that kind
 * expects and performs one step. The steps cover data-capture controller setup, basket total
 * formatting, capture status display, showing, restyling and hiding hints, brand rows, fragment
 * strict-mode violations, coroutine resumption, view callbacks, a connectivity gate in front of a
 * request, network-type listeners and job completion. Kind 13 is the largest: renderOrderReturn
 * turns a JSON content string into an ordered list of row models, then adds text views, dividers
 * and buttons for them to the activity's header layout. Nothing is shared between instances; every
 * operand is fixed at construction, and a kind paired with operands of the wrong class fails with
 * ClassCastException only when run() executes.
 */
package app.tasks

import android.app.job.JobParameters
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity
import com.nornenix.flagship.android.app.ui.shop.model.AemOrderReturnContentDataModel
import com.nornenix.flagship.android.app.ui.shop.model.AemOrderReturnContentResponseModel
import com.nornenix.flagship.android.app.ui.shop.model.AemOrderReturnContentTempModel
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails
import com.solretix.a.be_2
import com.solretix.util.DeviceInfoService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belritra.datacapture.barcode.internal.module.count.ui.ScanArrowsView
import com.belritra.datacapture.core.capture.f
import com.belritra.datacapture.core.internal.module.https.a_2
import com.belritra.datacapture.core.internal.module.https.belritra.client.d_2
import com.belritra.datacapture.core.internal.module.https.belritra.v_2
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatusCompat
import com.belritra.datacapture.core.ui.DataCaptureView
import com.urbanairship.webkit.AirshipWebView
import com.calberel.android.framework.font.FontTextView

import app.orderhistory.ReturnLinkClickListener
import app.scanner.framesource.FrameSource
import app.basket3.BasketSummaryViewHolder
import app.basket2.BasketUtils
import app.telreza.TelreZaLinkedFragment
import app.login.listeners.OneTrustIabHelper
import app.network2.RequestTask
import barcode.bridge.BarcodeCaptureWrapper
import status.CaptureStatus
import telreza.TelreZaFragment
import ui.shop.atoz.BrandViewHolder
import ui.hint.ShowHintOperation
import ui.hint.UpdateHintOperation
import ui.hint.HintContainer
import ui.hint.HintViewHolder
import ui.hint.HintPresenterImpl
import ui.hint.hideHintAnimated
import ui.hint.showHintAnimated
import time.TimeSpan
import network.CellularInterceptor
import https.session.HttpsEventForwarder
import https.session.AllowDecision
import https.session.ErrorBlock
import analytics.AnalyticsEventSender

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Each instance is one deferred action. The type value picks the branch in run() and fixes what
 * target and arg must be, so whoever builds one must pair them correctly. Values 0 to 23 have
 * their own branches, and 3, 18, 20 and 23 only throw. Any other value, negative ones included,
 * reaches the else branch that finishes a job.
 */
class TaskRunner : Runnable {
    /**
     * Shortcut for kind 17: run() later calls block with view. Because of type erasure, the cast
     * in that branch only checks that block is a Function1. A block expecting something other than
     * a View therefore fails inside invoke, not at the cast.
     */
    constructor(block: Function1<*, *>, view: View) : this(17, block, view)

    /**
     * Read only by run() and never reassigned, so an instance performs the same action each time
     * it runs.
     */
    val type: Int
    /**
     * First operand, typed Any? so one class can carry every kind. Its real class is whatever the
     * chosen branch casts it to, and a null here throws at that cast in every branch that casts it
     * to a non-null type.
     */
    val target: Any?
    val arg: Any?

    constructor(type: Int, target: Any?, arg: Any?) {
        // The constructor does no checking; mismatched or null operands are only found when run()
        // casts them.
        this.type = type
        this.target = target
        this.arg = arg
    }

    /**
     * Dispatches once on type. Exceptions from the casts, from the called code and from the
     * deliberate throws in kinds 3, 12, 18, 20 and 23 all leave run() unhandled, so they reach
     * whatever thread or executor runs this Runnable.
     */
    override fun run() {
        when (type) {
            // Kind 0: target is the controller and arg the frame source it should now use. The
            // assignment goes through the controller's frameSource property, so any logic in that
            // setter runs here.
            0 -> {
                (target as DataCaptureController).frameSource = arg as FrameSource
            }

            // Kind 1: arg is the mode and target the controller. The mode is added to the
            // controller's context first, and only then is the controller's modes collection
            // rewritten.
            1 -> {
                val controller = target as DataCaptureController
                val mode = arg as BarcodeCaptureWrapper
                mode.addToContext(controller)
                val modes = controller.modes
                // The removal comes before the add, so it cannot take out the mode added on the
                // next line.
                modes.removeAll(f(mode))
                modes.add(mode)
            }

            // Kind 2: writes the basket total into the summary holder, either as money or as
            // points. The choice follows the points toggle, read through BasketUtils when this
            // runs. The osm layout's visibility is then set from the holder's failure flag.
            2 -> {
                val holder = target as BasketSummaryViewHolder
                val isPointsBasket = BasketUtils.isPointsToggleOn()
                val details = arg as BasketItemsDetails
                val totalPriceView = holder.totalValueText
                // Money mode: the string resource gets the currency symbol first and the amount
                // formatted by ShopUtils second.
                if (!isPointsBasket) {
                    if (details.totalAdjustedPrice != null) {
                        totalPriceView.text = holder.activity.getString(
                            com.nornenix.flagship.android.application.ui.nativebasket.R.string.basket_price_value_string,
                            details.totalAdjustedPrice.currencySymbol,
                            ShopUtils.formatPrice(details.totalAdjustedPrice.amount)
                        )
                    } else {
                        // With no adjusted total in money mode, the view shows the bare literal
                        // 0.00, with no currency symbol and no string resource.
                        totalPriceView.text = "0.00"
                    }
                } else if (details.totalAdjustedPrice != null) {
                    // Points mode swaps the argument order: the amount comes first, then a space
                    // plus the lower-cased symbol.
                    totalPriceView.text = holder.activity.getString(
                        com.nornenix.flagship.android.application.ui.nativebasket.R.string.basket_price_value_string,
                        details.totalAdjustedPrice.amount.toInt().toString(),
                        " " + details.totalAdjustedPrice.currencySymbol.lowercase(Locale.getDefault())
                    )
                } else {
                    // With no adjusted total in points mode, the view shows the fixed text 0
                    // points.
                    totalPriceView.text = "0 points"
                }
                // Runs in both modes and for null and non-null totals: GONE when the holder's
                // failure flag is set, VISIBLE otherwise.
                holder.osmLayout.visibility = if (holder.klarnaFailed) View.GONE else View.VISIBLE
            }

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            3 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // Kind 4: target is the capture status and arg the view that shows it.
            // NativeContextStatusCompat decides from the status code alone whether anything is
            // shown.
            4 -> {
                val status = target as CaptureStatus
                val view = arg as DataCaptureView
                if (NativeContextStatusCompat.isSuccessOrUnknown(status.code)) {
                    // Success or unknown codes clear the text and make view.l INVISIBLE, which
                    // keeps its layout space, unlike GONE.
                    view.l.a.setText("")
                    view.l.visibility = View.INVISIBLE
                } else {
                    // Any other code builds the message from the code and the status message. For
                    // example, code 12 with message Camera busy gives Error 12: Camera busy.
                    val message = "Error " + status.code + ": " + status.message
                    view.l.a.setText(message)
                    view.l.visibility = View.VISIBLE
                }
            }

            // Kind 5: restyles the hint already on screen. The holder comes from the presenter's
            // reference when this runs. If that reference has been cleared, nothing happens and
            // onOperationFinished is not called for this operation.
            5 -> {
                val presenter = target as HintPresenterImpl
                val operation = arg as UpdateHintOperation
                val holder = presenter.hintHolderRef.get()
                if (holder != null) {
                    // Posting to the hint view puts the work on the view's message queue, so the
                    // style is applied on the UI thread after whatever is already queued there.
                    holder.hintView.post {
                        holder.applyStyle(operation.hintStyle)
                        // The presenter is told only after the style is applied, inside the posted
                        // block, so its next operation cannot start before this one has taken
                        // effect.
                        presenter.onOperationFinished()
                    }
                }
            }

            // Kind 6: shows a new hint. The null rule of kind 5 applies: with no holder, the
            // operation is dropped without being reported as finished.
            6 -> {
                val presenter = target as HintPresenterImpl
                val operation = arg as ShowHintOperation
                val holder = presenter.hintHolderRef.get()
                if (holder != null) {
                    holder.hintView.post {
                        // Text and style are set before the animation starts, so the hint animates
                        // in with its final content and look.
                        holder.hintView.text = operation.hint
                        holder.applyStyle(operation.hintStyle)
                        (holder.hintView as HintView).showHintAnimated(holder.animatedIntoView) {
                            presenter.onOperationFinished()
                        }
                    }
                }
            }

            // Kind 7: hides the hint. Unlike kinds 5 and 6, it is not posted to the view and does
            // not go through the presenter's reference. It acts on the given container directly,
            // on the thread that runs this.
            7 -> {
                val viewHolder = target as HintContainer
                val presenter = arg as HintPresenterImpl
                // The container must also be a HintViewHolder, or this cast throws.
                val hintViewHolder = viewHolder as HintViewHolder
                // With animations off the hint is hidden at once; either way the presenter's next
                // operation starts once it is hidden.
                (hintViewHolder.hintView as HintView).hideHintAnimated(hintViewHolder.animatedIntoView) {
                    presenter.onOperationFinished()
                }
            }

            // Kind 8: copies the app home response from the target fragment into the linked
            // fragment. The response is read when this runs, so the linked fragment gets the value
            // current at that moment, not the one at construction.
            8 -> {
                val homeResponse = (target as TelreZaFragment).appHomeResponse

                val frag = arg as TelreZaLinkedFragment
                frag.updateFromResponse(homeResponse)
            }

            // Kinds 9 and 10 both set a brand row's text. Kind 9 uses a list item's brand name as
            // plain text; kind 10 passes a SpannableString, so its spans stay in place.
            9 -> {
                val viewHolder = target as BrandViewHolder
                val item1 = arg as BrandListResponse.ListView
                viewHolder.brandView.setText(item1.brandName)

            }

            10 -> {
                val viewHolder = target as BrandViewHolder
                val item1 = arg as SpannableString
                viewHolder.brandView.setText(item1)

            }

            // Kind 11: because of ?., a policy whose listener is null drops the violation with no
            // effect.
            11 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = arg as Violation
                // The policy's listener is told of the violation (the fragment library keeps the
                // listener internal).
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                policy.listener?.onViolation(violation)
            }

            // Kind 12: target is the name used in the log message and arg is the violation. The
            // local vals shadow the properties of the same names, but only inside this branch.
            12 -> {
                val target = target as String
                val arg = arg as Violation
                val violation = arg
                // A policy with the death penalty logs the violation and throws it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target", violation)
                // Violation is a RuntimeException, so this leaves run() and reaches the thread
                // running it unless something there catches it.
                throw violation

            }

            13 -> {
                // Kind 13: all the work, including every cast, happens in renderOrderReturn.
                renderOrderReturn()
            }

            // Kind 14: arg must be the ImageView to animate. Both operands are cast here, so a
            // mismatch throws before animateArrow runs.
            14 -> {
                (target as ScanArrowsView).animateArrow(arg as ImageView, 0L)
            }

            15 -> {
                // A delayed resume on the main-thread dispatcher: the continuation resumes with
                // Unit in place, without being dispatched again.
                val continuation = target as CancellableContinuation<Unit>
                // with(continuation) is needed because resumeUndispatched is declared as a
                // CoroutineDispatcher extension inside CancellableContinuation. It can only be
                // called with the continuation in scope as a receiver.
                with(continuation) { (arg as CoroutineDispatcher).resumeUndispatched(Unit) }
            }

            // Kind 16: arg!! throws on a null clause object. The Boolean from trySelect is not
            // read, so if another clause has already won, this one has no effect.
            16 -> {
                // The select's timeout clause fires: the select tries to complete with it.
                @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
                (target as kotlinx.coroutines.selects.SelectInstance<*>).trySelect(arg!!, Unit)
            }

            17 -> {
                // The cast is unchecked because of erasure; the View parameter type is only
                // enforced when invoke passes view in.
                val function1 = target as Function1<View, Unit>
                val view = arg as View
                function1.invoke(view)
            }

            // WorkManager runs this itself in its constraint tracking worker; nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("WorkManager's own step")

            19 -> {
                // Kind 19: both operands are cast before the call, so a null or non-String arg
                // throws here.
                AirshipWebView.b(target as AirshipWebView, arg as String)
            }

            // ExoPlayer runs this itself in its asynchronous codec callback's flush; nothing in the app creates this kind.
            20 -> throw UnsupportedOperationException("ExoPlayer's own step")

            // Kind 21: a connectivity gate in front of requestTask. Each interceptor in client.g
            // is checked in turn. The first one that yields an ErrorBlock fails the task and ends
            // the step; only if all pass is the timeout scheduled and the task started. An empty
            // set goes straight to the start.
            21 -> {
                val client = target as l0_2
                val requestTask = arg as RequestTask

                for (interceptor in client.g as Set<CellularInterceptor>) {
                    // The forwarder is read again on every pass. It gets one event before this
                    // interceptor's check and one after it, whatever the outcome.
                    val forwarder = client.h as HttpsEventForwarder
                    forwarder.forward(be_2())

                    val cm = interceptor.connectivityProvider.connectivityManager as ConnectivityManager

                    // activeNetwork is null when the device has no default network, and that
                    // counts as NONE.
                    val network = cm.activeNetwork
                    val networkType =
                        if (network == null) {
                            a_2.NONE
                        } else {
                            val capabilities = cm.getNetworkCapabilities(network)
                            when {
                                // Capabilities can be null for a network that went away after
                                // activeNetwork was read; that also counts as NONE.
                                capabilities == null -> a_2.NONE
                                // Any network with a cellular transport counts as CELLULAR. Wi-Fi,
                                // Ethernet and every other transport fall to UNRESTRICTED.
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> a_2.CELLULAR
                                else -> a_2.UNRESTRICTED
                            }
                        }

                    // NONE always fails. CELLULAR fails only when this interceptor's allowCellular
                    // is false, and anything else is allowed. For example, on mobile data with
                    // allowCellular false the result is the Cellular not allowed error; with it
                    // true the result is AllowDecision.
                    val result: Any =
                        if (networkType == a_2.NONE) {
                            ErrorBlock("No connection")
                        } else if (networkType == a_2.CELLULAR && !interceptor.allowCellular) {
                            ErrorBlock("Cellular not allowed")
                        } else {
                            AllowDecision.INSTANCE
                        }

                    // The second event is forwarded before the result is checked, so it is sent
                    // for failing interceptors too.
                    forwarder.forward(DeviceInfoService())

                    // An allowed result moves on to the next interceptor; only an error falls
                    // through to fail the task.
                    if (result !is ErrorBlock) {
                        continue
                    }

                    val exception: v_2 = result.exception
                    // The task's state lock is a read-write lock, and a thread holding read holds
                    // cannot take the write lock. So these steps follow kotlin.concurrent's write
                    // extension: drop this thread's read holds, take the write lock, fail the
                    // task, then restore the read holds before releasing the write lock.
                    val slot = requestTask.stateLock
                    val readLock = slot.readLock()
                    // When this thread already holds the write lock, it retakes it reentrantly and
                    // keeps its read holds, so the depth is 0. Otherwise, say with two read holds,
                    // the read lock is released twice here and reacquired twice below.
                    val readDepth = if (slot.writeHoldCount == 0) slot.readHoldCount else 0
                    repeat(readDepth) { readLock.unlock() }
                    val writeLock = slot.writeLock()
                    writeLock.lock()
                    try {
                        requestTask.fail(exception)
                    } finally {
                        // Read holds are retaken while the write lock is still held, which
                        // downgrades the lock, so no other writer can get in between the failure
                        // and the release.
                        repeat(readDepth) { readLock.lock() }
                        writeLock.unlock()
                    }
                    // Returning here skips the remaining interceptors, the timeout and start(), so
                    // a failed task is never started.
                    return
                }

                // Once every interceptor has passed, the timeout task built from requestTask is
                // scheduled on client.d's Timer before start() is called.
                val elapsedTimer = client.d as Timer
                // inWholeMilliseconds truncates toward zero: 1.5 s gives 1500 and 0.4 ms gives 0,
                // which makes the timer task due at once. A negative duration makes Timer.schedule
                // throw IllegalArgumentException.
                val timeoutMillis = (client.a as TimeSpan).duration.inWholeMilliseconds
                val timeoutTask: TimerTask = d_2(requestTask)
                elapsedTimer.schedule(timeoutTask, timeoutMillis)
                requestTask.start()
                // The timer task is cancelled as soon as start() returns, so it can only fire on
                // the timer's thread while start() is still running on this one. cancel() has no
                // effect if the task has already run.
                timeoutTask.cancel()
            }

            22 -> {
                // Kind 22: the value passed to the listener is read from networkType when this
                // runs, not at construction.
                val observer = target as NetworkTypeObserver
                val listener = arg as NetworkTypeObserver.Listener

                // The network type is read under the observer's lock, but the listener is called
                // outside it, so a listener that calls back into the observer cannot block on it.
                listener.onNetworkTypeChanged(observer.networkType)
            }

            // ExoPlayer runs this itself on its player internals; nothing in the app creates this kind.
            23 -> throw UnsupportedOperationException("ExoPlayer's own step")

            else -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            }
        }
    }


    /**
     * Builds the order-return screen from the JSON string in arg, for the OrderReturnActivity
     * reached through target's delegate. The loader is dismissed first, so it goes away even when
     * parsing fails. Phase one turns the elements listed in elementsOrder into row models, with
     * divider entries between groups. Phase two walks elementsList and adds a view and spacers for
     * each row to headerLayout, in list order.
     */
    private fun renderOrderReturn() {
        val orderReturnRes = arg as String
        val delegate = (target as OneTrustIabHelper).delegate
        val activity = delegate as OrderReturnActivity
        activity.loader.dismissDialog()
        // Define Model

        val orderReturnContentResponseModel = AemOrderReturnContentResponseModel()
        // Rows are collected in screen order. Attribute elements pop the last row, change it and
        // push it back, so the last entry is always the row they update.
        val orderReturnContentDataModelList = ArrayList<AemOrderReturnContentDataModel>()
        try {
            // Gson reads the key order from elementsOrder. The same string is parsed again below
            // with JSONObject to look up each element by key. Malformed input throws
            // JsonParseException or JSONException, both caught below.
            val siteJsonConvertModel: AemOrderReturnContentTempModel? = Gson().fromJson(
                orderReturnRes, AemOrderReturnContentTempModel::class.java
            )
            // A null or empty elementsOrder skips phase one and only records an error, and
            // elementsList is not assigned in this method.
            if (siteJsonConvertModel != null && siteJsonConvertModel.elementsOrder != null
                && siteJsonConvertModel.elementsOrder.size > 0
            ) {
                val siteJsonObject =
                    JSONObject(orderReturnRes)
                // Without an elements object the row list stays empty and an error is recorded,
                // but elementsList is still assigned further down.
                if (siteJsonObject.has("elements")) {
                    val elements = siteJsonObject.getJSONObject("elements")
                    var orderReturnContentDataModel: AemOrderReturnContentDataModel? =
                        AemOrderReturnContentDataModel()
                    val elementsListOrder =
                        siteJsonConvertModel.elementsOrder
                    // lastMainKey is the first key segment of the current row group, and a new row
                    // whose first segment differs from it gets a divider before it.
                    // currentIndexKey is the key of the last row, which attribute elements are
                    // matched against.
                    var lastMainKey = ""
                    var currentIndexKey = ""
                    // Only names present in elements are processed; names listed in elementsOrder
                    // but absent from elements add no row.
                    for (element in elementsListOrder) {
                        if (elements.has(element)) {
                            // Names are split on underscores and trailing empty segments are
                            // dropped, so title_ gives one segment. Names with more than four
                            // segments match no branch and are ignored.
                            val key = element.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val pageJsonObject =
                                elements.getJSONObject(element)
                            // One segment always starts a new textview row. For example, the order
                            // heading, heading_colour, step1 gives a heading row, then the colour
                            // merged into it, then a divider and a step1 row, because step1
                            // differs from heading.
                            if (key.size == 1) //In this loop main keys are processing.
                            {
                                // No divider is placed before the first row.
                                if (orderReturnContentDataModelList.size > 0) {
                                    if (!lastMainKey.equals(
                                            key[0],
                                            ignoreCase = true
                                        )
                                    ) {
                                        /*Add the empty model to divide the row with DIVIDER  */                                            orderReturnContentDataModel =
                                            AemOrderReturnContentDataModel()
                                        orderReturnContentDataModel.elementKay = "divider"
                                        orderReturnContentDataModel.controlType = "divider"
                                        orderReturnContentDataModelList.add(orderReturnContentDataModel)
                                        lastMainKey = key[0]
                                    }
                                }
                                currentIndexKey = element
                                lastMainKey = element
                                orderReturnContentDataModel =
                                    AemOrderReturnContentDataModel()
                                orderReturnContentDataModel.elementKay = element
                                orderReturnContentDataModel.controlType = "textview"
                                // The row's text is read from the element's JSON object by
                                // AnalyticsEventSender.readValue.
                                orderReturnContentDataModel.textValue =
                                    AnalyticsEventSender.readValue(pageJsonObject)
                                orderReturnContentDataModelList.add(orderReturnContentDataModel)
                            } else if (key.size == 2) {
                                // A two-segment name ending in colour, link or text, whose name
                                // contains currentIndexKey, is an attribute of the last row rather
                                // than a new row.
                                if (currentIndexKey.isNotEmpty() && element.contains(currentIndexKey) && (key[1].equals(
                                        "colour", ignoreCase = true
                                    ) || key[1].equals(
                                        "link",
                                        ignoreCase = true
                                    ) || key[1].equals("text", ignoreCase = true))
                                ) {
                                    // The last row is popped, rekeyed to the first segment and put
                                    // back at the end, so its position does not change.
                                    currentIndexKey = key[0]
                                    val contentModel =
                                        orderReturnContentDataModelList[orderReturnContentDataModelList.size - 1]
                                    orderReturnContentDataModelList.removeAt(orderReturnContentDataModelList.size - 1)
                                    contentModel.elementKay = currentIndexKey
                                    // The control type is recomputed from this attribute's name. A
                                    // link attribute on a name containing button turns the row
                                    // into a button; otherwise the row becomes a textview again.
                                    if (element.contains("button")) {
                                        contentModel.controlType = "button"
                                    } else {
                                        contentModel.controlType = "textview"
                                    }
                                    // Exactly one field is set per attribute: colour sets color,
                                    // link sets link, and text replaces textValue.
                                    if (key[1].equals("colour", ignoreCase = true)) {
                                        contentModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[1].equals(
                                            "link",
                                            ignoreCase = true
                                        )
                                    ) {
                                        /*Link value get from the string node.*/                                            val element1 =
                                            pageJsonObject
                                        contentModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        contentModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(contentModel)
                                    continue
                                } else {
                                    // Otherwise this element starts a new row, with a divider
                                    // first if its first segment begins a new group.
                                    if (orderReturnContentDataModelList.size > 0) {
                                        if (!lastMainKey.equals(
                                                key[0],
                                                ignoreCase = true
                                            )
                                        ) {
                                            /*Add the empty model to divide the row with DIVIDER  */                                                orderReturnContentDataModel =
                                                AemOrderReturnContentDataModel()
                                            orderReturnContentDataModel.elementKay =
                                                "divider"
                                            orderReturnContentDataModel.controlType =
                                                "divider"
                                            orderReturnContentDataModelList.add(
                                                orderReturnContentDataModel
                                            )
                                            lastMainKey = key[0]
                                        }
                                    }
                                    // An attribute-suffixed name that did not merge keys its row
                                    // by the first segment, so footer_text gives footer. Any other
                                    // suffix keeps the full name, as with return_button.
                                    currentIndexKey = if (key[1].equals("link",
                                            ignoreCase = true) || key[1].equals(
                                            "colour", ignoreCase = true
                                        ) || key[1].equals("text", ignoreCase = true)
                                    ) {
                                        key[0]
                                    } else {
                                        key[0] + "_" + key[1]
                                    }
                                    orderReturnContentDataModel =
                                        AemOrderReturnContentDataModel()
                                    orderReturnContentDataModel.elementKay = currentIndexKey
                                    // The type comes from the whole name: any name containing
                                    // button makes a button row.
                                    if (element.contains("button")) {
                                        orderReturnContentDataModel.controlType =
                                            "button"
                                    } else {
                                        orderReturnContentDataModel.controlType =
                                            "textview"
                                    }
                                    // The last segment picks the field as in the merge case. A
                                    // suffix that is neither colour nor link, such as button, puts
                                    // the value into textValue.
                                    if (key[1].equals("colour", ignoreCase = true)) {
                                        orderReturnContentDataModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[1].equals(
                                            "link",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(orderReturnContentDataModel)
                                }
                            } else if (key.size == 3) {
                                // Three segments follow the same rules shifted by one: the third
                                // segment is the attribute, and the first two joined with an
                                // underscore form the row key.
                                if (currentIndexKey.isNotEmpty() && element.contains(
                                        currentIndexKey
                                    ) && (key[2].equals(
                                        "colour",
                                        ignoreCase = true
                                    ) || key[2].equals(
                                        "link",
                                        ignoreCase = true
                                    ) || key[2].equals("text", ignoreCase = true))
                                ) {
                                    // As with two segments, the merged row keeps its place at the
                                    // end of the list.
                                    val contentModel =
                                        orderReturnContentDataModelList[orderReturnContentDataModelList.size - 1]
                                    orderReturnContentDataModelList.removeAt(orderReturnContentDataModelList.size - 1)
                                    currentIndexKey = key[0] + "_" + key[1]
                                    contentModel.elementKay = currentIndexKey
                                    if (element.contains("button")) {
                                        contentModel.controlType = "button"
                                    } else {
                                        contentModel.controlType = "textview"
                                    }
                                    if (key[2].equals("colour", ignoreCase = true)) {
                                        contentModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[2].equals("link",
                                            ignoreCase = true)
                                    ) {
                                        val element1 =
                                            pageJsonObject
                                        contentModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        contentModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(contentModel)
                                    continue
                                } else {
                                    if (orderReturnContentDataModelList.size > 0) {
                                        if (!lastMainKey.equals(
                                                key[0],
                                                ignoreCase = true
                                            )
                                        ) {
                                            /*Add the empty model to divide the row with DIVIDER  */                                                orderReturnContentDataModel =
                                                AemOrderReturnContentDataModel()
                                            orderReturnContentDataModel.elementKay =
                                                "divider"
                                            orderReturnContentDataModel.controlType =
                                                "divider"
                                            orderReturnContentDataModelList.add(
                                                orderReturnContentDataModel
                                            )
                                            lastMainKey = key[0]
                                        }
                                    }
                                    // For example, return_button_link with no matching row gives
                                    // the key return_button and a button row with a link, while
                                    // return_step_one keeps its full three-segment key.
                                    currentIndexKey = if (key[2].equals("link",
                                            ignoreCase = true) || key[2].equals(
                                            "colour", ignoreCase = true
                                        ) || key[2].equals("text", ignoreCase = true)
                                    ) {
                                        key[0] + "_" + key[1]
                                    } else {
                                        key[0] + "_" + key[1] + "_" + key[2]
                                    }
                                    orderReturnContentDataModel =
                                        AemOrderReturnContentDataModel()
                                    orderReturnContentDataModel.elementKay = currentIndexKey
                                    if (element.contains("button")) {
                                        orderReturnContentDataModel.controlType =
                                            "button"
                                    } else {
                                        orderReturnContentDataModel.controlType =
                                            "textview"
                                    }
                                    if (key[2].equals("colour", ignoreCase = true)) {
                                        orderReturnContentDataModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[2].equals(
                                            "link",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(orderReturnContentDataModel)
                                }
                            } else if (key.size == 4) {
                                // Four segments: the fourth is the attribute and the first three
                                // form the row key. The divider and merge rules are unchanged.
                                if (currentIndexKey.isNotEmpty() && element.contains(
                                        currentIndexKey
                                    ) && (key[3].equals(
                                        "colour",
                                        ignoreCase = true
                                    ) || key[3].equals(
                                        "link",
                                        ignoreCase = true
                                    ) || key[3].equals("text", ignoreCase = true))
                                ) {
                                    val contentModel =
                                        orderReturnContentDataModelList[orderReturnContentDataModelList.size - 1]
                                    orderReturnContentDataModelList.removeAt(orderReturnContentDataModelList.size - 1)
                                    currentIndexKey =
                                        key[0] + "_" + key[1] + "_" + key[2]
                                    contentModel.elementKay = currentIndexKey
                                    if (element.contains("button")) {
                                        contentModel.controlType = "button"
                                    } else {
                                        contentModel.controlType = "textview"
                                    }
                                    if (key[3].equals("colour", ignoreCase = true)) {
                                        contentModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[3].equals("link",
                                            ignoreCase = true)
                                    ) {
                                        val element1 =
                                            pageJsonObject
                                        contentModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        contentModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(contentModel)
                                    continue
                                } else {
                                    if (orderReturnContentDataModelList.size > 0) {
                                        if (!lastMainKey.equals(
                                                key[0],
                                                ignoreCase = true
                                            )
                                        ) {
                                            /*Add the empty model to divide the row with DIVIDER  */                                                orderReturnContentDataModel =
                                                AemOrderReturnContentDataModel()
                                            orderReturnContentDataModel.elementKay =
                                                "divider"
                                            orderReturnContentDataModel.controlType =
                                                "divider"
                                            orderReturnContentDataModelList.add(
                                                orderReturnContentDataModel
                                            )
                                            lastMainKey = key[0]
                                        }
                                    }
                                    currentIndexKey = if (key[3].equals("link",
                                            ignoreCase = true) || key[3].equals(
                                            "colour", ignoreCase = true
                                        ) || key[3].equals("text", ignoreCase = true)
                                    ) {
                                        // For example, help_box_line_text gives the row key
                                        // help_box_line.
                                        key[0] + "_" + key[1] + "_" + key[2]
                                    } else {
                                        key[0] + "_" + key[1] + "_" + key[2] + "_" + key[3]
                                    }
                                    orderReturnContentDataModel =
                                        AemOrderReturnContentDataModel()
                                    orderReturnContentDataModel.elementKay = currentIndexKey
                                    if (element.contains("button")) {
                                        orderReturnContentDataModel.controlType =
                                            "button"
                                    } else {
                                        orderReturnContentDataModel.controlType =
                                            "textview"
                                    }
                                    if (key[3].equals("colour", ignoreCase = true)) {
                                        orderReturnContentDataModel.color =
                                            AnalyticsEventSender.readValue(pageJsonObject)
                                    } else if (key[3].equals(
                                            "link",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.link = AnalyticsEventSender.readValue(element1)
                                    } else {
                                        val element1 =
                                            pageJsonObject
                                        orderReturnContentDataModel.textValue = AnalyticsEventSender.readValue(element1)
                                    }
                                    orderReturnContentDataModelList.add(orderReturnContentDataModel)
                                }
                            }
                        }
                    }
                } else {
                    // This error is recorded, but elementsList is still assigned below, from the
                    // empty list.
                    orderReturnContentResponseModel.error =
                        "Custom error from Mobile App: There is no element list values to bind in UI"
                }
                // toElementsList converts the collected rows into the list that phase two
                // iterates; it also runs when the list is empty.
                orderReturnContentResponseModel.elementsList =
                    AnalyticsEventSender.toElementsList(orderReturnContentDataModelList)
            } else {
                orderReturnContentResponseModel.error =
                    "Custom error from Mobile App: There is no element orders list values to bind in UI"
            }
            Gson().toJson(orderReturnContentResponseModel)
        } catch (e: JSONException) {
            // A parse failure before elementsList is assigned leaves it unset here, and phase two
            // renders only when elementsList is non-null.
            e.toString()
        } catch (e: JsonParseException) {
            e.toString()
        }

        //  Rendering the UI
        if (orderReturnContentResponseModel.elementsList != null) {
            // Both typefaces are loaded once per call, from asset paths held in string resources,
            // and every row uses them.
            val robotoRegular = Typeface.createFromAsset(
                activity.assets, activity.resources.getString(
                    R.string.font_robotoRegular
                )
            )
            val bootSharpBold = Typeface.createFromAsset(
                activity.assets, activity.resources.getString(
                    R.string.font_boots_sharp_bold
                )
            )
            for (aemOrderReturnContentDataModel in orderReturnContentResponseModel.elementsList) {
                var controlType = aemOrderReturnContentDataModel.controlType
                var textValue = aemOrderReturnContentDataModel.textValue
                val url = aemOrderReturnContentDataModel.link
                // Raw newlines are removed before HTML parsing, so line breaks must come from HTML
                // markup.
                if (!TextUtils.isEmpty(textValue) && textValue.contains("\n")) {
                    textValue = textValue.replace("\n", "")
                }
                /********** To process the text view field***********/
                var textViewHeader = false
                // controlType is compared, ignoring case, with the activity's type names. The
                // three checks are separate ifs, so a row whose type matches none of them adds
                // nothing.
                if (controlType.equals(activity.textViewType, ignoreCase = true)) {
                    val textView = FontTextView(activity)
                    var spannedText: CharSequence = Html.fromHtml(textValue)
                    // Html.fromHtml ends block elements such as paragraphs with newlines. Trailing
                    // ones are trimmed so they add no blank space under the text.
                    while (spannedText.isNotEmpty() && spannedText[spannedText.length - 1] == '\n') spannedText =
                        spannedText.subSequence(0, spannedText.length - 1)
                    textView.text = spannedText
                    // The default colour is set first and replaced below only when the row has a
                    // non-empty colour.
                    textView.setTextColor(activity.getColor(R.color.shop_row_text_color))
                    // Any key containing headingType is a heading: 18sp, bold typeface, and a
                    // spacer above and below. Otherwise the key must equal footnoteType, ignoring
                    // case, to get 12sp; other text is 16sp.
                    if (aemOrderReturnContentDataModel.elementKay.contains(activity.headingType)) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                        textView.typeface = bootSharpBold
                        textViewHeader = true
                    } else {
                        textView.typeface = robotoRegular
                        if (aemOrderReturnContentDataModel.elementKay.equals(
                                activity.footnoteType,
                                ignoreCase = true
                            )
                        ) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                            activity.applyLineSpacing(textView, 16)
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                            activity.applyLineSpacing(textView, 22)
                        }
                    }
                    val color = aemOrderReturnContentDataModel.color
                    if (!TextUtils.isEmpty(color)) {
                        // The colour must be a string Color.parseColor accepts, such as #RRGGBB;
                        // anything else throws IllegalArgumentException out of this method.
                        textView.setTextColor(Color.parseColor(color))
                    }

                    //  Adding the spacer
                    if (textViewHeader) {
                        activity.addSpacerView(activity.defaultRowHeight)
                    }
                    // addView appends, so rows appear in headerLayout in list order, with each
                    // spacer call placed where its gap belongs.
                    activity.headerLayout.addView(textView)

                    //  Adding the spacer
                    if (textViewHeader) {
                        activity.addSpacerView(activity.defaultRowHeight)
                    } else {
                        // Ordinary text rows get a 60 spacer after them and none before.
                        activity.addSpacerView(60)
                    }
                }
                /********** To process the Divider field***********/
                if (controlType.equals(activity.dividerType, ignoreCase = true)) {
                    // A divider is a 5-pixel-high, full-width line in the disabled button colour,
                    // followed by a default-height spacer.
                    val linearLayout = LinearLayout(activity)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    linearLayout.setBackgroundColor(activity.getColor(R.color.app_action_btn_disabled_color))
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        5
                    )
                    linearLayout.layoutParams = params
                    activity.headerLayout.addView(linearLayout)
                    activity.addSpacerView(activity.defaultRowHeight)
                }
                /********* To process the Button type field ********/
                if (controlType.equals(activity.buttonType, ignoreCase = true)) {
                    // Button text is the raw textValue, not parsed as HTML, and isAllCaps shows it
                    // in capitals.
                    val button = Button(activity)
                    button.text = textValue
                    button.background = ContextCompat.getDrawable(
                        activity, R.drawable.download_button_background_corner
                    )
                    button.setTextColor(activity.getColor(R.color.app_white_background))
                    button.isAllCaps = true
                    button.typeface = bootSharpBold
                    activity.headerLayout.addView(button)
                    activity.addSpacerView(50)
                    // The click listener gets this row's link, which is whatever the model holds
                    // if no link element was merged into the row.
                    button.setOnClickListener(ReturnLinkClickListener(activity, url))
                }
            }
        }
    }
}
