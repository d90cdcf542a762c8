/*
 * Hosts several unrelated jobs in one class whose five untyped fields are filled differently by
 * each constructor: a QR finder-pattern search over a ZXing BitMatrix, an OkHttp cache-entry body
 * writer, a gRPC framer for GET requests, a guest-identity network callback, and a reminder
 * migration backed by SharedPreferences and a content provider. Each method casts the fields back
 * to the kinds its matching constructor stored, so a method called on an instance built another
 * way fails on the cast. The finder search calls handlePossibleCenter for each candidate and then
 * haveMultiplyConfirmedCenters over the collected centers, and the framer expects writePayload
 * once before close. Migration runs through getInstance and startMigration, which passes a step
 * number to a background handler. The companion holds the shared isDirty flag and static helpers
 * that rewrite ReminderDTO objects from older reminder types.
 */
package app.reminder.storage

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import androidx.fragment.app.FragmentActivity

import appcontext.AppContextHolder

import com.google.zxing.common.BitMatrix as BitGrid

import perf.PerfTracker

import com.nornenix.flagship.android.app.ActivityHistory
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.google.common.base.Preconditions
import com.google.common.io.ByteStreams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.qrcode.detector.d_2
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.appupgrade.ActionHandler
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.ErrorDialogs
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceRequest
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.calberel.android.framework.component.network.exception.NetworkException
import com.google.zxing.ResultPointCallback
import com.calberel.provider.reminder.R
import com.calberel.provider.reminder.external.ReminderUris
import com.calberel.provider.reminder.external.model.PrescriptionDTO
import com.calberel.provider.reminder.external.model.ReminderDTO

import com.lorvofen.analytics.Tracker
import app.database2.EncryptedDbHelper
import app.navigation2.DateUtils

import app.config2.ShopUtils

import app.context.CookieHelper

import cz.msebera.android.httpclient.cookie.Cookie

import app.tracking.TrackingCookies

import guest.GuestIdentityHelper

import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityRequest

import io.grpc.Metadata
import io.grpc.internal.StatsTraceContext
import io.grpc.internal.Framer
import io.grpc.internal.AbstractClientStream
import io.grpc.Compressor

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedList
import java.util.SimpleTimeZone

import prefs.reminder.ReminderPrefs

import net.zetetic.database.sqlcipher.SQLiteDatabase

import okhttp3.Cache
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.closeQuietly

import okio.ForwardingSink
import okio.Sink

import java.io.InputStream

import shared.SharedData

import app.cookies.PrefsCookieStore
import app.common2.AppHelper


import analytics.AnalyticsTracker

/**
 * Implements both the gRPC Framer and the network ServiceCallback, though any one instance serves
 * only the role its constructor set up.
 */
class ReminderMigrator : Framer, ServiceCallback {

    /**
     * Holds the ResultPointCallback, the Cache, the client stream or the PerfTracker, depending on
     * the constructor; in the Context-built migrator it starts null and startMigration later puts
     * the SQLiteDatabase here.
     */
    @JvmField
    var target: Any? = null
    /**
     * Its meaning depends on the role: the closed-or-aborted guard for a cache entry, the closed
     * flag of the framer, the postResult flag of the callback, and the started flag of the
     * migrator.
     */
    @JvmField
    var isClose = false
    /**
     * store is fixed once: the center list, the Context, the body sink, the StatsTraceContext or
     * the ServiceRequest. The next field, source, holds the image, the ActionHandler, the cache
     * editor, the headers or the activity.
     */
    @JvmField
    val store: Any?
    @JvmField
    var source: Any? = null
    /**
     * Holds the five-slot run counter, the SharedPreferences, the committing ForwardingSink, the
     * retry key, or, for the framer, the payload bytes, which stay null until writePayload.
     */
    @JvmField
    var state: Any? = null

    /**
     * Sets up a finder search: the center list starts empty, and the IntArray(5) is the single
     * scratch counter that every cross-check reuses through resetStateCount.
     */
    constructor(image: BitGrid?, callback: ResultPointCallback?) {
        this.source = image
        store = ArrayList<Any?>()
        state = IntArray(5)
        this.target = callback
    }

    /**
     * Builds the migrator: a background HandlerThread runs the steps that startMigration posts,
     * and the dirty flag persisted by an earlier run is loaded into the companion.
     */
    constructor(context: Context) {
        target = null
        isClose = false
        this.store = context
        // The thread must be started before its looper is read, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        val thread = HandlerThread("b")
        thread.start()
        val handler = ActionHandler(thread.looper)
        handler.target = this
        source = handler
        val persistFile = context.getSharedPreferences(context.getString(R.string.persistence_file_name), Context.MODE_PRIVATE)
        state = persistFile
        // This writes the companion field, so every instance shares one dirty flag;
        // insertMigratedReminder sets it again when an insert fails.
        isDirty = persistFile.getBoolean(context.getString(R.string.key_mig_is_dirty), false)
    }

    /**
     * Wraps an OkHttp DiskLruCache editor. The body is written to sink index 1, and close and
     * abort race under the cache's lock, so whichever runs first decides whether the entry is
     * committed or discarded.
     */
    constructor(cache: Cache, editor: DiskLruCache.Editor) {
        this.target = cache
        this.source = editor
        store = editor.newSink(1)
        // The body sink commits the entry when closed, unless the write was aborted first.
        state = object : ForwardingSink(store as Sink) {
            override fun close() {
                // Locking on the shared cache makes the check and set of isClose atomic with
                // abort, so the entry is never both committed and aborted.
                synchronized(cache) {
                    if (isClose) return
                    isClose = true
                }
                // The wrapped sink is closed before the commit, so the entry is published only
                // after its body bytes have been flushed.
                super.close()
                editor.commit()
            }
        }
    }

