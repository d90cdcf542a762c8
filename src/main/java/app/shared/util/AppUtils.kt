/*
 * Groups unrelated helpers in one singleton object. They parse and format service responses and
 * dates, do integer rounding arithmetic, report RxJava errors, handle spans and bitmaps, and turn
 * failed store or order-history calls into alert dialogs and error reports. Most methods are pure
 * functions of their arguments. The dialog helpers instead read string resources from the passed
 * Activity and show alerts through it. The store and order-history handlers share one shape:
 * classify the status code, pick a message, show at most one alert, then return.
 */
package app.shared.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.calberel.android.cui.model.CustomDialog
import dialog.DialogUtils
import app.helper.AppHelper
import intents.JsonHelper
import app.links.UrlLauncher
import app.layout.FormInput
import app.login.listeners.MultiListener
import app.orderhistory.DismissDialogListener
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity
import com.nornenix.flagship.android.app.ui.shop.model.AddToAllFailResponse
import com.nornenix.flagship.android.app.utils.DialogActionListener
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse
import com.nornenix.flagship.android.baseservice.platform.network.response.Errors
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.urbanairship.android.layout.environment.n
import com.urbanairship.android.layout.environment.p_2
import com.urbanairship.contacts.s_2
import com.urbanairship.contacts.t_2
import com.urbanairship.contacts.u_2
import com.urbanairship.contacts.v_2
import com.urbanairship.contacts.w
import com.urbanairship.contacts.x_2
import com.urbanairship.contacts.y
import com.urbanairship.contacts.z_2
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.model.WalgreenProgressDialog
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import okio.AsyncTimeout

/**
 * A Kotlin object has one instance for the whole process, so its var fields act as global mutable
 * state shared by every caller.
 */
object AppUtils {

    @JvmField
    var progressDialog : WalgreenProgressDialog? = null


    const val NO_FLAGS = 0
    var instance: MultiListener? = null
    var enabled = false


    /**
     * Returns the service status message from a store-list JSON body, or an empty string when
     * parsing fails or no non-empty message is present, so callers never get null.
     */
    fun parseStoreListMessage(response: String): String {
        var storeListResponse: BootsStoreList? = null
        val gson = Gson()
        // Both caught exceptions leave the response null, and the method then falls through to the
        // empty string; other Gson exceptions are not caught here.
        try {
            storeListResponse = gson.fromJson(response, BootsStoreList::class.java)
        } catch (e: IllegalStateException) {
        } catch (e: JsonSyntaxException) {
        }
        // Each level is checked in order because the parsed JSON may omit serviceStatus or its
        // message.
        if ((storeListResponse != null) && (storeListResponse.serviceStatus != null)
            && (storeListResponse.serviceStatus.message != null)
            && (!TextUtils.isEmpty(storeListResponse.serviceStatus.message))
        ) {
            return storeListResponse.serviceStatus.message
        }
        return ""
    }


    /**
     * Integer division truncates, so 1999 ms since the epoch gives 1 second, not 2.
     */
    fun currentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * Invokes the callable and returns its result as a Scheduler; a null result fails the null
     * check and a non-Scheduler result fails the cast, both inside the try.
     */
    fun requireScheduler(callable: Callable<*>): Scheduler {
        try {
            val scheduler = callable.call()
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null")
            return scheduler as Scheduler
        } catch (e: Throwable) {
            // wrapOrThrow rethrows an Error directly, returns a RuntimeException unchanged, and
            // wraps a checked exception in a new RuntimeException, so callers only see unchecked
            // throwables.
            throw ExceptionHelper.wrapOrThrow(e)
        }
    }


    /**
     * Waits for the first queued timeout to expire. Returns the expired node, the queue head
     * when the queue stayed empty for the idle period, or null when the queue changed meanwhile.
     */
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeout? {
        // okio's watchdog thread runs this itself on its private queue; nothing in the app calls it.
        throw UnsupportedOperationException("okio's own step")
    }

    /**
     * Only a case-insensitive "true" parses to true; null, "yes" or "1" give false, and the
     * preceding check can return false before parsing happens.
     */
    fun parseBoolean(value: String?): Boolean {
        if (com.onetrust.otpublishers.headless.Internal.a_2.j(value))
            return false

        return java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Sets [span] on the range, first removing spans of the same class that cover exactly
     * the same range with flags 33 (exclusive-exclusive).
     */
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans returns every span of this class that overlaps the range, so partial overlaps
        // are kept and only exact duplicates are dropped; without this, repeated calls on one
        // range would stack identical spans.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(existing)
            }
        }
        // Exclusive-exclusive flags keep the span from growing when text is inserted at either
        // boundary.
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Draws the view into a bitmap and returns it scaled to half size, or null when the
     * view has not been laid out yet.
     */
    fun captureHalfScaleBitmap(view: View): Bitmap? {
        // A view that has not been measured reports zero width or height, and createBitmap rejects
        // zero sizes, so the guard returns null instead of throwing.
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The full-size bitmap is drawn first and then filtered down; integer halving
            // truncates, so a 101×50 view yields a 50×25 result.
            return Bitmap.createScaledBitmap(bitmap, view.width / 2, view.height / 2, true)
        }
        return null
    }

    fun formatIso8601Utc(time: Date): String {
        // The literal 'Z' in the pattern only matches the output because the formatter is pinned
        // to GMT rather than the device zone.
        val timeZone = TimeZone.getTimeZone("GMT")
        // Building the locale from US language and country keeps digits ASCII whatever the device
        // locale is.
        val locale = Locale(Locale.US.language, Locale.US.country, "POSIX")
        // SimpleDateFormat is not thread-safe, so a fresh instance per call lets this run from any
        // thread.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        if (timeZone != null) {
            format.timeZone = timeZone
        }
        return format.format(time) ?: ""
    }

    /**
     * Formats epoch milliseconds in the caller's zone and locale; the z field prints a short zone
     * name such as GMT, day and month names follow the locale, and format(Object) accepts the Long
     * as a Number.
     */
    fun formatRfc2822(time: Long, timeZone: TimeZone, locale: Locale): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
        format.timeZone = timeZone
        return format.format(time)
    }

    /**
     * The outer type decides which inner field a is inspected, and only the listed inner types
     * yield their b field. Any other inner type gives null, while an outer type other than y or
     * v_2 throws NoWhenBranchMatchedException.
     */
    fun getContactValue(channel: z_2): String? = when (channel) {
        is y -> when (val channel = (channel as y)!!.a) {
            is x_2 -> channel!!.b
            else -> null
        }
        is v_2 -> when (val channel = (channel as v_2)!!.a) {
            is t_2 -> channel!!.b
            else -> null
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * For a y value with a w or x_2 inner value the result is "b:suffix", with the suffix taken
     * from c.a for w and from e for x_2. For v_2, only an s_2 inner value yields its b, with no
     * suffix. Other inner types give null, and other outer types throw.
     */
    fun getChannelAddress(channel: z_2): String? = when (channel) {
        is y -> when (val channel = (channel as y)!!.a) {
            is w, is x_2 -> "${if (channel is w) channel!!.b else (channel as x_2)!!.b}:${
                when (val info = channel as u_2) {
                    is w -> info!!.c!!.a
                    is x_2 -> info!!.e
                    else -> throw NoWhenBranchMatchedException()
                }
            }"
            else -> null
        }
        is v_2 -> when (val channel = (channel as v_2)!!.a) {
            is s_2 -> channel!!.b
            else -> null
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Divides [p] by [q], rounding the quotient according to [mode].
     *
     * @throws ArithmeticException if `q == 0`, or if `mode` is [RoundingMode.UNNECESSARY] and rounding is needed
     */
    fun divideRounded(
        p: Int,
        q: Int,
        mode: RoundingMode
    ): Int {
        // Rejected up front with the same message that integer division by zero would give.
        if (q == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Division truncates toward zero, so rem takes the sign of p; the steps below only decide
        // whether to move div one step away from zero.
        val div = p / q
        val rem = p - q * div // equal to p % q
        if (rem == 0) {
            return div
        }
        // The xor's sign bit, spread by the arithmetic shift, is 0 when p and q share a sign and
        // -1 otherwise; or-ing with 1 turns that into 1 or -1, the sign of the true quotient.
        val signum = 1 or (p xor q shr 31)
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> {
                if (rem != 0) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                false
            }
            RoundingMode.UP -> true
            RoundingMode.DOWN -> false
            // CEILING moves only when the quotient is positive and FLOOR only when it is negative:
            // for -7/2, div is -3, so FLOOR gives -4 and CEILING stays -3.
            RoundingMode.CEILING -> signum > 0
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = Math.abs(rem)
                // Zero means the remainder is exactly half the divisor and positive means more
                // than half: for 7/2, absRem 1 against 2 - 1 gives 0.
                val cmpRemToHalfDivisor =
                    absRem - (Math.abs(q) - absRem) // subtracting two nonnegative ints can't overflow
                // At the half mark HALF_DOWN keeps div, HALF_UP moves away from zero, and
                // HALF_EVEN moves only when div is odd: 7/2 gives div 3 and becomes 4, while 5/2
                // gives 2 and stays 2.
                if (cmpRemToHalfDivisor == 0) {
                    // exactly on the half mark
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN) and (1 and div != 0)
                } else {
                    cmpRemToHalfDivisor > 0
                }
            }
        }
        return if (increment) div + signum else div
    }


    /**
     * Returns the base-2 logarithm of `x`, rounded according to the specified rounding mode.
     *
     * @throws IllegalArgumentException if `x <= 0`
     * @throws ArithmeticException      if `mode` is [RoundingMode.UNNECESSARY] and `x` is not a power of two
     */
    fun log2Rounded(x: Int, mode: RoundingMode): Int {
        // Checked first, so every branch below may assume a positive x, whose leading-zero count
        // is at most 31.
        checkArgument(x > 0, "x (%s) must be > 0", x)

        return when (mode) {
            RoundingMode.UNNECESSARY -> {
                // A positive x is a power of two exactly when x - 1 and x share no bits: for 8, 7
                // and 8 is 0, and the result is 3.
                val isPowerOfTwo = (x > 0) and (x - 1 and x == 0)
                if (!isPowerOfTwo) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x)
            }
            // 31 minus the leading-zero count is the index of the highest set bit, which is
            // floor(log2 x): for 10, 28 leading zeros give 3.
            RoundingMode.DOWN, RoundingMode.FLOOR -> Integer.SIZE - 1 - Integer.numberOfLeadingZeros(
                x
            )
            // Using x - 1 stops exact powers from rounding up: 8 gives 32 -
            // numberOfLeadingZeros(7) = 32 - 29 = 3, while 10 gives 32 - 28 = 4, and 1 gives 32 -
            // 32 = 0.
            RoundingMode.UP, RoundingMode.CEILING -> Integer.SIZE -
                    Integer.numberOfLeadingZeros(x - 1)
            // No integer has a base-2 logarithm exactly halfway between two integers, since that
            // would need x to be a power of two times the square root of two, so the three half
            // modes can share one rule.
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val leadingZeros = Integer.numberOfLeadingZeros(x)
                // 0xB504F333 (sqrt(2) * 2^31) shifted down to the magnitude of x
                val cmp = -0x4afb0ccd ushr leadingZeros
                val logFloor = Integer.SIZE - 1 - leadingZeros
                // cmp - x is negative only when x exceeds the threshold, and ushr 31 turns that
                // sign bit into a 1 added to the floor: for x = 10 the threshold is 11 and the
                // result is 3, while x = 12 gives 4.
                logFloor + (cmp - x ushr Integer.SIZE - 1)
            }
        }
    }

    /**
     * The message is formatted only on failure, with its single %s filled by msg2, so x = 0 gives
     * "x (0) must be > 0".
     */
    private fun checkArgument(
        b: Boolean, msg1: String, msg2: Int
    ) {
        if (!b) throw IllegalArgumentException(java.lang.String.format(msg1, msg2))
    }

    @JvmStatic
    fun openChromeTab(context: Context, url: String) {
       // Builds a tab model with empty text fields, a false flag and a tick drawable, then hands
       // the parsed URL to the launcher with null as its second argument.
       val chromeTabModel =
            ChromeTabModel(
                "", "",
                "", "", false, com.nornenix.flagship.android.app.ui.shop.R.drawable.icon_tick_blue
            )

        UrlLauncher.openCustomTab(
            Uri.parse(url), null,
            context, chromeTabModel
        )
    }

    //launch rxScan
    @JvmStatic
    fun launchRxScan(context: Context){
        val intent = Intent()
        intent.putExtra("From", 2)
        intent.putExtra("Screen",context.getString(com.calberel.mobile.android.pillreminderui.R.string.pill_by_scan))

        // Pass a value to intent for Pill Reminder
        intent.putExtra("IS_FROM_PILL_REMINDER_RX_SCAN", true)
        // The copy is passed as both intent arguments of launchComponent.
        val to = Intent(intent)
        // The target activity is named by a string, so the compiler cannot catch a rename or move
        // of that class; a wrong name only fails when the launch is attempted.
        val className = "com.calberel.android.application.scanner.ui.activity.impl.RxScanActivity"
        JsonHelper.launchComponent(context, className, to, to)
    }

    /**
     * A null becomes a NullPointerException. Anything outside the listed bug-type classes is
     * wrapped in UndeliverableException before it goes to the current thread's uncaught-exception
     * handler.
     */
    fun reportRxError(error_: Throwable?) {
        var error = error_
        if (error == null) {
            error = NullPointerException(
                "onError called with null. Null values are generally not allowed in 2.x operators and sources."
            )
        } else if (error !is OnErrorNotImplementedException &&
            error !is MissingBackpressureException && error !is IllegalStateException &&
            error !is NullPointerException
            && error !is IllegalArgumentException
            && error !is CompositeException
        ) {
            // For example an IOException arrives wrapped, while an IllegalStateException or
            // CompositeException arrives unchanged.
            error = UndeliverableException(error)
        }
        error.printStackTrace()
        val currentThread = Thread.currentThread()
        // getUncaughtExceptionHandler returns the thread's own handler or, when none is set, its
        // thread group, and the error is handed over directly rather than rethrown.
        val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
        uncaughtExceptionHandler.uncaughtException(currentThread, error)
    }

    /**
     * Applies the same routing as reportRxError but checks the RxJava 3 exception types, so a 2.x
     * CompositeException passed here would be wrapped.
     */
    fun reportRx3Error(throwable: Throwable?) {
        var error = throwable
        if (error == null) {
            error = io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onError called with a null Throwable.")
        } else if (error !is io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
            && error !is io.reactivex.rxjava3.exceptions.MissingBackpressureException
            && error !is IllegalStateException
            && error !is NullPointerException
            && error !is IllegalArgumentException
            && error !is io.reactivex.rxjava3.exceptions.CompositeException) {
            error = io.reactivex.rxjava3.exceptions.UndeliverableException(error)
        }
        error.printStackTrace()
        val currentThread: Thread = Thread.currentThread()
        val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
            currentThread.getUncaughtExceptionHandler()
        uncaughtExceptionHandler.uncaughtException(currentThread, error)
    }




    /**
     * Parses the pattern that formatRfc2822 writes, under the given zone and locale; a null source
     * returns null.
     */
    fun parseRfc2822(source: String?, timeZone: TimeZone, locale: Locale): Date? {
        if (source == null) {
            return null
        } else {
            val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z",locale)
            simpleDateFormat.timeZone = timeZone
            var result: Date
            try {
                // Any exception, including a ParseException for text that does not match, returns
                // null; the Date() fallback supplies the current time only if parse yields null.
                result = simpleDateFormat.parse(source) ?: Date()
            } catch (ex: Exception) {
                return null
            }

            return result
        }
    }

    fun reportMultipleSubscription(
        subscriberClass: Class<*>
    ) {
        // ProtocolViolationException extends IllegalStateException, so reportRxError passes it on
        // unwrapped; the message names the subscriber class twice.
        val s = subscriberClass.name
        reportRxError(
            ProtocolViolationException(
                "It is not allowed to subscribe with a(n) $s multiple times. Please create a fresh instance of $s and subscribe that to the target source instead."
            )
        )
    }
    @JvmStatic
    fun handleStoreResponse(response: BaseResponse, activity: Activity) {
        // A missing status or an empty code counts as a generic service failure; false is passed
        // as the third argument, where handleStoreListResponse passes true.
        if ((response.serviceStatus == null) || TextUtils.isEmpty(response.serviceStatus.code)) {
            DialogUtils.showServiceError(
                response,
                activity,
                false
            )
            return
        }
        // A 400 with errors is judged only by its first error. When reason, location type and
        // location all equal the resource strings, an invalid-search alert appears; any other 400
        // with errors returns without showing anything. A 400 with no errors falls through to the
        // generic error at the end.
        if (response.serviceStatus.code.equals("400") && response.errors != null && !response.errors.isEmpty()) {
            val error = response.errors[0] as Errors
            if (error != null && activity.getString(R.string.error_reason_invalid_input_parameter)
                    .equals(error.reason)
                && activity.getString(R.string.error_location_type_request_params)
                    .equals(error.locationType)
                && activity.getString(R.string.error_location_keyword).equals(error.location)
            ) {
                CustomDialog.showAlert(
                    activity,
                    null,
                    activity.getString(R.string.invalid_search_store_avbl_srv),
                    activity.getString(R.string.alert_button_ok),
                    null,
                    null,
                    null
                )
                return
            }
            return
        }
        // A 200 that reaches this handler is reported as no stores found: the event is tracked
        // first, then the alert is shown.
        if (response.serviceStatus.code.equals("200")) {
            AppHelper.trackPlain(activity, activity.getString(R.string.omnitureNoStoresFoundError))
            CustomDialog.showAlert(
                activity,
                null,
                activity.getString(R.string.service_err_no_stores),
                activity.getString(R.string.alert_button_ok),
                null,
                null,
                null
            )
            return
        }
        // Every other code ends in the generic service error.
        DialogUtils.showServiceError(response, activity, false)
    }

    /**
     * Uses the same decision order as handleStoreResponse, but passes true as the service-error
     * flag and attaches listeners to the alerts instead of null.
     */
    fun handleStoreListResponse(response: BootsStoreList, activity: Activity) {
        if ((response.serviceStatus == null) || TextUtils.isEmpty(response.serviceStatus.code)) {
            DialogUtils.showServiceError(
                response,
                activity,
                true
            )
            return
        }
        if (response.serviceStatus.code.equals("400") && response.errors != null && !response.errors.isEmpty()) {
            val error = response.errors[0] as Errors
            if (error != null && activity.getString(R.string.error_reason_invalid_input_parameter)
                    .equals(error.reason)
                && activity.getString(R.string.error_location_type_request_params)
                    .equals(error.locationType)
                && activity.getString(R.string.error_location_keyword).equals(error.location)
            ) {
                // The invalid-search alert here gets DialogActionListener with 4, and the
                // no-stores alert below gets DismissDialogListener with 18.
                CustomDialog.showAlert(
                    activity,
                    null,
                    activity.getString(R.string.invalid_search_store_avbl_srv),
                    activity.getString(R.string.alert_button_ok),
                    DialogActionListener(activity, 4),
                    null,
                    null
                )
                return
            }
            return
        }
        if (response.serviceStatus.code.equals("200")) {
            AppHelper.trackPlain(activity, activity.getString(R.string.omnitureNoStoresFoundError))
            val message = activity.getString(R.string.service_err_no_stores)
            val btnAction = activity.getString(R.string.alert_button_ok)
            CustomDialog.showAlert(
                activity,
                null,
                message,
                btnAction,
                DismissDialogListener(18),
                null,
                null
            )
            return
        }
        DialogUtils.showServiceError(response, activity, true)
    }

    /**
     * Turns an order-history failure body into an error dialog plus an error report. Reports are
     * filed only for OrderHistoryActivity or OrderDetailsActivity; any other activity gets an
     * empty source, so it still sees the dialog but nothing is reported.
     */
    fun logOrderHistoryError(activity: Activity, responseString: String?) {
        val source: String
        if (activity is OrderHistoryActivity) {
            source = "OrderHistoryList"
        } else {
            source =
                if (activity is OrderDetailsActivity) "OrderHistoryDetails" else ""
        }
        try {
            // isEmpty already covers null, and the extra null test lets Kotlin smart-cast
            // responseString to non-null in the else branch; an empty or null body reports
            // "message is empty" followed by the generic message.
            if (TextUtils.isEmpty(responseString) || responseString == null) {
                val title =
                    activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title)
                val message =
                    activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message)
                showErrorDialog(
                    activity,
                    title,
                    message
                )
                if (source.equals("OrderHistoryList", ignoreCase = true)) {
                    app.common2.AppHelper.reportOrderError(
                        "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                        "onFailure: ",
                        "message is empty" + message,
                        "native_order_history_no_msg"
                    )
                } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                    app.common2.AppHelper.reportOrderError(
                        "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                        "onFailure: ",
                        "message is empty" + message,
                        "native_order_detail_no_msg"
                    )
                }
            } else {
                // Malformed JSON throws JsonSyntaxException and a non-numeric status throws
                // NumberFormatException from toInt; both land in the catch below, which reports an
                // exception but shows no dialog.
                val errorResponse =
                    Gson().fromJson(responseString, AddToAllFailResponse::class.java)
                // The status only picks the report tag suffix: 400, 403, 500, or no_msg for any
                // other or missing status. Every branch shows the same title and message and
                // reports the raw body followed by the generic message.
                if (errorResponse.status != null && errorResponse!!.status!!
                        .toInt() == 400
                ) {
                    val title =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title)
                    val message =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message)
                    showErrorDialog(activity, title, message)
                    if (source.equals("OrderHistoryList", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_history_400"
                        )
                    } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_detail_400"
                        )
                    }
                } else if (errorResponse.status != null && errorResponse!!.status!!
                        .toInt() == 403
                ) {
                    val title =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title)
                    val message =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message)
                    showErrorDialog(activity, title, message)
                    if (source.equals("OrderHistoryList", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_history_403"
                        )
                    } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_detail_403"
                        )
                    }
                } else if (errorResponse.status != null && errorResponse!!.status!!
                        .toInt() == 500
                ) {
                    val title =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title)
                    val message =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message)
                    showErrorDialog(activity, title, message)
                    if (source.equals("OrderHistoryList", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_history_500"
                        )
                    } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_detail_500"
                        )
                    }
                } else {
                    val title =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title)
                    val message =
                        activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message)
                    showErrorDialog(activity, title, message)
                    if (source.equals("OrderHistoryList", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_history_no_msg"
                        )
                    } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                        app.common2.AppHelper.reportOrderError(
                            "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                            "onFailure: ",
                            responseString + message,
                            "native_order_detail_no_msg"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The report carries the exception message followed by the generic text; for a null
            // message, Kotlin's String? concatenation makes it start with "null".
            e.printStackTrace()
            if (source.equals("OrderHistoryList", ignoreCase = true)) {
                app.common2.AppHelper.reportOrderError(
                    "NATIVE_MY_ORDER_HISTORY_API_ERROR",
                    "Exception: ",
                    e.message + activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message),
                    "native_order_history_exception"
                )
            } else if (source.equals("OrderHistoryDetails", ignoreCase = true)) {
                app.common2.AppHelper.reportOrderError(
                    "NATIVE_MY_ORDER_DETAILS_API_ERROR",
                    "Exception: ",
                    e.message + activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_generic_error_message),
                    "native_order_detail_exception"
                )
            }
        }
    }
    /**
     * Shows a titled alert with a single OK button wired to DialogActionListener with code 0; each
     * dialog that logOrderHistoryError shows goes through here.
     */
    fun showErrorDialog(activity: Activity, title: String?, message: String?) {
        CustomDialog.showAlert(
            activity,
            title,
            message,
            activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.alert_button_ok),
            DialogActionListener(activity, 0),
            null,
            null
        )

    }


    @JvmStatic
    fun n.findEnvironmentNode(identifier: String): FormInput? {
        // The state value is hard-cast, so any other state type throws ClassCastException; the
        // lookup result is soft-cast, so a missing identifier and a non-FormInput entry both give
        // null.
        val currentState = this.b.a.value as p_2
        val rootChild = currentState.e[identifier]
        rootChild?.let { rootChild ->
            return rootChild as? FormInput
        }
        return null
    }

    /**
     * Rewrites an ISO-style timestamp as day/month/year and returns the input unchanged when
     * parsing fails; a null input makes parse throw, so null comes back.
     */
    @JvmStatic
    fun convertIsoToDisplayDate(isoDate: String?): String? {
        return try {
            // Both formatters use the device's default zone and locale, and 'Z' is matched as
            // literal text, not as UTC; parsing and formatting in the same zone keeps the calendar
            // day as written.
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val displayFormat = SimpleDateFormat("dd/MM/yyyy")
            val date = isoFormat.parse(isoDate)
            displayFormat.format(date)
        } catch (e: Exception) {
            val tag = app.common2.AppHelper.TAG
            // The failure is logged under the "DateUtils" label before the fallback value is
            // returned.
            StoreUtils.logErrorMessage(e, "DateUtils")
            isoDate // fallback to original string on error
        }
    }

}