    /**
     * Builds the GET framer; state stays null here, which is what lets writePayload accept its
     * first call.
     */
    constructor(stream: AbstractClientStream?, headers: Metadata?, statsTraceContext: StatsTraceContext?) {
        this.target = stream
        // A null headers argument throws NullPointerException with the message "headers" before
        // any field but target is set.
        Preconditions.checkNotNull(headers, "headers")
        this.source = headers
        this.store = statsTraceContext
    }

    /**
     * Builds the guest-identity callback: postResult lands in isClose, the retry key in state for
     * onError2, and the PerfTracker in target for onFinish.
     */
    constructor(
        activity: FragmentActivity?,
        request: ServiceRequest?,
        postResult: Boolean,
        retryKey: String?,
        capturedRequest: PerfTracker?
    ) {
        this.source = activity
        this.store = request
        this.isClose = postResult
        this.state = retryKey
        this.target = capturedRequest
    }

    override fun isClosed(): Boolean {
        return isClose
    }

    override fun getResponseClass(): Class<*> {
        return GuestIdentityResponse::class.java
    }

    override fun onStart() {
    }

    /**
     * Only the first element of the response list is read, so a null response or an empty list
     * throws before any preference is written. The user id is saved, cookies marked for deletion
     * are dropped, the rest are persisted and copied into the WebView, the listener or the
     * post-result path is told of success, and the analytics ids are set.
     */
    override fun onResponse(response: ServiceResponse<*>?) {
        val targetType: List<GuestIdentityResponse> = response!!.getTargetType() as List<GuestIdentityResponse>
        val activity: Activity = source as FragmentActivity
        PreferenceStore.putString(activity, "userId", targetType[0].getuserId())
        val serviceRequest = this.store as ServiceRequest
        serviceRequest.getURL()
        ShopUtils.lookupString("Shop", "Shop_domain_url")
        // The sync manager is created before CookieManager is used, so the calls below have a
        // cookie store to act on.
        CookieSyncManager.createInstance(activity)
        CookieManager.getInstance().setAcceptCookie(true)
        try {
            CookieHelper.TAG
            val cookies: List<Cookie> = NetworkManager2.getCookieStore().getCookies()
            SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz").timeZone = SimpleTimeZone(0, "GMT")
            var i = 0
            // cookies marked "DEL" are removed and stored again
            while (i < cookies.size) {
                val cookie = cookies[i]
                // An empty or null value never matches; a matching cookie is removed by name from
                // both the network store and the preference-backed store.
                if (!TextUtils.isEmpty(cookie.value) && cookie.value == "DEL") {
                    NetworkManager2.removeCookieFromStore(cookie.name)
                    PrefsCookieStore(AppContextHolder.appContext).deleteCookieIfMarked(cookie.name, cookie.value)
                }
                i++
            }
        } catch (e2: NetworkException) {
            val name = GuestIdentityRequest::class.java.name
            CookieHelper.TAG
            StoreUtils.logErrorMessage(e2, name)
        }
        // Runs after the removal loop, so the cookies it handles no longer include the ones marked
        // "DEL".
        AppHelper.persistCookies(activity, serviceRequest.getURL())
        AppHelper.syncCookiesToWebView(
            activity,
            serviceRequest.getURL(),
            ShopUtils.lookupString("Shop", "IdentityMXCookies")!!,
            ShopUtils.lookupString("Shop", "Cookie_domain_url")
        )
        // A registered listener takes precedence; the product-details finish and the tracking
        // event happen only when there is no listener and postResult was true.
        val listener = GuestIdentityHelper.identityListener
        if (listener != null) {
            listener.onIdentityResult(true)
        } else if (isClose) {
            ActivityHistory.stack
            val arrayList = ArrayList<Any?>(ActivityHistory.stack)
            // The activity is finished only when the first history entry equals
            // "ProductDetailsPageActivity", ignoring case, and the helper allows it; the event
            // below is posted either way.
            if (arrayList.size >= 1
                && (arrayList[0] as String).equals("ProductDetailsPageActivity", ignoreCase = true)
                && GuestIdentityHelper.canFinishProductDetails()
            ) {
                activity.finish()
            }
            TrackingCookies.postEventPayload(true, 80063, "")
        }
        AnalyticsTracker.getInstance()
        AnalyticsTracker.userDataLayer.setCustomUserId(targetType[0].getuserId())

        AnalyticsTracker.getInstance()
        AnalyticsTracker.userDataLayer.setUserId(targetType[0].getuserId())
        PreferenceStore.putString(activity, "USER_ID_FOR_GET_FEEDBACK", targetType[0].getuserId())

        // parseBoolean yields true only for "true" in any case, so a missing consent value leaves
        // the Firebase user id unset.
        if (java.lang.Boolean.parseBoolean(PreferenceStore.getString(activity, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            FirebaseAnalytics.getInstance(activity).setUserId(targetType[0].getuserId())
        }
        // When the response field is empty, the earlier SharedData value is kept.
        if (!TextUtils.isEmpty(targetType[0].redirectFromCheckoutLogin)) {
            SharedData.redirectFromCheckoutLogin = targetType[0].redirectFromCheckoutLogin
        }
    }

    /**
     * Reports failure (false) through the same channels that onResponse uses for success.
     */
    override fun onSuccess(s: String?) {
        val listener = GuestIdentityHelper.identityListener
        if (listener != null) {
            listener.onIdentityResult(false)
        } else {
            if (isClose) {
                TrackingCookies.postEventPayload(false, 80063, "")
            }
        }
    }

    /**
     * The retry counter is static in GuestIdentityHelper, so it spans requests. With maxRetries 3,
     * counts 0, 1 and 2 each retry and end at 3; the next error, at count 3, resets the counter to
     * 0 and reports failure. A count above the maximum does nothing.
     */
    override fun onError2(s: String?, error: Throwable?) {
        var retryCount = GuestIdentityHelper.retryCount
        val maxRetries = GuestIdentityHelper.maxRetries
        val activity = source as FragmentActivity?
        if (retryCount < maxRetries) {
            retryCount++
            GuestIdentityHelper.retryCount = retryCount
            // The retry key saved by the five-argument constructor is passed back so the same
            // request is repeated.
            GuestIdentityHelper.retryGuestIdentity(activity, state as String?)
        } else if (retryCount == maxRetries) {
            // The dialog decision is taken before the reset; the failure event is posted only when
            // postResult is true and a dialog should show.
            val showErrorDialogBox = ErrorDialogs.shouldShow(activity)
            GuestIdentityHelper.retryCount = 0
            val listener = GuestIdentityHelper.identityListener
            if (listener != null) {
                listener.onIdentityResult(false)
            } else {
                if (isClose && showErrorDialogBox) {
                    TrackingCookies.postEventPayload(false, 80063, "")
                }
            }
        }
    }

    override fun onFinish() {
        // target holds a PerfTracker only when the five-argument constructor was used. The
        // request is stopped before it is submitted.
        val capturedRequest = target as PerfTracker
        capturedRequest.stop()
        Tracker.getInstance().submitCapturedRequest(capturedRequest)
    }

    /**
     * The compressor is not kept; returning this lets calls be chained.
     */
    override fun setCompressor(compressor: Compressor?): Framer {
        return this
    }

    // The whole payload is sent in the GET request, so it is never compressed.
    override fun setMessageCompression(enable: Boolean): Framer {
        return this
    }

    /**
     * writePayload keeps the whole message in memory, so there is nothing to push out early.
     */
    override fun flush() {
    }

    /**
     * The limit is ignored, so no size check is applied to the payload.
     */
    override fun setMaxOutboundMessageSize(i: Int) {
    }

    // Nothing is buffered before close, so there is nothing to release.
    override fun dispose() {
    }

    /**
     * Reads the entire stream into state; a second call fails the checkState with
     * IllegalStateException, and an IOException is rethrown as RuntimeException.
     */
    override fun writePayload(stream: InputStream) {
        Preconditions.checkState(state == null, "writePayload should not be called multiple times")
        try {
            state = ByteStreams.toByteArray(stream)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
        val traceContext = store as StatsTraceContext
        // Stats are reported for message 0 with wire size equal to uncompressed size, because the
        // bytes are never compressed; a 120-byte payload reports 120 in all three size calls.
        traceContext.outboundMessage(0)
        val bytes = state as ByteArray
        val size = bytes.size.toLong()
        val size2 = bytes.size.toLong()
        traceContext.outboundMessageSent(0, size, size2)
        val size3 = (state as ByteArray).size.toLong()
        traceContext.outboundUncompressedSize(size3)
        val size4 = (state as ByteArray).size.toLong()
        traceContext.outboundWireSize(size4)
    }

    /**
     * isClose is set before the payload check.
     */
    override fun close() {
        // Because the flag is set first, isClosed reports true afterwards even though close never
        // returns normally: without a payload checkState throws IllegalStateException, and with
        // one the UnsupportedOperationException below is thrown.
        isClose = true
        Preconditions.checkState(state != null, "Lack of request message. GET request is only supported for unary requests")
        // gRPC's client stream runs this itself (its sink that writes the headers and the payload
        // is protected); nothing in the app creates this kind.
        throw UnsupportedOperationException("gRPC's own step")
        state = null
        source = null
    }

    /**
     * Discards the cache entry. Under the cache's lock it returns if close or abort already ran;
     * otherwise it marks the entry closed, so the ForwardingSink's close cannot commit afterwards.
     */
    fun abort() {
        synchronized(target as Cache) {
            if (isClose) {
                return
            }
            isClose = true
        }
        (store as Sink).closeQuietly()
        // An IOException from abort is ignored, since the entry is being thrown away anyway.
        try {
            (source as DiskLruCache.Editor).abort()
        } catch (e: IOException) {
        }
    }

    /**
     * Zeroes and returns the same shared array rather than a new one, so each cross-check
     * overwrites the counts of the previous one.
     */
    fun resetStateCount(): IntArray {
        val intArray = this.state as IntArray
        intArray[0] = 0
        intArray[1] = 0
        intArray[2] = 0
        intArray[3] = 0
        intArray[4] = 0
        return intArray
    }

    /**
     * Given five run lengths from a horizontal scan of row referencePosition that end at
     * fromPosition, this checks vertically through the estimated column, then horizontally through
     * the found row, and diagonally when pureBarcode is set. It then merges the point into a close
     * stored center or adds a new one, returning true in either case and false on any rejection.
     */
    fun handlePossibleCenter(stateCount: IntArray, referencePosition: Int, fromPosition: Int, pureBarcode: Boolean): Boolean {
        val totalModuleSize = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4]
        // With runs [2,2,6,2,2] ending at 50, centerJ is 50 - 2 - 2 - 3 = 43.
        val centerJ = centerFromEnd(fromPosition, stateCount).toInt()
        // The middle run is the cap for every run in the cross-checks, so an outer run longer than
        // the center rejects the candidate.
        val maxCount = stateCount[2]
        val image = this.source as BitGrid
        val imageHeight = image.height

        // vertical cross-check through the candidate center
        val counting = resetStateCount()
        // The walk starts on the reference row and moves up through the dark cells of column
        // centerJ, counting the middle run.
        var y = referencePosition
        while (y >= 0 && image.get(centerJ, y)) {
            counting[2]++
            y--
        }
        val centerI: Float
        // Hitting the top edge before the light run ends the check with NaN.
        if (y >= 0) {
            while (y >= 0 && !image.get(centerJ, y)) {
                // Upward loops stop once a count exceeds the cap, so a count of maxCount + 1 fails
                // the following check.
                if (counting[1] > maxCount) {
                    break
                }
                counting[1]++
                y--
            }
            if (y >= 0 && counting[1] <= maxCount) {
                while (y >= 0 && image.get(centerJ, y)) {
                    if (counting[0] > maxCount) {
                        break
                    }
                    counting[0]++
                    y--
                }
                if (counting[0] <= maxCount) {
                    // Counting down starts one row below the reference, so the reference cell is
                    // not counted twice in the middle run.
                    var down = referencePosition + 1
                    while (down < imageHeight && image.get(centerJ, down)) {
                        counting[2]++
                        down++
                    }
                    // Reaching the bottom edge at any stage yields NaN; downward runs must stay
                    // strictly below the cap.
                    if (down != imageHeight) {
                        while (down < imageHeight && !image.get(centerJ, down)) {
                            if (counting[3] >= maxCount) {
                                break
                            }
                            counting[3]++
                            down++
                        }
                        if (down != imageHeight && counting[3] < maxCount) {
                            while (down < imageHeight && image.get(centerJ, down)) {
                                if (counting[4] >= maxCount) {
                                    break
                                }
                                counting[4]++
                                down++
                            }
                            val last = counting[4]
                            // The vertical total must lie within 40% of the horizontal one: |sum -
                            // total| * 5 < total * 2. For a total of 14 the difference must be
                            // under 5.6, so sums from 9 to 19 pass.
                            centerI = if (last < maxCount
                                && Math.abs(counting[0] + counting[1] + counting[2] + counting[3] + last - totalModuleSize) * 5 < totalModuleSize * 2
                                && isFinderPattern(counting)
                            ) {
                                // down is one past the last dark cell of the bottom run, which is
                                // the end position centerFromEnd expects.
                                centerFromEnd(down, counting)
                            } else {
                                Float.NaN
                            }
                        } else {
                            centerI = Float.NaN
                        }
                    } else {
                        centerI = Float.NaN
                    }
                } else {
                    centerI = Float.NaN
                }
            } else {
                centerI = Float.NaN
            }
        } else {
            centerI = Float.NaN
        }
        if (!centerI.isNaN()) {
            // horizontal cross-check along the found row
            val startY = centerI.toInt()
            val maxCountH = stateCount[2]
            val horizontal = resetStateCount()
            // The horizontal check starts from the column of the first scan, and the cap stays the
            // original middle run.
            var x = centerJ
            while (x >= 0 && image.get(x, startY)) {
                horizontal[2]++
                x--
            }
            val imageWidth = image.width
            val centerX: Float
            if (x >= 0) {
                while (x >= 0 && !image.get(x, startY)) {
                    if (horizontal[1] > maxCountH) {
                        break
                    }
                    horizontal[1]++
                    x--
                }
                if (x >= 0 && horizontal[1] <= maxCountH) {
                    while (x >= 0 && image.get(x, startY)) {
                        if (horizontal[0] > maxCountH) {
                            break
                        }
                        horizontal[0]++
                        x--
                    }
                    if (horizontal[0] <= maxCountH) {
                        var right = centerJ + 1
                        while (right < imageWidth && image.get(right, startY)) {
                            horizontal[2]++
                            right++
                        }
                        if (right != imageWidth) {
                            while (right < imageWidth && !image.get(right, startY)) {
                                if (horizontal[3] >= maxCountH) {
                                    break
                                }
                                horizontal[3]++
                                right++
                            }
                            if (right != imageWidth && horizontal[3] < maxCountH) {
                                while (right < imageWidth && image.get(right, startY)) {
                                    if (horizontal[4] >= maxCountH) {
                                        break
                                    }
                                    horizontal[4]++
                                    right++
                                }
                                val last = horizontal[4]
                                // Here the tolerance is tighter, 20%: |sum - total| * 5 < total.
                                // For a total of 14 the difference must be under 2.8, so only sums
                                // from 12 to 16 pass.
                                centerX = if (last < maxCountH
                                    && Math.abs(horizontal[0] + horizontal[1] + horizontal[2] + horizontal[3] + last - totalModuleSize) * 5 < totalModuleSize
                                    && isFinderPattern(horizontal)
                                ) {
                                    centerFromEnd(right, horizontal)
                                } else {
                                    Float.NaN
                                }
                            } else {
                                centerX = Float.NaN
                            }
                        } else {
                            centerX = Float.NaN
                        }
                    } else {
                        centerX = Float.NaN
                    }
                } else {
                    centerX = Float.NaN
                }
            } else {
                centerX = Float.NaN
            }
            if (!centerX.isNaN()) {
                // The diagonal check runs only for pure barcodes and can only reject; it never
                // moves the center.
                if (pureBarcode) {
                    // diagonal cross-check
                    val startX = centerX.toInt()
                    val maxCountD = stateCount[2]
                    val diagonal = resetStateCount()
                    var offset = 0
                    // The walk goes up and to the left while both coordinates stay at or above
                    // zero, counting the dark middle run.
                    while (startY >= offset && startX >= offset && image.get(startX - offset, startY - offset)) {
                        diagonal[2]++
                        offset++
                    }
                    if (startY < offset || startX < offset) {
                        return false
                    }
                    while (startY >= offset && startX >= offset && !image.get(startX - offset, startY - offset)) {
                        if (diagonal[1] > maxCountD) {
                            break
                        }
                        diagonal[1]++
                        offset++
                    }
                    if (startY < offset || startX < offset || diagonal[1] > maxCountD) {
                        return false
                    }
                    while (startY >= offset && startX >= offset && image.get(startX - offset, startY - offset)) {
                        if (diagonal[0] > maxCountD) {
                            break
                        }
                        diagonal[0]++
                        offset++
                    }
                    if (diagonal[0] > maxCountD) {
                        return false
                    }
                    // step starts at 1 so the center cell counted on the way up is not counted
                    // again going down and to the right.
                    var step = 1
                    var row = 0
                    // height is refreshed inside the loop and then reused by the checks and the
                    // later loops.
                    var height = image.height
                    while (true) {
                        row = startY + step
                        height = image.height
                        if (row >= height) {
                            break
                        }
                        val column = startX + step
                        if (column >= imageWidth || !image.get(column, row)) {
                            break
                        }
                        diagonal[2]++
                        step++
                    }
                    // Reaching the bottom or right edge before the light run starts rejects the
                    // candidate.
                    if (row >= height || startX + step >= imageWidth) {
                        return false
                    }
                    var row2 = 0
                    while (true) {
                        row2 = startY + step
                        if (row2 >= height) {
                            break
                        }
                        val column = startX + step
                        if (column >= imageWidth || image.get(column, row2)) {
                            break
                        }
                        if (diagonal[3] >= maxCountD) {
                            break
                        }
                        diagonal[3]++
                        step++
                    }
                    if (row2 >= height || startX + step >= imageWidth || diagonal[3] >= maxCountD) {
                        return false
                    }
                    while (true) {
                        val row3 = startY + step
                        if (row3 >= height) {
                            break
                        }
                        val column = startX + step
                        if (column >= imageWidth || !image.get(column, row3)) {
                            break
                        }
                        if (diagonal[4] >= maxCountD) {
                            break
                        }
                        diagonal[4]++
                        step++
                    }
                    val last = diagonal[4]
                    // The diagonal only has to differ from the original total by less than twice
                    // that total; for a total of 14 any difference under 28 passes.
                    if (last >= maxCountD
                        || Math.abs(diagonal[0] + diagonal[1] + diagonal[2] + diagonal[3] + last - totalModuleSize) >= totalModuleSize * 2
                        || !isFinderPattern(diagonal)
                    ) {
                        return false
                    }
                }
                // merge with a nearby known center or add a new one
                val estimatedModuleSize = totalModuleSize / 7.0f
                // With a total of 14 the estimate is 14 / 7 = 2.0.
                val centers = this.store as ArrayList<d_2>
                var index = 0
                while (index < centers.size) {
                    val center = centers[index]
                    // A stored point matches when b_2 and a are each within one estimated module
                    // of the new center and the sizes differ by at most 1 or by at most c. It is
                    // replaced by d-weighted averages: a=40, b_2=40, c=2, d=1 merged with x=42,
                    // y=41, size 2 gives 41, 40.5, 2 and d 2.
                    if (Math.abs(centerI - center.b_2) <= estimatedModuleSize) {
                        val centerXKnown = center.a
                        if (Math.abs(centerX - centerXKnown) <= estimatedModuleSize) {
                            val moduleSize = center.c
                            val difference = Math.abs(estimatedModuleSize - moduleSize)
                            if (difference <= 1.0f || difference <= moduleSize) {
                                val count = center.d
                                val combinedCount = count + 1
                                val weight = count.toFloat()
                                val total = combinedCount.toFloat()
                                val combinedY = (center.b_2 * weight + centerI) / total
                                centers[index] = d_2(
                                    (centerXKnown * weight + centerX) / total,
                                    combinedY,
                                    (weight * moduleSize + estimatedModuleSize) / total,
                                    combinedCount
                                )
                                // A merge returns at once, so the callback fires only for points
                                // added below.
                                return true
                            }
                        }
                    }
                    index++
                }
                // A new point starts with 1 as its fourth argument, so a second match is needed
                // before it counts in haveMultiplyConfirmedCenters.
                val point = d_2(centerX, centerI, estimatedModuleSize, 1)
                centers.add(point)
                // The callback is optional; when present it receives every newly added point.
                val callback = this.target as ResultPointCallback?
                if (callback != null) {
                    callback.foundPossibleResultPoint(point)
                }
                return true
            }
        }
        return false
    }

    /**
     * Needs at least three stored points whose d is 2 or more. Their c values are summed, the
     * average divides that sum by the size of the whole list, and the deviations of all points
     * from that average must add up to at most 5% of the sum.
     */
    fun haveMultiplyConfirmedCenters(): Boolean {
        val startSize = this.store as ArrayList<d_2>
        val totalModuleSize = startSize.size
        var finderCenter = 0.0f
        var center = 0
        var estimatedModuleSize = 0.0f
        for (point in startSize) {
            if (point.d >= 2) {
                center++
                estimatedModuleSize += point.c
            }
        }
        if (center < 3) {
            return false
        }
        // Example: three points with d of 2 and c of 2.0, 2.0 and 2.1 give a sum of 6.1 and an
        // average of 2.033; the deviations add up to 0.133, under the 0.305 limit, so the result
        // is true.
        val average = estimatedModuleSize / totalModuleSize
        for (point in startSize) {
            finderCenter += Math.abs(point.c - average)
        }
        return finderCenter <= estimatedModuleSize * 0.05f
    }

    /**
     * The reminder is serialized to JSON under the "Query_Request" column and inserted through the
     * provider at ReminderUris.contentUri; the instance must be built from a Context.
     */
    fun insertMigratedReminder(reminder: ReminderDTO) {
        reminder.setMigratedReminderID(reminder.key)
        val json: String? = reminder.toJson()
        val cv = ContentValues()
        cv.put("Query_Request", json)
        var uri: Uri? = null
        try {
            // Any exception from the insert is swallowed, leaving uri null.
            uri = (store as Context).contentResolver.insert(ReminderUris.contentUri, cv)
        } catch (e2: Exception) {
        }
        // A failed or null insert sets the shared dirty flag, which getMigrationState reads (from
        // preferences) to choose between 13 and 14.
        if (uri == null) {
            isDirty = true
        }
        if (uri != null) {
            uri.toString()
        }
    }

    fun publishMigrationState() {
        // Derives the state from the persisted preferences and stores it under
        // "mig_external_state", then stamps the change time in a separate preferences file.
        val migrationState = getMigrationState(store as Context)
        PreferenceStore.putInt(store as Context, migrationState, "mig_external_state")
        val context = store as Context
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is written with commit under ReminderPrefs.lock, so it is on disk before
        // the method returns and does not interleave with other writers that take the same lock.
        synchronized(ReminderPrefs.lock) {
            val editor = context.getSharedPreferences("BootsApp-QuasaTra-LiveDataPreference", Context.MODE_PRIVATE).edit()
            editor.putLong("com.calberel.provider.reminder.MIG_STATE_CHANGED", currentTimeMillis)
            editor.commit()
        }
    }

    @Synchronized
    fun startMigration(reminderDatabase: EncryptedDbHelper) {
        // A missing external state reads as -1, which none of the early-return checks below match.
        val iCurrentState = (this.state as SharedPreferences).getInt(
            (store as Context).getString(R.string.key_mig_external_state), -1
        )

        // Returns when the external state is 10; the check against -1 adds nothing, since 10 is
        // never -1.
        if (-1 != iCurrentState && 10 == iCurrentState) {
            return
        }
        if (isClose) {
            return
        }
        // External states 13 and 14 stop the run, as does a migration already started on this
        // instance.
        if (-1 != iCurrentState && (13 == iCurrentState || 14 == iCurrentState)) {
            return
        }
        val keyName = (store as Context).getString(R.string.key_mig_internal_state)
        // A missing internal state defaults to 0 here, while getMigrationState reads a missing one
        // as -1.
        var internalState = (this.state as SharedPreferences).getInt(keyName, 0)

        // Even states roll back to an earlier odd step (2→1, 4→3, 6→5, 8→3, 10→5), so an
        // interrupted step is repeated; 11 becomes 12, which ends the run below.
        if (2 == internalState) {
            internalState = 1
        } else if (4 == internalState) {
            internalState = 3
        } else if (6 == internalState) {
            internalState = 5
        } else if (8 == internalState) {
            internalState = 3
        } else if (10 == internalState) {
            internalState = 5
        } else if (11 == internalState) {
            internalState = 12
        }

        if (12 == internalState) {
            return
        }

        if (source as ActionHandler? == null) return

        // A missing or closed database is reopened through the helper and kept in target.
        val db = target as SQLiteDatabase?
        if (db == null || !db.isOpen) {
            target = reminderDatabase.getDatabase(0)
        }

        StringBuilder("").append(internalState)
        CookieHelper.TAG

        // Set before the message is sent, so while the flag stays true a second call returns at
        // the isClose check above.
        isClose = true
        val handler: Handler = source as ActionHandler
        val messageCode = ActionHandler.DEFAULT_KIND
        val msg: Message = handler.obtainMessage()
        // The step number travels in msg.what; a stored internal state of 4 sends 3.
        msg.what = internalState
        handler.sendMessage(msg)
    }

    companion object {

        /**
         * The single migrator that getInstance creates.
         */
        @JvmField
        var instance: ReminderMigrator? = null

        /**
         * Shared by all instances: loaded from preferences when the migrator is built and set to
         * true when an insert fails.
         */
        @JvmField
        var isDirty = false

        /**
         * end is one past the last cell of the fifth run, so subtracting runs four and three and
         * half the middle gives the middle's center; runs [1,1,3,1,1] ending at 20 give 20 - 1 - 1
         * - 1.5 = 16.5.
         */
        @JvmStatic
        fun centerFromEnd(end: Int, stateCount: IntArray): Float =
            end - stateCount[4] - stateCount[3] - stateCount[2] / 2.0f

        /**
         * Rejects any zero-length run or a total under 7. Each outer run must be within half a
         * module of one module, and the middle within 1.5 modules of three. [2,2,6,2,2] gives a
         * module of 2 and passes; [3,1,6,2,2] fails because |2 - 3| is not under 1.
         */
        @JvmStatic
        fun isFinderPattern(stateCount: IntArray): Boolean {
            var totalFinderSize = 0
            for (i in 0..4) {
                val value = stateCount[i]
                if (value == 0) {
                    return false
                }
                totalFinderSize += value
            }
            if (totalFinderSize < 7) {
                return false
            }
            val moduleSize = totalFinderSize / 7.0f
            val maxVariance = moduleSize / 2.0f
            // Allow less than 50% variance from 1-1-3-1-1 proportions
            return Math.abs(moduleSize - stateCount[0]) < maxVariance && Math.abs(moduleSize - stateCount[1]) < maxVariance && Math.abs(moduleSize * 3.0f - stateCount[2]) < 3.0f * maxVariance && Math.abs(moduleSize - stateCount[3]) < maxVariance && Math.abs(moduleSize - stateCount[4]) < maxVariance
        }

        /**
         * External state 10 returns 10. Otherwise a missing internal state gives 11, internal 12
         * gives 13 when the stored dirty flag is set and 14 when it is not, and any other internal
         * state gives 12.
         */
        @JvmStatic
        fun getMigrationState(context: Context): Int {
            val prefs = context.getSharedPreferences(context.getString(R.string.persistence_file_name), Context.MODE_PRIVATE)

            val internalState = prefs.getInt(context.getString(R.string.key_mig_internal_state), -1)
            val externalState = prefs.getInt(context.getString(R.string.key_mig_external_state), -1)

            if (-1 != externalState && 10 == externalState) {
                return 10
            }
            val i: Int
            if (-1 == internalState) {
                i = 11
            } else if (12 == internalState) {
                val isDirty = prefs.getBoolean(context.getString(R.string.key_mig_is_dirty), false)
                i = if (isDirty) {
                    13
                } else {
                    14
                }
            } else {
                i = 12
            }
            StringBuilder("").append(i)
            return i
        }

        /**
         * The instance is created under the class lock on the first call and keeps that first
         * context; later calls ignore their argument.
         */
        @JvmStatic
        fun getInstance(context: Context): ReminderMigrator? {
            synchronized(ReminderMigrator::class.java) {
                if (instance == null) instance = ReminderMigrator(context)
            }
            return instance
        }

        /**
         * Steps forward one day at a time from today, at most getReminderDaysLeft times, and stops
         * on the first day that is on or after the start date and is a reminder day. If no such
         * day is found, it returns the date reached after the last step; a limit of zero or less
         * returns today.
         */
        @JvmStatic
        fun nextOccurrence(dto: ReminderDTO): Date {
            var toDayNewRegEvent: Date = DateUtils.today()
            val possibleOccursNow: Int = CheckoutHelper.getReminderDaysLeft(dto, toDayNewRegEvent)
            val startDate: Double = DateUtils.toSeconds(dto.startDate)
            var i = 0
            while (i < possibleOccursNow
                && (!(startDate <= DateUtils.toSeconds(toDayNewRegEvent)) || !CheckoutHelper.isReminderDay(dto, toDayNewRegEvent))
            ) {
                toDayNewRegEvent = DateUtils.nextDay(toDayNewRegEvent)
                i++
            }
            return toDayNewRegEvent
        }

        /**
         * An empty reminder title becomes "". When the first prescription is present, its title
         * replaces the reminder's and gets strength, unit and form appended. Strength is added
         * only when non-zero, and the unit only with a strength. "Name" with 500.0, "mg" and
         * "Tablet" gives "Name 500.0 mg Tablet" on both objects.
         */
        @JvmStatic
        fun buildTitle(reminder: ReminderDTO) {
            var title = if (TextUtils.isEmpty(reminder.title)) "" else reminder.title
            val prescriptions = reminder.prescriptions
            var form = ""
            var units = ""
            var strength = ""
            if (null != prescriptions && !prescriptions.isEmpty()) {
                val prescriptionDTO = prescriptions[0] as PrescriptionDTO?
                if (null != prescriptionDTO) {
                    title = prescriptionDTO.title
                    if (!TextUtils.isEmpty(prescriptionDTO.formName)) {
                        form = " " + prescriptionDTO.formName
                    }
                    if (prescriptionDTO.strength != 0.0) {
                        strength = " " + prescriptionDTO.strength
                        if (!TextUtils.isEmpty(prescriptionDTO.unitName)) {
                            units = " " + prescriptionDTO.unitName
                        }
                    }
                    (prescriptions[0] as PrescriptionDTO).title = title + strength + units + form
                }
            }
            reminder.title = title + strength + units + form
        }

        /**
         * Rewrites the reminder in place according to its old type; types other than the ten
         * listed below are left untouched.
         */
        @JvmStatic
        fun migrateReminder(reminder: ReminderDTO) {
            // The seven values 1 through 7 serve as the day list for the types that repeat on
            // every day.
            val dayList: MutableList<Int> = LinkedList()
            for (i in 1..7) {
                dayList.add(i)
            }
            val timeList: MutableList<Date> = LinkedList()
            timeList.add(DateUtils.todayAtHhmm(1200))
            when (reminder.type) {
                // Type 0 becomes 2048, starting today and recurring every 1.
                0 -> {
                    reminder.type = 2048
                    reminder.days = reminder.days
                    reminder.startDate = DateUtils.today()
                    reminder.occurEveryX = 1
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                // Type 1 becomes 1024 on all seven days and is switched off.
                1 -> {
                    reminder.type = 1024
                    reminder.startDate = DateUtils.today()
                    reminder.days = dayList
                    reminder.times = reminder.times
                    reminder.setOn(false)
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                2 -> {
                    reminder.type = 2048
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                // Type 4 becomes 2048. It looks ahead from today for the first day on or after the
                // start whose month offset from the start is a multiple of occurEveryX and whose
                // day of month is monthlySpecificDate; if none is found it uses the last day
                // reached.
                4 -> {
                    reminder.type = 2048
                    val daysPerEvent: MutableList<Int> = LinkedList()
                    var toDayEvent: Date = DateUtils.today()
                    val possibleOccursNow: Int = CheckoutHelper.getReminderDaysLeft(reminder, toDayEvent)
                    val specialMonthDay: Int = DateUtils.monthsSince2009(reminder.startDate)
                    val startMonth: Double = DateUtils.toSeconds(reminder.startDate)
                    var i = 0
                    while (i < possibleOccursNow
                        && (!(startMonth <= DateUtils.toSeconds(toDayEvent))
                            || (DateUtils.monthsSince2009(toDayEvent) - specialMonthDay) % reminder.occurEveryX != 0
                            || DateUtils.dayOfMonth(toDayEvent) != reminder.monthlySpecificDate)
                    ) {
                        toDayEvent = DateUtils.nextDay(toDayEvent)
                        i++
                    }
                    // That day's weekday becomes the only day, and the interval is multiplied by
                    // 4, so every 2 months becomes 8.
                    daysPerEvent.add(DateUtils.dayOfWeek(toDayEvent))
                    reminder.days = daysPerEvent
                    reminder.startDate = DateUtils.today()
                    reminder.occurEveryX = reminder.occurEveryX * 4
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                // Type 8 becomes 2048 on the single weekday from monthlyDayOfWeekForNonDated, with
                // its interval multiplied by 4.
                8 -> {
                    reminder.type = 2048
                    reminder.startDate = DateUtils.today()
                    val specificDayOfWeek: MutableList<Int> = LinkedList()
                    specificDayOfWeek.add(reminder.monthlyDayOfWeekForNonDated)
                    reminder.days = specificDayOfWeek
                    reminder.occurEveryX = reminder.occurEveryX * 4
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                // Type 32 becomes 8192 and is switched on; unlike the other branches, its note is
                // not rebuilt.
                32 -> {
                    reminder.type = 8192
                    reminder.setOn(true)
                }
                // Duplicate times are dropped and the rest are sorted by time.
                64 -> {
                    // Type 64 becomes 1024 on all seven days with an interval of -1; times [9:00,
                    // 8:00, 9:00] end up as [8:00, 9:00] in the same list.
                    reminder.type = 1024
                    reminder.occurEveryX = -1
                    reminder.days = dayList
                    val times = reminder.times
                    val hashSet = HashSet<Date>()
                    hashSet.addAll(times)
                    times.clear()
                    times.addAll(hashSet)
                    Collections.sort(times)
                    reminder.times = times
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                // A repeat under 15 days, such as 7, becomes 4096 with a repeat of 1, and
                // nextOccurrence runs after that change; 15 or more, such as 20, becomes 1024 with
                // an interval of -1 starting today. In both cases the end date is built from NaN
                // seconds.
                128 -> {
                    if (reminder.everyXDaysDaysRepeat < 15) {
                        reminder.type = 4096
                        reminder.everyXDaysDaysRepeat = 1
                        reminder.startDate = nextOccurrence(reminder)
                    } else {
                        reminder.type = 1024
                        reminder.occurEveryX = -1
                        reminder.startDate = DateUtils.today()
                    }
                    reminder.setEndDate(DateUtils.dateFromSeconds(Double.NaN))
                    reminder.setNote(SharedData.buildNote(reminder))
                }
                256 -> {
                    if (reminder.everyXDaysDaysRepeat < 15) {
                        reminder.type = 4096
                        reminder.everyXDaysDaysRepeat = 1
                        reminder.startDate = nextOccurrence(reminder)
                    } else {
                        reminder.type = 1024
                        reminder.occurEveryX = -1
                        // Unlike type 128, this branch starts at the current instant from Date()
                        // rather than at DateUtils.today().
                        reminder.startDate = Date()
                    }
                    reminder.setEndDate(DateUtils.dateFromSeconds(Double.NaN))
                    reminder.setNote(SharedData.buildNote(reminder))
                }
            }
        }
    }
}
